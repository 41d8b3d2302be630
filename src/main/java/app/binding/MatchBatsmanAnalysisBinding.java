/*
 * Binds the fragment_match_batsman_analysis layout, whose root is a ScrollView, to 23 typed
 * fields, one per required descendant id. One of them, rawWagonWheel, is held as a nested
 * WagonWheelBinding built from the view found under that id, not as a raw view. Inflation goes
 * through the single inflate method into bind, and bind constructs the instance only after every
 * lookup succeeds. The first id that is absent, in field order, makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances returned by bind hold a non-null value in every field, including the nested
 * wagon-wheel binding.
 */
public final class MatchBatsmanAnalysisBinding {
  /**
   * The inflated root. bind casts it to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final LinearLayout layBowlingOptions;

  @NonNull
  public final LinearLayout layPerformanceAgainstData;

  @NonNull
  public final LinearLayout layPlayerName;

  @NonNull
  public final LinearLayout laySpaceVsSpin;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * Holds the WagonWheelBinding produced from the view found under rawWagonWheel, so callers reach
   * that included layout's children through it rather than through a plain View.
   */
  @NonNull
  public final WagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView recycleBowlingOptionsLegend;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView rvBowlingOptions;

  @NonNull
  public final RecyclerView rvPerformanceAgainst;

  @NonNull
  public final TextView tvBowlingOptions;

  @NonNull
  public final TextView tvColumnFive;

  @NonNull
  public final TextView tvColumnFour;

  @NonNull
  public final TextView tvColumnOne;

  @NonNull
  public final TextView tvColumnSeven;

  @NonNull
  public final TextView tvColumnSix;

  @NonNull
  public final TextView tvColumnThree;

  @NonNull
  public final TextView tvColumnTwo;

  @NonNull
  public final TextView tvLastFiveMatch;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerStyle;

  /**
   * Plain positional assignment. The seven column TextViews are passed in alphabetical order
   * (Five, Four, One, Seven, Six, Three, Two), not numeric order, so check argument order
   * carefully when editing a call.
   */
  public MatchBatsmanAnalysisBinding(@NonNull ScrollView rootView,
      @NonNull SquaredImageView ivFilterWagonWheel, @NonNull LinearLayout layBowlingOptions,
      @NonNull LinearLayout layPerformanceAgainstData, @NonNull LinearLayout layPlayerName,
      @NonNull LinearLayout laySpaceVsSpin, @NonNull LinearLayout layWagonWheelData,
      @NonNull WagonWheelBinding rawWagonWheel,
      @NonNull RecyclerView recycleBowlingOptionsLegend, @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView rvBowlingOptions, @NonNull RecyclerView rvPerformanceAgainst,
      @NonNull TextView tvBowlingOptions, @NonNull TextView tvColumnFive,
      @NonNull TextView tvColumnFour, @NonNull TextView tvColumnOne, @NonNull TextView tvColumnSeven,
      @NonNull TextView tvColumnSix, @NonNull TextView tvColumnThree,
      @NonNull TextView tvColumnTwo, @NonNull TextView tvLastFiveMatch,
      @NonNull TextView tvPerformanceTitle, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerStyle) {
    this.rootView = rootView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.layBowlingOptions = layBowlingOptions;
    this.layPerformanceAgainstData = layPerformanceAgainstData;
    this.layPlayerName = layPlayerName;
    this.laySpaceVsSpin = laySpaceVsSpin;
    this.layWagonWheelData = layWagonWheelData;
    this.rawWagonWheel = rawWagonWheel;
    this.recycleBowlingOptionsLegend = recycleBowlingOptionsLegend;
    this.recyclePlayer = recyclePlayer;
    this.rvBowlingOptions = rvBowlingOptions;
    this.rvPerformanceAgainst = rvPerformanceAgainst;
    this.tvBowlingOptions = tvBowlingOptions;
    this.tvColumnFive = tvColumnFive;
    this.tvColumnFour = tvColumnFour;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnSeven = tvColumnSeven;
    this.tvColumnSix = tvColumnSix;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.tvLastFiveMatch = tvLastFiveMatch;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerStyle = tvPlayerStyle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate entry point. Callers that want no container pass a null parent and
   * false.
   */
  @NonNull
  public static MatchBatsmanAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView itself, the view that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_match_batsman_analysis, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id among rootView's descendants in field order. Any absence jumps past
   * the constructor call to the error at the end.
   */
  @NonNull
  public static MatchBatsmanAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBowlingOptions;
      LinearLayout layBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingOptions == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstData;
      LinearLayout layPerformanceAgainstData = ViewBindings.findChildViewById(rootView, id);
      if (layPerformanceAgainstData == null) {
        break missingId;
      }

      id = R.id.layPlayerName;
      LinearLayout layPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (layPlayerName == null) {
        break missingId;
      }

      id = R.id.laySpaceVsSpin;
      LinearLayout laySpaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (laySpaceVsSpin == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      // Looked up as a plain View because it is handed on to a nested binding rather than stored
      // directly.
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // The nested bind runs right away, before any id below is checked. Anything it throws
      // propagates from here ahead of the remaining lookups.
      WagonWheelBinding binding_rawWagonWheel = WagonWheelBinding.bind(rawWagonWheel);

      id = R.id.recycleBowlingOptionsLegend;
      RecyclerView recycleBowlingOptionsLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleBowlingOptionsLegend == null) {
        break missingId;
      }

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.rvBowlingOptions;
      RecyclerView rvBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingOptions == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainst;
      RecyclerView rvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.tvBowlingOptions;
      TextView tvBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingOptions == null) {
        break missingId;
      }

      id = R.id.tvColumnFive;
      TextView tvColumnFive = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFive == null) {
        break missingId;
      }

      id = R.id.tvColumnFour;
      TextView tvColumnFour = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFour == null) {
        break missingId;
      }

      id = R.id.tvColumnOne;
      TextView tvColumnOne = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnOne == null) {
        break missingId;
      }

      id = R.id.tvColumnSeven;
      TextView tvColumnSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSeven == null) {
        break missingId;
      }

      id = R.id.tvColumnSix;
      TextView tvColumnSix = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSix == null) {
        break missingId;
      }

      id = R.id.tvColumnThree;
      TextView tvColumnThree = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnThree == null) {
        break missingId;
      }

      id = R.id.tvColumnTwo;
      TextView tvColumnTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTwo == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatch;
      TextView tvLastFiveMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatch == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTitle;
      TextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerStyle;
      TextView tvPlayerStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStyle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root cast throws ClassCastException if the
      // top element is not a ScrollView.
      return new MatchBatsmanAnalysisBinding((ScrollView) rootView, ivFilterWagonWheel,
          layBowlingOptions, layPerformanceAgainstData, layPlayerName, laySpaceVsSpin,
          layWagonWheelData, binding_rawWagonWheel, recycleBowlingOptionsLegend, recyclePlayer,
          rvBowlingOptions, rvPerformanceAgainst, tvBowlingOptions, tvColumnFive, tvColumnFour,
          tvColumnOne, tvColumnSeven, tvColumnSix, tvColumnThree, tvColumnTwo, tvLastFiveMatch,
          tvPerformanceTitle, tvPlayerName, tvPlayerStyle);
    }
    // The message names only the first missing id, in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
