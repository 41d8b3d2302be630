/*
 * Carries a landing screen's texts and button labels, a payment flag, a contact section, a media
 * list and a list of cards. Gson fills it from JSON, and the Parcelable methods let it be written
 * into a Parcel and rebuilt. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor reads them back in that same order. Adding, removing or reordering a field means
 * changing both methods together, or later reads pick up the wrong values.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of LiveStreamLandingModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class LiveStreamLandingModel implements Parcelable {
    /**
     * Public and without an accessor, but it is still parcelled, as the first int written and
     * read.
     */
    @Expose
    @SerializedName("is_enable_for_payment")
    public int isEnableForPayment;
    @Expose
    @SerializedName("premium_features_contact_us_section")
    private PremiumFeaturesContactUsSection premiumFeaturesContactUsSection;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    @Expose
    @SerializedName("buy_button_text")
    private String buyButtonText;
    /**
     * This list is parcelled with writeValue and readValue rather than a typed list method, and
     * the cast on reading is to a raw ArrayList.
     */
    @Expose
    @SerializedName("media_list")
    private ArrayList<InsightVideos> mediaList;
    @Expose
    @SerializedName("warning_msg")
    private String warningMsg;
    @Expose
    @SerializedName("help_video")
    private String helpVideo;
    @Expose
    @SerializedName("warning_balance_note")
    private String warningBalanceNote;
    @Expose
    @SerializedName("positive_button_text")
    private String positiveButtonText;
    @Expose
    @SerializedName("negative_button_text")
    private String negativeButtonText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("title2")
    private String title2;
    @Expose
    @SerializedName("cards")
    private ArrayList<Card> cards;

    public LiveStreamLandingModel() {
    }

    public PremiumFeaturesContactUsSection getPremiumFeaturesContactUsSection() {
        return premiumFeaturesContactUsSection;
    }

    public void setPremiumFeaturesContactUsSection(PremiumFeaturesContactUsSection premiumFeaturesContactUsSection) {
        this.premiumFeaturesContactUsSection = premiumFeaturesContactUsSection;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getBuyButtonText() {
        return buyButtonText;
    }

    public void setBuyButtonText(String buyButtonText) {
        this.buyButtonText = buyButtonText;
    }

    public ArrayList<InsightVideos> getMediaList() {
        return mediaList;
    }

    public void setMediaList(ArrayList<InsightVideos> mediaList) {
        this.mediaList = mediaList;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public String getHelpVideo() {
        return helpVideo;
    }

    public void setHelpVideo(String helpVideo) {
        this.helpVideo = helpVideo;
    }

    public String getWarningBalanceNote() {
        return warningBalanceNote;
    }

    public void setWarningBalanceNote(String warningBalanceNote) {
        this.warningBalanceNote = warningBalanceNote;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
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

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }

    /**
     * Reads in exactly the order writeToParcel writes. This class's loader is passed so readValue
     * can rebuild nested objects of this package's types.
     */
    protected LiveStreamLandingModel(Parcel in) {
        isEnableForPayment = in.readInt();
        // readValue returns null where null was written, because writeValue records a null marker,
        // so an absent section survives the round trip as null.
        premiumFeaturesContactUsSection = (PremiumFeaturesContactUsSection) in.readValue(getClass().getClassLoader());
        // readString likewise returns null for a null string that writeString wrote.
        errorMessage = in.readString();
        buyButtonText = in.readString();
        mediaList = (ArrayList) in.readValue(getClass().getClassLoader());
        warningMsg = in.readString();
        helpVideo = in.readString();
        warningBalanceNote = in.readString();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        title = in.readString();
        description = in.readString();
        title2 = in.readString();
        // The cards come last in both methods, so a new field must go after this read and after
        // the matching writeValue.
        cards = (ArrayList) in.readValue(getClass().getClassLoader());
    }

    /**
     * The order here is the contract: one int, the section value, two strings, the media list,
     * eight strings, then the cards list. The flags argument is not passed on, because writeValue
     * does not take it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isEnableForPayment);
        dest.writeValue(premiumFeaturesContactUsSection);
        dest.writeString(errorMessage);
        dest.writeString(buyButtonText);
        dest.writeValue(mediaList);
        dest.writeString(warningMsg);
        dest.writeString(helpVideo);
        dest.writeString(warningBalanceNote);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(title2);
        dest.writeValue(cards);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up the static CREATOR field by name to rebuild instances, so renaming it
     * breaks unparcelling.
     */
    public static final Creator<LiveStreamLandingModel> CREATOR = new Creator<LiveStreamLandingModel>() {
        @Override
        public LiveStreamLandingModel createFromParcel(Parcel in) {
            return new LiveStreamLandingModel(in);
        }

        // Returns an array of nulls of the requested size, which the framework uses for typed
        // arrays.
        @Override
        public LiveStreamLandingModel[] newArray(int size) {
            return new LiveStreamLandingModel[size];
        }
    };
}
