// Stand-in for the speech SDK's ResListener: what a resource request reports (init, error, result).
package com.quavador.res;

import com.quavador.EngineListener;

public interface ResListener extends EngineListener {
}
