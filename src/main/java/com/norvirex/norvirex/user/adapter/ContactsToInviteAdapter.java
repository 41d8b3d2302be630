/*
 * Binds a contact invite row: the contact's name, two buttons registered for the base adapter's
 * child-click callback, SMS button visibility based on country code, and an icon that shows
 * whether the contact has been invited.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ContactInviteModel;

import java.util.List;

public final class ContactsToInviteAdapter extends BaseQuickAdapter<ContactInviteModel, BaseViewHolder> {
    public Activity activity;
    /**
     * The same list object given to the base adapter.
     */
    public final List<ContactInviteModel> players;

    public ContactsToInviteAdapter(int layout, List<ContactInviteModel> itemPlayer, Activity mActivity) {
        super(layout, itemPlayer);
        Intrinsics.checkNotNullParameter(itemPlayer, "itemPlayer");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.players = itemPlayer;
        this.activity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, ContactInviteModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "player");
        holder.setText(R.id.tvPlayerName, item.getContactName());
        // Registering these ids routes taps to the item child click listener that the caller sets
        // on the adapter.
        holder.addOnClickListener(R.id.ivWhatsApp);
        holder.addOnClickListener(R.id.frmInviteSendSMS);
        // The SMS button's visibility follows whether the country code equals
        // "+91".
        holder.setGone(R.id.frmInviteSendSMS, "+91".equals(item.getCountryCode()));

        // Both branches set an image, so a recycled row never keeps the previous contact's icon.
        if (item.isInvite()) {
            holder.setImageResource(R.id.ivMessage, R.drawable.ic_tick_white);
        } else {
            holder.setImageResource(R.id.ivMessage, R.drawable.invite_sms);
        }
    }
}
