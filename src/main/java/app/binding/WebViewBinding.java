/*
 * Binds the web-view activity layout: a RelativeLayout root, a web view, a progress bar, and a
 * no-internet panel with its text and retry button. inflate builds the tree from
 * R.layout.activity_web_view and hands it to bind. bind resolves five child IDs in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.norvirex.R;

public final class WebViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the platform android.widget.Button and TextView here, not the imported custom classes
   * used elsewhere. The layout elements must be assignable to these platform types.
   */
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoInternet;

  /**
   * The one view of the imported custom class. A layout element of any other class makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webView;

  public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LinearLayout layNoInternet, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNoInternet, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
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
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      // This ID is read from a library's R class rather than the app's. The layout's progress bar
      // must carry an ID of that same value, or the lookup returns null and bind throws.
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

      // The cast requires a RelativeLayout root, unlike the LinearLayout roots cast in the other
      // bindings.
      return new WebViewBinding((RelativeLayout) rootView, btnTryAgain, layNoInternet, progressBar,
          tvNoInternet, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
