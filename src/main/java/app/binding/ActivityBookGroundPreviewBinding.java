/*
 * Binds the activity_book_ground_preview layout into one object of final fields: a LinearLayout
 * root with two buttons, an image and six text views. Callers either inflate the layout through an
 * inflate overload, which then calls bind, or pass an existing root straight to bind. bind looks
 * up each child by id in a fixed order. It returns a fully populated instance, or throws a
 * NullPointerException naming the first id it could not find, so bind never returns an instance
 * with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * <p>Use the static {@link #inflate} methods to inflate and bind an instance of this class.</p>
 */
public final class ActivityBookGroundPreviewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBookForBothTeam;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvSlotName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Does no lookup or checking and just stores what it is given, so code that calls it directly
   * bypasses the missing-view check in bind.
   */
  public ActivityBookGroundPreviewBinding(@NonNull LinearLayout root, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull ImageView ivImage, @NonNull TextView tvBookForBothTeam,
      @NonNull TextView tvContactName, @NonNull TextView tvContactNumber,
      @NonNull TextView tvGroundName, @NonNull TextView tvSlotName,
      @NonNull TextView tvTeamName) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.ivImage = ivImage;
    this.tvBookForBothTeam = tvBookForBothTeam;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvGroundName = tvGroundName;
    this.tvSlotName = tvSlotName;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from XML are not
   * turned into LayoutParams. Use the three-argument overload with a parent when those attributes
   * matter.
   */
  @NonNull
  public static ActivityBookGroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true: the parent only supplies the
    // root's LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_book_ground_preview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block with id still set to the failed lookup and skips the
    // return; only the error path after the block reads that id.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBookForBothTeam;
      TextView tvBookForBothTeam = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBookForBothTeam == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvSlotName;
      TextView tvSlotName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast matches the LinearLayout type of the root field. A root of another class throws
      // ClassCastException here, even when every child was found.
      return new ActivityBookGroundPreviewBinding((LinearLayout) rootView, btnCancel, btnDone,
          ivImage, tvBookForBothTeam, tvContactName, tvContactNumber, tvGroundName, tvSlotName,
          tvTeamName);
    }
    // For example, a missing tvSlotName yields a message ending in ":id/tvSlotName", because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
