package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LoginFlowData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class LoginFlowData implements Parcelable {
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("is_new_user")
    private int isNewUser;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    @Expose
    @SerializedName("login_type")
    private String loginType;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("pin_forgot")
    private String pinForgot;
    @Expose
    @SerializedName("otp_value")
    private int otpValue;
    @Expose
    @SerializedName("user_name")
    private String userName;

    public LoginFlowData() {
    }

    public int getUserId() {
        return userId;
    }

    public int isNewUser() {
        return isNewUser;
    }

    public int getCityId() {
        return cityId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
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

    public String getPinForgot() {
        return pinForgot;
    }

    public void setPinForgot(String pinForgot) {
        this.pinForgot = pinForgot;
    }

    public int getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(int otpValue) {
        this.otpValue = otpValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    protected LoginFlowData(Parcel in) {
        userId = in.readInt();
        isNewUser = in.readInt();
        cityId = in.readInt();
        loginType = in.readString();
        country = in.readString();
        mobile = in.readString();
        email = in.readString();
        pinForgot = in.readString();
        otpValue = in.readInt();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeInt(isNewUser);
        dest.writeInt(cityId);
        dest.writeString(loginType);
        dest.writeString(country);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(pinForgot);
        dest.writeInt(otpValue);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
