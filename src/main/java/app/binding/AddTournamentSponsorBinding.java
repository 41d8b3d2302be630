/*
 * Gives typed, named access to every view of the activity_add_tournament_sponsor layout, so
 * callers do not look up ids themselves. Control runs inflate, then bind, then the constructor:
 * inflate builds the view tree from the layout resource and may attach it to a parent, then bind
 * searches the tree for each required id and hands the found views to the constructor. The result
 * holds only final references set once, with no shared or mutable state. A caller must go through
 * inflate or bind before reading any field, and the tree must contain every view bind asks for, or
 * binding fails with an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Each instance is fixed to one inflated view tree; binding the same root twice yields two objects
 * that point at the same views.
 */
public final class AddTournamentSponsorBinding {
  /**
   * The layout's top-level view, stored as a LinearLayout because bind casts the root it receives
   * to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessGradientView brightnessGradientView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  /**
   * Holds a TextView even though its name has a button prefix, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final CardView cardBannerImage;

  @NonNull
  public final CardView cardColorPicker;

  @NonNull
  public final ColorGradientView colorGradientView;

  @NonNull
  public final AutoCompleteTextView etCategory;

  @NonNull
  public final EditText etTagLine;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final TextInputLayout ilCategory;

  @NonNull
  public final TextInputLayout ilTagLine;

  @NonNull
  public final TextInputLayout ilWebsite;

  @NonNull
  public final SquaredImageView ivSponsorLogo;

  @NonNull
  public final LinearLayout lnrBannerImage;

  @NonNull
  public final RelativeLayout rtlBannerPreview;

  @NonNull
  public final RelativeLayout rtlColorPicker;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerSponsorCategory;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvBackgroundColor;

  @NonNull
  public final TextView tvColorPickerTitle;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSponsorBannerTitle;

  @NonNull
  public final TextView tvSponsorCategory;

  /**
   * Holds a SquaredImageView despite its text-view prefix; the declared type is what the layout
   * must provide under this id.
   */
  @NonNull
  public final SquaredImageView tvSponsorLogoForBanner;

  @NonNull
  public final TextView tvSponsorPromotionNote;

  @NonNull
  public final TextView tvSponsorTagLine;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvWebSiteNote;

  /**
   * Stores the references exactly as passed, with no lookup or null check, so the non-null
   * guarantee holds only when the views come from bind.
   */
  public AddTournamentSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessGradientView brightnessGradientView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull TextView btnClose, @NonNull CardView cardBannerImage,
      @NonNull CardView cardColorPicker, @NonNull ColorGradientView colorGradientView,
      @NonNull AutoCompleteTextView etCategory, @NonNull EditText etTagLine,
      @NonNull EditText etWebsite, @NonNull TextInputLayout ilCategory,
      @NonNull TextInputLayout ilTagLine, @NonNull TextInputLayout ilWebsite,
      @NonNull SquaredImageView ivSponsorLogo, @NonNull LinearLayout lnrBannerImage,
      @NonNull RelativeLayout rtlBannerPreview, @NonNull RelativeLayout rtlColorPicker,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSpinner spinnerSponsorCategory,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvBackgroundColor,
      @NonNull TextView tvColorPickerTitle, @NonNull TextView tvPreview,
      @NonNull TextView tvSponsorBannerTitle, @NonNull TextView tvSponsorCategory,
      @NonNull SquaredImageView tvSponsorLogoForBanner, @NonNull TextView tvSponsorPromotionNote,
      @NonNull TextView tvSponsorTagLine, @NonNull TextView tvTextColor,
      @NonNull TextView tvWebSiteNote) {
    this.rootView = rootView;
    this.brightnessGradientView = brightnessGradientView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.cardBannerImage = cardBannerImage;
    this.cardColorPicker = cardColorPicker;
    this.colorGradientView = colorGradientView;
    this.etCategory = etCategory;
    this.etTagLine = etTagLine;
    this.etWebsite = etWebsite;
    this.ilCategory = ilCategory;
    this.ilTagLine = ilTagLine;
    this.ilWebsite = ilWebsite;
    this.ivSponsorLogo = ivSponsorLogo;
    this.lnrBannerImage = lnrBannerImage;
    this.rtlBannerPreview = rtlBannerPreview;
    this.rtlColorPicker = rtlColorPicker;
    this.scrollView = scrollView;
    this.spinnerSponsorCategory = spinnerSponsorCategory;
    this.tvAddPhoto = tvAddPhoto;
    this.tvBackgroundColor = tvBackgroundColor;
    this.tvColorPickerTitle = tvColorPickerTitle;
    this.tvPreview = tvPreview;
    this.tvSponsorBannerTitle = tvSponsorBannerTitle;
    this.tvSponsorCategory = tvSponsorCategory;
    this.tvSponsorLogoForBanner = tvSponsorLogoForBanner;
    this.tvSponsorPromotionNote = tvSponsorPromotionNote;
    this.tvSponsorTagLine = tvSponsorTagLine;
    this.tvTextColor = tvTextColor;
    this.tvWebSiteNote = tvWebSiteNote;
  }

  /**
   * Returns the same root object that bind received, for handing to whatever will display this
   * layout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root are not turned into
   * layout params and nothing is attached.
   */
  @NonNull
  public static AddTournamentSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static AddTournamentSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree and makes it return the layout's
    // own root rather than parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_tournament_sponsor, parent, false);
    // Attaching here, after inflation, lets bind below receive the layout root instead of the
    // parent group.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent required view makes bind throw, so a partly built tree never yields a binding.
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and builds the binding only when every lookup
   * succeeds; the first miss stops the search.
   */
  @NonNull
  public static AddTournamentSponsorBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup most recently tried, so when a lookup fails it names
    // exactly the view that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the exception below;
    // reaching the end of the block without a break never happens because the block ends in a
    // return.
    missingId: {
      // Lookups search the views below rootView, so an id placed only on rootView itself is not
      // found here.
      id = R.id.brightnessGradientView;
      BrightnessGradientView brightnessGradientView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessGradientView == null) {
        break missingId;
      }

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

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardBannerImage;
      CardView cardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerImage == null) {
        break missingId;
      }

      id = R.id.cardColorPicker;
      CardView cardColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardColorPicker == null) {
        break missingId;
      }

      id = R.id.colorGradientView;
      ColorGradientView colorGradientView = ViewBindings.findChildViewById(rootView, id);
      if (colorGradientView == null) {
        break missingId;
      }

      id = R.id.etCategory;
      AutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etTagLine;
      EditText etTagLine = ViewBindings.findChildViewById(rootView, id);
      if (etTagLine == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.ilCategory;
      TextInputLayout ilCategory = ViewBindings.findChildViewById(rootView, id);
      if (ilCategory == null) {
        break missingId;
      }

      id = R.id.ilTagLine;
      TextInputLayout ilTagLine = ViewBindings.findChildViewById(rootView, id);
      if (ilTagLine == null) {
        break missingId;
      }

      id = R.id.ilWebsite;
      TextInputLayout ilWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ilWebsite == null) {
        break missingId;
      }

      id = R.id.ivSponsorLogo;
      SquaredImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.lnrBannerImage;
      LinearLayout lnrBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (lnrBannerImage == null) {
        break missingId;
      }

      id = R.id.rtlBannerPreview;
      RelativeLayout rtlBannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (rtlBannerPreview == null) {
        break missingId;
      }

      id = R.id.rtlColorPicker;
      RelativeLayout rtlColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rtlColorPicker == null) {
        break missingId;
      }

      // This id is read from com.lanbeto.R instead of the app's R. The layout must use an id that
      // resolves to the same integer, or this lookup returns null and bind throws.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookups below follow the same pattern: each assigns id first, then breaks out as soon
      // as its view is null.
      id = R.id.spinnerSponsorCategory;
      AppCompatSpinner spinnerSponsorCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSponsorCategory == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColor;
      TextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tvColorPickerTitle;
      TextView tvColorPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerTitle == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSponsorBannerTitle;
      TextView tvSponsorBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvSponsorCategory;
      TextView tvSponsorCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorCategory == null) {
        break missingId;
      }

      id = R.id.tvSponsorLogoForBanner;
      SquaredImageView tvSponsorLogoForBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorLogoForBanner == null) {
        break missingId;
      }

      id = R.id.tvSponsorPromotionNote;
      TextView tvSponsorPromotionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorPromotionNote == null) {
        break missingId;
      }

      id = R.id.tvSponsorTagLine;
      TextView tvSponsorTagLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTagLine == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvWebSiteNote;
      TextView tvWebSiteNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSiteNote == null) {
        break missingId;
      }

      // Every local here is non-null, since each null broke out earlier; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new AddTournamentSponsorBinding((LinearLayout) rootView, brightnessGradientView,
          btnAdd, btnCancel, btnClose, cardBannerImage, cardColorPicker, colorGradientView,
          etCategory, etTagLine, etWebsite, ilCategory, ilTagLine, ilWebsite, ivSponsorLogo,
          lnrBannerImage, rtlBannerPreview, rtlColorPicker, scrollView, spinnerSponsorCategory,
          tvAddPhoto, tvBackgroundColor, tvColorPickerTitle, tvPreview, tvSponsorBannerTitle,
          tvSponsorCategory, tvSponsorLogoForBanner, tvSponsorPromotionNote, tvSponsorTagLine,
          tvTextColor, tvWebSiteNote);
    }

    // Turns the numeric id into its "package:type/entry" resource name, so the message reads as a
    // name with the id type and entry after the package, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first view that failed to resolve; later ids are not checked
    // once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
