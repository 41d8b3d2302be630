/*
 * Wraps an inflated dialog layout and keeps typed references to its root and eighteen child views,
 * so callers can reach them without repeated lookups. Callers either call inflate, which inflates
 * R.layout.raw_dialog_looking_more_details and passes the result to bind, or call bind directly on
 * a view already inflated from that layout. bind looks up each child by id in a fixed order and
 * throws with the name of the first id it cannot find. Because of that, a binding that bind
 * returns has every field set. All fields are final and are set once, in the constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogLookingMoreDetailsBinding {
  /**
   * Root of the layout; getRoot returns this same object, and bind fills it by casting the view it
   * was given.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final AppCompatImageView ivLeather;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final AppCompatImageView ivTennis;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final LinearLayout layBallType;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final TextView tvAgo;

  /**
   * Despite the tv prefix, this holds the LollipopFixedWebView found under R.id.tvMoreDetail, not
   * a TextView.
   */
  @NonNull
  public final LollipopFixedWebView tvMoreDetail;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTapInFo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views it is given as they are and does no lookups or checks, so the non-null
   * promise on each field rests on the caller; bind meets it by checking each lookup first.
   */
  public DialogLookingMoreDetailsBinding(@NonNull RelativeLayout root,
      @NonNull Button btnContact, @NonNull Button btnProfile, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView imgDivider, @NonNull CircleImageView imgPlayer,
      @NonNull AppCompatImageView ivLeather, @NonNull AppCompatImageView ivOther,
      @NonNull AppCompatImageView ivProTag, @NonNull AppCompatImageView ivTennis,
      @NonNull ImageView ivTypeIcon, @NonNull LinearLayout layBallType,
      @NonNull LinearLayout layTop, @NonNull LinearLayout linearLayoutGrid,
      @NonNull TextView tvAgo, @NonNull LollipopFixedWebView tvMoreDetail, @NonNull TextView tvMsg,
      @NonNull TextView tvTapInFo, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnContact = btnContact;
    this.btnProfile = btnProfile;
    this.btnShare = btnShare;
    this.imgDivider = imgDivider;
    this.imgPlayer = imgPlayer;
    this.ivLeather = ivLeather;
    this.ivOther = ivOther;
    this.ivProTag = ivProTag;
    this.ivTennis = ivTennis;
    this.ivTypeIcon = ivTypeIcon;
    this.layBallType = layBallType;
    this.layTop = layTop;
    this.linearLayoutGrid = linearLayoutGrid;
    this.tvAgo = tvAgo;
    this.tvMoreDetail = tvMoreDetail;
    this.tvMsg = tvMsg;
    this.tvTapInFo = tvTapInFo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLookingMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding the view yet; adding it happens below only when asked.
    View root = inflater.inflate(R.layout.raw_dialog_looking_more_details, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the view
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookingMoreDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path after it, skipping
    // the return, with id still holding the id that failed.
    missingId: {
      id = R.id.btnContact;
      // A null result means no view with this id was found; because the result is cast by
      // assignment, a view of another class would throw ClassCastException instead of the
      // missing-view error.
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivLeather;
      AppCompatImageView ivLeather = ViewBindings.findChildViewById(rootView, id);
      if (ivLeather == null) {
        break missingId;
      }

      id = R.id.ivOther;
      AppCompatImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivTennis;
      AppCompatImageView ivTennis = ViewBindings.findChildViewById(rootView, id);
      if (ivTennis == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.layBallType;
      LinearLayout layBallType = ViewBindings.findChildViewById(rootView, id);
      if (layBallType == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.tvAgo;
      TextView tvAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgo == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      LollipopFixedWebView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTapInFo;
      TextView tvTapInFo = ViewBindings.findChildViewById(rootView, id);
      if (tvTapInFo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups pass, so a root that is not a
      // RelativeLayout surfaces as ClassCastException, not as a missing id.
      return new DialogLookingMoreDetailsBinding((RelativeLayout) rootView, btnContact, btnProfile,
          btnShare, imgDivider, imgPlayer, ivLeather, ivOther, ivProTag, ivTennis, ivTypeIcon,
          layBallType, layTop, linearLayoutGrid, tvAgo, tvMoreDetail, tvMsg, tvTapInFo, tvTitle);
    }
    // Example: if btnContact and btnProfile are found but btnShare is not, id still equals
    // R.id.btnShare, so getResourceName yields its package:type/entry name and no later lookups
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
