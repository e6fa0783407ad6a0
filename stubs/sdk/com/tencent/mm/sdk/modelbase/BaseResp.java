// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request (its kind and error code).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;

	/** The kind of request answered (a ConstantsAPI command). */
	public abstract int getType();
}
