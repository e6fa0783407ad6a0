// Stand-in for the speech SDK's LocalConfig: settings of an on-device engine.
package com.quavador.localservice;

public class LocalConfig {
}
