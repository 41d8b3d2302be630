/*
 * Binds leaderboard rows for a BaseQuickAdapter list, drawing name, city, HTML details, rank,
 * photo, pro badge and association tag from each LeaderBoardModel. Two highlights are kept apart:
 * the header of the signed-in user's row turns light green, matched by player id against the id
 * read once at construction, and the card of the row chosen through setPlayerSelect turns green.
 * The StateType given at construction picks the rank colour, and graphConfig is only stored for
 * callers since convert never reads it.
 */
package com.norvirex.norvirex.sidemenu

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.tournament.StateType

class GlobalLeaderBoardAdapter(layoutResId: Int, data: List<LeaderBoardModel>?, type: StateType?) : BaseQuickAdapter<LeaderBoardModel, BaseViewHolder>(layoutResId, data) {
    private var graphConfig: GraphConfig? = null
    var type: StateType? = type
    /**
     * Stays -1 when logged out, so no row gets the own-user highlight unless some player id is
     * also -1.
     */
    private var currentUserId: Int = -1

    init {
        if (!NorviRex.getInstance().isLoggedOut) {
            currentUserId = NorviRex.getInstance().currentUser.userId
        }
    }

    fun setCardWhite(view: View) {
        val cardView = view.findViewById<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    fun setCardGreen(view: View) {
        val cardView = view.findViewById<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    /**
     * -1 means no card is selected.
     */
    private var selectedPosition: Int = -1

    fun setPlayerSelect(mPlayerSelect: Int) {
        selectedPosition = mPlayerSelect
        // Rebinds every row so the previous selection turns white and the new one green.
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder, item: LeaderBoardModel) {

        holder.setText(R.id.txt_name, item.name)
        // setGone shows the view when the flag is true, so the city appears only with non-blank
        // text; the bracketed text below is written either way but stays hidden.
        holder.setGone(R.id.txt_team, !item.cityName.isNullOrBlank())

        holder.setText(R.id.txt_team, "(" + item.cityName + ")")
        holder.setText(R.id.txt_detail, Html.fromHtml(item.detail))
        holder.setText(R.id.txt_more_detail, Html.fromHtml(item.moreDetails))
        holder.setText(R.id.txt_count, "" + item.rank)
        val txtCount = holder.getView<TextView>(R.id.txt_count)

        // Ranks of four or more digits, e.g. 1024, also put the count view in the selected state.
        if (item.rank.toString().length > 3) {
            txtCount.isSelected = true
        }

        val view = holder.getView<LinearLayout>(R.id.llMainHeader)
        if (currentUserId == item.playerId) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
        val circleImageView = holder.getView<CircleImageView>(R.id.img_player)
        // Routes photo taps to the adapter's child-click listener.
        holder.addOnClickListener(R.id.img_player)
        if (Utils.isEmptyString(item.profilePhoto)) {
            circleImageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.profilePhoto, circleImageView, true, true, -1, false, null, "s", "user_profile/")
        }
        // Compared with layoutPosition, the holder's place in the laid-out list.
        if (selectedPosition == holder.layoutPosition) {
            setCardGreen(holder.convertView)
        } else {
            setCardWhite(holder.convertView)
        }

        // Only a value of 1 shows the pro badge, and its drawable is set each time it is shown.
        if (item.isPlayerPro == 1) {
            holder.setGone(R.id.tvProTag, true)
            val proTag = holder.getView<ImageView>(R.id.tvProTag)
            proTag.setImageDrawable(mContext.resources.getDrawable(R.drawable.pro_badge_green_without_shadow))
        } else {
            holder.setGone(R.id.tvProTag, false)
        }

        // The text is set in both branches; only visibility depends on the tag being non-empty.
        if (!Utils.isEmptyString(item.associationTag)) {
            holder.setText(R.id.tvAssociationTag, item.associationTag)
            holder.setGone(R.id.tvAssociationTag, true)
        } else {
            holder.setText(R.id.tvAssociationTag, item.associationTag)
            holder.setGone(R.id.tvAssociationTag, false)
        }

        // Every row hides the more-detail block and resets its progress to 0.
        holder.setGone(R.id.layMoreDetail, false)
        holder.setProgress(R.id.progressLeaderboard, 0)

        // BATTING colours the rank with colorPrimary, FIELDING with orange_light, and any other
        // type, null included, with win_team.
        when (type) {
            StateType.BATTING -> {
                holder.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.colorPrimary))
            }

            StateType.FIELDING -> {
                holder.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.orange_light))
            }

            else -> {
                holder.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.win_team))
            }
        }
    }

    fun getGraphConfig(): GraphConfig? {
        return graphConfig
    }

    fun setGraphConfig(graphConfig: GraphConfig?) {
        this.graphConfig = graphConfig
    }
}
