/*
 * Binds each match official to a row showing the name, rendered from HTML, and the service type in
 * parentheses.
 */
package com.norvirex.norvirex.scorecardedit;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.List;

import utils.AppUtils;

public final class MatchOfficialsListAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
     public Activity activity;
     public final List<MatchOfficials> matchOfficials;

    public MatchOfficialsListAdapter(int layoutResId, List<? extends MatchOfficials> matchOfficials, Activity mActivity) {
        // The wildcard list is cast so the base adapter and the kept field refer to the same list
        // object.
        super(layoutResId, (List<MatchOfficials>) matchOfficials);
        this.matchOfficials = (List<MatchOfficials>) matchOfficials;
        this.activity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, MatchOfficials matchOfficials) {
        // The name goes through AppUtils.formatHtmlText and then Html.fromHtml, so markup shows as
        // styled text.
        holder.setText(R.id.tvOfficialName,(Html.fromHtml(AppUtils.formatHtmlText(matchOfficials.getName()))));
        // For example, a service type of Umpire is shown as "(Umpire)".
        holder.setText(R.id.tvOfficialRole,"(" + matchOfficials.getMatchServiceType() + ")");
    }


}
