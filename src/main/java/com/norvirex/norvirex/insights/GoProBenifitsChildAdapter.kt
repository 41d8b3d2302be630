/*
 * Builds one ViewPager page per ProChildABTesting item by inflating a card layout and filling its
 * image, HTML title, description, optional footer, secondary link, primary button and a Lottie
 * swipe animation. The inflated View is itself the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view. Both buttons send their clicks to the hosting
 * context, and they only act when that context is GoProABTestingActivityKtV1. A become-pro click
 * also logs an analytics event named after the page position.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProChildABTesting

/**
 * liveHelpVideo must be non-null by the time the pager asks for a count or a page, because both
 * calls dereference it with !!.
 */
class GoProBenifitsChildAdapter(var liveHelpVideo: List<ProChildABTesting>?, var context: Context) :
    PagerAdapter() {

    /**
     * The analytics label comes from the page position, not from the item's own cardType field, so
     * position 0 logs "Insights" and position 2 logs "Live Streaming".
     */
    var cardType = arrayOf(
        "Insights",
        "T-Shirt",
        "Live Streaming",
        "Partner Benefits",
        "Exclusive Offers",
        "Ad-Free"
    )

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return liveHelpVideo!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Pages are built on demand, and every call inflates a fresh view, fills it from the item at
     * position, attaches it to the container and returns it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val dataItem = liveHelpVideo!![position]
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.raw_go_pro_benefits_ab_testing, container, false)
        val tvCricInsightsTitle: TextView = view.findViewById(R.id.tvCricInsightsTitle)
        val tvCricInsightsDescription: TextView = view.findViewById(R.id.tvCricInsightsDescription)
        val tvCricInsightsFooter: TextView = view.findViewById(R.id.tvCricInsightsFooter)
        val imgMain: ImageView = view.findViewById(R.id.imgMain)
        val btnBecomePro: Button = view.findViewById(R.id.btnBecomePro)
        val tvLearnMore: TextView = view.findViewById(R.id.tvLearnMore)
        val animationView: LottieAnimationView = view.findViewById(R.id.animationView)
        // When media is empty no image request is made, and imgMain keeps whatever the layout
        // gives it.
        if (!Utils.isEmptyString(dataItem.media)) {
            Utils.setImageFromUrl(
                context,
                dataItem.media,
                imgMain,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )

        }
        // Only the title is parsed as HTML so its markup renders, while the description and footer
        // are shown as plain text.
        tvCricInsightsTitle.text = Html.fromHtml(dataItem.title)
        tvCricInsightsDescription.text = dataItem.description
        if (Utils.isEmptyString(dataItem.footerNote)) {
            tvCricInsightsFooter.visibility = View.GONE
        } else {
            tvCricInsightsFooter.visibility = View.VISIBLE
            tvCricInsightsFooter.text = dataItem.footerNote
        }
        // secondaryButtonText takes precedence over viewOfferButtonText, so with "More" and
        // "Offer" the link reads "More", with "" and "Offer" it reads "Offer", and with both empty
        // the link is hidden.
        if (Utils.isEmptyString(dataItem.secondaryButtonText)) {
            tvLearnMore.visibility = View.GONE
            if (Utils.isEmptyString(dataItem.viewOfferButtonText)) {
                tvLearnMore.visibility = View.GONE
            } else {
                tvLearnMore.visibility = View.VISIBLE
                tvLearnMore.text = dataItem.viewOfferButtonText
            }
        } else {
            tvLearnMore.visibility = View.VISIBLE
            tvLearnMore.text = dataItem.secondaryButtonText
        }
        btnBecomePro.text = dataItem.primaryButtonText

        // A failure to load the animation is swallowed so the rest of the page is still shown.
        try {
            Utils.setLottieAnimation(
                context,
                animationView,
                "https://media.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (e: Exception) {
            //ignore
        }

        // Each listener captures this page's own position and item, so every page reports its own
        // card.
        btnBecomePro.setOnClickListener { onBecomeProClick(position, it) }
        tvLearnMore.setOnClickListener { onCardActionClick(dataItem, it) }
        container.addView(view)
        return view
    }

    private fun onBecomeProClick(position: Int, view: View) {
        // With any other host context the click does nothing, and no analytics event is logged
        // either.
        if (context is GoProABTestingActivityKtV1) {
            (context as GoProABTestingActivityKtV1).becomePro()
            try {
                AnalyticsTracker.getInstance(context)
                    .logEvent("ch_pro_red_landing_become_pro", "cardName", cardType[position])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onCardActionClick(dataItem: ProChildABTesting, view: View) {
        // Items whose cardType is "THIRD_PARTY_OFFER" open limited offers, and any other cardType
        // value opens learn-more.
        if (dataItem.cardType.equals("THIRD_PARTY_OFFER")) {
            if (context is GoProABTestingActivityKtV1) {
                (context as GoProABTestingActivityKtV1).callLimitedOffers()
            }
        } else {
            if (context is GoProABTestingActivityKtV1) {
                (context as GoProABTestingActivityKtV1).callLearnMore()
            }
        }
    }


}
