/*
 * Gives typed access to the views of the flash_bar_view layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by ID and returns a binding holding
 * all of them, or throws with the name of the first one it cannot find. The root must be a
 * CardView, and root and cardView refer to that same object.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.R;
import com.norvirex.android.flashbar.view.FbButton;
import com.norvirex.android.flashbar.view.FbProgress;

/**
 * Every field is final and set once by the constructor, which bind calls only after all lookups
 * succeed.
 */
public final class FlashBarViewBinding {
  @NonNull
  public final FbButton negativeAction;

  @NonNull
  public final FbButton positiveAction;

  @NonNull
  public final FbButton primaryAction;

  @NonNull
  public final FbProgress rightProgress;

  @NonNull
  public final CardView root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FbProgress leftProgress;

  @NonNull
  public final TextView message;

  /**
   * Same object as root; bind passes rootView for both parameters.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout secondaryActionContainer;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order, not field order. Three FbButton and two FbProgress
   * parameters sit side by side, so swapped arguments would still compile.
   */
  public FlashBarViewBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView icon, @NonNull FbProgress leftProgress, @NonNull TextView message,
      @NonNull FbButton negativeAction, @NonNull FbButton positiveAction,
      @NonNull FbButton primaryAction, @NonNull FbProgress rightProgress,
      @NonNull CardView cardView, @NonNull LinearLayout secondaryActionContainer,
      @NonNull TextView title) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.leftProgress = leftProgress;
    this.message = message;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.primaryAction = primaryAction;
    this.rightProgress = rightProgress;
    this.cardView = cardView;
    this.secondaryActionContainer = secondaryActionContainer;
    this.title = title;
  }

  /**
   * Inflating with attach false keeps the returned view the layout root rather than parent. parent
   * must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FlashBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flash_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes after eight lookups, so a missing child among those eight is reported before a
   * root that is not a CardView is detected.
   */
  @NonNull
  public static FlashBarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves this labeled block with id holding the ID just tried, and the code after
    // the block turns that ID into the message.
    missingId: {
      id = R.id.fbContent;
      // findChildViewById searches the views below rootView, not rootView itself, which is why the
      // root is taken by a cast further down.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fbIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.fbLeftProgress;
      FbProgress leftProgress = ViewBindings.findChildViewById(rootView, id);
      if (leftProgress == null) {
        break missingId;
      }

      id = R.id.fbMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.fbNegativeAction;
      FbButton negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.fbPositiveAction;
      FbButton positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.fbPrimaryAction;
      FbButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.fbRightProgress;
      FbProgress rightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rightProgress == null) {
        break missingId;
      }

      // The root needs no lookup; a root of another type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.fbSecondaryActionContainer;
      LinearLayout secondaryActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionContainer == null) {
        break missingId;
      }

      id = R.id.fbTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view.
      return new FlashBarViewBinding((CardView) rootView, contentLayout, icon, leftProgress,
          message, negativeAction, positiveAction, primaryAction, rightProgress, cardView,
          secondaryActionContainer, title);
    }
    // getResourceName gives the package-qualified name, so a missing fbTitle produces a message
    // ending in id/fbTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
