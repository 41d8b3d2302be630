/*
 * Binds a list of MatchOfficials into rows of the raw_story_match_officials layout, each showing
 * the official's name, their match service type and their profile photo.
 */
package com.norvirex.norvirex.story;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.List;

import utils.AppUtils;

public final class StoryMatchOfficialAdapterKt extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
    public final Context context;
    public final List<MatchOfficials> officials;

    @SuppressWarnings("unchecked")
    public StoryMatchOfficialAdapterKt(Context context, List<? extends MatchOfficials> notifications) {
        // The unchecked cast lets the base adapter and the officials field hold the one list
        // passed in, so later changes to that list reach both.
        super(R.layout.raw_story_match_officials, (List<MatchOfficials>) notifications);
        this.context = context;
        this.officials = (List<MatchOfficials>) notifications;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchOfficials item) {
        helper.setText(R.id.tvOfficialName, item.getName());
        helper.setText(R.id.tvOfficialType, item.getMatchServiceType());
        // The photo loads with the same helper options as the badge rows but from the
        // services_media/ folder string.
        AppUtils.loadImage(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.ivPlayerPhoto), true,
            true, -1, false, null, "m",
            "services_media/");
    }


}
