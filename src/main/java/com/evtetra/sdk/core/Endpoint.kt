package com.evtetra.sdk.core

/**
 * The verification server's endpoints; getPath() is appended to the base URL (withBaseUrl).
 * Paths follow the endpoint names.
 */
enum class Endpoint(private val path: String) {
    INIT("init"),
    START("start"),
    CHECK_VALIDATION("check-validation"),
    RESULT("result"),
    COUNTRY("country"),
    SEND_OTP("send-otp"),
    CHECK_OTP("check-otp"),
    SEND_CALL("send-call"),
    CHECK_CALL("check-call"),
    EXPIRED_OTP("expired-otp");

    fun getPath(): String = path
}
