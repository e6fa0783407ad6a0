/*
 * Holds the remaining-ticket response for one train number on a departure date: begin, end, from
 * and to places, times, distance, booking flags, prices and notices, plus per-seat availability as
 * TrainSeatInfo entries. All scalar values are raw strings. fromPlace has two accessor pairs,
 * getFromPlace/setFromPlace and getFromplace/setFromplace, that read and write the same field, so
 * a value written through either name is seen through both. seatInfo stays null until set.
 */
package com.qualerel.entity.ResBodyTrain;

import com.qualerel.entity.Train.TrainSeatInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通过车次号和出发日期获取余票信息
 */

public class GetTrainSeatsByNoResBody implements Serializable {
    /**
     * Fixed serialization stream version; changing it stops older serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 9017808018876586698L;
    private String beginPlace;
    /**
     * Booking and notice texts are kept unparsed, and canBook is a string flag rather than a
     * boolean.
     */
    private String bookInfo;
    /**
     * Distance and travel time are stored as strings, so comparing or sorting them needs numeric
     * conversion by the caller.
     */
    private String bothMile;
    private String bothTime;
    private String canBook;
    private String endPlace;
    private String fromPlace;
    /**
     * The py-suffixed place fields are separate strings; setting fromPlace or toPlace does not
     * fill them.
     */
    private String fromPlacepy;
    private String fromTime;
    private String no;
    private String noticeInfo;
    private String postFee;
    private String price;
    private String queryDate;
    private String sort;
    private String toDate;
    private String toPlace;
    private String toPlacepy;
    private String toTime;
    /**
     * The lowercase t prefix makes the accessor names gettQueryKey and settQueryKey rather than
     * getTQueryKey and setTQueryKey.
     */
    private String tQueryKey;

    /**
     * Per-seat availability list; null until setSeatInfo is called, and the setter keeps the
     * caller's list object.
     */
    private ArrayList<TrainSeatInfo> seatInfo;

    public String getBeginPlace() {
        return beginPlace;
    }

    public String getBookInfo() {
        return bookInfo;
    }

    public String getBothMile() {
        return bothMile;
    }

    public String getBothTime() {
        return bothTime;
    }

    public String getCanBook() {
        return canBook;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public String getFromPlacepy() {
        return fromPlacepy;
    }

    public String getFromTime() {
        return fromTime;
    }

    /**
     * Second getter for fromPlace; returns exactly what getFromPlace returns.
     */
    public String getFromplace() {
        return fromPlace;
    }

    public String getNo() {
        return no;
    }

    public String getNoticeInfo() {
        return noticeInfo;
    }

    public String getPostFee() {
        return postFee;
    }

    public String getPrice() {
        return price;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public ArrayList<TrainSeatInfo> getSeatInfo() {
        return seatInfo;
    }

    public String getSort() {
        return sort;
    }

    public String getToDate() {
        return toDate;
    }

    public String getToPlace() {
        return toPlace;
    }

    public String getToPlacepy() {
        return toPlacepy;
    }

    public String getToTime() {
        return toTime;
    }

    public String gettQueryKey() {
        return tQueryKey;
    }

    public void setBeginPlace(String beginPlace) {
        this.beginPlace = beginPlace;
    }

    public void setBookInfo(String bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setBothMile(String bothMile) {
        this.bothMile = bothMile;
    }

    public void setBothTime(String bothTime) {
        this.bothTime = bothTime;
    }

    public void setCanBook(String canBook) {
        this.canBook = canBook;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setFromPlacepy(String fromPlacepy) {
        this.fromPlacepy = fromPlacepy;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    /**
     * Writes fromPlace too, so whichever of setFromPlace and setFromplace is called last wins.
     */
    public void setFromplace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNoticeInfo(String noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setSeatInfo(ArrayList<TrainSeatInfo> seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public void setToPlacepy(String toPlacepy) {
        this.toPlacepy = toPlacepy;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void settQueryKey(String tQueryKey) {
        this.tQueryKey = tQueryKey;
    }
}
