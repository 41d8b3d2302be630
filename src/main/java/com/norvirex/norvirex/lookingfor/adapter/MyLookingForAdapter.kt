/*
 * Binds LookingFor posts into list rows that have a menu button and a closed-or-expired overlay.
 * The row fields follow LookingForAdapter: message, age, top color, profile photo, pro tag and
 * ball-type icons. The only tap registered is the imgMenu child click, which BaseQuickAdapter
 * sends to its child-click listener.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.graphics.Color
import android.text.Html
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import utils.AppUtils

class MyLookingForAdapter(
    layoutResId: Int,
    dataList: MutableList<LookingFor>
) : BaseQuickAdapter<LookingFor, BaseViewHolder>(layoutResId, dataList) {

    private var idMap: HashMap<Int, Int> = HashMap()

    private var userId = 0
    private val dataList: MutableList<LookingFor> = dataList

    /**
     * userId is 0 while logged out and the current user's id otherwise, read once at construction.
     */
    init {
        if (!NorviRex.getInstance().isLoggedOut()) {
            userId = NorviRex.getInstance().currentUser!!.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: LookingFor) {
        holder.setText(R.id.tvMsg, Html.fromHtml(item.text))
        holder.setText(R.id.tvAgo, item.timeAgo)


        // An empty typeColor falls back to white; a set one must parse with Color.parseColor.
        if (!AppUtils.isEmptyString(item.typeColor)) {
            holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor(item.typeColor))
        } else {
            holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor("#FFFFFF"))
        }

        if (AppUtils.isEmptyString(item.profilePhoto)) {
            AppUtils.loadImage(
                mContext,
                "",
                holder.getView(R.id.imgPlayer),
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "m", "user_profile/"
            )
        } else {
            // Unlike the empty-photo branch, a set photo is loaded with "" and "" in place of "m"
            // and "user_profile/".
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                holder.getView(R.id.imgPlayer),
                true,
                true,
                -1,
                false,
                null,
                "", ""
            )
        }

        holder.addOnClickListener(R.id.imgMenu)
        holder.getView<CardView>(R.id.card_view).layoutParams


        holder.setGone(R.id.ivProTag, item.isPro == 1)

        // Closed and expired share one overlay, shown if either flag is set. The image prefers
        // closed: closed alone, or closed and expired, gives closed_icon, and expired alone gives
        // expired_icon. With neither flag, the overlay stays hidden.
        holder.setGone(R.id.ivClosed, item.isClosed || item.isExpired)
        holder.setGone(R.id.ivClosedBg, item.isClosed || item.isExpired)
        holder.setImageResource(R.id.ivClosed, if (item.isClosed) R.drawable.closed_icon else R.drawable.expired_icon)

        AppUtils.loadImage(
            mContext,
            "https://media.example/android_resources/tennis.png",
            holder.getView(R.id.ivTennis), false, false, -1, false, null, "", ""
        )
        AppUtils.loadImage(
            mContext,
            "https://media.example/android_resources/leather.png",
            holder.getView(R.id.ivLeather), false, false, -1, false, null, "", ""
        )
        AppUtils.loadImage(
            mContext,
            "https://media.example/android_resources/other.png",
            holder.getView(R.id.ivOther), false, false, -1, false, null, "", ""
        )

        // Icons show by id as in LookingForAdapter: 1 for ivTennis, 2 for ivLeather, 3 for
        // ivOther.
        holder.setGone(R.id.ivTennis, item.ballTypeIds.contains(1))
        holder.setGone(R.id.ivLeather, item.ballTypeIds.contains(2))
        holder.setGone(R.id.ivOther, item.ballTypeIds.contains(3))
    }
}
