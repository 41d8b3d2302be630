/*
 * Binds each ProLearnMoreData item into a row with a title, two buttons and a nested horizontal
 * list of cards, alternating row colours by position. Each bind gives the nested list a new inner
 * StatementAdapter over the item's cards and snaps it to its start edge. The inner adapter sets
 * every card to 90 percent of the screen width and shows a swipe hint only when there is more than
 * one card.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.text.Html
import android.view.Gravity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.model.Card
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.zimbabwecricket.R

class LearnMoreABTestingAdapter(
        val context: Context,
        layoutResId: Int,
        mDataArray: MutableList<ProLearnMoreData>,
) : BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, mDataArray) {
    val dataList=mDataArray
    override fun convert(holder: BaseViewHolder, item: ProLearnMoreData) {
        holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.btnSample, item.secondaryButtonText)
        holder.setText(R.id.btnGoPro, item.primaryButtonText)
        // Registering both ids lets the host's item-child click listener tell the secondary button
        // from the primary one by view id.
        holder.addOnClickListener(R.id.btnSample)
        holder.addOnClickListener(R.id.btnGoPro)

        // Position 0 and every even position get a white root and the gallery-corner button, and
        // odd positions get the old background colour and the white-corner button, so positions 0,
        // 1, 2 come out white, old, white.
        if(holder.layoutPosition==0) {
            holder.setBackgroundRes(R.id.layRoot, R.color.white)
            holder.setBackgroundRes(R.id.btnSample,
                    R.drawable.ripple_btn_from_gallary_corner)
        } else {
            if (holder.layoutPosition % 2 == 0) {
                holder.setBackgroundRes(R.id.layRoot, R.color.white)
                holder.setBackgroundRes(R.id.btnSample,
                        R.drawable.ripple_btn_from_gallary_corner)
            } else {
                holder.setBackgroundRes(R.id.btnSample,
                        R.drawable.ripple_btn_corner_white)
                holder.setBackgroundRes(R.id.layRoot, R.color.background_color_old)
            }
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A recycled holder keeps the fling listener from its previous bind, so it is cleared
        // before a new snap helper is attached to the same list.
        recyclerView.onFlingListener = null
        val gravitySnapHelper = GravitySnapHelper(Gravity.START, false)
        gravitySnapHelper.attachToRecyclerView(recyclerView)

        val statementAdapter=StatementAdapter(R.layout.raw_learnmore_child_ab_testing,item.cards)
        recyclerView.adapter = statementAdapter
    }

    inner class StatementAdapter(layoutResId: Int, data: MutableList<Card>) :
            BaseQuickAdapter<Card, BaseViewHolder>(layoutResId, data) {
        /**
         * Computed once per inner adapter from the screen width: on a 1080-pixel-wide screen this
         * is 1080 * 90 / 100 = 972 pixels.
         */
        var width = context.resources.displayMetrics.widthPixels * 90 / 100
        override fun convert(holder: BaseViewHolder, str: Card?) {
            val cardView = holder.getView<CardView>(R.id.cardView)
            val layoutParams = cardView.layoutParams
            layoutParams.width = width

            holder.setText(R.id.tvStatement, Html.fromHtml(str?.title))
            holder.setText(R.id.tvNote, Html.fromHtml(str?.description))
            val animationView = holder.getView<LottieAnimationView>(R.id.animationView)
            // The swipe hint is shown only when this item has more than one card to scroll
            // through, and a single card hides it.
            holder.setGone(R.id.animationView, data.size > 1)
            try {

                val lottieJson = "https://media.example/android_resources/swipe_hand_right_to_left.json"

                Utils.setLottieAnimation(context,animationView, lottieJson)
            } catch (e: Exception) {
                // A failed swipe hint animation is ignored
            }          }

    }

}
