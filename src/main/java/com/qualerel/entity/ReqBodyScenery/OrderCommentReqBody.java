/*
 * Collects the inputs of a review submission: several scores, free-text sections, option ids for
 * transport, companions and sentiment, and the orderId and refId of the reviewed order. All values
 * are Strings with no defaults, so each is null until set. No method checks ranges, lengths or
 * that related fields agree: the scores are not limited to any scale here, and the 2000-character
 * limit noted on serviceComment is not enforced by this class. Getters and setters only return and
 * assign the stored reference.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 *进行点评时，提交点评的入参
 */
public class OrderCommentReqBody {
    /**
     * The four point fields are separate strings; no total or average is computed from them here.
     */
    private String resultPoint;//评论环境
    private String discountPoint;//性价比
    private String convenientPoint;//便利度（整体行程）
    private String servicePoint;//服务质量
    private String commentContent;//点评内容
    /**
     * isRecommend is text rather than a boolean, so the caller decides how a yes or no value is
     * written.
     */
    private String isRecommend;//是否推荐
    private String creatorId;//点评人
    /**
     * trafficTool, togetherTraveler and travelSentiment carry ids, while trafficContent and the
     * other text fields carry prose; nothing ties an id to its description.
     */
    private String trafficTool;//交通Id
    private String trafficContent;//交通描述
    private String togetherTraveler;//同行同伴Id
    private String travelSentiment;//情感Id
    private String destinationTitle;//点评标题
    private String fSEContent;//自由文本
    private String serviceComment;//服务评论（接受服务当事人对某一项的意见，2000字符限制）
    private String orderId;//订单编号 为报文头所包含
    private String refId;//订单refId 为报文头所包含

    public String getCommentContent() {
        return commentContent;
    }

    public String getConvenientPoint() {
        return convenientPoint;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public String getDiscountPoint() {
        return discountPoint;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    /**
     * orderId and refId are set like any other field; this class does not read them from a message
     * header, whatever the field comments say.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getRefId() {
        return refId;
    }

    public String getResultPoint() {
        return resultPoint;
    }

    public String getServiceComment() {
        return serviceComment;
    }

    public String getServicePoint() {
        return servicePoint;
    }

    public String getTogetherTraveler() {
        return togetherTraveler;
    }

    public String getTrafficContent() {
        return trafficContent;
    }

    public String getTrafficTool() {
        return trafficTool;
    }

    public String getTravelSentiment() {
        return travelSentiment;
    }

    /**
     * The accessors keep the field's lower-case f (getfSEContent, setfSEContent), matching
     * fSEContent exactly.
     */
    public String getfSEContent() {
        return fSEContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setConvenientPoint(String convenientPoint) {
        this.convenientPoint = convenientPoint;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    public void setDiscountPoint(String discountPoint) {
        this.discountPoint = discountPoint;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setResultPoint(String resultPoint) {
        this.resultPoint = resultPoint;
    }

    public void setServiceComment(String serviceComment) {
        this.serviceComment = serviceComment;
    }

    public void setServicePoint(String servicePoint) {
        this.servicePoint = servicePoint;
    }

    public void setTogetherTraveler(String togetherTraveler) {
        this.togetherTraveler = togetherTraveler;
    }

    public void setTrafficContent(String trafficContent) {
        this.trafficContent = trafficContent;
    }

    public void setTrafficTool(String trafficTool) {
        this.trafficTool = trafficTool;
    }

    public void setTravelSentiment(String travelSentiment) {
        this.travelSentiment = travelSentiment;
    }

    public void setfSEContent(String fSEContent) {
        this.fSEContent = fSEContent;
    }
}
