/*
 * Binds StartResult as the payload type of the generic BaseResponse envelope.
 */
package com.evtetra.sdk.core.model.response.start

import com.evtetra.sdk.core.model.response.BaseResponse

class StartResponse : BaseResponse<StartResult>()
