/*
 * Fills one shared "about" layout with details for one of four kinds of provider, using a separate
 * setter for each kind. The kinds are a live-stream provider, an organizer read from JSON, another
 * service provider, and an umpire, scorer or commentator read from JSON with a type id. Each
 * setter relabels the same rows (tvTitleDOB, tvTitleExperience) and writes "-" when a field is
 * empty. The setters reach views through synthetic properties, so they only work after
 * onCreateView has inflated the layout. Rich "about us" HTML goes into a WebView, and plain
 * descriptions go into tvExperience.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.model.StreamProviderModel

import kotlinx.android.synthetic.main.fragment_service_about.*

import org.json.JSONObject

class ServiceAboutFragmentKt : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_service_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Repurposes the count row as "matches live streamed" and shows the social link icons.
     */
    fun setLiveStreamProviderAbout(streamProviderModel: StreamProviderModel) {
        if (Utils.isEmptyString(streamProviderModel.cityName))
            tvLocation.text = "-"
        else
            tvLocation.text = streamProviderModel.cityName

        tvTitleDOB.text = getString(R.string.matches_live_streamed)
        if (Utils.isEmptyString(streamProviderModel.matchCount))
            tvMatches.text = "-"
        else
            tvMatches.text = streamProviderModel.matchCount

        // Either the WebView or the "-" text is shown, never both: an empty aboutUs hides the
        // WebView, and a non-empty one hides tvExperience.
        if (Utils.isEmptyString(streamProviderModel.aboutUs)) {
            tvExperience.text = "-"
            webViewAbout.visibility = View.GONE
        } else {
            webViewAbout.visibility = View.VISIBLE
            tvExperience.visibility = View.GONE

            webViewAbout.settings?.builtInZoomControls = true
            webViewAbout.settings?.displayZoomControls = false
            webViewAbout.setScrollbarFadingEnabled(true)
            webViewAbout.isVerticalScrollBarEnabled = false
            val writeLog = streamProviderModel.aboutUs
            // The HTML is passed to loadData as base64, so characters such as '#' or '%' in the
            // markup are not read as URL syntax.
            val data: ByteArray? = writeLog?.toByteArray(charset("UTF-8"))
            val base64 = Base64.encodeToString(data, Base64.DEFAULT)
            webViewAbout.loadData(base64, "text/html; charset=UTF-8", "base64")
        }
        tvTitleExperience.text = getString(R.string.more_details)
        layoutBattingStyle.visibility = View.GONE

        lnrLinks.visibility = View.VISIBLE
        // An icon is hidden when its link is null or blank; the click listeners are attached
        // either way, but a hidden icon cannot be tapped.
        ivFacebook.visibility =
            if (streamProviderModel.facebookLink.isNullOrBlank()) View.GONE else View.VISIBLE
        ivYoutube.visibility =
            if (streamProviderModel.youtubeLink.isNullOrBlank()) View.GONE else View.VISIBLE

        ivYoutube.setOnClickListener {
            Utils.openDefaultAppBrowser(activity, streamProviderModel.youtubeLink)
        }
        ivFacebook.setOnClickListener {
            Utils.openDefaultAppBrowser(activity, streamProviderModel.facebookLink)
        }
    }

    /**
     * optString gives "" for a missing key, so absent cities, tournament counts or descriptions
     * show "-". Here the description goes to the plain text view, not the WebView.
     */
    fun setOrganizerAbout(jsonObject: JSONObject) {
        if (Utils.isEmptyString(jsonObject.optString("cities")))
            tvLocation.text = "-"
        else
            tvLocation.text = jsonObject.optString("cities")

        if (Utils.isEmptyString(jsonObject.optString("total_tournaments")))
            tvMatches.text = "-"
        else
            tvMatches.text = jsonObject.optString("total_tournaments")

        tvTitleDOB.text = getString(R.string.tournaments_organised)

        if (Utils.isEmptyString(jsonObject.optString("description")))
            tvExperience.text = "-"
        else
            tvExperience.text = jsonObject.optString("description")

        tvTitleExperience.text = getString(R.string.more_details)
        layoutBattingStyle.visibility = View.GONE
    }

    /**
     * Same flow as the stream provider, except that the count row is relabeled with the literal
     * "Address" and shows the address.
     */
    fun setOtherServiceProviderAbout(otherServiceProviderModel: OtherServiceProviderModel) {
        if (Utils.isEmptyString(otherServiceProviderModel.cityName))
            tvLocation.text = "-"
        else
            tvLocation.text = otherServiceProviderModel.cityName

        tvTitleDOB.text = "Address"
        if (Utils.isEmptyString(otherServiceProviderModel.address))
            tvMatches.text = "-"
        else
            tvMatches.text = otherServiceProviderModel.address

        if (Utils.isEmptyString(otherServiceProviderModel.aboutUs)) {
            tvExperience.text = "-"
            webViewAbout.visibility = View.GONE
        } else {
            webViewAbout.visibility = View.VISIBLE
            tvExperience.visibility = View.GONE

            webViewAbout.settings?.builtInZoomControls = true
            webViewAbout.settings?.displayZoomControls = false
            webViewAbout.setScrollbarFadingEnabled(true)
            webViewAbout.isVerticalScrollBarEnabled = false
            val writeLog = otherServiceProviderModel.aboutUs
            val data: ByteArray? = writeLog?.toByteArray(charset("UTF-8"))
            val base64 = Base64.encodeToString(data, Base64.DEFAULT)
            webViewAbout.loadData(base64, "text/html; charset=UTF-8", "base64")
        }
        tvTitleExperience.text = getString(R.string.more_details)
        layoutBattingStyle.visibility = View.GONE

        lnrLinks.visibility = View.VISIBLE
        ivFacebook.visibility =
            if (otherServiceProviderModel.facebookLink.isNullOrBlank()) View.GONE else View.VISIBLE
        ivYoutube.visibility =
            if (otherServiceProviderModel.youtubeLink.isNullOrBlank()) View.GONE else View.VISIBLE

        ivYoutube.setOnClickListener {
            Utils.openDefaultAppBrowser(activity, otherServiceProviderModel.youtubeLink)
        }
        ivFacebook.setOnClickListener {
            Utils.openDefaultAppBrowser(activity, otherServiceProviderModel.facebookLink)
        }
    }

    /**
     * serviceTypeId 1, 2 and 3 pick the umpire, scorer and commentator labels; null or any other
     * value falls back to the generic labels. Only type 2 (scorer) adds the quality score and
     * last-scoring-date rows.
     */
    fun setServiceAbout(jsonObject: JSONObject, serviceTypeId: Int?) {
        if (serviceTypeId == 2) {
            //scorer

            if (!Utils.isEmptyString(jsonObject.optString("sqs_percentage"))) {
                layoutScoringQuality.visibility = View.VISIBLE
                tvSQS.text = jsonObject.optString("sqs_percentage")

                var url: String? = null

                // The help icon appears only when preferences hold a non-empty article URL for
                // scorer profiles.
                url = PreferenceUtil.getInstance(
                    activity,
                    AppConstants.APP_PREF
                ).getString("key_scorer_profile_article_url")

                if (!Utils.isEmptyString(url)) {
                    ivHelp.visibility = View.VISIBLE
                    ivHelp.setOnClickListener {
                        Utils.openInAppBrowser(activity, url)
                    }
                }

                // Opens the score detail dialog on childFragmentManager, so it belongs to this
                // fragment. The sqs_details array is passed as a string, or as the literal "null"
                // when the key is missing.
                tvSQSTitle.setOnClickListener {
                    val bundle = Bundle()
                    val ft = childFragmentManager
                    val sqsFragment = ScorerQualityScoreDetailFragment.newInstance()
                    sqsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    bundle.putString("extra_sqs_score", jsonObject.optString("sqs_percentage"))
                    bundle.putInt("ecosystemId", jsonObject.optInt("service_id"))
                    bundle.putString("extra_scorer_name", jsonObject.optString("name"))
                    bundle.putString("json_data", jsonObject.optJSONArray("sqs_details")?.toString() ?: "null")
                    sqsFragment.arguments = bundle
                    sqsFragment.show(ft, "fragment_alert")
                }

            }

            // Reformats a value shaped like yyyy-MM-ddTHH:mm:ss into dd-MM-yyyy for display.
            if (!Utils.isEmptyString(jsonObject.optString("scoring_last_date"))) {
                latDateScoring.visibility = View.VISIBLE
                tvLastDateScoring.text = Utils.changeDateformate(
                    jsonObject.optString("scoring_last_date"),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy"
                )

            }

        }
        // The location row is hidden for every service type, unlike the other setters, which fill
        // it.
        layoutLocation.visibility = View.GONE
        if (Utils.isEmptyString(jsonObject.optString("matches_count")))
            tvMatches.text = "-"
        else
            tvMatches.text = jsonObject.optString("matches_count")

        // For example, serviceTypeId 3 titles the count row with R.string.matches_commentated.
        val titleRes: Int = when (serviceTypeId) {
            1 -> R.string.matches_umpired
            2 -> R.string.matches_scored
            3 -> R.string.matches_commentated
            else -> R.string.tab_title_matches
        }

        tvTitleDOB.text = getString(titleRes)

        val textRes: String = when (serviceTypeId) {
            1 -> "umpire"
            2 -> "scorer"
            3 -> "commentator"
            else -> ""
        }
        Utils.isEmptyString(textRes)

        // An experience of "5" displays as "5 " followed by the yrs string.
        if (!Utils.isEmptyString(jsonObject.optString("experience")))
            tvExperience.text =
                jsonObject.optString("experience") + " " + getString(R.string.yrs)
        else
            tvExperience.text = "-"

        // The price is prefixed with the rupees string; a missing price shows "-".
        if (!Utils.isEmptyString(jsonObject.optString("price")))
            tvCharges.text = getString(R.string.rupees) + jsonObject.optString("price")
        else
            tvCharges.text = "-"


        // Unlike the titles above, any value other than 1 or 2, including null, maps to
        // "COMMENTATOR".
        val certifiedText: String = when (serviceTypeId) {
            1 -> "UMPIRE "
            2 -> "SCORER"
            else -> "COMMENTATOR"
        }

        // certifiedText fills the placeholder in the formatted string resource.
        btnContact.text =
            getString(R.string.how_to_become_certified_umpire, certifiedText)

        // optInt returns 0 for a missing key, so the certificate card and underlined link show
        // only when is_certified is exactly 1. A tap opens BecomeCertifiedUmpireActivityKt with
        // the same service type.
        if (jsonObject.optInt("is_certified") == 1) {
            cardCertificate.visibility = View.VISIBLE
            btnContact.paintFlags = btnContact.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            btnContact.setOnClickListener {
                val intent = Intent(activity, BecomeCertifiedUmpireActivityKt::class.java)
                intent.putExtra("ecosystemType", serviceTypeId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else {
            cardCertificate.visibility = View.GONE
        }

        // The certificate image is loaded only when a media URL is present; otherwise the image
        // view is hidden.
        if (!Utils.isEmptyString(jsonObject.optString("certificate_media"))) {
            ivCertificate.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                activity,
                jsonObject.optString("certificate_media"),
                ivCertificate,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        } else
            ivCertificate.visibility = View.GONE
    }
}
