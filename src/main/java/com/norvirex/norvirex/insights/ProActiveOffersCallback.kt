/*
 * Handles the active promo offers response for either of two payment screens. The primary
 * constructor targets the alternate payment screen and the secondary one targets the Google Play
 * screen. onApiResponse sends control to the Google Play branch when that screen was given, and
 * otherwise to the alternate-screen path. Both paths dismiss the dialog and hide the offer views
 * on error. On success they parse the JSON array into PromoCodeModel objects, store it as the
 * activity's promoCodes and ask the screen to refresh its offer list.
 */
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

class ProActiveOffersCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt?
) : ApiCallback() {

    /** The Google Play payment screen, when the offers are loaded for it instead. */
    private var googlePlayActivity: MakePaymentGooglePlayActivityKt? = null

    /**
     * Passes null for the alternate activity, so only googlePlayActivity is set on instances built
     * this way.
     */
    constructor(dialog: Dialog, activity: MakePaymentGooglePlayActivityKt) : this(dialog, null) {
        googlePlayActivity = activity
    }

    override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
        // Copied into a local so the null check smart-casts it for the call below.
        val googlePlayActivity = googlePlayActivity
        if (googlePlayActivity != null) {
            onGooglePlayResponse(googlePlayActivity, error, body)
            return
        }
        // Reached only through the primary constructor, which must then have been given a non-null
        // activity.
        val activity = activity!!
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err $error")
            // On error the offer title and list are hidden, and promoCodes is left unchanged.
            activity.binding.tvActiveOffer.visibility = View.GONE
            activity.binding.recyclerViewActiveOffers.visibility = View.GONE
            return
        }
        val jArray: JSONArray? = body?.jsonArray

        Logger.log("getProActiveOffers $jArray")

        try {
            // A null array leaves promoCodes and the displayed list as they were.
            if (jArray != null) {
                val promoCodeList: ArrayList<PromoCodeModel> = Gson().fromJson(
                    jArray.toString(),
                    object : TypeToken<ArrayList<PromoCodeModel?>?>() {}.type
                )
                activity.promoCodes = promoCodeList
                activity.updateOffersList()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the active promo offers for the Google Play screen; on error it hides the offer views
     * and leaves the existing promoCodes unchanged.
     */
    private fun onGooglePlayResponse(
        activity: MakePaymentGooglePlayActivityKt,
        errorResponse: ErrorResponse?,
        response: BaseResponse?
    ) {
        AppUtils.dismissDialog(dialog)
        if (errorResponse != null) {
            Logger.log("err $errorResponse")
            activity.binding.apply {
                tvActiveOffer.visibility = View.GONE
                recyclerViewActiveOffers.visibility = View.GONE
            }

            return
        }

        val tempArray = response?.jsonArray
        Logger.log("getProActiveOffers $tempArray")

        // Same rule as the alternate screen: with no array, nothing is stored or refreshed.
        if (tempArray != null) {
            try {
                val gson = Gson()
                val promoCodeListType = object : TypeToken<ArrayList<PromoCodeModel>>() {}.type
                activity.promoCodes = gson.fromJson(tempArray.toString(), promoCodeListType) as ArrayList<PromoCodeModel>

                activity.refreshPromoOffers()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
