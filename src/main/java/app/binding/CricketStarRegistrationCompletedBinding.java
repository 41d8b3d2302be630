/*
 * Gives typed, non-null access to every view of the activity_cricket_star_registration_completed
 * layout, whose root must be a LinearLayout. The inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order. It then either builds an instance
 * holding all of them, or throws naming the first id it could not find. The constructor only
 * stores its arguments and checks nothing, so the non-null guarantee on every field comes from
 * bind alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so a binding
 * always points at the same view tree it was built from.
 */
public final class CricketStarRegistrationCompletedBinding {
  /**
   * The layout's root, which is the view handed to bind cast to LinearLayout; getRoot returns it,
   * and it is the view to place in a window or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardAction;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgStop;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final AppCompatImageView imgSuccessImage;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrPreviewButtons;

  @NonNull
  public final LinearLayout lnrVideoStatus;

  @NonNull
  public final LottieAnimationView lottieUnlockTap;

  /**
   * Found through an id constant from another package's R class, unlike most fields here; see the
   * lookup in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rtlProgress;

  @NonNull
  public final AppCompatSpinner spinnerTrialLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocationDetails;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvReUpload;

  @NonNull
  public final TextView tvSelectLocationTrial;

  @NonNull
  public final TextView tvSelectVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoStatus;

  public CricketStarRegistrationCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull CardView cardAction,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgStop,
      @NonNull AppCompatImageView imgSuccess, @NonNull AppCompatImageView imgSuccessImage,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrPreviewButtons,
      @NonNull LinearLayout lnrVideoStatus, @NonNull LottieAnimationView lottieUnlockTap,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rtlProgress, @NonNull AppCompatSpinner spinnerTrialLocation,
      @NonNull TextView tvDescription, @NonNull TextView tvLocationDetails,
      @NonNull TextView tvPreview, @NonNull TextView tvReUpload,
      @NonNull TextView tvSelectLocationTrial, @NonNull TextView tvSelectVideo,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadVideo, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cardAction = cardAction;
    this.imgDivider = imgDivider;
    this.imgStop = imgStop;
    this.imgSuccess = imgSuccess;
    this.imgSuccessImage = imgSuccessImage;
    this.layBottom = layBottom;
    this.lnrPreviewButtons = lnrPreviewButtons;
    this.lnrVideoStatus = lnrVideoStatus;
    this.lottieUnlockTap = lottieUnlockTap;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rtlProgress = rtlProgress;
    this.spinnerTrialLocation = spinnerTrialLocation;
    this.tvDescription = tvDescription;
    this.tvLocationDetails = tvLocationDetails;
    this.tvPreview = tvPreview;
    this.tvReUpload = tvReUpload;
    this.tvSelectLocationTrial = tvSelectLocationTrial;
    this.tvSelectVideo = tvSelectVideo;
    this.tvTitle = tvTitle;
    this.tvUploadVideo = tvUploadVideo;
    this.tvVideoName = tvVideoName;
    this.tvVideoStatus = tvVideoStatus;
  }

  /**
   * Returns the same LinearLayout on every call; nothing is inflated again.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. Without a parent, the inflater has no container to build layout
   * params from, so the root's layout_ attributes from XML are ignored.
   */
  @NonNull
  public static CricketStarRegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the root itself, not the parent, comes back
   * and can be bound; a given parent still supplies layout params for the root. Attaching is done
   * by hand with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CricketStarRegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cricket_star_registration_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Looks up views in the constructor's field order and stops at the first one not found. For
   * example, if btnCancel is present but btnNext is absent, id holds R.id.btnNext when the block
   * is left, and only that name is reported even if later views are also missing.
   */
  @NonNull
  public static CricketStarRegistrationCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump with break to the single error path below,
    // leaving id at the failing lookup's value; reaching the return inside means all lookups
    // succeeded.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardAction;
      CardView cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgStop;
      AppCompatImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.imgSuccessImage;
      AppCompatImageView imgSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrPreviewButtons;
      LinearLayout lnrPreviewButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrPreviewButtons == null) {
        break missingId;
      }

      id = R.id.lnrVideoStatus;
      LinearLayout lnrVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideoStatus == null) {
        break missingId;
      }

      id = R.id.lottieUnlockTap;
      LottieAnimationView lottieUnlockTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockTap == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, not the app's own, so the lookup
      // only matches if the layout gives the progress bar that same integer id; renaming it in the
      // layout breaks this line.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Also read from another package's R class; the same matching rule as progressBar applies.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtlProgress;
      RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rtlProgress == null) {
        break missingId;
      }

      id = R.id.spinnerTrialLocation;
      AppCompatSpinner spinnerTrialLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrialLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocationDetails;
      TextView tvLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetails == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      TextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tvSelectLocationTrial;
      TextView tvSelectLocationTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocationTrial == null) {
        break missingId;
      }

      id = R.id.tvSelectVideo;
      TextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadVideo;
      TextView tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new CricketStarRegistrationCompletedBinding((LinearLayout) rootView, btnCancel, btnNext,
          cardAction, imgDivider, imgStop, imgSuccess, imgSuccessImage, layBottom,
          lnrPreviewButtons, lnrVideoStatus, lottieUnlockTap, progressBar, recyclerView,
          rtlProgress, spinnerTrialLocation, tvDescription, tvLocationDetails, tvPreview,
          tvReUpload, tvSelectLocationTrial, tvSelectVideo, tvTitle, tvUploadVideo, tvVideoName,
          tvVideoStatus);
    }
    // getResourceName turns the integer id into its full package:type/name form for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance is ever created with a null field, so code using the binding
    // can read fields without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
