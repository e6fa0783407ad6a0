/*
 * Holder for one mailing request tied to a flight order: eighteen string fields for the addressee,
 * sender address parts, dates, fees and receipt flags, plus a single FlightMailDetailListObject.
 * Each field has one getter and one setter that store the value unchanged, with no checks, so
 * unset fields stay null. Unlike several sibling request bodies, it is not Serializable.
 */
package com.qualerel.entity.ReqBodyFlight;

import com.qualerel.entity.Flight.FlightMailDetailListObject;

public class FlightAddOrderMailReqBody
{
    /**
     * Most fields start with a capital letter, while isNeedReceipt, receiptTitle and
     * flightMailDetailList do not. The getters and setters still use the usual getX/setX form, so
     * the accessor names do not reveal how the field itself is cased.
     */
    private String Addressee;
    private String AddresseeMobile;
    private String AppendType;
    private String AsdId;
    private String Creater;
    /**
     * Holds a single FlightMailDetailListObject reference, not a collection, and is null until
     * set.
     */
    private FlightMailDetailListObject flightMailDetailList;
    /**
     * A flag kept as text; receiptTitle is a separate field, and nothing here requires it when
     * this flag is set.
     */
    private String isNeedReceipt;
    /**
     * A fee kept as text, so no numeric parsing or rounding happens here.
     */
    private String PayFee;
    private String receiptTitle;
    private String SendAddress;
    private String SendCity;
    /**
     * Each sender place level has a name field and an id field that are set independently, so
     * changing one does not update its partner.
     */
    private String SendCityId;
    private String SendCounty;
    private String SendCountyId;
    /**
     * A date stored as raw text; its format is not checked here.
     */
    private String SendDate;
    private String SendProvince;
    private String SendProvinceId;
    private String SendRemark;
    private String SendType;

    public String getAddressee()
    {
        return Addressee;
    }

    public String getAddresseeMobile()
    {
        return AddresseeMobile;
    }

    public String getAppendType()
    {
        return AppendType;
    }

    public String getAsdId()
    {
        return AsdId;
    }

    public String getCreater()
    {
        return Creater;
    }

    public FlightMailDetailListObject getFlightMailDetailList()
    {
        return flightMailDetailList;
    }

    public String getIsNeedReceipt()
    {
        return isNeedReceipt;
    }

    public String getPayFee()
    {
        return PayFee;
    }

    public String getReceiptTitle()
    {
        return receiptTitle;
    }

    public String getSendAddress()
    {
        return SendAddress;
    }

    public String getSendCity()
    {
        return SendCity;
    }

    public String getSendCityId()
    {
        return SendCityId;
    }

    public String getSendCounty()
    {
        return SendCounty;
    }

    public String getSendCountyId()
    {
        return SendCountyId;
    }

    public String getSendDate()
    {
        return SendDate;
    }

    public String getSendProvince()
    {
        return SendProvince;
    }

    public String getSendProvinceId()
    {
        return SendProvinceId;
    }

    public String getSendRemark()
    {
        return SendRemark;
    }

    public String getSendType()
    {
        return SendType;
    }

    public void setAddressee(String addressee)
    {
        // The parameter is lower case and the field is upper case, so the bare assignment targets
        // the field without this; the same holds for the other capitalised setters.
        Addressee = addressee;
    }

    public void setAddresseeMobile(String addresseeMobile)
    {
        AddresseeMobile = addresseeMobile;
    }

    public void setAppendType(String appendType)
    {
        AppendType = appendType;
    }

    public void setAsdId(String asdId)
    {
        AsdId = asdId;
    }

    public void setCreater(String creater)
    {
        Creater = creater;
    }

    public void setFlightMailDetailList(FlightMailDetailListObject flightMailDetailList)
    {
        this.flightMailDetailList = flightMailDetailList;
    }

    public void setIsNeedReceipt(String isNeedReceipt)
    {
        this.isNeedReceipt = isNeedReceipt;
    }

    public void setPayFee(String payFee)
    {
        PayFee = payFee;
    }

    public void setReceiptTitle(String receiptTitle)
    {
        this.receiptTitle = receiptTitle;
    }

    public void setSendAddress(String sendAddress)
    {
        SendAddress = sendAddress;
    }

    public void setSendCity(String sendCity)
    {
        SendCity = sendCity;
    }

    public void setSendCityId(String sendCityId)
    {
        SendCityId = sendCityId;
    }

    public void setSendCounty(String sendCounty)
    {
        SendCounty = sendCounty;
    }

    public void setSendCountyId(String sendCountyId)
    {
        SendCountyId = sendCountyId;
    }

    public void setSendDate(String sendDate)
    {
        SendDate = sendDate;
    }

    public void setSendProvince(String sendProvince)
    {
        SendProvince = sendProvince;
    }

    public void setSendProvinceId(String sendProvinceId)
    {
        SendProvinceId = sendProvinceId;
    }

    public void setSendRemark(String sendRemark)
    {
        SendRemark = sendRemark;
    }

    public void setSendType(String sendType)
    {
        SendType = sendType;
    }
}
