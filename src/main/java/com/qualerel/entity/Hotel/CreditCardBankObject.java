package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * A bank whose credit cards can pay or guarantee a hotel order.
 */
public class CreditCardBankObject implements Serializable
{
	private String cardId;
	private String cardName;

	public String getCardId()
	{
		return cardId;
	}

	public void setCardId(String cardId)
	{
		this.cardId = cardId;
	}

	public String getCardName()
	{
		return cardName;
	}

	public void setCardName(String cardName)
	{
		this.cardName = cardName;
	}
}
