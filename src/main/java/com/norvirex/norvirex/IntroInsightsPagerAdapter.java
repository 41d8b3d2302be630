/*
 * Builds the intro pages shown in a ViewPager, each page inflated from one layout and filled with
 * the title and detail text at its index. The page count comes from detailList, and
 * instantiateItem reads titleList and, when set, imagePaths at the same index, so both must be at
 * least as long as detailList. The first page is styled apart from the rest: it shows a title
 * image in place of the title text and uses a coloured card with white detail text.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntroInsightsPagerAdapter extends PagerAdapter {

    public List<String> detailList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public String[] imagePaths;

    /**
     * Loads both lists from string array resources and leaves imagePaths null, so pages built
     * through this constructor get no background image.
     */
    public IntroInsightsPagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        detailList = Arrays.asList(context.getResources().getStringArray(R.array.intro_detail));
        titleList = Arrays.asList(context.getResources().getStringArray(R.array.intro_title));
    }

    /**
     * The lists and the array are stored by reference, so later changes to them show up in pages
     * created afterwards.
     */
    public IntroInsightsPagerAdapter(Context context, List<String> detailList, List<String> titleList,String []imagePaths) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.detailList=detailList;
        this.titleList=titleList;
        this.titleList=titleList;
        this.imagePaths=imagePaths;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough here.
        return view == object;
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false; the view is added to the container explicitly just
        // before it is returned.
        View itemView = inflater.inflate(R.layout.fragment_intro, container, false);
        TextView txtView = (com.norvirex.android.view.TextView) itemView.findViewById(R.id.intro_txt_title);
        TextView txtViewDetail = (com.norvirex.android.view.TextView) itemView.findViewById(R.id.intro_txt_detail);
        ImageView imgView = (ImageView) itemView.findViewById(R.id.ivBg);
        ImageView imgViewTitle = (ImageView) itemView.findViewById(R.id.ivTitle);
        RelativeLayout card = (RelativeLayout) itemView.findViewById(R.id.card);

        txtView.setText(titleList.get(position));
        txtViewDetail.setText(detailList.get(position));

        if (imagePaths != null) {
            // The URL is a fixed remote base path plus the array entry plus ".png", so each entry
            // must be a bare file name without its extension.
            Utils.setImageFromUrl(context,"https://media.example/android_resources/" +imagePaths[position]+".png",imgView,false,false,-1,false,null,"","");
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout on the first page. The
        // else branch sets visibility and both colours explicitly for every other page.
        if (position==0){
            imgViewTitle.setVisibility(View.VISIBLE);
            txtView.setVisibility(View.INVISIBLE);
            card.setBackgroundColor(ContextCompat.getColor(context,R.color.intro_line));
            txtViewDetail.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        else {
            imgViewTitle.setVisibility(View.GONE);
            txtView.setVisibility(View.VISIBLE);
            card.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            txtView.setTextColor(ContextCompat.getColor(context,R.color.red_link));
            txtViewDetail.setTextColor(ContextCompat.getColor(context,R.color.pie_text));
        }

        container.addView(itemView);
        return itemView;
    }
}
