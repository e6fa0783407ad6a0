// Stand-in for the WeChat SDK's WXMediaMessage: a shared message (its content object and description).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public WXTextObject mediaObject;
	public String description;
}
