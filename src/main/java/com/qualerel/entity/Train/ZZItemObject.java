/*
 * Holds one record as a flat set of String fields, each read and written only through its own
 * getter and setter, with no conversion, checks or shared state, so calls can come in any order.
 * The fields fall into an unprefixed set, an f-prefixed set and a t-prefixed set of begin, end,
 * from and to places, times, bothMile/bothTime values and prices. Each place appears as a name, an
 * Id and a PY string. Nothing copies a value from one set into another, and any field never set
 * stays null.
 */
package com.qualerel.entity.Train;

/**
 * Declares no constructor, so only the implicit no-arg one exists and every field starts as null.
 * The class does not implement Serializable, so Java object serialization of an instance throws
 * NotSerializableException.
 */
public class ZZItemObject {

    /**
     * bothMile and bothTime are kept as text. Code that needs them as numbers must parse them
     * itself, and Integer.parseInt fails on null or on text such as "12.5".
     */
    private String bothMile;

    private String bothTime;

    /**
     * The from place is split over fromPlace (declared near the end of the class), fromPlaceId and
     * fromPlacePY. Setting one of the three leaves the other two unchanged, so callers must set
     * all three for them to agree.
     */
    private String fromPlaceId;

    private String fromTime;

    private String id;

    private String no;

    /**
     * price and priceYP are separate strings. Neither is derived from the other, and changing one
     * leaves the other as it was.
     */
    private String price;

    private String tno;

    private String beginPlaceId;

    private String endPlaceId;

    private String beginPlace;

    private String endPlace;

    private String fno;

    private String priceYP;

    private String fromPlacePY;

    private String beginPlacePY;

    private String endPlacePY;

    private String toPlacePY;

    /**
     * sort is a String, so any ordering done on it directly is lexicographic: "10" sorts before
     * "9" because '1' < '9', and numeric order needs parsing first.
     */
    private String sort;

    private String toPlace;

    private String toTime;

    private String toPlaceId;

    /**
     * The f-prefixed fields mirror the unprefixed begin, end and from fields plus times and price.
     * They carry no to-place name, Id or PY, only fToTime.
     */
    private String fBeginPlace;

    private String fBeginPlaceId;

    private String fBeginPlacePY;

    private String fBothMile;

    private String fBothTime;

    private String fEndPlace;

    private String fEndPlaceId;

    private String fEndPlacePY;

    private String fFromPlace;

    private String fFromPlaceId;

    private String fFromPlacePY;

    private String fFromTime;

    private String fPrice;

    private String fToTime;

    /**
     * The t-prefixed fields mirror the unprefixed begin, end and to fields plus times and price.
     * They carry no from-place name, Id or PY, only tFromTime.
     */
    private String tBeginPlace;

    private String tBeginPlaceId;

    private String tBeginPlacePY;

    private String tBothMile;

    private String tBothTime;

    private String tEndPlace;

    private String tEndPlaceId;

    private String tEndPlacePY;

    private String tFromTime;

    private String tPrice;

    private String tToPlace;

    private String tToPlaceId;

    private String tToPlacePY;

    private String tToTime;

    private String fromPlace;

    /**
     * place, placeId and placePY form one more name/Id/PY trio with no prefix, separate from the
     * begin, end, from and to trios.
     */
    private String place;

    private String placeId;

    private String placePY;

    /**
     * Every getter returns its field exactly as stored, with no default, so a caller reading an
     * unset field gets null and must check before calling methods on it.
     */
    public String getBeginPlace() {
        return beginPlace;
    }

    public String getBeginPlaceId() {
        return beginPlaceId;
    }

    public String getBeginPlacePY() {
        return beginPlacePY;
    }

    public String getBothMile() {
        return bothMile;
    }

    public String getBothTime() {
        return bothTime;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public String getEndPlacePY() {
        return endPlacePY;
    }

    public String getFno() {
        return fno;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public String getFromPlaceId() {
        return fromPlaceId;
    }

    public String getFromPlacePY() {
        return fromPlacePY;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlacePY() {
        return placePY;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceYP() {
        return priceYP;
    }

    public String getSort() {
        return sort;
    }

    public String getTno() {
        return tno;
    }

    public String getToPlace() {
        return toPlace;
    }

    public String getToPlaceId() {
        return toPlaceId;
    }

    public String getToPlacePY() {
        return toPlacePY;
    }

    public String getToTime() {
        return toTime;
    }

    /**
     * The lowercase letter after "get" follows the JavaBeans naming rule. getfBeginPlace maps to
     * the property name fBeginPlace, the same as the field, whereas getFBeginPlace would map to
     * FBeginPlace because its first two letters are capitals.
     */
    public String getfBeginPlace() {
        return fBeginPlace;
    }

    public String getfBeginPlaceId() {
        return fBeginPlaceId;
    }

    public String getfBeginPlacePY() {
        return fBeginPlacePY;
    }

    public String getfBothMile() {
        return fBothMile;
    }

    public String getfBothTime() {
        return fBothTime;
    }

    public String getfEndPlace() {
        return fEndPlace;
    }

    public String getfEndPlaceId() {
        return fEndPlaceId;
    }

    public String getfEndPlacePY() {
        return fEndPlacePY;
    }

    public String getfFromPlace() {
        return fFromPlace;
    }

    public String getfFromPlaceId() {
        return fFromPlaceId;
    }

    public String getfFromPlacePY() {
        return fFromPlacePY;
    }

    public String getfFromTime() {
        return fFromTime;
    }

    public String getfPrice() {
        return fPrice;
    }

    public String getfToTime() {
        return fToTime;
    }

    /**
     * The same naming rule holds for the t-prefixed accessors: gettBeginPlace maps to property
     * tBeginPlace, matching the field name.
     */
    public String gettBeginPlace() {
        return tBeginPlace;
    }

    public String gettBeginPlaceId() {
        return tBeginPlaceId;
    }

    public String gettBeginPlacePY() {
        return tBeginPlacePY;
    }

    public String gettBothMile() {
        return tBothMile;
    }

    public String gettBothTime() {
        return tBothTime;
    }

    public String gettEndPlace() {
        return tEndPlace;
    }

    public String gettEndPlaceId() {
        return tEndPlaceId;
    }

    public String gettEndPlacePY() {
        return tEndPlacePY;
    }

    public String gettFromTime() {
        return tFromTime;
    }

    public String gettPrice() {
        return tPrice;
    }

    public String gettToPlace() {
        return tToPlace;
    }

    public String gettToPlaceId() {
        return tToPlaceId;
    }

    public String gettToPlacePY() {
        return tToPlacePY;
    }

    public String gettToTime() {
        return tToTime;
    }

    /**
     * Every setter stores the given reference as is, without trimming or validation. Passing null
     * clears the field, and passing an empty string stores it unchanged.
     */
    public void setBeginPlace(String beginPlace) {
        this.beginPlace = beginPlace;
    }

    public void setBeginPlaceId(String beginPlaceId) {
        this.beginPlaceId = beginPlaceId;
    }

    public void setBeginPlacePY(String beginPlacePY) {
        this.beginPlacePY = beginPlacePY;
    }

    public void setBothMile(String bothMile) {
        this.bothMile = bothMile;
    }

    public void setBothTime(String bothTime) {
        this.bothTime = bothTime;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public void setEndPlacePY(String endPlacePY) {
        this.endPlacePY = endPlacePY;
    }

    public void setFno(String fno) {
        this.fno = fno;
    }

    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setFromPlaceId(String fromPlaceId) {
        this.fromPlaceId = fromPlaceId;
    }

    public void setFromPlacePY(String fromPlacePY) {
        this.fromPlacePY = fromPlacePY;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlacePY(String placePY) {
        this.placePY = placePY;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceYP(String priceYP) {
        this.priceYP = priceYP;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTno(String tno) {
        this.tno = tno;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public void setToPlaceId(String toPlaceId) {
        this.toPlaceId = toPlaceId;
    }

    public void setToPlacePY(String toPlacePY) {
        this.toPlacePY = toPlacePY;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    /**
     * Setters for the f- and t-prefixed fields keep the lowercase prefix letter for the same
     * JavaBeans reason as the getters, so the setter and getter resolve to one property.
     */
    public void setfBeginPlace(String fBeginPlace) {
        this.fBeginPlace = fBeginPlace;
    }

    public void setfBeginPlaceId(String fBeginPlaceId) {
        this.fBeginPlaceId = fBeginPlaceId;
    }

    public void setfBeginPlacePY(String fBeginPlacePY) {
        this.fBeginPlacePY = fBeginPlacePY;
    }

    public void setfBothMile(String fBothMile) {
        this.fBothMile = fBothMile;
    }

    public void setfBothTime(String fBothTime) {
        this.fBothTime = fBothTime;
    }

    public void setfEndPlace(String fEndPlace) {
        this.fEndPlace = fEndPlace;
    }

    public void setfEndPlaceId(String fEndPlaceId) {
        this.fEndPlaceId = fEndPlaceId;
    }

    public void setfEndPlacePY(String fEndPlacePY) {
        this.fEndPlacePY = fEndPlacePY;
    }

    public void setfFromPlace(String fFromPlace) {
        this.fFromPlace = fFromPlace;
    }

    public void setfFromPlaceId(String fFromPlaceId) {
        this.fFromPlaceId = fFromPlaceId;
    }

    public void setfFromPlacePY(String fFromPlacePY) {
        this.fFromPlacePY = fFromPlacePY;
    }

    public void setfFromTime(String fFromTime) {
        this.fFromTime = fFromTime;
    }

    public void setfPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    public void setfToTime(String fToTime) {
        this.fToTime = fToTime;
    }

    public void settBeginPlace(String tBeginPlace) {
        this.tBeginPlace = tBeginPlace;
    }

    public void settBeginPlaceId(String tBeginPlaceId) {
        this.tBeginPlaceId = tBeginPlaceId;
    }

    public void settBeginPlacePY(String tBeginPlacePY) {
        this.tBeginPlacePY = tBeginPlacePY;
    }

    public void settBothMile(String tBothMile) {
        this.tBothMile = tBothMile;
    }

    public void settBothTime(String tBothTime) {
        this.tBothTime = tBothTime;
    }

    public void settEndPlace(String tEndPlace) {
        this.tEndPlace = tEndPlace;
    }

    public void settEndPlaceId(String tEndPlaceId) {
        this.tEndPlaceId = tEndPlaceId;
    }

    public void settEndPlacePY(String tEndPlacePY) {
        this.tEndPlacePY = tEndPlacePY;
    }

    public void settFromTime(String tFromTime) {
        this.tFromTime = tFromTime;
    }

    public void settPrice(String tPrice) {
        this.tPrice = tPrice;
    }

    public void settToPlace(String tToPlace) {
        this.tToPlace = tToPlace;
    }

    public void settToPlaceId(String tToPlaceId) {
        this.tToPlaceId = tToPlaceId;
    }

    public void settToPlacePY(String tToPlacePY) {
        this.tToPlacePY = tToPlacePY;
    }

    public void settToTime(String tToTime) {
        this.tToTime = tToTime;
    }
}
