/*
 * Holds a booking's insurance choices as strings: a type code, a comma-separated list of numbers,
 * a comma-separated list of prices, and a flag for mandatory binding. Each field has direct
 * accessors.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class InterInsuranceObject implements Serializable
{
	 private String insuranceType  ;//String	%who保险类型code% NB001=新订单出单ZGA;NB002=新订单出单RGA；NR001=新订单退票RBS；BX401=关联保险；BX5001=身份保险BX003=航班延误； BX004=航班取消;FX001=失踪险；BX006=航班行李延误险；BX702=境外航班延误；
	 /**
	  * Uses ',' as its separator, unlike the ';' in InsuranceProductObject. The class never splits
	  * the list, so callers must apply the matching separator.
	  */
	 private String insuranceNum    ;//String	%who列表中对应该保险编号的数组，如果有多项，用半角逗号分隔%
	 private String insurancePrice  ;//String	%who列表中对应该保险价格的数组，如果有多项，用半角逗号分隔%
	 private String isForceBindInsurance  ;//String	是否强制绑定保险，1：强制，0：非强制
	 public String getInsuranceNum()
	 {
		 return insuranceNum;
	 }
	 public String getInsurancePrice()
	 {
		 return insurancePrice;
	 }
	 public String getInsuranceType()
	 {
		 return insuranceType;
	 }
	 public String getIsForceBindInsurance()
	 {
		 return isForceBindInsurance;
	 }
	 public void setInsuranceNum(String insuranceNum)
	 {
		 this.insuranceNum = insuranceNum;
	 }
	 public void setInsurancePrice(String insurancePrice)
	 {
		 this.insurancePrice = insurancePrice;
	 }
	 public void setInsuranceType(String insuranceType)
	 {
		 this.insuranceType = insuranceType;
	 }
	 public void setIsForceBindInsurance(String isForceBindInsurance)
	 {
		 this.isForceBindInsurance = isForceBindInsurance;
	 }

}
