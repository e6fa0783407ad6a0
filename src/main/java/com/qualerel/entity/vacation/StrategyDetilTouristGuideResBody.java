/*
 * Holds one mini travel note summary from a reply body as four text fields with getters and
 * setters.
 */
package com.qualerel.entity.vacation;

/**
 * 攻略详情页面 - 城市用户关注 - 应答报文体节点
 */
public class StrategyDetilTouristGuideResBody {
    /**
     * The 100-character limit is not enforced here; a longer description is kept whole, so any
     * trimming belongs to the caller.
     */
    private String description;//游记内容简介(100字)
    private String guideId;//迷你游记id
    private String guideTag;//标签
    private String title;//迷你游记标题

    public String getDescription() {
        return description;
    }

    public String getGuideId() {
        return guideId;
    }

    public String getGuideTag() {
        return guideTag;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public void setGuideTag(String guideTag) {
        this.guideTag = guideTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
