/*
 * Holds the data of a landing page as parsed by Gson and moves it between screens through a
 * Parcel. The fields are read-only after construction. The nullable ones are boxed Integers, so an
 * absent key stays distinguishable from 0. writeToParcel and the Parcel constructor must keep the
 * same field order, and both use writeValue and readValue for the boxed fields and the list so
 * that null is carried.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of CricketStarLandingPageData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class CricketStarLandingPageData implements Parcelable {
    /**
     * Boxed: null when the reply has no cricket_star_id, unlike the int fields that fall back to
     * 0.
     */
    @Expose
    @SerializedName("cricket_star_id")
    private Integer cricketStarId;
    @Expose
    @SerializedName("playing_role")
    private List<PlayingRole> playingRole;
    @Expose
    @SerializedName("terms_condition_url")
    private String termsConditionUrl;
    @Expose
    @SerializedName("web_page_url")
    private String webPageUrl;
    @Expose
    @SerializedName("web_page_screen_title")
    private String webPageScreenTitle;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    /**
     * A plain int, so a missing key reads as 0; its getter isSkipLandingPage returns this int, not
     * a boolean.
     */
    @Expose
    @SerializedName("is_skip_landing_page")
    private int isSkipLandingPage;
    @Expose
    @SerializedName("registration_progress_flag")
    private Integer registrationProgressFlag;
    @Expose
    @SerializedName("qr_code_url")
    private String qrCodeUrl;
    @Expose
    @SerializedName("qr_code_note")
    private String qrCodeNote;
    @Expose
    @SerializedName("min_age")
    private int minAge;

    public CricketStarLandingPageData() {
    }

    public Integer getCricketStarId() {
        return cricketStarId;
    }

    public List<PlayingRole> getPlayingRole() {
        return playingRole;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public String getWebPageScreenTitle() {
        return webPageScreenTitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int isSkipLandingPage() {
        return isSkipLandingPage;
    }

    public Integer getRegistrationProgressFlag() {
        return registrationProgressFlag;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getQrCodeNote() {
        return qrCodeNote;
    }

    public int getMinAge() {
        return minAge;
    }

    protected CricketStarLandingPageData(Parcel in) {
        cricketStarId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue returns the list that writeValue stored, or null; this class's loader is
        // passed so the classes of the list elements can be found.
        playingRole = (List<PlayingRole>) in.readValue(getClass().getClassLoader());
        termsConditionUrl = in.readString();
        webPageUrl = in.readString();
        webPageScreenTitle = in.readString();
        buttonText = in.readString();
        // Primitive fields go through readInt and the boxed ones through readValue, matching
        // writeInt and writeValue on the write side; mixing them up misreads the rest of the
        // parcel.
        isSkipLandingPage = in.readInt();
        registrationProgressFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        qrCodeUrl = in.readString();
        qrCodeNote = in.readString();
        minAge = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so a null Integer or list comes back as
        // null.
        dest.writeValue(cricketStarId);
        dest.writeValue(playingRole);
        dest.writeString(termsConditionUrl);
        dest.writeString(webPageUrl);
        dest.writeString(webPageScreenTitle);
        dest.writeString(buttonText);
        dest.writeInt(isSkipLandingPage);
        dest.writeValue(registrationProgressFlag);
        dest.writeString(qrCodeUrl);
        dest.writeString(qrCodeNote);
        dest.writeInt(minAge);
    }

    @Override
    public int describeContents() {
        // 0: there are no file descriptors in the parcel.
        return 0;
    }

    /**
     * Android finds this through the name CREATOR when unparceling.
     */
    public static final Creator<CricketStarLandingPageData> CREATOR = new Creator<CricketStarLandingPageData>() {
        @Override
        public CricketStarLandingPageData createFromParcel(Parcel in) {
            return new CricketStarLandingPageData(in);
        }

        @Override
        public CricketStarLandingPageData[] newArray(int size) {
            return new CricketStarLandingPageData[size];
        }
    };
}
