/*
 * Pairs a price with a number of months, read and written by Gson under the keys price and months;
 * both are whole numbers and stay 0 when a key is absent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AcademyFeesModel, filled by Gson from the server JSON (snake_case keys).
 */
public class AcademyFeesModel {
    @Expose
    @SerializedName("price")
    private int price;
    @Expose
    @SerializedName("months")
    private int months;

    public AcademyFeesModel() {
    }

    public AcademyFeesModel(int price, int months) {
        this.price = price;
        this.months = months;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getPrice() {
        return price;
    }

    public int getMonths() {
        return months;
    }
}
