/*
 * Carries one contact entry (name, role, phone numbers, email and a config id) that Gson fills
 * from JSON by the serialized keys and that Android can pass between components as a Parcelable.
 * The no-argument constructor gives every field an empty string or zero, so keys absent from the
 * JSON keep those values. writeToParcel and the Parcel constructor walk the seven fields in the
 * same order, id first, and CREATOR rebuilds instances by delegating to that constructor.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class YourAppContactUsData implements Parcelable {
    /**
     * The Parcelable contract requires this static factory under exactly this name; the static
     * block below assigns it once.
     */
    public static final YourAppContactUsData .CREATOR CREATOR;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("whatsapp_mobile")
    private String whatsappMobile;

    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A boxed Integer, so a JSON null or a null read back from a Parcel can be stored here without
     * an unboxing failure.
     */
    @Expose
    @SerializedName("your_app_contact_us_config_id")
    private Integer yourAppContactUsConfigId;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getWhatsappMobile() {
        return this.whatsappMobile;
    }

    public final Integer getYourAppContactUsConfigId() {
        return this.yourAppContactUsConfigId;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final void setWhatsappMobile(String whatsappMobile) {
        this.whatsappMobile = whatsappMobile;
    }

    public final void setYourAppContactUsConfigId(Integer yourAppContactUsConfigId) {
        this.yourAppContactUsConfigId = yourAppContactUsConfigId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public YourAppContactUsData(Parcel parcel) {
        // Kotlin's runtime throws here, naming "in", if the Parcel is null, before any field is
        // touched.
        Intrinsics.checkNotNullParameter(parcel, "in");
        // These defaults are overwritten by the reads below; readValue returns null where null was
        // written, so a round-tripped null stays null.
        this.yourAppContactUsConfigId = 0;
        this.name = "";
        this.role = "";
        this.countryCode = "";
        this.mobile = "";
        this.whatsappMobile = "";
        this.email = "";
        // Reads follow the write order: id, name, role, countryCode, mobile, whatsappMobile,
        // email. Moving one read out of step would cast a String into the Integer slot and throw.
        // The primitive int class has a null class loader, so readValue falls back to its default,
        // which is enough for Integer and String.
        this.yourAppContactUsConfigId = (Integer)parcel.readValue(Integer.TYPE.getClassLoader());
        this.name = (String)parcel.readValue(String.class.getClassLoader());
        this.role = (String)parcel.readValue(String.class.getClassLoader());
        this.countryCode = (String)parcel.readValue(String.class.getClassLoader());
        this.mobile = (String)parcel.readValue(String.class.getClassLoader());
        this.whatsappMobile = (String)parcel.readValue(String.class.getClassLoader());
        this.email = (String)parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each entry with its type, including null, which is what lets readValue
        // rebuild it; the flags argument is unused.
        Intrinsics.checkNotNullParameter(parcel,  "dest");
        parcel.writeValue(this.yourAppContactUsConfigId);
        parcel.writeValue(this.name);
        parcel.writeValue(this.role);
        parcel.writeValue(this.countryCode);
        parcel.writeValue(this.mobile);
        parcel.writeValue(this.whatsappMobile);
        parcel.writeValue(this.email);
    }

    static {
        CREATOR = new YourAppContactUsData.CREATOR((DefaultConstructorMarker)null);
    }

    public YourAppContactUsData() {
        // Gson builds instances through this constructor, so a key missing from the JSON leaves 0
        // or an empty string here.
        this.yourAppContactUsConfigId = 0;
        this.name = "";
        this.role = "";
        this.countryCode = "";
        this.mobile = "";
        this.whatsappMobile = "";
        this.email = "";
    }

    public static final class CREATOR implements Creator<YourAppContactUsData> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public YourAppContactUsData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,  "parcel");
            return new YourAppContactUsData(parcel);
        }

        @Override
        public YourAppContactUsData[] newArray(int size) {
            // The array starts filled with nulls for the caller to populate.
            return new YourAppContactUsData[size];
        }
    }
}
