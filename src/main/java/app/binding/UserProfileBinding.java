/*
 * Holds typed references to the views of the activity_user_profile layout, so a screen can reach
 * each one without its own lookups. Callers get an instance through inflate, which inflates the
 * layout and may attach it, or through bind on a root that is already inflated. Both paths end in
 * bind, which is the only place the private constructor is called. bind looks up every id below
 * the root in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id, so a returned binding never has a null field. The root
 * must be a LinearLayout, because bind casts it and getRoot returns it as one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;

/** View binding for the activity_user_profile layout. */
public final class UserProfileBinding implements ViewBinding {
  /**
   * Root view handed to bind and cast there to LinearLayout; getRoot returns it, and when inflate
   * attaches the layout this is the view added to the parent.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.rvConnections and the first id bind checks, so a layout without it fails
   * before any other view is searched for.
   */
  @NonNull
  public final RecyclerView rvConnections;

  /**
   * Typed as android.widget.TextView through the import, unlike most text fields here, which use a
   * TextView class written with its full package name; only the platform API is reachable through
   * it without a cast.
   */
  @NonNull
  public final TextView tvVersionName;

  /**
   * The androidx AppCompat Toolbar, not android.widget.Toolbar; the assignment in bind throws
   * ClassCastException if the view under R.id.toolbar is not this class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Material CollapsingToolbarLayout under R.id.collapsingToolbar; bind requires it to be present
   * like every other field, since this binding has no optional views.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * RecyclerView under R.id.rvDevices, separate from rvConnections and rvStories, each of which is
   * bound to its own id.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final ImageView ivBadges;

  /**
   * Animation view from the Lottie library, found under R.id.lottieInsights; the view in the
   * layout under that id must be a LottieAnimationView or a subclass to pass the cast in bind.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  /**
   * CardView bound to R.id.cardCuratedInsights; it sits among the early, unsorted fields, apart
   * from the CardView group further down.
   */
  @NonNull
  public final CardView cardCuratedInsights;

  /**
   * Written with its full class name because the short name TextView in this file means
   * android.widget.TextView through the import; the two names refer to different types.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvInsightsMessage;

  /**
   * Despite the btn prefix this is typed as the fully named TextView, not as the imported Button
   * used by the other btn fields, so it cannot be passed where that Button is expected.
   */
  @NonNull
  public final com.norvirex.android.view.TextView btnCheckInsights;

  @NonNull
  public final ImageView ivDressingRoom;

  /**
   * Platform ProgressBar under R.id.progressBarProfile; the binding only holds it and sets no
   * progress or range.
   */
  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final com.norvirex.android.view.TextView tvPercentage;

  /**
   * Named check as it stands and typed as a plain ImageView, which has no checked state of its
   * own, under R.id.check.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * One of the LinearLayout fields declared before the type-grouped block below; the early fields
   * do not follow the alphabetical grouping used later.
   */
  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout lnrStories;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final LinearLayout lnrVerifyEmail;

  @NonNull
  public final com.norvirex.android.view.TextView tvVerifyEmail;

  /**
   * Typed as VerticalMarqueeTextView, so callers get that exact type without a cast, and bind
   * throws ClassCastException if the view under R.id.tvPlayerName is not that class or a subclass.
   */
  @NonNull
  public final VerticalMarqueeTextView tvPlayerName;

  @NonNull
  public final com.norvirex.android.view.TextView tvLocation;

  @NonNull
  public final com.norvirex.android.view.TextView tvPlayingRole;

  @NonNull
  public final com.norvirex.android.view.TextView tvBattingStyle;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingStyle;

  /**
   * Another platform TextView, as are tvQrPlayerName, tvQrPlayerRole and tvGender; mixing these
   * with the fully named TextView fields matters when a caller passes them where one exact type is
   * required.
   */
  @NonNull
  public final TextView tvDob;

  @NonNull
  public final com.norvirex.android.view.TextView tvMobileNumber;

  @NonNull
  public final com.norvirex.android.view.TextView tvEmail;

  @NonNull
  public final TextView tvQrPlayerName;

  @NonNull
  public final TextView tvQrPlayerRole;

  @NonNull
  public final ImageView imgPlayer;

  /**
   * SquaredImageView held under its own type, so callers need no cast; it is found under
   * R.id.ivQrCode like any other view.
   */
  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final ImageView imgUserPhoto;

  /**
   * Button here is the type imported at the top, not android.widget.Button; every field declared
   * as Button in this class has that same imported type.
   */
  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnGoPro;

  /**
   * Material AppBarLayout under R.id.appBarLayout; like every view held here, it is found by
   * searching below the root and is never matched against the root itself.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The androidx.core NestedScrollView, not the platform ScrollView, under R.id.nestedScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rtlQrCode;

  /**
   * From here through tvSinceDate the fields share one TextView type and run in alphabetical
   * order; the lookups in bind and the constructor parameters follow the same order, so a new
   * field of this type slotted in alphabetically keeps all three lists aligned.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvActivatedDate;

  @NonNull
  public final com.norvirex.android.view.TextView tvActiveDevices;

  @NonNull
  public final com.norvirex.android.view.TextView tvAddFriends;

  @NonNull
  public final com.norvirex.android.view.TextView tvAppCode;

  @NonNull
  public final com.norvirex.android.view.TextView tvAssociationTag;

  @NonNull
  public final com.norvirex.android.view.TextView tvBadges;

  @NonNull
  public final com.norvirex.android.view.TextView tvBillingDate;

  @NonNull
  public final com.norvirex.android.view.TextView tvClearData;

  @NonNull
  public final com.norvirex.android.view.TextView tvCompletedProfile;

  @NonNull
  public final com.norvirex.android.view.TextView tvConnectionDesc;

  @NonNull
  public final com.norvirex.android.view.TextView tvConnectionTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvDeleteAccount;

  @NonNull
  public final com.norvirex.android.view.TextView tvDeviceNote;

  @NonNull
  public final com.norvirex.android.view.TextView tvEditProfile;

  @NonNull
  public final com.norvirex.android.view.TextView tvExpiryDate;

  @NonNull
  public final com.norvirex.android.view.TextView tvFollowersCount;

  @NonNull
  public final com.norvirex.android.view.TextView tvGoProCardPrice1;

  @NonNull
  public final com.norvirex.android.view.TextView tvGoProCardPrice2;

  @NonNull
  public final com.norvirex.android.view.TextView tvGoProCardTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvGoProCardUnit1;

  @NonNull
  public final com.norvirex.android.view.TextView tvGoProCardUnit2;

  @NonNull
  public final com.norvirex.android.view.TextView tvLogout;

  @NonNull
  public final com.norvirex.android.view.TextView tvMyCricketProfile;

  @NonNull
  public final com.norvirex.android.view.TextView tvMyCricketProfileDesc;

  @NonNull
  public final com.norvirex.android.view.TextView tvNotiPref;

  @NonNull
  public final com.norvirex.android.view.TextView tvOr;

  @NonNull
  public final com.norvirex.android.view.TextView tvPin;

  @NonNull
  public final com.norvirex.android.view.TextView tvProCardDescription;

  @NonNull
  public final com.norvirex.android.view.TextView tvProCardUpgrade;

  @NonNull
  public final com.norvirex.android.view.TextView tvProDesc;

  @NonNull
  public final com.norvirex.android.view.TextView tvProLandingCardTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvProfileViews;

  @NonNull
  public final com.norvirex.android.view.TextView tvPurchaseHistory;

  @NonNull
  public final com.norvirex.android.view.TextView tvScanTag;

  @NonNull
  public final com.norvirex.android.view.TextView tvScanTagMessage;

  @NonNull
  public final com.norvirex.android.view.TextView tvScanTagTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvShareScanTag;

  @NonNull
  public final com.norvirex.android.view.TextView tvSinceDate;

  /**
   * The Button fields start here and, like the groups after them, are in alphabetical order within
   * their type; bind looks them up in this same sequence.
   */
  @NonNull
  public final Button btnAllBadges;

  @NonNull
  public final Button btnCancelSubscription;

  @NonNull
  public final Button btnClaimTShirt;

  @NonNull
  public final Button btnGotoMyCricketProfile;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnProLanding;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnTopUpgrade;

  @NonNull
  public final Button btnUpgrade;

  /**
   * CardView group in alphabetical order; cardCuratedInsights above sits outside it among the
   * earlier, unsorted fields.
   */
  @NonNull
  public final CardView cardBecomePro;

  @NonNull
  public final CardView cardQrCode;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final CardView cardUpgrade;

  /**
   * ImageView group in alphabetical order; the img and iv prefixes are ordered together as plain
   * strings, so imgDivider comes before ivCamera.
   */
  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFullScreenTag;

  @NonNull
  public final ImageView ivNoConnections;

  @NonNull
  public final ImageView ivProTag;

  /**
   * LinearLayout group in case-sensitive alphabetical order, which puts lnrFollowSection before
   * lnrFollowers because uppercase S sorts before lowercase e.
   */
  @NonNull
  public final LinearLayout layGoProCardPrice;

  @NonNull
  public final LinearLayout layNotifications;

  @NonNull
  public final LinearLayout lnrFollowSection;

  @NonNull
  public final LinearLayout lnrFollowers;

  @NonNull
  public final LinearLayout lnrFollowing;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProDateDetails;

  @NonNull
  public final LinearLayout lnrProLanding;

  @NonNull
  public final LinearLayout lnrProLine;

  /**
   * RelativeLayout group; rltInningsOf is the last field, the last lookup in bind and the last
   * constructor parameter.
   */
  @NonNull
  public final RelativeLayout rltConnection;

  @NonNull
  public final RelativeLayout rltGoPro;

  @NonNull
  public final RelativeLayout rltInningsOf;

  private UserProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvConnections, @NonNull TextView tvVersionName, @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView rvDevices, @NonNull ImageView ivBadges, @NonNull LottieAnimationView lottieInsights, @NonNull CardView cardCuratedInsights, @NonNull com.norvirex.android.view.TextView tvInsightsMessage, @NonNull com.norvirex.android.view.TextView btnCheckInsights, @NonNull ImageView ivDressingRoom, @NonNull ProgressBar progressBarProfile, @NonNull com.norvirex.android.view.TextView tvPercentage, @NonNull ImageView check, @NonNull LinearLayout layProgress, @NonNull LinearLayout layBilling, @NonNull LinearLayout lnrStories, @NonNull RecyclerView rvStories, @NonNull LinearLayout lnrVerifyEmail, @NonNull com.norvirex.android.view.TextView tvVerifyEmail, @NonNull VerticalMarqueeTextView tvPlayerName, @NonNull com.norvirex.android.view.TextView tvLocation, @NonNull com.norvirex.android.view.TextView tvPlayingRole, @NonNull com.norvirex.android.view.TextView tvBattingStyle, @NonNull com.norvirex.android.view.TextView tvBowlingStyle, @NonNull TextView tvDob, @NonNull com.norvirex.android.view.TextView tvMobileNumber, @NonNull com.norvirex.android.view.TextView tvEmail, @NonNull TextView tvQrPlayerName, @NonNull TextView tvQrPlayerRole, @NonNull ImageView imgPlayer, @NonNull SquaredImageView ivQrCode, @NonNull TextView tvGender, @NonNull ImageView imgUserPhoto, @NonNull Button btnBecomePro, @NonNull Button btnGoPro, @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rtlQrCode, @NonNull com.norvirex.android.view.TextView tvActivatedDate, @NonNull com.norvirex.android.view.TextView tvActiveDevices, @NonNull com.norvirex.android.view.TextView tvAddFriends, @NonNull com.norvirex.android.view.TextView tvAppCode, @NonNull com.norvirex.android.view.TextView tvAssociationTag, @NonNull com.norvirex.android.view.TextView tvBadges, @NonNull com.norvirex.android.view.TextView tvBillingDate, @NonNull com.norvirex.android.view.TextView tvClearData, @NonNull com.norvirex.android.view.TextView tvCompletedProfile, @NonNull com.norvirex.android.view.TextView tvConnectionDesc, @NonNull com.norvirex.android.view.TextView tvConnectionTitle, @NonNull com.norvirex.android.view.TextView tvDeleteAccount, @NonNull com.norvirex.android.view.TextView tvDeviceNote, @NonNull com.norvirex.android.view.TextView tvEditProfile, @NonNull com.norvirex.android.view.TextView tvExpiryDate, @NonNull com.norvirex.android.view.TextView tvFollowersCount, @NonNull com.norvirex.android.view.TextView tvGoProCardPrice1, @NonNull com.norvirex.android.view.TextView tvGoProCardPrice2, @NonNull com.norvirex.android.view.TextView tvGoProCardTitle, @NonNull com.norvirex.android.view.TextView tvGoProCardUnit1, @NonNull com.norvirex.android.view.TextView tvGoProCardUnit2, @NonNull com.norvirex.android.view.TextView tvLogout, @NonNull com.norvirex.android.view.TextView tvMyCricketProfile, @NonNull com.norvirex.android.view.TextView tvMyCricketProfileDesc, @NonNull com.norvirex.android.view.TextView tvNotiPref, @NonNull com.norvirex.android.view.TextView tvOr, @NonNull com.norvirex.android.view.TextView tvPin, @NonNull com.norvirex.android.view.TextView tvProCardDescription, @NonNull com.norvirex.android.view.TextView tvProCardUpgrade, @NonNull com.norvirex.android.view.TextView tvProDesc, @NonNull com.norvirex.android.view.TextView tvProLandingCardTitle, @NonNull com.norvirex.android.view.TextView tvProfileViews, @NonNull com.norvirex.android.view.TextView tvPurchaseHistory, @NonNull com.norvirex.android.view.TextView tvScanTag, @NonNull com.norvirex.android.view.TextView tvScanTagMessage, @NonNull com.norvirex.android.view.TextView tvScanTagTitle, @NonNull com.norvirex.android.view.TextView tvShareScanTag, @NonNull com.norvirex.android.view.TextView tvSinceDate, @NonNull Button btnAllBadges, @NonNull Button btnCancelSubscription, @NonNull Button btnClaimTShirt, @NonNull Button btnGotoMyCricketProfile, @NonNull Button btnHistory, @NonNull Button btnMyInsights, @NonNull Button btnProLanding, @NonNull Button btnRenew, @NonNull Button btnTopUpgrade, @NonNull Button btnUpgrade, @NonNull CardView cardBecomePro, @NonNull CardView cardQrCode, @NonNull CardView cardRenew, @NonNull CardView cardUpgrade, @NonNull ImageView imgDivider, @NonNull ImageView ivCamera, @NonNull ImageView ivFullScreenTag, @NonNull ImageView ivNoConnections, @NonNull ImageView ivProTag, @NonNull LinearLayout layGoProCardPrice, @NonNull LinearLayout layNotifications, @NonNull LinearLayout lnrFollowSection, @NonNull LinearLayout lnrFollowers, @NonNull LinearLayout lnrFollowing, @NonNull LinearLayout lnrProButtons, @NonNull LinearLayout lnrProDateDetails, @NonNull LinearLayout lnrProLanding, @NonNull LinearLayout lnrProLine, @NonNull RelativeLayout rltConnection, @NonNull RelativeLayout rltGoPro, @NonNull RelativeLayout rltInningsOf) {
    // Each line copies one parameter into the same-named final field; Java requires every final
    // field to be assigned exactly once here, so adding a field without an assignment will not
    // compile.
    this.rootView = rootView;
    this.rvConnections = rvConnections;
    this.tvVersionName = tvVersionName;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.rvDevices = rvDevices;
    this.ivBadges = ivBadges;
    this.lottieInsights = lottieInsights;
    this.cardCuratedInsights = cardCuratedInsights;
    this.tvInsightsMessage = tvInsightsMessage;
    this.btnCheckInsights = btnCheckInsights;
    this.ivDressingRoom = ivDressingRoom;
    this.progressBarProfile = progressBarProfile;
    this.tvPercentage = tvPercentage;
    this.check = check;
    this.layProgress = layProgress;
    this.layBilling = layBilling;
    this.lnrStories = lnrStories;
    this.rvStories = rvStories;
    this.lnrVerifyEmail = lnrVerifyEmail;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvPlayerName = tvPlayerName;
    this.tvLocation = tvLocation;
    this.tvPlayingRole = tvPlayingRole;
    this.tvBattingStyle = tvBattingStyle;
    this.tvBowlingStyle = tvBowlingStyle;
    this.tvDob = tvDob;
    this.tvMobileNumber = tvMobileNumber;
    this.tvEmail = tvEmail;
    this.tvQrPlayerName = tvQrPlayerName;
    this.tvQrPlayerRole = tvQrPlayerRole;
    this.imgPlayer = imgPlayer;
    this.ivQrCode = ivQrCode;
    this.tvGender = tvGender;
    this.imgUserPhoto = imgUserPhoto;
    this.btnBecomePro = btnBecomePro;
    this.btnGoPro = btnGoPro;
    this.appBarLayout = appBarLayout;
    this.nestedScrollView = nestedScrollView;
    this.rtlQrCode = rtlQrCode;
    this.tvActivatedDate = tvActivatedDate;
    this.tvActiveDevices = tvActiveDevices;
    this.tvAddFriends = tvAddFriends;
    this.tvAppCode = tvAppCode;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBadges = tvBadges;
    this.tvBillingDate = tvBillingDate;
    this.tvClearData = tvClearData;
    this.tvCompletedProfile = tvCompletedProfile;
    this.tvConnectionDesc = tvConnectionDesc;
    this.tvConnectionTitle = tvConnectionTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeviceNote = tvDeviceNote;
    this.tvEditProfile = tvEditProfile;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFollowersCount = tvFollowersCount;
    this.tvGoProCardPrice1 = tvGoProCardPrice1;
    this.tvGoProCardPrice2 = tvGoProCardPrice2;
    this.tvGoProCardTitle = tvGoProCardTitle;
    this.tvGoProCardUnit1 = tvGoProCardUnit1;
    this.tvGoProCardUnit2 = tvGoProCardUnit2;
    this.tvLogout = tvLogout;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyCricketProfileDesc = tvMyCricketProfileDesc;
    this.tvNotiPref = tvNotiPref;
    this.tvOr = tvOr;
    this.tvPin = tvPin;
    this.tvProCardDescription = tvProCardDescription;
    this.tvProCardUpgrade = tvProCardUpgrade;
    this.tvProDesc = tvProDesc;
    this.tvProLandingCardTitle = tvProLandingCardTitle;
    this.tvProfileViews = tvProfileViews;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvScanTag = tvScanTag;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvScanTagTitle = tvScanTagTitle;
    this.tvShareScanTag = tvShareScanTag;
    this.tvSinceDate = tvSinceDate;
    this.btnAllBadges = btnAllBadges;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnClaimTShirt = btnClaimTShirt;
    this.btnGotoMyCricketProfile = btnGotoMyCricketProfile;
    this.btnHistory = btnHistory;
    this.btnMyInsights = btnMyInsights;
    this.btnProLanding = btnProLanding;
    this.btnRenew = btnRenew;
    this.btnTopUpgrade = btnTopUpgrade;
    this.btnUpgrade = btnUpgrade;
    this.cardBecomePro = cardBecomePro;
    this.cardQrCode = cardQrCode;
    this.cardRenew = cardRenew;
    this.cardUpgrade = cardUpgrade;
    this.imgDivider = imgDivider;
    this.ivCamera = ivCamera;
    this.ivFullScreenTag = ivFullScreenTag;
    this.ivNoConnections = ivNoConnections;
    this.ivProTag = ivProTag;
    this.layGoProCardPrice = layGoProCardPrice;
    this.layNotifications = layNotifications;
    this.lnrFollowSection = lnrFollowSection;
    this.lnrFollowers = lnrFollowers;
    this.lnrFollowing = lnrFollowing;
    this.lnrProButtons = lnrProButtons;
    this.lnrProDateDetails = lnrProDateDetails;
    this.lnrProLanding = lnrProLanding;
    this.lnrProLine = lnrProLine;
    this.rltConnection = rltConnection;
    this.rltGoPro = rltGoPro;
    // Last assignment, matching the last parameter; the order of these statements has no effect,
    // since none of them reads another field.
    this.rltInningsOf = rltInningsOf;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override, so callers get the concrete root type without a cast; it returns the
   * same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; without a parent the inflater
   * has no ViewGroup to build layout params from, so the root's own layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_user_profile, using parent only for layout params, attaches the root to
   * parent when asked, then binds; with attachToParent false the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: a non-null parent still
    // lets the inflater build layout params from the root's layout_ attributes, and with false the
    // inflater returns the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a required id is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root that is already inflated, and is also where both inflate methods
   * end. Each required id is searched for below rootView in the order of the constructor
   * parameters; the first one that is absent stops the search, and the method throws instead of
   * returning. Example: on a root missing only R.id.toolbar, rvConnections and tvVersionName are
   * found, id becomes R.id.toolbar, the null check breaks out, and nothing after toolbar is
   * searched.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // The labeled block gives every failed check one exit: break jumps past the return to the
    // error path. The only normal way out of the block is that return, so code after the block
    // runs only when some view was missing. The label and the String declared after the block
    // share a name, which Java allows because labels live in their own namespace.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // because every break follows an assignment, the compiler accepts reading id after the block
      // even though it has no initial value.
      id = R.id.rvConnections;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees and
      // returns null when no view has the id, and also when rootView is not a ViewGroup. The
      // result is cast to RecyclerView at this assignment, so a view of another class under the id
      // throws ClassCastException here rather than reaching the missing-view error.
      RecyclerView rvConnections = ViewBindings.findChildViewById(rootView, id);
      if (rvConnections == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      // tvVersionName is typed as android.widget.TextView, so any TextView subclass under this id
      // passes the implicit cast.
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // When two descendants share an id, the one under the earliest child of rootView is taken,
      // since each child's subtree is searched in child order and the first match is returned;
      // this holds for every lookup here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.ivBadges;
      ImageView ivBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivBadges == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.cardCuratedInsights;
      CardView cardCuratedInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardCuratedInsights == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      // The declared type is the fully named TextView, so the implicit cast at this assignment
      // checks for that class, not for android.widget.TextView.
      com.norvirex.android.view.TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.btnCheckInsights;
      // btnCheckInsights is cast to the fully named TextView as well, so the view under
      // R.id.btnCheckInsights must be that class or one of its subclasses.
      com.norvirex.android.view.TextView btnCheckInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInsights == null) {
        break missingId;
      }

      id = R.id.ivDressingRoom;
      ImageView ivDressingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDressingRoom == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      com.norvirex.android.view.TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.check;
      // check uses the short id R.id.check; a missing-view message whose resource name ends in
      // :id/check refers to this lookup.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.lnrStories;
      LinearLayout lnrStories = ViewBindings.findChildViewById(rootView, id);
      if (lnrStories == null) {
        break missingId;
      }

      id = R.id.rvStories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.lnrVerifyEmail;
      LinearLayout lnrVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      com.norvirex.android.view.TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      // Cast here to VerticalMarqueeTextView, so only that class or a subclass passes under
      // R.id.tvPlayerName.
      VerticalMarqueeTextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      com.norvirex.android.view.TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPlayingRole;
      com.norvirex.android.view.TextView tvPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingRole == null) {
        break missingId;
      }

      id = R.id.tvBattingStyle;
      com.norvirex.android.view.TextView tvBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStyle == null) {
        break missingId;
      }

      id = R.id.tvBowlingStyle;
      com.norvirex.android.view.TextView tvBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingStyle == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      com.norvirex.android.view.TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      com.norvirex.android.view.TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvQrPlayerName;
      TextView tvQrPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPlayerName == null) {
        break missingId;
      }

      id = R.id.tvQrPlayerRole;
      TextView tvQrPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPlayerRole == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      // Cast to SquaredImageView; a plain ImageView under R.id.ivQrCode would be found but would
      // fail the cast with ClassCastException.
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      // The first Button-typed lookup; Button resolves to the imported class, so the cast checks
      // for that class rather than android.widget.Button.
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnGoPro;
      Button btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Lookups do not depend on nesting: AppBarLayout and NestedScrollView are found by id alone,
      // in the same way as views deep inside them.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rtlQrCode;
      RelativeLayout rtlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rtlQrCode == null) {
        break missingId;
      }

      // From tvActivatedDate on, the lookups run in the same type-grouped, alphabetical order as
      // the fields and constructor parameters.
      id = R.id.tvActivatedDate;
      com.norvirex.android.view.TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvActiveDevices;
      com.norvirex.android.view.TextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvAddFriends;
      com.norvirex.android.view.TextView tvAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriends == null) {
        break missingId;
      }

      id = R.id.tvAppCode;
      com.norvirex.android.view.TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      com.norvirex.android.view.TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBadges;
      com.norvirex.android.view.TextView tvBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvBadges == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      com.norvirex.android.view.TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvClearData;
      com.norvirex.android.view.TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvCompletedProfile;
      com.norvirex.android.view.TextView tvCompletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedProfile == null) {
        break missingId;
      }

      id = R.id.tvConnectionDesc;
      com.norvirex.android.view.TextView tvConnectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDesc == null) {
        break missingId;
      }

      id = R.id.tvConnectionTitle;
      com.norvirex.android.view.TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      com.norvirex.android.view.TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDeviceNote;
      com.norvirex.android.view.TextView tvDeviceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNote == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      com.norvirex.android.view.TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      com.norvirex.android.view.TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      com.norvirex.android.view.TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice1;
      com.norvirex.android.view.TextView tvGoProCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice2;
      com.norvirex.android.view.TextView tvGoProCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardTitle;
      com.norvirex.android.view.TextView tvGoProCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit1;
      com.norvirex.android.view.TextView tvGoProCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit2;
      com.norvirex.android.view.TextView tvGoProCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      com.norvirex.android.view.TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      com.norvirex.android.view.TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfileDesc;
      com.norvirex.android.view.TextView tvMyCricketProfileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfileDesc == null) {
        break missingId;
      }

      id = R.id.tvNotiPref;
      com.norvirex.android.view.TextView tvNotiPref = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiPref == null) {
        break missingId;
      }

      id = R.id.tvOr;
      com.norvirex.android.view.TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPin;
      com.norvirex.android.view.TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvProCardDescription;
      com.norvirex.android.view.TextView tvProCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardDescription == null) {
        break missingId;
      }

      id = R.id.tvProCardUpgrade;
      com.norvirex.android.view.TextView tvProCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvProDesc;
      com.norvirex.android.view.TextView tvProDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tvProLandingCardTitle;
      com.norvirex.android.view.TextView tvProLandingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProLandingCardTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileViews;
      com.norvirex.android.view.TextView tvProfileViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileViews == null) {
        break missingId;
      }

      id = R.id.tvPurchaseHistory;
      com.norvirex.android.view.TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvScanTag;
      com.norvirex.android.view.TextView tvScanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTag == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      com.norvirex.android.view.TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvScanTagTitle;
      com.norvirex.android.view.TextView tvScanTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagTitle == null) {
        break missingId;
      }

      id = R.id.tvShareScanTag;
      com.norvirex.android.view.TextView tvShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScanTag == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      com.norvirex.android.view.TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      // Button group lookups, in the same alphabetical order as the fields.
      id = R.id.btnAllBadges;
      Button btnAllBadges = ViewBindings.findChildViewById(rootView, id);
      if (btnAllBadges == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      Button btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnClaimTShirt;
      Button btnClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimTShirt == null) {
        break missingId;
      }

      id = R.id.btnGotoMyCricketProfile;
      Button btnGotoMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnMyInsights;
      Button btnMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInsights == null) {
        break missingId;
      }

      id = R.id.btnProLanding;
      Button btnProLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnProLanding == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnTopUpgrade;
      Button btnTopUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpgrade == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // CardView group; cardCuratedInsights was already found near the start of the block.
      id = R.id.cardBecomePro;
      CardView cardBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomePro == null) {
        break missingId;
      }

      id = R.id.cardQrCode;
      CardView cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.cardUpgrade;
      CardView cardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgrade == null) {
        break missingId;
      }

      // ImageView group, with the img and iv prefixes in plain string order.
      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivFullScreenTag;
      ImageView ivFullScreenTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenTag == null) {
        break missingId;
      }

      id = R.id.ivNoConnections;
      ImageView ivNoConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnections == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      // LinearLayout group; the first two ids use the lay prefix and sort before the lnr ones.
      id = R.id.layGoProCardPrice;
      LinearLayout layGoProCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layGoProCardPrice == null) {
        break missingId;
      }

      id = R.id.layNotifications;
      LinearLayout layNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layNotifications == null) {
        break missingId;
      }

      id = R.id.lnrFollowSection;
      LinearLayout lnrFollowSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowSection == null) {
        break missingId;
      }

      id = R.id.lnrFollowers;
      LinearLayout lnrFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowers == null) {
        break missingId;
      }

      id = R.id.lnrFollowing;
      LinearLayout lnrFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowing == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProDateDetails;
      LinearLayout lnrProDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrProDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProLanding;
      LinearLayout lnrProLanding = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLanding == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.rltConnection;
      RelativeLayout rltConnection = ViewBindings.findChildViewById(rootView, id);
      if (rltConnection == null) {
        break missingId;
      }

      id = R.id.rltGoPro;
      RelativeLayout rltGoPro = ViewBindings.findChildViewById(rootView, id);
      if (rltGoPro == null) {
        break missingId;
      }

      // Last required id; passing this check is the only way to reach the return below.
      id = R.id.rltInningsOf;
      RelativeLayout rltInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (rltInningsOf == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view. The cast of rootView comes last, so
      // a root that is not a LinearLayout throws ClassCastException only after all lookups
      // succeed. Arguments match the constructor parameters one for one, so adding or removing a
      // view means changing the field, the parameter, the assignment, the lookup and this call
      // together.
      return new UserProfileBinding((LinearLayout) rootView, rvConnections, tvVersionName, toolbar, collapsingToolbar, rvDevices, ivBadges, lottieInsights, cardCuratedInsights, tvInsightsMessage, btnCheckInsights, ivDressingRoom, progressBarProfile, tvPercentage, check, layProgress, layBilling, lnrStories, rvStories, lnrVerifyEmail, tvVerifyEmail, tvPlayerName, tvLocation, tvPlayingRole, tvBattingStyle, tvBowlingStyle, tvDob, tvMobileNumber, tvEmail, tvQrPlayerName, tvQrPlayerRole, imgPlayer, ivQrCode, tvGender, imgUserPhoto, btnBecomePro, btnGoPro, appBarLayout, nestedScrollView, rtlQrCode, tvActivatedDate, tvActiveDevices, tvAddFriends, tvAppCode, tvAssociationTag, tvBadges, tvBillingDate, tvClearData, tvCompletedProfile, tvConnectionDesc, tvConnectionTitle, tvDeleteAccount, tvDeviceNote, tvEditProfile, tvExpiryDate, tvFollowersCount, tvGoProCardPrice1, tvGoProCardPrice2, tvGoProCardTitle, tvGoProCardUnit1, tvGoProCardUnit2, tvLogout, tvMyCricketProfile, tvMyCricketProfileDesc, tvNotiPref, tvOr, tvPin, tvProCardDescription, tvProCardUpgrade, tvProDesc, tvProLandingCardTitle, tvProfileViews, tvPurchaseHistory, tvScanTag, tvScanTagMessage, tvScanTagTitle, tvShareScanTag, tvSinceDate, btnAllBadges, btnCancelSubscription, btnClaimTShirt, btnGotoMyCricketProfile, btnHistory, btnMyInsights, btnProLanding, btnRenew, btnTopUpgrade, btnUpgrade, cardBecomePro, cardQrCode, cardRenew, cardUpgrade, imgDivider, ivCamera, ivFullScreenTag, ivNoConnections, ivProTag, layGoProCardPrice, layNotifications, lnrFollowSection, lnrFollowers, lnrFollowing, lnrProButtons, lnrProDateDetails, lnrProLanding, lnrProLine, rltConnection, rltGoPro, rltInningsOf);
    }
    // Runs only after a break from the block, with id holding the first absent id; getResourceName
    // gives a name in package:type/entry form, so a missing toolbar yields a name ending in
    // :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported even if several are missing; the others show up one at
    // a time as each is added and bind runs again. The exception is a NullPointerException, so a
    // caller catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
