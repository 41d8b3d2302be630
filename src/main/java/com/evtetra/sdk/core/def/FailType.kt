/*
 * Lists failure kinds; an expired one-time password is the only one defined.
 */
package com.evtetra.sdk.core.def

internal enum class FailType {
    OTP_EXPIRE
}
