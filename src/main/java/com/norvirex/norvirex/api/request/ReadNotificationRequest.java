/*
 * Wraps one int notification id.
 */
package com.norvirex.norvirex.api.request;

public class ReadNotificationRequest {

    private int notificationId;


    public ReadNotificationRequest(int notificationId) {
        this.notificationId = notificationId;
    }
}
