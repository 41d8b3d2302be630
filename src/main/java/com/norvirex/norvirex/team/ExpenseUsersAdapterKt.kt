/*
 * Shows each user's share of an expense with name, amount and photo, and tracks which users are
 * selected. The model's isSelected flag drives the card styling in convert. toggleSelection flips
 * that flag, mirrors the change in a separate selectedUsers list and asks for that row to be
 * rebound so convert restyles it. getSelectedUsers returns that same list, not a copy.
 */
package com.norvirex.norvirex.team

import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpensePerUserModel
import utils.AppUtils

class ExpenseUsersAdapterKt(layoutResId: Int, itemPlayer: MutableList<ExpensePerUserModel>) : BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder>(layoutResId, itemPlayer) {

    /**
     * Holds items in the order they were toggled on, and reflects only changes made through
     * toggleSelection, not flags already set in the data.
     */
    private var selectedUsers = ArrayList<ExpensePerUserModel>()

    override fun convert(holder: BaseViewHolder, expenseModel: ExpensePerUserModel) {
        holder.setText(R.id.tvUserName, expenseModel.splitUserName)
        // The amount is prefixed with the stored currency symbol and a space, e.g. symbol "$" and
        // amount 40 show "$ 40".
        holder.setText(R.id.tvExpenseAmount, NorviRex.getInstance().localStore.currencySymbol + " " + expenseModel.splitUserAmount)


        val imgPlayer = holder.getView<CircleImageView>(R.id.imgPlayer)
        // An empty photo gets the placeholder drawable directly, with no load call.
        if (AppUtils.isEmptyString(expenseModel.profilePhoto)) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(mContext, expenseModel.profilePhoto, imgPlayer, true, true, -1, false,
                    null, "m", "user_profile/")
        }

        holder.addOnClickListener(R.id.btnSettle)

        // Both branches set every styled property, since a recycled row may still carry the other
        // state.
        if (expenseModel.isSelected) {
            styleSelected(holder.itemView)
        } else {
            styleUnselected(holder.itemView)
        }

    }

    fun styleUnselected(itemView: View?) {
        // itemView is dereferenced with !!, so a null view throws.
        val cardView = itemView!!.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        itemView.findViewById<View>(R.id.imgSelected).visibility = View.GONE

        itemView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 8f

    }

    fun styleSelected(itemView: View?) {
        val cardView = itemView!!.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        itemView.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    // Flips the selection of the item at pos and keeps the selected list in sync
    fun toggleSelection(pos: Int, teamPlayers: ExpensePerUserModel) {
        // The flag is flipped on data[pos], while teamPlayers is what gets added or removed, and
        // remove drops the first equal element. Toggling index 2 twice sets its flag true then
        // false, and adds then removes the item.
        if (data[pos].isSelected) {
            data[pos].isSelected = !data[pos].isSelected
            selectedUsers.remove(teamPlayers)
        } else {
            data[pos].isSelected = !data[pos].isSelected
            selectedUsers.add(teamPlayers)
        }
        notifyItemChanged(pos)
    }

    fun getSelectedUsers(): ArrayList<ExpensePerUserModel> {
        return selectedUsers
    }
}
