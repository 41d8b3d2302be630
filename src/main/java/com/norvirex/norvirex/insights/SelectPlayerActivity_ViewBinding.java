/*
 * Binds the views of a SelectPlayerActivity layout to the activity's fields, wires two click
 * handlers, and undoes all of it on unbind. The constructor fills the target's fields from the
 * source view and attaches debounced listeners that call playerSelected and clearText on the
 * target. unbind clears those same fields, detaches the listeners and drops the target reference.
 * The constructor must run before unbind, and unbind may run only once: a second call finds target
 * already null and throws.
 */
package com.norvirex.norvirex.insights;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SelectPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public SelectPlayerActivity target;

  /**
   * Raw view behind btnDone, kept so that unbind can remove its click listener after the target's
   * field has been cleared.
   */
  public View btnDoneView;

  public View ivCrossView;

  public SelectPlayerActivity_ViewBinding(final SelectPlayerActivity target, View source) {
    this.target = target;

    // Every lookup is required. The ButterKnife helper throws with the quoted description if the
    // id is absent from source or the view has another type, so a layout edit that drops or
    // retypes one of these ids fails here, at bind time.
    target.layoutTeamData = Utils.findRequiredViewAsType(source, R.id.layoutTeamData, "field 'layoutTeamData'", RelativeLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // Fetched first as a plain View so the same object can be cast for the field, stored for
    // unbind and given the click listener.
    View view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'playerSelected'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // The debouncing listener ignores further clicks until it has re-enabled itself, so a quick
    // double tap does not call playerSelected twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerSelected();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Field and id names differ here: mRecyclerView is bound to rvTeams, and ivback on the next
    // line is bound to imgToolBack.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'mRecyclerView'", RecyclerView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    // Reuses the view local for the cross icon with the same pattern as btnDone; its clicks call
    // clearText.
    view = Utils.findRequiredView(source, R.id.imgToolCross, "field 'ivCross' and method 'clearText'");
    target.ivCross = Utils.castView(view, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    ivCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.laySearch = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch'");
    target.lnrDivider = Utils.findRequiredView(source, R.id.lnrDivider, "field 'lnrDivider'");
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvSelectTeamNote = Utils.findRequiredViewAsType(source, R.id.tvSelectTeamNote, "field 'tvSelectTeamNote'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Clears every field the constructor set, then detaches both click listeners. The listeners
   * capture target, so leaving them attached would keep the activity reachable from its views.
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectPlayerActivity target = this.target;
    // A second call throws here rather than failing later on the already nulled btnDoneView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTeamData = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnDone = null;
    target.btnAction = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.ivback = null;
    target.ivCross = null;
    target.edtSearch = null;
    target.cardView = null;
    target.laySearch = null;
    target.lnrDivider = null;
    target.tvNote = null;
    target.tvSelectTeamNote = null;
    target.progressBar = null;

    // Goes through the stored raw views because the target's button fields were nulled just above.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivCrossView.setOnClickListener(null);
    ivCrossView = null;
  }
}
