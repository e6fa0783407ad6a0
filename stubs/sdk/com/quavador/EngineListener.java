// Stand-in for the speech SDK's EngineListener: the listener an engine client is created with.
package com.quavador;

public interface EngineListener extends BaseListener {
}
