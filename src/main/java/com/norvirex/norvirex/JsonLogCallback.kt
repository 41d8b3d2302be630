/*
 * Handles an API reply by logging the error when one is present and otherwise logging the
 * response's JSON object as a string. Nothing is shown to the user.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger
import app.api.ApiCallback
import org.json.JSONException

class JsonLogCallback : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.log("err $error")
            // Returning here means the response is never read when an error is present.
            return
        }

        try {
            Logger.json(response!!.jsonObject.toString())
        } catch (e: JSONException) {
            // A JSON failure only prints a stack trace.
            e.printStackTrace()
        }
    }
}
