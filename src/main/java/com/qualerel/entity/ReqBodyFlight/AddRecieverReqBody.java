/*
 * Serializable holder for a new receiver address: thirteen string fields, each read and written
 * through its own getter and setter that store the reference unchanged. There is no validation or
 * default, so any unset field stays null. It matches UpdateReciverReqBody field for field, except
 * that it has phone and no reciverId.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

public class AddRecieverReqBody implements Serializable
{
    /**
     * Text rather than boolean, so the values it accepts are set by whoever fills it; null is
     * possible.
     */
    private String isDefault;
    private String memberId;
    /**
     * Independent of reciverMobileNumber; nothing here copies one into the other or checks that
     * they agree.
     */
    private String phone;
    /**
     * Each place level has an id and a name that are set separately, so a caller changing one must
     * change its partner to keep them consistent.
     */
    private String reciverCityId;
    private String reciverCityName;
    private String reciverDistrictId;
    private String reciverDistrictName;
    private String reciverMobileNumber;
    private String reciverName;
    /**
     * Stored as text, so leading zeros survive; no format check is made.
     */
    private String reciverPostCode;
    private String reciverProvinceId;
    private String reciverProvinceName;
    private String reciverStreetAddress;

    public String getIsDefault()
    {
        return isDefault;
    }

    public String getMemberId()
    {
        return memberId;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getReciverCityId()
    {
        return reciverCityId;
    }

    public String getReciverCityName()
    {
        return reciverCityName;
    }

    public String getReciverDistrictId()
    {
        return reciverDistrictId;
    }

    public String getReciverDistrictName()
    {
        return reciverDistrictName;
    }

    public String getReciverMobileNumber()
    {
        return reciverMobileNumber;
    }

    public String getReciverName()
    {
        return reciverName;
    }

    public String getReciverPostCode()
    {
        return reciverPostCode;
    }

    public String getReciverProvinceId()
    {
        return reciverProvinceId;
    }

    public String getReciverProvinceName()
    {
        return reciverProvinceName;
    }

    public String getReciverStreetAddress()
    {
        return reciverStreetAddress;
    }

    public void setIsDefault(String isDefault)
    {
        this.isDefault = isDefault;
    }

    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setReciverCityId(String reciverCityId)
    {
        this.reciverCityId = reciverCityId;
    }

    public void setReciverCityName(String reciverCityName)
    {
        this.reciverCityName = reciverCityName;
    }

    public void setReciverDistrictId(String reciverDistrictId)
    {
        this.reciverDistrictId = reciverDistrictId;
    }

    public void setReciverDistrictName(String reciverDistrictName)
    {
        this.reciverDistrictName = reciverDistrictName;
    }

    public void setReciverMobileNumber(String reciverMobileNumber)
    {
        this.reciverMobileNumber = reciverMobileNumber;
    }

    public void setReciverName(String reciverName)
    {
        this.reciverName = reciverName;
    }

    public void setReciverPostCode(String reciverPostCode)
    {
        this.reciverPostCode = reciverPostCode;
    }

    public void setReciverProvinceId(String reciverProvinceId)
    {
        this.reciverProvinceId = reciverProvinceId;
    }

    public void setReciverProvinceName(String reciverProvinceName)
    {
        this.reciverProvinceName = reciverProvinceName;
    }

    public void setReciverStreetAddress(String reciverStreetAddress)
    {
        this.reciverStreetAddress = reciverStreetAddress;
    }

}
