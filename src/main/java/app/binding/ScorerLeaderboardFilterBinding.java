/*
 * Holds typed references to every view in R.layout.activity_scorer_leaderboard_filter_v2: apply
 * and reset buttons, five spinners, five LinearLayout containers and two title text views, all
 * under a LinearLayout root. Callers get an instance from inflate, which builds the tree and hands
 * it to bind, or by calling bind directly on a tree that already exists. bind resolves the
 * fourteen children in a fixed order and builds the object only when each lookup succeeds, so
 * every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class ScorerLeaderboardFilterBinding {
  /**
   * The inflated root. getRoot returns it, and the layout containers below are descendants of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout laySpinnerMonth;

  @NonNull
  public final LinearLayout laySpinnerYear;

  @NonNull
  public final LinearLayout layState;

  /**
   * This class sets no adapter or listener on any of the five spinners. Whatever entries they show
   * come from the layout or from the code that holds this binding.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  @NonNull
  public final TextView tvSpinnerYearTitle;

  /**
   * Plain field assignment in parameter order with no checks. Code calling it directly must supply
   * non-null views itself, which bind otherwise guarantees.
   */
  public ScorerLeaderboardFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCity,
      @NonNull LinearLayout laySpinnerMonth, @NonNull LinearLayout laySpinnerYear,
      @NonNull LinearLayout layState, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerState, @NonNull Spinner spinnerYear,
      @NonNull TextView tvSpinnerThreeTitle, @NonNull TextView tvSpinnerYearTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layBottom = layBottom;
    this.layCity = layCity;
    this.laySpinnerMonth = laySpinnerMonth;
    this.laySpinnerYear = laySpinnerYear;
    this.layState = layState;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerMonth = spinnerMonth;
    this.spinnerState = spinnerState;
    this.spinnerYear = spinnerYear;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.tvSpinnerYearTitle = tvSpinnerYearTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorerLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root's XML layout
    // params are then not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorerLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater. The parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_scorer_leaderboard_filter_v2, parent, false);
    // When true, addView appends the root as the parent's last child before bind runs. The lookups
    // therefore work the same whether or not the tree is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of the fourteen children is missing, so inflate either returns a complete
    // binding or throws.
    return bind(root);
  }

  @NonNull
  public static ScorerLeaderboardFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup assigns id before searching. When a break leaves this block, id is the ID of the
    // view that was not found.
    missingId: {
      id = R.id.btnApplyFilter;
      // ViewBindings.findChildViewById searches beneath rootView by ID. A view with the right ID
      // but another class fails this cast with ClassCastException instead of reaching the named-ID
      // exception.
      Button btnApplyFilter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The five LinearLayout containers are required just like the spinners. Removing a container
      // from the layout breaks bind even if nothing uses the field.
      id = R.id.layCity;
      LinearLayout layCity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.laySpinnerMonth;
      LinearLayout laySpinnerMonth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerMonth == null) {
        break missingId;
      }

      id = R.id.laySpinnerYear;
      LinearLayout laySpinnerYear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerYear == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      // The two title views are looked up last. A layout missing both reports only
      // tvSpinnerThreeTitle, because the first failure ends the block.
      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerYearTitle;
      TextView tvSpinnerYearTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerYearTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Only here is every one of the fourteen
      // references known to be non-null.
      return new ScorerLeaderboardFilterBinding((LinearLayout) rootView, btnApplyFilter,
          btnResetFilter, layBottom, layCity, laySpinnerMonth, laySpinnerYear, layState,
          spinnerCity, spinnerCountry, spinnerMonth, spinnerState, spinnerYear, tvSpinnerThreeTitle,
          tvSpinnerYearTitle);
    }
    // Example: if the first seven lookups succeed and spinnerCity is null, id is R.id.spinnerCity.
    // getResourceName turns it into the full name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
