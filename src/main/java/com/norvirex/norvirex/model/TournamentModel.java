/*
 * Describes one tournament, which can be built three ways: by Gson from server JSON, by the
 * JSONObject constructor, or from a Parcel when handed between Android components. A Parcel has no
 * keys, so the parcel constructor and writeToParcel must treat the fields in exactly the same
 * order and type. Adding a field means putting it at the same position in both. Only five fields
 * have setters (item type, promotionl, favourite flag, grounds, ball type); the others cannot
 * change once the object is built.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of TournamentModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class TournamentModel implements Parcelable {
    @Expose
    @SerializedName("tournament_id")
    private int tournamentId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("cover_photo")
    private String coverPhoto;
    @Expose
    @SerializedName("from_date")
    private String fromDate;
    @Expose
    @SerializedName("to_date")
    private String toDate;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("promotionl")
    private SponsorPromotion promotionl;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("is_favourite")
    private int isFavourite;
    @Expose
    @SerializedName("is_organizer")
    private boolean isOrganizer;
    @Expose
    @SerializedName("grounds")
    private String grounds;
    @Expose
    @SerializedName("ball_type")
    private String ballType;

    @SerializedName("point_table_video_id")
    private String pointTableVideoId;

    public String getPointTableVideoId() {
        return pointTableVideoId;
    }

    public TournamentModel() {
    }

    /**
     * Reads each key with the org.json opt methods, so a missing key gives 0, false or an empty
     * string instead of throwing. The key names match the SerializedName values, so both parsing
     * paths agree. promotionl is not read here and stays null until setPromotionl is called.
     */
    public TournamentModel(JSONObject json) {
        tournamentId = json.optInt("tournament_id");
        name = json.optString("name");
        cityName = json.optString("city_name");
        logo = json.optString("logo");
        coverPhoto = json.optString("cover_photo");
        fromDate = json.optString("from_date");
        toDate = json.optString("to_date");
        type = json.optInt("type");
        itemType = json.optInt("item_type");
        categoryName = json.optString("category_name");
        isFavourite = json.optInt("is_favourite");
        isOrganizer = json.optBoolean("is_organizer");
        grounds = json.optString("grounds");
        ballType = json.optString("ball_type");
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLogo() {
        return logo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public int getType() {
        return type;
    }

    public int getItemType() {
        return itemType;
    }

    public SponsorPromotion getPromotionl() {
        return promotionl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPromotionl(SponsorPromotion promotionl) {
        this.promotionl = promotionl;
    }

    /**
     * This is an int rather than a boolean; it is read with optInt and carried through the parcel
     * with writeInt and readInt.
     */
    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public boolean isOrganizer() {
        return isOrganizer;
    }

    public String getGrounds() {
        return grounds;
    }

    public void setGrounds(String grounds) {
        this.grounds = grounds;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    /**
     * Reads in the order writeToParcel writes. A read out of order would, for example, put the
     * city name into name and shift every later field.
     */
    protected TournamentModel(Parcel in) {
        tournamentId = in.readInt();
        name = in.readString();
        cityName = in.readString();
        logo = in.readString();
        coverPhoto = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        type = in.readInt();
        itemType = in.readInt();
        // readValue returns whatever writeValue stored, including null, so a missing promotion
        // survives the round trip. The class loader is passed so the stored class can be resolved
        // when unparcelling.
        promotionl = (SponsorPromotion) in.readValue(getClass().getClassLoader());
        categoryName = in.readString();
        isFavourite = in.readInt();
        // The boolean travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        isOrganizer = in.readByte() != 0;
        grounds = in.readString();
        ballType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tournamentId);
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeString(logo);
        dest.writeString(coverPhoto);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeInt(type);
        dest.writeInt(itemType);
        dest.writeValue(promotionl);
        dest.writeString(categoryName);
        dest.writeInt(isFavourite);
        dest.writeByte((byte) (isOrganizer ? 1 : 0));
        dest.writeString(grounds);
        dest.writeString(ballType);
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild the object, so it must keep the
     * name CREATOR; newArray lets the framework allocate typed arrays.
     */
    public static final Creator<TournamentModel> CREATOR = new Creator<TournamentModel>() {
        @Override
        public TournamentModel createFromParcel(Parcel in) {
            return new TournamentModel(in);
        }

        @Override
        public TournamentModel[] newArray(int size) {
            return new TournamentModel[size];
        }
    };
}
