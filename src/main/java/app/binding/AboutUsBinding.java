/*
 * Holds typed references to the views of the fragment_about_us layout so callers can use fields
 * instead of repeated id lookups. Callers either call inflate, which inflates the layout and then
 * calls bind, or call bind directly on a tree inflated elsewhere. bind looks each id up once, in a
 * fixed order, beneath the root. It stops at the first id not found and throws with that id's
 * resource name; otherwise it passes every found view to the constructor. The root must be a
 * NestedScrollView and fills both rootView and scrollContent, while the viewEmpty subtree is
 * wrapped in its own ActionRowBinding stored as emptyView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.ExpandableTextView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * Every field is final and set once by the constructor, so the object never changes after
 * construction and a new binding is needed each time the layout is inflated again.
 */
public final class AboutUsBinding {
  /**
   * Top of the inflated layout; bind casts the view it is given to this type, so the layout root
   * must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardAssociation;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final CardView cardOrganizer;

  @NonNull
  public final CardView cardQrCode;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final CardView cardTournament;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final ImageView imgOrganiserArrow;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Filled from the id spelled ivAddOvelay, so a search of the layout for the field's own spelling
   * will not find the view it holds.
   */
  @NonNull
  public final CircleImageView ivAddOverlay;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final LinearLayout layAssociations;

  @NonNull
  public final LinearLayout layOrganizerDetail;

  @NonNull
  public final LinearLayout layTournamentDetail;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final LinearLayout lnrBanners;

  @NonNull
  public final LinearLayout lnrRating;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an id, because
   * ViewBindings.findChildViewById searches only beneath the root and would never return the root
   * itself.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LollipopFixedWebView tvAboutUs;

  @NonNull
  public final TextView tvAboutUsShare;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvOrganizerLocation;

  @NonNull
  public final TextView tvOrganizerName;

  @NonNull
  public final TextView tvOrganizerTournamentCount;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final TextView txtError;

  /**
   * A nested binding rather than a raw view: bind finds the view with id viewEmpty and hands it to
   * ActionRowBinding.bind, so the views inside that subtree are reached through this object.
   */
  @NonNull
  public final ActionRowBinding emptyView;

  @NonNull
  public final WrapContentViewPager viewPager;

  public AboutUsBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnContact,
      @NonNull CardView cardAbout, @NonNull CardView cardAssociation, @NonNull CardView cardBanner,
      @NonNull CardView cardOrganizer, @NonNull CardView cardQrCode, @NonNull CardView cardShare,
      @NonNull CardView cardTournament, @NonNull ExpandableTextView expandTextView,
      @NonNull ImageView imgOrganiserArrow, @NonNull ScrollingPagerIndicator indicator,
      @NonNull CircleImageView ivAddOverlay, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivFullScreen, @NonNull CircleImageView ivImage, @NonNull ImageView ivMore,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShare, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWhatsApp, @NonNull LinearLayout layAssociations,
      @NonNull LinearLayout layOrganizerDetail, @NonNull LinearLayout layTournamentDetail,
      @NonNull LinearLayout lnrAboutUs, @NonNull LinearLayout lnrBanners,
      @NonNull LinearLayout lnrRating, @NonNull NestedScrollView scrollContent,
      @NonNull LollipopFixedWebView tvAboutUs, @NonNull TextView tvAboutUsShare,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvOrganizerLocation,
      @NonNull TextView tvOrganizerName, @NonNull TextView tvOrganizerTournamentCount,
      @NonNull TextView tvRatings, @NonNull TextView tvTotalRatings, @NonNull TextView txtError,
      @NonNull ActionRowBinding emptyView, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.cardAbout = cardAbout;
    this.cardAssociation = cardAssociation;
    this.cardBanner = cardBanner;
    this.cardOrganizer = cardOrganizer;
    this.cardQrCode = cardQrCode;
    this.cardShare = cardShare;
    this.cardTournament = cardTournament;
    this.expandTextView = expandTextView;
    this.imgOrganiserArrow = imgOrganiserArrow;
    this.indicator = indicator;
    this.ivAddOverlay = ivAddOverlay;
    this.ivFacebook = ivFacebook;
    this.ivFullScreen = ivFullScreen;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.ivQrCode = ivQrCode;
    this.ivShare = ivShare;
    this.ivTwitter = ivTwitter;
    this.ivWhatsApp = ivWhatsApp;
    this.layAssociations = layAssociations;
    this.layOrganizerDetail = layOrganizerDetail;
    this.layTournamentDetail = layTournamentDetail;
    this.lnrAboutUs = lnrAboutUs;
    this.lnrBanners = lnrBanners;
    this.lnrRating = lnrRating;
    this.scrollContent = scrollContent;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutUsShare = tvAboutUsShare;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvOrganizerLocation = tvOrganizerLocation;
    this.tvOrganizerName = tvOrganizerName;
    this.tvOrganizerTournamentCount = tvOrganizerTournamentCount;
    this.tvRatings = tvRatings;
    this.tvTotalRatings = tvTotalRatings;
    this.txtError = txtError;
    this.emptyView = emptyView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the outer scroll view, the object to add to a parent or window; it is the same
   * instance as scrollContent.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes the parent to the inflater even when not attaching, so layout parameters can be
   * generated from it, but the inflater is told not to attach and attachment is done here with
   * addView instead.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; with false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException thrown by bind, and when
    // attachToParent was true the view has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as every id below sits beneath rootView and
   * rootView is a NestedScrollView.
   */
  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported when that view is missing.
    int id;
    // A failed lookup leaves the block with break, skipping the return, so control falls through
    // to the error report; success returns from inside the block. For example, if cardAbout is
    // absent, id is R.id.cardAbout when the break runs, and that is the name put in the message.
    missingId: {
      // Ids are checked in this fixed order, and checking stops at the first missing one, so only
      // one id is reported even when several are absent; this field comes from the id btn_contact.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      CardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardAssociation;
      CardView cardAssociation = ViewBindings.findChildViewById(rootView, id);
      if (cardAssociation == null) {
        break missingId;
      }

      id = R.id.cardBanner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cardOrganizer;
      CardView cardOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (cardOrganizer == null) {
        break missingId;
      }

      id = R.id.cardQrCode;
      CardView cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.cardShare;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardTournament;
      CardView cardTournament = ViewBindings.findChildViewById(rootView, id);
      if (cardTournament == null) {
        break missingId;
      }

      // The field expandTextView is read from the id expand_text_view.
      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.imgOrganiserArrow;
      ImageView imgOrganiserArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgOrganiserArrow == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAddOvelay;
      CircleImageView ivAddOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOverlay == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.layAssociations;
      LinearLayout layAssociations = ViewBindings.findChildViewById(rootView, id);
      if (layAssociations == null) {
        break missingId;
      }

      id = R.id.layOrganizerDetail;
      LinearLayout layOrganizerDetail = ViewBindings.findChildViewById(rootView, id);
      if (layOrganizerDetail == null) {
        break missingId;
      }

      id = R.id.layTournamentDetail;
      LinearLayout layTournamentDetail = ViewBindings.findChildViewById(rootView, id);
      if (layTournamentDetail == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.lnrBanners;
      LinearLayout lnrBanners = ViewBindings.findChildViewById(rootView, id);
      if (lnrBanners == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      // This cast throws ClassCastException, rather than the missing-id error, if the root is some
      // other view type; by then all the earlier lookups have already succeeded.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      id = R.id.tvAboutUs;
      LollipopFixedWebView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAboutUsShare;
      TextView tvAboutUsShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsShare == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvOrganizerLocation;
      TextView tvOrganizerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizerLocation == null) {
        break missingId;
      }

      id = R.id.tvOrganizerName;
      TextView tvOrganizerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizerName == null) {
        break missingId;
      }

      id = R.id.tvOrganizerTournamentCount;
      TextView tvOrganizerTournamentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizerTournamentCount == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because only ActionRowBinding needs its concrete contents.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included subtree is bound before viewPager is looked up, and an exception from
      // ActionRowBinding.bind is not caught here, so it skips the missing-id report below.
      ActionRowBinding emptyView = ActionRowBinding.bind(viewEmpty);

      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and scrollContent end up holding the same
      // object.
      return new AboutUsBinding((NestedScrollView) rootView, btnContact, cardAbout, cardAssociation,
          cardBanner, cardOrganizer, cardQrCode, cardShare, cardTournament, expandTextView,
          imgOrganiserArrow, indicator, ivAddOverlay, ivFacebook, ivFullScreen, ivImage, ivMore,
          ivQrCode, ivShare, ivTwitter, ivWhatsApp, layAssociations, layOrganizerDetail,
          layTournamentDetail, lnrAboutUs, lnrBanners, lnrRating, scrollContent, tvAboutUs,
          tvAboutUsShare, tvCircleOverlayButton, tvOrganizerLocation, tvOrganizerName,
          tvOrganizerTournamentCount, tvRatings, tvTotalRatings, txtError, emptyView, viewPager);
    }
    // Reached only through a break: id still holds the id of the view that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view makes bind fail at once, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
