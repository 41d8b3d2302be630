package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import logging.Logger
import utils.AppUtils

/**
 * Loads promo offers; on error the offers section is hidden rather than left showing stale
 * content.
 */
class ProActiveOffersCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt
) : ApiCallback() {

    override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err $error")
            activity.getBinding().offersLayout.visibility = View.GONE
            activity.getBinding().offersRecycler.visibility = View.GONE
            return
        }
        val jArray: JSONArray? = body?.jsonArray

        Logger.log("getProActiveOffers $jArray")

        try {
            // A null array leaves the existing offers and payment UI untouched.
            if (jArray != null) {
                // Gson parses the raw array text, so a malformed entry throws a Gson exception,
                // not the JSONException caught below.
                val promoCodeList: ArrayList<PromoCodeModel> = Gson().fromJson(
                    jArray.toString(),
                    object : TypeToken<ArrayList<PromoCodeModel?>?>() {}.type
                )
                setPromoCodes(activity, promoCodeList)
                // The payment UI is reset after the promo list is replaced, so it reflects the new
                // offers.
                resetPaymentUi(activity)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
