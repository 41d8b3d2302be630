/*
 * Holds the side menu payload that Gson fills from the "pro_config" and "menu_data" keys, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the two fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class SideMenuModel implements Parcelable {


    @Expose
    @SerializedName("pro_config")
    private ProConfig proConfig;

    @Expose
    @SerializedName("menu_data")
    private ArrayList<SideMenuOptions> menuData;


    public ProConfig getProConfig() {
        return proConfig;
    }

    public void setProConfig(ProConfig proConfig) {
        this.proConfig = proConfig;
    }

    public ArrayList<SideMenuOptions> getMenuData() {
        return menuData;
    }

    public void setMenuData(ArrayList<SideMenuOptions> menuData) {
        this.menuData = menuData;
    }

    public SideMenuModel() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. The list is created before
     * readList fills it, so menuData is never null after unparcelling: a null list written by
     * writeList comes back empty.
     */
    public SideMenuModel(Parcel in) {
        proConfig = (ProConfig) in.readValue(ProConfig.class.getClassLoader());

        menuData = new ArrayList<>();
        in.readList(menuData, SideMenuOptions.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(proConfig);
        // writeList writes each entry with its type tag, so each SideMenuOptions is rebuilt
        // through its own CREATOR.
        dest.writeList(menuData);
    }

    public static final Parcelable.Creator<SideMenuModel> CREATOR = new Parcelable.Creator<SideMenuModel>() {
        @Override
        public SideMenuModel createFromParcel(Parcel in) {
            return new SideMenuModel(in);
        }

        @Override
        public SideMenuModel[] newArray(int size) {
            return new SideMenuModel[size];
        }
    };
}
