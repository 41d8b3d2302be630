/*
 * Shows each tournament group as a card with its round name and group name above a horizontal,
 * start-snapping strip of its teams. A new selectable MyTeamsAdapterKt with a fixed item width
 * draws that strip on each bind. editMode sets both the button visibility and whether the card
 * highlight is used. selectedPosition can only be changed through toggleSelected.
 */
package com.norvirex.norvirex.tournament

import android.view.Gravity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt
import androidx.core.content.ContextCompat

class GroupAdapterKt(
        layoutResId: Int,
        data: MutableList<GroupsModelKt>,
        private var itemWidth:Int
    ) : BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no group is selected, and every card is then drawn plain.
     */
    var selectedPosition = -1
        private set
    var editMode = false

    override fun convert(holder: BaseViewHolder, item: GroupsModelKt?) {
        holder.setText(R.id.tvRoundName, item!!.roundName)
        holder.setText(R.id.tvGroupName, item.groupName)

        // The layout manager, snap helper and team adapter are all rebuilt on each bind, so a
        // recycled card never keeps the previous group's teams.
        val grid = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rvTeams = holder.getView<RecyclerView>(R.id.rvTeams)
        rvTeams.layoutManager = grid
        rvTeams.onFlingListener = null // clear any existing fling listener before attaching the snap helper
        val snapHelper = GravitySnapHelper(Gravity.START, false)
        snapHelper.attachToRecyclerView(rvTeams)

        val myTeamsAdapterKt = MyTeamsAdapterKt(
            R.layout.raw_team_data_grid_activity,
            item.teams,
            true
        )
        // Every team card in the strip gets the width passed to this adapter's constructor.
        myTeamsAdapterKt.useFixedWidth = true
        myTeamsAdapterKt.itemWidth = itemWidth
        rvTeams.adapter = myTeamsAdapterKt

        // In editMode both buttons get false in setGone and no click handlers. Outside it they get
        // true and report their taps as child clicks.
        if (editMode) {
            holder.setGone(R.id.ivDelete, false)
            holder.setGone(R.id.ivEdit, false)
        } else {
            holder.setGone(R.id.ivDelete, true)
            holder.setGone(R.id.ivEdit, true)
            holder.addOnClickListener(R.id.ivDelete)
            holder.addOnClickListener(R.id.ivEdit)
        }
        // The highlight is used only in editMode. With selectedPosition 1, only the card at
        // position 1 turns green.
        if (editMode) {
            if (selectedPosition >= 0) {
                if (selectedPosition == holder.adapterPosition) {
                    applySelectedCard(holder)
                } else {
                    applyUnselectedCard(holder)
                }
            } else {
                applyUnselectedCard(holder)
            }

        } else {
            applyUnselectedCard(holder)
        }

    }

    fun toggleSelected(pos: Int){
       selectedPosition = pos
        // The double-bang throws if the group's flag is null. The flag is only flipped here, and
        // the card colour is taken from selectedPosition instead.
        data[pos].isSelected = !data[pos].isSelected!!
        notifyDataSetChanged()

    }

    private fun applyUnselectedCard(holder: BaseViewHolder) {
        val mCardView = holder.getView<CardView>(R.id.card_view)
        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        mCardView.cardElevation = 4f
    }

    private fun applySelectedCard(holder: BaseViewHolder) {
        val mCardView = holder.getView<CardView>(R.id.card_view)
        mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        mCardView.cardElevation = 10f
    }

}
