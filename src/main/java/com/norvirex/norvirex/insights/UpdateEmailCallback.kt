/*
 * Handles the response to a profile update that changes the user's email. On success it writes the
 * captured email into the given User, saves that user as the current one and inserts its row into
 * the local user table. On error it only logs, and the user and stored data stay untouched.
 */
package com.norvirex.norvirex.insights

import app.api.ApiCallback
import app.database.UserMasterTable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class UpdateEmailCallback(
    private val user: User,
    private val activity: MakePaymentAlternatePaymentActivityKt
) : ApiCallback() {

    private val sentEmail: String = activity.binding.edtEmail.text.toString()

    override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
        if (error != null) {
            Logger.log("updateUserProfileV2 err $error")
            return
        }

        // A successful response is required to hold a JsonObject in data. None of its fields are
        // read, and only the User held here is saved.
        val jObject = body!!.data as JsonObject

        Logger.log("JupdateUserProfileV2 SON $jObject")

        try {
            val response = JSONObject(jObject.toString())

            with(activity.binding) {
                // The email is the input field value captured when this callback was created
                // for the request.
                user.email = sentEmail
            }

            // The current user is saved first, and then its row goes to the local table; both come
            // from the same updated User.
            NorviRex.getInstance().saveCurrentUser(user.toJson())

            NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, arrayOf(user.getContentValue()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
