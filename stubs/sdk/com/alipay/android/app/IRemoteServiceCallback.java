// Stand-in for Alipay's secure-pay callback interface (IRemoteServiceCallback): what the app registers with IAlixPay.
package com.alipay.android.app;

/** The pay service stand-in never calls back, so this carries no calls. */
public interface IRemoteServiceCallback {
}
