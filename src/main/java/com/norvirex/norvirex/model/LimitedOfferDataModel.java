/*
 * Holds one limited-time offer: a title, a button label, a logo, a redirection URL and a code.
 * Every field except the code has a setter, so the code stays whatever the server sent. Each
 * String is null when its key is missing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LimitedOfferDataModel, filled by Gson from the server JSON (snake_case keys).
 */
public class LimitedOfferDataModel {
    /**
     * Kept as the raw string from the JSON; nothing here parses or validates it.
     */
    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("logo")
    private String logo;

    public LimitedOfferDataModel() {
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    // The offer's promo code (shown and copied by OfferCodeBottomSheetFragmentKt).
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Returns null when the JSON has no "code" key.
     */
    public String getCode() {
        return code;
    }
}
