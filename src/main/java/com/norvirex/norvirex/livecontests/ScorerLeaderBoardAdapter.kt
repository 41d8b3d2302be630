/*
 * Binds one scorer leaderboard row: name, bracketed city, rank, a spanned scoring-quality line and
 * a player photo with a child click. It also builds a detail strip from the item's detail list,
 * rebuilt on every bind. At construction, the signed-in user's id is read from the NorviRex
 * singleton, and it stays -1 when logged out. Detail rows are inflated from a separate layout,
 * filled with an icon, title and value, and appended in list order.
 */
package com.norvirex.norvirex.livecontests

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.ScoreLeaderBoardModel
import com.norvirex.zimbabwecricket.R

class ScorerLeaderBoardAdapter(layoutResId: Int, data: List<ScoreLeaderBoardModel>) :
    BaseQuickAdapter<ScoreLeaderBoardModel, BaseViewHolder>(layoutResId, data) {
    var graphConfig: GraphConfig? = null

    private var currentUserId = -1

    init {
        // When the app is in a signed-in state, currentUser must be non-null or the assertion
        // throws during construction.
        if (!NorviRex.getInstance().isLoggedOut) {
            val norviRexUser = NorviRex.getInstance().currentUser
            currentUserId = norviRexUser!!.userId
        }
    }

    public override fun convert(holder: BaseViewHolder, item: ScoreLeaderBoardModel) {
        holder.setText(R.id.tvName, item.scoreName)

        // An empty city gives empty text; otherwise a city X appears as "(X)".
        holder.setText(R.id.tvCity, if (Utils.isEmptyString(item.cityName)) "" else "(" + item.cityName + ")")

        holder.setText(R.id.tvRank, item.rank.toString())


        // The percentage is used twice: in the formatted string, and passed to
        // Utils.getSpanTextSingle alongside that full text.
        holder.setText(
            R.id.tvScoringQuality,
            Utils.getSpanTextSingle(
                mContext,
                mContext.getString(R.string.scoring_quality_score, item.sqsPercentage),
                item.sqsPercentage
            )
        )
        holder.addOnClickListener(R.id.imgPlayer)

        val lnrBasicDetails = holder
            .getView<LinearLayout>(R.id.lnrBasicDetails)

        // Clearing first is needed because a recycled row keeps the detail views of its previous
        // item; without it, rows would pile up on every rebind.
        holder
            .getView<LinearLayout>(R.id.lnrMoreDetailsRaw).removeAllViews()

        var generateView: LinearLayout

        // A null detail list throws here; an empty one leaves the strip empty.
        item.detail!!.let { details ->

            details.forEach {
                // Inflating against the container with attachToRoot false gives the row the
                // container's layout params; the row is added explicitly below.
                generateView = LayoutInflater.from(mContext).inflate(
                    R.layout.raw_scorer_leaderboard_detail,
                    holder.getView(R.id.lnrMoreDetailsRaw),
                    false
                ) as LinearLayout

                var ivImage: SquaredImageView = generateView.findViewById(R.id.ivImage)
                var tvTitle: TextView = generateView.findViewById(R.id.tvTitleScored)
                var tvValue: TextView = generateView.findViewById(R.id.tvValueScored)
                // setPadding takes pixels, so this padding does not scale with screen density.
                generateView.setPadding(8, 8, 8, 8)
                Utils.setImageFromUrl(
                    mContext,
                    "https://media.example/android_resources/".plus(it.image),
                    ivImage,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    ""
                )
                tvTitle.text = it.text
                tvValue.text = it.value

                holder
                    .getView<LinearLayout>(R.id.lnrMoreDetailsRaw).addView(generateView)
            }

        }

        var imgPlayer = holder.getView<CircleImageView>(R.id.imgPlayer)
        holder.addOnClickListener(R.id.imgPlayer)
        // An empty photo value shows the placeholder; otherwise the photo loads with
        // "user_profile/" as the last argument, where detail icons pass an empty string.
        if (Utils.isEmptyString(item.profilePhoto)) {
            imgPlayer?.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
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
