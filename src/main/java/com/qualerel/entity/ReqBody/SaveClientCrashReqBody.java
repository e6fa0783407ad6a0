/*
 * Carries one client crash report: client type and version, device name, network, OS name and the
 * stack trace text. All six are plain strings with unchecked accessors, so a stack trace of any
 * length is held as one string.
 */
package com.qualerel.entity.ReqBody;

public class SaveClientCrashReqBody {
    private String clientType;
    private String clientVersion;
    private String deviceName;
    private String network;
    /**
     * Because the field begins with a lowercase o followed by a capital S, its accessors are
     * getoSName and setoSName.
     */
    private String oSName;
    private String stackTrace;

    public String getClientType() {
        return this.clientType;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getNetwork() {
        return this.network;
    }

    public String getStackTrace() {
        return this.stackTrace;
    }

    public String getoSName() {
        return this.oSName;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setoSName(String oSName) {
        this.oSName = oSName;
    }
}
