/*
 * Holds one player's analysis record for an upcoming match. Gson fills it from the JSON keys given
 * in @SerializedName, and Android passes it between components as a Parcelable. Most statistics
 * are kept as strings, ids and flags as nullable Integers, and highlights as a list of
 * PlayerHighlight. writeToParcel and the Parcel constructor are a matched pair: each field is
 * written and read back at the same position, so the two must always change together. The nested
 * CREATOR is what the framework calls to rebuild single instances and arrays from a Parcel.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UpcomingMatchAnalyseBattersData implements Parcelable {


    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("is_pro")
    private Integer isPro;

    /**
     * Starts at 0, so JSON without last_matches_count leaves 0 rather than null when Gson builds
     * the object through the no-arg constructor; a null read from a Parcel still replaces it.
     */
    @Expose
    @SerializedName("last_matches_count")
    private Integer matchCount = 0;

    @Expose
    @SerializedName("is_verified")
    private Integer isVerified;

    @Expose
    @SerializedName("batter_category")
    private String batterCategory;

    @Expose
    @SerializedName("batter_category_info")
    private String batterCategoryInfo;

    @Expose
    @SerializedName("bowler_category")
    private String bowlerCategory;

    @Expose
    @SerializedName("bowler_category_info")
    private String bowlerCategoryInfo;

    @Expose
    @SerializedName("runs")
    private String runs;

    @Expose
    @SerializedName("avg")
    private String avg;

    @Expose
    @SerializedName("wickets")
    private String wickets;

    @Expose
    @SerializedName("eco")
    private String eco;

    @Expose
    @SerializedName("sr")
    private String sr;

    @Expose
    @SerializedName("not_out")
    private String notOut;

    @Expose
    @SerializedName("most_productive_shot")
    private String mostProductiveShot;

    @Expose
    @SerializedName("week_against")
    private String weekAgainst;

    @Expose
    @SerializedName("sr_against_pace")
    private String srAgainstPace;

    @Expose
    @SerializedName("sr_against_spin")
    private String srAgainstSpin;

    @Expose
    @SerializedName("best_bowling_option")
    private String bestBowlingOption;

    /**
     * The JSON key differs from the field name, and Gson matches only on the key, so the key must
     * stay exactly as the server sends it.
     */
    @Expose
    @SerializedName("most_runs_at_regoin")
    private String mostRunsAtRegion;

    @Expose
    @SerializedName("good_option_for")
    private String goodOptionFor;

    @Expose
    @SerializedName("strong_against")
    private String strongAgainst;

    @Expose
    @SerializedName("most_effective_in")
    private String mostEffectiveIn;

    /**
     * Null after Gson when the key is absent, but never null after unparcelling, because the
     * Parcel constructor always allocates a list.
     */
    @Expose
    @SerializedName("highlights")
    private List<PlayerHighlight> highlights;

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getProfilePhoto() {
        return profilePhoto;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Returns the raw Integer, which is null when the key was absent; unboxing it into an int
     * without a check throws NullPointerException.
     */
    public final Integer isPro() {
        return isPro;
    }

    public final void setPro(Integer pro) {
        isPro = pro;
    }

    /**
     * Can return null after unparcelling even though the field starts at 0, because the Parcel
     * read overwrites it.
     */
    public final Integer getMatchCount() {
        return matchCount;
    }

    public final void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    public final Integer isVerified() {
        return isVerified;
    }

    public final void setVerified(Integer verified) {
        isVerified = verified;
    }

    public final String getBatterCategory() {
        return batterCategory;
    }

    public final void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public final String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public final void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public final String getBowlerCategory() {
        return bowlerCategory;
    }

    public final void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public final String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public final void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }

    public final String getRuns() {
        return runs;
    }

    public final void setRuns(String runs) {
        this.runs = runs;
    }

    public final String getAvg() {
        return avg;
    }

    public final void setAvg(String avg) {
        this.avg = avg;
    }

    public final String getWickets() {
        return wickets;
    }

    public final void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public final String getEco() {
        return eco;
    }

    public final void setEco(String eco) {
        this.eco = eco;
    }

    public final String getSr() {
        return sr;
    }

    public final void setSr(String sr) {
        this.sr = sr;
    }

    public final String getNotOut() {
        return notOut;
    }

    public final void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    public final String getMostProductiveShot() {
        return mostProductiveShot;
    }

    public final void setMostProductiveShot(String mostProductiveShot) {
        this.mostProductiveShot = mostProductiveShot;
    }

    public final String getWeekAgainst() {
        return weekAgainst;
    }

    public final void setWeekAgainst(String weekAgainst) {
        this.weekAgainst = weekAgainst;
    }

    public final String getSrAgainstPace() {
        return srAgainstPace;
    }

    public final void setSrAgainstPace(String srAgainstPace) {
        this.srAgainstPace = srAgainstPace;
    }

    public final String getSrAgainstSpin() {
        return srAgainstSpin;
    }

    public final void setSrAgainstSpin(String srAgainstSpin) {
        this.srAgainstSpin = srAgainstSpin;
    }

    public final String getBestBowlingOption() {
        return bestBowlingOption;
    }

    public final void setBestBowlingOption(String bestBowlingOption) {
        this.bestBowlingOption = bestBowlingOption;
    }

    public final String getMostRunsAtRegion() {
        return mostRunsAtRegion;
    }

    public final void setMostRunsAtRegion(String mostRunsAtRegion) {
        this.mostRunsAtRegion = mostRunsAtRegion;
    }

    public final String getGoodOptionFor() {
        return goodOptionFor;
    }

    public final void setGoodOptionFor(String goodOptionFor) {
        this.goodOptionFor = goodOptionFor;
    }

    public final String getStrongAgainst() {
        return strongAgainst;
    }

    public final void setStrongAgainst(String strongAgainst) {
        this.strongAgainst = strongAgainst;
    }

    public final String getMostEffectiveIn() {
        return mostEffectiveIn;
    }

    public final void setMostEffectiveIn(String mostEffectiveIn) {
        this.mostEffectiveIn = mostEffectiveIn;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public final List<PlayerHighlight> getHighlights() {
        return highlights;
    }

    public final void setHighlights(List<PlayerHighlight> highlights) {
        this.highlights = highlights;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 25 scalar fields with writeValue, then the highlights list. writeValue prefixes
     * each value with a type tag, so null fields survive the round trip. The Parcel constructor
     * reads in exactly this order, so adding, removing or reordering a line here without the same
     * change there shifts every later field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Fails at once if dest is null, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeValue(this.playerId);
        dest.writeValue(this.name);
        dest.writeValue(this.profilePhoto);
        dest.writeValue(this.isPro);
        dest.writeValue(this.matchCount);
        dest.writeValue(this.isVerified);
        dest.writeValue(this.batterCategory);
        dest.writeValue(this.batterCategoryInfo);
        dest.writeValue(this.bowlerCategory);
        dest.writeValue(this.bowlerCategoryInfo);
        dest.writeValue(this.runs);
        dest.writeValue(this.avg);
        dest.writeValue(this.wickets);
        dest.writeValue(this.eco);
        dest.writeValue(this.sr);
        dest.writeValue(this.notOut);
        dest.writeValue(this.mostProductiveShot);
        dest.writeValue(this.weekAgainst);
        dest.writeValue(this.srAgainstPace);
        dest.writeValue(this.srAgainstSpin);
        dest.writeValue(this.bestBowlingOption);
        dest.writeValue(this.mostRunsAtRegion);
        dest.writeValue(this.goodOptionFor);
        dest.writeValue(this.strongAgainst);
        dest.writeValue(this.mostEffectiveIn);
        // writeList stores the size and then writes each PlayerHighlight with writeValue, so
        // PlayerHighlight must be a type Parcel can write, or this throws at runtime.
        dest.writeList(this.highlights);
    }

    public UpcomingMatchAnalyseBattersData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A default only; the read below always overwrites it, with null when null was written.
        this.matchCount = 0;

        // Integer.TYPE is the primitive int class, whose getClassLoader() is null, so readValue
        // falls back to its default loader; that is enough here because Integer and String are
        // decoded from their type tags. The cast lets a written null pass as null but throws
        // ClassCastException if the value at this position has another type.
        this.playerId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.name = (String) parcel.readValue(String.class.getClassLoader());
        this.profilePhoto = (String) parcel.readValue(String.class.getClassLoader());
        this.isPro = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchCount = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isVerified = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.batterCategory = (String) parcel.readValue(String.class.getClassLoader());
        this.batterCategoryInfo = (String) parcel.readValue(String.class.getClassLoader());
        this.bowlerCategory = (String) parcel.readValue(String.class.getClassLoader());
        this.bowlerCategoryInfo = (String) parcel.readValue(String.class.getClassLoader());
        this.runs = (String) parcel.readValue(String.class.getClassLoader());
        this.avg = (String) parcel.readValue(String.class.getClassLoader());
        this.wickets = (String) parcel.readValue(String.class.getClassLoader());
        this.eco = (String) parcel.readValue(String.class.getClassLoader());
        this.sr = (String) parcel.readValue(String.class.getClassLoader());
        this.notOut = (String) parcel.readValue(String.class.getClassLoader());
        this.mostProductiveShot = (String) parcel.readValue(String.class.getClassLoader());
        this.weekAgainst = (String) parcel.readValue(String.class.getClassLoader());
        this.srAgainstPace = (String) parcel.readValue(String.class.getClassLoader());
        this.srAgainstSpin = (String) parcel.readValue(String.class.getClassLoader());
        this.bestBowlingOption = (String) parcel.readValue(String.class.getClassLoader());
        this.mostRunsAtRegion = (String) parcel.readValue(String.class.getClassLoader());
        this.goodOptionFor = (String) parcel.readValue(String.class.getClassLoader());
        this.strongAgainst = (String) parcel.readValue(String.class.getClassLoader());
        this.mostEffectiveIn = (String) parcel.readValue(String.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is needed first. A null list
        // written by writeList comes back empty rather than null.
        this.highlights = new ArrayList<>();
        // The PlayerHighlight class loader lets each element's class be resolved while reading.
        parcel.readList(this.highlights, PlayerHighlight.class.getClassLoader());
    }

    /**
     * Used by Gson and app code; it gives matchCount the same 0 default as the field initializer.
     */
    public UpcomingMatchAnalyseBattersData() {
        this.matchCount = 0;
    }

    /**
     * Android looks up the public static field named CREATOR when unparcelling this type. The
     * nested class shares that name, which Java allows because field names and type names are kept
     * apart.
     */
    public static final class CREATOR implements Creator<UpcomingMatchAnalyseBattersData> {
        private CREATOR() {
        }

        /**
         * This overload takes a DefaultConstructorMarker that is ignored. It exists only so the static
         * field below can reach the private constructor.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public UpcomingMatchAnalyseBattersData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads fields in the order writeToParcel
            // wrote them.
            return new UpcomingMatchAnalyseBattersData(parcel);
        }

        /**
         * Returns an array of the given size filled with nulls, which the Parcel machinery uses
         * for typed arrays.
         */
        public UpcomingMatchAnalyseBattersData[] newArray(int size) {
            return new UpcomingMatchAnalyseBattersData[size];
        }
    }

    /**
     * The single creator instance, built through the marker overload because the no-arg
     * constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);

}
