// Stand-in for the speech SDK's DialogParams: a recognition that also returns the meaning (semantics) of what was said.
package com.quavador.param;

import com.quavador.speech.SpeechParams;

public class DialogParams extends SpeechParams {
	private int dlgType;

	public void setDlgType(int dlgType) {
		this.dlgType = dlgType;
	}

	@Override
	public String toString() {
		return super.toString().replaceFirst("^\\{", "{\"dlgType\":" + dlgType + ",");
	}
}
