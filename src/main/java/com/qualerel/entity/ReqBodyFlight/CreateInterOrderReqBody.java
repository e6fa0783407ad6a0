/*
 * Serializable holder for an international order request: passenger and insurance lists plus eight
 * strings of counts, ids and contact details, each exposed through a getter and setter. The
 * constructor creates both lists empty, so callers can add to getPassengerList() and
 * getInsuranceList() right away without a null check. Serialization succeeds only if the list
 * element types are serializable too.
 */
package com.qualerel.entity.ReqBodyFlight;

import com.qualerel.entity.Flight.InterInsuranceObject;
import com.qualerel.entity.Flight.InterPassengerObject;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateInterOrderReqBody implements Serializable
{

    private ArrayList<InterPassengerObject> passengerList;
    /**
     * The passenger counts are text and are never compared with passengerList; for example,
     * adultNum "2" with three passengers in the list is accepted here.
     */
    private String adultNum;
    private String childNum;
    private String guid;
    private String linkEmail;
    private String linkMobile;
    private String linkName;
    private String loginName;
    private String memberId;
    private ArrayList<InterInsuranceObject> insuranceList;
    
    /**
     * Starting both lists empty means a new instance holds zero passengers and zero insurance
     * entries rather than nulls; passing null to a setter replaces the list and undoes that
     * guarantee.
     */
    public CreateInterOrderReqBody(){
        passengerList=new ArrayList<InterPassengerObject>();
        insuranceList=new  ArrayList<InterInsuranceObject>();
    }
    public String getAdultNum()
    {
        return adultNum;
    }
    public String getChildNum()
    {
        return childNum;
    }
    public String getGuid()
    {
        return guid;
    }
    public ArrayList<InterInsuranceObject> getInsuranceList()
    {
        return insuranceList;
    }
    public String getLinkEmail()
    {
        return linkEmail;
    }
    public String getLinkMobile()
    {
        return linkMobile;
    }
    public String getLinkName()
    {
        return linkName;
    }
    public String getLoginName()
    {
        return loginName;
    }
    public String getMemberId()
    {
        return memberId;
    }
    /**
     * Returns the stored list itself, so adding to it fills this request in place.
     */
    public ArrayList<InterPassengerObject> getPassengerList()
    {
        return passengerList;
    }
    public void setAdultNum(String adultNum)
    {
        this.adultNum = adultNum;
    }
    public void setChildNum(String childNum)
    {
        this.childNum = childNum;
    }
    public void setGuid(String guid)
    {
        this.guid = guid;
    }
    public void setInsuranceList(ArrayList<InterInsuranceObject> insuranceList)
    {
        this.insuranceList = insuranceList;
    }
    public void setLinkEmail(String linkEmail)
    {
        this.linkEmail = linkEmail;
    }
    public void setLinkMobile(String linkMobile)
    {
        this.linkMobile = linkMobile;
    }
    public void setLinkName(String linkName)
    {
        this.linkName = linkName;
    }
    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }
    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }
    public void setPassengerList(ArrayList<InterPassengerObject> passengerList)
    {
        this.passengerList = passengerList;
    }
    



}
