/*
 * Binds each match official to a search-result card, showing the name, photo or placeholder, and a
 * contact line. convert first hides the optional rows, then fills the name, image and contact
 * text, and finally styles the card as selected or unselected. The caller sets the public
 * selectedPosition field before rows are rebound; the two style methods are the only code that
 * changes the card's look for selection.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public class SearchMatchOfficialsAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
    public List<MatchOfficials> officials;
    public Activity activity;
    public boolean showMobile = false;
    public ArrayList<MatchOfficials> officialsList;
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    public int selectedPosition = -1;

    public SearchMatchOfficialsAdapter(int layoutResId, List<MatchOfficials> data, Activity activity, boolean showMobile) {
        super(layoutResId, data);
        officials = data;
        this.activity = activity;
        this.showMobile = showMobile;
        officialsList = new ArrayList<>();
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final MatchOfficials moData) {

        // Hides every optional row up front, so a recycled holder never keeps a row that was shown
        // for an earlier item; later steps re-show only what this item needs.
        baseViewHolder.setGone(R.id.tvUnverified, false);
        baseViewHolder.setGone(R.id.layCityRole, false);
        baseViewHolder.setGone(R.id.tvTeams, false);
        baseViewHolder.setGone(R.id.tvMobile, false);

        baseViewHolder.setText(R.id.tvPlayerName,moData.getName());
        // Only a null photo falls back to the placeholder. Any non-null value, even an empty one,
        // goes to AppUtils.loadImage with the "services_media/" folder argument.
        if (moData.getProfilePhoto() != null) {
            AppUtils.loadImage(mContext, moData.getProfilePhoto(), (ImageView) baseViewHolder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "services_media/");
        } else {
            baseViewHolder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }

        // Formatted number, or the email when no number is set
        String name;

        if (!AppUtils.isEmptyString(moData.getPrimaryNumber())) {
            name = AppUtils.getFormattedMobileNumber(moData.getPrimaryNumber());

        } else {
            name = AppUtils.getFormattedTextNA(moData.getEmail());
        }

        baseViewHolder.setText(R.id.tvUnverified, name);

        // tvMobile is hidden above, so this flag decides whether it is shown with the
        // contact text.
        if (showMobile) {
            baseViewHolder.setGone(R.id.tvMobile, true);
            baseViewHolder.setText(R.id.tvMobile, name);

        }

        // At -1 neither style is applied, so the card keeps whatever look its layout or an earlier
        // bind of this holder gave it. For example, with selectedPosition 2, the row at layout
        // position 2 gets the selected style and every other bound row gets the unselected one.
        if (selectedPosition >= 0) {
            if (selectedPosition == baseViewHolder.getLayoutPosition())
                setSelectedStyle(baseViewHolder);
            else
                setUnselectedStyle(baseViewHolder);
        }

    }

    /**
     * Casts itemView to CardView, so the row layout's root must be a CardView or a
     * ClassCastException follows. Elevation 4 here, against 10 in the selected style, is in
     * pixels.
     */
    public final void setUnselectedStyle(BaseViewHolder moData) {
        CardView cardView = ((CardView) moData.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        moData.getView(R.id.imgSelected).setVisibility(View.GONE);
        moData.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    /**
     * Mirrors setUnselectedStyle: green background, check image and overlay shown, and elevation
     * raised to 10 so the chosen card stands out.
     */
    public final void setSelectedStyle(BaseViewHolder moData) {
        CardView cardView = ((CardView) moData.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        moData.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        moData.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

}
