/*
 * Holds the texts of a terms-and-conditions message: a title, two paragraphs, a thank-you line,
 * and a helpline label and number. Gson fills each String from its key and leaves it null when the
 * key is absent. Every field has a getter and a setter that store and return it unchanged. The
 * class has no Parcelable support, unlike LiveStreamLandingModel.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LiveStreamLandingModelV1, filled by Gson from the server JSON (snake_case keys).
 */
public class LiveStreamLandingModelV1 {
    /**
     * Kept as a string, so a number with a leading plus sign or leading zeros is kept exactly as
     * sent.
     */
    @Expose
    @SerializedName("terms_condition_helpline_number")
    private String termsConditionHelplineNumber;
    @Expose
    @SerializedName("terms_condition_title")
    private String termsConditionTitle;
    @Expose
    @SerializedName("terms_condition_thank_you_msg")
    private String termsConditionThankYouMsg;
    /**
     * The two paragraphs are separate fields, and nothing here joins them, so their display order
     * is left to whoever reads the model.
     */
    @Expose
    @SerializedName("terms_condition_para1")
    private String termsConditionPara1;
    @Expose
    @SerializedName("terms_condition_para2")
    private String termsConditionPara2;
    /**
     * The helpline text and the helpline number come from separate keys, so either can be null
     * while the other is set.
     */
    @Expose
    @SerializedName("terms_condition_helpline_text")
    private String termsConditionHelplineText;

    public LiveStreamLandingModelV1() {
    }

    public String getTermsConditionHelplineNumber() {
        return termsConditionHelplineNumber;
    }

    public void setTermsConditionHelplineNumber(String termsConditionHelplineNumber) {
        this.termsConditionHelplineNumber = termsConditionHelplineNumber;
    }

    public String getTermsConditionTitle() {
        return termsConditionTitle;
    }

    public void setTermsConditionTitle(String termsConditionTitle) {
        this.termsConditionTitle = termsConditionTitle;
    }

    public String getTermsConditionThankYouMsg() {
        return termsConditionThankYouMsg;
    }

    public void setTermsConditionThankYouMsg(String termsConditionThankYouMsg) {
        this.termsConditionThankYouMsg = termsConditionThankYouMsg;
    }

    public String getTermsConditionPara1() {
        return termsConditionPara1;
    }

    public void setTermsConditionPara1(String termsConditionPara1) {
        this.termsConditionPara1 = termsConditionPara1;
    }

    public String getTermsConditionPara2() {
        return termsConditionPara2;
    }

    public void setTermsConditionPara2(String termsConditionPara2) {
        this.termsConditionPara2 = termsConditionPara2;
    }

    public String getTermsConditionHelplineText() {
        return termsConditionHelplineText;
    }

    public void setTermsConditionHelplineText(String termsConditionHelplineText) {
        this.termsConditionHelplineText = termsConditionHelplineText;
    }
}
