/*
 * Gives typed access to the views of the activity_table_topper_filter layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind, which looks up
 * twenty required children in a fixed order. It returns a binding only when every one is found.
 * There are no nested bindings here, so each field is a view taken straight from the tree, and the
 * first id not found ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class TableTopperFilterBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns this same instance.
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

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerOvers;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerTime;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView tvSpinnerOvers;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  @NonNull
  public final TextView tvSpinnerTime;

  @NonNull
  public final TextView tvSpinnerTypeTitle;

  @NonNull
  public final TextView tvSpinnerYearTitle;

  /**
   * Arguments are positional and eight are Spinners, so swapping two of them compiles but binds
   * each field to the wrong spinner. bind passes them in the declared field order.
   */
  public TableTopperFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull Button btnResetFilter, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layCity, @NonNull LinearLayout laySpinnerMonth,
      @NonNull LinearLayout laySpinnerYear, @NonNull LinearLayout layState,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerMonth,
      @NonNull Spinner spinnerOvers, @NonNull Spinner spinnerState, @NonNull Spinner spinnerTime,
      @NonNull Spinner spinnerType, @NonNull Spinner spinnerYear, @NonNull TextView tvSpinnerOvers,
      @NonNull TextView tvSpinnerThreeTitle, @NonNull TextView tvSpinnerTime,
      @NonNull TextView tvSpinnerTypeTitle, @NonNull TextView tvSpinnerYearTitle) {
    // Only stores references and checks nothing for null, so callers other than bind must honour
    // the @NonNull annotations themselves.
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
    this.spinnerOvers = spinnerOvers;
    this.spinnerState = spinnerState;
    this.spinnerTime = spinnerTime;
    this.spinnerType = spinnerType;
    this.spinnerYear = spinnerYear;
    this.tvSpinnerOvers = tvSpinnerOvers;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.tvSpinnerTime = tvSpinnerTime;
    this.tvSpinnerTypeTitle = tvSpinnerTypeTitle;
    this.tvSpinnerYearTitle = tvSpinnerYearTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root the binding was built on, which inflate has already added to parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static TableTopperFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTopperFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still returns the inflated root, which bind
    // needs, while letting it take the parent's layout params. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_table_topper_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws with root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static TableTopperFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id sits outside this labeled block so its last value survives a break. Lookups run in the
    // order below and stop at the first miss: if spinnerOvers and tvSpinnerOvers were both absent,
    // only spinnerOvers would be named.
    missingId: {
      id = R.id.btnApplyFilter;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when nothing matches.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.laySpinnerMonth;
      LinearLayout laySpinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerMonth == null) {
        break missingId;
      }

      id = R.id.laySpinnerYear;
      LinearLayout laySpinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerYear == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerOvers;
      Spinner spinnerOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOvers == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerTime;
      Spinner spinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tvSpinnerOvers;
      TextView tvSpinnerOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerOvers == null) {
        break missingId;
      }

      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTime;
      TextView tvSpinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTime == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTypeTitle;
      TextView tvSpinnerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerYearTitle;
      TextView tvSpinnerYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerYearTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all twenty
      // children were found.
      return new TableTopperFilterBinding((LinearLayout) rootView, btnApplyFilter, btnResetFilter,
          layBottom, layCity, laySpinnerMonth, laySpinnerYear, layState, spinnerCity, spinnerCountry,
          spinnerMonth, spinnerOvers, spinnerState, spinnerTime, spinnerType, spinnerYear,
          tvSpinnerOvers, tvSpinnerThreeTitle, tvSpinnerTime, tvSpinnerTypeTitle,
          tvSpinnerYearTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to signal a layout that lacks a required view; callers see the
    // resource name, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
