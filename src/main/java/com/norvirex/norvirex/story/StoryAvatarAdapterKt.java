/*
 * Binds each StoryHome to a story avatar row: a border colour marking whether it was viewed, an
 * icon loaded from the shared media URL, and a type label.
 */
package com.norvirex.norvirex.story;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StoryHome;

import java.util.List;

import utils.AppUtils;

public final class StoryAvatarAdapterKt extends BaseQuickAdapter<StoryHome, BaseViewHolder> {
    /**
     * Holds the same list reference that is handed to the base adapter.
     */
    public final List<StoryHome> listData;

    public StoryAvatarAdapterKt(List<StoryHome> listData) {
        super(R.layout.raw_story_avatar_view, listData);
        this.listData = listData;
    }

    @Override
    public void convert(BaseViewHolder helper, StoryHome item) {
        helper.setImageResource(R.id.ivBorder,  item.isViewed() == 0  ?  R.color.win_team : R.color.gray_divider);

        // Type code 30 does what the positive-code branch does and also sets a gradient avatar
        // background. Any other positive code loads the item's icon and label. Zero or below
        // builds the icon file name from the type, so type "food" loads "food.png" and shows
        // "#food".
        if (item.getTypeCode() == 30) {
            AppUtils.loadImage(mContext, "https://media.example/android_resources/" + item.getIcon(), (ImageView) helper.getView(R.id.ivIcon), true, true, -1, false, null, "", "");
            helper.setImageResource(R.id.ivAvatar, R.drawable.book_ground_story_gradient);
            helper.setText(R.id.tvStoryType, item.getHashCode());
        } else if (item.getTypeCode() > 0) {
            AppUtils.loadImage(mContext, "https://media.example/android_resources/" + item.getIcon(), (ImageView) helper.getView(R.id.ivIcon), true, true, -1, false, null, "", "");
            helper.setText(R.id.tvStoryType, item.getHashCode());
        } else {
            AppUtils.loadImage(mContext, "https://media.example/android_resources/" + item.getType() + ".png", (ImageView) helper.getView(R.id.ivIcon), true, true, -1, false, null, "", "");
            helper.setText(R.id.tvStoryType, "#" + item.getType());
        }
    }
}
