/*
 * Holds one representative with name, city, designation, service id and photo; RepresentativeModel
 * groups these in the values list of each OfficialsData. There are no setters, so the fields
 * change only through Gson or the Parcel constructor, which reads them in the order writeToParcel
 * writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of RepresentativeListModel, filled by Gson from the server JSON (snake_case keys).
 */
public class RepresentativeListModel implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("service_id")
    private int serviceId;
    @Expose
    @SerializedName("photo")
    private String photo;

    public RepresentativeListModel() {
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDesignation() {
        return designation;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * The order here has to match writeToParcel: name, cityName, designation, serviceId, photo; a
     * change on one side only makes later reads return the wrong fields.
     */
    protected RepresentativeListModel(Parcel in) {
        name = in.readString();
        cityName = in.readString();
        designation = in.readString();
        serviceId = in.readInt();
        photo = in.readString();
    }

    public static final Creator<RepresentativeListModel> CREATOR = new Creator<RepresentativeListModel>() {
        @Override
        public RepresentativeListModel createFromParcel(Parcel in) {
            return new RepresentativeListModel(in);
        }

        @Override
        public RepresentativeListModel[] newArray(int size) {
            return new RepresentativeListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive writeString and readString, while serviceId, an int, is 0 when the JSON
     * lacked it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeString(designation);
        dest.writeInt(serviceId);
        dest.writeString(photo);
    }
}
