/*
 * Names the picture to delete by its image ID, together with the member ID; both are strings with
 * no checks.
 */
package com.qualerel.entity.ReqBodyScenery;

public class DeleteSceneryPictureReqBody {
	//图片ID
	private String imgId;
	//会员ID
	private String memberId;
	
	public String getImgId() {
		return imgId;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setImgId(String imgId) {
		this.imgId = imgId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
