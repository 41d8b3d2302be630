/*
 * Describes one entry of the features or what-you-get lists held by ProMainABTesting: media,
 * title, description, footer note, four button labels, a card type and an item type, all filled by
 * Gson. Every field is a string except itemType, so absent strings stay null and an absent
 * item_type reads as 0. The setters let the app build or adjust entries itself, which is how the
 * what-you-get list, skipped by Gson, gets its items.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ProChildABTesting, filled by Gson from the server JSON (snake_case keys).
 */
public class ProChildABTesting {
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("footer_note")
    private String footerNote;
    /**
     * Four separate labels (secondary, view-offer, primary and plain button text) are read from
     * their own keys; none falls back to another when missing.
     */
    @Expose
    @SerializedName("secondary_button_text")
    private String secondaryButtonText;
    @Expose
    @SerializedName("view_offer_button_text")
    private String viewOfferButtonText;
    @Expose
    @SerializedName("primary_button_text")
    private String primaryButtonText;
    /**
     * Kept as the server's string; this class does not check it against any set of values.
     */
    @Expose
    @SerializedName("card_type")
    private String cardType;
    @Expose
    @SerializedName("button_text")
    private String buttonText;

    public ProChildABTesting() {
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFooterNote() {
        return footerNote;
    }

    public void setFooterNote(String footerNote) {
        this.footerNote = footerNote;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public String getViewOfferButtonText() {
        return viewOfferButtonText;
    }

    public void setViewOfferButtonText(String viewOfferButtonText) {
        this.viewOfferButtonText = viewOfferButtonText;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Declared after the accessors but read like the other fields. Unlike ProMainABTesting, this
     * class has no setter for it and does not implement MultiItemEntity, so the value comes only
     * from item_type.
     */
    @Expose
    @SerializedName("item_type")
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
