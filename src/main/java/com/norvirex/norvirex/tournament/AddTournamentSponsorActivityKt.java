/*
 * Lets a user build and submit a tournament sponsor. onCreate wires the image selector, whose
 * callback stores logoFile and shows the logo in both the form and the banner card. It then starts
 * loadFormData, which fills the shared categories list behind the category spinner. Preview and
 * Add both pass through isValid first. Preview draws the banner card into bannerBitmap before
 * opening the preview dialog, and Add calls addSponsor, which posts every field as one multipart
 * request. The selector only learns of picked images and permission answers because
 * onActivityResult and onRequestPermissionsResult pass them on.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddTournamentSponsorBinding;
import logging.Logger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Adds a sponsor to a tournament ("tournament_id"): the sponsor's logo, its category (from
 * tournament/sponsor/get-tournament-sponsor-form-data, "categories"), a tag line and a website.
 * Preview shows the banner made of them (AddSponsorPreviewBannerFragmentKt reads bannerBitmap);
 * Add sends them to tournament/sponsor/add-tournament-sponsor and the caller gets RESULT_OK.
 */
public class AddTournamentSponsorActivityKt extends BaseActivity {
    /**
     * Inflated in onCreate; every view of the form and of the banner card is reached through it.
     */
    public AddTournamentSponsorBinding binding;
    /**
     * Taken from the "tournament_id" extra, 0 when the extra is absent, and sent as a plain-text
     * part by addSponsor.
     */
    public int tournamentId;
    /**
     * Rebuilt on every Preview tap after validation, so it reflects the current logo and tag line
     * when the preview dialog reads it.
     */
    public Bitmap bannerBitmap;
    /**
     * Null until the selector reports a file; isValid rejects both Preview and Add while it is
     * null, which keeps addSponsor from dereferencing it unset.
     */
    public File logoFile;
    public ImageFileSelector imageFileSelector;
    /**
     * Cleared and refilled by each form-data response; the spinner adapter is built over this same
     * list.
     */
    public ArrayList<String> categories = new ArrayList<>();
    /**
     * The colour picker views are hidden in onCreate, so this stays white here; it is both the
     * banner background (Color.parseColor needs a form such as "#RRGGBB") and the background
     * colour part sent with the sponsor.
     */
    public String backgroundColor = "#FFFFFF";
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTournamentSponsorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.add_sponsor));
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        // Hiding the picker leaves backgroundColor at its initial value.
        binding.cardColorPicker.setVisibility(View.GONE);
        binding.rtlColorPicker.setVisibility(View.GONE);

        imageFileSelector = new ImageFileSelector(this);
        imageFileSelector.setOutPutImageSize(800, 800);
        imageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                // An empty path is ignored, so a previously picked logo stays in place.
                if (!AppUtils.isEmptyString(file)) {
                    logoFile = new File(file);
                    AppUtils.loadImage(file, binding.ivSponsorLogo);
                    // The banner card gets the logo too, so createBanner draws it into the bitmap.
                    AppUtils.loadImage(file, binding.tvSponsorLogoForBanner);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showError(AddTournamentSponsorActivityKt.this, getString(R.string.error_select_file));
            }
        });
        binding.tvAddPhoto.setOnClickListener(v -> imageFileSelector.selectImage(this));
        binding.ivSponsorLogo.setOnClickListener(v -> imageFileSelector.selectImage(this));
        binding.tvPreview.setOnClickListener(v -> {
            if (isValid()) {
                // The bitmap is made before the dialog is shown, so the dialog finds it already
                // set.
                bannerBitmap = createBanner();
                AddSponsorPreviewBannerFragmentKt.Companion.newInstance().show(getSupportFragmentManager(), "sponsor_preview");
            }
        });
        binding.btnAdd.setOnClickListener(v -> {
            if (isValid()) {
                addSponsor();
            }
        });
        binding.btnCancel.setOnClickListener(v -> onBackPressed());
        // The category spinner stays empty until this request answers.
        loadFormData();
    }

    public final void loadFormData() {
        ApiClient.enqueue("get_tournament_sponsor_form_data", NorviRex.apiService.getTournamentSponsorFormData(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The answer can arrive after the screen has started closing; the views are left
                // untouched then.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_tournament_sponsor_form_data err " + err);
                    ToastUtils.showError(AddTournamentSponsorActivityKt.this, err.getMessage());
                    return;
                }
                try {
                    JSONObject data = new JSONObject(response.getData().toString());
                    JSONArray array = data.optJSONArray("categories");
                    categories.clear();
                    // A missing "categories" array skips the loop and leaves the list empty, so
                    // the spinner shows nothing and addSponsor sends an empty category.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        // Entries may be objects or plain strings: [{"name":"Gold"},"Silver"]
                        // becomes ["Gold","Silver"].
                        categories.add(array.optJSONObject(i) != null ? array.optJSONObject(i).optString("name") : array.optString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding.spinnerSponsorCategory.setAdapter(new ArrayAdapter<>(AddTournamentSponsorActivityKt.this,
                        android.R.layout.simple_spinner_dropdown_item, categories));
            }
        });
    }

    public final boolean isValid() {
        // Checks stop at the first failure, logo first, so only one error shows at a time.
        if (logoFile == null) {
            ToastUtils.showError(this, getString(R.string.error_select_file));
            return false;
        }
        // Because of the trim, a tag line of only spaces counts as empty.
        if (AppUtils.isEmptyString(binding.etTagLine.getText().toString().trim())) {
            binding.ilTagLine.setError(getString(R.string.error_please_enter_name));
            return false;
        }
        // Clears an error left by an earlier failed attempt.
        binding.ilTagLine.setError(null);
        return true;
    }

    /**
     * The banner as it will show: the preview card drawn into a bitmap.
     */
    public final Bitmap createBanner() {
        // Copies the trimmed tag line into the card so the drawn banner shows what the user typed.
        binding.tvSponsorTagLine.setText(binding.etTagLine.getText().toString().trim());
        binding.rtlBannerPreview.setBackgroundColor(Color.parseColor(backgroundColor));
        View view = binding.rtlBannerPreview;
        // A card that is not yet laid out reports 0, and createBitmap rejects zero sizes, so each
        // side is clamped to at least 1 pixel.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Renders the card's current state, including the logo and background colour, into the
        // bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public final void addSponsor() {
        MediaType text = MediaType.parse("text/plain");
        // Falls back to an empty string when nothing is selected, such as when no categories
        // loaded.
        String category = binding.spinnerSponsorCategory.getSelectedItem() != null ? binding.spinnerSponsorCategory.getSelectedItem().toString() : "";
        // The logo goes as the "logo" file part under its own file name; the other fields go as
        // plain-text parts.
        MultipartBody.Part logo = MultipartBody.Part.createFormData("logo", logoFile.getName(),
                RequestBody.create(logoFile, MediaType.parse("image/*")));
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("add_tournament_sponsor", NorviRex.apiService.addTournamentSponsor(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), RequestBody.create(String.valueOf(tournamentId), text),
                RequestBody.create(category, text), RequestBody.create(binding.etTagLine.getText().toString().trim(), text),
                RequestBody.create(binding.etWebsite.getText().toString().trim(), text), RequestBody.create(backgroundColor, text), logo), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is dismissed before the closing check so it never outlives the
                // request.
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("add_tournament_sponsor err " + err);
                    ToastUtils.showError(AddTournamentSponsorActivityKt.this, err.getMessage());
                    return;
                }
                // Only success reports RESULT_OK and closes; on error the screen stays open with
                // its input for another try.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images reach the selector only through this hand-off.
        imageFileSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers for picking images are passed to the selector as well.
        imageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as Cancel and the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}
