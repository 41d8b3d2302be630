/*
 * Builds intro pages that each show one remote image, inflated from a video row layout with its
 * play icon hidden. Both constructors load imagePaths from the same string array resource, and
 * that array alone fixes the page count and the image for each position.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    public List<String> detailList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public String[] imagePaths;

    /**
     * Reads the detail and title text and the image path array from resources.
     */
    public IntroPagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        detailList = Arrays.asList(context.getResources().getStringArray(R.array.intro_detail));
        titleList = Arrays.asList(context.getResources().getStringArray(R.array.intro_title));
        imagePaths= this.context.getResources().getStringArray(R.array.intro_screen_image_path);
    }

    /**
     * The image paths come from the resource array here too, not from the arguments.
     */
    public IntroPagerAdapter(Context context, List<String> detailList, List<String> titleList, int []imageID) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.detailList=detailList;
        this.titleList=titleList;
        imagePaths= this.context.getResources().getStringArray(R.array.intro_screen_image_path);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The count follows imagePaths, so it changes only when the resource array changes.
        return imagePaths.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated detached from the container; it is added explicitly before being returned.
        View itemView = inflater.inflate(R.layout.raw_help_video_tournament, container, false);
        ImageView imgView = (ImageView) itemView.findViewById(R.id.ivVideos);
        ImageView imgViewPlay = (ImageView) itemView.findViewById(R.id.ivPlayIcon);
        imgViewPlay.setVisibility(View.GONE);
        imgView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));

        // Each entry is appended to a fixed remote base path as-is, so entries must carry their
        // own file extension, unlike the insights adapter, which appends ".png".
        Utils.setImageFromUrl(context,"https://media.example/android_resources/" +imagePaths[position],imgView,true,false,-1,false,null,"","");

        container.addView(itemView);
        return itemView;
    }
}
