/*
 * Carries one sponsor's details and can be built three ways: by Gson through the @SerializedName
 * keys, by the JSONObject constructor reading the same keys, or from a Parcel written by
 * writeToParcel. Only the banner can be changed after construction, through setBanner.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of SponsorModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class SponsorModel implements Parcelable {
    @Expose
    @SerializedName("site_url")
    private String siteUrl;
    @Expose
    @SerializedName("sponsor_id")
    private int sponsorId;
    @Expose
    @SerializedName("sponsor_category_name")
    private String sponsorCategoryName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("is_published")
    private int isPublished;
    @Expose
    @SerializedName("banner")
    private String banner;

    public SponsorModel() {
    }

    public SponsorModel(JSONObject json) {
        siteUrl = json.optString("site_url");
        sponsorId = json.optInt("sponsor_id");
        sponsorCategoryName = json.optString("sponsor_category_name");
        description = json.optString("description");
        logo = json.optString("logo");
        isPublished = json.optInt("is_published");
        banner = json.optString("banner");
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public String getSponsorCategoryName() {
        return sponsorCategoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Reads the seven fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * field.
     */
    protected SponsorModel(Parcel in) {
        siteUrl = in.readString();
        sponsorId = in.readInt();
        sponsorCategoryName = in.readString();
        description = in.readString();
        logo = in.readString();
        isPublished = in.readInt();
        banner = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteUrl);
        dest.writeInt(sponsorId);
        dest.writeString(sponsorCategoryName);
        dest.writeString(description);
        dest.writeString(logo);
        dest.writeInt(isPublished);
        dest.writeString(banner);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Lets Android recreate a SponsorModel from a Parcel, for example when it arrives in an Intent
     * extra or a Bundle.
     */
    public static final Creator<SponsorModel> CREATOR = new Creator<SponsorModel>() {
        @Override
        public SponsorModel createFromParcel(Parcel in) {
            return new SponsorModel(in);
        }

        @Override
        public SponsorModel[] newArray(int size) {
            return new SponsorModel[size];
        }
    };
}
