/*
 * Holds typed references to the views of one layout so callers reach them as fields instead of
 * looking them up. inflate builds R.layout.activity_add_more_awards_in_tournament and hands its
 * root to bind. bind finds eleven child views by id in a fixed order and passes them, with the
 * root, to the constructor. bind throws at the first id it cannot find, so an instance built
 * through inflate or bind always has every field filled, and the fields are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AddMoreAwardsBinding {
  /**
   * Root of the inflated layout; bind casts the root to RelativeLayout before storing it here, and
   * getRoot returns this same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddAward;

  @NonNull
  public final EditText etAwardName;

  @NonNull
  public final EditText etPlayerName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatSpinner spinnerAwardType;

  @NonNull
  public final TextInputLayout tilAwardName;

  @NonNull
  public final TextInputLayout tilPlayerName;

  @NonNull
  public final TextView tvAwardName;

  /**
   * Stores the views exactly as given, with no checks; only bind confirms that each view was
   * actually found under the root.
   */
  public AddMoreAwardsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddAward,
      @NonNull EditText etAwardName, @NonNull EditText etPlayerName, @NonNull ImageView ivClear,
      @NonNull LinearLayout lnrData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSearchResult, @NonNull AppCompatSpinner spinnerAwardType,
      @NonNull TextInputLayout tilAwardName, @NonNull TextInputLayout tilPlayerName,
      @NonNull TextView tvAwardName) {
    this.rootView = rootView;
    this.btnAddAward = btnAddAward;
    this.etAwardName = etAwardName;
    this.etPlayerName = etPlayerName;
    this.ivClear = ivClear;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.rvSearchResult = rvSearchResult;
    this.spinnerAwardType = spinnerAwardType;
    this.tilAwardName = tilAwardName;
    this.tilPlayerName = tilPlayerName;
    this.tvAwardName = tvAwardName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMoreAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMoreAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply the root's layout
    // parameters, while attaching is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.activity_add_more_awards_in_tournament, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMoreAwardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddAward;
      // findChildViewById returns null when no view carries this id; its result type is taken from
      // the variable, so a view of another class under this id fails with a ClassCastException
      // rather than taking the null path.
      Button btnAddAward = ViewBindings.findChildViewById(rootView, R.id.btnAddAward);
      if (btnAddAward == null) {
        break missingId;
      }

      id = R.id.etAwardName;
      EditText etAwardName = ViewBindings.findChildViewById(rootView, R.id.etAwardName);
      if (etAwardName == null) {
        break missingId;
      }

      id = R.id.etPlayerName;
      EditText etPlayerName = ViewBindings.findChildViewById(rootView, R.id.etPlayerName);
      if (etPlayerName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, R.id.lnrData);
      if (lnrData == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.razorpay.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, R.id.rvSearchResult);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.spinnerAwardType;
      AppCompatSpinner spinnerAwardType = ViewBindings.findChildViewById(rootView, R.id.spinnerAwardType);
      if (spinnerAwardType == null) {
        break missingId;
      }

      id = R.id.tilAwardName;
      TextInputLayout tilAwardName = ViewBindings.findChildViewById(rootView, R.id.tilAwardName);
      if (tilAwardName == null) {
        break missingId;
      }

      id = R.id.tilPlayerName;
      TextInputLayout tilPlayerName = ViewBindings.findChildViewById(rootView, R.id.tilPlayerName);
      if (tilPlayerName == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, R.id.tvAwardName);
      if (tvAwardName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws a
      // ClassCastException even after every lookup has succeeded.
      return new AddMoreAwardsBinding((RelativeLayout) rootView, btnAddAward, etAwardName,
          etPlayerName, ivClear, lnrData, progressBar, rvSearchResult, spinnerAwardType,
          tilAwardName, tilPlayerName, tvAwardName);
    }
    // Reached only through a break, so id still holds the id of the first view not found;
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one never run, so when several views are absent only the first in
    // bind's order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
