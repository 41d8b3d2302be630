/*
 * Binds the delete-account landing screen's views to typed final fields, so callers can reach them
 * without repeated lookups. Callers either inflate the activity_delete_account_landing layout
 * through one of the inflate overloads, which always end in bind, or pass an already inflated root
 * straight to bind. bind searches the root for eight required children and builds the binding only
 * when every one of them is present. Otherwise it throws a NullPointerException naming the first
 * missing id. The object holds no other state, and its fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class DeleteAccountLandingBinding {
    /**
     * Root of the inflated layout. bind casts the given view to RelativeLayout only after all
     * eight children are found, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layNoInternet;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNoInternet;

    @NonNull
    public final AdvancedWebView webView;

    /**
     * Stores the views as given, without any checks. bind is the path that ensures each argument
     * was actually found in the layout.
     */
    public DeleteAccountLandingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
        @NonNull Button btnNext, @NonNull Button btnTryAgain, @NonNull LinearLayout layBottom,
        @NonNull LinearLayout layNoInternet, @NonNull ProgressBar progressBar,
        @NonNull TextView tvNoInternet, @NonNull AdvancedWebView webView) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnNext = btnNext;
      this.btnTryAgain = btnTryAgain;
      this.layBottom = layBottom;
      this.layNoInternet = layNoInternet;
      this.progressBar = progressBar;
      this.tvNoInternet = tvNoInternet;
      this.webView = webView;
    }

    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DeleteAccountLandingBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent and no attachment, so the root comes back detached and the caller must
      // add it to a hierarchy itself.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountLandingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation is always told not to attach. When a parent is given, it only serves to build
      // the root's layout parameters, and attachment happens separately below.
      View root = inflater.inflate(R.layout.activity_delete_account_landing, parent, false);
      if (attachToParent) {
        // Runs only when attachToParent is true, which requires a non-null parent.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DeleteAccountLandingBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Breaking out of this labeled block skips the return and leaves id holding the resource
      // that was not found.
      missingId: {
        id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
          break missingId;
        }

        id = R.id.btnNext;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
          break missingId;
        }

        id = R.id.btnTryAgain;
        Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
        if (btnTryAgain == null) {
          break missingId;
        }

        id = R.id.layBottom;
        LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
        if (layBottom == null) {
          break missingId;
        }

        id = R.id.layNoInternet;
        LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (layNoInternet == null) {
          break missingId;
        }

        // This id constant comes from another package's R class. The lookup only needs its integer
        // value to match the id the layout gives the progress bar.
        id = com.razorpay.R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.tvNoInternet;
        TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (tvNoInternet == null) {
          break missingId;
        }

        id = R.id.webView;
        AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        return new DeleteAccountLandingBinding((RelativeLayout) rootView, btnCancel, btnNext,
            btnTryAgain, layBottom, layNoInternet, progressBar, tvNoInternet, webView);
      }
      // getResourceName turns the integer id into its full package:type/name form for the message.
      // For example, if both btnNext and webView were missing, only btnNext is named, because its
      // check runs first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
