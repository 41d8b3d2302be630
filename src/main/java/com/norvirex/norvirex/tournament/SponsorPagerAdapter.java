/*
 * Pages through a list of sponsors, inflating one card per page with the sponsor's category name,
 * description and logo. Each page's view is also the key object handed back to the pager. That is
 * why isViewFromObject compares by identity and destroyItem removes the object as a view. Default
 * texts and a placeholder image stand in for missing sponsor data.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

import java.util.List;

public class SponsorPagerAdapter extends PagerAdapter {

    public Context context;
    public List<SponsorModel> sponsors;
    /**
     * Holds the page instantiated last. This is not necessarily the visible page, because the
     * pager also instantiates neighbouring pages ahead of time.
     */
    public View currentView;
    public LayoutInflater inflater;

    public SponsorPagerAdapter(Context context, List<SponsorModel> sponsors) {
        this.context = context;
        this.sponsors = sponsors;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sponsors.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SponsorModel sponsorModel = sponsors.get(position);

        // Inflated without attaching, because the view is filled first and added to the container
        // explicitly further down.
        currentView = inflater.inflate(R.layout.raw_sponsors_pager, container, false);
        ImageView sponsorImage = currentView.findViewById(R.id.sponsorImage);
        TextView tvSponsorName = currentView.findViewById(R.id.tvSponsorName);
        TextView tvSponsorDescription = currentView.findViewById(R.id.tvSponsorDescription);

        tvSponsorName.setText(sponsorModel.getSponsorCategoryName());
        tvSponsorDescription.setText(sponsorModel.getDescription());

        // The default title and description are used only when name and description are both
        // empty. If just one is empty, the other is shown on its own.
        if (Utils.isEmptyString(sponsorModel.getSponsorCategoryName()) && Utils.isEmptyString(sponsorModel.getDescription())) {
            tvSponsorName.setText(context.getString(R.string.empty_spon_title));
            tvSponsorDescription.setText(context.getString(R.string.empty_spon_desc));
        }

        // An empty logo gets the placeholder image and skips the URL load.
        if (Utils.isEmptyString(sponsorModel.getLogo())) {
            sponsorImage.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, sponsorModel.getLogo(), sponsorImage,
                    false, false, -1, false, null, "m", "tournament_sponsor/");
        }
        container.addView(currentView);
        // The tag is "myview" plus the position, e.g. "myview2" for the third sponsor, so a page
        // can be found again with findViewWithTag.
        currentView.setTag("myview" + position);
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view is all the cleanup needed, since the view itself is the page object.
        container.removeView((View) object);
    }
}
