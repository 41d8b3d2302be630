/*
 * Binds LookingFor posts into list rows and reports row taps in two ways. Profile and share taps
 * go through per-row listener objects to the ActionListener given to setActionListener. Taps on
 * foregroundView, tvTapInFo, imgPlayer and ivShare are registered as adapter child clicks.
 * getRelevantText picks the tap-in text that the post's own author sees.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import utils.AppUtils

class LookingForAdapter(layoutResId: Int, dataList: MutableList<LookingFor>) :
    BaseQuickAdapter<LookingFor, BaseViewHolder>(
        layoutResId, dataList
    ) {
    val dataList: List<LookingFor> = dataList

    private var actionListener: ActionListener? = null

    private var selectedPosition = -1

    private var idMap: HashMap<Int, Int> = HashMap()

    private var userId = 0

    fun setActionListener(listener: ActionListener) {
        this.actionListener = listener
    }

    /**
     * userId stays 0 when no one is logged in; otherwise it takes the current user's id once, at
     * construction.
     */
    init {
        if (!NorviRex.getInstance().isLoggedOut()) {
            userId = NorviRex.getInstance().currentUser!!.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: LookingFor) {
        // RecyclerView will not reuse this holder for another item.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvMsg, Html.fromHtml(item.text))
        holder.setText(R.id.tvAgo, item.timeAgo)
        // A logged-in author of the post sees the text from getRelevantText; everyone else sees
        // the contact string.
        val text = if (!NorviRex.getInstance().isLoggedOut() && item.userId!! == NorviRex.getInstance().currentUser.userId) {
            getRelevantText(item)
        } else {
            mContext.getString(R.string.contact)
        }
        holder.setText(R.id.tvTapInFo, text)


        // An empty typeColor falls back to white; a set one must be a string Color.parseColor
        // accepts, such as "#1E88E5".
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
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                holder.getView(R.id.imgPlayer),
                true,
                true,
                -1,
                false,
                null,
                "m", "user_profile/"
            )
        }

        // Each listener keeps the layoutPosition from bind time, so it reports the row's position
        // when it was last bound. With no ActionListener set, these taps do nothing.
        holder.getView<LinearLayout>(R.id.layProfile).setOnClickListener(ProfileClickListener(item, holder.layoutPosition))
        holder.getView<LinearLayout>(R.id.layShare).setOnClickListener(ShareClickListener(item, holder.layoutPosition))

        // setGone shows the view when the flag is true and hides it otherwise, so the tag appears
        // only for isPro equal to 1.
        holder.setGone(R.id.ivProTag, item.isPro == 1)

        holder.addOnClickListener(R.id.foregroundView)
        holder.addOnClickListener(R.id.tvTapInFo)
        holder.addOnClickListener(R.id.imgPlayer)
        holder.addOnClickListener(R.id.ivShare)

        holder.setGone(R.id.ivClosed, item.isClosed)
        holder.setGone(R.id.ivClosedBg, item.isClosed)

        // Binding any row past position 0 turns off the adapter's load animation for the rows
        // bound after it.
        if (holder.layoutPosition > 0) {
            closeLoadAnimation()
        }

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

        // Each icon shows only when its id is in ballTypeIds: 1 for ivTennis, 2 for ivLeather, 3
        // for ivOther.
        holder.setGone(R.id.ivTennis, item.ballTypeIds.contains(1))
        holder.setGone(R.id.ivLeather, item.ballTypeIds.contains(2))
        holder.setGone(R.id.ivOther, item.ballTypeIds.contains(3))
    }

    /**
     * The type is matched upper-cased, and a null or unknown type gets the first group's text. For
     * example, "umpire" with isRedirectBmg 0 gives show_relevant formatted with "umpire" as
     * written; with isRedirectBmg 1, any of those four types gives book_ground.
     */
    fun getRelevantText(item: LookingFor): String {
        return when (item.type?.uppercase()) {
            "PLAYER", "TOURNAMENT", "TEAM", "MATCH", "TEAMS_FOR_TOURNAMENT" -> mContext.getString(R.string.show_relevant_post)
            "SCORER", "UMPIRE", "COMMENTATOR", "GROUND" -> if (item.isRedirectBmg == 1) {
                mContext.getString(R.string.book_ground)
            } else {
                mContext.getString(
                    R.string.show_relevant,
                    item.type
                )
            }
            else -> mContext.getString(R.string.show_relevant_post)
        }

    }

    inner class ProfileClickListener(val lookingFor: LookingFor, val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            actionListener?.onProfileClick(lookingFor, position)
        }
    }

    inner class ShareClickListener(val lookingFor: LookingFor, val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            actionListener?.onShareClick(lookingFor, position)
        }

    }

    /**
     * Receives the row listeners' taps; both calls get the tapped item and its bound position.
     */
    interface ActionListener {
        fun onShareClick(lookingFor: LookingFor, position: Int)
        fun onProfileClick(lookingFor: LookingFor, position: Int)
    }
}
