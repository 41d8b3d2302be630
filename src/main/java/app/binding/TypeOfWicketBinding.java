/*
 * Gives typed, non-null access to the views of one layout whose root is a ScrollView, including a
 * pie chart view and its legend container. inflate, with or without a parent, builds the root
 * detached and passes it to bind, attaching it afterwards only when asked. bind looks up eight
 * views in the listed order. It builds one immutable instance, or throws naming the first id that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredPieChart;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class TypeOfWicketBinding {
  /**
   * bind casts the passed root to ScrollView. A root of any other type throws ClassCastException
   * after the lookups, instead of the missing-view error.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final SquaredPieChart chartTypeOfWicket;

  @NonNull
  public final LinearLayout chartTypeOfWicketLegend;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout lnrTypeOfWicketNote;

  @NonNull
  public final TextView tvTypeOfWicketTotalWickets;

  public TypeOfWicketBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull SquaredPieChart chartTypeOfWicket,
      @NonNull LinearLayout chartTypeOfWicketLegend, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout llMain, @NonNull LinearLayout lnrTypeOfWicketNote,
      @NonNull TextView tvTypeOfWicketTotalWickets) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.chartTypeOfWicket = chartTypeOfWicket;
    this.chartTypeOfWicketLegend = chartTypeOfWicketLegend;
    this.layBottom = layBottom;
    this.llMain = llMain;
    this.lnrTypeOfWicketNote = lnrTypeOfWicketNote;
    this.tvTypeOfWicketTotalWickets = tvTypeOfWicketTotalWickets;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeOfWicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, which leaves the root without layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeOfWicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root and not parent. Passing true for
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_player_types_of_wickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeOfWicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block returns when all eight lookups succeed. Only a break reaches the code after it,
    // with id holding the first missing view's id; for example, a missing llMain gives an
    // exception naming llMain.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicket;
      SquaredPieChart chartTypeOfWicket = (SquaredPieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketLegend;
      LinearLayout chartTypeOfWicketLegend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketLegend == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketNote;
      LinearLayout lnrTypeOfWicketNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketNote == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketTotalWickets;
      TextView tvTypeOfWicketTotalWickets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketTotalWickets == null) {
        break missingId;
      }

      return new TypeOfWicketBinding((ScrollView) rootView, btnCancel, btnDone, chartTypeOfWicket,
          chartTypeOfWicketLegend, layBottom, llMain, lnrTypeOfWicketNote, tvTypeOfWicketTotalWickets);
    }
    // Resolves the numeric id to its resource name for the message. The NullPointerException below
    // is what callers see for a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
