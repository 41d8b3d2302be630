/*
 * Builds one page view per item of mediaList when the ViewPager asks for it, and removes that view
 * when the pager drops the page. In video mode each page shows the YouTube thumbnail for the
 * item's id and opens VideoYouTubePlayerActivity when tapped. Otherwise the item's media string is
 * loaded directly as an image. Each page's View is also the pager's key object, so instantiateItem
 * and isViewFromObject must stay in step.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.model.InsightVideos;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * Pages of the media of a landing or help section. With isVideo the media are YouTube video ids
 * (thumbnail shown, a tap plays the video from its time); otherwise they are image URLs.
 */
public class MediaPagerAdapter extends PagerAdapter {
    public final List<InsightVideos> mediaList;
    public final Context context;
    public final boolean isVideo;

    public MediaPagerAdapter(List<InsightVideos> mediaList, Context context, boolean isVideo) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.mediaList = mediaList == null ? new ArrayList<InsightVideos>() : mediaList;
        this.context = context;
        this.isVideo = isVideo;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root View as its key, so a page matches only its own
        // view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final InsightVideos item = mediaList.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.raw_media_pager_item, container, false);
        ImageView ivMedia = view.findViewById(R.id.ivMedia);
        ImageView ivPlay = view.findViewById(R.id.ivPlay);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(item.getTitle());
        // The title row is hidden when the title is empty, so pages without a title have no blank
        // gap.
        tvTitle.setVisibility(AppUtils.isEmptyString(item.getTitle()) ? View.GONE : View.VISIBLE);
        if (isVideo) {
            ivPlay.setVisibility(View.VISIBLE);
            // The item's media is used as a video id and placed inside the thumbnail URL.
            Glide.with(context).load("https://img.youtube.com/vi/" + item.getMedia() + "/0.jpg").into(ivMedia);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoYouTubePlayerActivity.class);
                    intent.putExtra("extra_video_id", item.getMedia());
                    // A missing time starts the video at 0 seconds.
                    intent.putExtra("video_seek_seconds", item.getTime() == null ? 0 : item.getTime());
                    context.startActivity(intent);
                }
            });
        } else {
            ivPlay.setVisibility(View.GONE);
            Glide.with(context).load(item.getMedia()).into(ivMedia);
        }
        // The pager expects instantiateItem to attach the view to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view returned from instantiateItem, so it can be cast back and
        // detached.
        container.removeView((View) object);
    }
}
