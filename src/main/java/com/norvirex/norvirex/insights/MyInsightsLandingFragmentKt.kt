/*
 * Shows one landing card whose layout and primary button depend on a card type string:
 * MY_INSIGHTS, CLAIM_T_SHIRT or PARTNER_SHOP. newInstance stores the type and the card model both
 * in fields and in the arguments bundle. onCreate reads them back from the bundle when the fields
 * are empty after recreation. Once the view exists, populateViews fills texts, background, media
 * and button visibility. bindClickListeners then routes the primary button by the same type and
 * sends the secondary button to the insights history screen.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.MyInsightsLandingCardData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ClaimTShirtActivityKt

import kotlinx.android.synthetic.main.raw_my_insights_landing.*

class MyInsightsLandingFragmentKt : Fragment() {
    // Compared against three literals in populateViews and onPrimaryActionClick; any other value,
    // including null, skips all type-specific setup and leaves the primary button with no action.
    var cardType: String? = ""
    var statement: String? = ""
    // Stays -1 unless the host activity's intent carries an isProFromTypeId extra, which is read
    // at the start of populateViews.
    var isCallFromTypeId = -1

    // Assigned through newInstance, or in onCreate from the arguments when the system recreates
    // the fragment; a null model leaves the text fields empty and the description hidden.
    internal var landingCardData: MyInsightsLandingCardData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty type means newInstance did not set the fields, as after the system recreates
        // the fragment, so both values are restored from the arguments bundle.
        if (cardType.isNullOrEmpty()) {
            arguments?.let {
                cardType = it.getString("card_type")
                landingCardData = it.getParcelable("landing_card_data")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.raw_my_insights_landing, container, false)
    }

    override fun onStop() {
        // Asks ApiCallManager to cancel the request tagged get_attacking_batsman whenever the
        // fragment stops, before the superclass stop runs.
        ApiCallManager.cancelCall("get_attacking_batsman")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls reach views through the synthetic layout accessors, so they need the inflated
        // view and must run here or later, not in onCreate.
        populateViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The footer note has no click action
        tvFooterNote.setOnClickListener { }
        btnPrimaryAction.setOnClickListener { onPrimaryActionClick(it) }
        btnSecondaryAction.setOnClickListener { onSecondaryActionClick(it)}
    }

    private fun onPrimaryActionClick(view: View) {
        // Each branch launches a different screen with the slide transition; a type outside the
        // three leaves the click without effect.
        if (cardType == "MY_INSIGHTS") {
            openPlayerInsights()

        } else if (cardType == "CLAIM_T_SHIRT") {
            val i = Intent(activity, ClaimTShirtActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(activity, true)

        } else if (cardType == "PARTNER_SHOP") {
            val i = Intent(activity, NewsFeedActivity::class.java)
            // NewsFeedActivity receives the shop page address as the intent data rather than as an
            // extra.
            i.data = Uri.parse("https://partner.example/ecosystem/shops")
            startActivity(i)
            Utils.activityChangeAnimationSlide(activity, true)

        }
    }

    private fun onSecondaryActionClick(view: View) {
        // Unlike the primary button, this target does not depend on the card type; the button
        // itself is made visible only for MY_INSIGHTS cards.
        startActivity(Intent(activity, InsightsHistoryActivityKt::class.java))
        Utils.activityChangeAnimationSlide(activity,true)
    }

    private fun openPlayerInsights() {
        val user = NorviRex.getInstance().currentUser
        // A null user or any isValidDevice value other than 1 falls through to the devices dialog
        // instead of opening the player screen.
        if (user?.isValidDevice == 1) {
            val intent = Intent(activity, PlayerInsighsActivity::class.java)
            // The extras name this fragment's class as the source and pass the current user's id
            // as playerId.
            intent.putExtra("pro_from_tag", MyInsightsLandingFragmentKt::class.java.simpleName)
            intent.putExtra("playerId", user.userId)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        } else {
            val commentDialog = DevicesFragment.newInstance()
            commentDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            commentDialog.isCancelable = true
            // Shown through childFragmentManager so this fragment's child manager owns the dialog;
            // isCancelable lets the user dismiss it with back or an outside tap.
            commentDialog.show(
                childFragmentManager,
                "fragment_alert"
            )
        }
    }

    private fun populateViews() {

        // activity!! assumes the fragment is attached, which holds when this runs from
        // onViewCreated.
        if (activity!!.intent.hasExtra("isProFromTypeId")) {
            isCallFromTypeId = activity!!.intent.extras?.getInt("isProFromTypeId", -1) ?: -1
        }

        val mDescription = landingCardData?.description
        setDescription(mDescription)
        tvFooterNote.text = landingCardData?.footerNote

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // color is applied only when the value is non-empty and passes Utils.isValidHex. Otherwise
        // the card keeps its layout background.
        if (!Utils.isEmptyString(landingCardData?.bgColor)) {
            if (Utils.isValidHex(landingCardData?.bgColor)) {
                cardView.setCardBackgroundColor(Color.parseColor(landingCardData?.bgColor))
            }
        }

        if (cardType == "MY_INSIGHTS") {

            if (!Utils.isEmptyString(landingCardData?.mediaUrl)) {
                // Lottie loading failures are swallowed, leaving the top animation view as laid
                // out.
                try {
                    Utils.setLottieAnimation(
                        activity,
                        animationViewTop,
                        landingCardData?.mediaUrl!!
                    )
                } catch (e: Exception) {
                }
            }

            btnPrimaryAction.text = landingCardData?.primaryButtonText
            btnSecondaryAction.text = landingCardData?.secondaryButtonText
            // Only this type shows the secondary history button and hides the static image in
            // favour of the top animation.
            btnSecondaryAction.visibility = View.VISIBLE

            img.visibility = View.GONE
        } else if (cardType == "CLAIM_T_SHIRT") {
            animationViewTop.visibility = View.GONE
            img.visibility = View.VISIBLE

            // The primary button is hidden when primaryButtonText is null or empty, and shown
            // otherwise.
            btnPrimaryAction.visibility =
                if (landingCardData?.primaryButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            btnPrimaryAction.text = landingCardData?.primaryButtonText
            btnPrimaryAction.setBackgroundResource(R.drawable.ripple_btn_orange)

            if (!Utils.isEmptyString(landingCardData?.mediaUrl)) {
                Utils.setImageFromUrl(activity, landingCardData?.mediaUrl, img, true, false, -1, false, null, "", "")
            }

            // Inside GoProPersonalizedActivityKt the button is hidden regardless of its text.
            if (activity is GoProPersonalizedActivityKt){
                btnPrimaryAction.visibility = View.GONE
            }
        } else if (cardType == "PARTNER_SHOP") {

            // Same layout as CLAIM_T_SHIRT but with a different button background and no
            // host-activity check.
            animationViewTop.visibility = View.GONE
            img.visibility = View.VISIBLE

            btnPrimaryAction.visibility =
                if (landingCardData?.primaryButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            btnPrimaryAction.text = landingCardData?.primaryButtonText
            btnPrimaryAction.setBackgroundResource(R.drawable.ripple_btn_14212a)

            if (!Utils.isEmptyString(landingCardData?.mediaUrl)) {
                Utils.setImageFromUrl(activity, landingCardData?.mediaUrl, img, true, false, -1, false, null, "", "")
            }


        }

        // The footer swipe-hint animation is loaded for every card type, and its errors are
        // ignored just like the top animation's.
        try {
            Utils.setLottieAnimation(
                activity,
                animationViewFooter,
                "https://media.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (e: Exception) {
        }
    }

    fun setDescription(description: String?) {
        if (description != null && description.isNotEmpty()) {
            // Html.fromHtml renders markup in the text, so a description like "<b>Top</b> scorer"
            // appears with bold. A null or empty description hides the view instead of showing a
            // blank line.
            tvDescription.text = Html.fromHtml(description)
            tvDescription.visibility = View.VISIBLE
        } else {
            tvDescription.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The fields give immediate access before onCreate, while the arguments bundle lets
         * onCreate restore the same values after recreation; the model goes in as a Parcelable.
         */
        fun newInstance(
            cardType: String?,
            myInsightsLandingModel: MyInsightsLandingCardData?
        ): MyInsightsLandingFragmentKt {

            val fragment = MyInsightsLandingFragmentKt()
            fragment.cardType = cardType
            fragment.landingCardData = myInsightsLandingModel
            fragment.arguments = Bundle().apply {
                putString("card_type", cardType)
                putParcelable("landing_card_data", myInsightsLandingModel)
            }
            return fragment
        }
    }
}
