/*
 * Holds a calendar date together with adult and child counts. Date and child count have setters,
 * but adultCount has none and so stays 0.
 */
package com.qualerel.train.model;

import java.util.Calendar;

public class DateCountHolder
{
  private int adultCount = 0;
  private int childCount = 0;
  private Calendar date;

  public Calendar getDate()
  {
    return this.date;
  }

  public void setChildCount(int childCount)
  {
    this.childCount = childCount;
  }

  public void setDate(Calendar date)
  {
    this.date = date;
  }

  public int getChildCount()
  {
    return this.childCount;
  }

  public int getAdultCount()
  {
    return this.adultCount;
  }
}
