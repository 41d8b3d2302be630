/*
 * Gives typed, non-null access to the views of one inflated layout so callers need no repeated id
 * lookups. Callers either call inflate, which builds the layout and passes its root to bind, or
 * call bind on a root they already hold. bind finds ten child views by id under that root and
 * passes them with the root to the constructor. If any view is absent it throws instead, so a
 * binding built through bind holds no null view. All fields are public and final, and each is set
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class AddPlayerSquadBinding {
  /**
   * The root that the other views were looked up under. bind casts its argument to
   * NestedScrollView, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RadioButton rbImpactPlayer;

  @NonNull
  public final RadioButton rbPlayingSquad;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public AddPlayerSquadBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull RadioButton rbImpactPlayer, @NonNull RadioButton rbPlayingSquad,
      @NonNull RadioGroup rgOptions, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.rbImpactPlayer = rbImpactPlayer;
    this.rbPlayingSquad = rbPlayingSquad;
    this.rgOptions = rgOptions;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlayerSquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind needs, while parent still supplies the layout params. The root is then attached by
    // hand. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.add_player_in_squad_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlayerSquadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block only ends by a return or a break, so the code after it runs only when a lookup
    // failed, and id then holds that view's id. For example, if btnCancel is found but btnDone is
    // not, id is R.id.btnDone when the block is left.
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

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rbImpactPlayer;
      RadioButton rbImpactPlayer = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbImpactPlayer == null) {
        break missingId;
      }

      id = R.id.rbPlayingSquad;
      RadioButton rbPlayingSquad = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPlayingSquad == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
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

      return new AddPlayerSquadBinding((NestedScrollView) rootView, btnCancel, btnDone, imgDivider,
          layBadgeDetail, layBottom, rbImpactPlayer, rbPlayingSquad, rgOptions, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
