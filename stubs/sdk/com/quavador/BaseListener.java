// Stand-in for the speech SDK's BaseListener: what every engine reports (init, error, result).
package com.quavador;

public interface BaseListener {
	void onInit(int status);

	void onError(AIError error);

	void onResults(AIResult result);
}
