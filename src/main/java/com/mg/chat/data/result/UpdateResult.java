/*
 * Serializable update-check response giving a version string, its description, a download URL, a
 * channels string and an int force flag.
 */
package com.mg.chat.data.result;

import java.io.Serializable;

public class UpdateResult implements Serializable {

    /**
     * channels is one string, not a list; any splitting is left to the reader.
     */
    private String channels;
    private String dwnUrl;
    /**
     * forceFlag is a plain int whose meaning is not encoded here, and it reads as 0 when unset.
     */
    private int forceFlag;
    private String version;
    private String versionInfo;

    public String getChannels() {
        return channels;
    }

    public String getDwnUrl() {
        return dwnUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setDwnUrl(String dwnUrl) {
        this.dwnUrl = dwnUrl;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}
