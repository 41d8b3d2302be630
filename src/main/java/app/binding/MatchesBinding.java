/*
 * Keeps typed references to every view of the matches screen layout, which has a LinearLayout
 * root. Callers get an instance either through inflate, which builds the layout and forwards its
 * root, or through bind on a tree that already exists. bind looks up each required child in a
 * fixed order and turns the included empty-state view into its own binding. It then calls the
 * constructor once, and the first id that cannot be found ends the process with an exception
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MatchesBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnDone;

  /**
   * This field is declared as a TextView, matching the type it is looked up as, so only TextView
   * members are available on it.
   */
  @NonNull
  public final TextView btnShare;

  /**
   * This card comes from the id card_top, which is distinct from cardTop's id, and both views must
   * exist in the layout.
   */
  @NonNull
  public final CardView cardTopAlt;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrBottomNudge;

  /**
   * Its id belongs to another package's R class, so the layout must use that id for this lookup to
   * succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final TextView tvBottomNudgeMessage;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * This field stores the binding of the empty-state sub-layout rather than the view itself, and
   * that sub-layout's children are reached through it.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * The constructor assigns fields without any checks; only bind ensures that every view was
   * actually found.
   */
  public MatchesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam,
      @NonNull Button btnDone, @NonNull TextView btnShare, @NonNull CardView cardTopAlt,
      @NonNull CardView cardTop, @NonNull FrameLayout layContainer, @NonNull ViewPager leaderPager,
      @NonNull LinearLayout lnrBottomNudge, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMatches, @NonNull Spinner spinnerFilter,
      @NonNull Spinner spinnerFilterTeam, @NonNull TextView tvBottomNudgeMessage,
      @NonNull TextView tvTopTitle, @NonNull TextView txtError, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnDone = btnDone;
    this.btnShare = btnShare;
    this.cardTopAlt = cardTopAlt;
    this.cardTop = cardTop;
    this.layContainer = layContainer;
    this.leaderPager = leaderPager;
    this.lnrBottomNudge = lnrBottomNudge;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.tvBottomNudgeMessage = tvBottomNudgeMessage;
    this.tvTopTitle = tvTopTitle;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached and attached by hand, so bind receives the layout root and not
   * parent. A null parent with attachToParent set to true fails on addView.
   */
  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only rootView's descendants, then casts rootView to LinearLayout after all lookups. A
   * root of the wrong type therefore throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The two card lookups use different ids. If card_top is missing, the error names card_top
      // even when cardTop is present, because the lookups stop at the first failure.
      id = R.id.card_top;
      CardView cardTopAlt = ViewBindings.findChildViewById(rootView, id);
      if (cardTopAlt == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrBottomNudge;
      LinearLayout lnrBottomNudge = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomNudge == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTeam;
      Spinner spinnerFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTeam == null) {
        break missingId;
      }

      id = R.id.tvBottomNudgeMessage;
      TextView tvBottomNudgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNudgeMessage == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // These snake-case ids feed camel-case fields, so the id reference here has to match the id
      // written in the layout exactly.
      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after viewEmpty was found, so it never receives null.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // This line is reachable only when every lookup passed. Parameters of the same type sit side
      // by side, so the order must match the constructor exactly.
      return new MatchesBinding((LinearLayout) rootView, btnAddTeam, btnDone, btnShare, cardTopAlt,
          cardTop, layContainer, leaderPager, lnrBottomNudge, progressBar, rvMatches, spinnerFilter,
          spinnerFilterTeam, tvBottomNudgeMessage, tvTopTitle, txtError, txtFielder1, txtFielder2,
          binding_viewEmpty);
    }
    // This is reached through any break. For example, if every view is present except
    // spinnerFilterTeam, id holds R.id.spinnerFilterTeam and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
