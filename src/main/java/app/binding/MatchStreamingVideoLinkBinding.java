/*
 * Binds the match streaming link screen: team names and logos, a link input, a radio group and two
 * radio buttons, add and cancel buttons, and a nested PaymentStatusBinding. inflate creates the
 * view tree from its layout, and bind resolves every child by ID in a fixed order before
 * constructing this object. The first missing ID ends the search with a NullPointerException that
 * names it. The root must be a RelativeLayout, and it is also stored a second time as rootLayout.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MatchStreamingVideoLinkBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final CircleImageView ivTeamALogo;

  @NonNull
  public final CircleImageView ivTeamBLogo;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Nested binding over the child with ID layoutPaymentStatus, created by
   * PaymentStatusBinding.bind.
   */
  @NonNull
  public final PaymentStatusBinding layoutPaymentStatus;

  /**
   * rbFacebook and rbYoutube are looked up from the root separately from rgYoutubeFb, so each must
   * be found in the tree on its own.
   */
  @NonNull
  public final RadioButton rbFacebook;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final RadioGroup rgYoutubeFb;

  /**
   * The same object as rootView; bind casts the root a second time to fill this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAddYouTubeLinkDescription;

  @NonNull
  public final TextView tvAddYouTubeLinkNote;

  @NonNull
  public final TextView tvMatchId;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  /**
   * Only stores references; bind checks that each is present first.
   */
  public MatchStreamingVideoLinkBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull EditText edtYoutubeLink,
      @NonNull CircleImageView ivTeamALogo, @NonNull CircleImageView ivTeamBLogo,
      @NonNull LinearLayout layBottom, @NonNull PaymentStatusBinding layoutPaymentStatus,
      @NonNull RadioButton rbFacebook, @NonNull RadioButton rbYoutube,
      @NonNull RadioGroup rgYoutubeFb, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvAddYouTubeLinkDescription, @NonNull TextView tvAddYouTubeLinkNote,
      @NonNull TextView tvMatchId, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.edtYoutubeLink = edtYoutubeLink;
    this.ivTeamALogo = ivTeamALogo;
    this.ivTeamBLogo = ivTeamBLogo;
    this.layBottom = layBottom;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.rbFacebook = rbFacebook;
    this.rbYoutube = rbYoutube;
    this.rgYoutubeFb = rgYoutubeFb;
    this.rootLayout = rootLayout;
    this.tvAddYouTubeLinkDescription = tvAddYouTubeLinkDescription;
    this.tvAddYouTubeLinkNote = tvAddYouTubeLinkNote;
    this.tvMatchId = tvMatchId;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static MatchStreamingVideoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and the parent is null, the addView call throws.
   */
  @NonNull
  public static MatchStreamingVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout parameters,
    // and adding happens below only when requested.
    View root = inflater.inflate(R.layout.activity_match_streaming_video_link_with_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in order. A failed lookup breaks out of the labeled block with id still naming
   * that ID, and no later view is checked.
   */
  @NonNull
  public static MatchStreamingVideoLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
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

      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      id = R.id.ivTeamALogo;
      CircleImageView ivTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamALogo == null) {
        break missingId;
      }

      id = R.id.ivTeamBLogo;
      CircleImageView ivTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBLogo == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutPaymentStatus;
      // Found as a plain View because only the nested binding built from it is stored.
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      // Called only after the null check; an exception from PaymentStatusBinding.bind passes out
      // of this method.
      PaymentStatusBinding binding_layoutPaymentStatus = PaymentStatusBinding.bind(layoutPaymentStatus);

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

      id = R.id.rgYoutubeFb;
      RadioGroup rgYoutubeFb = ViewBindings.findChildViewById(rootView, id);
      if (rgYoutubeFb == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout reaches it only after
      // the first ten lookups have succeeded, and then fails with a ClassCastException before
      // tvAddYouTubeLinkDescription is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.tvMatchId;
      TextView tvMatchId = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchId == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and rootLayout are one object.
      return new MatchStreamingVideoLinkBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          edtYoutubeLink, ivTeamALogo, ivTeamBLogo, layBottom, binding_layoutPaymentStatus,
          rbFacebook, rbYoutube, rgYoutubeFb, rootLayout, tvAddYouTubeLinkDescription,
          tvAddYouTubeLinkNote, tvMatchId, tvTeamAName, tvTeamBName);
    }
    // Example: if rbYoutube is absent, id was set to R.id.rbYoutube just before its lookup, so the
    // message names that resource and rgYoutubeFb is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
