/*
 * Lists device contacts with a checkbox each and keeps a separate list of the contacts the user
 * has ticked. toggleSelection flips an item's selected flag, keeps selectedContacts in step with
 * it and redraws that row; convert reads the flag to set the checkbox.
 */
package com.norvirex.norvirex.team;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.deepakkumardk.kontactpickerlib.model.MyContacts;

import java.util.ArrayList;
import java.util.List;

public final class ContactsAdapterKtV1 extends BaseQuickAdapter<MyContacts, BaseViewHolder> {
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    public final List<MyContacts> players;
    /**
     * Matches the items' selected flags only as long as every selection change goes through
     * toggleSelection.
     */
    public ArrayList<MyContacts> selectedContacts;

    public ContactsAdapterKtV1(int layoutResId, List<MyContacts> itemPlayer) {
        super(layoutResId, itemPlayer);
        this.players = itemPlayer;
        this.selectedContacts = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder holder, MyContacts player) {
        holder.setText(R.id.tvName, player.getContactName());
        holder.setText(R.id.tvMobileNumber, player.getContactNumber());
        if (player.isSelected()) {
            holder.setChecked(R.id.cbFilterCheck, true);
        } else {
            holder.setChecked(R.id.cbFilterCheck, false);
        }

    }

    public final void toggleSelection(int position) {
        MyContacts item = this.getData().get(position);
        this.getData().get(position).setSelected(!this.getData().get(position).isSelected());
        // After the flip, an item that is now unselected is removed (its first equal entry) and
        // one that is now selected is appended, so repeated toggles on position 2 alternate
        // between adding and removing it.
        if (!this.getData().get(position).isSelected()) {
            this.selectedContacts.remove(item);
        } else {
            this.selectedContacts.add(item);
        }

        // Redraws only this row so that convert updates its checkbox.
        this.notifyItemChanged(position);
    }

    public final ArrayList<MyContacts> getSelectedContacts() {
        // Returns the live list, so callers see later toggles, and any change they make also
        // affects this adapter.
        return this.selectedContacts;
    }
}
