/*
 * Connects the fragment's annotated fields and click methods to views found in its layout, and
 * clears them again in unbind. The constructor looks up each required view by id and assigns it to
 * the target. The Add and Publish buttons also get debouncing listeners that call
 * onAddSponsorClick and onPublishSponsorClick. Those two views are kept in fields so that unbind
 * can remove their listeners after clearing the target's view fields.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class SponsorsFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind call finds it null and throws.
     */
    public SponsorsFragment target;

    public View addSponsorView;
    public View publishView;

    public SponsorsFragment_ViewBinding(final SponsorsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSponsor, "field 'recyclerView'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", com.norvirex.android.view.TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", com.norvirex.android.view.TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);

        // One lookup serves both the field and the click method; the description names both in the
        // error raised if the view is missing.
        View lclickView = Utils.findRequiredView(source, R.id.btnAddSponsor, "field 'btnAddSponsor' and method 'onAddSponsorClick'");
        target.btnAddSponsor = Utils.castView(lclickView, R.id.btnAddSponsor, "field 'btnAddSponsor'", Button.class);
        addSponsorView = lclickView;
        // ButterKnife's debouncing listener drops clicks that arrive before its reset has run, so
        // a fast double tap calls the method once.
        lclickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddSponsorClick(p0);
            }
        });
        lclickView = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onPublishSponsorClick'");
        target.btnPublish = Utils.castView(lclickView, R.id.btnPublish, "field 'btnPublish'", Button.class);
        publishView = lclickView;
        lclickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishSponsorClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SponsorsFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.btnAction = null;
        target.progressBar = null;
        target.layBottom = null;
        target.btnAddSponsor = null;
        target.btnPublish = null;

        // Removing the listeners means the detached buttons no longer hold references to the
        // fragment.
        addSponsorView.setOnClickListener(null);
        addSponsorView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
