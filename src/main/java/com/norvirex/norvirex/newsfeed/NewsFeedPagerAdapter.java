/*
 * Pages through a feed item's photos and videos, one image per page, with zoom support. When the
 * list is longer than the page count, a "+N" badge appears over the last page. The constructor
 * fixes the page count and reads the screen width once. instantiateItem builds each page and
 * registers a Zoomy zoom handler. A tap on it either opens a slideshow of the whole list in
 * limited mode, or reports the tap through the listener given by setClickListenr. The limited flag
 * also picks the folder passed to the image loader.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.ablanco.zoomy.TapListener;
import com.ablanco.zoomy.Zoomy;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedPagerAdapter extends PagerAdapter {

    int count = 5;
    private List<Media> mediaList;
    private LayoutInflater inflater;
    Context context;
    boolean limited = true;
    int totalCount;
    View currentView;
    ActionListener itemListener;
    int position;
    MainNewsFeed newsFeed;
    /**
     * Screen width in pixels, read once and used as every image's height.
     */
    private final int screenWidth;

    public NewsFeedPagerAdapter(Context context, List<Media> mediaList, boolean limited) {
        this.context = context;
        this.limited = limited;
        this.mediaList = mediaList;
        totalCount = mediaList.size();

        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // At most five pages in limited mode, otherwise one page per media item.
        if (limited && this.mediaList.size() > 5) {
            count = 5;
        } else {
            count = this.mediaList.size();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Media media = mediaList.get(position);

        currentView = inflater.inflate(R.layout.raw_media_news_feed, container, false);
        final RelativeLayout rlImages = (RelativeLayout) currentView.findViewById(R.id.rlImages);
        final ImageView mImageView = (ImageView) currentView.findViewById(R.id.mImageView);
        final ImageView ivPlay = (ImageView) currentView.findViewById(R.id.ivPlay);
        TextView tvCount = (TextView) currentView.findViewById(R.id.tvCount);

        if (Utils.isEmptyString(media.getMediaUrl())) {
            mImageView.setImageResource(R.drawable.about);
        } else {
            // Portrait media are fitted whole inside the view; any other orientation fills the
            // view and is cropped.
            if (media.getOrientation().equalsIgnoreCase("portrait")) {
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if(limited){
                Utils.setImageFromUrl(context, media.getMediaUrl(), mImageView, true, false, -1, false, null, "", "match_media/");
            }else{
                Utils.setImageFromUrl(context, media.getMediaUrl(), mImageView, true, false, -1, false, null, "", "newsfeed_content/");
            }

        }

        // Each page's image is made as tall as the screen is wide.
        mImageView.getLayoutParams().height = screenWidth;
        // The cast requires context to be an Activity; the limited tap branch further needs an
        // AppCompatActivity to show the dialog.
        final Zoomy.Builder builder = new Zoomy.Builder((Activity)context).target(mImageView)
                .tapListener(new TapListener() {
                    @Override
                    public void onTap(View v) {
                        if (limited) {
                            Bundle bundle = new Bundle();
                            // The slideshow gets the whole list, including items beyond the shown
                            // pages, and starts at the tapped page. The cast needs mediaList to
                            // actually be an ArrayList of Parcelable items.
                            bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaList);
                            bundle.putInt("position", position);
                            SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                            newFragment.setArguments(bundle);
                            newFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "slideshow");
                        } else {

                            if (itemListener != null) {
                                // Taps outside limited mode report the adapter-level feed
                                // position, not this page's index.
                                itemListener.onFeedItemClick(rlImages, newsFeed, NewsFeedPagerAdapter.this.position);
                                Logger.d("feedItemListener is Note Null");
                            }else{
                                Logger.d("feedItemListener is Null");
                            }
                        }

                    }
                });
        builder.register();


        // Example: 8 items in limited mode give count 5 and text "+3", shown only on page 4, whose
        // image is dimmed to alpha 72 of 255. Other pages, and lists that fit, keep full opacity
        // and hide the text.
        tvCount.setText("+" + (totalCount - count));
        if (totalCount > count) {
            if (position == count - 1) {
                tvCount.setVisibility(View.VISIBLE);
                mImageView.setAlpha(72);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
                mImageView.setAlpha(255);
            }
        } else {
            mImageView.setAlpha(255);
            tvCount.setVisibility(View.INVISIBLE);
        }

        // Any item whose isPhoto value is not 1 gets the play overlay.
        if (media.getIsPhoto() == 1) {
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
        }

        container.addView(currentView);

        return currentView;
    }

    public void setClickListenr(ActionListener itemListener, MainNewsFeed newsFeed, int position) {
        this.itemListener = itemListener;
        this.newsFeed = newsFeed;
        this.position = position;
    }
}
