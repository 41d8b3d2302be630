/*
 * Shows a swipeable pager of badges, each a Gamification item, and lets the user share the current
 * badge as a composed image. The list comes either from intent extras or, when opened from the
 * news feed, from a single server fetch that also supplies the owner. Each page selection
 * refreshes the award icon, locked or unlocked label, share button, confetti and the view-all
 * label. Sharing captures the current page, stacks it with a logo, a banner, clap images and a
 * footer into one bitmap, and hands it to a share sheet. For the user's own badges without a real
 * photo, sharing first goes through camera permission; onResume then uploads any image path stored
 * under the user-image-path preference, rebuilds the pager with the new photo and resumes the
 * pending share.
 */
package com.norvirex.norvirex.badges;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MultipartBody;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.database.UserMasterTable;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import com.norvirex.norvirex.AnalyticsTracker;

public class BadgeDetailActivity extends ScreenCaptureActivity
        implements ViewPager.OnPageChangeListener, BadgesPagerAdapter.ImageClickListner {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btnViewAll)
    com.norvirex.android.view.Button btnViewAll;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    @BindView(R.id.viewPagerBadge)
    ViewPager viewPagerBadge;
    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.ivAward)
    ImageView ivAward;
    @BindView(R.id.tvAward)
    com.norvirex.android.view.TextView tvAward;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.btnShare)
    com.norvirex.android.view.Button btnShare;
    @BindView(R.id.layViewAll)
    RelativeLayout layViewAll;

    public BadgesPagerAdapter adapter;
    /**
     * Backs the pager; onCreate replaces it with the intent list, and loadBadgeDetail clears it
     * and refills it with exactly one badge.
     */
    public ArrayList<Gamification> badges = new ArrayList<>();
    /**
     * Starting page index read from the intent; it is not updated on swipes, because
     * onPageSelected takes its own parameter of the same name.
     */
    public int position;
    /**
     * Owner whose photo and name the pages show; it stays null when viewing own badges while
     * logged out, and captureAndShare then falls back to the guest label.
     */
    public Player player;
    /**
     * Defaults to true when the intent has no my_badges extra, so an intent without flags is
     * treated as the user's own badges.
     */
    public boolean myBadges;
    public boolean fromNewsFeed;
    /**
     * Id put into the share link; from the news feed it starts as the gamification id extra, but
     * btnShare overwrites it with the current badge's player-gamification id.
     */
    public int gamificationId;
    public String shareUrl;
    /**
     * Set by checkCameraPermission or onRequestPermissionsResult and never set back to false in
     * this class.
     */
    public boolean cameraPermissionGranted = false;
    /**
     * True while a share waits for a new profile photo; uploadProfilePhoto clears it and then
     * starts the share.
     */
    public boolean pendingShare = false;
    public String shareMessage = "";
    /**
     * Current page's view-match button, hidden while the page is captured; its tag is 1 when
     * prepareShare hid it and must show it again.
     */
    public com.norvirex.android.view.Button viewMatchButton;

    @OnClick(R.id.btn_back)
    public void btnBack(View view) {
        // Returns RESULT_OK only to a news-feed caller; otherwise the result stays at the platform
        // default of RESULT_CANCELED.
        if (fromNewsFeed) {
            setResult(RESULT_OK);
        }
        finish();
        AppUtils.applyActivityTransition(this, false);
    }

    @OnClick({R.id.btnViewAll, R.id.layViewAll})
    public void btnViewAll(View view) {
        // Expects the pager to hold at least one badge. A positive match id opens that match's
        // scoreboard with heroes; otherwise the leaderboard for the badge's gamification id opens.
        if (badges.get(viewPagerBadge.getCurrentItem()).getMatchId() > 0) {
            Intent intent = new Intent(this, ScoreBoardActivity.class);
            intent.putExtra("showHeroes", true);
            intent.putExtra("fromMatch", true);
            intent.putExtra("match_id", badges.get(viewPagerBadge.getCurrentItem()).getMatchId());
            intent.putExtra("extra_from_notification", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BadgesLeaderBoardActivityKt.class);
            intent.putExtra("gamification_id", badges.get(viewPagerBadge.getCurrentItem()).getGamificationId());
            intent.putExtra("extra_from_scource", "Badge detail");
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Reset first so a badge-less list shares with an empty message rather than the previous
        // badge's text.
        shareMessage = "";
        if (badges.size() > 0) {
            gamificationId = badges.get(viewPagerBadge.getCurrentItem()).getPlayerGamificationId();
            shareMessage = badges.get(viewPagerBadge.getCurrentItem()).getShareMessage();
        }


        // Own badges with an empty or default.png photo need a photo before sharing. pendingShare
        // is only read after an upload, which runs on a later onResume, so setting it after the
        // request still takes effect. A null player skips the photo step.
        if (myBadges) {
            if (player != null && (AppUtils.isEmptyString(player.getPhoto()) || player.getPhoto().contains("default.png"))) {
                requestCameraPermission();
                pendingShare = true;
            } else {
                generateShareUrl();
            }
        } else {
            generateShareUrl();
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit as btnBack, so the hardware back key reports the same result.
        if (fromNewsFeed) {
            setResult(RESULT_OK);
        }
        finish();
        AppUtils.applyActivityTransition(this, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.parseColor("#1F282F"));
        setContentView(R.layout.activity_badge_detail);
        ButterKnife.bind(this);
        // onResume uploads any non-empty stored path, so clearing it here keeps a path left from
        // an earlier session from being uploaded on this screen's first resume.
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).putString(PrefKeys.USER_IMAGE_PATH, "");

        // The list comes from the intent; if the extra is absent an empty list is used instead.
        badges = getIntent().getParcelableArrayListExtra("badges_list");
        if (badges == null)
            badges = new ArrayList<>();
        position = getIntent().getIntExtra("position", 0);
        myBadges = getIntent().getBooleanExtra("my_badges", true);
        fromNewsFeed = getIntent().getBooleanExtra("extra_is_news_feed", false);
        if (myBadges) {
            // When logged out, player stays null and the pages are built without an owner.
            if (!NorviRex.getInstance().isLoggedOut()) {
                player = new Player();
                player.setPkPlayerId(NorviRex.getInstance().getCurrentUser().getUserId());
                player.setName(NorviRex.getInstance().getCurrentUser().getName());
                player.setPhoto(NorviRex.getInstance().getCurrentUser().getProfilePhoto());
                player.setIsPlayerPro(NorviRex.getInstance().getCurrentUser().getIsPro());
            }

            btnShare.setText(getString(R.string.share_success));
        } else {
            if (fromNewsFeed) {
                // Here the badge list comes from the server; loadBadgeDetail also builds the
                // player, and the pager is set up only after that response arrives.
                gamificationId = getIntent().getIntExtra("gamification_id", 0);
                btnShare.setText(getString(R.string.share_this_success));
                loadBadgeDetail(gamificationId);
            } else {
                btnShare.setText(getString(R.string.share_this_success));
                // Another player's badges: the owner comes from intent extras, with the id and pro
                // flag defaulting to 0 when absent.
                player = new Player();
                player.setPkPlayerId(getIntent().getIntExtra("playerId", 0));
                player.setName(getIntent().getStringExtra("Selected Player"));
                player.setPhoto(getIntent().getStringExtra("photo_url"));
                player.setIsPlayerPro(getIntent().getIntExtra("extra_is_pro_user", 0));
                Logger.error("PLayre id " + player.getPkPlayerId());
            }
        }

        // An empty list (for example the news-feed path without a list extra) leaves the pager
        // unset until loadBadgeDetail fills it.
        if (badges.size() > 0)
            setupViewPager();
        // Checked once at creation; the row does not reappear if the network returns later.
        layViewAll.setVisibility(ToastUtils.isNetworkAvailable(this) ? View.VISIBLE : View.GONE);
    }

    public final void setupViewPager() {
        // position must lie between 0 and badges.size() - 1, or badges.get(position) throws.
        adapter = new BadgesPagerAdapter(this, badges, player);
        viewPagerBadge.setAdapter(adapter);
        viewPagerBadge.addOnPageChangeListener(this);
        viewPagerBadge.setCurrentItem(position);
        // ViewPager reports no page selection when the item does not change, for example position
        // 0, so the first badge's UI is set directly.
        updateBadgeUi(badges.get(position));

        //arrow buttons visibility
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // With 3 badges at position 2 the left arrow shows and the right hides; with a single
        // badge both hide.
        ivRight.setVisibility(position == badges.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each swipe or arrow tap lands here, so confetti bursts again whenever an unlocked badge
        // is selected.
        updateBadgeUi(badges.get(position));

        //arrow buttons visibility
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == badges.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void updateBadgeUi(Gamification gamification) {
        // A locked badge cannot be shared and gets no confetti; the view-all colours also differ
        // between the two states.
        if (gamification.isLocked()) {
            ivAward.setImageResource(R.drawable.award_inactive);
            tvAward.setText(getString(R.string.badge_locked));
            btnShare.setVisibility(View.GONE);
            layViewAll.setBackgroundResource(R.drawable.ripple_btn_save);
            btnViewAll.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewKonfetti.setVisibility(View.GONE);
            viewKonfetti.clearAnimation();
            viewKonfetti.invalidate();
        } else {
            ivAward.setImageResource(R.drawable.award_icon);
            tvAward.setText(getString(R.string.badge_unlocked));
            btnShare.setVisibility(View.VISIBLE);
            layViewAll.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
            btnViewAll.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            viewKonfetti.setVisibility(View.VISIBLE);
            startKonfetti();
        }

        Logger.error("gamification ID " + gamification.getGamificationId());

        // Uses the same match-id test as btnViewAll, so the label always matches the screen the
        // button opens.
        if (gamification.getMatchId() > 0)
            btnViewAll.setText(getString(R.string.view_match));
        else
            btnViewAll.setText(R.string.leaderboard);
    }

    public final boolean checkCameraPermission() {
        // Below Android M, permissions are granted at install, so the method returns true at once.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            List<String> permissionsNeeded = new ArrayList<>();

            // Only CAMERA is checked, so the list holds at most one permission.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.CAMERA);
            } else
                cameraPermissionGranted = true;

            if (!permissionsNeeded.isEmpty()) {

                // Initialize the click listener
                View.OnClickListener myClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnAction:
                                // Request code 1 is the one onRequestPermissionsResult handles.
                                // The system prompt only appears after the user taps the dialog's
                                // action button.
                                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
                                break;

                            default:
                                break;
                        }
                    }
                };
                AppUtils.showPermissionDialog(BadgeDetailActivity.this, R.drawable.camera_graphic,
                        getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                        getString(R.string.im_ok), getString(R.string.not_now), myClickListener, false);
                // False means the camera opens later, from onRequestPermissionsResult, and only if
                // the user grants access.
                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    public final void showEmptyView(boolean show, String msg) {
        // Hiding leaves the old title text in place; showing also hides the detail line so only
        // the message appears.
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Scans every returned pair because permissions and grantResults are matched by index.
            // On denial nothing else happens here.
            case 1:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        String per = permissions[i];
                        if (per.equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.error("msg", "CAMERA granted");
                            cameraPermissionGranted = true;
                        }
                    }
                }

                if (cameraPermissionGranted) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume. A successful upload clears the stored path, so a photo is uploaded
        // once; after a failed upload the path stays and the next resume retries.
        super.onResume();
        String userImagePath = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .getString(PrefKeys.USER_IMAGE_PATH);

        if (!AppUtils.isEmptyString(userImagePath) && !NorviRex.getInstance().isLoggedOut()) {
            Logger.error("userImagePath null", "= " + userImagePath);
            uploadProfilePhoto(userImagePath);
        }
    }

    public final void uploadProfilePhoto(String fileToUpload) {
        // Sends the chosen file as the only media part, and the many null arguments leave the
        // other upload fields empty. The progress dialog stays until the callback dismisses it.
        MultipartBody.Part logoImagePart = ProgressRequestBody.createMultipartBodyPart(new File(fileToUpload), null);

        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(this),
                NorviRex.getInstance().isLoggedOut() ? null : NorviRex.getInstance().getAccessToken2(),
                NorviRex.getInstance().getCurrentUser().getUserId(),
                null, null, null,
                null, null, null, null, null, null, null, null, logoImagePart), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse result) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.error("err " + err);
                    ToastUtils.showToast(BadgeDetailActivity.this, err.getMessage());
                } else {
                    // The returned URL, read from the url field (empty string if missing), is
                    // written to the in-memory user, the saved user JSON, the local user table and
                    // the pager's player.
                    JsonObject res = (JsonObject) result.getData();
                    Logger.error("uploadPlayerProfilePic " + res);
                    try {
                        User u = NorviRex.getInstance().getCurrentUser();

                        JSONObject playerObject;
                        playerObject = new JSONObject(res.toString());
                        u.setProfilePhoto(playerObject.optString("url"));
                        NorviRex.getInstance().getCurrentUser().setProfilePhoto(playerObject.optString("url"));
                        NorviRex.getInstance().saveCurrentUser(u.toJson());

                        NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName,
                                new ContentValues[]{u.getContentValue()});

                        player.setPhoto(playerObject.optString("url"));
                        //reload adapter
                        adapter = new BadgesPagerAdapter(BadgeDetailActivity.this, badges, player);
                        viewPagerBadge.setAdapter(adapter);

                        SharedPrefs.getInstance(BadgeDetailActivity.this, PrefKeys.PREF_NAME)
                                .putString(PrefKeys.USER_IMAGE_PATH, "");

                        // prepareShare only works once the page view exists, so the delay lets the
                        // new adapter lay out its pages before the tagged page is looked up.
                        if (pendingShare) {
                            pendingShare = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    generateShareUrl();
                                }
                            }, 200);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Clearing the stored path first means onResume uploads only a path written after this call.
     */
    public final void openCamera() {
        //clear user image path in preference
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .putString(PrefKeys.USER_IMAGE_PATH, "");
        AnalyticsTracker.getInstance().register(this);
    }

    /**
     * Shows the spinner until the single callback hides it, on success or error.
     */
    public final void loadBadgeDetail(int gid) {
        progressBar.setVisibility(View.VISIBLE);

        ApiClient.enqueue("get-gamification-detail", NorviRex.apiService.getGamificationDetail(
                AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), gid), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse result) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.error("err " + err);
                    // On error the main layout is hidden and the server's message fills the empty
                    // view.
                    layMain.setVisibility(View.GONE);
                    showEmptyView(true, err.getMessage());
                } else {
                    layMain.setVisibility(View.VISIBLE);
                    showEmptyView(false, "");
                    JSONObject respObj;
                    try {
                        // The list is cleared before parsing; if parsing throws, the list is left
                        // empty and the pager is not set up.
                        badges.clear();
                        respObj = result.getJsonObject();
                        Logger.error("getGamificationDeail " + respObj.toString());
                        Gamification gamification = new Gamification(respObj);
                        badges.add(gamification);

                        // From the news feed, the badge's owner comes from the badge itself, not
                        // from the logged-in user.
                        player = new Player();
                        player.setPkPlayerId(badges.get(0).getPlayerId());
                        player.setName(badges.get(0).getPlayerName());
                        player.setPhoto(badges.get(0).getPlayerPhoto());
                        player.setIsPlayerPro(badges.get(0).getIsPlayerPro());

                        setupViewPager();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void generateShareUrl() {
        // Appends the numeric id, for example 42 becomes the path ending gamification/42; the
        // stored link is kept in shareUrl before the capture starts.
        shareUrl = "https://badges.example/gamification/" + gamificationId;
        shareUrl = shareUrl.replace(" ", "-");
        prepareShare();
    }

    public final void prepareShare() {
        // The lookup expects each page view to carry the tag myview followed by its index; if none
        // is found, nothing is shared and no error is shown.
        View view = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());
        if (view != null) {
            viewMatchButton = view.findViewById(R.id.btnViewMatch);
            // The button is hidden so it does not appear in the image, and its tag records whether
            // captureAndShare must show it again.
            if (viewMatchButton.getVisibility() == View.VISIBLE) { //Hide view all match button and share
                viewMatchButton.setVisibility(View.GONE);
                viewMatchButton.setTag(1);
            } else {
                viewMatchButton.setTag(0);
            } //remain same
            // Hiding with GONE changes layout, so the draw is delayed to let a layout pass run
            // first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareBadgeView(view);
                }
            }, 200);
        }
    }

    public final void shareBadgeView(View view) {
        captureAndShare(view);
    }

    public final void captureAndShare(View view) {
        try {
            // All sizes follow the captured page's width, so the page must already be laid out
            // with a non-zero width or createBitmap throws and the catch below swallows it.
            Bitmap bmpLeftClap = null, bitmaptext = null;

            //Create logo bitmap
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            //Create logo bitmap with padding
            Bitmap logoBitmapWithPadding = Bitmap.createBitmap(view.getWidth(), logoBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvasLogoWithPadding = new Canvas(logoBitmapWithPadding);
            canvasLogoWithPadding.drawColor(ContextCompat.getColor(this, R.color.white));
            // Centres the logo horizontally with 10 px above and below, filling the logo height
            // plus 20 px.
            canvasLogoWithPadding.drawBitmap(logoBitmap, view.getWidth() / 2 - logoBitmap.getWidth() / 2, 10, null);


            Bitmap badge_share_bg = BitmapFactory.decodeResource(getResources(), R.drawable.badge_share_bg);

            //capture the rest of the layout
            Bitmap badgeShareBmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvasViews = new Canvas(badgeShareBmp);
            view.draw(canvasViews);

            bmpLeftClap = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            Bitmap rightClap = AppUtils.flipHorizontal(bmpLeftClap);
            // Builds the 100 dp congratulations banner at full page width; the clap images are
            // drawn over its two ends later.
            bitmaptext = AppUtils.createTitleBitmap(this, view.getWidth(), AppUtils.dpToPx(this, 100), R.color.white, R.color.dark_gray, AppUtils.dpToPx(this, 65), getString(R.string.congratulations), AppUtils.dpToPx(this, 28), "");

            // full layout bitmap
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint p = new Paint();
            p.setColor(ContextCompat.getColor(this, R.color.color_72797f));
            p.setTextAlign(Paint.Align.CENTER);
            p.setTypeface(myTypeface);
            p.setTextSize(AppUtils.dpToPx(this, 14));
            Bitmap Second = Bitmap.createBitmap(view.getWidth(), AppUtils.dpToPx(this, 40), Bitmap.Config.ARGB_8888);
            Canvas canvasText = new Canvas(Second);
            canvasText.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            // The footer is 40 dp tall with the website text centred horizontally and its baseline
            // 20 dp down.
            canvasText.drawText(getString(R.string.website_link), canvasText.getWidth() / 2, AppUtils.dpToPx(this, 20), p);

            // The height counts the logo with its 20 px padding; e.g. a 60 px logo puts the banner
            // at y=80 and the page at y=80 + banner height.
            Bitmap finalImage = Bitmap.createBitmap(badgeShareBmp.getWidth(), badgeShareBmp.getHeight() + logoBitmap.getHeight() + 20 + bitmaptext.getHeight() + Second.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalImage);

            canvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray));
            canvas.drawBitmap(logoBitmapWithPadding, 0, 0, null);
            canvas.drawBitmap(bitmaptext, 0, logoBitmap.getHeight() + 20, null);
            // Both claps start at the banner's top; the right one sits 70 dp in from the right
            // edge.
            canvas.drawBitmap(bmpLeftClap, 0, logoBitmap.getHeight() + 20, null);
            canvas.drawBitmap(rightClap, badgeShareBmp.getWidth() - AppUtils.dpToPx(this, 70), logoBitmap.getHeight() + 20, null);

            // Example of the stack: width 1080, 60 px logo, 300 px banner, 1500 px page and 120 px
            // footer give a 2000 px image with the page at y=380 and the footer at y=1880.
            canvas.drawBitmap(badgeShareBmp, 0, logoBitmap.getHeight() + 20 + bitmaptext.getHeight(), null);
            canvas.drawBitmap(Second, 0, logoBitmap.getHeight() + 20 + bitmaptext.getHeight() + badgeShareBmp.getHeight(), null);
            // Drawn last at the banner's top, so this background image sits above everything drawn
            // before it from that point down.
            canvas.drawBitmap(badge_share_bg, 0, logoBitmap.getHeight() + 20, null);

            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(finalImage);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Badges share");
            // Without a player, for example a logged-out user on their own badges, the guest label
            // is sent as the content name.
            bundle.putString("extra_share_content_name", player != null ? player.getName() : getString(R.string.guest));

            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), fragment.getTag());

            // The view-match button is shown again only when prepareShare hid it, and only after
            // the sheet is requested. An exception before this point skips the restore.
            if (viewMatchButton != null && (int) viewMatchButton.getTag() == 1)
                viewMatchButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestCameraPermission() {
        // When permission is missing, the dialog flow takes over and openCamera runs from
        // onRequestPermissionsResult instead.
        if (checkCameraPermission()) {
            openCamera();
        }
    }

    public final void startKonfetti() {
        // Posting defers the burst until after layout, so the view's width and height are known.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int width = viewKonfetti.getWidth() / 2;
                // Division happens first: a 1503 px view gives 1503 / 5 = 300, times 2 = 600, so
                // the burst starts at 2/5 of the height, horizontally centred.
                int height = viewKonfetti.getHeight() / 5 * 2;

                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(10000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(width, height)
                        .burst(200);
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View view) {
        // arrowScroll moves one page, which goes through onPageSelected to update the UI and
        // arrows.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View view) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    @Override
    public void onImageClick() {
        // The photo flow starts without pendingShare, so a finished upload only refreshes the
        // photo and does not share.
        if (myBadges) {
            requestCameraPermission();
        }
    }
}
