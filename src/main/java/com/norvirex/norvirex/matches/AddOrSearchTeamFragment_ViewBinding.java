/*
 * Connects the fields of AddOrSearchTeamFragment to the views under a given root view, and
 * releases them later. The constructor looks up each view by id with Utils.findRequiredViewAsType,
 * which throws an IllegalStateException naming the field when a view is missing or has another
 * type. So one absent id in the layout stops the whole bind. unbind then clears the target and
 * every field; it must come after the constructor and may run only once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddOrSearchTeamFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; that null value is how a second unbind is
   * detected.
   */
  public AddOrSearchTeamFragment target;

  public AddOrSearchTeamFragment_ViewBinding(AddOrSearchTeamFragment target, View source) {
    this.target = target;

    // Some field names differ from their ids: acCityOrTown is bound to R.id.atCityTown and
    // etSearchTeamName to R.id.edtToolSearch. Renaming a layout id means changing the id here, not
    // the field.
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    target.rvTeamLogos = Utils.findRequiredViewAsType(source, R.id.rvTeamLogos, "field 'rvTeamLogos'", RecyclerView.class);
    target.etSearchTeamName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchTeamName'", EditText.class);
    target.etSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etSearchName'", EditText.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnAddNewTeam = Utils.findRequiredViewAsType(source, R.id.btnAddNewTeam, "field 'btnAddNewTeam'", Button.class);
    target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", Button.class);
    target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", TextView.class);
    target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrSearchTeamFragment target = this.target;
    // A second call finds target already null and fails, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping the old view tree reachable after its
    // views are gone.
    target.laySearch = null;
    target.acCityOrTown = null;
    target.layoutLocation = null;
    target.rvTeamLogos = null;
    target.etSearchTeamName = null;
    target.etSearchName = null;
    target.ilName = null;
    target.ilLocation = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btnAddNewTeam = null;
    target.btnScanCode = null;
    target.tvNoteScanCode = null;
    target.lnrOrPart = null;
    target.imgVTeamProfilePicture = null;
    target.tvCircleOverlayButton = null;
    target.tvWeWillSearchTeam = null;
  }
}
