/*
 * Binds the activity_view_scan_tag layout: a ScrollView root holding a QR image, a player picture,
 * title, message, note and mobile texts, and scan, share, save and close controls. Besides bind
 * for an existing tree, it offers two inflate entry points, one of which takes no parent at all.
 * bind resolves all fifteen child views below the root in field order and passes them to the
 * constructor. The first id that is missing ends the work with a NullPointerException that names
 * it, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ScanTagBinding {
  /**
   * The ScrollView at the top of the layout, the same object given to bind; getRoot returns it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnScanATag;

  @NonNull
  public final Button btnShareQr;

  /**
   * Typed as PullDownLayout, so the view under this id must be of that class or bind fails with
   * ClassCastException at this lookup.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final SquaredImageView ivFullScreenClose;

  /**
   * The only image typed as AppCompatImageView, while the other icons are SquaredImageView.
   * Changing a view's class in the layout needs the matching field type here.
   */
  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final SquaredImageView ivSaveScanTag;

  @NonNull
  public final SquaredImageView ivShareScanTag;

  @NonNull
  public final LinearLayout lnrScanView;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvScanTagMobile;

  @NonNull
  public final TextView tvScanTagNote;

  @NonNull
  public final TextView tvScanTagTitle;

  public ScanTagBinding(@NonNull ScrollView rootView, @NonNull Button btnScanATag,
      @NonNull Button btnShareQr, @NonNull PullDownLayout haulerView,
      @NonNull CircleImageView imgPlayer, @NonNull SquaredImageView ivFullScreenClose,
      @NonNull AppCompatImageView ivProTag, @NonNull SquaredImageView ivQrCode,
      @NonNull SquaredImageView ivSaveScanTag, @NonNull SquaredImageView ivShareScanTag,
      @NonNull LinearLayout lnrScanView, @NonNull RelativeLayout rlUserImage,
      @NonNull TextView tvScanTagMessage, @NonNull TextView tvScanTagMobile,
      @NonNull TextView tvScanTagNote, @NonNull TextView tvScanTagTitle) {
    this.rootView = rootView;
    this.btnScanATag = btnScanATag;
    this.btnShareQr = btnShareQr;
    this.haulerView = haulerView;
    this.imgPlayer = imgPlayer;
    this.ivFullScreenClose = ivFullScreenClose;
    this.ivProTag = ivProTag;
    this.ivQrCode = ivQrCode;
    this.ivSaveScanTag = ivSaveScanTag;
    this.ivShareScanTag = ivShareScanTag;
    this.lnrScanView = lnrScanView;
    this.rlUserImage = rlUserImage;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvScanTagMobile = tvScanTagMobile;
    this.tvScanTagNote = tvScanTagNote;
    this.tvScanTagTitle = tvScanTagTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation returns the ScrollView itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_view_scan_tag, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTagBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A labelled block: a null lookup breaks out to the throw after it, and only a run that finds
    // all fifteen views reaches the return. The id is updated before each lookup, so it always
    // holds the view that failed.
    missingId: {
      id = R.id.btnScanATag;
      // findChildViewById searches below rootView and infers its return type from the variable, so
      // a wrong view class raises ClassCastException rather than the missing-id message.
      Button btnScanATag = ViewBindings.findChildViewById(rootView, id);
      if (btnScanATag == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.haulerView;
      PullDownLayout haulerView = ViewBindings.findChildViewById(rootView, id);
      if (haulerView == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      SquaredImageView ivFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSaveScanTag;
      SquaredImageView ivSaveScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveScanTag == null) {
        break missingId;
      }

      id = R.id.ivShareScanTag;
      SquaredImageView ivShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScanTag == null) {
        break missingId;
      }

      id = R.id.lnrScanView;
      LinearLayout lnrScanView = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanView == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvScanTagMobile;
      TextView tvScanTagMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMobile == null) {
        break missingId;
      }

      id = R.id.tvScanTagNote;
      TextView tvScanTagNote = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagNote == null) {
        break missingId;
      }

      id = R.id.tvScanTagTitle;
      TextView tvScanTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here, after every child was found.
      return new ScanTagBinding((ScrollView) rootView, btnScanATag, btnShareQr, haulerView,
          imgPlayer, ivFullScreenClose, ivProTag, ivQrCode, ivSaveScanTag, ivShareScanTag,
          lnrScanView, rlUserImage, tvScanTagMessage, tvScanTagMobile, tvScanTagNote,
          tvScanTagTitle);
    }
    // This is reached only by a break. For example, a missing ivQrCode produces a message ending
    // in id/ivQrCode, taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
