package com.norvirex.norvirex.chat.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chat.model.ChatUserMessage;

import java.util.ArrayList;

import utils.AppUtils;

public final class ChatUserListAdapter extends BaseQuickAdapter<ChatUserMessage, BaseViewHolder> {

    public ChatUserListAdapter(int layoutResId, ArrayList<ChatUserMessage> dataList) {
        super(layoutResId, dataList);
        Intrinsics.checkNotNullParameter(dataList, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, ChatUserMessage item) {

        helper.setText(R.id.tvUserName, item != null ? item.getName() : null);
        AppUtils.loadImage(mContext, item != null ? item.getProfilePhoto() : null,
                (ImageView) helper.getView(R.id.imgUserIcon), false,
                false, -1, false, null,
                "m", "user_profile/");

        helper.setText(R.id.tvLastMsg, item != null && item.getText() != null ? item.getText().replace("\n", " ") : null);

        if (AppUtils.isValidDate(AppUtils.parseDate(item != null ? item.getModifiedDate() : null, "yyyy-MM-dd'T'HH:mm:ss"))) {
            helper.setText(R.id.tvDateTime, AppUtils.formatDate(item != null ? item.getModifiedDate() : null, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"));
        } else {
            helper.setText(R.id.tvDateTime, AppUtils.formatDate(item != null ? item.getModifiedDate() : null, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM"));
        }

        if ((item != null ? item.getTotalUnread() : null) > 0) {
            helper.setText(R.id.tvCount, String.valueOf(item != null ? item.getTotalUnread() : null));
            helper.setGone(R.id.tvCount, true);
            AppUtils.setTypeface(mContext, (TextView) helper.getView(R.id.tvLastMsg), mContext.getString(R.string.font_sourcesans_pro_semibold));

        } else {
            helper.setGone(R.id.tvCount, false);
            AppUtils.setTypeface(mContext, (TextView) helper.getView(R.id.tvLastMsg), mContext.getString(R.string.font_sourcesans_pro_regular));
        }

        boolean isUserBlock = item.getIsBlock() != null && item.getIsBlock() == 1;
        helper.setVisible(R.id.tvUnblock, isUserBlock);
        helper.addOnClickListener(R.id.tvUnblock);
        helper.addOnClickListener(R.id.imgUserIcon);

        if (item.getIsBlock() != null && item.getIsBlock() == 1) {
            helper.setAlpha(R.id.tvUserName, 0.5f);
            helper.setAlpha(R.id.tvLastMsg, 0.5f);
            helper.setAlpha(R.id.imgUserIcon, 0.5f);
            helper.setAlpha(R.id.tvDateTime, 0.5f);
        } else {
            helper.setAlpha(R.id.tvUserName, 1.0f);
            helper.setAlpha(R.id.tvLastMsg, 1.0f);
            helper.setAlpha(R.id.imgUserIcon, 1.0f);
            helper.setAlpha(R.id.tvDateTime, 1.0f);
        }
    }
}
