/*
 * Describes one card of learn-more content: an image, title, description, two button labels, a
 * background colour, a type string, nested cards and an id, all filled by Gson. Only id has a
 * setter, so the app can renumber a card after reading while every other value stays as received.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of ProLearnMoreData, filled by Gson from the server JSON (snake_case keys).
 */
public class ProLearnMoreData {
    @Expose
    @SerializedName("offer_image")
    private String offerImage;
    @Expose
    @SerializedName("secondary_button_text")
    private String secondaryButtonText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("primary_button_text")
    private String primaryButtonText;
    /**
     * The colour is kept as the server's string; parsing it is left to the caller.
     */
    @Expose
    @SerializedName("card_background_color")
    private String cardBackgroundColor;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Holds nested Card items; this is null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("cards")
    private List<Card> cards;
    /**
     * A plain int, so an absent id reads as 0 until setId changes it.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public ProLearnMoreData() {
    }

    public String getOfferImage() {
        return offerImage;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    public String getType() {
        return type;
    }

    public List<Card> getCards() {
        return cards;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
