/*
 * Wraps one version string.
 */
package com.norvirex.norvirex.api.request;

public class UpdateAppVersion {

    private String version;

    public UpdateAppVersion(String version) {
        this.version = version;
    }
}
