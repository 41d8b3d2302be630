/*
 * Collects 25 child views of the service "about" layout, rooted at a RelativeLayout, into final
 * fields. These are TextViews, LinearLayout rows, ImageViews, a CardView with an
 * AppCompatImageView, and a web view. inflate creates the tree from
 * R.layout.fragment_service_about and always routes it through bind. bind checks the children one
 * by one and throws on the first absent ID, calling the constructor only once all 25 are found, so
 * a returned holder has no null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentServiceAboutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CardView cardCertificate;

  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout latDateScoring;

  @NonNull
  public final LinearLayout layoutBattingStyle;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPlayingRole;

  @NonNull
  public final LinearLayout layoutScoringQuality;

  @NonNull
  public final LinearLayout lnrLinks;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvLastDateScoring;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvSQS;

  @NonNull
  public final TextView tvSQSTitle;

  @NonNull
  public final TextView tvTitleDOB;

  @NonNull
  public final TextView tvTitleExperience;

  @NonNull
  public final TextView tvTitleLastDateOfScoring;

  @NonNull
  public final LollipopFixedWebView webViewAbout;

  /**
   * Twenty-six positional parameters, many of them TextView or LinearLayout. Swapping two
   * arguments of the same type still compiles but wires the wrong views, so a direct caller must
   * follow the order bind uses.
   */
  public FragmentServiceAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnContact, @NonNull CardView cardCertificate,
      @NonNull AppCompatImageView ivCertificate, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivHelp, @NonNull ImageView ivYoutube, @NonNull LinearLayout latDateScoring,
      @NonNull LinearLayout layoutBattingStyle, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutPlayingRole, @NonNull LinearLayout layoutScoringQuality,
      @NonNull LinearLayout lnrLinks, @NonNull LinearLayout mainLinear,
      @NonNull TextView tvCharges, @NonNull TextView tvExperience, @NonNull TextView tvInfoMsg,
      @NonNull TextView tvLastDateScoring, @NonNull TextView tvLocation,
      @NonNull TextView tvMatches, @NonNull TextView tvSQS, @NonNull TextView tvSQSTitle,
      @NonNull TextView tvTitleDOB, @NonNull TextView tvTitleExperience,
      @NonNull TextView tvTitleLastDateOfScoring, @NonNull LollipopFixedWebView webViewAbout) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.cardCertificate = cardCertificate;
    this.ivCertificate = ivCertificate;
    this.ivFacebook = ivFacebook;
    this.ivHelp = ivHelp;
    this.ivYoutube = ivYoutube;
    this.latDateScoring = latDateScoring;
    this.layoutBattingStyle = layoutBattingStyle;
    this.layoutLocation = layoutLocation;
    this.layoutPlayingRole = layoutPlayingRole;
    this.layoutScoringQuality = layoutScoringQuality;
    this.lnrLinks = lnrLinks;
    this.mainLinear = mainLinear;
    this.tvCharges = tvCharges;
    this.tvExperience = tvExperience;
    this.tvInfoMsg = tvInfoMsg;
    this.tvLastDateScoring = tvLastDateScoring;
    this.tvLocation = tvLocation;
    this.tvMatches = tvMatches;
    this.tvSQS = tvSQS;
    this.tvSQSTitle = tvSQSTitle;
    this.tvTitleDOB = tvTitleDOB;
    this.tvTitleExperience = tvTitleExperience;
    this.tvTitleLastDateOfScoring = tvTitleLastDateOfScoring;
    this.webViewAbout = webViewAbout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout parameters; attachToRoot false defers
    // attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_service_about, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break follows an assignment to id, so the error path always names the lookup that just
    // failed. For example, an absent tvSQS stops the search after 19 successful lookups, and the
    // five IDs after it are never checked.
    missingId: {
      // btnContact is typed as TextView, so the element with this ID must be a TextView or a
      // subclass. A different type fails with ClassCastException at this assignment, not with the
      // missing-view error.
      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      // cardCertificate and ivCertificate are separate lookups against the whole tree; bind does
      // not check that the image sits inside the card.
      id = R.id.cardCertificate;
      CardView cardCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      AppCompatImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      // These three are typed as android.widget.ImageView, while ivCertificate is an
      // AppCompatImageView. The declared type here must be the layout element's type or a
      // supertype of it.
      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.latDateScoring;
      LinearLayout latDateScoring = ViewBindings.findChildViewById(rootView, id);
      if (latDateScoring == null) {
        break missingId;
      }

      id = R.id.layoutBattingStyle;
      LinearLayout layoutBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattingStyle == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPlayingRole;
      LinearLayout layoutPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingRole == null) {
        break missingId;
      }

      id = R.id.layoutScoringQuality;
      LinearLayout layoutScoringQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoringQuality == null) {
        break missingId;
      }

      id = R.id.lnrLinks;
      LinearLayout lnrLinks = ViewBindings.findChildViewById(rootView, id);
      if (lnrLinks == null) {
        break missingId;
      }

      // The resource entry is main_linear while the field is mainLinear, so an absent view here is
      // reported as "<package>:id/main_linear", the name to search for in the layout.
      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvLastDateScoring;
      TextView tvLastDateScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDateScoring == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvSQS;
      TextView tvSQS = ViewBindings.findChildViewById(rootView, id);
      if (tvSQS == null) {
        break missingId;
      }

      id = R.id.tvSQSTitle;
      TextView tvSQSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSQSTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDOB;
      TextView tvTitleDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDOB == null) {
        break missingId;
      }

      id = R.id.tvTitleExperience;
      TextView tvTitleExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExperience == null) {
        break missingId;
      }

      id = R.id.tvTitleLastDateOfScoring;
      TextView tvTitleLastDateOfScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastDateOfScoring == null) {
        break missingId;
      }

      // The web view is only located here, with no settings applied and no content loaded, so any
      // configuration falls to the caller.
      id = R.id.webViewAbout;
      LollipopFixedWebView webViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 25 lookups succeed, so a wrong root type
      // shows up as ClassCastException after the children are already found.
      return new FragmentServiceAboutBinding((RelativeLayout) rootView, btnContact, cardCertificate,
          ivCertificate, ivFacebook, ivHelp, ivYoutube, latDateScoring, layoutBattingStyle,
          layoutLocation, layoutPlayingRole, layoutScoringQuality, lnrLinks, mainLinear, tvCharges,
          tvExperience, tvInfoMsg, tvLastDateScoring, tvLocation, tvMatches, tvSQS, tvSQSTitle,
          tvTitleDOB, tvTitleExperience, tvTitleLastDateOfScoring, webViewAbout);
    }
    // getResourceName converts the failed numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
