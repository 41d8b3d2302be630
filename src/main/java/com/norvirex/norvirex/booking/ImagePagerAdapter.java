/*
 * Shows a list of Media images as ViewPager pages, each loaded from its URL or from a built-in
 * placeholder. The constructor picks a storage folder prefix from the kind of activity it runs in,
 * and every image load uses that prefix. Each page supports pinch zoom, and tapping or clicking
 * the image opens a full-screen slideshow dialog that starts at that page. Pages are keyed by
 * their own root view, which instantiateItem adds to the container and destroyItem removes.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.ablanco.zoomy.TapListener;
import com.ablanco.zoomy.Zoomy;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    public List<Media> mediaList = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Folder prefix passed to each image load; it stays empty when the context is none of the four
     * activities checked below.
     */
    public String bucket = "";

    public ImagePagerAdapter(Context context, List<Media> mediaList) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mediaList = mediaList;
        this.context = context;

        if (context instanceof NewsDetailActivity) {
            bucket = "news_media/";
        } else if (context instanceof CoachDetailActivity) {
            bucket = "coaching_center/";
        } else if (context instanceof BookGroundDetailActivity) {
            bucket = "ground_media/";
        } else if (context instanceof OtherServiceProviderDetailsActivityKt) {
            bucket = "other_service_provider_cover/";
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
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
    public Object instantiateItem(ViewGroup container, int position) {

        Media media = mediaList.get(position);
        View v = inflater.inflate(R.layout.raw_news_image, container, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.img_bg);

        // A media item with no URL shows the local about image instead of a network load.
        if (Utils.isEmptyString(media.getMediaUrl())) {
            imageView.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(context, media.getMediaUrl(), imageView, true, false, -1, false, null, "", bucket);
        }

        // The context must be an AppCompatActivity: it is cast to Activity here and to
        // AppCompatActivity in both tap handlers, and any other context throws ClassCastException.
        Zoomy.Builder builder = new Zoomy.Builder((Activity) context)
                .target(imageView)
                .tapListener(new TapListener() {
                    @Override
                    public void onTap(View v) {
                        Bundle bundle = new Bundle();
                        // The cast requires mediaList to be an ArrayList. Position is the page
                        // being built, so the slideshow opens on the tapped image.
                        bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaList);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isShare", true);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(fm, "slideshow");
                    }
                });

        builder.register();

        // A plain click opens the same slideshow with the same arguments, through a fragment
        // transaction rather than the manager directly.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaList);
                bundle.putInt("position", position);
                bundle.putBoolean("isShare", true);
                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }
        });

        container.addView(v);
        return v;
    }


}
