package com.norvirex.norvirex.notification;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NotificationModel;
import com.norvirex.norvirex.model.NotificationSection;

import java.util.List;

import utils.AppUtils;

/**
 * The notification list: a header row per day section (R.layout.raw_sponsor_pro_header) and a row
 * per notification (R.layout.raw_notification) with its text, time and picture.
 */
public class NotificationAdapter extends BaseSectionQuickAdapter<NotificationSection, BaseViewHolder> {

    public NotificationAdapter(int layoutResId, int sectionHeadResId, List<NotificationSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NotificationSection item) {
        helper.setText(R.id.tvPlayerName, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationSection item) {
        NotificationModel notification = item.t;
        helper.setText(R.id.tvMag, notification.getMessage());
        helper.setText(R.id.tvAgo, AppUtils.formatDate(notification.getDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa"));
        helper.setGone(R.id.layoutButton, false);
        AppUtils.loadImageUrl(mContext, notification.getImage(), (ImageView) helper.getView(R.id.imgPlayer), true);
    }

    /**
     * Removes the row of a swiped (deleted) notification.
     */
    public void removeItem(int position) {
        remove(position);
    }
}
