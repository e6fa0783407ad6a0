package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A bank card type offered for payment.
 */
public class BankObject implements Serializable {
	private String cardId;
	private String cardName;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	/** The bank's name, as a bank list shows its rows. */
	@Override
	public String toString() {
		return cardName;
	}
}
