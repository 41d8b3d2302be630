/*
 * Holds typed, non-null references to the views of one dialog layout so callers reach them through
 * fields instead of repeated lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required child by id and builds the object, throwing if
 * any child is absent, so an instance returned by bind has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class AcceptTermsDialogBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to CardView, so the layout's root
   * must be one.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdvancedWebView webView;

  public AcceptTermsDialogBinding(@NonNull CardView root, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull LinearLayout lnrBottom, @NonNull ProgressBar progressBar,
      @NonNull AdvancedWebView webView) {
    this.root = root;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.lnrBottom = lnrBottom;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AcceptTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated view
    // rather than the parent, which bind needs; if attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_accept_cric_star_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptTermsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit: a null lookup breaks out while id still holds that
    // view's id, so the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AcceptTermsDialogBinding((CardView) rootView, btnAccept, btnCancel, lnrBottom,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
