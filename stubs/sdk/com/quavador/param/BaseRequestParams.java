// Stand-in for the speech SDK's BaseRequestParams: the base of the parameters of one engine request.
package com.quavador.param;

public abstract class BaseRequestParams {
}
