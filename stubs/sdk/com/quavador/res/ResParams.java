// Stand-in for the speech SDK's ResParams: a request about the recogniser's resources.
package com.quavador.res;

import com.quavador.param.BaseRequestParams;

public class ResParams extends BaseRequestParams {
	@Override
	public String toString() {
		return "{}";
	}
}
