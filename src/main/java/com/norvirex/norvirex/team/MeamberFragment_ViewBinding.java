/*
 * Binds the views of a MeamberFragment layout into the fragment's fields and releases them in
 * unbind, including a search card and field, two buttons and an inquiry row. Each view is found by
 * id in source and written directly to a field of target. unbind copies target, clears it, and
 * then sets each of the same fields to null. Only one unbind per instance succeeds.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MeamberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public MeamberFragment target;

  public MeamberFragment_ViewBinding(MeamberFragment target, View source) {
    this.target = target;

    // Field names do not always match their ids: recyclerView comes from rvMatches and edtSearch
    // from edtToolSearch. Renaming an id in the layout therefore means changing it here, not the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    // Only the view's existence is required here; any View type is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    // Typed as the app's own EditText, so the view with this id must be that class or a subclass,
    // or binding throws.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.lnrTDRInquiry = Utils.findRequiredViewAsType(source, R.id.lnrTDRInquiry, "field 'lnrTDRInquiry'", LinearLayout.class);
    target.imgTDRInquiryIcon = Utils.findRequiredViewAsType(source, R.id.imgTDRInquiryIcon, "field 'imgTDRInquiryIcon'", AppCompatImageView.class);
    target.tvTDRInquiryTitle = Utils.findRequiredViewAsType(source, R.id.tvTDRInquiryTitle, "field 'tvTDRInquiryTitle'", TextView.class);
    target.btnTDRInquiry = Utils.findRequiredViewAsType(source, R.id.btnTDRInquiry, "field 'btnTDRInquiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeamberFragment target = this.target;
    // A second call finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the fragment's references to these views; the field list must
    // stay in step with the constructor's.
    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.viewSearch = null;
    target.edtSearch = null;
    target.progressBar = null;
    target.btnDone = null;
    target.btnAction = null;
    target.lnrTDRInquiry = null;
    target.imgTDRInquiryIcon = null;
    target.tvTDRInquiryTitle = null;
    target.btnTDRInquiry = null;
  }
}
