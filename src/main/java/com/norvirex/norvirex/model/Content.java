package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of Content, filled by Gson from the server JSON (snake_case keys).
 */
public class Content {
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("button_text")
    public String buttonText;

    public Content() {
    }
}
