/*
 * Binds stat tiles, each with a title and a value, and sizes every tile as a fraction of the
 * screen width. The category field can be changed after construction and picks the width for all
 * tiles. convert sets the width, then the text, and finally posts playFadeIn so the fade starts
 * after the current bind.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel
import animation.AnimationUtils2

class YearlyInningsStatsAdapterKt internal constructor(
    layoutResId: Int,
    itemPlayer: List<TitleValueModel>,
    var category: String? = null
) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, itemPlayer) {
    private val items = itemPlayer

    override fun convert(holder: BaseViewHolder, valueModel: TitleValueModel) {
        val displayMetrics = mContext.resources.displayMetrics
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

        // Fielding cards take a wider share of the screen width
        if (category.equals("fielding")) {
            params.width =
                (40 * displayMetrics.widthPixels) / 100
        } else {
            // Any other category, null included, gets 28%. On a 1080-pixel screen that is 28 *
            // 1080 / 100 = 302 with integer truncation, against 432 for fielding.
            params.width =
                (28 * displayMetrics.widthPixels) / 100
        }
        // Reassigning the params makes the view lay out again at the new width.
        holder.itemView.layoutParams = params
        holder.setText(R.id.tvTitle, valueModel.title)
        holder.setText(R.id.tvValue, valueModel.value)
        holder.itemView.post {
            playFadeIn(holder)
        }
    }

    /**
     * Starts AnimationUtils2's "FADE_IN" on lnrMain with 1000. Every listener callback is empty,
     * so nothing else runs when the animation changes state.
     */
    private fun playFadeIn(holder: BaseViewHolder) {
        AnimationUtils2.startAnimation(
            holder.getView(R.id.lnrMain),
            "FADE_IN", 1000, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }


            })
    }

}
