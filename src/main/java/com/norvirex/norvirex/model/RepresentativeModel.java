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
    private ArrayList<Object> officialsData;

    public RepresentativeModel() {
    }

    public ArrayList<Object> getOfficialsData() {
        return officialsData;
    }

    public void setOfficialsData(ArrayList<Object> officialsData) {
        this.officialsData = officialsData;
    }
}
