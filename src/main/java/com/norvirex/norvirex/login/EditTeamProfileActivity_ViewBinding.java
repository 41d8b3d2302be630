/*
 * Wires the edit-team-profile screen's views into its activity and clears them again. The
 * constructor looks up ten views in the given root by resource id and stores each one in a field
 * of the target. unbind later nulls the same fields, so the two lists must stay in step when a
 * view is added or removed.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTeamProfileActivity_ViewBinding implements Unbinder {
  public EditTeamProfileActivity target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an exception
   * naming the quoted field when the id is absent from the layout or the view has another class.
   * Several fields take ids with different names, such as btnDone from btnAdd and edtSearchName
   * from etSearchName.
   */
  public EditTeamProfileActivity_ViewBinding(EditTeamProfileActivity target, View source) {
    this.target = target;

    target.edtSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'edtSearchName'", EditText.class);
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.tvAddTeamLogoText = Utils.findRequiredViewAsType(source, R.id.tvAddTeamLogoText, "field 'tvAddTeamLogoText'", TextView.class);
    target.cbAddMySelf = Utils.findRequiredViewAsType(source, R.id.cbAddMySelf, "field 'cbAddMySelf'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTeamProfileActivity target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchName = null;
    target.acCityOrTown = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.imgVTeamProfilePicture = null;
    target.ilName = null;
    target.ilLocation = null;
    target.tvCircleOverlayButton = null;
    target.tvAddTeamLogoText = null;
    target.cbAddMySelf = null;
  }
}
