/*
 * Collects strings and three lists into one Serializable holder whose accessors store and return
 * values as given. No serialVersionUID is declared, so Java derives one from the class shape.
 * Adding, removing or retyping a field therefore changes it and stops instances written before the
 * change from being read back. The share fields are declared after the other accessors, but field
 * order in the source does not affect behaviour.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.BuyNotice;
import com.qualerel.entity.Scenery.Ticket;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneryPriceSearchResBody implements Serializable {
private String openTimeDesc;
private String bookInfo;
private String timeLimit;
/**
 * Serializing this object also writes every element of the three lists, so each element type must
 * itself be Serializable or writing throws NotSerializableException.
 */
private ArrayList<Ticket> ticketList;
private String sceneryLabels;
/**
 * SalePromoObj has no import, so it resolves to a class in this same package.
 */
private ArrayList<SalePromoObj> salePromoList;
private ArrayList<BuyNotice> buyNoticeList;

    /**
     * advanceDay is kept as a String; callers that need a number of days must parse it themselves
     * and handle null or non-numeric text.
     */
    private String advanceDay;
public String getOpenTimeDesc() {
	return openTimeDesc;
}
public void setOpenTimeDesc(String openTimeDesc) {
	this.openTimeDesc = openTimeDesc;
}
public String getBookInfo() {
	return bookInfo;
}
public void setBookInfo(String bookInfo) {
	this.bookInfo = bookInfo;
}
public String getTimeLimit() {
	return timeLimit;
}
public void setTimeLimit(String timeLimit) {
	this.timeLimit = timeLimit;
}
	public ArrayList<Ticket> getTicketList() {
		return ticketList;
	}
	public void setTicketList(ArrayList<Ticket> ticketList) {
		this.ticketList = ticketList;
	}
	public String getSceneryLabels() {
		return sceneryLabels;
	}
	public void setSceneryLabels(String sceneryLabels) {
		this.sceneryLabels = sceneryLabels;
	}
	public ArrayList<SalePromoObj> getSalePromoList() {
		return salePromoList;
	}
	public void setSalePromoList(ArrayList<SalePromoObj> salePromoList) {
		this.salePromoList = salePromoList;
	}
	public ArrayList<BuyNotice> getBuyNoticeList() {
		return buyNoticeList;
	}
	public void setBuyNoticeList(ArrayList<BuyNotice> buyNoticeList) {
		this.buyNoticeList = buyNoticeList;
	}
    public String getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

private String shareUrl;
private String shareTips;
private String shareAlertTips;
private String shareImg;


    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTips() {
        return shareTips;
    }

    public void setShareTips(String shareTips) {
        this.shareTips = shareTips;
    }

    public String getShareAlertTips() {
        return shareAlertTips;
    }

    public void setShareAlertTips(String shareAlertTips) {
        this.shareAlertTips = shareAlertTips;
    }
}
