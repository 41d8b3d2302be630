package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of RepresentativeModel, filled by Gson from the server JSON (snake_case keys).
 */
public class RepresentativeModel {
    @Expose
    @SerializedName("officials_data")
    private ArrayList<OfficialsData> officialsData;

    public RepresentativeModel() {
    }

    public ArrayList<OfficialsData> getOfficialsData() {
        return officialsData;
    }

    public void setOfficialsData(ArrayList<OfficialsData> officialsData) {
        this.officialsData = officialsData;
    }

    /**
     * One group of officials: its title and the representatives under it.
     */
    public static class OfficialsData {
        @Expose
        @SerializedName("key")
        private String key;
        @Expose
        @SerializedName("values")
        private ArrayList<RepresentativeListModel> values;

        public String getKey() {
            return key;
        }

        public ArrayList<RepresentativeListModel> getValues() {
            return values;
        }
    }
}
