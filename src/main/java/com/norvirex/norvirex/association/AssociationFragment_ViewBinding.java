/*
 * Binds the views of an inflated AssociationFragment layout to that fragment's fields and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up each view by id
 * in source and writes it into the fragment. unbind reverses this. Create one binding per inflated
 * view and call unbind once when that view is torn down.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class AssociationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  public AssociationFragment fragment;

  public AssociationFragment_ViewBinding(AssociationFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error. Layout ids differ from field names (recycleNews
    // feeds rvAssociation), so renaming either side means editing this line.
    fragment.rvAssociation = Utils.findRequiredViewAsType(source, R.id.recycleNews, "field 'rvAssociation'", RecyclerView.class);
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View, so no class check is made for this one.
    fragment.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    fragment.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    fragment.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    fragment.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    fragment.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    fragment.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    fragment.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'mRecyclerViewSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationFragment fragment = this.fragment;
    // A second unbind throws instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling every field stops the fragment from holding views that are gone. Any use of these
    // fields after unbind sees null.
    fragment.rvAssociation = null;
    fragment.progressBar = null;
    fragment.mSwipeRefreshLayout = null;
    fragment.viewEmpty = null;
    fragment.tvTitle = null;
    fragment.tvDetail = null;
    fragment.ivImage = null;
    fragment.viewSearch = null;
    fragment.edtSearch = null;
    fragment.ivCross = null;
    fragment.mRecyclerViewSearch = null;
  }
}
