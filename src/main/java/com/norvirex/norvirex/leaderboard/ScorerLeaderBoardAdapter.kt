/*
 * Fills each leaderboard row from a ScoreLeaderBoardModel with the name, the city, the rank, the
 * scoring-quality text, a variable list of detail sub-rows and the player photo. BaseQuickAdapter
 * calls convert for each bound position. Recycled holders keep their earlier content, so the
 * detail container is emptied before it is refilled. currentUserId is set once, at construction,
 * from the NorviRex singleton and is not read in convert.
 */
package com.norvirex.norvirex.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreLeaderBoardModel
import utils.AppUtils

class ScorerLeaderBoardAdapter(
    layoutResId: Int,
    data: List<ScoreLeaderBoardModel>
) : BaseQuickAdapter<ScoreLeaderBoardModel, BaseViewHolder>(layoutResId, data) {


    // Stays -1 when no user is logged in
    var currentUserId = -1

    init {
        // currentUser is read only when the singleton says someone is logged in. The !! then
        // assumes that user is non-null and throws if it is not.
        if (!NorviRex.getInstance().isLoggedOut) {
            val user = NorviRex.getInstance().currentUser
            currentUserId = user!!.userId
        }
    }

    override fun convert(helper: BaseViewHolder, item: ScoreLeaderBoardModel) {

        helper.setText(R.id.tvName, item.scoreName)
        // A blank city shows nothing; a city "X" shows "(X)".
        helper.setText(R.id.tvCity, if (AppUtils.isEmptyString(item.cityName)) "" else "(" + item.cityName + ")")
        helper.setText(R.id.tvRank, item.rank.toString() + "")
        helper.setText(R.id.tvScoringQuality, AppUtils.getHighlightedText(mContext, mContext.getString(R.string.scoring_quality_score, item.sqsPercentage), item.sqsPercentage))
        // Taps on the photo go to the adapter's child-click listener rather than the row click.
        helper.addOnClickListener(R.id.imgPlayer)

        helper.getView<View>(R.id.lnrBasicDetails)

        val lnrMoreDetailsRaw: LinearLayout = helper.getView(R.id.lnrMoreDetailsRaw)

        // Without this, each rebind of a recycled holder would append more rows under those of the
        // item bound before.
        lnrMoreDetailsRaw.removeAllViews()
        // detail must be non-null. An empty list gives the range 0..-1, so the loop adds no
        // sub-rows.
        val listSize = item.detail!!.size
        for (i in 0..(listSize - 1)) {
            val vi: View
            val inflater = LayoutInflater.from(mContext)
            // The parent is passed for layout params only (attach false); the row is attached by
            // addView below.
            vi = inflater.inflate(
                R.layout.raw_scorer_leaderboard_detail,
                helper.getView(R.id.lnrMoreDetailsRaw), false
            ) as LinearLayout

            var ivImage = vi.findViewById<View>(R.id.ivImage) as SquaredImageView
            var tvTitleScored: TextView = vi.findViewById<View>(R.id.tvTitleScored) as com.norvirex.android.view.TextView
            var tvValueScored: TextView = vi.findViewById<View>(R.id.tvValueScored) as com.norvirex.android.view.TextView
            // These values are raw pixels, not density-scaled.
            vi.setPadding(8, 8, 8, 8)
            // The URL is the fixed base path with the detail's image name appended.
            AppUtils.loadImage(
                mContext,
                "https://assets.example/android_resources/" + item.detail!!.get(i).image,
                ivImage,
                true,
                true,
                -1,
                false,
                null,
                "s", ""
            )
            tvTitleScored.setText(item.detail!!.get(i).text)
            tvValueScored.setText(item.detail!!.get(i).value)
            lnrMoreDetailsRaw.addView(vi)
        }

        val imgPlayer: CircleImageView? = helper.getView(R.id.imgPlayer)
        helper.addOnClickListener(R.id.imgPlayer)
        // An empty photo falls back to the bundled placeholder instead of a network load.
        if (AppUtils.isEmptyString(item.profilePhoto)) {
            imgPlayer?.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }
    }
}
