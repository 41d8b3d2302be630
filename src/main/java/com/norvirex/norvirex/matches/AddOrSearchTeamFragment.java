/*
 * Lets the user either pick an existing team (through a search screen or a code scanner) or create
 * a new one with a name, a city and an optional logo. The chosen team is then passed through the
 * playing-squad screen and returned to the host activity. Launch-intent extras read in initViews
 * set the mode. The "MainActivity" flag shows the create form at once; otherwise the search bar
 * shows, and btnAddNewTeam opens the form. Creating a team calls add_team, then upload_media if a
 * logo was picked, saves the team in the local TeamMasterTable and calls openTeamProfile. Every
 * screen started for a result reports back through onActivityResult, keyed by the request codes.
 * The logo path runs from the device picker through the cropper (or from the in-app gallery) into
 * logoImagePath, which addTeam reads later. The host activity must implement OnTeamSearchListener,
 * which onAttach enforces.
 */
package com.norvirex.norvirex.matches;

import com.norvirex.android.util.AppConstants;
import utils.PrefKeys;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddTeamRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.database.TeamMasterTable;
import app.database.TeamPlayerMappingTable;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import logging.Logger;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Implements OnPhotoSelect so the image-source callbacks reach the picker: the camera callback
 * checks permission first, the gallery callback opens the device picker, and the multi-photo and
 * video callbacks do nothing.
 */
public class AddOrSearchTeamFragment extends Fragment implements View.OnClickListener, OnPhotoSelect {

    // Request codes used with startActivityForResult
    private static final int REQUEST_SELECT_GALLERY = 3;
    /**
     * These request codes must stay distinct from the codes ImageFileSelector and ImageCropper use
     * internally, because onActivityResult passes any code it does not match here on to those
     * helpers.
     */
    private static final int REQUEST_SEARCH_TEAM = 4;
    /**
     * Used when a team created in main-activity mode opens its profile; a RESULT_OK from that
     * screen may carry a "player_list" extra, which is sent to add_player_to_team.
     */
    private static final int REQUEST_ADD_TEAM = 10;
    /**
     * Playing-squad screen; when it returns RESULT_OK, the fragment puts selectedTeam into the
     * returned data and finishes the host with it.
     */
    private static final int REQUEST_CAPTAIN = 12;
    /**
     * Barcode scanner started with scan type "addTeam"; its result carries a list of teams under
     * "Selected Team".
     */
    private static final int REQUEST_SCAN_CODE = 15;
    /**
     * Team profile opened after creating a team outside main-activity mode; its result carries the
     * team back under "team_name".
     */
    private static final int REQUEST_TEAM_PROFILE = 1001;

    /**
     * Holds the name typed for a new team; validateInputs checks it and addTeam sends it trimmed.
     */
    @BindView(R.id.etSearchName)
    EditText etSearchName;

    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.laySearch)
    public LinearLayout laySearch;
    /**
     * In search mode this field is made non-focusable, so a tap fires onClick and opens
     * SearchActivity instead of letting the user type here.
     */
    @BindView(R.id.edtToolSearch)
    EditText etSearchTeamName;

    @BindView(R.id.btnAddNewTeam)
    Button btnAddNewTeam;

    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;

    @BindView(R.id.btnScanCode)
    Button btnScanCode;

    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;

    /**
     * Free-text city; addTeam turns it into an id by looking the text up in the local store, so
     * only names known there can be saved.
     */
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;

    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;

    @BindView(R.id.ilName)
    TextInputLayout ilName;

    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;

    @BindView(R.id.rvTeamLogos)
    RecyclerView rvTeamLogos;
    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    /**
     * Overlay text on the logo circle; it switches to the edit label once a cropped or gallery
     * logo is set.
     */
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;

    /**
     * Read from the "MainActivity" extra; when true, the create form is shown without the search
     * bar, and openTeamProfile follows the REQUEST_ADD_TEAM route.
     */
    public boolean fromMainActivity;
    /**
     * Starts as the logged-in user's city or the saved preference, the "city_id" extra overrides
     * it, and addTeam overwrites it with the id found for the typed city name.
     */
    public int cityId = 0;
    /**
     * Set in onAttach from the host activity; it receives a plain query returned by the search
     * screen.
     */
    public OnTeamSearchListener listener;
    /**
     * Taken from the "teamId" extra when present and forwarded to both the scanner and the search
     * screen.
     */
    public int teamId;
    /**
     * Static, so it is shared by all instances and outlives this fragment; it is set from search,
     * scan or profile results and placed in the intent for the squad screen and in the final
     * result.
     */
    public static Team selectedTeam;
    /**
     * When true, the search screen gets "isSelectTeam", and a picked or scanned team is returned
     * straight to the host rather than going to the squad screen.
     */
    public boolean isCuratedInsightsFlow = false;
    /**
     * Comes from the "tournament_id" extra, or else from the MyMatchTeamSelection host; addTeam
     * sends it as a string, so "0" is sent when neither gives a value.
     */
    public int tournamentId = 0;
    /**
     * When true, search, scan and create results finish the host with RESULT_OK instead of opening
     * the squad screen.
     */
    public boolean isTournamentMatch = false;
    /**
     * Holds the team created in main-activity mode, or the team returned by the profile screen;
     * saveTeamPlayers and addPlayersToTeam read its id, so it must be set before they run.
     */
    public Team team;

    /**
     * Device image picker; its success callback passes the file on to imageCropper.
     */
    public ImageFileSelector imagePicker;
    /**
     * Picked file waiting to be cropped; every crop callback resets it to null.
     */
    public File currentFile;
    public ImageCropper imageCropper;
    /**
     * Path of the logo to upload; a non-empty value makes addTeam call uploadTeamLogo before
     * saving the team.
     */
    public String logoImagePath;
    /**
     * Set true by every branch that sets a logo here; addTeam uploads only when this flag and a
     * non-empty logoImagePath are both present.
     */
    public boolean shouldUploadLogo = true;

    /**
     * Callback for a text query that the search screen returns without a selected team.
     */
    public interface OnTeamSearchListener {
        void onSearchQueryReceived(String name);
    }

    public AddOrSearchTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initViews and the image helpers are created, because both touch
        // the bound fields.
        View rootView = inflater.inflate(R.layout.fragment_add_or_search_team, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // The helpers are created here so they already exist when onViewStateRestored and
        // onSaveInstanceState pass state to them.
        initImageHelpers();

        acCityOrTown.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent keyEvent) {
                // The Done action only hides the keyboard and consumes the event; any other action
                // returns false so the field handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    /**
     * Called before leaving for the team profile, so the form comes back empty.
     */
    public void clearSearchFields() {
        acCityOrTown.setText("");
        etSearchTeamName.setText("");
        etSearchName.setText("");
    }

    /**
     * Reads the launch extras into the mode fields and shows either the create form or the search
     * bar; the create-form views start hidden.
     */
    public void initViews() {
        tvWeWillSearchTeam.setText(AppUtils.getLocalizedString(getActivity(), R.string.label_we_will_search_the_team));
        tvNoteScanCode.setText(AppUtils.getLocalizedString(getActivity(), R.string.note_scan_code, getString(R.string.team_title)));
        btnScanCode.setText(AppUtils.getLocalizedString(getActivity(), R.string.scan_a_code));
        layoutLocation.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        tvWeWillSearchTeam.setVisibility(View.GONE);

        if (getActivity().getIntent().hasExtra("teamId")) {
            teamId = getActivity().getIntent().getExtras().getInt("teamId");
        }
        // An explicit "tournament_id" extra wins; only without it is the id taken from a
        // MyMatchTeamSelection host.
        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        } else {
            if (getActivity() instanceof MyMatchTeamSelection) {
                tournamentId = ((MyMatchTeamSelection) getActivity()).tournamentId;
            }
        }

        if (getActivity().getIntent().hasExtra("is_tournament_match")) {
            isTournamentMatch = getActivity().getIntent().getExtras().getBoolean("is_tournament_match");
        }
        if (getActivity().getIntent().hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsightsFlow = getActivity().getIntent().getBooleanExtra("isCuratedInsightsFlow", false);
        }
        imgVTeamProfilePicture.setOnClickListener(this);
        // A missing extra means search mode, in which the add and cancel buttons stay hidden until
        // btnAddNewTeam is tapped.
        fromMainActivity = getActivity().getIntent().getBooleanExtra("MainActivity", false);
        if (fromMainActivity) {
            getActivity().setTitle(getString(R.string.create_your_team));
            layoutLocation.setVisibility(View.VISIBLE);
            laySearch.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            laySearch.setVisibility(View.VISIBLE);
            etSearchTeamName.setFocusable(false);
            layoutLocation.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAddNewTeam.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_qr_code_green_18, getActivity()), null, null, null);
        etSearchTeamName.setOnClickListener(this);

        // Default city: the logged-in user's city, or the saved preference when logged out; the
        // "city_id" extra then overrides either one, and only in that case is the city name filled
        // in.
        if (!NorviRex.getInstance().isLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("pref_city_id");
        }
        if (getActivity().getIntent().hasExtra("city_id")) {
            cityId = getActivity().getIntent().getExtras().getInt("city_id");
            updateCityText();
        }
    }

    /**
     * Chains the two helpers: a successful pick is handed to the cropper, and a successful crop
     * sets logoImagePath and shows the logo; the results for both arrive through the default
     * branch of onActivityResult.
     */
    public final void initImageHelpers() {
        imagePicker = new ImageFileSelector(getActivity());
        imagePicker.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String filePath) {
                // An empty path or a detached fragment skips cropping; the error toast is shown
                // only while an activity is still attached.
                if (!TextUtils.isEmpty(filePath) && getActivity() != null) {
                    currentFile = new File(filePath);
                    Logger.warn("mCurrentSelectFile ", "- " + currentFile);

                    // Crops to an 800 by 800, 1:1 square, which is smaller than the 1000 by 1000
                    // size the picker is set to.
                    imageCropper.setOutPut(800, 800);
                    imageCropper.setOutPutAspect(1, 1);
                    imageCropper.setScale(true);
                    imageCropper.cropImage(currentFile);
                } else {
                    if (getActivity() != null) {
                        ToastUtils.showToast(getActivity(), "select image file error");
                    }
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "select image file error");
                }
            }
        });

        imageCropper = new ImageCropper(this);
        imageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult resultCode, File inputFile, File outputFile, Uri resultUri) {
                // Handle result
                currentFile = null;
                if (resultCode == ImageCropper.CropperResult.success) {
                    // On success with an empty URI, only the placeholder background is set, and
                    // logoImagePath keeps whatever value it had before.
                    if (resultUri != null && !AppUtils.isEmptyString(resultUri.toString())) {
                        logoImagePath = resultUri.getPath();
                        shouldUploadLogo = true;
                        Logger.warn("logoImagePath", "= " + logoImagePath);
                        imgVTeamProfilePicture.setVisibility(View.VISIBLE);
                        tvCircleOverlayButton.setText(getString(R.string.btn_edit));

                        AppUtils.loadImageFromUri(getActivity(), resultUri, imgVTeamProfilePicture, true, true);
                    } else {
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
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
     * Fills the city field from the local store; an empty name leaves the field's current text
     * unchanged.
     */
    public final void updateCityText() {
        NorviRex.getInstance();
        String cityName = NorviRex.localStore.getCityName(cityId);
        if (!AppUtils.isEmptyString(cityName)) {
            acCityOrTown.setText(cityName);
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

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (imagePicker != null) {
            imagePicker.onRestoreInstanceState(savedInstanceState);
        }

        if (imageCropper != null) {
            imageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons and the search field all share this handler; the logo circle opens the
        // image-source dialog.
        switch (v.getId()) {
            case R.id.btnAddNewTeam:
                // Switches from search to the create form and clears the search text.
                laySearch.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCancel:
                // Switches back from the create form to search mode.
                laySearch.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.GONE);
                break;
            case R.id.btnAdd:
                // Validation runs first; the MyMatchTeamSelection host is flagged as having a new
                // team before the request is sent.
                if (!validateInputs()) {
                    return;
                }
                Logger.debug(fromMainActivity);
                if (getActivity() instanceof MyMatchTeamSelection) {
                    ((MyMatchTeamSelection) getActivity()).newTeamAdded = true;
                }
                addTeam();
                break;

            case R.id.btnScanCode:
                // The scan result returns under REQUEST_SCAN_CODE with the teams under "Selected
                // Team".
                Intent intent = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", "addTeam");
                intent.putExtra("teamId", teamId);
                startActivityForResult(intent, REQUEST_SCAN_CODE);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

            case R.id.edtToolSearch:
                // Search opens only outside main-activity mode, in which the search bar is hidden
                // anyway.
                if (!fromMainActivity) {
                    Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                    searchIntent.putExtra("teamId", teamId);
                    searchIntent.putExtra("tournament_id", tournamentId);
                    searchIntent.putExtra("extra_search_type", "team");
                    searchIntent.putExtra("hasAddOption", false);
                    searchIntent.putExtra("is_tournament_match", isTournamentMatch);
                    if (isCuratedInsightsFlow) {
                        searchIntent.putExtra("isSelectTeam", true);
                    }
                    if (getActivity() instanceof TeamSelectionActivity) {
                        // The search is limited to the tournament's team ids only for a
                        // TeamSelectionActivity host in a non-tournament match that has a positive
                        // tournamentId.
                        if (!isTournamentMatch && tournamentId > 0) {
                            searchIntent.putIntegerArrayListExtra("extra_team_ids", ((TeamSelectionActivity) getActivity()).getTournamentTeamIds());
                        }
                    }
                    // The association id is forwarded only when the launch intent has one, so the
                    // default value given here is never used.
                    if (getActivity() != null && getActivity().getIntent().hasExtra("association_id")) {
                        searchIntent.putExtra("association_id", getActivity().getIntent().getIntExtra("association_id", ApiConstants.DEFAULT_ASSOCIATION_ID));
                    }
                    // A transition name is set on the field so the search screen can animate it as
                    // a shared element.
                    etSearchTeamName.setTransitionName(getString(R.string.activity_text_trans));
                    Pair<View, String> p = Pair.create((View) etSearchTeamName, etSearchTeamName.getTransitionName());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p);
                    startActivityForResult(searchIntent, REQUEST_SEARCH_TEAM, options.toBundle());
                    // An analytics failure is caught so it cannot stop the navigation already
                    // started.
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("select_team_for_start_match", "source", "searchTeam");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.imgVTeamProfilePicture:
                showImageSourceDialog(getString(R.string.add_team_logo));
                break;
        }
    }

    /**
     * Uploads the file at logoImagePath as the team's media. The device id goes as a header and
     * the access token only when logged in. On success it stores the returned url on the team,
     * saves the team locally and opens the profile. On error it only shows a toast, so the team is
     * neither saved locally nor opened.
     */
    public final void uploadTeamLogo(final Team team) {
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(logoImagePath), null);
        String headers = AppUtils.getDeviceId(getActivity());
        String userId = null;
        if (!NorviRex.getInstance().isLoggedOut()) {
            userId = NorviRex.getInstance().getAccessToken2();
        }

        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback uploadResponse = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse mResponseReceived) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.debug("err " + err);
                    ToastUtils.showToast(getActivity(), err.getMessage());
                } else {
                    // The data is converted to an org.json object so optString can be used; a
                    // missing "url" gives an empty string.
                    JsonObject mJson = (JsonObject) mResponseReceived.getData();
                    Logger.debug("JSON " + mJson);

                    try {
                        JSONObject mainObject = new JSONObject(mJson.toString());
                        String url = mainObject.optString("url");
                        team.setTeamLogoUrl(url);
                        NorviRex.getInstance();
                        NorviRex.localStore.bulkInsert(TeamMasterTable.tableName, new ContentValues[]{team.getContentValue()});

                        if (getActivity() != null) {
                            openTeamProfile(team);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Tagged "upload_media" so that onStop can cancel it by name.
        ApiClient.enqueue("upload_media", NorviRex.apiService
                .uploadMedia(headers, userId, null, team.getPk_teamID(),
                        null, null, body, null,
                        null, null, null, null, null,
                        null, null), uploadResponse);

    }


    /**
     * Opens the camera directly if permission is already granted; otherwise it asks through the
     * explanation dialog.
     */
    public void checkCameraPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA");
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            captureImageFromCamera();
        }
    }

    /**
     * Shows an explanation dialog first; only its action button sends the system request, using
     * code 23, which onRequestPermissionsResult answers.
     */
    public final void requestCameraPermission() {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    requestPermissions(new String[]{"android.permission.CAMERA"}, 23);
                }
            }
        };

        AppUtils.showPermissionDialog(getActivity(), R.drawable.camera_graphic,
                getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false);
    }

    /**
     * The dialog's camera row is relabelled to upload from the device and opens the device picker,
     * while its gallery row opens the in-app logo gallery.
     */
    public void showImageSourceDialog(String title) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        final TextView txt_title = dialog.findViewById(R.id.txt_title);

        final TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        imgPhoto.setImageResource(R.drawable.upload_icon);
        TextView tvGallery = dialog.findViewById(R.id.tvGallery);


        tvCamera.setText(getString(R.string.upload_from_your_device));
        tvGallery.setText(getString(R.string.select_from_our_gallery));

        txt_title.setText(title);

        RelativeLayout relCamera = dialog.findViewById(R.id.rel_camera);
        LinearLayout layVideo = dialog.findViewById(R.id.layVideo);
        // The camera row does not open the camera; it calls onGalleryClick, which picks an image
        // from the device.
        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onGalleryClick();
            }
        });

        RelativeLayout relGallery = dialog.findViewById(R.id.rel_gallery);
        relGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The extras ask the gallery for team logos; the chosen path comes back under
                // REQUEST_SELECT_GALLERY.
                Intent i = new Intent(getActivity(), SelectTournamentGalleryKt.class);
                i.putExtra("galleryType", "logo");
                i.putExtra("galleryFor", "team");
                startActivityForResult(i, REQUEST_SELECT_GALLERY);
            }
        });
        dialog.show();
    }

    /**
     * The picker result arrives through the default branch of onActivityResult and then passes
     * through the crop step.
     */
    @Override
    public void onGalleryClick() {
        imagePicker.setOutPutImageSize(1000, 1000);
        imagePicker.selectImage(this);
    }

    public void captureImageFromCamera() {
        imagePicker.setOutPutImageSize(1000, 1000);
        imagePicker.takePhoto(this);
    }

    /**
     * Creates the team on the server. The typed city name must resolve to a non-zero id, otherwise
     * a toast is shown and no request is sent. On success the team is saved, after the logo upload
     * when one is pending, and the profile is opened.
     */
    public final void addTeam() {
        NorviRex.getInstance();
        cityId = NorviRex.localStore.getCityIdByName(acCityOrTown.getText().toString());
        if (cityId == 0) {
            ToastUtils.showToast(getActivity(), getString(R.string.city_no_available));
            return;
        }
        // The name is trimmed the same way validateInputs checks it; the city and tournament ids
        // are sent as strings, for example "12" and "0".
        AddTeamRequest addTeamRequest = new AddTeamRequest(etSearchName.getText().toString().trim(), String.valueOf(cityId), String.valueOf(tournamentId));

        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback addTeamResponse = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse mResponseReceived) {
                // If the fragment is detached, it returns before anything else, including
                // dismissing the progress dialog.
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.debug("err " + err);
                    ToastUtils.showToast(getActivity(), err.getMessage());
                } else {
                    Logger.info("SearchActivity", "response: " + mResponseReceived);
                    JsonObject mJson = (JsonObject) mResponseReceived.getData();
                    Logger.debug("JSON " + mJson);

                    try {
                        JSONObject mainObject = new JSONObject(mJson.toString());
                        Team team = new Team(mainObject);
                        // The creator is set to the current user, so this path relies on a
                        // logged-in user.
                        team.setFk_createdBy(NorviRex.getInstance().getCurrentUser().getUserId());

                        // With a pending logo, uploadTeamLogo does the saving and navigation
                        // itself after the upload; otherwise they happen here at once.
                        if (!TextUtils.isEmpty(logoImagePath) && shouldUploadLogo) {
                            uploadTeamLogo(team);
                        } else {
                            NorviRex.getInstance();
                            NorviRex.localStore.bulkInsert(TeamMasterTable.tableName, new ContentValues[]{team.getContentValue()});
                            if (getActivity() != null) {
                                openTeamProfile(team);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The request body is built by Gson from the request object; the "add_team" tag lets
        // onStop cancel it.
        ApiClient.enqueue("add_team", NorviRex.apiService
                .addTeam(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), new com.google.gson.Gson().toJsonTree(addTeamRequest).getAsJsonObject()), addTeamResponse);
    }

    /**
     * Does nothing once the fragment is detached. A tournament match finishes the host with an
     * empty RESULT_OK. Main-activity mode keeps the team for adding players and opens the profile
     * with the new-team flag. Any other case opens the profile for a result under
     * REQUEST_TEAM_PROFILE.
     */
    public final void openTeamProfile(Team mTeam) {
        if (isAdded()) {
            if (isTournamentMatch) {
                Intent in = new Intent();
                getActivity().setResult(Activity.RESULT_OK, in);
                getActivity().finish();
            } else if (fromMainActivity) {
                Intent i = new Intent(getActivity(), TeamProfileActivity.class);
                clearSearchFields();
                // Stored so that the later "player_list" result can be linked to this team's id.
                team = mTeam;
                i.putExtra("team_name", mTeam);
                i.putExtra("new_team_added", true);
                i.putExtra("player_ids", "");
                startActivityForResult(i, REQUEST_ADD_TEAM);
                getActivity().onBackPressed();
            } else {
                Intent i = new Intent(getActivity(), TeamProfileActivity.class);
                i.putExtra("FromStartMatch", getActivity().getIntent().getBooleanExtra("FromStartMatch", false));
                clearSearchFields();
                i.putExtra("team_name", mTeam);
                startActivityForResult(i, REQUEST_TEAM_PROFILE);
            }
        }
    }

    /**
     * Writes one TeamPlayerMapping row per player for the current team. The creator flag is 1 only
     * when a player's id equals the current user's id; for user 7 and players 7 and 9, the flags
     * are 1 and 0. An empty list passes an empty array to bulkInsert.
     */
    public final void saveTeamPlayers(ArrayList<Player> playerArrayList) {
        ContentValues players[] = new ContentValues[playerArrayList.size()];
        for (int i = 0; i < playerArrayList.size(); i++) {
            int isCreater = 0;
            if (NorviRex.getInstance().getCurrentUser().getUserId() == playerArrayList.get(i).getPkPlayerId()) {
                isCreater = 1;
            }
            TeamPlayerMapping teamPlayer = new TeamPlayerMapping(team.getPk_teamID(),
                    playerArrayList.get(i).getPkPlayerId(), isCreater, playerArrayList.get(i).getPlayerSkill());
            players[i] = teamPlayer.getContentValue();
        }
        NorviRex.getInstance();
        NorviRex.localStore.bulkInsert(TeamPlayerMappingTable.tableName, players);
    }

    /**
     * Sends the player ids with the current team's id; on success it shows the server message and
     * saves locally only the players the response shows as on the team.
     */
    public final void addPlayersToTeam(final ArrayList<Player> playerArrayList) {
        JsonArray playerArray = new JsonArray();
        for (int i = 0; i < playerArrayList.size(); i++) {
            playerArray.add((playerArrayList.get(i).getPkPlayerId()));
        }
        Logger.debug("PLAYER IDS " + playerArray);
        AddPlayerToTeamRequest addplayerToTeamRequest = new AddPlayerToTeamRequest(playerArray, String.valueOf(team.getPk_teamID()));
        ApiCallback addPlayerResponse = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse mResponseReceived) {
                if (err != null) {
                    Logger.debug("err " + err);
                    ToastUtils.showToast(getActivity(), err.getMessage());
                } else {
                    JsonObject mJson = (JsonObject) mResponseReceived.getData();
                    Logger.debug("JSON " + mJson);
                    try {
                        JSONObject mainObject = new JSONObject(mJson.toString());
                        ToastUtils.showMessage(getActivity(), "", mainObject.optString("message"));

                        JSONArray notAddedPlayer = mainObject.optJSONArray("not_added_players");
                        JSONArray alreadyAddedPlayer = mainObject.optJSONArray("already_added_players");

                        // How the saved list is built. When either list is non-empty, it starts
                        // with every sent player not in not_added_players. Then every sent player
                        // in already_added_players is appended unless it is already there.
                        // Example: sent 1,2,3 with not_added [2] and already_added [] saves 1
                        // and 3.
                        ArrayList<Player> playerAddedList = new ArrayList<>();
                        if (notAddedPlayer.length() > 0 || alreadyAddedPlayer.length() > 0) {
                            for (int i = 0; i < playerArrayList.size(); i++) {
                                boolean contains = false;

                                for (int j = 0; j < notAddedPlayer.length(); j++) {
                                    int pId = notAddedPlayer.optInt(j);
                                    if (pId == playerArrayList.get(i).getPkPlayerId()) {
                                        contains = true;
                                        break;
                                    }
                                }
                                if (!contains) {
                                    playerAddedList.add(playerArrayList.get(i));
                                }

                            }
                        }

                        if (alreadyAddedPlayer.length() > 0) {
                            for (int i = 0; i < playerArrayList.size(); i++) {
                                boolean contains = false;

                                for (int j = 0; j < alreadyAddedPlayer.length(); j++) {
                                    int pId = alreadyAddedPlayer.optInt(j);
                                    if (pId == playerArrayList.get(i).getPkPlayerId()) {
                                        contains = true;
                                        break;
                                    }
                                }
                                // Uses Player equality, so a player already taken from the first
                                // pass is not added twice.
                                if (contains && !playerAddedList.contains(playerArrayList.get(i))) {
                                    playerAddedList.add(playerArrayList.get(i));
                                }

                            }
                        }

                        // When both lists are empty, every sent player is saved; for example, sent
                        // 1, 2 and 3 saves all three.
                        if (alreadyAddedPlayer.length() == 0 && notAddedPlayer.length() == 0) {
                            playerAddedList.addAll(playerArrayList);

                        }

                        saveTeamPlayers(playerAddedList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("add_player_to_team", NorviRex.apiService
                .addPlayerToTeam(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), addplayerToTeamRequest), addPlayerResponse);

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TEAM_PROFILE:
                    // Outside main-activity mode, the team from the profile is kept in
                    // selectedTeam and sent to the squad screen; a null team stops there.
                    if (!fromMainActivity) {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            team = b.getParcelable("team_name");
                        }
                        selectedTeam = team;
                        if (selectedTeam == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                        intent.putExtra("selected_team_name", selectedTeam);
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, REQUEST_CAPTAIN);
                    } else {
                        getActivity().finish();
                    }

                    break;

                case REQUEST_ADD_TEAM:
                    // The back press runs before the players are sent, and the request still uses
                    // the team kept by openTeamProfile.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    if (data != null) {
                        if (data.hasExtra("player_list")) {
                            ArrayList<Player> playerArrayList = data.getParcelableArrayListExtra("player_list");
                            addPlayersToTeam(playerArrayList);
                        }
                    }
                    break;

                case REQUEST_CAPTAIN:
                    // Passes the team chosen earlier back to the host inside the squad screen's
                    // own result data.
                    data.putExtra("Selected Team", selectedTeam);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;

                case REQUEST_SCAN_CODE:
                    if (data != null) {
                        if (data.hasExtra("Selected Team")) {

                            // In a tournament match, the scanner's data goes back unchanged;
                            // otherwise only the first scanned team is used.
                            if (isTournamentMatch && getActivity() != null) {
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                            } else {

                                // The curated flow replaces the list extra with the single first
                                // team and returns it to the host.
                                if (isCuratedInsightsFlow) {
                                    ArrayList<Team> bundleList = data.getExtras().getParcelableArrayList("Selected Team");
                                    if (bundleList != null && bundleList.size() > 0) {
                                        selectedTeam = bundleList.get(0);
                                        data.putExtra("Selected Team", selectedTeam);
                                        getActivity().setResult(Activity.RESULT_OK, data);
                                        getActivity().finish();
                                    }
                                } else {
                                    ArrayList<Team> bundleList = data.getExtras().getParcelableArrayList("Selected Team");
                                    if (bundleList != null && bundleList.size() > 0) {
                                        selectedTeam = bundleList.get(0);
                                        if (selectedTeam == null) {
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                                        intent.putExtra("selected_team_name", selectedTeam);
                                        intent.putExtra("tournament_id", tournamentId);

                                        intent.putExtra("from_search", true);
                                        startActivityForResult(intent, REQUEST_CAPTAIN);
                                        AppUtils.applyActivityTransition(getActivity(), true);
                                    }
                                }
                            }
                        }
                    }
                    break;

                case REQUEST_SEARCH_TEAM:
                    if (data != null) {
                        if (data.hasExtra("Selected Team")) {

                            // Goes to the squad screen when neither a tournament match nor the
                            // curated flow is active; otherwise the search data goes back to the
                            // host unchanged.
                            if ((!isTournamentMatch && !isCuratedInsightsFlow) || getActivity() == null) {
                                Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                                selectedTeam = (Team) data.getExtras().getParcelable("Selected Team");
                                intent.putExtra("selected_team_name", selectedTeam);
                                intent.putExtra("tournament_id", tournamentId);
                                intent.putExtra("from_search", true);
                                startActivityForResult(intent, REQUEST_CAPTAIN);
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("selected_team_for_start_match", "source", "searchTeam");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                            }
                        } else if (data.hasExtra("search")) {
                            listener.onSearchQueryReceived(data.getExtras().getString("search"));
                        }
                    }
                    break;

                case REQUEST_SELECT_GALLERY:
                    // The path is read even when the extra is missing, so logoImagePath can become
                    // null here.
                    if (data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                        shouldUploadLogo = true;
                    }
                    logoImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                    tvCircleOverlayButton.setText(getString(R.string.btn_edit));
                    AppUtils.loadImage(getActivity(),
                            "", imgVTeamProfilePicture, true,
                            true, -1, true, new File(logoImagePath), "", "");
                    break;

                default:
                    // Each helper receives every unmatched code, which is why the request codes
                    // above must differ from theirs.
                    if (imagePicker != null) {
                        imagePicker.onActivityResult(requestCode, resultCode, data);
                    }
                    if (imageCropper != null) {
                        imageCropper.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a ClassCastException when the host does not implement
        // OnTeamSearchListener.
        try {
            listener = (OnTeamSearchListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Validates the team name and city inputs.
     *
     * @return true when all inputs are valid
     */
    public final boolean validateInputs() {
        if (TextUtils.isEmpty(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etSearchName.requestFocus();
            return false;
        } else if (!AppUtils.isValidName(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etSearchName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 23 belongs to this fragment; it captures a photo when the single result is
        // granted, and every other code goes to the picker.
        if (requestCode == 23) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureImageFromCamera();
            } else {
                ToastUtils.showToast(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            if (imagePicker != null) {
                imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onStop() {
        // Cancels the tagged calls this screen may have started, so their callbacks are not run
        // after the fragment stops.
        ApiClient.cancel("add_player_to_team");
        ApiClient.cancel("add_team");
        ApiClient.cancel("upload_media");
        ApiClient.cancel("get-tournaments-by-scorer");
        ApiClient.cancel("check_user_create_match");


        super.onStop();
    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onCameraClick() {
        // The camera path always goes through the permission check before capturing.
        checkCameraPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
