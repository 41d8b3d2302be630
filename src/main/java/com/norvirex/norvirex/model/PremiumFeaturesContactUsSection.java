/*
 * Carries three WhatsApp contact texts from the server (the message, the number and the button
 * label) as plain strings with getters and setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PremiumFeaturesContactUsSection, filled by Gson from the server JSON (snake_case keys).
 */
public class PremiumFeaturesContactUsSection {
    /**
     * Each of the three fields stays null when its key is missing, so callers check before showing
     * it or building a contact intent.
     */
    @Expose
    @SerializedName("whats_app_contact_message")
    private String whatsAppContactMessage;
    @Expose
    @SerializedName("whats_app_contact_number")
    private String whatsAppContactNumber;
    @Expose
    @SerializedName("whats_app_button_text")
    private String whatsAppButtonText;

    public PremiumFeaturesContactUsSection() {
    }

    public String getWhatsAppContactMessage() {
        return whatsAppContactMessage;
    }

    public void setWhatsAppContactMessage(String whatsAppContactMessage) {
        this.whatsAppContactMessage = whatsAppContactMessage;
    }

    /**
     * The number is kept as text, not parsed, so any spacing or prefix the server sends is kept as
     * is.
     */
    public String getWhatsAppContactNumber() {
        return whatsAppContactNumber;
    }

    public void setWhatsAppContactNumber(String whatsAppContactNumber) {
        this.whatsAppContactNumber = whatsAppContactNumber;
    }

    public String getWhatsAppButtonText() {
        return whatsAppButtonText;
    }

    public void setWhatsAppButtonText(String whatsAppButtonText) {
        this.whatsAppButtonText = whatsAppButtonText;
    }
}
