/*
 * Pager adapter that shows a list of Media items as swipeable pages. Each page inflates
 * preview_image and holds a zoomable PhotoView image, caption texts and a play icon for videos.
 * instantiateItem adds the inflated page view to the container and returns that same view as the
 * page key. isViewFromObject then compares views by identity, and destroyItem removes the view
 * again. updateData appends new items to the list the adapter holds.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageSlideAdapter extends PagerAdapter {
    public Context context;
    /**
     * The constructor keeps the caller's list by reference, so appends in updateData also change
     * the caller's list.
     */
    public ArrayList<Media> mediaList;

    public ImageSlideAdapter(Context context, ArrayList<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;

    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void updateData(ArrayList<Media> list) {
        try {
            Logger.d("photoList " + mediaList.size());
            notifyDataSetChanged();
            // New items are appended after the existing ones, so earlier page positions keep the
            // same content.
            mediaList.addAll(list);
            notifyDataSetChanged();
            Logger.d("photoList >> " + mediaList.size());
        } catch (Exception ex) {

        }
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View myImageLayout = inflater.inflate(R.layout.preview_image, container, false);
        PhotoView image1 = (PhotoView) myImageLayout.findViewById(R.id.iv_preview_image);
        ImageView icPlay = myImageLayout.findViewById(com.norvirex.zimbabwecricket.R.id.ivPlay);
        ProgressBar progress = myImageLayout.findViewById(R.id.progress);
        com.norvirex.android.view.TextView tvTitle = myImageLayout.findViewById(com.norvirex.zimbabwecricket.R.id.tvTitle);
        com.norvirex.android.view.TextView tvDescription = myImageLayout.findViewById(com.norvirex.zimbabwecricket.R.id.tvDescription);

        // Match media, meaning items with a team A name, get an uploader and date caption plus "A
        // vs B"; the date is reformatted from "yyyy-MM-dd'T'HH:mm:ss" to "dd MMM, yyyy". A sponsor
        // item shows only its description. Other items keep the layout's default texts.
        if (!Utils.isEmptyString(mediaList.get(position).getTeamA())) {
            tvTitle.setText("By " + mediaList.get(position).getUploadedBy() + " on " + Utils.changeDateformate(mediaList.get(position).getUploadedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            tvDescription.setText(mediaList.get(position).getTeamA() + " vs " + mediaList.get(position).getTeamB());
        } else if (mediaList.get(position).isSponsor()) {
            tvDescription.setText(mediaList.get(position).getDescription());
        }

        // The play icon appears only when isPhoto is 0 and there is a video URL. For example,
        // isPhoto 1 gives GONE, and isPhoto 0 with an empty URL also gives GONE.
        icPlay.setVisibility(mediaList.get(position).getIsPhoto() != 0 || Utils.isEmptyString(mediaList.get(position).getVideoUrl()) ? View.GONE : View.VISIBLE);

        // A null media URL shows the bundled "about" drawable; an empty string still goes to the
        // URL loader.
        if (mediaList.get(position).getMediaUrl() == null) {
            image1.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(context, mediaList.get(position).getMediaUrl(), image1, true, false, -1, false, null, "", "match_media/");
        }

        icPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click re-reads the item at the captured position and starts video playback
                // only for non-photo items.
                if (mediaList.get(position).getIsPhoto() == 0) {
                    Intent intent = new Intent(context, VideoStreamingActivity.class);
                    intent.putExtra("extra_video_url", mediaList.get(position).getVideoUrl());
                    context.startActivity(intent);
                    // The cast requires the adapter's context to be an Activity.
                    Utils.activityChangeAnimationSlide((Activity) context, true);
                }
            }
        });

        container.addView(myImageLayout);
        return myImageLayout;
    }
}
