/*
 * Binds MVPPLayerModel ranking entries into cards from a caller-supplied layout, showing name,
 * photo, rank, ordinal and pro badge. The list shown is cut short by overriding the item count.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

import utils.AppUtils;

public class NewsFeedTopPerformersAdapter extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {
    public List<MVPPLayerModel> performers;
    public Context context;
    public int cardWidth;
    public int selectedPosition = -1;

    public NewsFeedTopPerformersAdapter(int layoutResID, Context context, List<MVPPLayerModel> players) {
        super(layoutResID, players);
        this.performers = players;
        this.context = context;
        cardWidth = (30 * context.getResources().getDisplayMetrics().widthPixels) / 100;
    }

    @Override
    public void convert(BaseViewHolder helper, MVPPLayerModel item) {

        CardView cardView = helper.getView(R.id.card_view);

        helper.setText(R.id.tvName, item.getName());

        ImageView imageView = helper.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            imageView.setImageResource(R.drawable.default_player);
        } else {
            AppUtils.loadImage(context, (item.getProfilePhoto()), imageView, false, false, -1, false, null, "m", "user_profile/");
        }
        // Rank is converted to a string and then parsed as HTML, as is the ordinal on the next
        // line, so any markup in them renders as styled text.
        helper.setText(R.id.tvRank,Html.fromHtml(item.getRank().toString()));
        helper.setText(R.id.tvOrdinal,Html.fromHtml(item.getOrdinal()));

        // A value of 1 shows the pro badge. Any other value removes it from the layout.
        if (item.getIsPlayerPro() == 1) {
            helper.setGone(R.id.ivProTag, true);
        } else {
            helper.setGone(R.id.ivProTag, false);
        }
    }

    // Shows at most 9 performers
    @Override
    public int getItemCount() {
        // With 12 items this gives 9, with exactly 10 it also gives 9, and with 5 it gives 5, so
        // binding never asks for a position past 8.
        return super.getItemCount()<10 ? super.getItemCount()  : 9;
    }
}
