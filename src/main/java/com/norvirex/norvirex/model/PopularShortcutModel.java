package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PopularShortcutModel, filled by Gson from the server JSON (snake_case keys).
 */
public class PopularShortcutModel {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("action")
    private String action;

    public PopularShortcutModel() {
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    /** ChipCloud labels each chip with its item's toString(): the shortcut's name. */
    @Override
    public String toString() {
        return name;
    }
}
