/*
 * Shows one player's badge as a two-sided card loaded from the server, and lets the user share a
 * composed image of it or open a leaderboard or match insights. onCreate calls setupViews, which
 * reads the intent extras, starts the badge request and inflates the card's front and back, and
 * then setupListeners, which wires the two buttons and the flip behaviour. The response callback
 * stores badgeData, fills the texts, picks the button labels and visibility, attaches the back
 * side and flips the card over and back. The buttons then read badgeData and the negative button's
 * label. Sharing stacks several bitmaps into one image for a share sheet.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.norvirex.norvirex.AnalyticsTracker;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.norvirex.android.view.CircularTextView;
import com.norvirex.android.view.OnSwipeTouchListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.MatchesInsightsOrderActivity;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.PlayerBadgeData;
import com.google.gson.Gson;

import app.binding.BadgeBackSideBinding;
import app.binding.BadgeDetailBinding;
import app.binding.BadgeFrontSideBinding;

import java.util.Locale;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public final class BadgeDetailActivityV1Kt extends BaseActivity {

    /**
     * Caption passed to the share sheet, set from badgeData each time the positive button is
     * tapped.
     */
    private String shareText = "";
    private BadgeDetailBinding binding;
    private BadgeFrontSideBinding frontSideBinding;
    private BadgeBackSideBinding badgeBackSideBinding;
    /**
     * Null until the badge response is parsed, and still null if the response carried no JSON, so
     * every reader checks for null.
     */
    private PlayerBadgeData badgeData;
    /**
     * Only ever set to true, never reset, so once any result grants the camera it stays true for
     * later results.
     */
    private boolean cameraPermissionGranted;
    private int gamificationId;
    /**
     * Replaced in setupViews with the intent value, or 0 when that extra is absent, before the
     * request is built.
     */
    private Integer playerId = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BadgeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setElevation(0.0F);
        }

        setTitle(getString(R.string.badge));

        // setupViews starts the network request, and setupListeners then registers the flip
        // listener; the response arrives in a later callback.
        setupViews();
        setupListeners();
    }

    public void setupListeners() {
        binding.btnPositive.setOnClickListener(view -> {
            // The message is read at tap time, so it reflects the latest response.
            shareText = String.valueOf(badgeData!=null?badgeData.getShareMessage():null);
            shareBadgeView(binding.lnrMainContent);
        });

        binding.btnNegative.setOnClickListener(view -> {
            // The branch follows the label that fetchBadgeDetail chose. Locked badges and unlocked
            // ALL_MATCHES badges get the leaderboard label. Other unlocked badges get a match
            // label and open the insights screen with the whole badge object.
            if (binding.btnNegative.getText().equals(getString(R.string.leaderboard))) {
                Intent intent = new Intent(this, BadgesLeaderBoardActivityKt.class);
                intent.putExtra("gamification_id", badgeData != null ? badgeData.getGamificationId() : null);
                intent.putExtra("extra_from_scource", "Badge detail");
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            } else {
                Intent intent = new Intent(this, MatchesInsightsOrderActivity.class);
                intent.putExtra("extra_badge", badgeData);
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            }
        });

        binding.flipImageView.setOnFlippingListener((view, newSide) -> {

            // The captions are added on every flip that shows the rear side. Captions from earlier
            // flips are removed first.
            if (view.getRearLayout().getVisibility() == View.VISIBLE) {
                // Draws the circular captions around the back side of the badge
                badgeBackSideBinding.imgBadgeBackSide.post(() -> {
                    // Worked radius: with a 600 px image and 18dp converting to 36 px, the radius
                    // is 300 - 72 = 228 px. This keeps the text inside the badge rim. The 9dp
                    // value is used only as the top caption's top margin.
                    int sweepAngleOffset = AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 18);
                    int padding = AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 9);

                    CircularTextView topText = new CircularTextView(BadgeDetailActivityV1Kt.this, null, 0);
                    topText.setText(binding.tvActivatedDate.getText().toString().toUpperCase(Locale.ROOT));
                    topText.setRadius(MathKt.roundToInt(badgeBackSideBinding.imgBadgeBackSide.getWidth() / 2f - sweepAngleOffset * 2));
                    // -90 here and 90 for bottomText are half a turn apart, so the two captions
                    // sit on opposite sides of the badge.
                    topText.setCenterAngle(-90);
                    topText.setTextColor(ContextCompat.getColor(BadgeDetailActivityV1Kt.this, R.color.white));
                    topText.setTextSize(AppUtils.spToPx(getResources(), 16));
                    topText.setFontFamily(ResourcesCompat.getFont(BadgeDetailActivityV1Kt.this, R.font.roboto_slab_regular));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, padding, 0, 0);

                    topText.setLayoutParams(params);
                    // Both captions share this tag so the loop below can find and remove them on
                    // the next flip.
                    topText.setTag("badge_caption");

                    CircularTextView bottomText = new CircularTextView(BadgeDetailActivityV1Kt.this, null, 0);
                    bottomText.setText(getString(R.string.your_cricket_matters).toUpperCase(Locale.ROOT));
                    bottomText.setRadius(MathKt.roundToInt(badgeBackSideBinding.imgBadgeBackSide.getWidth() / 2f - sweepAngleOffset * 2));
                    bottomText.setCenterAngle(90);
                    bottomText.setTextColor(ContextCompat.getColor(BadgeDetailActivityV1Kt.this, R.color.white));
                    bottomText.setTextSize(AppUtils.spToPx(getResources(), 16));
                    bottomText.setFontFamily(ResourcesCompat.getFont(BadgeDetailActivityV1Kt.this, R.font.roboto_slab_regular));
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    bottomText.setLayoutParams(params1);
                    bottomText.setTag("badge_caption");

                    View oldCaption;
                    // findViewWithTag returns one match at a time, so the loop repeats until none
                    // remain. It normally runs twice, once for each caption from the previous
                    // flip.
                    while ((oldCaption = badgeBackSideBinding.frmMain.findViewWithTag("badge_caption")) != null) {
                        badgeBackSideBinding.frmMain.removeView(oldCaption);
                    }

                    badgeBackSideBinding.frmMain.addView(topText);
                    badgeBackSideBinding.frmMain.addView(bottomText);
                });
            }

            // Installed from inside the flip callback, so these are set again on every flip. A tap
            // or a left, up or right swipe each advances to the other side; a downward swipe does
            // nothing.
            binding.flipImageView.setOnClickListener(v -> binding.flipImageView.showNext());
            binding.flipImageView.setOnTouchListener(new OnSwipeTouchListener(this) {
                @Override
                public void onSwipeLeft() {
                    binding.flipImageView.showNext();
                }

                @Override
                public void onSwipeTop() {
                    binding.flipImageView.showNext();
                }

                @Override
                public void onSwipeRight() {
                    binding.flipImageView.showNext();
                }
            });
        });
    }

    public void fetchBadgeDetail(int id) {

        // The dialog is dismissed first thing in the callback, whether the call failed or not.
        Dialog dialog = AppUtils.showProgressDialog(BadgeDetailActivityV1Kt.this, true);

        // The player id sent is the intent value; -1 is used only if playerId is null.
        ApiClient.enqueue("getGamificationInfo", NorviRex.apiService.getPlayerBadgeInfo(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), id, playerId != null ? playerId : -1)
                , new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse res) {
                        AppUtils.dismissDialog(dialog);

                        // An error is only logged and parsing continues. With a null response,
                        // String.valueOf gives "null" and Gson returns null for it. The screen
                        // then shows the placeholder icon, empty texts, the locked label, and
                        // hides both buttons.
                        if (err != null) {
                            Logger.log("getGamificationInfo err " + err);
                        }

                        // The catch handles only JSONException. Any other exception from parsing
                        // or binding escapes this callback.
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObject = res != null ? res.getJsonObject() : null;
                            Logger.log("getGamificationInfo" + jsonObject);
                            badgeData = gson.fromJson(String.valueOf(jsonObject), PlayerBadgeData.class);

                            String icon;

                            // isUnlocked is a boxed value where 1 means unlocked. The null check
                            // prevents an unboxing NullPointerException, and a null counts as
                            // locked.
                            if (badgeData != null && badgeData.isUnlocked() != null && badgeData.isUnlocked() == 1) {
                                icon = badgeData.getUnlockedIcon();
                            } else {
                                icon = badgeData != null ? badgeData.getLockedIcon() : null;
                            }

                            // An empty or null icon URL, or a null badgeData, falls back to the
                            // placeholder drawable.
                            if (TextUtils.isEmpty(icon)) {
                                frontSideBinding.imgBadgeFrontSide.setImageResource(R.drawable.ic_placeholder_player);
                            } else {
                                AppUtils.loadImage(BadgeDetailActivityV1Kt.this, icon, frontSideBinding.imgBadgeFrontSide, true, true, -1, false, null, "m", "gamification_icon/");
                            }

                            binding.tvPlayerName.setText(badgeData != null ? badgeData.getPlayerName() : null);
                            binding.tvBadgeName.setText(badgeData != null ? badgeData.getBadgeName() : null);
                            binding.tvBadgeDesc.setText(badgeData != null ? badgeData.getDescription() : null);

                            // Unlocked badges keep the share button and label the secondary action
                            // by badge type. Locked badges hide sharing and offer only the
                            // leaderboard.
                            if (badgeData != null && badgeData.isUnlocked() != null && badgeData.isUnlocked() == 1) {
                                // A case-sensitive, null-safe comparison: a null type is not
                                // ALL_MATCHES and takes the match branch.
                                if (StringsKt.equals(badgeData.getType(), "ALL_MATCHES", false)) {
                                    // Converts the server's timestamp pattern into a day, short
                                    // month and year string for the caption.
                                    binding.tvActivatedDate.setText(getString(R.string.unlocked_on_date,
                                            AppUtils.formatDate(badgeData.getUnlockedAt(), "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy")));

                                    binding.btnNegative.setText(getString(R.string.leaderboard));
                                    binding.btnNegative.setVisibility(badgeData != null && badgeData.getHasLeaderboard() != null && badgeData.getHasLeaderboard() == 1 ? View.VISIBLE : View.GONE);
                                } else {
                                    // A total above 1 offers all matches and anything else offers
                                    // a single match. For example, 3 gives view_all_matches, while
                                    // 1 or null gives view_match.
                                    binding.btnNegative.setText(badgeData != null && badgeData.getTotalValue() != null && badgeData.getTotalValue() > 1 ? getString(R.string.view_all_matches) : getString(R.string.view_match));

                                    binding.tvActivatedDate.setText(getString(R.string.unlocked_count, String.valueOf(badgeData != null ? badgeData.getTotalValue() : null)));
                                }
                                // The wording depends on ownership. If a user is logged in and
                                // their id equals the displayed playerId, the badge is theirs;
                                // otherwise the sharer is sharing someone else's success.
                                binding.btnPositive.setText(!NorviRex.getInstance().isLoggedOut() && Integer.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()).equals(getPlayerId()) ? getString(R.string.share_success) : getString(R.string.share_this_success));
                            } else {
                                // The leaderboard button is shown only when hasLeaderboard is
                                // exactly 1.
                                binding.btnNegative.setVisibility(badgeData != null && badgeData.getHasLeaderboard() != null && badgeData.getHasLeaderboard() == 1 ? View.VISIBLE : View.GONE);

                                binding.btnNegative.setText(getString(R.string.leaderboard));
                                // Restyled as the main action, since the share button is hidden on
                                // locked badges.
                                binding.btnNegative.setBackgroundResource(R.drawable.ripple_btn_save);
                                binding.btnNegative.setTextColor(ContextCompat.getColor(BadgeDetailActivityV1Kt.this, R.color.white));

                                binding.btnPositive.setVisibility(View.GONE);
                                binding.tvActivatedDate.setText((getString(R.string.badge_locked)));

                            }

                            // Flip to the back side and back again to show both sides of the badge
                            binding.flipImageView.addRearLayout(badgeBackSideBinding.getRoot());
                            // Both delays are measured from this moment. The card flips to the
                            // back after 1 s and returns to the front 1 s later.
                            binding.flipImageView.postDelayed(() -> binding.flipImageView.showNext(), 1000);
                            binding.flipImageView.postDelayed(() -> binding.flipImageView.showNext(), 2000);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed so it gets the same splash and result
            // handling. The call to super still follows.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When AppUtils.isLastActivity reports this as the last activity, the splash screen is
        // started before finishing, so leaving does not end on an empty task.
        if (AppUtils.isLastActivity(this)) {
            startActivity(new Intent(this, SplashActivity.class));
        }

        setResult(Activity.RESULT_OK);
        AppUtils.finishActivity(this);
    }

    public void setupViews() {
        // Defaults to 0 when the extra is missing, and that 0 is sent as the badge id.
        gamificationId = getIntent().getIntExtra("gamification_id", 0);
        playerId = getIntent().getIntExtra("playerId", 0);

        // The request goes out before the side bindings below are inflated. Its callback uses
        // frontSideBinding and badgeBackSideBinding, so it relies on the response arriving after
        // this method returns.
        fetchBadgeDetail(gamificationId);

        frontSideBinding = BadgeFrontSideBinding.inflate(getLayoutInflater());
        frontSideBinding.imgBadgeFrontSide.setTransitionName(getString(R.string.activity_text_trans));
        binding.flipImageView.setFrontLayout(frontSideBinding.getRoot());

        badgeBackSideBinding = BadgeBackSideBinding.inflate(getLayoutInflater());
    }

    public void recordCameraPermission() {
        // Writes an empty string under the camera image key and logs a screen view. Called only
        // after a camera grant.
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).putString(PrefKeys.KEY_CAMERA_IMAGE, "");
        AnalyticsTracker.trackScreen(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code 1 is handled here, and every other code goes to the superclass.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    // Scans every returned permission, not only the first, since CAMERA may sit at
                    // any index of the request.
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];

                        if (Manifest.permission.CAMERA.equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.log("msg", "CAMERA granted");
                            cameraPermissionGranted = true;
                        }
                    }
                }
                if (cameraPermissionGranted) {
                    recordCameraPermission();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void shareBadgeImage(View shareView) {
        try {
            // write as bitmap
            Bitmap bmpLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The logo strip is the share view's width and the logo height plus 20 px. The logo is
            // drawn at y = 10, leaving 10 px above and below it.
            Bitmap bitmapLogo = Bitmap.createBitmap(shareView.getWidth(), bmpLogo.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvasLogo = new Canvas(bitmapLogo);
            canvasLogo.drawColor(ContextCompat.getColor(this, R.color.white));
            // Centred by integer halves. For example, a 600 px view and a 200 px logo give x = 300
            // - 100 = 200.
            canvasLogo.drawBitmap(bmpLogo, shareView.getWidth() / 2 - bmpLogo.getWidth() / 2, 10, null);

            // Snapshots the view at its current size. A view with zero width or height makes
            // createBitmap throw, and the catch below takes it, so no sheet appears.
            Bitmap bmp = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            shareView.draw(canvas);


            Bitmap bmpRibbon = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            // The mirrored copy is drawn at the right edge so the two ribbons frame the title
            // symmetrically.
            Bitmap btmpRibbonMirror = AppUtils.flipHorizontal(bmpRibbon);


            // The title strip spans the view's width and is 100dp tall.
            Bitmap bmpCongratulations = AppUtils.createTitleBitmap(BadgeDetailActivityV1Kt.this, shareView.getWidth(),
                    AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 100), R.color.white, R.color.dark_gray, AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 65),
                    getString(R.string.congratulations), AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 28), "");


            // The footer is 40dp tall. The text is centred horizontally with its baseline at 20dp.
            Bitmap bmpShareCricheros = Bitmap.createBitmap(shareView.getWidth(), AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 40), Bitmap.Config.ARGB_8888);
            Canvas canvasShareCricheros = new Canvas(bmpShareCricheros);
            Typeface tfShareCricheros = Typeface.createFromAsset(getAssets(),
                    getString(R.string.font_sourcesans_pro_regular));
            Paint pShareCricheros = new Paint();
            pShareCricheros.setColor(ContextCompat.getColor(BadgeDetailActivityV1Kt.this, R.color.color_72797f));
            pShareCricheros.setTextAlign(Paint.Align.CENTER);
            pShareCricheros.setTypeface(tfShareCricheros);
            pShareCricheros.setTextSize(AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 14));
            canvasShareCricheros.drawColor(ContextCompat.getColor(BadgeDetailActivityV1Kt.this, R.color.background_color_old));
            canvasShareCricheros.drawText(getString(R.string.website_link), canvasShareCricheros.getWidth() / 2, AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 20), pShareCricheros);


            // Final image height is the sum of the four strips: badge view, logo, title and
            // footer. Example: view 600, logo 80, title 100, footer 40 gives 840. The logo strip
            // is logo+20 tall, and that padding is counted here.
            Bitmap result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight() + bmpLogo.getHeight() + 20 + bmpCongratulations.getHeight() + bmpShareCricheros.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);

            // Dark grey fills any part of the canvas that the strips leave transparent.
            resultCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray));
            resultCanvas.drawBitmap(bitmapLogo, 0, 0, null);


            // The title starts just below the logo strip, at logo height + 20.
            resultCanvas.drawBitmap(bmpCongratulations, 0, bmpLogo.getHeight() + 20, null);


            // Both ribbons share the title's top edge and overlap its left and right ends.
            resultCanvas.drawBitmap(bmpRibbon, 0, bmpLogo.getHeight() + 20, null);
            // x is the width minus 70dp. For example, a 1080 px width at 3x density gives 1080 -
            // 210 = 870.
            resultCanvas.drawBitmap(btmpRibbonMirror, bmp.getWidth() - AppUtils.dpToPx(BadgeDetailActivityV1Kt.this, 70), bmpLogo.getHeight() + 20, null);

            // The badge view goes below the logo strip, including its 20px padding, plus the
            // title height.
            resultCanvas.drawBitmap(bmp, 0, bmpLogo.getHeight() + 20 + bmpCongratulations.getHeight(), null);


            // With the sample sizes above, the footer starts at 80 + 20 + 100 + 600 = 800 and ends
            // at the total height of 840.
            resultCanvas.drawBitmap(bmpShareCricheros, 0, bmpLogo.getHeight() + 20 + bmpCongratulations.getHeight() + bmp.getHeight(), null);


            // The composed bitmap goes to the sheet as an image type, with shareText as the
            // accompanying caption.
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(result);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Badges share");
            shareBottomSheetFragment.setArguments(args);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by the response callback to decide whether the badge belongs to the logged-in user.
     */
    public Integer getPlayerId() {
        return playerId;
    }

    /**
     * Entry point used by the positive button. It passes the main content view straight to
     * shareBadgeImage.
     */
    public void shareBadgeView(View originView) {
        shareBadgeImage(originView);
    }
}
