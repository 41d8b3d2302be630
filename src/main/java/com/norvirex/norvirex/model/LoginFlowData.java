/*
 * Collects the state of a login flow: user id, new-user flag, city, login type, country, mobile,
 * email, PIN-reset flag, OTP value and user name. Gson can fill it, setters let each step add to
 * it, and the Parcelable code copies it through a Parcel. The numeric fields are boxed Integers,
 * so an unset value stays null rather than becoming 0, and the parcel methods keep that null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LoginFlowData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class LoginFlowData implements Parcelable {
    /**
     * An Integer, not an int, so "not yet known" is null and distinct from 0.
     */
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("is_new_user")
    private Integer isNewUser;
    @Expose
    @SerializedName("city_id")
    private Integer cityId;
    @Expose
    @SerializedName("login_type")
    private String loginType;
    @Expose
    @SerializedName("country")
    private Country country;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("pin_forgot")
    private Integer pinForgot;
    @Expose
    @SerializedName("otp_value")
    private String otpValue;
    @Expose
    @SerializedName("user_name")
    private String userName;

    public LoginFlowData() {
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Returns the raw Integer despite the "is" prefix. Unboxing it when it is null throws
     * NullPointerException, so check for null or use equals.
     */
    public Integer isNewUser() {
        return isNewUser;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setIsNewUser(Integer isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getPinForgot() {
        return pinForgot;
    }

    public void setPinForgot(Integer pinForgot) {
        this.pinForgot = pinForgot;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Changing one method without the
     * other shifts every later read.
     */
    protected LoginFlowData(Parcel in) {
        // readValue restores null where null was written, which is why the boxed fields use
        // writeValue and readValue rather than writeInt and readInt.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        isNewUser = (Integer) in.readValue(Integer.class.getClassLoader());
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        loginType = in.readString();
        // Country is read with readParcelable and its own class loader, so it must be written with
        // writeParcelable, as writeToParcel does. A null country reads back as null.
        country = in.readParcelable(Country.class.getClassLoader());
        mobile = in.readString();
        email = in.readString();
        pinForgot = (Integer) in.readValue(Integer.class.getClassLoader());
        otpValue = in.readString();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(isNewUser);
        dest.writeValue(cityId);
        dest.writeString(loginType);
        // The flags are passed on so the nested Country is written with the same flags.
        dest.writeParcelable(country, flags);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeValue(pinForgot);
        dest.writeString(otpValue);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds CREATOR by name, and createFromParcel hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<LoginFlowData> CREATOR = new Creator<LoginFlowData>() {
        @Override
        public LoginFlowData createFromParcel(Parcel in) {
            return new LoginFlowData(in);
        }

        @Override
        public LoginFlowData[] newArray(int size) {
            return new LoginFlowData[size];
        }
    };
}
