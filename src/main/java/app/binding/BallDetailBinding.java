/*
 * Holds typed references to the views of a layout whose root is a LinearLayout. Callers pass an
 * already inflated view to bind, which looks up ten child views by id, wraps them in an instance,
 * and throws if any is absent. The class has no inflate method, so inflation must happen
 * elsewhere. Each field is final and set once by the constructor, and getRoot returns the same
 * root that was bound.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutofitTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances are immutable holders, and keeping one alive keeps its whole view tree reachable
 * through these fields.
 */
public final class BallDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBallDetailExtra;

  @NonNull
  public final AutofitTextView tvBallLabel;

  @NonNull
  public final TextView tvOutDetail;

  @NonNull
  public final TextView txtOverCount;

  @NonNull
  public final TextView txtOverRun;

  /**
   * Stores the views as given, without checks; bind is the path that ensures each one was found.
   */
  public BallDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivPlay, @NonNull LinearLayout lnrTop, @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail, @NonNull TextView tvBallDetailExtra,
      @NonNull AutofitTextView tvBallLabel, @NonNull TextView tvOutDetail,
      @NonNull TextView txtOverCount, @NonNull TextView txtOverRun) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.lnrTop = lnrTop;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBallDetailExtra = tvBallDetailExtra;
    this.tvBallLabel = tvBallLabel;
    this.tvOutDetail = tvOutDetail;
    this.txtOverCount = txtOverCount;
    this.txtOverRun = txtOverRun;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. Because id
    // is reassigned before each lookup, after a break it holds the id that was not found: if
    // ivPlay is absent, id equals R.id.ivPlay and the message names that resource.
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBallDetail;
      TextView tvBallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetail == null) {
        break missingId;
      }

      id = R.id.tvBallDetailExtra;
      TextView tvBallDetailExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetailExtra == null) {
        break missingId;
      }

      id = R.id.tvBallLabel;
      AutofitTextView tvBallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBallLabel == null) {
        break missingId;
      }

      id = R.id.tvOutDetail;
      TextView tvOutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDetail == null) {
        break missingId;
      }

      id = R.id.txt_over_count;
      TextView txtOverCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOverCount == null) {
        break missingId;
      }

      id = R.id.txt_over_run;
      TextView txtOverRun = ViewBindings.findChildViewById(rootView, id);
      if (txtOverRun == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new BallDetailBinding((LinearLayout) rootView, ivDownload, ivPlay, lnrTop, tvBall,
          tvBallDetail, tvBallDetailExtra, tvBallLabel, tvOutDetail, txtOverCount, txtOverRun);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
