/*
 * Response wrapper that binds BaseResponse to a CountryResult payload.
 */
package com.evtetra.sdk.core.model.response.country

import androidx.annotation.Keep
import com.evtetra.sdk.core.model.response.BaseResponse

@Keep
class CountryResponse : BaseResponse<CountryResult>()
