/*
 * Turns the player profile API response into the profile screen's state and views. On error it
 * closes the dialog and shows the message. On success it parses my_profile_data.data into a new
 * PlayerData on the activity, then fills in the header, email banner, progress, pro membership
 * card, device list, scan tag, connections and stories, and finally hides several sections. The
 * my_pro_membership object is stored on the activity before loadPricingPlans and showPrices are
 * called, and the companion's cancel popup reads it later. Any exception during binding is caught
 * and printed, and the dialog is still dismissed and the toolbar set up afterwards.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.api.ApiCallback
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PlayerData
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger.log
import org.json.JSONObject

/**
 * The dialog is the one shown while the request runs. The activity receives both parsed state
 * (playerData, profileProgress, pricingPlanResponse, devices, adapter) and every view update.
 */
class PlayerProfileCallback(private val dialog: Dialog, private val activity: UserProfileActivityKt) :
    ApiCallback() {
    /**
     * Both paths dismiss the dialog: the error path does it immediately, and the success path does
     * it after the try block, even when binding throws.
     */
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            AppUtils.dismissDialog(dialog)
            log("err $err")
            ToastUtils.showMessage(activity, err.message)
        } else {
            val responseData = response!!.data as JsonObject
            try {
                // Re-parsing the Gson tree through its string form yields an org.json object,
                // whose opt getters return defaults such as 0 or an empty string for absent keys
                // instead of throwing.
                val jsonObject = JSONObject(responseData.toString())
                log("getPlayerProfileApi $jsonObject")
                // optJSONObject returns null for a missing key, and the next dereference then
                // throws. The catch below handles that, so none of the views after that point are
                // bound for such a response.
                val myProfileData = jsonObject.optJSONObject("my_profile_data")
                val data = myProfileData.optJSONObject("data")
                // A new PlayerData replaces any earlier one, so fields from a previous response
                // never carry over. Note that countryId is filled from the country_code key.
                activity.playerData = PlayerData()
                activity.playerData?.playerId = data.optString("player_id")
                activity.playerData?.name = data.optString("name")
                activity.playerData?.dob = data.optString("dob")
                activity.playerData?.profilePhoto = data.optString("profile_photo")
                activity.playerData?.playerSkill = data.optString("player_skill")
                activity.playerData?.cityName = data.optString("city_name")
                activity.playerData?.battingHand = data.optString("batting_hand")
                activity.playerData?.playingRole = data.optString("playing_role")
                activity.playerData?.bowlingTypeCode = data.optString("bowling_type_code")
                activity.playerData?.bowlingStyle = data.optString("bowling_style")
                activity.playerData?.countryId = data.optString("country_code")
                // Numeric fields fall back to 0 when the key is missing or its value cannot be
                // read as a number.
                activity.playerData?.playingRoleId = data.optInt("playing_role_id")
                activity.playerData?.bowlingTypeId = data.optInt("bowling_type_id")
                activity.playerData?.age = data.optString("age")
                activity.playerData?.gender = data.optInt("gender")
                activity.playerData?.isPrimaryLogin = data.optInt("is_primary_login")
                val binding = activity.binding
                activity.title = activity.playerData!!.name
                // A blank email shows a dash; otherwise the address is shown as received.
                binding.tvEmail.text =
                    if (AppUtils.isEmptyString(data.optString("email"))) "-" else data.optString("email")

                // Only is_email_verified equal to 0 shows the banner, in "add" mode when there is
                // no address and "verify" mode otherwise. Any other value, including a value left
                // over from a missing key, hides the banner.
                if (data.optInt("is_email_verified") == 0) {
                    activity.hasVerifyEmailBanner(if (data.optString("email").isNullOrEmpty()) "add" else "verify")
                } else {
                    binding.lnrVerifyEmail.visibility = View.GONE
                }
                // Only a progress value of exactly 100 hides the bar. Any other value, including 0
                // from a missing key, goes through updateProgressBar.
                activity.profileProgress = data.optInt("progress")
                // Read here and used later, where a trial pro user is routed to the become-pro
                // card even when the current user is marked pro.
                val isTrialPro = myProfileData.optInt("is_trial_pro")
                // A lock value of 1 hides both profile-editing entry points; any other value shows
                // them again, so a later response can unlock them.
                if (myProfileData.optInt("is_profile_lock") == 1) {
                    binding.tvEditProfile.visibility = View.GONE
                    binding.tvCompletedProfile.visibility = View.GONE
                } else {
                    binding.tvEditProfile.visibility = View.VISIBLE
                    binding.tvCompletedProfile.visibility = View.VISIBLE
                }
                if (activity.profileProgress == 100) {
                    binding.layProgress.visibility = View.GONE
                } else {
                    activity.updateProgressBar()
                }
                // Missing counts display as 0 rather than leaving earlier text in place.
                binding.tvFollowersCount.text = data.optInt("follower_count").toString()
                binding.tvProfileViews.text = data.optInt("total_views").toString()
                binding.tvPlayerName.text = activity.playerData!!.name
                binding.tvLocation.text = activity.playerData!!.cityName
                // created_date must match the pattern without zone or fractional seconds to be
                // reformatted into day, short month name and year.
                binding.tvSinceDate.text =
                    "Since " + AppUtils.formatDate(
                        data.optString("created_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MMM-yyyy"
                    )
                activity.applyTitleFont(activity.playerData!!.name)
                // An empty photo path uses the bundled placeholder and skips the image load
                // entirely.
                if (AppUtils.isEmptyString(activity.playerData!!.profilePhoto)) {
                    binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    AppUtils.loadImage(
                        activity,
                        activity.playerData!!.profilePhoto,
                        binding.imgPlayer,
                        false,
                        false, -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
                // The pro tag follows is_pro from this profile data, while the membership section
                // further down follows the current user's isPro together with is_trial_pro.
                if (data.optInt("is_pro") == 1) {
                    binding.ivProTag.visibility = View.VISIBLE
                } else {
                    binding.ivProTag.visibility = View.GONE
                }
                // When the tag is empty, its text is also cleared, so a hidden view keeps no value
                // from an earlier response.
                if (!AppUtils.isEmptyString(data.optString("association_tag"))) {
                    binding.tvAssociationTag.visibility = View.VISIBLE
                    binding.tvAssociationTag.text = data.optString("association_tag")
                } else {
                    binding.tvAssociationTag.visibility = View.GONE
                    binding.tvAssociationTag.text = ""
                }
                // The analytics event and user data sync run only for a session that is not logged
                // out and has a current user.
                if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser != null) {
                    AnalyticsTracker.getInstance(activity).logEvent("Users_Viewing_Own_Profile")
                    activity.updateUserData(activity.playerData, data)
                    activity.bindUserData()
                }
                val myCricketProfile = jsonObject.optJSONObject(
                    "my_cricket_profile"
                )
                binding.tvMyCricketProfileDesc.text =
                    myCricketProfile.optString("description")
                binding.btnGotoMyCricketProfile.text =
                    myCricketProfile.optString("footer_button_1_text")


                // Stored on the activity before loadPricingPlans and showPrices are called.
                // showCancelPopup also reads its cancel_popup entry when the cancel button is
                // tapped.
                activity.pricingPlanResponse = jsonObject.optJSONObject("my_pro_membership")
                activity.loadPricingPlans()
                // If my_pro_membership is absent, these ?. calls pass null text instead of
                // throwing.
                binding.tvGoProCardTitle.text = activity.pricingPlanResponse?.optString("title")
                binding.tvProLandingCardTitle.text = activity.pricingPlanResponse?.optString("title")
                activity.showPrices()
                binding.tvProCardDescription.text = activity.pricingPlanResponse?.optString("description")
                // The same description appears as plain text on the pro card and as rendered HTML
                // on the landing section. A null response becomes an empty string before parsing.
                binding.tvProDesc.text =
                    Html.fromHtml(activity.pricingPlanResponse?.optString("description") ?: "")
                // Color.parseColor expects a form such as #RRGGBB. An unparseable value throws
                // IllegalArgumentException, and the catch then stops all binding after this point.
                if (AppUtils.isNotEmptyString(data.optString("pro_screen_color"))) {
                    binding.lnrProLanding.setBackgroundColor(
                        Color.parseColor(
                            data.optString(
                                "pro_screen_color"
                            )
                        )
                    )
                    binding.rltGoPro.setBackgroundColor(
                        Color.parseColor(
                            data.optString(
                                "pro_screen_color"
                            )
                        )
                    )
                }
                // Lowercasing makes the match case-insensitive, so "Monthly" and "MONTHLY" both
                // choose the dark-text styling. Every other value, including an empty one, chooses
                // white text with the orange button.
                val planType =
                    data.optString("pro_plan_type").lowercase()
                if (planType == "monthly") {
                    binding.lnrProLine.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red_link
                        )
                    )
                    binding.btnProLanding.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.btnProLanding.setBackgroundResource(R.drawable.ripple_btn_dark_corner)
                    binding.tvProCardUpgrade.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dark_bold_text
                        )
                    )
                    binding.tvProCardUpgrade.setBackgroundResource(R.drawable.ripple_btn_border_14212a_corner)
                    binding.tvGoProCardTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dark_bold_text
                        )
                    )
                    binding.tvProLandingCardTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dark_bold_text
                        )
                    )
                    binding.tvProDesc.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dark_bold_text
                        )
                    )

                } else {
                    binding.lnrProLine.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.ball_four
                        )
                    )
                    binding.btnProLanding.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dark_bold_text
                        )
                    )
                    binding.btnProLanding.setBackgroundResource(R.drawable.ripple_btn_orange)
                    binding.tvProCardUpgrade.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvProCardUpgrade.setBackgroundResource(R.drawable.round_border_white_trans_bg)
                    binding.tvGoProCardTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvProLandingCardTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvProDesc.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                }

                // The full membership view needs a current user whose isPro is 1 and an
                // is_trial_pro of 0. For example, a trial pro with isPro 1 and is_trial_pro 1
                // falls through to the become-pro card.
                if ((NorviRex.getInstance().currentUser != null && NorviRex.getInstance().currentUser?.isPro == 1) && isTrialPro == 0) {
                    binding.rltGoPro.visibility = View.GONE
                    binding.cardBecomePro.visibility = View.GONE
                    binding.lnrProButtons.visibility = View.VISIBLE
                    binding.btnHistory.visibility = View.VISIBLE
                    binding.layGoProCardPrice.visibility = View.GONE
                    binding.imgDivider.visibility = View.VISIBLE
                    binding.lnrProLanding.visibility =
                        if ("1".equals("0", true)) View.VISIBLE else View.GONE
                    binding.tvActiveDevices.visibility = View.VISIBLE
                    binding.rvDevices.visibility = View.VISIBLE
                    binding.tvDeviceNote.visibility = View.VISIBLE
                    binding.tvProCardDescription.visibility = View.VISIBLE
                    // PaymentDetails is parsed from the same data object that the let block below
                    // reads field by field. It supplies the device list, the device note and the
                    // renew flag.
                    val planData = activity.pricingPlanResponse?.optJSONObject("data")
                    val paymentDetails = Gson().fromJson(
                        planData.toString(),
                        PaymentDetails::class.java
                    )
                    activity.devices = paymentDetails.devices
                    // The billing row appears only for an active subscription, meaning is_cancel
                    // is 0 and is_subscribe is 1. For example, a cancelled plan with is_cancel 1
                    // hides the row even though is_subscribe is still 1.
                    planData?.let { data ->
                        if (data.optInt("is_cancel") == 0 && data.optInt(
                                "is_subscribe"
                            ) == 1
                        ) {
                            binding.layBilling.visibility = View.VISIBLE
                            binding.tvBillingDate.text = activity.getString(
                                R.string.billing_date, AppUtils.formatDate(
                                    data.optString("plan_expiry_date"),
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "dd/MM/yyyy"
                                )
                            )
                            // The cancel listener is attached only in this branch, so the popup
                            // can open only while the billing row is shown for an active
                            // subscription.
                            binding.btnCancelSubscription.setOnClickListener { view ->
                                showCancelPopup(activity, view)
                            }
                        } else {
                            binding.layBilling.visibility = View.GONE
                        }

                        // has() is checked rather than value content, so keys that are present
                        // with empty values still show the date row. Both dates go through the
                        // same format conversion.
                        if (data.has("plan_activated_date") && data.has("plan_expiry_date")) {
                            binding.lnrProDateDetails.visibility = View.VISIBLE
                            binding.tvActivatedDate.text = AppUtils.formatDate(
                                data.optString("plan_activated_date"),
                                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
                            )
                            binding.tvExpiryDate.text = AppUtils.formatDate(
                                data.optString("plan_expiry_date"),
                                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
                            )
                        } else {
                            binding.lnrProDateDetails.visibility = View.GONE
                        }
                        // The top upgrade button also requires insights access. The lower upgrade
                        // button always shows when is_display_upgrade is 1, with its text taken
                        // from the server.
                        if (data.optInt("is_display_upgrade") == 1) {
                            binding.cardUpgrade.visibility = View.VISIBLE
                            binding.tvProCardUpgrade.visibility = View.VISIBLE

                            binding.btnTopUpgrade.visibility =
                                if (activity.hasInsightsAccess()) View.VISIBLE else View.GONE

                            binding.btnUpgrade.text = data.optString("upgrade_button_text")
                        } else {
                            binding.cardUpgrade.visibility = View.GONE
                            binding.tvProCardUpgrade.visibility = View.GONE

                            binding.btnTopUpgrade.visibility = View.GONE

                        }
                        binding.btnClaimTShirt.visibility =
                            if (data.optInt("is_claim_tshirt") == 1) View.VISIBLE else View.GONE
                    } ?: run {
                        binding.lnrProDateDetails.visibility = View.GONE
                    }
                    binding.tvDeviceNote.text = "*" + paymentDetails.deviceNote

                    // isRenew is nullable, and only a value of exactly 1 shows the renew card; a
                    // null or 0 value hides it.
                    val isRenew = paymentDetails.isRenew
                    if (isRenew != null && isRenew == 1) {
                        binding.cardRenew.visibility = View.VISIBLE
                    } else {
                        binding.cardRenew.visibility = View.GONE
                    }

                    // With an empty device list, no new adapter is set, while rvDevices itself was
                    // made visible above and keeps whatever adapter it had.
                    if (activity.devices!!.isNotEmpty()) {
                        activity.adapter =
                            ProDevicesAdapterKt(R.layout.raw_pro_device, activity.devices, activity)
                        binding.rvDevices.adapter = activity.adapter
                    }
                } else {
                    // This branch covers non-pro users and trial pros. It hides every membership
                    // detail and shows only the become-pro card.
                    binding.lnrProButtons.visibility = View.GONE
                    binding.btnHistory.visibility = View.GONE
                    binding.imgDivider.visibility = View.GONE
                    binding.tvActiveDevices.visibility = View.GONE
                    binding.rvDevices.visibility = View.GONE
                    binding.lnrProLanding.visibility = View.GONE
                    binding.tvDeviceNote.visibility = View.GONE
                    binding.cardBecomePro.visibility = View.VISIBLE

                    // The bundled string is used only when pricingPlanResponse is null. An
                    // existing object that lacks the key gives empty button text from optString.
                    binding.btnBecomePro.text = activity.pricingPlanResponse?.optString("footer_button_1_text") ?: activity.getString(R.string.btn_become_pro)
                    binding.lnrProDateDetails.visibility = View.GONE
                }


                val myScanTag = jsonObject.optJSONObject("my_scan_tag")
                binding.tvScanTagTitle.text = myScanTag.optString("title")
                binding.tvScanTagMessage.text = myScanTag.optString("description")

                // Both methods receive the whole response object and read their own sections from
                // it.
                activity.bindConnections(jsonObject)
                activity.bindStories(jsonObject)
                // The PIN is shown masked unless a logged-in user has not set one
                if (NorviRex.getInstance().isLoggedOut.not()) {
                    // An absent pref_is_set_pin flag counts as false, which leaves the PIN field
                    // empty.
                    if (!SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!
                            .getBoolean("pref_is_set_pin", false)
                    ) {
                        binding.tvPin.text = ""
                    } else {
                        binding.tvPin.text = "****"
                    }
                } else {
                    binding.tvPin.text = "****"
                }
                activity.savePlayerPreferences()
                // These hides run after everything above, so they override visibility set earlier.
                // For example, btnGoPro and tvPurchaseHistory stay hidden whatever the pro state
                // is.
                binding.tvNotiPref.visibility = View.GONE
                binding.rltInningsOf.visibility = View.GONE
                binding.layNotifications.visibility = View.GONE
                binding.btnGoPro.visibility = View.GONE
                binding.rltConnection.visibility = View.GONE
                binding.lnrFollowSection.visibility = View.GONE
                binding.tvPurchaseHistory.visibility = View.GONE
            } catch (e: java.lang.Exception) {
                e.printStackTrace()

            }
            // Placed after the try, so the dialog closes and the toolbar title is set even when
            // binding failed part way.
            AppUtils.dismissDialog(dialog)
            activity.setupToolbarTitle()
            // fromTag is compared ignoring case. The scroll runs last, after the go-pro card and
            // its neighbours have been filled in.
            if (activity.fromTag.equals("pro_from_tag", true))
                activity.scrollToView(activity.binding.rltGoPro)


        }

    }

    companion object {
        /**
         * Opens the cancel-membership dialog on the profile activity, passing the cancel_popup
         * JSON as a string argument under extra_popup_data.
         */
        fun showCancelPopup(activity: UserProfileActivityKt, view: View?) {
            val fm: FragmentManager = activity.supportFragmentManager
            val fallOfWicketColumns: CancelMembershipDialogFragmentKt = CancelMembershipDialogFragmentKt.newInstance()
            fallOfWicketColumns.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            // toString on a nullable JSONObject gives the text "null" when pricingPlanResponse or
            // its cancel_popup entry is missing, so the fragment always receives a string.
            bundle.putString("extra_popup_data", activity.pricingPlanResponse?.optJSONObject("cancel_popup").toString())
            fallOfWicketColumns.arguments = bundle
            // Being cancelable lets Back or an outside tap dismiss the dialog. The fragment_alert
            // tag identifies it in the fragment manager.
            fallOfWicketColumns.isCancelable = true
            fallOfWicketColumns.show(fm, "fragment_alert")
        }
    }

}
