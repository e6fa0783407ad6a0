/*
 * Map marker for a scenic spot, titled with its name and subtitled with its address. The
 * constructor copies the spot's fields into strings but also keeps the Scenery itself. isHui
 * therefore reads the current value from that object, while the getters return values copied at
 * construction.
 */
package com.qualerel.train.map;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Scenery.Scenery;

public class SceneryOverlayItem extends OverlayItem {
    /**
     * scenery must not be null; it is dereferenced here and again on every isHui call.
     */
    public SceneryOverlayItem(GeoPoint point, Scenery scenery) {
        super(point, scenery.getSceneryName(), scenery.getAddress());
        this.scenery = scenery;
        sceneryId = scenery.getSceneryId();
        sceneryName = scenery.getSceneryName();
        address = scenery.getAddress();
        tcPrice = scenery.getTcPrice();
        imagePath = scenery.getImgPath();
        address = scenery.getAddress();
        longitude = scenery.getLongitude();
        latitude = scenery.getLatitude();
        grade = scenery.getGrade();
        isBook = scenery.getIsBook();
        themeName = scenery.getThemeName();
        bookNum = scenery.getBookNum();
        // Comes from getPoint and is returned by getPointInfo.
        pointInfo = scenery.getPoint();
    }
	
    private Scenery scenery;
    private String sceneryId;
    private String sceneryName;
    private String address;
    private String tcPrice;
    private String imagePath;
    private String longitude;
    private String latitude;
    /** 暂未使用 */
    @SuppressWarnings("unused")
    private String grade;
    private String isBook;
    private String themeName;
    private String bookNum;
    private String pointInfo;

    public boolean isHui() {
        // Only the exact string "1" counts as true; null or any other value gives false, since
        // equals is called on the literal.
        return "1".equals(scenery.getIsHui());
    }

    public String getSceneryName() {
        return this.sceneryName;
    }

    public String getThemeName() {
        return this.themeName;
    }

    public String getBookNum() {
        return this.bookNum;
    }

    public String getPointInfo() {
        return pointInfo;
    }
}
