/*
 * Shows a QR card for a player, team, tournament, team invite, ground booking or cricket-star
 * registration, picked by the barcodeScanType intent extra, and lets the user save the card as a
 * PNG or share it. onCreate locks the orientation, inflates the binding, wires the buttons and
 * then calls populateViews, which fills the card and draws the code with createQrBitmap. Save and
 * share both hide the overlay buttons, capture lnrScanView into a bitmap and show the buttons
 * again afterwards; saveRequested carries which of the two was asked for into saveOrShareQr. The
 * cricket-star mode also fetches player details, which CricketStarInfoCallback writes back into
 * binding.
 */
package com.norvirex.norvirex.user;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;

import app.binding.ScanTagBinding;

import androidx.core.content.ContextCompat;



import app.api.ApiClient;

import net.glxn.qrgen.android.QRCode;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import utils.AppUtils;
import utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class ViewQRActivityKt extends BaseActivity {
    public ScanTagBinding binding;
    /**
     * Stays "player" when the intent has no barcodeScanType extra; populateViews, the share text
     * and the analytics content type all branch on it.
     */
    public String qrType = "player";
    public Team selectedTeam;
    /**
     * Set by the save and share buttons just before runSaveOrShare, and read by saveOrShareQr to
     * pick between writing a file and opening the share sheet.
     */
    public boolean saveRequested;
    /**
     * Filled only in the TEAM_INVITE_LINK and BOOK_A_GROUND modes, where it is both the QR content
     * and part of the share text.
     */
    public String scanUrl = "";

    /**
     * Must run after binding is assigned in onCreate, because every listener reaches its views
     * through the binding captured here.
     */
    public final void bindClickListeners() {
        final ScanTagBinding viewBinding = binding;

        viewBinding.ivFullScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewQRActivityKt.this.finish();
            }
        });
        viewBinding.btnScanATag.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(ViewQRActivityKt.this, BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", ViewQRActivityKt.this.qrType);
                ViewQRActivityKt.this.startActivity(intent);
                ViewQRActivityKt.this.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
            }
        });
        viewBinding.ivShareScanTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The overlay buttons are hidden before the capture so they do not appear in the
                // saved or shared image; saveOrShareQr shows them again when it ends.
                ViewQRActivityKt.this.saveRequested = false;
                ViewQRActivityKt.this.setButtonsVisible(false);
                ViewQRActivityKt.this.runSaveOrShare();
                try {
                    AnalyticsTracker.getInstance(ViewQRActivityKt.this).logEvent("qr_code_activity", "type", "share");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewBinding.btnShareQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // In the cricket-star mode this button is relabelled by populateViews, and a tap
                // returns RESULT_OK to the calling screen instead of sharing.
                if ("RR_CRICKET_STAR".equalsIgnoreCase(ViewQRActivityKt.this.qrType)) {
                    ViewQRActivityKt.this.setResult(RESULT_OK);
                    ViewQRActivityKt.this.finish();
                } else {
                    // Delegating to the share icon's listener means both entry points go through
                    // the same hide, capture and analytics steps.
                    viewBinding.ivShareScanTag.callOnClick();
                }
            }
        });
        viewBinding.ivSaveScanTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewQRActivityKt.this.saveRequested = true;
                ViewQRActivityKt.this.setButtonsVisible(false);
                ViewQRActivityKt.this.runSaveOrShare();
                try {
                    AnalyticsTracker.getInstance(ViewQRActivityKt.this).logEvent("qr_code_activity", "type", "save");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only a completed pull-down closes the screen; starting, moving or cancelling a pull does
        // nothing.
        viewBinding.haulerView.setCallback(new PullDownLayout.Callback() {
            @Override
            public void onPullStart() {
            }

            @Override
            public void onPull(float offset) {
            }

            @Override
            public void onPullCancel() {
            }

            @Override
            public void onPullComplete() {
                ViewQRActivityKt.this.finish();
            }
        });
    }

    public final void populateViews() {
        if (getIntent().hasExtra("barcodeScanType")) {
            Bundle params = getIntent().getExtras();
            String value = params != null ? params.getString("barcodeScanType") : null;
            // If the extra is present but holds null, qrType becomes an empty string, which
            // matches no branch below, so the card keeps its layout defaults.
            qrType = value != null ? value : "";
        }
        final ScanTagBinding viewBinding = binding;
        if ("player".equalsIgnoreCase(qrType)) {
            User user = NorviRex.getInstance().getCurrentUser();
            viewBinding.tvScanTagTitle.setText(user.getName());
            // The subtitle joins role, batting hand and bowling type with ", ", skipping empty
            // parts; for example role "Batsman", hand "Right" and an empty bowling type give
            // "Batsman, Right", and an empty role with hand "Left" gives just "Left".
            String detail = user.getPlayerRole().length() > 0 ? user.getPlayerRole() : "";
            if (user.getBattingHand().length() > 0) {
                detail = detail.length() > 0 ? detail + ", " + user.getBattingHand() : user.getBattingHand();
            }
            if (user.getBowlingType().length() > 0) {
                detail = detail.length() > 0 ? detail + ", " + user.getBowlingType() : user.getBowlingType();
            }

            viewBinding.tvScanTagMobile.setText(detail);
            if (AppUtils.isEmptyString(user.getProfilePhoto())) {
                viewBinding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImage(this, user.getProfilePhoto(), viewBinding.imgPlayer, false, false, -1, false, null, "m", "user_profile/");
            }
            AppCompatImageView qrImageView = viewBinding.ivQrCode;
            // The QR content comes from the type, the user id and the name, and each mode draws it
            // in its own colour.
            String qrCodeUrl = AppUtils.getQrCodeUrl(qrType, user.getUserId(), user.getName());
            qrImageView.setImageBitmap(createQrBitmap(qrCodeUrl, R.color.red_link));
        } else if ("team".equalsIgnoreCase(qrType)) {
            viewBinding.tvScanTagMessage.setText(getString(R.string.view_team_scan_msg));
            viewBinding.tvScanTagNote.setText(getString(R.string.scan_team_code_note));
            Bundle params = getIntent().getExtras();
            // Kept in the field rather than a local because saveOrShareQr later reads the team's
            // id and name to build the share text.
            selectedTeam = (Team) (params != null ? params.get("Selected Team") : null);
            if (selectedTeam != null) {
                viewBinding.tvScanTagTitle.setText(selectedTeam != null ? selectedTeam.getName() : null);
                viewBinding.tvScanTagMobile.setText(selectedTeam != null ? selectedTeam.getCityName() : null);
                if (AppUtils.isEmptyString(selectedTeam != null ? selectedTeam.getTeamLogoUrl() : null)) {
                    viewBinding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
                } else {
                    AppUtils.loadImage(this, selectedTeam != null ? selectedTeam.getTeamLogoUrl() : null, viewBinding.imgPlayer, false, false, -1, false, null, "m", "team_logo/");
                }
                viewBinding.ivQrCode.setImageBitmap(createQrBitmap(AppUtils.getQrCodeUrl(qrType, selectedTeam.getPk_teamID(), selectedTeam != null ? selectedTeam.getName() : null), R.color.win_team));
            }
        } else if ("tournament".equalsIgnoreCase(qrType)) {
            viewBinding.tvScanTagMessage.setText(getString(R.string.view_tournament_scan_msg));
            viewBinding.tvScanTagNote.setText(getString(R.string.scan_tournament_code_note));
            Bundle params = getIntent().getExtras();
            TournamentModel tournament = (TournamentModel) (params != null ? params.get("extra_tournament_data") : null);
            if (tournament != null) {
                viewBinding.tvScanTagTitle.setText(tournament.getName());
                viewBinding.tvScanTagMobile.setText(tournament.getCityName());
                if (AppUtils.isEmptyString(tournament.getLogo())) {
                    viewBinding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
                } else {
                    AppUtils.loadImage(this, tournament.getLogo(), viewBinding.imgPlayer, false, false, -1, false, null, "m", "tournament_logo/");
                }
                viewBinding.ivQrCode.setImageBitmap(createQrBitmap(AppUtils.getQrCodeUrl(qrType, tournament.getTournamentId(), tournament.getName()), R.color.yellow_text));
            }
        } else if ("RR_CRICKET_STAR".equalsIgnoreCase(qrType)) {
            viewBinding.btnShareQr.setBackgroundResource(R.drawable.ripple_btn_pink);
            viewBinding.btnShareQr.setText(getString(R.string.awesome_take_me_home));
            Bundle params = getIntent().getExtras();
            // Html.fromHtml renders any markup in the caller's note, so the note can carry
            // formatting.
            viewBinding.tvScanTagMessage.setText(Html.fromHtml(params != null ? params.getString("barcodeNote") : null));
            Bundle params2 = getIntent().getExtras();
            String code = params2 != null ? params2.getString("barcodeScanURL") : null;
            Bundle params3 = getIntent().getExtras();
            // Bundle.getInt returns 0 when the key is missing, and fetchCricketStarInfo also sends
            // 0 when it is handed null.
            Integer userId = params3 != null ? params3.getInt("cricket_star_user_id") : null;
            if (!(code == null || code.length() == 0)) {
                // Unlike the other modes, this code is drawn at 350 dp on each side with default
                // colours and no centre logo.
                Bitmap bitmap = QRCode.from(code).withSize(AppUtils.dpToPx(this, 350), AppUtils.dpToPx(this, 350)).bitmap();
                if (bitmap != null) {
                    viewBinding.ivQrCode.setImageBitmap(bitmap);
                }
            }
            // The title, subtitle and photo for this mode are filled in later by
            // CricketStarInfoCallback, once the request returns.
            fetchCricketStarInfo(userId);
        } else if ("TEAM_INVITE_LINK".equalsIgnoreCase(qrType)) {
            viewBinding.btnShareQr.setText(getString(R.string.share_a_code));
            Bundle params2 = getIntent().getExtras();
            viewBinding.tvScanTagMessage.setText(Html.fromHtml(params2 != null ? params2.getString("barcodeNote") : null));
            Bundle params3 = getIntent().getExtras();
            // The invite link is both encoded in the QR code and inserted into the share text, so
            // it is kept in scanUrl.
            scanUrl = params3 != null ? params3.getString("barcodeScanURL") : null;
            if (!(scanUrl == null || scanUrl.length() == 0)) {
                AppCompatImageView qrImageView = viewBinding.ivQrCode;
                String url = scanUrl;
                qrImageView.setImageBitmap(createQrBitmap(url, R.color.color_800e02));
            }
            Bundle params4 = getIntent().getExtras();
            selectedTeam = (Team) (params4 != null ? params4.get("Selected Team") : null);
            if (selectedTeam != null) {
                viewBinding.tvScanTagTitle.setText(selectedTeam != null ? selectedTeam.getName() : null);
                viewBinding.tvScanTagMobile.setText(selectedTeam != null ? selectedTeam.getCityName() : null);
                if (AppUtils.isEmptyString(selectedTeam != null ? selectedTeam.getTeamLogoUrl() : null)) {
                    viewBinding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
                } else {
                    Team team = selectedTeam;
                    String logoUrl = team != null ? team.getTeamLogoUrl() : null;
                    AppUtils.loadImage(this, logoUrl, viewBinding.imgPlayer, false, false, -1, false, null, "m", "team_logo/");
                }
            }
        } else if ("BOOK_A_GROUND".equalsIgnoreCase(qrType)) {
            viewBinding.btnShareQr.setText(getString(R.string.share_a_code));
            Bundle params2 = getIntent().getExtras();
            viewBinding.tvScanTagMessage.setText(Html.fromHtml(params2 != null ? params2.getString("barcodeNote") : null));
            Bundle params3 = getIntent().getExtras();
            scanUrl = params3 != null ? params3.getString("barcodeScanURL") : null;
            if (!(scanUrl == null || scanUrl.length() == 0)) {
                AppCompatImageView qrImageView = viewBinding.ivQrCode;
                String url = scanUrl;
                qrImageView.setImageBitmap(createQrBitmap(url, R.color.orange_light));
            }

            Bundle params4 = getIntent().getExtras();
            // Ground bookings show the slot's name with an empty subtitle and a fixed ground image
            // in place of a logo.
            SlotPerDayData slotPerDayData = (SlotPerDayData) (params4 != null ? params4.get("extra_all_slot_data") : null);
            if (slotPerDayData != null) {
                viewBinding.tvScanTagTitle.setText(slotPerDayData.getName());
                viewBinding.tvScanTagMobile.setText("");
                viewBinding.imgPlayer.setImageResource(R.drawable.ic_cricket_ground_blanck_stat);
            }
        }
        // Auto-share is delayed by 700 ms; calling it straight from onCreate would capture the
        // card before layout, when its width and height are still 0 and captureQrBitmap fails.
        if (getIntent().hasExtra("extra_is_share")) {
            Bundle params = getIntent().getExtras();
            Intrinsics.checkNotNull(params);
            if (params.getBoolean("extra_is_share")) {
                new Handler().postDelayed(() -> {
                    clickShareButton(viewBinding);
                }, 700l);
            }
        }
    }

    // Renders a styled 1024x1024 QR code with the app icon in the centre.
    public final Bitmap createQrBitmap(String text, int colorRes) {
        // Error-correction level H is the highest the QR standard defines, which lets the code
        // still scan with the logo painted over its centre.
        Bitmap bitmap = QRCode.from(text).withSize(1024, 1024)
                .withHint(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
                .withColor(ContextCompat.getColor(this, colorRes), Color.WHITE).bitmap();
        Drawable logo = ContextCompat.getDrawable(this, R.drawable.cric_icon);
        if (logo != null) {
            // The logo takes 30% of each side: 1024 × 0.3 = 307.2, truncated to 307, and the
            // offset is (1024 − 307) / 2 = 358, so the logo spans pixels 358 to 665 on both axes.
            int logoSize = (int) (1024 * 0.3f);
            int offset = (1024 - logoSize) / 2;
            logo.setBounds(offset, offset, offset + logoSize, offset + logoSize);
            logo.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * GONE hides the close, share, save and scan buttons; the share and save paths call this with
     * false before capturing and with true when they finish.
     */
    public final void setButtonsVisible(boolean visible) {
        binding.ivFullScreenClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.ivShareScanTag.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.ivSaveScanTag.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.btnScanATag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final Bitmap captureQrBitmap() {
        try {
            // The bitmap matches the card's current size; a card not yet laid out has size 0,
            // which makes createBitmap throw, so the buttons are shown again and null is returned.
            Bitmap bitmap = Bitmap.createBitmap(binding.lnrScanView.getWidth(), binding.lnrScanView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            binding.lnrScanView.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            setButtonsVisible(true);
            return null;
        }
    }

    /**
     * Writes the captured card to the app's external Pictures folder when saveRequested is set,
     * otherwise opens ShareBottomSheetFragment with the image and a per-type share text. Every
     * path ends with the buttons visible again, through the normal end, the catch block or
     * captureQrBitmap.
     */
    public final void saveOrShareQr() {
        try {
            if (saveRequested) {
                String packageName = getPackageName();
                String separator = File.separator;
                String subPath = packageName + separator + "qr-code";
                // The folder lies under the app's own external files directory, in a
                // package-name/qr-code subfolder, and mkdirs creates any missing levels.
                File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + separator + subPath + separator);
                directory.mkdirs();
                // The file name is made from the lowercased card title with spaces turned to
                // dashes, plus a millisecond timestamp. For example, "Team A" gives
                // "qr-code-team-a-1700000000000.png".
                String imgName = "qr-code-" + (binding.tvScanTagTitle
                        .getText().toString()).replace(" ", "-")
                        .toLowerCase() + "-" + System.currentTimeMillis() + ".png";
                File file = new File(directory, imgName);
                // A clash is unlikely because the name includes a millisecond timestamp, but an
                // existing file with that name is removed first.
                if (file.exists()) {
                    file.delete();
                }
                // The card is captured before the output stream is opened. If the capture returns
                // null, the method returns here; the buttons were already restored by
                // captureQrBitmap.
                Bitmap qrBitmap = captureQrBitmap();
                if (qrBitmap == null) {
                    return;
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // PNG ignores the quality value of 60.
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
                    out.flush();
                } finally {
                    out.close();
                }
                file.setReadable(true, false);
                // The saved file is handed to the media scanner through AppUtils so that gallery
                // apps can list it.
                AppUtils.scanMediaFile(this, file);
                String string = getString(R.string.qr_code_saved_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.qr_code_saved_successfully)");
                ToastUtils.showSuccessToast(this, "", string);
            } else {
                // The card is captured at the moment of the tap, with the buttons already hidden
                // by the caller.
                ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(captureQrBitmap());
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "image/*");
                bundle.putString("dialog_title", "Share via");
                // Each mode gets its own share text; the cricket-star mode matches none of these
                // branches and sends no share text.
                if ("player".equalsIgnoreCase(qrType)) {
                    bundle.putString("extra_share_text", getString(R.string.share_player_scan_msg));
                } else if ("team".equalsIgnoreCase(qrType)) {
                    // The team link joins the team id and name, and then every space in the whole
                    // string becomes a dash; for example id 42 and name "Team A" end in
                    // "/42/Team-A".
                    bundle.putString("extra_share_text", getString(R.string.share_team_scan_msg, ("https://scoreboard.example/team-profile/" + (selectedTeam != null ? Integer.valueOf(selectedTeam.getPk_teamID()) : null) + "/" + (selectedTeam != null ? selectedTeam.getName() : null)).replace(" ", "-")) + getString(R.string.share_via_app));
                } else if ("tournament".equalsIgnoreCase(qrType)) {
                    bundle.putString("extra_share_text", getString(R.string.share_tournament_scan_msg));
                } else if ("BOOK_A_GROUND".equalsIgnoreCase(qrType)) {
                    bundle.putString("extra_share_text", getString(R.string.share_book_ground_qr_msg, scanUrl));
                } else if ("TEAM_INVITE_LINK".equalsIgnoreCase(qrType)) {
                    bundle.putString("extra_share_text", getString(R.string.invite_in_team_msg, selectedTeam != null ? selectedTeam.getName() : null, scanUrl));
                    try {
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
                        // The team id is sent as a string, so a missing team is logged as the text
                        // "null".
                        String[] params = {"teamId", String.valueOf(selectedTeam != null ? Integer.valueOf(selectedTeam.getPk_teamID()) : null)};
                        tracker.logEvent("share_invite_player_qr_code", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bundle.putBoolean("extra_is_share", true);
                // The content type is the qrType with a fixed prefix, for example "QR_SHARE_team".
                bundle.putString("extra_share_content_type", "QR_SHARE_" + qrType);
                bundle.putString("extra_share_content_name", "");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
            // Shows the buttons hidden by the click handler again after a successful save or once
            // the share sheet has been requested.
            setButtonsVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            setButtonsVisible(true);
        }
    }

    // Both API levels take the same path.
    public final void runSaveOrShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveOrShareQr();
        } else {
            saveOrShareQr();
        }
    }

    public final void fetchCricketStarInfo(Integer userId) {
        // The progress dialog shown here is dismissed by CricketStarInfoCallback on both success
        // and error.
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        // The request sends the device id, the access token and the user id, with 0 when the id is
        // null.
        ApiClient.enqueue("getUserRegistrationDetails", NorviRex.apiService.getUserRegistrationDetails(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), userId != null ? userId.intValue() : 0), new CricketStarInfoCallback(dialog, this));
    }

    public final void lockOrientation() {
        try {
            // On API 26 exactly, the orientation is left unspecified; on every other level the
            // screen is fixed to portrait.
            setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate. The listeners are bound before
        // populateViews because its delayed auto-share clicks the share icon, which needs its
        // listener.
        lockOrientation();
        super.onCreate(savedInstanceState);
        binding = ScanTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindClickListeners();
        populateViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 102, the save or share is run again, with saveRequested still holding
        // the choice made by the last tap.
        if (requestCode == 102) {
            saveOrShareQr();
        }
    }

    /**
     * Goes through the share icon's click listener, so the auto-share hides the buttons and logs
     * the same analytics event as a manual tap.
     */
    private static final void clickShareButton(ScanTagBinding viewBinding) {
        viewBinding.ivShareScanTag.callOnClick();
    }
}
