/*
 * Holds the list of insurance options offered for a train ticket, one InsuranceInfo per option.
 * The list field starts null and is filled only through setInsuranceInfo, so callers must check
 * for null before iterating. Every option field is a plain string with no parsing or checks.
 */
package com.qualerel.entity.ResBodyTrain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取火车票可购买保险的响应参数
 */

public class GetTrainInsurancesResBody implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 3358948218810037470L;
    /**
     * The list object passed to the setter is kept and returned by the getter, so changes made
     * through either reference are shared.
     */
    private ArrayList<InsuranceInfo> insuranceInfo;

    public ArrayList<InsuranceInfo> getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(ArrayList<InsuranceInfo> insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * GetTrainInsurancesResBody and must be created through one, as in outer.new InsuranceInfo().
     */
    public class InsuranceInfo  implements Serializable{
        private static final long serialVersionUID = 8260771265860615121L;
        /**保险描述*/
        private String explain;
        /**保险Key*/
        private String insuranceKey;
        /**保险ID*/
        private String insuranceId;
        /**保险短名称*/
        private String shortName;
        /**保险类型名称*/
        private String typeName;
        /**最大保险金额*/
        private String quota;
        /**默认购买标识*/
        private String isDefault;
        /**保险价格*/
        private String price;

        public String getExplain() {
            return explain;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getInsuranceKey() {
            return insuranceKey;
        }

        /**
         * Returns the default-purchase flag as the raw string; no conversion to boolean is done
         * here.
         */
        public String getIsDefault() {
            return isDefault;
        }

        public String getPrice() {
            return price;
        }

        public String getQuota() {
            return quota;
        }

        public String getShortName() {
            return shortName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setInsuranceKey(String insuranceKey) {
            this.insuranceKey = insuranceKey;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
