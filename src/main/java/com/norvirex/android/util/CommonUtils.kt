/*
 * Extension helpers for activities, contexts, doubles, files and dates, built on Utils, the
 * NorviRex singleton's state and ApiCallManager. Every bottom bar helper forwards to
 * Utils.showSnackBar with bottom gravity. They differ only in title, duration, type code and
 * action buttons. Each eligibility check shows a progress indicator, enqueues one API call, hides
 * the indicator and then reports to an OnCallBackResponse. The two country checks can chain into a
 * payment check that reports to the same callback. The rest read app configuration or user flags,
 * match error codes, or derive sizes and ages.
 */
package com.norvirex.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.norvirex.android.flashbar.Flashbar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.orhanobut.logger.Logger

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException

/**
 * Every showBottomSuccessBar variant passes type code 2, every showBottomErrorBar 1 and every
 * showBottomWarningBar 3. Variants without an action or a duration parameter show for 4000 ms with
 * an empty title. The nullable receiver is handed to Utils.showSnackBar as it is.
 */
fun Activity?.showBottomSuccessBar(message: String) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, "", message, 2, true, "", null, "", null)
}

fun Activity?.showBottomErrorBar(message: String) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, "", message, 1, true, "", null, "", null)
}

fun Activity?.showBottomWarningBar(message: String) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, "", message, 3, true, "", null, "", null)
}

fun Activity?.showBottomSuccessBar(title: String, message: String) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, title, message, 2, true, "", null, "", null)
}

fun Activity?.showBottomErrorBar(title: String, message: String) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, title, message, 1, true, "", null, "", null)
}

fun Activity?.showBottomWarningBar(title: String, message: String) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, title, message, 3, true, "", null, "", null)
}

/**
 * Same as the one-argument warning bar, except that the caller picks the display time in
 * milliseconds.
 */
fun Activity?.showBottomWarningBar(message: String, duration: Long) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, duration, "", message, 3, true, "", null, "", null)
}

fun Activity?.showBottomErrorBar(message: String, duration: Long) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, duration, "", message, 1, true, "", null, "", null)
}

/**
 * With a null receiver no string resource can be loaded, so the action label falls back to an
 * empty string. toUpperCase follows the device's default locale.
 */
fun Activity?.showBottomSuccessBar(message: String, positiveListener: Flashbar.OnActionTapListener) {
    // The listener is passed on with an OK action.
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 4000L, "", message, 2, true, this?.getString(R.string.btn_ok)?.toUpperCase() ?: "", positiveListener, "", null)
}

/**
 * Shows only a title, because the message is empty. It also passes duration 0 and the flag false,
 * where the other bars in this file pass true.
 */
fun Activity?.showBottomErrorBar(title:String, positiveButton: String, positiveListener: Flashbar.OnActionTapListener) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 0L, title, "", 1, false, positiveButton, positiveListener, "", null)
}

/**
 * Takes a non-null receiver. Duration 0 and a caller-supplied action label set it apart from the
 * timed warning bars.
 */
fun Activity.showBottomWarningBar(title: String, message: String, positive: String, positiveListener: Flashbar.OnActionTapListener) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 0L, title, message, 3, true, positive, positiveListener, "", null)
}

/**
 * Adds a second, negative action with its own listener; every other helper passes an empty label
 * and a null listener for it.
 */
fun Activity.showBottomWarningBar(title: String, message: String, positive: String, positiveListener: Flashbar.OnActionTapListener, negative: String, negativeListener: Flashbar.OnActionTapListener) {
    Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 0L, title, message, 3, true, positive, positiveListener, negative, negativeListener)
}

@ColorInt
fun Context.resolveColorAttr(@AttrRes colorAttr: Int): Int {
    // Passing true to resolveAttribute makes the theme follow references. For an attribute that
    // points to a color resource, resourceId is set; for a literal color it stays 0.
    val resolvedAttr = resolveThemeAttr(colorAttr)
    // resourceId is used if it's a ColorStateList, and data if it's a color reference or a hex color
    val colorRes = resolvedAttr.resourceId
    return if (colorRes != 0) ContextCompat.getColor(this, colorRes) else resolvedAttr.data
}

/**
 * The boolean result of resolveAttribute is not checked, so an attribute the theme lacks yields a
 * freshly constructed TypedValue.
 */
fun Context.resolveThemeAttr(@AttrRes attrRes: Int): TypedValue {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue
}

fun Double.round(decimals: Int = 2): Double {
    val formatted = "%.${decimals}f".format(Locale.US, this)
    return formatted.toDouble()
}

/**
 * True only when yourAppConfig is non-null and its isHavingLivestream equals 1; a missing config
 * gives false.
 */
fun Context.isLiveStreamingForYourAppEnable(): Boolean {
    return "1".equals("1", ignoreCase = true) && NorviRex.getInstance().yourAppConfig!=null && NorviRex.getInstance().yourAppConfig.isHavingLivestream == 1
}

/**
 * Logs a promote-click event tagged with type, then opens the marketplace screen with a slide
 * transition.
 */
fun Activity.promoteServiceToMarket(id: Int?, type: String, canPostMarketPlace: OnCallBackResponse) {
    // Analytics failures are caught and printed, so the navigation below still runs.
    try {
        AnalyticsTracker.getInstance(this).logEvent("global_promote_click", "categoryName", type)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    startActivity(Intent(this, ActivityWhatsInMarketKt::class.java))
    Utils.activityChangeAnimationSlide(this, true)
}


/**
 * Asks whether the marketplace is enabled for the user's country. The progress indicator is hidden
 * before either outcome is handled.
 */
fun Activity.checkMarketCountryEnable(canPostMarketPlace: OnCallBackResponse, checkPayment: Boolean) {
    val progressHUD = Utils.showProgress(this, true)
    ApiCallManager.enqueue("checkMarketplaceCountryEnable", NorviRex.apiService.checkMarketplaceCountryEnable(Utils.udid(this), NorviRex.getInstance().accessToken2), object : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            Utils.hideProgress(progressHUD)
            // On error, a warning bar shows the server message and the callback receives the
            // error. No payment check runs.
            if (err != null) {
                Logger.d("checkMarketplaceCountryEnable err \$err")
                showBottomWarningBar("", err.message)
                canPostMarketPlace.doOnError(err)
                return
            }

            // A JSONException thrown in this block is only printed, and the callback then gets
            // neither doOnSuccess nor doOnError.
            try {
                Logger.d("checkMarketplaceCountryEnable${response?.jsonObject}")
                // With checkPayment, success is reported only through checkSellerPayment, which
                // shows its own progress and reports to the same callback. The marketPlaceId of -1
                // equals what that method sends for a null id.
                if (checkPayment)
                    checkSellerPayment(NorviRex.getInstance().currentUser?.sellerId, -1, canPostMarketPlace)
                else
                    canPostMarketPlace.doOnSuccess(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    })

}

/**
 * A null sellerId or marketPlaceId is sent as -1. The progress indicator is hidden in both
 * branches before any bar appears or the callback runs.
 */
fun Activity.checkSellerPayment(sellerId: Int?, marketPlaceId: Int?, canPostMarketPlace: OnCallBackResponse) {
    val progressHUD = Utils.showProgress(this, true)
    ApiCallManager.enqueue("checkSellerPayment", NorviRex.apiService.checkSellerPayment(Utils.udid(this), NorviRex.getInstance().accessToken2, (sellerId
            ?: -1), (marketPlaceId ?: -1)), object : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            if (err != null) {
                Utils.hideProgress(progressHUD)
                Logger.d("err $err")
                // Error code 75044 gets a warning-type bar with duration 0, flag false and an OK
                // action that dismisses it. Any other error shows the standard error bar, and in
                // both cases the callback then receives the error.
                if (err.code==75044)
                {
                    Utils.showSnackBar(this@checkSellerPayment, Flashbar.Gravity.BOTTOM, 0L, "", err.message, 3, false, getString(R.string.btn_ok).toUpperCase(), object : Flashbar.OnActionTapListener{
                        override fun onActionTapped(bar: Flashbar) {
                            bar.dismiss()
                        }
                    }, "", null)
                }
                else
                    showBottomErrorBar("", err.message)

                canPostMarketPlace.doOnError(err)
                return
            }

            Utils.hideProgress(progressHUD)
            try {
                Logger.d("checkSellerPayment ${response!!.jsonObject}")
                canPostMarketPlace.doOnSuccess(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    })

}

/**
 * True only when yourAppConfig is non-null and its isProAndInsightsFeature flag is set.
 */
fun Context.checkAllowProFeature(): Boolean {
    return ("1".equals("1", ignoreCase = true) && NorviRex.getInstance().yourAppConfig!=null && NorviRex.getInstance().yourAppConfig.isProAndInsightsFeature) || "1".equals("0", ignoreCase = true)
}

fun Context.checkAllowToDisplayAds(): Boolean {
    return "1".equals("0", ignoreCase = true) && (NorviRex.getInstance().isLoggedOut() || NorviRex.getInstance().getCurrentUser().isPro == 0)
}

fun Context.checkIsBehindPayWallFeatures(): Boolean {
    return "1".equals("0", ignoreCase = true)
}

/**
 * send data to check user is paid or not
 */
fun Activity.checkJobUserPayment(jobUserProfileId:Int?, jobId: Int?, canPostJob: OnCallBackResponse) {
    // Same flow as checkSellerPayment for jobs: null ids go out as -1, and code 75044 gets the
    // warning bar with an OK action that dismisses it.
    val progressHUD = Utils.showProgress(this, true)
    ApiCallManager.enqueue("checkJobUserPayment", NorviRex.apiService.checkJobUserPayment(Utils.udid(this), NorviRex.getInstance().accessToken2, (jobUserProfileId
            ?: -1), (jobId ?: -1)), object : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            if (err != null) {
                Utils.hideProgress(progressHUD)
                Logger.d("err $err")
                if (err.code==75044)
                {
                    Utils.showSnackBar(this@checkJobUserPayment, Flashbar.Gravity.BOTTOM, 0L, "", err.message, 3, false, getString(R.string.btn_ok).toUpperCase(), object : Flashbar.OnActionTapListener{
                        override fun onActionTapped(bar: Flashbar) {
                            bar.dismiss()
                        }
                    }, "", null)
                }
                else
                    showBottomErrorBar("", err.message)

                canPostJob.doOnError(err)
                return
            }

            Utils.hideProgress(progressHUD)
            try {
                Logger.d("checkJobUserPayment ${response!!.jsonObject}")
                canPostJob.doOnSuccess(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    })
}

/**
 * A logged-out user is never pro; otherwise the current user's isPro must equal 1.
 */
fun Context.isProUser(): Boolean {
    return !NorviRex.getInstance().isLoggedOut &&  NorviRex.getInstance().currentUser.isPro == 1
}

/**
 * check whether job posting is enabled for the user's country, then optionally the user's payment
 */
fun Activity.checkJobPostCountryEnable(canPostMarketPlace: OnCallBackResponse, checkPayment: Boolean) {
    // Same flow as checkMarketCountryEnable, but against the job country endpoint.
    val progressHUD = Utils.showProgress(this, true)

    ApiCallManager.enqueue("checkJobCountryEnable", NorviRex.apiService.checkJobCountryEnable(Utils.udid(this), NorviRex.getInstance().accessToken2), object : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            Utils.hideProgress(progressHUD)

            if (err != null) {
                Logger.d("checkJobCountryEnable err \$err")
                showBottomWarningBar("", err.message)
                canPostMarketPlace.doOnError(err)
                return
            }

            try {
                Logger.d("checkJobCountryEnable${response?.jsonObject}")
                // The payment check passes the current user's sellerId as the job user profile id
                // and -1 as the job id, and reports to the same callback.
                if (checkPayment){
                    checkJobUserPayment(NorviRex.getInstance().currentUser?.sellerId, -1, canPostMarketPlace)
                }
                else {
                    canPostMarketPlace.doOnSuccess(response)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    })
}


/**
 * Shows no dialog; it only tests whether the error code is 19054.
 */
fun Activity.isUserDeletedDialog(errorResponse: ErrorResponse):Boolean {
    return errorResponse!!.code == 19054

}

/**
 * A file that does not exist reports 0.0 bytes instead of calling length().
 */
val File.size: Double
    get() {
        if (!this.exists()) return 0.0

        return this.length().toDouble()
    }

/**
 * Each unit divides the one before by 1024: 1,572,864 bytes give 1536.0 KB, and that gives 1.5 MB.
 */
val File.sizeInKb: Double
    get() = this.size / 1024

val File.sizeInMb: Double
    get() = this.sizeInKb / 1024

val File.sizeInGb: Double
    get() = this.sizeInMb / 1024

/**
 * Shows no dialog; it only tests whether the error code is 1910.
 */
fun Activity.isShowAssociationDataLockedDialog(errorResponse: ErrorResponse):Boolean{
    return errorResponse.code== 1910
}

/**
 * Whole years since this date: the gap to now is laid onto the epoch. A date 30.5 years back lands
 * in mid-1939, so 1970 - (1939 + 1) yields 30. Calendar uses the default time zone, which can
 * shift the result near a year boundary.
 */
val Date.age: Int
    get() {
        val c = Calendar.getInstance()
        c.time = Date(this.time - Date().time)
        return 1970 - (c.get(Calendar.YEAR) + 1)
    }
