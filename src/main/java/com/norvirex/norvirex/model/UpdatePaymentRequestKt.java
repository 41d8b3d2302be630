package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of UpdatePaymentRequestKt, filled by Gson from the server JSON (snake_case keys).
 */
public class UpdatePaymentRequestKt {
    @Expose
    @SerializedName("gift_pro")
    private String giftPro;
    @Expose
    @SerializedName("to_user_id")
    private int toUserId;

    public UpdatePaymentRequestKt() {
    }

    public String getGiftPro() {
        return giftPro;
    }

    public void setGiftPro(String giftPro) {
        this.giftPro = giftPro;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
