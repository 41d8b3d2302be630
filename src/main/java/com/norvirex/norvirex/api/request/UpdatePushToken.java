/*
 * Wraps one push token string.
 */
package com.norvirex.norvirex.api.request;

public class UpdatePushToken {

    private String pushToken;

    public UpdatePushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
