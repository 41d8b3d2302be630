/*
 * Holds settings that Gson reads from JSON: four title-and-description entries under their own
 * keys, plus a list of blacklisted words. The class is a plain holder with getters and setters,
 * with no parsing or Parcel logic of its own.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class DMSettings {
    /**
     * Unlike the list, the four TitleDescModel fields start as null and stay null when their key
     * is absent.
     */
    @Expose
    @SerializedName("sharing_contact_details")
    private TitleDescModel sharingContactDetails;

    @Expose
    @SerializedName("tap_on_contact_details")
    private TitleDescModel tapOnContactDetails;

    /**
     * Starts as an empty list, so without the blacklist_words key getBlacklistWords returns an
     * empty list rather than null. The getter hands out this same list object, so a caller's
     * changes show here.
     */
    @Expose
    @SerializedName("blacklist_words")
    private List<String> blacklistWords = new ArrayList<>();

    @Expose
    @SerializedName("user_initiated_message")
    private TitleDescModel userInitiatedMessage;

    @Expose
    @SerializedName("user_received_message")
    private TitleDescModel userReceivedMessage;

    public final List<String> getBlacklistWords() {
        return this.blacklistWords;
    }

    public final TitleDescModel getSharingContactDetails() {
        return this.sharingContactDetails;
    }

    public final TitleDescModel getTapOnContactDetails() {
        return this.tapOnContactDetails;
    }

    public final TitleDescModel getUserInitiatedMessage() {
        return this.userInitiatedMessage;
    }

    public final TitleDescModel getUserReceivedMessage() {
        return this.userReceivedMessage;
    }

    public final void setBlacklistWords(List<String> blacklistWords) {
        this.blacklistWords = blacklistWords;
    }

    public final void setSharingContactDetails(TitleDescModel sharingContactDetails) {
        this.sharingContactDetails = sharingContactDetails;
    }

    public final void setTapOnContactDetails(TitleDescModel tapOnContactDetails) {
        this.tapOnContactDetails = tapOnContactDetails;
    }

    public final void setUserInitiatedMessage(TitleDescModel userInitiatedMessage) {
        this.userInitiatedMessage = userInitiatedMessage;
    }

    public final void setUserReceivedMessage(TitleDescModel userReceivedMessage) {
        this.userReceivedMessage = userReceivedMessage;
    }
}
