/*
 * Stores the two string values a scenery detail request needs; each setter overwrites its field
 * directly and each getter returns it, or null if it was never set.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description: 获取目的地具体信息请求体
 */

public class GetSceneryDetitlReqBody {

	public String getDesItemId() {
		return desItemId;
	}

	public String getDesItemKind() {
		return desItemKind;
	}

	public void setDesItemId(String desItemId) {
		this.desItemId = desItemId;
	}

	public void setDesItemKind(String desItemKind) {
		this.desItemKind = desItemKind;
	}

	private String desItemId;
	private String desItemKind;

}
