/*
 * Collects a name and a phone number or email for a match official, with an optional cropped
 * profile photo, and registers that official on the server before handing it back to the calling
 * screen as the activity result. initData reads the intent extras and, for a logged-in user, uses
 * the user's country to decide whether the contact field takes digits only or also takes email.
 * Tapping Add runs validateInput and then createOfficial. A new official who has a chosen photo
 * goes through uploadProfilePhoto, and then every path reaches returnSelectedOfficial, which
 * either finishes or shows the already-exists dialog. The photo path runs
 * showPhotoSelectionDialog, then the OnPhotoSelect callbacks, the camera permission check,
 * ImageFileSelector and ImageCropper, and leaves its output in imagePath for the upload.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.MultipartBody;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.MatchOfficials;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;

import androidx.core.content.ContextCompat;

import logging.Logger;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Serves as the click listener for the Add, Cancel, why-phone and avatar views, and receives the
 * photo-source choice made in the picker dialog through OnPhotoSelect.
 */
public class AddNewOfficialActivity extends BaseActivity implements View.OnClickListener, OnPhotoSelect {

    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.etSearchName)
    EditText etName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    @BindView(R.id.btnAdd)
    public com.norvirex.android.view.Button btnAdd;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.txt_why_phone)
    Button txt_why_phone;
    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;
    @BindView(R.id.tvCountryCodePicker)
    TextView tvCountryCodePicker;
    /**
     * Created in setupImageHandlers during onCreate; the result, permission and instance-state
     * overrides forward to it without a null check, so they rely on onCreate having run first.
     */
    public ImageFileSelector mImagePicker;
    /**
     * Holds the local path of the cropped photo; it is set only by a successful crop and reset to
     * null on every avatar tap, and a non-null value makes createOfficial upload the photo.
     */
    public String imagePath;
    public int matchId;
    public int officialType;
    /**
     * Passed as the second argument of mapOfficialType and sent back unchanged in the result so
     * the caller can tell which slot the official fills.
     */
    public int position;
    public int matchOfficialId;
    public ImageCropper mImageCropper;
    public File mCurrentSelectFile;
    /**
     * These ten-digit defaults stay in force when the country lookup returns null.
     */
    public int maxPhoneLength = 10;
    public int minPhoneLength = 10;
    /**
     * Stays null when the user is logged out or the local store has no matching country; in that
     * case validateInput runs only its empty-field checks on the contact field.
     */
    public Country country;
    public int groundId;
    /**
     * Stays 0 when the intent carries no tournament_id, and a value of 0 stops the already-exists
     * dialog from removing a tournament official.
     */
    public int tournamentId;

    /**
     * When the permission is missing this shows a rationale dialog rather than the picker; its OK
     * button requests CAMERA with request code 1, which onRequestPermissionsResult answers by
     * opening the camera.
     */
    public void checkCameraPermission() {
        // Check if the Camera permission is already available.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Camera permission is not available.
            showCameraPermissionRationale();
        } else {
            openImagePicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_official);
        // Binding has to happen before initData, because initData sets listeners and text on the
        // bound views.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
    }

    public final void initData() {
        // Any of these int extras that the caller leaves out reads as 0.
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        officialType = getIntent().getExtras().getInt("official_type");
        position = getIntent().getExtras().getInt("position");
        matchOfficialId = getIntent().getExtras().getInt("match_official_id");
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getExtras().getInt("tournament_id");
        }
        // Fills the name field with the text the caller passed as "search".
        etName.setText(getIntent().getExtras().getString("search"));
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        txt_why_phone.setOnClickListener(this);
        imgVPlayerProfilePicture.setOnClickListener(this);
        // A logged-out user skips this whole block, so country stays null, the phone field keeps
        // its layout defaults and no labels for the official type are set.
        if (!NorviRex.getInstance().isLoggedOut()) {
            String countryCode = NorviRex.getInstance().getCurrentUser().getCountryCode();
            int countryId = NorviRex.getInstance().getCurrentUser().getCountryId();
            tvCountryCodePicker.setText(countryCode);
            InputFilter[] filters = new InputFilter[1];
            country = NorviRex.getInstance().localStore.getCountry(countryId);
            if (country != null) {
                maxPhoneLength = country.getMobileMaxLength();
                minPhoneLength = country.getMobileMinLength();
            }
            // A flag value of 0 means phone-only: the field becomes numeric and a LengthFilter
            // caps it at maxPhoneLength. Any other flag, or a null country, takes the else branch,
            // hides the code picker and accepts email text.
            if (country != null && country.getIsEmailLoginEnabled() == 0) {
                tvCountryCodePicker.setVisibility(View.VISIBLE);
                filters[0] = new InputFilter.LengthFilter(maxPhoneLength);
                etPhoneNumber.setFilters(filters);
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                setLabelsForOfficialType(false);
            } else {
                tvCountryCodePicker.setVisibility(View.GONE);
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                setLabelsForOfficialType(true);
            }
        }

        // The handlers must exist before the user can tap the avatar, because the photo callbacks
        // call straight into mImagePicker.
        setupImageHandlers();
        etPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                //Hide keyboard on done
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    AppUtils.hideKeyboard(AddNewOfficialActivity.this);
                    // Returning true consumes the Done action so the keyboard only hides; other
                    // actions return false and keep default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public final void createOfficial() {
        // The ground's city takes priority, and a result of 0 falls back to the current user's
        // city.
        int cityId = NorviRex.getInstance().localStore.getCityIdFromGround(groundId);
        Logger.log("cityId " + cityId);
        if (cityId == 0)
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();

        String phoneNumber = etPhoneNumber.getText().toString();
        String email = null;
        if (!TextUtils.isDigitsOnly(phoneNumber)) {
            email = phoneNumber;
            phoneNumber = null;
        }

        // The intent's position is passed to mapOfficialType as the service type, so both the type
        // and the position decide the role that is sent.
        CreateMatchOfficialRequest request = new CreateMatchOfficialRequest(matchId,tournamentId, mapOfficialType(officialType, position), cityId, tvCountryCodePicker.getText().toString(), phoneNumber, etName.getText().toString(), NorviRex.getInstance().getCurrentUser().getCountryId(), email);

        Logger.log("create_official request " + request.toString());

        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("create_official", NorviRex.apiService.createMatchOfficial(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                // The progress dialog is dismissed before the error and success branches, so
                // neither branch leaves it on screen.
                AppUtils.dismissDialog(dialog);

                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(AddNewOfficialActivity.this, err.getMessage());
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.log("JSON " + jsonObject);

                try {
                    // The Gson object is turned into text and parsed again as org.json, because
                    // the MatchOfficials constructor takes a JSONObject.
                    MatchOfficials matchOfficials = new MatchOfficials(new JSONObject(jsonObject.toString()));
                    // The photo is uploaded only for an official the server has just created. An
                    // existing official goes straight to returnSelectedOfficial, which shows the
                    // already-exists dialog, so the chosen photo is not uploaded for that
                    // official.
                    if (imagePath != null && matchOfficials.getIsNewMatchOfficial() == 1)
                        uploadProfilePhoto(matchOfficials);
                    else {
                        returnSelectedOfficial(matchOfficials);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the activity stays open with no message to
                    // the user.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers receive every activity result. A picker success triggers cropImage through
        // the callback below, and the crop then comes back here and reaches mImageCropper.
        mImagePicker.onActivityResult(requestCode, resultCode, data);
        mImageCropper.onActivityResult(requestCode, resultCode, data);
    }

    public final void setupImageHandlers() {

        mImagePicker = new ImageFileSelector(this);
        mImagePicker.setCallback(new ImageFileSelector.Callback() {

            @Override
            public void onSuccess(String imagePath) {

                if (!TextUtils.isEmpty(imagePath)) {
                    mCurrentSelectFile = new File(imagePath);
                    Logger.log("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    //send to image cropper
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);
                } else {
                    // An empty path counts as a failed selection, just as onError does.
                    ToastUtils.showToast(AddNewOfficialActivity.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast(AddNewOfficialActivity.this, "select image file error");
            }
        });

        // Assigned after the picker callback is registered, but the callback only runs on a later
        // activity result, by which time the cropper exists.
        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File inputFile, File outputFile, Uri croppedImageUri) {

                // clear selected file after crop
                mCurrentSelectFile = null;

                if (result == ImageCropper.CropperResult.success) {

                    // A success with a usable URI stores its path and shows the preview. Otherwise
                    // only the placeholder background is set and imagePath stays null from the
                    // earlier avatar tap, so no upload happens.
                    if (croppedImageUri != null && !AppUtils.isEmptyString(croppedImageUri.toString())) {
                        imagePath = croppedImageUri.getPath();
                        Logger.log("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        AppUtils.loadImageFromUri(AddNewOfficialActivity.this, croppedImageUri, imgVPlayerProfilePicture, true, true);
                    } else {
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    // Only the two error results produce a toast; any other non-success result
                    // shows nothing.
                    ToastUtils.showToast(AddNewOfficialActivity.this, "input file error");
                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    ToastUtils.showToast(AddNewOfficialActivity.this, "output file error");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the code used by showCameraPermissionRationale. Every other code belongs to
        // permission requests made by the image picker, so it is forwarded there.
        if (requestCode == 1) {
            // Request for camera permission.
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openImagePicker();
            } else {
                ToastUtils.showToast(this, "You need to grant camera permission to use camera");
            }
        } else {
            mImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Restores the picker and cropper state that onSaveInstanceState stored, so a pick or crop
        // that was under way continues after the activity is recreated.
        mImagePicker.onRestoreInstanceState(state);
        mImageCropper.onRestoreInstanceState(state);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mImagePicker.onSaveInstanceState(outState);
        mImageCropper.onSaveInstanceState(outState);
    }

    /**
     * Called from the already-exists dialog's Cancel to drop the match link that the create call
     * made. An error is only logged, and success changes nothing on screen.
     */
    public final void removeMatchOfficial(final int matchOfficialId) {

        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("remove_official", NorviRex.apiService.removeMatchOfficial(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), matchId, matchOfficialId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.log("JSON REMOVE OFFICIAL " + jsonObject);
            }
        });
    }

    /**
     * Does the same for a tournament, keyed only by the tournament official id.
     */
    public final void removeTournamentOfficial(final int matchOfficialId) {

        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("remove_official", NorviRex.apiService.removeOfficialFromTournament(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), matchOfficialId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.log("JSON REMOVE OFFICIAL " + jsonObject);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                // Validation errors are already shown on the input layouts, so a failure simply
                // stops here.
                if (!validateInput())
                    return;

                AppUtils.hideKeyboard(this, v);
                createOfficial();
                break;
            case R.id.btnCancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.imgVPlayerProfilePicture:
                // Clearing the path first means that abandoning or failing the new pick leaves no
                // photo to upload, even though the old preview may still be visible.
                imagePath = null;
                showPhotoSelectionDialog();
                break;
            case R.id.txt_why_phone:
                showWhyPhoneDialog();
                break;
        }
    }

    public final boolean validateInput() {
        // Only the name error is cleared at the start; each check below stops at the first failure
        // and focuses the field it faults.
        ilName.setError("");

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etName.requestFocus();
            return false;
        } else if (!AppUtils.isValidName(etName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            if (country != null && country.getIsEmailLoginEnabled() == 0) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            } else {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number_email));
            }
            etPhoneNumber.requestFocus();
            return false;
        } else if (country != null && country.getIsEmailLoginEnabled() == 0 && (etPhoneNumber.getText().toString().trim().length() > maxPhoneLength || etPhoneNumber.getText().toString().trim().length() < minPhoneLength)) {
            ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            etPhoneNumber.requestFocus();
            return false;
        } else if (country != null && country.getIsEmailLoginEnabled() == 1 && TextUtils.isDigitsOnly(etPhoneNumber.getText().toString().trim()) && (etPhoneNumber.getText().toString().trim().length() > maxPhoneLength || etPhoneNumber.getText().toString().trim().length() < minPhoneLength)) {
            ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            etPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    public final void showCameraPermissionRationale() {
        // Display a dialog with rationale.

        // Pass the permission request callback to the dialog with a custom message
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btnAction) {
                    ActivityCompat.requestPermissions(AddNewOfficialActivity.this,
                            new String[]{Manifest.permission.CAMERA}, 1);
                }
            }
        };

        AppUtils.showPermissionDialog(
                this,
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                listener,
                false);
    }

    public final void setLabelsForOfficialType(boolean isEmailLoginEnabled) {
        // Type 1 uses the umpire strings, 2 the scorer strings and 3 the commentator title, and
        // every other value falls through to the referee title. The flag picks between the
        // phone-only and phone-or-email hint and the SMS text.
        if (officialType == 1) {
            ilName.setHint(getString(R.string.umpire_name));
            setTitle(getString(R.string.add_an_umpire));
            if (isEmailLoginEnabled) {
                ilPhoneNumber.setHint(getString(R.string.umpire_number_or_email));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_umpire_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.umpire_number));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_umpire));
            }
        } else if (officialType == 2) {
            ilName.setHint(getString(R.string.scorer_name));
            setTitle(getString(R.string.add_a_scorer));
            if (isEmailLoginEnabled) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_scorer_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_scorer));
            }
        } else if (officialType == 3) {
            ilName.setHint(getString(R.string.name_field));
            setTitle(getString(R.string.add_a_commentator));
            if (isEmailLoginEnabled) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other));
            }
        } else {
            ilName.setHint(getString(R.string.name_field));
            setTitle(getString(R.string.add_a_referee));
            if (isEmailLoginEnabled) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other));
            }
        }
    }

    public final void returnSelectedOfficial(MatchOfficials matchOfficials) {
        // Only a newly created official ends the screen. The result carries the official, the
        // original position and the incoming matchOfficialId so the caller can replace the right
        // entry.
        if (matchOfficials.getIsNewMatchOfficial() == 1) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selected_official", matchOfficials);
            returnIntent.putExtra("position", position);
            returnIntent.putExtra("match_official_id", matchOfficialId);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            AppUtils.applyActivityTransition(this, false);
        } else {
            showAlreadyExistsDialog(matchOfficials);
        }
    }

    public final void showAlreadyExistsDialog(final MatchOfficials matchOfficials) {
        // The contact part shows the primary number, or the email when the number is empty, so an
        // official who registered by email still gets a readable message.
        String msg = getString(R.string.already_exists_official_msg, matchOfficials.getName(), !AppUtils.isEmptyString(matchOfficials.getPrimaryNumber()) ? matchOfficials.getPrimaryNumber() : matchOfficials.getEmail(), matchOfficials.getMatchServiceType());

        String title = getString(R.string.already_exists_official_title, matchOfficials.getMatchServiceType());

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int id = view.getId();
                // Confirming returns the existing official through the same result extras that
                // returnSelectedOfficial uses.
                if (id == R.id.btnAction) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("selected_official", matchOfficials);
                    returnIntent.putExtra("position", position);
                    returnIntent.putExtra("match_official_id", matchOfficialId);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    AppUtils.applyActivityTransition(AddNewOfficialActivity.this, false);
                } else if (id == R.id.btnCancel) {
                    // Cancel undoes what the create call linked: the match record when a match is
                    // set, and also the tournament record when a tournament and a tournament
                    // official id are both present. The activity stays open so the user can change
                    // the input.
                    if (matchId > 0) {
                        removeMatchOfficial(matchOfficials.getMatchOfficialId());
                    }
                    if (tournamentId > 0 && matchOfficials.getTournamentOfficialId() > 0) {
                        removeTournamentOfficial(matchOfficials.getTournamentOfficialId());
                    }
                }
            }
        };



        AppUtils.showAlertDialog(this, title, msg, "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener,false);
    }

    public final void showWhyPhoneDialog() {
        // An informational dialog with no second button and a null listener, so OK has nothing to
        // do but close it.
        AppUtils.showAlertDialog(this, getString(R.string.why_number_title), getString(R.string.why_need_user_number), "", true, 4, getString(R.string.btn_ok), "", null, false);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            // The span covers the whole title, from 0 to its length, so every character uses the
            // slab font. Without an action bar the platform title is used unstyled.
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.norvirex.android.util.CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                    0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else super.setTitle(title);
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    /**
     * The official needs a single still photo, so the multi-photo and video options do nothing.
     */
    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onGalleryClick() {
        // The gallery and the camera both ask the picker for 1000 by 1000 output, and the cropper
        // then reduces it to 800 by 800.
        mImagePicker.setOutPutImageSize(1000, 1000);
        mImagePicker.selectImage(this);
    }

    public void openImagePicker() {
        mImagePicker.setOutPutImageSize(1000, 1000);
        // Reached only once camera permission is granted, either already held or just approved
        // through request code 1.
        mImagePicker.takePhoto(this);
    }

    /**
     * Show dialog for select profile photo
     */
    public final void showPhotoSelectionDialog() {
        // Passing this activity as the listener sends the user's choice back to onCameraClick or
        // onGalleryClick.
        AppUtils.showImagePicker(this, this, false, getString(R.string.title_select_photo));
    }

    /**
     * Uploads the profile photo of the newly created official
     */

    public final void uploadProfilePhoto(final MatchOfficials officials) {
        // createOfficial calls this only when imagePath is non-null, so the file path is always
        // set here.
        File file = new File(imagePath);
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(file, null);

        Dialog dialog = AppUtils.showProgressDialog(this, true);
        // The photo is attached to the new official through its service id, and the access token
        // is sent only while the user is logged in.
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(this),
                (!NorviRex.getInstance().isLoggedOut()) ? NorviRex.getInstance().getAccessToken2() : null, null, null, null, null, null, officials.getServiceId(), null, null, null, null, null, null, body), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(AddNewOfficialActivity.this, err.getMessage());
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.log("JSON " + jsonObject);

                try {
                    JSONObject object = new JSONObject(jsonObject.toString());
                    // The returned url becomes the official's profile photo before the result is
                    // returned. A response without "url" throws JSONException, which is only
                    // printed, so the screen stays open.
                    officials.setProfilePhoto(object.getString("url"));
                    returnSelectedOfficial(officials);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        // The create and upload calls are cancelled by the tags they were enqueued under whenever
        // the activity stops.
        ApiClient.cancel("upload_media");
        ApiClient.cancel("create_official");
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult gives the caller RESULT_CANCELED, the same as the Cancel
            // button.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Maps the official type and position to the role sent to the server
    public final int mapOfficialType(int officialType, int matchServiceType) {
        // For example, type 1 with service type 1 or 2 maps to 1, with 3 to 4 and with 4 to 5.
        // Type 4 always maps to 6, and every other pair, such as (2, 3) or (1, 7), returns
        // officialType unchanged.
        if (officialType == 1 && (matchServiceType == 1 || matchServiceType == 2)) {
            return 1;
        } else if (officialType == 1 && matchServiceType == 3) {
            return 4;
        } else if (officialType == 1 && matchServiceType == 4) {
            return 5;
        } else if (officialType == 4)
            return 6;
        else {
            return officialType;
        }
    }

}
