/*
 * Binds the strike_change_bottom_sheet_dialog layout: a RelativeLayout root with Cancel and Done
 * buttons, two checkboxes, a divider, a bottom row and title and description texts. inflate
 * creates the tree and bind resolves all eight children in order. bind throws on the first one
 * missing, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class StrikeChangeBottomSheetBinding {
  /**
   * Set by casting the view passed to bind, so the layout root has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbDeclareRun;

  @NonNull
  public final CheckBox cbShortRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without checks. bind is the path that guarantees they come from this layout.
   */
  public StrikeChangeBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull CheckBox cbDeclareRun,
      @NonNull CheckBox cbShortRun, @NonNull ImageView imgDivider, @NonNull LinearLayout layBottom,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbDeclareRun = cbDeclareRun;
    this.cbShortRun = cbShortRun;
    this.imgDivider = imgDivider;
    this.layBottom = layBottom;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikeChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned, then attaches it manually when
    // asked. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.strike_change_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups in field order. The first null stops the search.
   */
  @NonNull
  public static StrikeChangeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failing lookup. Completing the block
    // returns the binding.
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

      id = R.id.cbDeclareRun;
      CheckBox cbDeclareRun = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbDeclareRun == null) {
        break missingId;
      }

      id = R.id.cbShortRun;
      CheckBox cbShortRun = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbShortRun == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StrikeChangeBottomSheetBinding((RelativeLayout) rootView, btnCancel, btnDone,
          cbDeclareRun, cbShortRun, imgDivider, layBottom, tvDesc, tvTitle);
    }
    // For example, if cbShortRun is absent, id still holds R.id.cbShortRun here, and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
