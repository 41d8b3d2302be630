package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import logging.Logger
import org.json.JSONException
import utils.AppUtils

/**
 * Loads the active promo offers; on error it hides the offer views and leaves the existing
 * promoCodes unchanged.
 */
class ProActiveOffersCallback(
        private val dialog: Dialog,
        private val activity: MakePaymentGooglePlayActivityKt
    ) :
    ApiCallback() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (errorResponse != null) {
            Logger.log("err $errorResponse")
            activity.binding.apply {
                activeOfferText.visibility = View.GONE
                activeOffersRecycler.visibility = View.GONE
            }

            return
        }

        // Reads jsonArray rather than data; a null array leaves promoCodes and the offer views
        // unchanged.
        val tempArray = response?.jsonArray
        Logger.log("getProActiveOffers $tempArray")

        if (tempArray != null) {
            try {
                val gson = Gson()
                val promoCodeListType = PromoCodeListTypeToken().type
                // The type token is what lets Gson produce PromoCodeModel elements rather than
                // generic maps.
                activity.promoCodes = gson.fromJson(tempArray.toString(), promoCodeListType) as ArrayList<PromoCodeModel>

                // Refreshing only after the assignment makes the offer views use the new list.
                activity.refreshPromoOffers()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
