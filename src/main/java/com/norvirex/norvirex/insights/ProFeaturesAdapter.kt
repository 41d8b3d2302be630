/*
 * Binds one card per pro benefit: an HTML-formatted title, corner text, description and footer,
 * plus media shown as either one image or a swipeable pager. A blank description or footer is
 * hidden. When isStaticChart is true, every card gets a dark title on a yellow background.
 */
package com.norvirex.norvirex.insights

import android.text.Html
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.BenefitsOfProOtherCard
import app.fragment.MediaPagerAdapter
import com.norvirex.zimbabwecricket.R

class ProFeaturesAdapter(layoutResId: Int, benefitsOfProOtherCards: List<BenefitsOfProOtherCard>?, val isStaticChart: Boolean) : BaseQuickAdapter<BenefitsOfProOtherCard, BaseViewHolder>(layoutResId, benefitsOfProOtherCards) {

    override fun convert(holder: BaseViewHolder, benefitsOfProOtherCard: BenefitsOfProOtherCard) {
        holder.setText(R.id.tvCricInsightsTitle, Html.fromHtml(benefitsOfProOtherCard.title))
        holder.setText(R.id.tvCardNumber, benefitsOfProOtherCard.cornerText)
        holder.setText(R.id.tvCricInsightsDescription, Html.fromHtml(benefitsOfProOtherCard.description))
        holder.setGone(R.id.tvCricInsightsDescription, !benefitsOfProOtherCard.description.isNullOrBlank())
        holder.setText(R.id.tvCricInsightsFooter, Html.fromHtml(benefitsOfProOtherCard.footerText))
        holder.setGone(R.id.tvCricInsightsFooter, !benefitsOfProOtherCard.footerText.isNullOrBlank())

        // No else branch is needed because isStaticChart is a val, so every card of this adapter
        // gets the same colors.
        if (isStaticChart) {
            holder.setTextColor(R.id.tvCricInsightsTitle, ContextCompat.getColor(mContext, R.color.dark_bold_text))
            holder.getView<CardView>(R.id.cardCricInsights).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_text))
        }
        // A null or empty list selects single-image mode. The pager and indicator are hidden and
        // the image is shown, then hidden again if mediaUrl is also blank.
        if (benefitsOfProOtherCard.mediaList.isNullOrEmpty()) {
            holder.setGone(R.id.viewPager, false)
            holder.setGone(R.id.imgMain, true)
            holder.setGone(R.id.pagerIndicator, false)
            if (benefitsOfProOtherCard.mediaUrl.isNullOrBlank()) {
                holder.setGone(R.id.imgMain, false)
            } else {
                Utils.setImageFromUrl(mContext, benefitsOfProOtherCard.mediaUrl, holder.getView<ImageView>(R.id.imgMain), true, false, -1, false, null, "", "")
            }
        } else {
            val mViewPager: ViewPager = holder.getView(R.id.viewPager)
            val indicator: CircleIndicator = holder.getView(R.id.pagerIndicator)
            holder.setGone(R.id.viewPager, true)
            holder.setGone(R.id.imgMain, false)

            // A new pager adapter is built on each bind, so a recycled card only shows its own
            // media.
            val mAdapter = MediaPagerAdapter(benefitsOfProOtherCard.mediaList, mContext, false)
            mViewPager.adapter = mAdapter
            // Keeps every page in memory. For example, 3 items give a limit of 3.
            mViewPager.offscreenPageLimit = benefitsOfProOtherCard.mediaList?.size ?: 1
            mViewPager.clipToPadding = false
            indicator.setViewPager(mViewPager)
            // The dots only show for two or more items, and a single item hides them.
            if ((benefitsOfProOtherCard.mediaList?.size ?: 0) > 1) {
                holder.setGone(R.id.pagerIndicator, true)
            } else {
                holder.setGone(R.id.pagerIndicator, false)
            }

        }
    }
}
