/*
 * Holder for a seat cancellation request with the same seven fields as BookOnlineSeatReqBody: six
 * string identifiers and a SeatPassenger list, each with a plain getter and setter and no checks.
 * The list is not created here, so it is null until setSeatsInfoList is called.
 */
package com.qualerel.entity.ReqBodyFlight;

import com.qualerel.entity.Flight.SeatPassenger;

import java.util.ArrayList;

public class CancelOnlineSeatReqBody
{

    private String orderId;// 订单ID
    private String airCompanyCode;// 航空公司:CA HU
    private String flightNo;// 航班号
    private String originAirportCode;// 出发机场编号
    private String arriveAirportCode;// 到达机场编号
    private String pnr;// pnrCode  选择座位返回值中对应的字段
    /**
     * Shared by reference: setSeatsInfoList keeps the caller's list and getSeatsInfoList hands the
     * same object back, so later edits on either side show up in this request.
     */
    private ArrayList<SeatPassenger> seatsInfoList;// 座位序列
    
    public String getAirCompanyCode()
    {
        return airCompanyCode;
    }

    public String getArriveAirportCode()
    {
        return arriveAirportCode;
    }

    public String getFlightNo()
    {
        return flightNo;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getOriginAirportCode()
    {
        return originAirportCode;
    }

    public String getPnr()
    {
        return pnr;
    }

    public ArrayList<SeatPassenger> getSeatsInfoList()
    {
        return seatsInfoList;
    }

    public void setAirCompanyCode(String airCompanyCode)
    {
        this.airCompanyCode = airCompanyCode;
    }

    public void setArriveAirportCode(String arriveAirportCode)
    {
        this.arriveAirportCode = arriveAirportCode;
    }

    public void setFlightNo(String flightNo)
    {
        this.flightNo = flightNo;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public void setOriginAirportCode(String originAirportCode)
    {
        this.originAirportCode = originAirportCode;
    }

    public void setPnr(String pnr)
    {
        this.pnr = pnr;
    }

    public void setSeatsInfoList(ArrayList<SeatPassenger> seatsInfoList)
    {
        this.seatsInfoList = seatsInfoList;
    }

}
