/*
 * Fills the premium landing screen from an API response: the first JSON object drives the header
 * title, the player cards and the contact section, and the second drives the bottom title and the
 * tournament cards. Each "cards" array becomes a list of InsightVideos, which is shown in a
 * ViewPager through the activity's VideoPagerAdapter, with a page indicator and a
 * CardPageTransformer. The parsed contact section is stored in the activity's contactUsSection
 * field, and the WhatsApp button reads it later. The progress dialog passed in is dismissed on the
 * error path, on a parsing failure and after the swipe animations are requested.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.view.View
import com.norvirex.android.view.CardPageTransformer
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PremiumFeaturesContactUsSection
import com.google.gson.Gson
import logging.Logger
import app.api.ApiCallback
import utils.AppUtils

/**
 * The dialog is the loader that loadLandingData shows, and the activity reference lets the
 * callback write straight into its binding and fields.
 */
class LandingDataCallback(private val dialog: Dialog, private val activity: PremiumFeatureLandingActivity) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // On an API error no view is touched: the loader is dismissed and the error logged, so the
        // screen stays empty.
        if (error != null) {
            AppUtils.dismissDialog(dialog)
            Logger.debug("getPremiumFeatureLadingScreenData err $error")
        } else {
            // The payload must be an array with at least two objects, where index 0 is the player
            // section and index 1 is the tournament section.
            val data = response!!.jsonArray
            Logger.debug("getPremiumFeatureLadingScreenData JSON $data")
            try {
                // optJSONObject returns null for a missing index, so an array with fewer than two
                // objects fails here, and the catch below dismisses the loader and stops.
                activity.binding.tvHeaderTitle.text = data.optJSONObject(0).optString("title")
                activity.binding.tvBottomTitle.text = data.optJSONObject(1).optString("title")

                val playerCardsJson = data.optJSONObject(0).optJSONArray("cards")
                val tournamentCardsJson = data.optJSONObject(1).optJSONArray("cards")
                val contactUsSectionJson =
                    data.optJSONObject(0).optJSONObject("contact_us_section")

                val gson = Gson()
                // The contact section is stored on the activity because the WhatsApp button's
                // click handler reads its message and number whenever it is tapped.
                activity.contactUsSection = gson.fromJson(
                    contactUsSectionJson.toString(),
                    PremiumFeaturesContactUsSection::class.java
                )

                activity.binding.btnWhatsAppNow.text = activity.contactUsSection?.whatsAppButtonText

                val playerCardsImages = ArrayList<InsightVideos>()
                val tournamentCardsImages = ArrayList<InsightVideos>()

                // getString throws if a card lacks "type" or "media", which aborts the rest of the
                // setup through the catch. The "type" value becomes the id that the adapter's tap
                // handler matches by substring.
                for (i in 0 until playerCardsJson.length()) {
                    val videoList = InsightVideos()
                    videoList.id = playerCardsJson.getJSONObject(i).getString("type")
                    videoList.media = playerCardsJson.getJSONObject(i).getString("media")

                    playerCardsImages.add(videoList)

                }
                val videosAdapter = activity.VideoPagerAdapter(playerCardsImages)
                activity.binding.viewPageForPlayer.adapter = videosAdapter
                // Setting the limit to the card count keeps every card's page attached instead of
                // recreating it while swiping.
                activity.binding.viewPageForPlayer.offscreenPageLimit = playerCardsImages.size
                activity.binding.viewPageForPlayer.clipToPadding = false

                // The indicator is attached only after the adapter is set, so it is bound to a
                // pager that already has its cards.
                activity.binding.viewIndicatorForPlayer.attachToPager(activity.binding.viewPageForPlayer)

                // The swipe hint is shown only for two or more cards; with zero or one card there
                // is nothing to swipe, so it is hidden.
                if (!playerCardsImages.isEmpty() && playerCardsImages.size > 1) {
                    activity.binding.animationViewForPlayer.visibility = View.VISIBLE
                } else {
                    activity.binding.animationViewForPlayer.visibility = View.GONE
                }
                val transformer = CardPageTransformer(activity, false)
                activity.binding.viewPageForPlayer.setPageTransformer(false, transformer)

                // Builds the tournament cards the same way as the player cards, with the same
                // per-card "type" and "media" requirement.
                for (i in 0 until tournamentCardsJson.length()) {
                    val videoList = InsightVideos()
                    videoList.id = tournamentCardsJson.getJSONObject(i).getString("type")
                    videoList.media = tournamentCardsJson.getJSONObject(i).getString("media")

                    tournamentCardsImages.add(videoList)
                }
                val videosAdapter1 = activity.VideoPagerAdapter(tournamentCardsImages)
                activity.binding.viewPageForTournament.adapter = videosAdapter1
                activity.binding.viewPageForTournament.offscreenPageLimit = tournamentCardsImages.size
                activity.binding.viewPageForTournament.clipToPadding = false

                activity.binding.viewIndicatorForTournament.attachToPager(activity.binding.viewPageForTournament)

                val transformer1 = CardPageTransformer(activity, false)
                activity.binding.viewPageForTournament.setPageTransformer(false, transformer1)

            } catch (e: Exception) {
                // Any parsing or view failure dismisses the loader and returns before the
                // animations load, so some views may already be filled.
                e.printStackTrace()
                AppUtils.dismissDialog(dialog)
                return
            }
            // Animation load failures are swallowed so that the dismissal below still runs.
            try {
                AppUtils.loadLottieAnimation(activity, activity.binding.animationViewForPlayer, "https://media.site.example/android_resources/swipe_hand_right_to_left.json")
                AppUtils.loadLottieAnimation(activity, activity.binding.animationViewForTournament, "https://media.site.example/android_resources/swipe_hand_right_to_left.json")

            } catch (e: Exception) {
            }
            AppUtils.dismissDialog(dialog)
        }
    }


}
