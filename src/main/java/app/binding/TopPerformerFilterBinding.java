/*
 * Collects the views of the activity_top_performer_filter layout into final fields. The layout's
 * LinearLayout root contains six Spinner widgets, three title texts, five container layouts and
 * two buttons. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * sixteen ids in a fixed order and either constructs the binding or throws, naming the first id
 * that is absent. The class itself never reads, fills or listens to the spinners; it only exposes
 * the widgets for other code to use.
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

public final class TopPerformerFilterBinding {
  /**
   * Root of the inflated tree. bind requires it to be a LinearLayout, and getRoot returns it.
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
  public final LinearLayout laySpinnerThree;

  @NonNull
  public final LinearLayout laySpinnerTwo;

  @NonNull
  public final LinearLayout layState;

  /**
   * Spinner is the platform widget, so the layout may declare Spinner or any subclass here, while
   * the button and text fields need the imported custom classes.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerThree;

  @NonNull
  public final Spinner spinnerTwo;

  /**
   * Only three title texts and five containers exist for six spinners. Nothing in this class links
   * a title, container and spinner, so pairing them is left to the code using the binding.
   */
  @NonNull
  public final TextView tvSpinnerOneTitle;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  @NonNull
  public final TextView tvSpinnerTwoTitle;

  /**
   * Takes the root and the sixteen children in the same order bind looks them up, storing each
   * without checks.
   */
  public TopPerformerFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull Button btnResetFilter, @NonNull LinearLayout layBottom, @NonNull LinearLayout layCity,
      @NonNull LinearLayout laySpinnerThree, @NonNull LinearLayout laySpinnerTwo,
      @NonNull LinearLayout layState, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerOne, @NonNull Spinner spinnerState, @NonNull Spinner spinnerThree,
      @NonNull Spinner spinnerTwo, @NonNull TextView tvSpinnerOneTitle,
      @NonNull TextView tvSpinnerThreeTitle, @NonNull TextView tvSpinnerTwoTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layBottom = layBottom;
    this.layCity = layCity;
    this.laySpinnerThree = laySpinnerThree;
    this.laySpinnerTwo = laySpinnerTwo;
    this.layState = layState;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerOne = spinnerOne;
    this.spinnerState = spinnerState;
    this.spinnerThree = spinnerThree;
    this.spinnerTwo = spinnerTwo;
    this.tvSpinnerOneTitle = tvSpinnerOneTitle;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.tvSpinnerTwoTitle = tvSpinnerTwoTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPerformerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes get no parent to build
    // params from, so whatever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPerformerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent-derived layout
    // params, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_top_performer_filter, parent, false);
    // A null parent is valid only with attachToParent false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPerformerFilterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The buttons are checked first, so a layout missing the apply button reports that id before
      // any container or spinner is examined.
      id = R.id.btnApplyFilter;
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

      id = R.id.laySpinnerThree;
      LinearLayout laySpinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerThree == null) {
        break missingId;
      }

      id = R.id.laySpinnerTwo;
      LinearLayout laySpinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerTwo == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      // Lookup order only decides which id is named when several are missing; it has no effect on
      // the binding once all are found.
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

      id = R.id.spinnerOne;
      Spinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerThree;
      Spinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.spinnerTwo;
      Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.tvSpinnerOneTitle;
      TextView tvSpinnerOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerOneTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTwoTitle;
      TextView tvSpinnerTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTwoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new TopPerformerFilterBinding((LinearLayout) rootView, btnApplyFilter, btnResetFilter,
          layBottom, layCity, laySpinnerThree, laySpinnerTwo, layState, spinnerCity, spinnerCountry,
          spinnerOne, spinnerState, spinnerThree, spinnerTwo, tvSpinnerOneTitle, tvSpinnerThreeTitle,
          tvSpinnerTwoTitle);
    }
    // If the layout lacked both spinnerState and tvSpinnerTwoTitle, the break happens at
    // spinnerState because it is checked first, so only package:id/spinnerState is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
