/*
 * Holds direct references to the views of the activity_cric_pay_upi_qr layout, whose root is a
 * ScrollView, so callers reach them without repeated lookups. Both inflate overloads inflate that
 * layout and then call bind. A caller with an already-inflated root can call bind directly. bind
 * looks up all eleven child ids in a fixed order and passes the results to the constructor. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class CricPayUpiQrBinding {
  /**
   * Root of the inflated tree. bind gets it by casting the view it was given, so a layout whose
   * top element is not a ScrollView fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShareQr;

  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final SquaredImageView ivFullScreenClose;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final LinearLayout lnrScanView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvUPI;

  /**
   * Stores the views exactly as passed and checks nothing. A caller that bypasses bind must supply
   * non-null views taken from one tree.
   */
  public CricPayUpiQrBinding(@NonNull ScrollView rootView, @NonNull Button btnDownload,
      @NonNull Button btnShareQr, @NonNull PullDownLayout haulerView,
      @NonNull SquaredImageView ivFullScreenClose, @NonNull SquaredImageView ivQrCode,
      @NonNull LinearLayout lnrOrPart, @NonNull LinearLayout lnrScanView, @NonNull TextView tvCopy,
      @NonNull TextView tvName, @NonNull TextView tvScanTagMessage, @NonNull TextView tvUPI) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShareQr = btnShareQr;
    this.haulerView = haulerView;
    this.ivFullScreenClose = ivFullScreenClose;
    this.ivQrCode = ivQrCode;
    this.lnrOrPart = lnrOrPart;
    this.lnrScanView = lnrScanView;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvUPI = tvUPI;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CricPayUpiQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricPayUpiQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps inflate from attaching the root, while the parent can still
    // build layout params for it; attaching is then done explicitly below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_cric_pay_upi_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricPayUpiQrBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks to the shared throw, and id still holds the id that was tried. The
    // return at the bottom runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.btnDownload;
      // Each cast assumes the layout declares this id with a matching view class. A view of
      // another class gives a ClassCastException instead of the missing-view message.
      Button btnDownload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.haulerView;
      PullDownLayout haulerView = (PullDownLayout) ViewBindings.findChildViewById(rootView, id);
      if (haulerView == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      SquaredImageView ivFullScreenClose = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.lnrScanView;
      LinearLayout lnrScanView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrScanView == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvUPI;
      TextView tvUPI = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUPI == null) {
        break missingId;
      }

      return new CricPayUpiQrBinding((ScrollView) rootView, btnDownload, btnShareQr, haulerView,
          ivFullScreenClose, ivQrCode, lnrOrPart, lnrScanView, tvCopy, tvName, tvScanTagMessage,
          tvUPI);
    }
    // For example, if tvCopy is absent, id still equals R.id.tvCopy, and the message ends with its
    // full name in the form package:id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
