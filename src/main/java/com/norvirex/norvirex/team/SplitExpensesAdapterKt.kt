/*
 * Lists team players so a total amount can be split among the ones the user ticks. toggleSelection
 * flips a player's isSelected flag, mirrors it in selectedPlayers and recomputes perPersonShare.
 * convert then fills each amount field either from that share or from the row's own
 * perPersonAmount, depending on equalSplit. A TextWatcher attached once per holder copies whatever
 * a field shows back into that row's perPersonAmount, including text that convert sets itself.
 */
package com.norvirex.norvirex.team

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPlayers
import utils.AppUtils
import utils.ToastUtils

class SplitExpensesAdapterKt(@LayoutRes layoutResId: Int, itemPlayer: List<TeamPlayers>, var totalAmount: Double) : BaseQuickAdapter<TeamPlayers, BaseViewHolder>(layoutResId, itemPlayer) {

    /**
     * Starts empty and is changed only by toggleSelection; its size is the divisor in
     * recalculateShare.
     */
    var selectedPlayers = ArrayList<TeamPlayers>()
    var perPersonShare = 0.0
    /**
     * Only convert reads this, so a change shows on rows only when they are next bound.
     */
    var equalSplit = true

    override fun convert(holder: BaseViewHolder, player: TeamPlayers) {
        holder.setText(R.id.tvPlayerName, player.name)
        val imgPlayerLogo = holder.getView<ImageView>(R.id.imgPlayerLogo)
        if (player.profilePhoto == null) {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.default_player)
        } else {
            AppUtils.loadImage(
                    mContext,
                    player.profilePhoto,
                    imgPlayerLogo, true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
            )
        }
        holder.addOnClickListener(R.id.imgPlayer)
        imgPlayerLogo.setOnClickListener {
            AppUtils.showFullImage(mContext, player.profilePhoto)
        }

        holder.setGone(R.id.tvLastMatchPlayed, player.isPlayedLastMatch == 1)

        holder.setChecked(R.id.cbFilterCheck, player.isSelected)
        val edtAmount = holder.getView<EditText>(R.id.edtAmount)

        // Unselected rows get an empty field, and the watcher also copies that empty text into the
        // item's perPersonAmount.
        if (player.isSelected) {
            if (equalSplit) {
                // A share of 0.0 shows as an empty field rather than "0.0".
                edtAmount.setText(if (perPersonShare == 0.0) "" else perPersonShare.toString())
            } else {
                if (!player.perPersonAmount.isNullOrEmpty()) {
                    edtAmount.setText(player.perPersonAmount.toString())
                } else {
                    edtAmount.setText("")
                }
            }
        } else {
            edtAmount.setText("")
        }


        holder.addOnClickListener(R.id.cbFilterCheck)
        holder.addOnClickListener(R.id.imgPlayerLogo)
        holder.addOnClickListener(R.id.tvPlayerName)
        holder.addOnClickListener(R.id.tvLastMatchPlayed)

        // The amount can only be edited for selected players when the split is not equal
        holder.setEnabled(R.id.edtAmount,
                if (equalSplit || !player.isSelected) {
                    false
                } else {
                    true
                })

    }

    /**
     * position indexes data directly, and teamPlayers should be the same item, because the flag is
     * flipped on data[position] while the list is updated with teamPlayers. In unequal mode the
     * row's typed amount is cleared either way, and then all rows are rebound and the share is
     * recomputed.
     */
    fun toggleSelection(position: Int, teamPlayers: TeamPlayers) {
        if (data.get(position).isSelected) {
            data.get(position).isSelected = !data.get(position).isSelected
            selectedPlayers.remove(teamPlayers)
        } else {
            data.get(position).isSelected = !data.get(position).isSelected
            selectedPlayers.add(teamPlayers)
        }
        if (!equalSplit)
            data.get(position).perPersonAmount = ""
        notifyDataSetChanged()
        recalculateShare()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val edtAmount = viewHolder.getView<EditText>(R.id.edtAmount)
        // The watcher is attached once per holder instead of in convert, so recycled rows never
        // stack listeners. It looks up the item by adapterPosition on every change, so it follows
        // the holder to whatever row it currently shows.
        edtAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                data.get(viewHolder.adapterPosition).perPersonAmount = edtAmount.text.toString()

                if (data.get(viewHolder.adapterPosition).isSelected || edtAmount.text.toString().isEmpty()) {
                    if (data.get(viewHolder.adapterPosition).isSelected) {
                        val perPlayerAmount = edtAmount.text.toString()
                    }
                }
            }
        })
        return viewHolder
    }

    fun recalculateShare() {
        // Divides totalAmount by the selected count, then hands the result to ToastUtils.roundOff
        // with 2; for 1000.0 over 3 players the quotient is 333.333... before that call.
        perPersonShare = ToastUtils.roundOff(totalAmount / (selectedPlayers.size), 2)
    }
}
