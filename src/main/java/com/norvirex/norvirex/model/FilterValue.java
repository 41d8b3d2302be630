/*
 * Carries a set of filter selections as nineteen plain String fields. Each field has a getter and
 * a setter, with no validation or derived values, so whatever text the server or a caller supplies
 * is kept as is. Gson fills the fields by reflection through their @SerializedName keys. The
 * protected Parcel constructor and writeToParcel copy the same nineteen fields across a Parcel,
 * and they must list them in the identical order. CREATOR is the entry point Android uses to
 * rebuild an instance from a Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of FilterValue, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class FilterValue implements Parcelable {
    @Expose
    @SerializedName("city_ids")
    private String cityIds;
    @Expose
    @SerializedName("ball_types")
    private String ballTypes;
    @Expose
    @SerializedName("status_ids")
    private String statusIds;
    @Expose
    @SerializedName("tournament_categories")
    private String tournamentCategories;
    @Expose
    @SerializedName("match_formats")
    private String matchFormats;
    @Expose
    @SerializedName("tournament_ids")
    private String tournamentIds;
    @Expose
    @SerializedName("other_ids")
    private String otherIds;
    @Expose
    @SerializedName("team_ids")
    private String teamIds;
    @Expose
    @SerializedName("association_ids")
    private String associationIds;
    @Expose
    @SerializedName("years")
    private String years;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("ground_ids")
    private String groundIds;
    @Expose
    @SerializedName("opponent_team_ids")
    private String opponentTeamIds;
    @Expose
    @SerializedName("pitch_type_ids")
    private String pitchTypeIds;
    /**
     * lookingTypeId and lookingTypeName are separate fields, and setting one leaves the other
     * unchanged, so callers must keep the pair consistent themselves.
     */
    @Expose
    @SerializedName("looking_type_id")
    private String lookingTypeId;
    @Expose
    @SerializedName("looking_type_name")
    private String lookingTypeName;
    @Expose
    @SerializedName("prices")
    private String prices;
    @Expose
    @SerializedName("slots")
    private String slots;
    @Expose
    @SerializedName("match_categories")
    private String matchCategories;

    /**
     * Gson calls this no-argument constructor when one exists, so any field whose key is missing
     * from the JSON stays null rather than taking a default.
     */
    public FilterValue() {
    }

    public String getCityIds() {
        return cityIds;
    }

    public String getBallTypes() {
        return ballTypes;
    }

    public String getStatusIds() {
        return statusIds;
    }

    public String getTournamentCategories() {
        return tournamentCategories;
    }

    public String getMatchFormats() {
        return matchFormats;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public void setStatusIds(String statusIds) {
        this.statusIds = statusIds;
    }

    public String getTournamentIds() {
        return tournamentIds;
    }

    public String getOtherIds() {
        return otherIds;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setOtherIds(String otherIds) {
        this.otherIds = otherIds;
    }

    public String getAssociationIds() {
        return associationIds;
    }

    public String getYears() {
        return years;
    }

    public String getOvers() {
        return overs;
    }

    public String getGroundIds() {
        return groundIds;
    }

    public String getOpponentTeamIds() {
        return opponentTeamIds;
    }

    public String getPitchTypeIds() {
        return pitchTypeIds;
    }

    public void setTournamentIds(String tournamentIds) {
        this.tournamentIds = tournamentIds;
    }

    public void setAssociationIds(String associationIds) {
        this.associationIds = associationIds;
    }

    public void setBallTypes(String ballTypes) {
        this.ballTypes = ballTypes;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setMatchFormats(String matchFormats) {
        this.matchFormats = matchFormats;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getLookingTypeId() {
        return lookingTypeId;
    }

    public void setLookingTypeId(String lookingTypeId) {
        this.lookingTypeId = lookingTypeId;
    }

    public String getLookingTypeName() {
        return lookingTypeName;
    }

    public void setLookingTypeName(String lookingTypeName) {
        this.lookingTypeName = lookingTypeName;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getSlots() {
        return slots;
    }

    public void setSlots(String slots) {
        this.slots = slots;
    }

    public String getMatchCategories() {
        return matchCategories;
    }

    public void setMatchCategories(String matchCategories) {
        this.matchCategories = matchCategories;
    }

    /**
     * Reads nineteen strings in exactly the order writeToParcel wrote them. A Parcel stores no
     * field names, so values are matched purely by position. If the first read were dropped, the
     * value written as cityIds would land in ballTypes and every later field would shift by one. A
     * null that was written comes back from readString as null, so unset fields survive the round
     * trip.
     */
    protected FilterValue(Parcel in) {
        cityIds = in.readString();
        ballTypes = in.readString();
        statusIds = in.readString();
        tournamentCategories = in.readString();
        matchFormats = in.readString();
        tournamentIds = in.readString();
        otherIds = in.readString();
        teamIds = in.readString();
        associationIds = in.readString();
        years = in.readString();
        overs = in.readString();
        groundIds = in.readString();
        opponentTeamIds = in.readString();
        pitchTypeIds = in.readString();
        lookingTypeId = in.readString();
        lookingTypeName = in.readString();
        prices = in.readString();
        slots = in.readString();
        matchCategories = in.readString();
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. flags is not
     * consulted because every field is a String with no nested Parcelable content.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityIds);
        dest.writeString(ballTypes);
        dest.writeString(statusIds);
        dest.writeString(tournamentCategories);
        dest.writeString(matchFormats);
        dest.writeString(tournamentIds);
        dest.writeString(otherIds);
        dest.writeString(teamIds);
        dest.writeString(associationIds);
        dest.writeString(years);
        dest.writeString(overs);
        dest.writeString(groundIds);
        dest.writeString(opponentTeamIds);
        dest.writeString(pitchTypeIds);
        dest.writeString(lookingTypeId);
        dest.writeString(lookingTypeName);
        dest.writeString(prices);
        dest.writeString(slots);
        dest.writeString(matchCategories);
    }

    /**
     * Returns 0 because the object holds no file descriptors, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<FilterValue> CREATOR = new Creator<FilterValue>() {
        @Override
        public FilterValue createFromParcel(Parcel in) {
            return new FilterValue(in);
        }

        @Override
        public FilterValue[] newArray(int size) {
            return new FilterValue[size];
        }
    };

    public void setTournamentCategories(String tournamentCategories) {
        this.tournamentCategories = tournamentCategories;
    }

    public void setPitchTypeIds(String pitchTypeIds) {
        this.pitchTypeIds = pitchTypeIds;
    }

    public void setGroundIds(String groundIds) {
        this.groundIds = groundIds;
    }

    public void setOpponentTeamIds(String opponentTeamIds) {
        this.opponentTeamIds = opponentTeamIds;
    }
}
