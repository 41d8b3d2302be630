/*
 * Lets the user either pick an existing player or scorer, through a search screen or a barcode
 * scanner, or fill in a new one with name, phone number and photo taken from contacts, gallery or
 * camera. onViewCreated picks labels for player or scorer mode from the host intent's
 * "isAddScorer" extra and caps phone length from the current user's country. A picked photo goes
 * from the picker dialog to ImageFileSelector, then through onActivityResult's default branch to
 * the selector callback, then to ImageCropper, whose callback stores imagePath and shows the
 * preview. A search or scan result carrying "Selected Player" becomes the host activity's result,
 * and the host then finishes. setupImageHandlers must have run before the picker or cropper is
 * used, and the two are saved and restored together.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import logging.Logger;

import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;

import app.api.ApiClient;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers itself as the click and focus listener for its views and passes itself to the image
 * picker dialog, so every view and photo event arrives in the methods below.
 */
public class AddOrSearchPlayerFragment extends Fragment implements View.OnClickListener, ProgressRequestBody.UploadCallbacks,
        OnPhotoSelect, View.OnFocusChangeListener {
    @BindView(R.id.btnScanCode)
    Button btnScanCode;
    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.layoutAddNewplayer)
    LinearLayout layoutAddNewplayer;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.etSearchName)
    EditText etName;
    @BindView(R.id.edtToolSearch)
    EditText etSearchPlayerName;
    @BindView(R.id.tvCountryCodePicker)
    TextView tvCountryCodePicker;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;
    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    @BindView(R.id.txt_why_phone)
    Button txt_why_phone;
    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;
    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    /**
     * File picked before cropping; the cropper callback sets it back to null whatever the outcome.
     */
    public File selectedFile;
    public boolean isAddScorer;
    public int cityId;
    /**
     * Set only by a successful crop, and set back to null each time the profile picture is tapped,
     * so it never points at an earlier photo.
     */
    public String imagePath;
    public ImageFileSelector imagePicker;
    public ImageCropper imageCropper;
    public ArrayList<Player> players = new ArrayList<>();
    /**
     * True once the view is created and false after a player comes back from search or scan.
     */
    public boolean searchEnabled;
    /**
     * These defaults of 10 stay in force when the local store has no country for the user's
     * country id.
     */
    public int maxMobileLength = 10;
    public int minMobileLength = 10;
    public Team team;

    public AddOrSearchPlayerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_or_search_player, container, false);
        // Fills the @BindView fields through the matching _ViewBinding class, and must run before
        // any of those fields is touched in onViewCreated.
        ButterKnife.bind(this, view);
        searchEnabled = true;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutAddNewplayer.setVisibility(View.GONE);
        txt_why_phone.setOnClickListener(this);
        imgVPlayerProfilePicture.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);

        // The search field cannot take focus, so a tap reaches onClick and opens SearchActivity
        // instead of the keyboard.
        etSearchPlayerName.setFocusable(false);
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_qr_code_red_18, getActivity()), null, null, null);
        etSearchPlayerName.setOnClickListener(this);
        etSearchPlayerName.setOnFocusChangeListener(this);

        // Fallback code and id used when no user is signed in.
        String countryCode = "+91";
        int countryId = 1;

        if (NorviRex.getInstance().getCurrentUser() != null) {
            countryCode = NorviRex.getInstance().getCurrentUser().getCountryCode();
            countryId = NorviRex.getInstance().getCurrentUser().getCountryId();
        }
        tvCountryCodePicker.setText(countryCode);
        // The host intent must carry an extras bundle; a missing "isAddScorer" key means player
        // mode.
        isAddScorer = getActivity().getIntent().getExtras().getBoolean("isAddScorer", false);

        // Player mode reads a Team from the "team_name" extra and calls getName on it, so that
        // extra must be present.
        if (!isAddScorer) {
            tvNoteScanCode.setText(AppUtils.getLocalizedString(getActivity(), R.string.note_scan_code, "player"));
            team = getActivity().getIntent().getParcelableExtra("team_name");
            etSearchPlayerName.setHint(AppUtils.getLocalizedString(getActivity(), R.string.search_by_player_name));
            tvWeWillSearchTeam.setText(AppUtils.getLocalizedString(getActivity(), R.string.label_we_will_search_the_player));
            String teamName = team.getName();
            getActivity().setTitle(getString(R.string.add_player_to_squad, teamName));

        } else {
            tvNoteScanCode.setText(AppUtils.getLocalizedString(getActivity(), R.string.note_scan_code, getString(R.string.scorer_title)));
            // Scorer mode reads "city_id", which becomes 0 when the extra is absent.
            cityId = getActivity().getIntent().getIntExtra("city_id", 0);
            ilName.setHint(getString(R.string.scorer_name));
            etSearchPlayerName.setHint(AppUtils.getLocalizedString(getActivity(), R.string.search_by_scorer_name));
            tvWeWillSearchTeam.setText(AppUtils.getLocalizedString(getActivity(), R.string.label_we_will_search_the_scorer));
            tvWeWillSendSms.setText(getString(R.string.sms_msg));
            getActivity().setTitle(AppUtils.getLocalizedString(getActivity(), R.string.add_scorer_title));
            btnScanCode.setText(AppUtils.getLocalizedString(getActivity(), R.string.scan_a_code));
        }

        tvWeWillSearchTeam.setVisibility(View.GONE);
        // The single length filter rejects keystrokes past the country's maximum; with a maximum
        // of 10, an 11th digit never appears.
        InputFilter[] filters = new InputFilter[1];
        Country country = NorviRex.getInstance().localStore.getCountryById(countryId);
        if (country != null) {
            maxMobileLength = country.getMobileMaxLength();
            minMobileLength = country.getMobileMinLength();
        }
        filters[0] = new InputFilter.LengthFilter(maxMobileLength);
        etPhoneNumber.setFilters(filters);

        setupImageHandlers();

        // Done hides the keyboard and consumes the event; other actions return false so the
        // framework handles them as usual.
        etPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the picker and the cropper and chains them: a picked file goes straight to the
     * cropper, and a crop result updates the preview. The picker callback uses imageCropper only
     * when it fires, by which point the cropper already exists.
     */
    public final void setupImageHandlers() {
        imagePicker = new ImageFileSelector(getActivity());
        imagePicker.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    selectedFile = new File(imagePath);
                    Logger.log("mCurrentSelectFile ", "- " + selectedFile);


                    // Crops to a square 800 by 800 output, smaller than the 1000 by 1000 size the
                    // picker was asked for.
                    imageCropper.setOutPut(800, 800);
                    imageCropper.setOutPutAspect(1, 1);
                    imageCropper.setScale(true);
                    imageCropper.cropImage(selectedFile);

                } else {
                    ToastUtils.showToast(getActivity(), "select image file error");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast(getActivity(), "select image file error");
            }
        });

        imageCropper = new ImageCropper(this);
        imageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult resultCode, File originalFile, File croppedFile, Uri uri) {
                selectedFile = null;
                if (resultCode == ImageCropper.CropperResult.success) {
                    // A success with a missing or empty URI shows the placeholder background
                    // instead of a preview.
                    if (uri != null && !AppUtils.isEmptyString(uri.toString())) {
                        imagePath = uri.getPath();
                        Logger.log("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        AppUtils.loadImageFromUri(getActivity(), uri, imgVPlayerProfilePicture, true, true);
                    } else {
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }

                } else if (resultCode == ImageCropper.CropperResult.error_illegal_input_file) {
                    ToastUtils.showToast(getActivity(), "input file error");
                } else if (resultCode == ImageCropper.CropperResult.error_illegal_out_file) {
                    ToastUtils.showToast(getActivity(), "output file error");
                }
            }
        });
    }

    /**
     * Without camera permission, the rationale dialog comes first, and its button requests the
     * permission with code 23.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale();
        } else {
            openCamera();
        }
    }

    @Override
    public void onGalleryClick() {
        // Sets the picker's output size before each selection, just as openCamera does.
        imagePicker.setOutPutImageSize(1000, 1000);
        imagePicker.selectImage(this);
    }

    /**
     * Trims the name and moves the cursor to its end, while an empty name leaves the name field
     * untouched. The number is shown as passed, and the search layout is hidden so only the
     * new-player form remains.
     */
    public void fillPlayerDetails(String name, String mobileNumber) {

        if (!AppUtils.isEmptyString(name)) {
            etName.setText(name.trim());
            if (!AppUtils.isEmptyString(etName.getText().toString())) {
                etName.setSelection(etName.getText().toString().trim().length());
            }
        }
        etName.requestFocus();
        etPhoneNumber.setText(mobileNumber);
        AppUtils.showKeyboard(getActivity(), etName);
        AppUtils.showKeyboard(getActivity(), etName);

        Logger.log("name " + etName.getText());
        Logger.log("number " + etPhoneNumber.getText());
        layoutSearch.setVisibility(View.GONE);

    }

    public void handleSearchIntent(Intent intent) {
        if (!isAdded() && getActivity() == null) {
            return;
        }

        // Focus is cleared and the field made non-focusable so onFocusChange does not launch the
        // search screen again.
        if (etSearchPlayerName.hasFocus())
            etSearchPlayerName.clearFocus();

        etSearchPlayerName.setFocusable(false);
        ((AddPlayerActivity) getActivity()).forwardIntentToFragment(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, including a cancelled photo pick.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picked contact
                case 15:
                    Uri result = data.getData();
                    Logger.log("Uri " + result);

                    // Only the first row of the picked contact is read, for its number, display
                    // name and id.
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
                    Cursor cursor = (getActivity()).getContentResolver().query(result, projection, null, null, null);

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        String number = cursor.getString(numberIndex);

                        // Strips spaces, hyphens and brackets before normalizing; for example
                        // "(98) 765-43210" becomes "9876543210" and is then passed to
                        // normalizeMobileNumber.
                        number = AppUtils.normalizeMobileNumber(number.trim().replace(" ", "").replace("-", "").replace("(", "").replace(")", ""));

                        numberIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                        String name = cursor.getString(numberIndex);
                        name = name.trim();

                        numberIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                        String contactId = cursor.getString(numberIndex);
                        Logger.log("contactId " + contactId);

                        fillPlayerDetails(name, number);


                    }
                    // The cursor is closed even when it had no rows.
                    if (cursor != null) {
                        cursor.close();
                    }
                    break;
                // returned from the search screen
                case 4:
                    // A chosen player resets the search field and layouts, then returns the same
                    // intent, marked with from_search true, as the host's result and finishes the
                    // host. A result without that extra is forwarded through handleSearchIntent.
                    if (data.hasExtra("Selected Player")) {
                        Player player = data.getExtras().getParcelable("Selected Player");
                        etSearchPlayerName.setText("");
                        etSearchPlayerName.setFocusable(false);

                        layoutSearch.setVisibility(View.VISIBLE);
                        layoutAddNewplayer.setVisibility(View.GONE);
                        searchEnabled = false;
                        if (player != null) {
                            data.putExtra("from_search", true);
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    } else {
                        handleSearchIntent(data);
                    }
                    break;
                // returned from the barcode scanner
                case 5:
                    // Matches the search case for a scanned player, but a result without "Selected
                    // Player" is dropped.
                    if (data.hasExtra("Selected Player")) {
                        Player player = data.getExtras().getParcelable("Selected Player");
                        etSearchPlayerName.setText("");
                        etSearchPlayerName.setFocusable(false);

                        layoutSearch.setVisibility(View.VISIBLE);
                        layoutAddNewplayer.setVisibility(View.GONE);
                        searchEnabled = false;
                        if (player != null) {
                            data.putExtra("from_search", true);
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    }
                    break;
                // Other request codes belong to the image picker or cropper, so both get the
                // result and each one acts only on its own code. If the picker is missing, the
                // handlers are rebuilt and this result is lost.
                default:
                    Logger.log("call ", "on ac");
                    if (imagePicker != null) {
                        imagePicker.onActivityResult(requestCode, resultCode, data);
                        imageCropper.onActivityResult(requestCode, resultCode, data);
                    } else {
                        setupImageHandlers();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_why_phone:
                showWhyPhoneDialog();
                break;
            case R.id.imgVPlayerProfilePicture:
                // Clears any earlier photo before the picker opens.
                imagePath = null;
                pickPhoto();
                break;
            case R.id.btnScanCode:
                // Opens the scanner in "addPlayer" mode with request code 5, passing the team
                // along when the host intent has one.
                Intent barcodeIntent = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                barcodeIntent.putExtra("barcodeScanType", "addPlayer");
                if (getActivity().getIntent() != null) {
                    if (getActivity().getIntent().hasExtra("team_name")) {
                        team = getActivity().getIntent().getParcelableExtra("team_name");
                        barcodeIntent.putExtra("team_name", team);
                    }
                }
                startActivityForResult(barcodeIntent, 5);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;
            case R.id.edtToolSearch:
                // Opens player search with request code 4, sharing the search field as the
                // transition element under the activity_text_trans name.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_search_type", "player");
                intent.putExtra("hasAddOption", true);
                intent.putExtra("isAddScorer", isAddScorer);

                etSearchPlayerName.setTransitionName(getString(R.string.activity_text_trans));
                Pair<View, String> pairLeft1 = Pair.create(etSearchPlayerName, etSearchPlayerName.getTransitionName());

                int reqCode = 4;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairLeft1);
                startActivityForResult(intent, reqCode, options.toBundle());

                break;
        }
    }


    /**
     * Shows an information dialog; only the positive button dismisses it, and the negative label
     * is empty.
     */
    public final void showWhyPhoneDialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                }
            }
        };

        AppUtils.showAlertDialog(getActivity(), "Why phone number?", getString(R.string.why_need_user_number), "OK", "", dialogClickListener, true);
    }


    public final void pickPhoto() {
        AppUtils.showImagePicker(getActivity(), this, false, getString(R.string.title_select_photo));
    }

    /**
     * Same launch as the click path, but any exception while starting the transition is printed
     * and swallowed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.edtToolSearch && hasFocus) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("extra_search_type", "player");
            intent.putExtra("hasAddOption", true);
            intent.putExtra("isAddScorer", isAddScorer);
            try {
                etSearchPlayerName.setTransitionName(getString(R.string.activity_text_trans));
                Pair<View, String> pairLeft1 = Pair.create(etSearchPlayerName, etSearchPlayerName.getTransitionName());
                int reqCode = 4;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairLeft1);
                startActivityForResult(intent, reqCode, options.toBundle());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 23 is the camera request made from the rationale dialog, and it opens the camera
        // only when exactly one result comes back granted. Every other code goes to the picker,
        // which handles its own permission requests.
        if (requestCode == 23) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onMultiPhotoClick() {
    }

    //show pre permission dialog before system permission dialog for camera
    public final void showCameraPermissionRationale() {
        // Only the dialog's btnAction button requests permission; the "not now" choice does
        // nothing here.
        View.OnClickListener retryListener = view -> {
            if (view.getId() == R.id.btnAction) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 23);
            }
        };
        AppUtils.showPermissionDialog(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title),
                getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), retryListener, false);
    }

    public void openCamera() {
        imagePicker.setOutPutImageSize(1000, 1000);
        imagePicker.takePhoto(this);
    }

    /**
     * The picker and cropper are always created together in setupImageHandlers, so checking the
     * picker alone covers both.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imagePicker != null) {
            imagePicker.onSaveInstanceState(outState);
            imageCropper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // When the picker is missing, new handlers are built, and the cropper below still restores
        // its state from the bundle.
        if (imagePicker != null) {
            imagePicker.onRestoreInstanceState(savedInstanceState);
        } else {
            setupImageHandlers();
        }
        if (imageCropper != null) {
            imageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onStop() {
        // Cancels the call tagged "upload_media" before the fragment stops.
        ApiClient.cancel("upload_media");
        super.onStop();
    }
}
