/*
 * Binds the monthly scorer contest layout. inflate builds R.layout.activity_monthly_scorer_contest
 * and hands its root to bind, which finds eleven children by id and passes them with the root,
 * cast to LinearLayout, to the constructor. One lookup takes its id from a library's R class
 * rather than the app's. Every field is final and set once per bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MonthlyScorerContestBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLeaderBoard;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final ImageView imgMonthlyScorer;

  @NonNull
  public final LinearLayout lnrSteps;

  /**
   * Found under an id from a library's R class, not the app's own R.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Stores the views as given; only bind checks that each was present.
   */
  public MonthlyScorerContestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeaderBoard, @NonNull Button btnTerms, @NonNull ImageView imgMonthlyScorer,
      @NonNull LinearLayout lnrSteps, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rtlMainContent, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo, @NonNull TextView tvTitle,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.btnLeaderBoard = btnLeaderBoard;
    this.btnTerms = btnTerms;
    this.imgMonthlyScorer = imgMonthlyScorer;
    this.lnrSteps = lnrSteps;
    this.recyclerView = recyclerView;
    this.rtlMainContent = rtlMainContent;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyScorerContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyScorerContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_monthly_scorer_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyScorerContestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Each break carries the id just tried out of the block; if all lookups succeed, the return
    // inside means the throw below is never reached.
    missingId: {
      id = R.id.btnLeaderBoard;
      Button btnLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderBoard == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.imgMonthlyScorer;
      ImageView imgMonthlyScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlyScorer == null) {
        break missingId;
      }

      id = R.id.lnrSteps;
      LinearLayout lnrSteps = ViewBindings.findChildViewById(rootView, id);
      if (lnrSteps == null) {
        break missingId;
      }

      // The layout's recycler must carry this library id, since the lookup does not use R.id from
      // the app's own class.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // LollipopFixedWebView fails here with a ClassCastException.
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all children were found.
      return new MonthlyScorerContestBinding((LinearLayout) rootView, btnLeaderBoard, btnTerms,
          imgMonthlyScorer, lnrSteps, recyclerView, rtlMainContent, tvStepOne, tvStepThree,
          tvStepTwo, tvTitle, webView);
    }
    // The message names the first absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
