/*
 * Fills list rows for feature cards, each with a corner label, a title, a description and a
 * horizontally paged set of media items with a dot indicator. BaseQuickAdapter calls convert() for
 * each visible row and passes the Card for that position.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import app.fragment.MediaPagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Card;

import java.util.List;

public final class LiveStreamFeatureAdapter  extends BaseQuickAdapter<Card, BaseViewHolder> {
    public final Context context;
    public final List<Card> cards;
    public LiveStreamFeatureAdapter(Context context, int layoutResId, List<Card> mDataArray) {
        super(layoutResId, mDataArray);
        this.context = context;
        this.cards = mDataArray;
    }

    @Override
    public void convert(BaseViewHolder holder, Card item) {
        // In BaseViewHolder, setGone(id, true) makes the view visible, so the corner number is
        // always shown.
        holder.setGone(R.id.tvNumber, true);
        holder.setText(R.id.tvNumber, item.getCornerText());
        holder.setText(R.id.tvTitleExample,item.getTitle());
        holder.setText(R.id.tvDescExample,item.getDescription());

        WrapContentViewPager pagerHelpVideos = (WrapContentViewPager)holder.getView(R.id.pagerHelpVideos);
        // Rows are recycled, so each bind builds a fresh pager adapter from this card's media list
        // rather than reusing the previous card's pages.
        MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(item.getMediaList(), context, false);
        pagerHelpVideos.setAdapter(mediaPagerAdapter);
        // The limit equals the media count, so every page stays loaded; with 3 videos the limit is
        // 3 and swiping never rebuilds a page.
        pagerHelpVideos.setOffscreenPageLimit(item.getMediaList().size());
        pagerHelpVideos.setClipToPadding(false);

        CircleIndicator helpVideoIndicator = (CircleIndicator)holder.getView(R.id.indicatorHelpVideos);
        // Links the indicator to the pager only after the adapter is set, so the dots match this
        // card's page count.
        helpVideoIndicator.setViewPager(pagerHelpVideos);

        // The page indicator is only shown when there is more than one video
        holder.setGone(R.id.indicatorHelpVideos, item.getMediaList().size() > 1);
    }
}
