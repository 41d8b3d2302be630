/*
 * Hosts a camera scanning fragment and also lets the user pick a gallery image whose barcodes are
 * then read by a BarcodeDetector. A picked image arrives through the ImageFileSelector callback,
 * which stores the path and calls decodeSavedImage. That method decodes a bitmap and hands it to
 * the detector, which reports back through onScanResult or onFailure. onScanResult opens the first
 * barcode whose raw value matches a known link prefix, passing along the scan type, team and team
 * id that setupViews read from the launching intent. Activity-result, permission and saved-state
 * callbacks are forwarded to the selector so its picking flow can complete.
 */
package com.norvirex.norvirex.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.vision.barcode.Barcode;

import app.binding.MyMatchTeamSelectionBinding;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import com.norvirex.imagefileselector.ImageFileSelector;

import java.io.File;
import java.io.IOException;
import java.util.List;

import logging.Logger;

import com.norvirex.android.barcodescanner.BarcodeDetector;
import com.norvirex.android.barcodescanner.BarcodeListener;

import utils.AppUtils;
import utils.ToastUtils;

public final class BarcodeScannerActivityKt extends BaseActivity implements BarcodeListener<Barcode> {
    public static final Companion Companion;
    public static final int REQUEST_CODE = 3;
    public BarcodeDetector detector;
    public MyMatchTeamSelectionBinding binding;
    /**
     * Defaults to "globalScan". It is replaced by the "barcodeScanType" extra when that key
     * exists, and becomes an empty string when the extras or the value are null, so the later
     * equalsIgnoreCase call never runs on null.
     */
    public String scanType = "globalScan";
    /**
     * Stays 0 unless the "teamId" extra is present; it is passed to openTeamProfile.
     */
    public int teamId;
    /**
     * Read as a Parcelable from the "team_name" extra and otherwise null; it is passed to
     * openPlayerProfile.
     */
    public Team team;
    public ImageFileSelector scanner;
    /**
     * Path of the last successfully picked image, written by the selector callback and read by
     * decodeSavedImage.
     */
    public String imagePath;

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are forwarded, so a cancelled pick never reaches the selector
        // and none of its callbacks fire.
        if (resultCode == Activity.RESULT_OK) {
            if (this.scanner != null) {
                this.scanner.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyMatchTeamSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setupViews runs next and may replace this title when the scan type is "addPlayer".
        setTitle(getString(R.string.scan_a_code));
        setupViews();
        // The detector and selector are created only here, after setupViews, so gallery scanning
        // works only once onCreate has finished.
        initScanner();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_scan_tag, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called by the detector when detection fails; the user sees the same not-found toast as for
     * an empty result list.
     */
    @Override public void onFailure(Exception ex) {
        Logger.log("Line  detected! ");
        ToastUtils.showToast(this, getString(R.string.barcode_not_found));
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (scanner != null) {
            scanner.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (scanner != null) {
            scanner.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scanner != null) {
            scanner.onSaveInstanceState(outState);
        }
    }

    public final void setupViews() {
        binding.btnCreateTeam.setVisibility(View.GONE);

        // A new fragment replaces whatever is in the container each time onCreate runs, including
        // after the activity is recreated.
        Fragment fragment = new BarcodeScannerFragment();
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);

        if (getIntent().hasExtra("barcodeScanType")) {
            // For example, an extra of "addPlayer" gives scanType "addPlayer", while a key that is
            // present with a null value gives "".
            scanType = getIntent().getExtras() != null ? getIntent().getExtras().getString("barcodeScanType") : "";
            scanType = scanType == null ? "" : scanType;
        }
        if (getIntent() != null && getIntent().hasExtra("team_name")) {
            team = getIntent().getParcelableExtra("team_name");
        }
        if (getIntent() != null && getIntent().hasExtra("teamId")) {
            teamId = getIntent().getIntExtra("teamId", 0);
        }

        // The match ignores case, so "ADDPLAYER" also switches the title.
        if (scanType.equalsIgnoreCase("addPlayer")) {
            setTitle(getString(R.string.scan_a_player_code));
        }
    }

    public final void initScanner() {
        detector = new BarcodeDetector(this);
        scanner = new ImageFileSelector(this);
        scanner.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String path) {
                // An empty or null path is treated the same as onError.
                if (!TextUtils.isEmpty(path)) {
                    Logger.log("Retrieved image " + path);
                    // The path is stored in the field first because decodeSavedImage reads the
                    // field, not a parameter.
                    imagePath = path;
                    decodeSavedImage();

                } else {
                    ToastUtils.showToast(BarcodeScannerActivityKt.this, getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast(BarcodeScannerActivityKt.this, getString(R.string.error_select_file));
            }
        });
    }

    /**
     * Both the back key and the up button go through finishWithResult, so the caller receives
     * RESULT_OK with an empty intent either way.
     */
    @Override public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        finishWithResult();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        } else if (item.getItemId() == R.id.action_gallery) {
            openGallery();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void finishWithResult() {
        try {
            Intent returnIntent = new Intent();
            // The result is set before finish() so that it is delivered to the caller; any
            // exception thrown in this block is only printed.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            AppUtils.hideKeyboard(this);
            AppUtils.finishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openGallery() {
        if (scanner != null) {
            // The output size is set before selectImage so that it applies to this pick.
            scanner.setOutPutImageSize(1000, 1000);
        }
        if (scanner != null) {
            scanner.selectImage(this);
        }

    }

    public final void decodeSavedImage() {
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            if (this.imagePath == null) {
                return;
            }
            File file = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Default options decode the whole image; an unreadable file yields null and the
            // method returns with no message to the user.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return;
            }

            // Results come back through onScanResult or onFailure rather than as a return value.
            if (detector != null)
                detector.detect(bitmap);

        } catch (IOException e) {
            Logger.log("Error retrieving saved image");
        }
    }

    @Override
    public void onScanResult(Bitmap bitmap, List<Barcode> barcodes) {
        // An empty list shows a toast, but a non-empty list with no matching barcode ends with no
        // feedback at all.
        if (barcodes.size() > 0) {
            for (int i = 0, len = barcodes.size(); i < len; i++) {
                Barcode barcode = barcodes.get(i);
                Logger.log("Barcode  detected! " + barcodes.get(i).rawValue);
                // Skips barcodes whose raw value is null or empty.
                if (barcode.rawValue != null && !AppUtils.isEmptyString(String.valueOf(barcode.rawValue))) {
                    // The first barcode that matches any prefix opens its screen and returns, so
                    // any later barcodes are ignored. Prefixes are tested in the order player,
                    // team, tournament, ground booking, match resume.
                    if (String.valueOf(barcode.rawValue).startsWith("https://app.example/player-profile/")
                            || String.valueOf(barcode.rawValue).startsWith("https://app.example/player-profile/")) {
                        AppUtils.openPlayerProfile(this, barcode.rawValue, scanType, team, false);
                        return;
                    } else if (String.valueOf(barcode.rawValue).startsWith("https://app.example/team-profile/")
                            || String.valueOf(barcode.rawValue).startsWith("https://app.example/team-profile/")) {
                        AppUtils.openTeamProfile(this, barcode.rawValue, scanType, teamId, false);
                        return;
                    } else if (String.valueOf(barcode.rawValue).startsWith("https://app.example/tournament/")
                            || String.valueOf(barcode.rawValue).startsWith("https://app.example/tournament/")) {
                        AppUtils.openTournament(this, barcode.rawValue, scanType, false);
                        return;
                    } else if (String.valueOf(barcode.rawValue).startsWith("https://app.example/ground-booking")) {
                        AppUtils.openGroundBooking(this, barcode.rawValue, scanType, false);
                        return;
                    } else if (String.valueOf(barcode.rawValue).startsWith("https://app.example/match-resume/")) {
                        // This is the only branch that passes true as the final argument; all the
                        // other branches pass false.
                        AppUtils.openMatchResume(this, barcode.rawValue, scanType, true);
                        return;
                    }
                }
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.barcode_not_found));
        }
    }

    /**
     * Holds no fields or methods; its single instance is created in the static initializer below.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    static {
        Companion = new Companion();
    }
}
