/*
 * Serializable bean holding a passenger's name, ID number and phone along with a trip's stations,
 * travel date, seat class and ticket type, all as strings. Each field has a getter and a setter
 * except two: name has only a setter, and passengerType has neither.
 */
package com.qualerel.train.model;

import java.io.Serializable;

public class PassengerForm
  implements Serializable
{
  private String arrivalStation;
  private String departureStation;
  private String idNumber;
  private String name;
  /**
   * Starts as "0" and nothing in the class changes it.
   */
  private String passengerType = "0";
  private String phone;
  private String seatClass;
  private String ticketType;
  private String travelDate;

  public String getIdNumber()
  {
    return this.idNumber;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getPhone()
  {
    return this.phone;
  }

  public void setIdNumber(String idNumber)
  {
    this.idNumber = idNumber;
  }

  public String getTicketType()
  {
    return this.ticketType;
  }

  public void setPhone(String phone)
  {
    this.phone = phone;
  }

  public String getSeatClass()
  {
    return this.seatClass;
  }

  public void setTicketType(String ticketType)
  {
    this.ticketType = ticketType;
  }

  public String getDepartureStation()
  {
    return this.departureStation;
  }

  public void setSeatClass(String seatClass)
  {
    this.seatClass = seatClass;
  }

  public String getArrivalStation()
  {
    return this.arrivalStation;
  }

  public void setDepartureStation(String departureStation)
  {
    this.departureStation = departureStation;
  }

  public String getTravelDate()
  {
    return this.travelDate;
  }

  public void setArrivalStation(String arrivalStation)
  {
    this.arrivalStation = arrivalStation;
  }

  public void setTravelDate(String travelDate)
  {
    this.travelDate = travelDate;
  }
}
