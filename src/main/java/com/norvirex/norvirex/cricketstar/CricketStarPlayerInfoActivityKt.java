/*
 * Screen where a player fills in or edits registration details: name, mobile, email, date of
 * birth, gender, state, city, playing role, profile photo and terms acceptance. onCreate fills the
 * form, either from a registration record fetched by cricket star id or from the signed-in user,
 * then chains loadStates, populateStates, the state spinner listener, loadCities and
 * populateCities, using stateFilter and cityFilter to preselect saved values. The update button
 * runs validateForm and then submitUpdate. UpdateUserCallback then uploads a new photo
 * (UploadMediaCallback) or opens the video screen directly, and a RESULT_OK from that screen
 * finishes this one. Each request is enqueued under a string tag that onStop cancels.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.binding.CricketStarPlayerInfoBinding;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;

import com.norvirex.norvirex.filter.FilterSpinnerAdapter;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import logging.Logger;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import utils.AppUtils;
import com.norvirex.android.util.DateTimePicker;
import utils.ToastUtils;

public final class CricketStarPlayerInfoActivityKt extends BaseActivity
        implements DateTimePicker.DateTimePickerListener, OnPhotoSelect, CricketStarTermsDialogFragment.TermsDialogListener {

    /**
     * Request code of the video-choice screen opened by UpdateUserCallback and
     * UploadMediaCallback; onActivityResult matches it to finish this screen.
     */
    public final int chooseVideoRequestCode = 2;
    /**
     * City id to preselect. It starts at 1 and is replaced by the user's city or the registration
     * record's city.
     */
    public int selectedCityId = 1;
    /**
     * Request code of the camera permission request made in checkCameraPermission and checked in
     * onRequestPermissionsResult.
     */
    public final int permissionRequestCode = 1;
    /**
     * Set to true once camera permission is seen as granted and never reset in this class, so a
     * later permission result with this code reopens the camera.
     */
    public boolean cameraPermissionGranted;
    /**
     * When true, leaving through onBackPressed reports RESULT_OK to the caller.
     */
    public boolean finishWithResult;
    public ImageCropper imageCropper;
    public File photoFile;
    /**
     * Bounds on mobile number length. Both default to 10 and are replaced by the country's limits
     * when the country is found in the local store; validateForm checks the typed length against
     * them.
     */
    public int mobileMaxLength = 10;
    public int mobileMinLength = 10;
    /**
     * Spinner picks, null while the placeholder row is selected. validateForm requires both, and
     * submitUpdate sends their ids.
     */
    public FilterModel selectedState;
    public FilterModel selectedCity;

    /**
     * Ids to preselect once the state and city lists arrive. They are built from the saved city id
     * before loadStates is called.
     */
    public FilterModel stateFilter;
    public FilterModel cityFilter;
    public CricketStarLandingPageData landingData;

    /**
     * Spinner rows. Index 0 is the placeholder with id "-1", so the real entry for list element i
     * sits at i + 1.
     */
    public ArrayList<FilterModel> stateItems = new ArrayList<>();
    public ArrayList<FilterModel> cityItems = new ArrayList<>();
    public ImageFileSelector imagePicker;
    public DateTimePicker datePicker;
    /**
     * Local path of the cropped photo. It stays empty until a crop succeeds; a non-empty value
     * means submitUpdate is followed by uploadPhoto.
     */
    public String photoPath = "";
    /**
     * Registration record from getUserRegistrationDetails or the update reply. A cricket star id
     * above 0 marks an existing registration.
     */
    public CricketStarPlayerInfoData playerInfo;
    public CricketStarPlayerInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CricketStarPlayerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setElevation(0.0f);
        }
        setTitle(getString(R.string.cricket_star));

        // loadPlayerData runs before initImageHandlers and setupListeners. Its state request is
        // asynchronous, so the spinner listeners are already in place when populateStates sets a
        // selection.
        loadPlayerData();
        initImageHandlers();
        setupListeners();
    }

    public final void setupListeners() {
        // Tapping the photo opens the photo-source chooser. Its camera and gallery choices come
        // back through onCameraClick and onGalleryClick.
        binding.imgVPlayerProfilePicture.setOnClickListener(view -> {
            String title = getString(R.string.title_player_profile);
            {
                openTitledScreen(title);
                return;
            }
        });
        binding.btnUpdate.setOnClickListener(view -> {
            {
                // The analytics event is logged only after a valid form has been submitted, and a
                // failure while logging cannot stop the submit.
                if (validateForm()) {
                    submitUpdate();
                    try {
                        AnalyticsTracker.getInstance(this).logEvent("user_detail_filled");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        });
        binding.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select State" placeholder, which clears the state pick.
                if (position > 0) {
                    setSelectedState((FilterModel) binding.spinnerState.getSelectedItem());
                    // Any earlier city pick belongs to the old state, so it is cleared until
                    // populateCities and the city listener set a new one.
                    setSelectedCity(null);
                    // cityFilter is dropped only when the chosen state differs from the preset
                    // state (case-sensitive and null-safe). The automatic first selection
                    // therefore keeps the saved city for preselection, while a state the user
                    // changes does not.
                    if (!StringsKt.equals(
                            getSelectedState() != null ? getSelectedState().getId() : null,
                            getStateFilter() != null ? getStateFilter().getId() : null,
                            false
                    )) {
                        setCityFilter(null);
                    }
                    // parentId holds the state's country id, set in populateStates, and the state
                    // id is parsed from the row's string id.
                    loadCities(
                            getSelectedState() != null ? getSelectedState().getParentId() : null,
                            getSelectedState() != null && getSelectedState().getId() != null
                                    ? Integer.valueOf(Integer.parseInt(getSelectedState().getId()))
                                    : null
                    );
                } else {
                    setSelectedState(null);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with states, the placeholder at position 0 means no city is chosen.
                if (position > 0) {
                    setSelectedCity((FilterModel) binding.spinnerCity.getSelectedItem());
                } else {
                    setSelectedCity(null);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns true when the camera can be used right away: below Android M, or when permission is
     * already granted. Otherwise it shows an explanation dialog and returns false; the real
     * request goes out only if the user taps the positive button, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public final boolean checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readCameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();

            if (readCameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add("android.permission.CAMERA");
            } else {
                cameraPermissionGranted = true;
            }
            if (!listPermissionsNeeded.isEmpty()) {
                View.OnClickListener onClickListener = view -> {
                    {
                        // Only the positive button starts the system request. Any other button
                        // just closes the nudge, with no request made.
                        if (view.getId() == R.id.btnPositive) {
                            String[] permissionList = listPermissionsNeeded.toArray(new String[0]);
                            CricketStarPlayerInfoActivityKt.this.requestPermissions(
                                    permissionList,
                                    permissionRequestCode
                            );
                        }
                        return;
                    }
                };
                AppUtils.showNudgeDialog(
                        this,
                        R.drawable.camera_graphic,
                        getString(R.string.permission_title),
                        getString(R.string.camera_permission_msg),
                        getString(R.string.im_ok),
                        getString(R.string.not_now),
                        onClickListener
                );
                return false;
            }
        }
        return true;
    }

    /**
     * With permission in hand the camera opens at once. Otherwise the permission flow takes over,
     * and onRequestPermissionsResult opens the camera if permission is granted.
     */
    public final void startCameraFlow() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission();
        } else {
            startImagePicker();
        }
    }

    /**
     * Each loader shows a cancelable progress dialog and hands it to its callback to dismiss. The
     * tag string given to enqueue is the one onStop cancels.
     */
    public final void loadCities(int countryId, int stateId) {
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue(
                "getCities",
                NorviRex.apiService.getCitiesData(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(),
                        countryId,
                        stateId
                ),
                new CitiesLoadCallback(progressDialog, this)
        );
    }

    /**
     * A null country id falls back to 1.
     */
    public final void loadStates(Integer countryId) {
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue(
                "getStates",
                NorviRex.apiService.getStatesData(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(),
                        countryId != null ? countryId : 1
                ),
                new StatesLoadCallback(progressDialog, this)
        );
    }

    /**
     * Without landing data or a cricket star id the request is sent with id 0. loadPlayerData only
     * calls this when the id is above 0.
     */
    public final void loadRegistrationDetails() {
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue(
                "getUserRegistrationDetails",
                NorviRex.apiService.getUserRegistrationDetails(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(),
                        landingData != null && landingData.getCricketStarId() != null
                                ? landingData.getCricketStarId().intValue()
                                : 0
                ),
                new RegistrationDetailsCallback(progressDialog, this)
        );
    }

    /**
     * Two stages: the selector returns a file path, and onSuccess feeds it to the cropper. The
     * cropper callback then sets photoPath and shows the image. The cropper is created after this
     * callback is registered, but it exists by the time any pick result can arrive.
     */
    public final void initImageHandlers() {
        imagePicker = new ImageFileSelector(this);
        imagePicker.setCallback(new ImageFileSelector.Callback() {
            public void onSuccess(String path) {
                if (!AppUtils.isEmptyString(path)) {
                    photoFile = new File(path);

                    if (imageCropper != null) {
                        // The crop is a square 800 by 800 output with a 1:1 aspect ratio.
                        imageCropper.setOutPut(800, 800);
                    }
                    if (imageCropper != null) {
                        imageCropper.setOutPutAspect(1, 1);
                    }
                    if (imageCropper != null) {
                        imageCropper.setScale(true);
                    }
                    if (imageCropper != null) {
                        imageCropper.cropImage(photoFile);
                    }
                } else {
                    ToastUtils.showToast(CricketStarPlayerInfoActivityKt.this, "select image file error");
                }
            }

            public void onError() {
                String message = getString(R.string.error_select_file);
                ToastUtils.showToast(CricketStarPlayerInfoActivityKt.this, message);
            }
        });
        imageCropper = new ImageCropper(this);
        imageCropper.setCallback((code, cropInput, cropOutput, uri) -> {
            {
                // The source file is dropped whatever the result. Only a successful crop with a
                // non-empty uri changes photoPath, so a failed crop keeps any earlier photo.
                photoFile = null;
                if (code == ImageCropper.CropperResult.success) {
                    if (uri != null && !AppUtils.isEmptyString(uri.toString())) {
                        photoPath = uri.getPath();
                        binding.imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        AppUtils.loadImageFromUri(this, uri, binding.imgVPlayerProfilePicture, true, true);
                    }
                } else if (code == ImageCropper.CropperResult.error_illegal_input_file) {
                    ToastUtils.showToast(this, "input file error");
                } else if (code == ImageCropper.CropperResult.error_illegal_out_file) {
                    ToastUtils.showToast(this, "output file error");
                }
                return;
            }
        });
    }

    @Override
    public void onGalleryClick() {
        ImageFileSelector picker = imagePicker;
        if (picker != null) {
            picker.setOutPutImageSize(1000, 1000);
        }
        ImageFileSelector picker2 = imagePicker;
        if (picker2 != null) {
            picker2.selectImage(this);
        }
    }

    /**
     * Reads landing data from the intent, shows only the role buttons it lists, and fills the form
     * from one of two sources. A cricket star id above 0 fetches the registration, which
     * RegistrationDetailsCallback applies. Otherwise the signed-in user's profile is used. With
     * neither, the fields stay empty.
     */
    public final void loadPlayerData() {
        // The mobile field is display-only here. Its value comes from the user or the registration
        // record.
        binding.edtMobile.setEnabled(false);
        if (getIntent() != null && getIntent().hasExtra("cricket_star_data")) {
            Bundle pushData = getIntent().getExtras();
            landingData = pushData != null ? (CricketStarLandingPageData) pushData.get("cricket_star_data") : null;
        }
        boolean isPlayingRoleEmpty = true;
        if (landingData != null && landingData.getPlayingRole() != null) {
            if (!landingData.getPlayingRole().isEmpty()) {
                isPlayingRoleEmpty = false;
            }
        }
        // Role names are compared case-sensitively. Unknown names are logged and skipped, and
        // buttons for roles not listed keep their layout visibility.
        if (!isPlayingRoleEmpty) {
            int roleLoop = 0;
            while (true) {
                {
                    if (roleLoop >= landingData.getPlayingRole().size()) {
                        break;
                    }

                    Logger.log("cricketStarLandingPageData ------" + landingData.getPlayingRole().get(roleLoop).getRole());

                    if (StringsKt.equals(landingData.getPlayingRole().get(roleLoop).getRole(), "BATTER", false)) {
                        binding.radioBatter.setVisibility(View.VISIBLE);
                    } else if (StringsKt.equals(landingData.getPlayingRole().get(roleLoop).getRole(), "BOWLER", false)) {
                        binding.radioBowler.setVisibility(View.VISIBLE);
                    } else if (StringsKt.equals(landingData.getPlayingRole().get(roleLoop).getRole(), "ALL_ROUNDER", false)) {
                        binding.radioAllRounder.setVisibility(View.VISIBLE);
                    } else if (StringsKt.equals(landingData.getPlayingRole().get(roleLoop).getRole(), "WICKET_KEEPER", false)) {
                        binding.radioWicketKeeper.setVisibility(View.VISIBLE);
                    }
                    ++roleLoop;
                }
            }
        }
        if ((landingData != null && landingData.getCricketStarId() != null
                ? landingData.getCricketStarId().intValue()
                : 0) > 0) {
            loadRegistrationDetails();
        } else if (NorviRex.getInstance().getCurrentUser() != null) {
            binding.rltProfilePhoto.setVisibility(View.VISIBLE);
            TextView textView = binding.edtName;
            User currentUser = NorviRex.getInstance().getCurrentUser();

            CharSequence userName = currentUser != null ? currentUser.getName() : null;
            textView.setText(
                    userName != null
                            ? userName.toString().trim()
                            : null
            );

            // Puts the cursor at the end of the prefilled name.
            binding.edtName.setSelection(String.valueOf(binding.edtName.getText()).length());
            binding.edtEmail.setText(NorviRex.getInstance().getCurrentUser().getEmail());
            binding.edtMobile.setText(NorviRex.getInstance().getCurrentUser().getMobile());
            // Country id "1" is used unless a current user exists, and it is parsed both for the
            // local-store lookup and for loadStates.
            String countryCode = "1";
            if (NorviRex.getInstance().getCurrentUser() != null) {
                countryCode = String.valueOf(NorviRex.getInstance().getCurrentUser().getCountryId());
            }
            EditText
                    mobileInput = binding.edtMobile;
            InputFilter.LengthFilter lengthFilter = null;
            Country countryById = NorviRex.localStore.getCountryById(Integer.parseInt(countryCode));
            if (countryById != null) {
                Country country = countryById;
                mobileMaxLength = country.getMobileMaxLength();
                mobileMinLength = country.getMobileMinLength();
            }

            // The length filter caps typing at the country maximum, 10 when the country is not
            // found. validateForm still checks the minimum.
            lengthFilter = new InputFilter.LengthFilter(mobileMaxLength);
            mobileInput.setFilters(new InputFilter[]{lengthFilter});
            binding.tvDOB.setText(NorviRex.getInstance().getCurrentUser().getDob());
            selectedCityId = NorviRex.getInstance().getCurrentUser().getCityId();
            stateFilter = new FilterModel();
            FilterModel filter = stateFilter;
            // The state to preselect is found by looking up the user's city in the local store and
            // taking that city's state id.
            String value = String.valueOf(NorviRex.getInstance().getLocalStore().getCity(NorviRex.getInstance().getCurrentUser().getCityId()).getFkStateId());
            filter.setId(value);
            filter = stateFilter;
            value = "";

            filter.setName(value);
            filter = stateFilter;

            filter.setCheck(false);
            cityFilter = new FilterModel();
            filter = cityFilter;
            value = String.valueOf(NorviRex.getInstance().getCurrentUser().getCityId());
            filter.setId(value);
            filter = cityFilter;
            value = "";
            filter.setName(value);
            filter = cityFilter;
            filter.setCheck(false);
            // States are requested only after both filters are set, because populateStates and
            // populateCities read them to pick the initial rows.
            loadStates(StringsKt.toIntOrNull(countryCode));

            // Gender codes: 0 male, 1 female, 2 prefer not to say. Any other value leaves all
            // three unchecked; submitUpdate uses the same codes and sends -1 when none is checked.
            switch (NorviRex.getInstance().getCurrentUser().getGender()) {
                case 0:
                    binding.radioMale.setChecked(true);
                    break;
                case 1:
                    binding.radioFemale.setChecked(true);
                    break;
                case 2:
                    binding.radioNotToSay.setChecked(true);
                    break;
            }

            Logger.log("profile photo --- " + NorviRex.getInstance().getCurrentUser().getProfilePhoto());
            // An empty profile photo shows the placeholder drawable. Otherwise the stored photo is
            // loaded with the "user_profile/" tag.
            if (AppUtils.isEmptyString(NorviRex.getInstance().getCurrentUser().getProfilePhoto())) {
                binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImage(this, NorviRex.getInstance().getCurrentUser().getProfilePhoto(), binding.imgVPlayerProfilePicture, false, false, -1, false, null, "m", "user_profile/");
            }
        }

        // Making the field non-focusable means a tap opens the date picker instead of a keyboard.
        // ivClear empties the date so it can be picked again.
        binding.tvDOB.setFocusable(false);
        binding.tvDOB.setOnClickListener(view -> {
            showDatePicker();
        });
        binding.ivClear.setOnClickListener(view -> {
            binding.tvDOB.setText("");
        });
        setupTermsLink();

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and sometimes
     * scrolls to or focuses the field. Order: network, then the photo rule for logged-in users,
     * then name, mobile format, mobile length, email, date of birth, state, city and terms.
     */
    public final boolean validateForm() {

        if (!AppUtils.isNetworkAvailable(this)) {
            String message = getString(R.string.alert_no_internet_found);
            ToastUtils.showToast(this, message);
            return false;
        }

        // A logged-in user whose current photo path contains "default/user_profile" must pick a
        // new photo, unless a registration already exists. Example: default photo, empty photoPath
        // and cricket star id 0 fails; the same case with id 5 passes.
        if (!NorviRex.getInstance().isLoggedOut()) {
            boolean profilePhotoEmpty = false;
            CharSequence photo;

            if (((photo = NorviRex.getInstance().getCurrentUser().getProfilePhoto()) == null || photo.length() == 0)) {
                profilePhotoEmpty = true;
            }
            if (!profilePhotoEmpty) {
                String profilePhoto;

                profilePhoto = NorviRex.getInstance().getCurrentUser().getProfilePhoto();

                if (StringsKt.contains(profilePhoto, "default/user_profile", false)) {
                    boolean noNewPhoto = false;
                    if (((photo = photoPath) == null || photo.length() == 0)) {
                        noNewPhoto = true;
                    }
                    if (noNewPhoto && (playerInfo != null && playerInfo.getCricketStarId() != null
                            ? playerInfo.getCricketStarId().intValue()
                            : 0) < 1) {
                        String message = getString(R.string.upload_profile_photo_err);
                        ToastUtils.showToast(this, message);
                        return false;
                    }
                }
            }
        }

        // The name must be non-empty, pass isValidName, and contain a space after trimming. A
        // single word fails with the full-name hint, while two words pass.
        if (AppUtils.isEmptyString(String.valueOf(binding.edtName.getText()))) {
            String message = getString(R.string.error_please_enter_name);
            ToastUtils.showToast(this, message);
            return false;

        } else if (!AppUtils.isValidName(String.valueOf(binding.edtName.getText()))) {
            EditText edtName = binding.edtName;
            scrollToErrorView(edtName);

            binding.edtName.requestFocus();
            String message = getString(R.string.error_please_valid_name);
            ToastUtils.showToast(this, message);
            return false;

        } else if (!StringsKt.contains(
                String.valueOf(binding.edtName.getText()).trim(),
                " ",
                false
        )) {
            String message = getString(R.string.hint_full_name);
            ToastUtils.showToast(this, message);
            binding.edtName.requestFocus();
            return false;

        } else if (!AppUtils.isEmptyString(String.valueOf(binding.edtMobile.getText()))
                && !AppUtils.isValidMobile(String.valueOf(binding.edtMobile.getText()))) {
            // The format check applies only to a non-empty mobile number. An empty one still fails
            // the length check below unless the minimum is 0.
            String message = getString(R.string.valid_mobile_number);
            ToastUtils.showToast(this, message);
            return false;
        }
        // Length must lie between mobileMinLength and mobileMaxLength inclusive. With the default
        // 10 and 10, a 9-digit number fails and reaches the mobile error at the bottom.
        if (String.valueOf(binding.edtMobile.getText()).length() <= mobileMaxLength &&
                String.valueOf(binding.edtMobile.getText()).length() >= mobileMinLength) {
            if (AppUtils.isEmptyString(String.valueOf(binding.edtEmail.getText()))) {
                RelativeLayout rtlEmail = binding.rtlEmail;
                scrollToErrorView(rtlEmail);
                String message = getString(R.string.error_please_enter_valid_email);
                ToastUtils.showToast(this, message);
                return false;
            }
            // An empty email and a badly formed one both give the same message and scroll to the
            // email row.
            if (!AppUtils.isValidEmail(String.valueOf(binding.edtEmail.getText()))) {
                RelativeLayout rtlEmail = binding.rtlEmail;
                scrollToErrorView(rtlEmail);
                String message = getString(R.string.error_please_enter_valid_email);
                ToastUtils.showToast(this, message);
                return false;
            }
            if (AppUtils.isEmptyString(String.valueOf(binding.tvDOB.getText()))) {
                TextInputLayout tilDOB = binding.tilDOB;
                scrollToErrorView(tilDOB);
                String message = getString(R.string.select_dob_error);
                ToastUtils.showToast(this, message);
                return false;
            }
            if (selectedState == null) {
                LinearLayout layState = binding.layState;
                scrollToErrorView(layState);
                String message = getString(R.string.please_select_state);
                ToastUtils.showToast(this, message);
                return false;
            }
            if (selectedCity == null) {
                LinearLayout layCity = binding.layCity;
                scrollToErrorView(layCity);
                String message = getString(R.string.error_valid_city);
                ToastUtils.showToast(this, message);
                return false;
            }
            if (!binding.cbTerms.isChecked()) {
                LinearLayout lnrTerms = binding.lnrTerms;
                scrollToErrorView(lnrTerms);
                String message = getString(R.string.error_term_condition);
                ToastUtils.showToast(this, message);
                return false;
            }
            return true;
        }
        // Reached only when the mobile length is out of range.
        binding.edtMobile.requestFocus();
        RelativeLayout rtlMobile = binding.rtlMobile;
        scrollToErrorView(rtlMobile);
        String message = getString(R.string.error_please_enter_valid__phone_number);
        ToastUtils.showToast(this, message);
        return false;
    }

    public final void openTitledScreen(String title) {
        // Opens the camera, gallery or video chooser with this activity as the OnPhotoSelect
        // receiver.
        AppUtils.showImagePicker(this, this, false, title);
    }

    /**
     * Rebuilds the city spinner with a "Select City" placeholder at index 0, then one row per
     * city. The row whose id matches cityFilter is marked checked and selected. Example: if
     * cityFilter holds "42" and the third city has id 42, selectedIndex becomes 3. Ids are
     * compared as parsed integers, and with no match the placeholder stays selected. An empty list
     * hides the city section.
     */
    public final void populateCities(ArrayList<City> cities) {
        binding.layCity.setVisibility(View.VISIBLE);

        this.cityItems.clear();

        if (cities.size() > 0) {
            int cityCount = cities.size();

            FilterModel filterModel = new FilterModel();
            filterModel.setId("-1");
            filterModel.setName("Select City");
            filterModel.setCheck(false);
            this.cityItems.add(filterModel);

            int selectedIndex = 0;

            for (int i = 0; i < cityCount; ++i) {
                FilterModel filterModel1 = new FilterModel();
                filterModel1.setId("" + cities.get(i).getPkCityId());
                filterModel1.setParentId(cities.get(i).getFkStateId());

                filterModel1.setName(cities.get(i).getCityName());
                filterModel1.setCheck(false);
                boolean isSelected;
                if (cityFilter != null && cityFilter.getId() != null) {
                    isSelected = Integer.parseInt(filterModel1
                            .getId())
                            == Integer.parseInt(cityFilter.getId());

                } else {
                    isSelected = false;
                }

                if (isSelected) {
                    filterModel1.setCheck(true);
                    selectedIndex = i + 1;
                }
                this.cityItems.add(filterModel1);
            }

            ArrayAdapter<FilterModel> adapter =
                    (ArrayAdapter) (new FilterSpinnerAdapter(
                            this, R.layout.raw_spinner_item_chart, android.R.id.text1, this.cityItems));
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.spinnerCity.setAdapter(adapter);
            // Setting the selection fires the city listener, which sets selectedCity for a
            // preselected city.
            binding.spinnerCity.setSelection(selectedIndex);
        } else {
            binding.layCity.setVisibility(View.GONE);
        }
    }

    /**
     * The picker gets the date of birth already shown, or the current time when the field is empty
     * or cannot be parsed as yyyy-MM-dd, together with the date 18 years back from today, in the
     * same format.
     */
    public final void showDatePicker() {
        datePicker = new DateTimePicker(this);

        Date date = AppUtils.parseDate(String.valueOf(binding.tvDOB.getText()), "yyyy-MM-dd");
        Date minAge = AppUtils.parseDate(AppUtils.getDateYearsAgo("yyyy-MM-dd", 18), "yyyy-MM-dd");

        datePicker.showDatePicker(this, "yyyy-MM-dd", 0, minAge.getTime(), date != null ? date.getTime() : new Date().getTime());
    }

    @Override
    public void onDatePicked(String dob) {
        // The picked string is stored as shown, in yyyy-MM-dd, and submitUpdate sends it unchanged
        // as dob.
        binding.tvDOB.setText(dob);
    }

    @Override
    public void onDateTimePicked(String dateTime) {
    }

    @Override
    public void onTimePicked(String time) {
    }

    public void onCancelled() {
    }

    public void onDismissed() {
    }

    // Only a single profile photo is picked here, so the multi-photo and video choices of
    // OnPhotoSelect do nothing.
    @Override
    public void onMultiPhotoClick() {
    }

    @Override
    public void onVideoClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the picker and the video screen.
        if (resultCode == RESULT_OK) {
            // RESULT_OK from the video screen ends the whole flow, so this screen passes RESULT_OK
            // back to its own caller and closes.
            if (requestCode == chooseVideoRequestCode) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Every other OK result goes to both helpers. A picker success starts the cropper,
                // whose callback then shows the cropped image.
                if (imagePicker != null) {
                    imagePicker.onActivityResult(requestCode, resultCode, data);
                }

                if (imageCropper != null) {
                    imageCropper.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result also counts when camera permission was already recorded as
        // granted, so the camera opens whenever cameraPermissionGranted is true, not only after
        // this grant.
        if (requestCode == permissionRequestCode) {
            if (!(grantResults.length == 0)) {
                for (int i = 0; i < permissions.length; i++) {
                    if ("android.permission.CAMERA".equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        String message = "CAMERA granted";
                        Logger.log("msg", message);
                        cameraPermissionGranted = true;
                    }
                }
            }
            if (cameraPermissionGranted) {
                startImagePicker();
            }
        } else {
            // Results for other request codes go to the base class and the picker.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (imagePicker != null) {
                imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Both helpers read their own entries from the same bundle they write to in
        // onSaveInstanceState.
        super.onRestoreInstanceState(savedInstanceState);
        if (imagePicker != null) {
            imagePicker.onRestoreInstanceState(savedInstanceState);
        }
        if (imageCropper != null) {
            imageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imagePicker != null) {
            imagePicker.onSaveInstanceState(outState);
        }
        if (imageCropper != null) {
            imageCropper.onSaveInstanceState(outState);
        }
    }

    /**
     * Opens the camera through the selector, with the same 1000 by 1000 output size used for
     * gallery picks. The result comes back through onActivityResult and the selector callback.
     */
    public final void startImagePicker() {
        ImageFileSelector picker = imagePicker;
        if (picker != null) {
            picker.setOutPutImageSize(1000, 1000);
        }

        ImageFileSelector picker2 = imagePicker;
        if (picker2 != null) {
            picker2.takePhoto(this);
        }
    }

    @Override
    public void onCameraClick() {
        startCameraFlow();
    }

    public final void submitUpdate() {
        int gender = binding.radioMale.isChecked() ? 0
                : binding.radioFemale.isChecked() ? 1
                : binding.radioNotToSay.isChecked() ? 2
                : -1;

        Logger.log("report Request " + (playerInfo != null ? playerInfo.getCricketStarId() : null));

        JsonObject request = new JsonObject();

        // An existing registration sends only its id and no photo URL. A new registration with no
        // cropped photo reuses a logged-in user's current profile photo URL when there is one. A
        // new cropped photo is not sent here; UpdateUserCallback uploads it afterwards.
        if (playerInfo != null && playerInfo.getCricketStarId() != null
                ? playerInfo.getCricketStarId().intValue() > 0
                : false) {

            request.addProperty("cricket_star_id", playerInfo != null ? playerInfo.getCricketStarId() : null);
        } else {
            boolean isEmpty = false;
            CharSequence photo;
            if (((photo = photoPath) == null || photo.length() == 0)) {
                isEmpty = true;
            }

            if (isEmpty && !NorviRex.getInstance().isLoggedOut()) {
                isEmpty = false;
                if (((photo = NorviRex.getInstance().getCurrentUser().getProfilePhoto()) == null || photo.length() == 0)) {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    request.addProperty("profile_photo_url", NorviRex.getInstance().getCurrentUser().getProfilePhoto());
                }

            }
        }

        // Field texts are sent as typed. String.valueOf turns a null Editable into "null".
        request.addProperty("name", String.valueOf(binding.edtName.getText()));
        request.addProperty("mobile", String.valueOf(binding.edtMobile.getText()));
        request.addProperty("email", String.valueOf(binding.edtEmail.getText()));
        request.addProperty("gender", gender);
        request.addProperty("dob", String.valueOf(binding.tvDOB.getText()));
        // These ids are the spinner picks that validateForm required to be non-null.
        request.addProperty("state_id", selectedState != null ? selectedState.getId() : null);
        request.addProperty("city_id", selectedCity != null ? selectedCity.getId() : null);
        // The checked role is sent using the role names from the landing data. With no role
        // checked, BOWLER is submitted.
        request.addProperty("playing_role", binding.radioBatter.isChecked() ? "BATTER"
                : binding.radioAllRounder.isChecked() ? "ALL_ROUNDER"
                : binding.radioWicketKeeper.isChecked() ? "WICKET_KEEPER"
                : "BOWLER");
        // The updates checkbox is sent as 1 or 0, the same encoding RegistrationDetailsCallback
        // reads back.
        request.addProperty("is_post_registration_communication", binding.cbWhatsappUpdate.isChecked() ? 1 : 0);
        Logger.log("report Request " + request);
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        // The "update_user" tag lets onStop cancel this request.
        ApiClient.enqueue("update_user",
                NorviRex.apiService.updateCricketStarUser(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request),
                new UpdateUserCallback(progressDialog, this));
    }

    /**
     * The upload is tied to the cricket star id in playerInfo, which UpdateUserCallback sets from
     * the update reply just before calling this. It sends the cropped file at photoPath with the
     * "CRIC_STAR_USER_PHOTO" description.
     */
    public final void uploadPhoto() {
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        MultipartBody.Part imageView = ProgressRequestBody.createMultipartBodyPart(
                photoPath != null ? new File(photoPath) : null,
                null
        );

        RequestBody description = ProgressRequestBody.createPartFromString("CRIC_STAR_USER_PHOTO");
        ApiClient.enqueue("upload_media",
                NorviRex.apiService.uploadMedia(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(),
                        playerInfo != null ? playerInfo.getCricketStarId() : null,
                        -1,
                        description,
                        imageView),
                new UploadMediaCallback(progressDialog, this));
    }

    public final void scrollToErrorView(View editView) {
        // Posting defers the scroll until pending work on the UI thread has run. It scrolls to the
        // view's bottom edge within the scroll content.
        binding.nestedScrollView.post(() -> {
            {
                binding.nestedScrollView.scrollTo(0, editView.getBottom());
            }
        });
    }

    @Override
    public void onDecline() {
        // The terms dialog's answer sets the checkbox that validateForm requires.
        binding.cbTerms.setChecked(false);
    }

    @Override
    public void onAccept() {
        binding.cbTerms.setChecked(true);
    }

    /**
     * Turns the terms text inside tvTermOfService into a link. Tapping it opens the terms dialog
     * with the landing data, and its accept or decline lands in onAccept or onDecline.
     */
    public final void setupTermsLink() {
        ClickableSpan termsSpan = new ClickableSpan() {
            public void onClick(View view) {
                CricketStarTermsDialogFragment termsDialog = CricketStarTermsDialogFragment.Companion.newInstance(landingData, false);
                termsDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                termsDialog.setCancelable(true);
                FragmentManager fragmentManager = getSupportFragmentManager();
                termsDialog.show(fragmentManager, "fragment_alert");
            }
        };
        AppUtils.makeLinks(
                binding.tvTermOfService,
                new String[]{getString(R.string.btn_term_conditions)},
                new ClickableSpan[]{termsSpan}
        );
    }

    @Override
    public void onBackPressed() {
        // Both branches call AppUtils.finishActivity before finish(); only the result code
        // differs.
        if (finishWithResult) {
            setResult(RESULT_OK);
            AppUtils.finishActivity(this);
            this.finish();
        } else {
            AppUtils.finishActivity(this);
            this.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the action-bar Up button.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Each tag matches one used in an enqueue call in this class.
        ApiClient.cancel("getCities");
        ApiClient.cancel("getStates");
        ApiClient.cancel("update_user");
        ApiClient.cancel("upload_media");
        ApiClient.cancel("getUserRegistrationDetails");
        super.onStop();
    }

    /**
     * Unlike populateCities, the "Select State" placeholder is added before the size check. An
     * empty state list hides both the state and city sections. A matching stateFilter row is
     * selected at index i + 1, which fires the state listener and so loads that state's cities.
     */
    public final void populateStates(ArrayList<State> states) {
        binding.layState.setVisibility(View.VISIBLE);
        stateItems.clear();

        FilterModel filterModel = new FilterModel();
        filterModel.setId("-1");
        filterModel.setName("Select State");
        filterModel.setCheck(false);
        stateItems.add(filterModel);

        int selectedIndex = 0;

        if (states.size() > 0) {
            for (int i = 0; i < states.size(); i++) {
                FilterModel filterModel1 = new FilterModel();
                filterModel1.setId("" + states.get(i).getPkStateId());
                filterModel1.setParentId(states.get(i).getFkCountryId());
                filterModel1.setName(states.get(i).getStateName());
                filterModel1.setCheck(false);
                boolean isSelected;
                if (stateFilter != null && stateFilter.getId() != null) {
                    isSelected = Integer.parseInt(filterModel1
                            .getId())
                            == Integer.parseInt(stateFilter.getId());
                } else {
                    isSelected = false;
                }
                if (isSelected) {
                    filterModel1.setCheck(true);
                    selectedIndex = i + 1;
                }
                stateItems.add(filterModel1);
            }
            ArrayAdapter<FilterModel> adapter =
                    (ArrayAdapter) (new FilterSpinnerAdapter(
                            this, R.layout.raw_spinner_item_chart, android.R.id.text1, stateItems));
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.spinnerState.setAdapter(adapter);
            // With no match the placeholder stays selected and no cities are requested.
            binding.spinnerState.setSelection(selectedIndex);
        } else {
            binding.layState.setVisibility(View.GONE);
            binding.layCity.setVisibility(View.GONE);
        }
    }

    public final FilterModel getSelectedState() {
        return this.selectedState;
    }

    public final void setSelectedState(FilterModel selectedState) {
        this.selectedState = selectedState;
    }

    public final void setSelectedCity(FilterModel selectedCity) {
        this.selectedCity = selectedCity;
    }

    public final FilterModel getStateFilter() {
        return this.stateFilter;
    }

    public final void setStateFilter(FilterModel stateFilter) {
        this.stateFilter = stateFilter;
    }

    public final FilterModel getCityFilter() {
        return this.cityFilter;
    }

    public final void setCityFilter(FilterModel cityFilter) {
        this.cityFilter = cityFilter;
    }

    public final CricketStarLandingPageData getLandingData() {
        return this.landingData;
    }

    public final CricketStarPlayerInfoData getPlayerInfo() {
        return this.playerInfo;
    }

    public final void setPlayerInfo(CricketStarPlayerInfoData playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }
}
