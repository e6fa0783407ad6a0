// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request (its kind and error code).
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;

	/** The kind of request answered (a ConstantsAPI command). */
	public abstract int getType();

	/** Writes the answer as WeChat puts it in the intent that starts the app's entry activity. */
	public void toBundle(Bundle bundle) {
		bundle.putInt("_wxapi_command_type", getType());
		bundle.putInt("_wxapi_baseresp_errcode", errCode);
	}

	/** Reads the answer from the entry activity's intent extras. */
	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt("_wxapi_baseresp_errcode");
	}
}
