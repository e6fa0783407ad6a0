// Stand-in for the speech SDK's AIConstant: the kinds of message the engine hands back.
package com.quavador.common;

public interface AIConstant {
	/** A UTF-8 JSON message. */
	int AIENGINE_MESSAGE_TYPE_JSON = 1;
}
