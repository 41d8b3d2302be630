/*
 * Binds each MVPPLayerModel row of a top-performers list in one of two modes fixed at
 * construction. With isBadges set, a row shows the team name plus either batting runs and balls or
 * bowling figures; otherwise it shows a total, a role summary and an HTML breakdown line. convert
 * runs for every bound row and reads the mode flags, the selected position in playerSelect and the
 * signed-in user's id, which is captured once in init. The match link and the player image are
 * registered as child clicks, so the host handles them through the adapter's child-click listener.
 */
package com.norvirex.norvirex.newsfeed

import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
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
import com.norvirex.norvirex.model.MVPPLayerModel

class DailyTopPerformersAdapterKt (layoutResId: Int, topPerformersList: List<MVPPLayerModel>, isBadges: Boolean,
                                        isBowler: Boolean): BaseQuickAdapter<MVPPLayerModel, BaseViewHolder>(layoutResId, topPerformersList){

    /**
     * Mode flags are copied from the constructor in init; a later change only shows on the next
     * rebind.
     */
    var isBadges: Boolean = false
    var isBowler: Boolean = false
    /**
     * Stays -1 when the user was logged out at construction, so the header highlight in convert
     * then matches only a player whose id is -1.
     */
    private var currentUserId: Int=-1
    /**
     * Adapter position of the highlighted card, -1 for none; every assignment rebinds all rows so
     * the old card turns white and the new one green.
     */
    var playerSelect: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        this.isBadges = isBadges
        this.isBowler = isBowler

        // The user id is read only here, so a sign-in or sign-out after the adapter is built is
        // not reflected.
        if (!NorviRex.getInstance().isLoggedOut)
            currentUserId = NorviRex.getInstance().currentUser.userId
    }

    override fun convert(helper: BaseViewHolder, mvppLayerModel: MVPPLayerModel) {
        helper.setText(R.id.tvPlayerName, mvppLayerModel.name)
        helper.setGone(R.id.layDetail,false)
        helper.setGone(R.id.tvMoreInfo, !isBadges)   // the extra line has figures only for top performers

        if (isBadges){
            helper.setText(R.id.tvPlayerBatInfo, mvppLayerModel.teamName)
            helper.getView<TextView>(R.id.tvPlayerValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            // Batters get runs with balls in brackets, e.g. runs 45 and balls 30 show as 45 and
            // (30); bowlers get the figures string and the balls view hidden.
            if (!isBowler){
                helper.setText(R.id.tvPlayerValue, mvppLayerModel.runs)
                helper.setText(R.id.tvBalls, "(" + mvppLayerModel.balls + ")")
                helper.setGone(R.id.tvBalls, true)
            }else{
                helper.setText(R.id.tvPlayerValue, getFiguresText(mvppLayerModel))
                helper.setGone(R.id.tvBalls, false)
            }
        }else{
            helper.setText(R.id.tvPlayerValue, mvppLayerModel.total)
            helper.setText(R.id.tvPlayerBatInfo, getPlayerInfoText(mvppLayerModel))
            helper.setText(R.id.tvMoreInfo, Html.fromHtml(mContext.getString(R.string.top_performers_more_info, mvppLayerModel.batting, mvppLayerModel.bowling, mvppLayerModel.fielding, mvppLayerModel.total)))
        }

        val tvViewMatch = helper.getView<TextView>(R.id.tvViewMatch)
        tvViewMatch.paintFlags = tvViewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        helper.addOnClickListener(R.id.tvViewMatch)

        //if match id is > 0 than show match link else hide link
        helper.setGone(R.id.tvViewMatch, mvppLayerModel.matchId > 0)

        helper.setText(R.id.tvCount, mvppLayerModel.rank.toString())

        val headerTextView = helper.getView<TextView>(R.id.tvCount)

        // Ranks longer than three characters, e.g. 1000, mark the count view selected, the state a
        // TextView needs before a marquee will scroll.
        if (mvppLayerModel.rank.toString().length > 3)
            headerTextView.isSelected = true


        val imgPlayer = helper.getView<CircleImageView>(R.id.img_player)

        if (Utils.isEmptyString(mvppLayerModel.profilePhoto))
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        else
            Utils.setImageFromUrl(mContext, mvppLayerModel.profilePhoto, imgPlayer,true, true, -1, false, null, "s", "user_profile/")

        helper.addOnClickListener(R.id.img_player)

        //show pro tag
        helper.getView<TextView>(R.id.tvProTag).setCompoundDrawablesWithIntrinsicBounds(0, 0, if(mvppLayerModel.isPlayerPro !=null && mvppLayerModel.isPlayerPro==1) R.drawable.pro_badge_green_without_shadow else 0, 0)

        //Keeping selected player background green
        if (playerSelect == helper.layoutPosition) {
            // Both branches are needed on every bind because views are recycled; without the white
            // branch a reused card would keep another row's green.
            setCardBackgroundGreen(helper.convertView)
        } else {
            setCardBackgroundWhite(helper.convertView)
        }

        val llMainHeader = helper.getView<LinearLayout>(R.id.llMainHeader)

        //Keeping login user name green if he at leaderboard position
        if (currentUserId == mvppLayerModel.playerId) {
            // As with the card, the white branch resets a recycled header that was highlighted for
            // the current user in another row.
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

    }

    //Background card view white
    private fun setCardBackgroundWhite(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    //Background card view green
    private fun setCardBackgroundGreen(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    /**
     * Joins overs, maidens, runs conceded and wickets with hyphens in that order, e.g. 4, 1, 22
     * and 3 give 4-1-22-3; values are appended unformatted.
     */
    private fun getFiguresText(mvppLayerModel: MVPPLayerModel): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(mvppLayerModel.overs)
        stringBuilder.append("-")
        stringBuilder.append(mvppLayerModel.maiden)
        stringBuilder.append("-")
        stringBuilder.append(mvppLayerModel.runs)
        stringBuilder.append("-")
        stringBuilder.append(mvppLayerModel.wickets)

        return stringBuilder.toString()
    }

    /**
     * Joins whichever of role, batting hand and bowling type are non-empty with commas, so no
     * stray separator appears; e.g. role Batter, empty hand and Off spin give Batter, Off spin,
     * and all empty give an empty string.
     */
    private fun getPlayerInfoText(mvppLayerModel: MVPPLayerModel):String {
        var playerInfo = ""
        if (!TextUtils.isEmpty(mvppLayerModel.playerRole)) {
            playerInfo = mvppLayerModel.playerRole
        }
        if (!TextUtils.isEmpty(mvppLayerModel.battingHand)) {
            if (TextUtils.isEmpty(playerInfo))
                playerInfo = mvppLayerModel.battingHand
            else
                playerInfo += ", " + mvppLayerModel.battingHand
        }

        if (!TextUtils.isEmpty(mvppLayerModel.bowlingType)) {
            if (TextUtils.isEmpty(playerInfo))
                playerInfo = mvppLayerModel.bowlingType
            else
                playerInfo += ", " + mvppLayerModel.bowlingType
        }

        return playerInfo
    }

}
