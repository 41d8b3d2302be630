/*
 * Inflates the activity_cricket_star_landing layout and keeps final references to its
 * RelativeLayout root and six children found by id. Both inflate overloads end in bind. bind looks
 * every child up once and passes them all to the constructor, so a caller gets either a complete
 * binding or an exception. The fields keep pointing at the views found at bind time.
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

public final class CricketStarLandingBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final AdvancedWebView webView;

  public CricketStarLandingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnTryAgain, @NonNull LinearLayout layNoInternet,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoInternet,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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
  public static CricketStarLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketStarLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params. Attaching is forced off here
    // and done by hand below, because inflate with attach set returns the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_cricket_star_landing, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketStarLandingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    missingId: {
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

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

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

      return new CricketStarLandingBinding((RelativeLayout) rootView, btnNext, btnTryAgain,
          layNoInternet, progressBar, tvNoInternet, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnNext and btnTryAgain are found but layNoInternet is not, id still equals
    // R.id.layNoInternet. The message then names only that view, and the progress bar, text and
    // web view lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
