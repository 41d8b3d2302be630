/*
 * Provides typed fields over the R.layout.activity_live_contest_list tree, whose root is a
 * LinearLayout. inflate creates that tree, optionally attaches it to a parent, and hands the root
 * to bind; bind may also be called directly on a tree inflated elsewhere. bind fetches twelve
 * children by id in order and throws on the first absent one. It builds the instance only after
 * all twelve are found, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class LiveContestListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CardView cardMonthlyScorer;

  @NonNull
  public final CardView cardReferAndEarn;

  @NonNull
  public final ImageView imgMonthlyScorer;

  @NonNull
  public final ImageView imgReferAndEarn;

  @NonNull
  public final LinearLayout layPlayer;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvScorerTitle;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * The two divider fields are typed as plain View, so bind accepts any view class under those
   * ids; they come last both among the fields and in the constructor.
   */
  @NonNull
  public final View dividerInviteAndWin;

  @NonNull
  public final View dividerScorerContest;

  /**
   * Parameter order matches the call at the end of bind; btnContact, tvPlayerTitle, tvScorerTitle
   * and txtTourTitle are all TextView, so reordering among them would still compile but mix up the
   * views.
   */
  public LiveContestListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContact,
      @NonNull CardView cardMonthlyScorer, @NonNull CardView cardReferAndEarn,
      @NonNull ImageView imgMonthlyScorer, @NonNull ImageView imgReferAndEarn,
      @NonNull LinearLayout layPlayer, @NonNull LinearLayout lnrBtm,
      @NonNull TextView tvPlayerTitle, @NonNull TextView tvScorerTitle,
      @NonNull TextView txtTourTitle, @NonNull View dividerInviteAndWin, @NonNull View dividerScorerContest) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.cardMonthlyScorer = cardMonthlyScorer;
    this.cardReferAndEarn = cardReferAndEarn;
    this.imgMonthlyScorer = imgMonthlyScorer;
    this.imgReferAndEarn = imgReferAndEarn;
    this.layPlayer = layPlayer;
    this.lnrBtm = lnrBtm;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvScorerTitle = tvScorerTitle;
    this.txtTourTitle = txtTourTitle;
    this.dividerInviteAndWin = dividerInviteAndWin;
    this.dividerScorerContest = dividerScorerContest;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static LiveContestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root; with
    // attachToRoot false the call returns the inflated root. addView below then attaches it, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_contest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException even
   * after every lookup has succeeded.
   */
  @NonNull
  public static LiveContestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order runs from btn_contact to dividerScorerContest; when several views are absent,
    // the earliest in this order is the one named in the exception.
    missingId: {
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.cardMonthlyScorer;
      CardView cardMonthlyScorer = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthlyScorer == null) {
        break missingId;
      }

      id = R.id.cardReferAndEarn;
      CardView cardReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (cardReferAndEarn == null) {
        break missingId;
      }

      id = R.id.imgMonthlyScorer;
      ImageView imgMonthlyScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlyScorer == null) {
        break missingId;
      }

      id = R.id.imgReferAndEarn;
      ImageView imgReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (imgReferAndEarn == null) {
        break missingId;
      }

      id = R.id.layPlayer;
      LinearLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.tvPlayerTitle;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tvScorerTitle;
      TextView tvScorerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerTitle == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.dividerInviteAndWin;
      View dividerInviteAndWin = ViewBindings.findChildViewById(rootView, id);
      if (dividerInviteAndWin == null) {
        break missingId;
      }

      id = R.id.dividerScorerContest;
      View dividerScorerContest = ViewBindings.findChildViewById(rootView, id);
      if (dividerScorerContest == null) {
        break missingId;
      }

      return new LiveContestListBinding((LinearLayout) rootView, btnContact, cardMonthlyScorer,
          cardReferAndEarn, imgMonthlyScorer, imgReferAndEarn, layPlayer, lnrBtm, tvPlayerTitle,
          tvScorerTitle, txtTourTitle, dividerInviteAndWin, dividerScorerContest);
    }
    // Reached only through a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
