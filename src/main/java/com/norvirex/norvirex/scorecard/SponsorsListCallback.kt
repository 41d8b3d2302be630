/*
 * Handles the sponsors list request by logging any error; a successful response is received but
 * not read.
 */
package com.norvirex.norvirex.scorecard

import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger

class SponsorsListCallback : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.log("getSponsorsList err " + error)

        }
    }
}
