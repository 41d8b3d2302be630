/*
 * Binds the fragment_bowling_insights layout to four MPAndroidChart bar charts, an included
 * wagon-wheel layout, a vertical axis label and a spinner, all under a LinearLayout root. The
 * inflate overloads create the root and pass it to bind, and bind can also wrap a root inflated
 * elsewhere. bind searches the seven ids in field order and binds the include as soon as its view
 * is found. It returns a holder with every field set or throws for the first id that finds
 * nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;

/** View binding for the fragment_bowling_insights layout. */
public final class FragmentBowlingInsightsBinding implements ViewBinding {
  /**
   * Unlike in some other bindings, the root is a public field here, and getRoot also returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * BarChart comes from the MPAndroidChart library; each of the four chart fields must be a
   * BarChart or a subclass in the layout, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final BarChart chartOverCount;

  @NonNull
  public final BarChart chartTotalWickets;

  /**
   * The binding of the included wagon-wheel layout, built by RawWagonWheelBinding.bind from the
   * included root.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  /**
   * VerticalTextView is the project's own view class from com.norvirex.android.view.
   */
  @NonNull
  public final VerticalTextView tvStatsYearByYearGraphYAxis;

  /**
   * An AppCompatSpinner, so a plain android.widget.Spinner under this id would fail the assignment
   * in bind.
   */
  @NonNull
  public final AppCompatSpinner spinnerStatsYearByYearGraph;

  @NonNull
  public final BarChart chartStatsYearByYearGraph;

  private FragmentBowlingInsightsBinding(@NonNull LinearLayout rootView, @NonNull BarChart chartTotalRuns, @NonNull BarChart chartOverCount, @NonNull BarChart chartTotalWickets, @NonNull RawWagonWheelBinding rawWagonWheel, @NonNull VerticalTextView tvStatsYearByYearGraphYAxis, @NonNull AppCompatSpinner spinnerStatsYearByYearGraph, @NonNull BarChart chartStatsYearByYearGraph) {
    this.rootView = rootView;
    this.chartTotalRuns = chartTotalRuns;
    this.chartOverCount = chartOverCount;
    this.chartTotalWickets = chartTotalWickets;
    this.rawWagonWheel = rawWagonWheel;
    this.tvStatsYearByYearGraphYAxis = tvStatsYearByYearGraphYAxis;
    this.spinnerStatsYearByYearGraph = spinnerStatsYearByYearGraph;
    this.chartStatsYearByYearGraph = chartStatsYearByYearGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root; the parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_bowling_insights, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBowlingInsightsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // id is set before each search, so when a break fires it names the missing view, and no later
    // id is searched.
    missingId: {
      id = R.id.chartTotalRuns;
      // findChildViewById returns null when no view under the root has the id; the result is cast
      // to BarChart on assignment.
      BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalRuns == null) {
        break missingId;
      }

      id = R.id.chartOverCount;
      BarChart chartOverCount = ViewBindings.findChildViewById(rootView, id);
      if (chartOverCount == null) {
        break missingId;
      }

      id = R.id.chartTotalWickets;
      BarChart chartTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalWickets == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // Binding the include here means checks inside it run before tvStatsYearByYearGraphYAxis is
      // searched.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.tvStatsYearByYearGraphYAxis;
      VerticalTextView tvStatsYearByYearGraphYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphYAxis == null) {
        break missingId;
      }

      id = R.id.spinnerStatsYearByYearGraph;
      AppCompatSpinner spinnerStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.chartStatsYearByYearGraph;
      BarChart chartStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (chartStatsYearByYearGraph == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the cast throws ClassCastException
      // when the root is not a LinearLayout.
      return new FragmentBowlingInsightsBinding((LinearLayout) rootView, chartTotalRuns, chartOverCount, chartTotalWickets, binding_rawWagonWheel, tvStatsYearByYearGraphYAxis, spinnerStatsYearByYearGraph, chartStatsYearByYearGraph);
    }
    // Example: if the spinner is missing, id holds R.id.spinnerStatsYearByYearGraph, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
