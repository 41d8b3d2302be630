/*
 * Lists the validation methods. Each constant's SerializedName equals its methodName, so Gson
 * reads and writes the same string the code exposes; FLASH_CALL appears as "call".
 */
package com.evtetra.sdk.core.def

import com.google.gson.annotations.SerializedName

enum class ValidationMethod(val methodName: String) {
    @SerializedName("whatsapp")
    WHATSAPP("whatsapp"),

    @SerializedName("telegram")
    TELEGRAM("telegram"),

    @SerializedName("viber")
    VIBER("viber"),

    @SerializedName("otp")
    OTP("otp"),

    @SerializedName("call")
    FLASH_CALL("call"),

    @SerializedName("inbound")
    INBOUND("inbound")
}
