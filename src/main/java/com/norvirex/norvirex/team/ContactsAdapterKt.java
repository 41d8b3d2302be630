/*
 * Binds contact invite entries to list rows, showing each contact's name and mobile number and a
 * selection icon.
 */
package com.norvirex.norvirex.team;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ContactInviteModel;

public final class ContactsAdapterKt extends BaseQuickAdapter<ContactInviteModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, ContactInviteModel player) {
        holder.setText(R.id.tvName, player.getContactName());
        holder.setText(R.id.tvMobileNumber, player.getMobile());
        // setGone with true shows the view, so the icon is visible for selected contacts and gone
        // otherwise.
        if (player.isSelected()) {
            holder.setGone(R.id.ivSelection, true);
        } else {
            holder.setGone(R.id.ivSelection, false);
        }
    }

    protected ContactsAdapterKt() {
        super(0);
    }
}
