package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel;

import java.util.List;

import utils.AppUtils;

/**
 * Horizontal leaderboard cards of the association home feed: the board's title, the leading
 * player's photo and name, and the main and other stats. Each card takes 60% of the screen width,
 * like the news and tournament cards beside it.
 */
public final class YourAppFeedLeaderBoardAdapter extends BaseQuickAdapter<YourAppFeedLeaderBoardModel, BaseViewHolder> {
    public final Context context;
    public int itemWidth;

    public YourAppFeedLeaderBoardAdapter(Context context, int layoutResID, List<YourAppFeedLeaderBoardModel> items) {
        super(layoutResID, items);
        this.context = context;
        itemWidth = context.getResources().getDisplayMetrics().widthPixels * 60 / 100;
    }

    @Override
    public void convert(BaseViewHolder holder, YourAppFeedLeaderBoardModel item) {
        LinearLayout lnrMain = holder.getView(R.id.lnrMain);
        if (itemWidth > 0 && lnrMain.getLayoutParams() != null) {
            lnrMain.getLayoutParams().width = itemWidth;
        }
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvPlayerName, item.getPlayerName());
        holder.setText(R.id.tvMainStats, AppUtils.isEmptyString(item.getMainStats()) ? "" : Html.fromHtml(item.getMainStats()));
        holder.setText(R.id.tvOtherStats, AppUtils.isEmptyString(item.getOtherStats()) ? "" : Html.fromHtml(item.getOtherStats()));
        ImageView imgPlayer = holder.getView(R.id.imgPlayer);
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
