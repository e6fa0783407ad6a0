package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * A credit card the hotel accepts.
 */
public class HotelCreditCard implements Serializable
{
	private String creditCardName;

	public String getCreditCardName()
	{
		return creditCardName;
	}
}
