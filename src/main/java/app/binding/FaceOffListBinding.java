/*
 * Holds direct references to the views of the face-off list layout so callers can read them as
 * fields instead of looking each one up. A caller either calls inflate, which builds the layout
 * and passes its root to bind, or calls bind on a view tree that already exists. bind looks up
 * each required child in a fixed order and wraps two included sub-layouts in their own binding
 * objects. It then builds one instance whose fields never change, or it throws an exception naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * views for its whole life and does not follow a layout that is inflated again.
 */
public final class FaceOffListBinding {
  /**
   * This is the root of the bound tree and the same object as scrollView, because bind fills both
   * from the one rootView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardOutBetweenChart;

  @NonNull
  public final CardView cardOutChart;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final PieChart chartOut;

  @NonNull
  public final PieChart chartOutBetween;

  @NonNull
  public final TableLayout chartOutBetweenLegend;

  @NonNull
  public final TableLayout chartOutLegend;

  /**
   * This field is not looked up by id; bind fills it with the root view itself, so it can never
   * cause a missing-view failure.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivShareOutBetWeenChart;

  @NonNull
  public final SquaredImageView ivShareOutChart;

  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final LinearLayout lnrFaceOffRecords;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field holds the binding of an included sub-layout rather than that sub-layout's root
   * view, so its children are reached through this object.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final TextView tvFaceOffTitle;

  @NonNull
  public final TextView tvOutBetween;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvTotalOuts;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final EmptyBinding viewEmpty;

  /**
   * The constructor stores each argument as given and runs no checks, so an instance built here
   * directly gets none of the missing-view checks that bind performs.
   */
  public FaceOffListBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardOutBetweenChart, @NonNull CardView cardOutChart,
      @NonNull CardView cardWagonWheel, @NonNull PieChart chartOut,
      @NonNull PieChart chartOutBetween, @NonNull TableLayout chartOutBetweenLegend,
      @NonNull TableLayout chartOutLegend, @NonNull NestedScrollView scrollView,
      @NonNull SquaredImageView ivFilterWagonWheel, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareOutBetWeenChart, @NonNull SquaredImageView ivShareOutChart,
      @NonNull SquaredImageView ivShareStat, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull LinearLayout lnrFaceOffRecords, @NonNull ProgressBar progressBar,
      @NonNull RawWagonWheelBinding rawWagonWheel, @NonNull RecyclerView rvStates,
      @NonNull TextView tvFaceOffTitle, @NonNull TextView tvOutBetween, @NonNull TextView tvOuts,
      @NonNull TextView tvTotalOuts, @NonNull TextView tvWagonWheel, @NonNull TextView txtError,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.cardOutBetweenChart = cardOutBetweenChart;
    this.cardOutChart = cardOutChart;
    this.cardWagonWheel = cardWagonWheel;
    this.chartOut = chartOut;
    this.chartOutBetween = chartOutBetween;
    this.chartOutBetweenLegend = chartOutBetweenLegend;
    this.chartOutLegend = chartOutLegend;
    this.scrollView = scrollView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareOutBetWeenChart = ivShareOutBetWeenChart;
    this.ivShareOutChart = ivShareOutChart;
    this.ivShareStat = ivShareStat;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.lnrFaceOffRecords = lnrFaceOffRecords;
    this.progressBar = progressBar;
    this.rawWagonWheel = rawWagonWheel;
    this.rvStates = rvStates;
    this.tvFaceOffTitle = tvFaceOffTitle;
    this.tvOutBetween = tvOutBetween;
    this.tvOuts = tvOuts;
    this.tvTotalOuts = tvTotalOuts;
    this.tvWagonWheel = tvWagonWheel;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the top view of the bound tree, the same view that was passed to bind.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach set to false and the root is added by hand afterwards, so
   * bind always receives the layout's own root and not the parent. LayoutInflater would return the
   * parent if attach were true. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static FaceOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_off_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in order, and returns a binding only if
   * every one is found; the root itself is not matched by the search. The root must be a
   * NestedScrollView, or the casts throw ClassCastException.
   */
  @NonNull
  public static FaceOffListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with a single
    // break, instead of nesting one if inside another for each view.
    missingId: {
      // id is overwritten before each lookup, so on a break it still holds the id that just
      // failed. For example, if the three cards are found but chartOut is not, id equals
      // R.id.chartOut when the block exits.
      id = R.id.cardOutBetweenChart;
      CardView cardOutBetweenChart = ViewBindings.findChildViewById(rootView, id);
      if (cardOutBetweenChart == null) {
        break missingId;
      }

      id = R.id.cardOutChart;
      CardView cardOutChart = ViewBindings.findChildViewById(rootView, id);
      if (cardOutChart == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.chartOut;
      PieChart chartOut = ViewBindings.findChildViewById(rootView, id);
      if (chartOut == null) {
        break missingId;
      }

      id = R.id.chartOutBetween;
      PieChart chartOutBetween = ViewBindings.findChildViewById(rootView, id);
      if (chartOutBetween == null) {
        break missingId;
      }

      id = R.id.chartOutBetweenLegend;
      TableLayout chartOutBetweenLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutBetweenLegend == null) {
        break missingId;
      }

      id = R.id.chartOutLegend;
      TableLayout chartOutLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutLegend == null) {
        break missingId;
      }

      // The cast happens here, between lookups. A root of the wrong type therefore throws
      // ClassCastException before any later view is checked, while the views looked up earlier are
      // still checked first.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareOutBetWeenChart;
      SquaredImageView ivShareOutBetWeenChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutBetWeenChart == null) {
        break missingId;
      }

      id = R.id.ivShareOutChart;
      SquaredImageView ivShareOutChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutChart == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.lnrFaceOffRecords;
      LinearLayout lnrFaceOffRecords = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOffRecords == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the app's, so the layout's progress bar
      // must carry that id for this lookup to succeed.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // The sub-layout is bound right after its own lookup, so any failure inside that nested bind
      // surfaces before the views further down the list are checked.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTitle;
      TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTitle == null) {
        break missingId;
      }

      id = R.id.tvOutBetween;
      TextView tvOutBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvOutBetween == null) {
        break missingId;
      }

      id = R.id.tvOuts;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvTotalOuts;
      TextView tvTotalOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOuts == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // This line is reached only when every lookup succeeded. The arguments must follow the
      // constructor's parameter order exactly, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new FaceOffListBinding((NestedScrollView) rootView, cardOutBetweenChart,
          cardOutChart, cardWagonWheel, chartOut, chartOutBetween, chartOutBetweenLegend,
          chartOutLegend, scrollView, ivFilterWagonWheel, ivInfoWagonWheel, ivShareOutBetWeenChart,
          ivShareOutChart, ivShareStat, ivShareWagonWheel, lnrFaceOffRecords, progressBar,
          binding_rawWagonWheel, rvStates, tvFaceOffTitle, tvOutBetween, tvOuts, tvTotalOuts,
          tvWagonWheel, txtError, binding_viewEmpty);
    }
    // This line is reached only through a break. It turns the numeric id into its resource name in
    // package:type/entry form, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here at bind time, not later when one of
    // the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
