/*
 * Gathers the views of one dialog layout into typed fields. inflate inflates the layout and passes
 * its root to bind, which finds ten children by id in a fixed order and fails on the first one
 * missing. Only when all ten are found is the constructor called, with the root cast to CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class AddPlayerDialogBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * A second CardView distinct from root; bind's lookup searches only below the root, so this view
   * is never the root itself.
   */
  @NonNull
  public final CardView cardPaytm;

  @NonNull
  public final CircleImageView ivPlayerIcon;

  @NonNull
  public final RelativeLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  public AddPlayerDialogBinding(@NonNull CardView root, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull CardView cardPaytm,
      @NonNull CircleImageView ivPlayerIcon, @NonNull RelativeLayout layBadgeDetail,
      @NonNull LinearLayout layContent, @NonNull ProgressBar progressBar, @NonNull TextView tvMsg,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cardPaytm = cardPaytm;
    this.ivPlayerIcon = ivPlayerIcon;
    this.layBadgeDetail = layBadgeDetail;
    this.layContent = layContent;
    this.progressBar = progressBar;
    this.tvMsg = tvMsg;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AddPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind receives the
    // inflated root instead of parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlayerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so when a null result breaks out of this block, id
    // identifies the failed view. Example: if btnNegative and tvTitle are both absent, btnNegative
    // is checked first and the error names it.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cardPaytm;
      CardView cardPaytm = ViewBindings.findChildViewById(rootView, id);
      if (cardPaytm == null) {
        break missingId;
      }

      id = R.id.ivPlayerIcon;
      CircleImageView ivPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIcon == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // This id constant comes from a library's R class rather than the app's; the lookup succeeds
      // only when the layout's progress bar carries that same id value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AddPlayerDialogBinding((CardView) rootView, btnNegative, btnPositive, cardPaytm,
          ivPlayerIcon, layBadgeDetail, layContent, progressBar, tvMsg, tvPlayerName, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
