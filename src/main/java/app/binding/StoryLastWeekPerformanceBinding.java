/*
 * Collects typed references to the views of the last-week performance story layout, inflated from
 * R.layout.fragment_story_last_week_performance. bind resolves each required child, including a
 * BarChart from the MPAndroidChart library and an included footer wrapped in GalleryItemBinding,
 * then hands them to the constructor. The LinearLayout root is stored both as rootView and as
 * rootLayout. Lookups run in declaration order, and the first missing ID aborts binding with a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBindings;

public final class StoryLastWeekPerformanceBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart chartLastWeekPerformance;

  @NonNull
  public final FrameLayout frmChart;

  @NonNull
  public final SquaredImageView ivArrowRight;

  @NonNull
  public final CircleImageView ivProfilePhoto;

  @NonNull
  public final LinearLayout layCenterCard;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the footer include as a GalleryItemBinding, so its inner views are reached through that
   * binding.
   */
  @NonNull
  public final GalleryItemBinding viewFooter;

  /**
   * Stores references only; bind passes the root for both rootView and rootLayout.
   */
  public StoryLastWeekPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart chartLastWeekPerformance, @NonNull FrameLayout frmChart,
      @NonNull SquaredImageView ivArrowRight, @NonNull CircleImageView ivProfilePhoto,
      @NonNull LinearLayout layCenterCard, @NonNull LinearLayout layMain,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull GalleryItemBinding viewFooter) {
    this.rootView = rootView;
    this.chartLastWeekPerformance = chartLastWeekPerformance;
    this.frmChart = frmChart;
    this.ivArrowRight = ivArrowRight;
    this.ivProfilePhoto = ivProfilePhoto;
    this.layCenterCard = layCenterCard;
    this.layMain = layMain;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryLastWeekPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is this layout rather than the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_story_last_week_performance, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryLastWeekPerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // Any failed lookup breaks out with id still naming it. For example, a layout lacking tvName
    // leaves id equal to R.id.tvName for the message below.
    missingId: {
      id = R.id.chartLastWeekPerformance;
      // The lookup result is cast to BarChart on assignment, so a view of another class with this
      // ID throws ClassCastException rather than breaking out.
      BarChart chartLastWeekPerformance = ViewBindings.findChildViewById(rootView, id);
      if (chartLastWeekPerformance == null) {
        break missingId;
      }

      id = R.id.frmChart;
      FrameLayout frmChart = ViewBindings.findChildViewById(rootView, id);
      if (frmChart == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      SquaredImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layCenterCard;
      LinearLayout layCenterCard = ViewBindings.findChildViewById(rootView, id);
      if (layCenterCard == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so rootLayout is taken by casting; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The ID comes from the com.luck.picture.lib library's R class, not the app's, so the
      // RecyclerView must carry that library ID.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Binding the footer include is the last step before construction, so every direct lookup
      // has already succeeded.
      GalleryItemBinding binding_viewFooter = GalleryItemBinding.bind(viewFooter);

      // rootLayout is passed twice, as the root argument and as its own field.
      return new StoryLastWeekPerformanceBinding(rootLayout, chartLastWeekPerformance,
          frmChart, ivArrowRight, ivProfilePhoto, layCenterCard, layMain, rootLayout, recyclerView,
          tvName, tvTitle, binding_viewFooter);
    }
    // Reached only through a break; getResourceName renders the failing ID as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
