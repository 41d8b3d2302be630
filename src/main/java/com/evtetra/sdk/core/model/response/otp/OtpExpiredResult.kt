/*
 * Subclass of BaseResult that adds no fields or behaviour of its own.
 */
package com.evtetra.sdk.core.model.response.otp

import com.evtetra.sdk.core.network.BaseResult

internal class OtpExpiredResult : BaseResult()
