/*
 * Binds the score ticker help layout. inflate builds R.layout.activity_how_to_use_score_ticker and
 * hands its root to bind. bind finds sixteen children by id and wraps one of them in a
 * PaymentStatusBinding. It reuses the root as rootContainer and passes everything to the
 * constructor in parameter order. The binding is complete only when every lookup succeeds; the
 * first absent id ends bind with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class HowToUseScoreTickerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEmbedShare;

  @NonNull
  public final Button btnStartStreaming;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * A nested binding rather than a view; the payment status views are reached through this object,
   * which bind builds from the child whose id is layoutPaymentStatus.
   */
  @NonNull
  public final PaymentStatusBinding paymentStatus;

  @NonNull
  public final RadioButton rbFacebook;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final RadioGroup rgYoutubeFb;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvAddYouTubeLinkDescription;

  @NonNull
  public final TextView tvAddYouTubeLinkNote;

  @NonNull
  public final TextView tvAdminDescription;

  @NonNull
  public final TextView tvAdminLink;

  @NonNull
  public final TextView tvEmbedCopy;

  @NonNull
  public final TextView tvEmbedDescription;

  @NonNull
  public final TextView tvEmbedLink;

  /**
   * Assigns without validation; bind is the path that ensures every argument was actually found in
   * the layout.
   */
  public HowToUseScoreTickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnEmbedShare, @NonNull Button btnStartStreaming,
      @NonNull EditText edtYoutubeLink, @NonNull LinearLayout layBottom,
      @NonNull PaymentStatusBinding paymentStatus, @NonNull RadioButton rbFacebook,
      @NonNull RadioButton rbYoutube, @NonNull RadioGroup rgYoutubeFb,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvAddYouTubeLinkDescription,
      @NonNull TextView tvAddYouTubeLinkNote, @NonNull TextView tvAdminDescription,
      @NonNull TextView tvAdminLink, @NonNull TextView tvEmbedCopy,
      @NonNull TextView tvEmbedDescription, @NonNull TextView tvEmbedLink) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnEmbedShare = btnEmbedShare;
    this.btnStartStreaming = btnStartStreaming;
    this.edtYoutubeLink = edtYoutubeLink;
    this.layBottom = layBottom;
    this.paymentStatus = paymentStatus;
    this.rbFacebook = rbFacebook;
    this.rbYoutube = rbYoutube;
    this.rgYoutubeFb = rgYoutubeFb;
    this.rootContainer = rootContainer;
    this.tvAddYouTubeLinkDescription = tvAddYouTubeLinkDescription;
    this.tvAddYouTubeLinkNote = tvAddYouTubeLinkNote;
    this.tvAdminDescription = tvAdminDescription;
    this.tvAdminLink = tvAdminLink;
    this.tvEmbedCopy = tvEmbedCopy;
    this.tvEmbedDescription = tvEmbedDescription;
    this.tvEmbedLink = tvEmbedLink;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseScoreTickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseScoreTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens below, and with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_how_to_use_score_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseScoreTickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Order matters for diagnostics: with several children absent, the message names whichever
    // comes first here, e.g. btnCancel before edtYoutubeLink.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEmbedShare;
      Button btnEmbedShare = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedShare == null) {
        break missingId;
      }

      id = R.id.btnStartStreaming;
      Button btnStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStreaming == null) {
        break missingId;
      }

      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The id checked is layoutPaymentStatus, not paymentStatus, so an absent include is reported
      // under that name.
      id = R.id.layoutPaymentStatus;
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      // Reached only after the null check, so PaymentStatusBinding.bind always gets a real view;
      // anything it throws is not caught here and leaves this bind as is.
      PaymentStatusBinding paymentStatus = PaymentStatusBinding.bind(layoutPaymentStatus);

      id = R.id.rbFacebook;
      RadioButton rbFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rbFacebook == null) {
        break missingId;
      }

      id = R.id.rbYoutube;
      RadioButton rbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rbYoutube == null) {
        break missingId;
      }

      // The group is looked up on its own; nothing here checks that rbFacebook and rbYoutube sit
      // inside it.
      id = R.id.rgYoutubeFb;
      RadioGroup rgYoutubeFb = ViewBindings.findChildViewById(rootView, id);
      if (rgYoutubeFb == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step never breaks out; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvAddYouTubeLinkDescription;
      TextView tvAddYouTubeLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYouTubeLinkDescription == null) {
        break missingId;
      }

      id = R.id.tvAddYouTubeLinkNote;
      TextView tvAddYouTubeLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYouTubeLinkNote == null) {
        break missingId;
      }

      id = R.id.tvAdminDescription;
      TextView tvAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDescription == null) {
        break missingId;
      }

      id = R.id.tvAdminLink;
      TextView tvAdminLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminLink == null) {
        break missingId;
      }

      id = R.id.tvEmbedCopy;
      TextView tvEmbedCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedCopy == null) {
        break missingId;
      }

      id = R.id.tvEmbedDescription;
      TextView tvEmbedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedDescription == null) {
        break missingId;
      }

      id = R.id.tvEmbedLink;
      TextView tvEmbedLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedLink == null) {
        break missingId;
      }

      // Both rootView and rootContainer receive the same root object; the argument order must
      // match the constructor's parameters, since several of them share a type.
      return new HowToUseScoreTickerBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          btnEmbedShare, btnStartStreaming, edtYoutubeLink, layBottom, paymentStatus, rbFacebook,
          rbYoutube, rgYoutubeFb, rootContainer, tvAddYouTubeLinkDescription, tvAddYouTubeLinkNote,
          tvAdminDescription, tvAdminLink, tvEmbedCopy, tvEmbedDescription, tvEmbedLink);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
