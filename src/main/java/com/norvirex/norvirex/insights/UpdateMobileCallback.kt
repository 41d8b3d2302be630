/*
 * Handles the response to a profile update that changes the user's mobile number. On success it
 * sets the number captured at construction on the given User. It then saves that user as the
 * current one and writes its row to the local user table. An error response is only logged.
 */
package com.norvirex.norvirex.insights

import app.api.ApiCallback
import app.database.UserMasterTable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import logging.Logger
import org.json.JSONException

class UpdateMobileCallback(
    private val user: User,
    private val activity: MakePaymentAlternatePaymentActivityKt
) : ApiCallback() {

    private val sentMobile = activity.binding.edtMobile.text.toString()

    override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
        if (error != null) {
            Logger.log("err $error")
            return
        }

        // The body is only logged, so a null body still lets the user be saved.
        val jObject = body?.jsonObject

        Logger.log("JSON $jObject")

        try {
            with(activity.binding) {
                // The number is read from the input field when the call is made, so edits made
                // while the call was pending are not saved.
                user.mobile = sentMobile
            }
            // Same order as the email update: the current user first, then the table row, both
            // from the same User.
            NorviRex.getInstance().saveCurrentUser(user.toJson())

            NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, arrayOf(user.getContentValue()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
