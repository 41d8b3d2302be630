/*
 * Binds a LinearLayout layout and gives typed access to twenty-eight child views. These are
 * fifteen text views, seven image views, three buttons, a progress bar and two fields held as
 * plain View. bind looks them up by id in field order and throws a NullPointerException naming the
 * first id not found. Every id must therefore be present for the layout to bind at all, and every
 * field of a returned binding is non-null. Four text fields and one button use the app's own
 * subclasses with full class names, since the platform TextView and Button are imported under the
 * short names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the include_share_app layout. */
public final class ShareAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The app's own TextView subclass, written with its full name because android.widget.TextView
   * holds the short name in this file.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvTitle;

  /**
   * Typed as TextView, not Button, so the lookup accepts any TextView under this id, including a
   * Button, which extends TextView, and callers get only TextView methods.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivImage;

  /**
   * Held as plain View, so the lookup accepts any view type under this id and callers must cast to
   * reach anything beyond View methods.
   */
  @NonNull
  public final View clAction;

  @NonNull
  public final com.norvirex.android.view.TextView tvDetail;

  @NonNull
  public final ImageView image;

  /**
   * Despite its name this field is a plain View, like clAction; its lookup can fail only on
   * absence, never on type.
   */
  @NonNull
  public final View button;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtEmptySub;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final Button btnStartVideo;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final com.norvirex.android.view.TextView txtTitle;

  @NonNull
  public final ImageView imgBlankState;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final com.norvirex.android.view.TextView tvSubTitle;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final Button btnEmptyAction;

  /**
   * The app's own Button subclass, distinct from the platform Button type used for btnStartVideo
   * and btnEmptyAction.
   */
  @NonNull
  public final com.norvirex.android.view.Button btnActionSecondary;

  /**
   * Parameters follow the same order in which bind finds the views. The call at the end of bind
   * must keep that order exactly, because many adjacent parameters share a type and a swap would
   * still compile.
   */
  private ShareAppBinding(@NonNull LinearLayout rootView, @NonNull com.norvirex.android.view.TextView tvTitle, @NonNull TextView btnAction, @NonNull ImageView ivImage, @NonNull View clAction, @NonNull com.norvirex.android.view.TextView tvDetail, @NonNull ImageView image, @NonNull View button, @NonNull TextView txtEmpty, @NonNull TextView txtEmptySub, @NonNull ImageView imgEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyHint, @NonNull TextView tvEmptyMessage, @NonNull Button btnStartVideo, @NonNull TextView textMessage, @NonNull ImageView imageView, @NonNull TextView txtMessage, @NonNull com.norvirex.android.view.TextView txtTitle, @NonNull ImageView imgBlankState, @NonNull TextView txtEmptyMessage, @NonNull TextView txtEmptyTitle, @NonNull TextView txtSubtitle, @NonNull ProgressBar progress, @NonNull ImageView emptyImage, @NonNull com.norvirex.android.view.TextView tvSubTitle, @NonNull TextView textButton, @NonNull Button btnEmptyAction, @NonNull com.norvirex.android.view.Button btnActionSecondary) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnAction = btnAction;
    this.ivImage = ivImage;
    this.clAction = clAction;
    this.tvDetail = tvDetail;
    this.image = image;
    this.button = button;
    this.txtEmpty = txtEmpty;
    this.txtEmptySub = txtEmptySub;
    this.imgEmpty = imgEmpty;
    this.ivEmpty = ivEmpty;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEmptyMessage = tvEmptyMessage;
    this.btnStartVideo = btnStartVideo;
    this.textMessage = textMessage;
    this.imageView = imageView;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.imgBlankState = imgBlankState;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtSubtitle = txtSubtitle;
    this.progress = progress;
    this.emptyImage = emptyImage;
    this.tvSubTitle = tvSubTitle;
    this.textButton = textButton;
    this.btnEmptyAction = btnEmptyAction;
    this.btnActionSecondary = btnActionSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAppBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // With twenty-eight required ids checked in sequence, a layout lacking several of them reports
    // only the earliest in this order. For example, if both imgEmpty and progress are missing, the
    // message ends in id/imgEmpty.
    missingId: {
      id = R.id.tvTitle;
      com.norvirex.android.view.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.clAction;
      View clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      com.norvirex.android.view.TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button;
      // Looked up as plain View, so this lookup returns null only when no child has the id.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtEmptySub;
      TextView txtEmptySub = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySub == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.btnStartVideo;
      Button btnStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideo == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      com.norvirex.android.view.TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.imgBlankState;
      ImageView imgBlankState = ViewBindings.findChildViewById(rootView, id);
      if (imgBlankState == null) {
        break missingId;
      }

      id = R.id.txtEmptyMessage;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      id = R.id.txtEmptyTitle;
      TextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      com.norvirex.android.view.TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.btnEmptyAction;
      Button btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      // The custom Button subclass is requested here, so a platform Button under
      // btnActionSecondary fails the generic assignment with a ClassCastException rather than
      // taking the missing-id path.
      com.norvirex.android.view.Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order, and the root is cast to LinearLayout only here,
      // after every lookup has passed.
      return new ShareAppBinding((LinearLayout) rootView, tvTitle, btnAction, ivImage, clAction, tvDetail, image, button, txtEmpty, txtEmptySub, imgEmpty, ivEmpty, tvEmptyHint, tvEmptyMessage, btnStartVideo, textMessage, imageView, txtMessage, txtTitle, imgBlankState, txtEmptyMessage, txtEmptyTitle, txtSubtitle, progress, emptyImage, tvSubTitle, textButton, btnEmptyAction, btnActionSecondary);
    }
    // getResourceName gives the id's full resource name, so the message shows a readable name such
    // as id/txtTitle instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
