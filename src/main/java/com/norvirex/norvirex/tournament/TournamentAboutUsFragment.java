/*
 * Shows a tournament's overview tab: about-us HTML, tournament detail rows, ground locations,
 * association, an organizer card with rating and QR code, and image sharing of these cards.
 * setData is the entry point. It fills the views bound in onCreateView and stores the JSON that
 * the QR code and share steps read later, so it must run after the view exists. Sharing draws a
 * card into a bitmap, frames it with a logo and a text strip, and hands it to a share bottom
 * sheet; on API 23+ it asks for storage permission first, and pendingShareView holds the card
 * while the request is open. An organizer can replace the profile photo: the file selector passes
 * a file to the cropper, and the cropper's square result is shown and uploaded against the
 * organizer's service id. That flow needs the fragment to forward activity results, permission
 * results and saved state to both helpers.
 */
package com.norvirex.norvirex.tournament;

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
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.GroundInsightsActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.glxn.qrgen.android.QRCode;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the share icons, the about-us share label and the organizer row. Also
 * receives the photo picker choices through OnPhotoSelect.
 */
public class TournamentAboutUsFragment extends Fragment implements View.OnClickListener, OnPhotoSelect {

    @BindView(R.id.cardAbout)
    CardView cardAbout;
    @BindView(R.id.cardOrganizer)
    CardView cardOrganizer;

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvOrganizerTournamentCount)
    TextView tvOrganizerTournamentCount;
    @BindView(R.id.tvOrganizerLocation)
    TextView tvOrganizerLocation;
    @BindView(R.id.tvOrganizerName)
    TextView tvOrganizerName;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.ivAddOvelay)
    ImageView ivAddOvelay;
    @BindView(R.id.tvAboutUs)
    WebView web;
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.cardQrCode)
    CardView cardQrCode;
    @BindView(R.id.cardShare)
    CardView cardShare;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.cardAssociation)
    CardView cardAssociation;
    @BindView(R.id.layTournamentDetail)
    LinearLayout layTournamentDetail;
    @BindView(R.id.layAssociations)
    LinearLayout layAssociations;
    @BindView(R.id.layOrganizerDetail)
    LinearLayout layOrganizerDetail;
    @BindView(R.id.cardFindEcosystem)
    CardView cardFindEcosystem;
    @BindView(R.id.btnFindEcosystem)
    Button btnFindEcosystem;

    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvAboutUsShare)
    TextView tvAboutUsShare;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.imgOrganiserArrow)
    ImageView imgOrganiserArrow;
    @BindView(R.id.tvRatings)
    TextView tvRatings;
    @BindView(R.id.tvTotalRatings)
    TextView tvTotalRatings;
    @BindView(R.id.lnrRating)
    LinearLayout lnrRating;

    /**
     * Starts as a resource string, and setData replaces it with its tag argument.
     * emptyViewVisibility shows it when setData gets null data.
     */
    private String emptyMessage;

    /**
     * Set only when organizer_profile carries a non-empty tournament_organizer_id. uploadImage
     * returns early while it is null.
     */
    private BookGroundModel organizerModel;
    /**
     * Kept from setData because shareBitmap reads the tournament name from it and showOrganizer
     * builds tournamentModel from it.
     */
    private JSONObject tournamentData;
    /**
     * shareLink is set only by the about-us share click and is never cleared, so a later QR-card
     * share still carries it.
     */
    private String sharePackage, shareLink;
    /**
     * Path of the cropped output, set in the cropper callback just before uploadImage reads it.
     */
    private String imagePath;
    private File selectedFile;
    private ImageCropper imageCropper;
    /**
     * Keeps camera permission results apart from the storage request (102); every other code goes
     * to the file selector.
     */
    private int cameraRequestCode = 23;
    private ImageFileSelector imageFileSelector;
    private TournamentModel tournamentModel;
    /**
     * The card a share was started for while storage permission was still pending. It is not saved
     * in instance state.
     */
    private View pendingShareView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills every @BindView field from this layout, and all later view access
        // depends on this bind.
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this, view);

        emptyMessage = getResources().getString(R.string.about_blank_stat);
        ivWhatsApp.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        layOrganizerDetail.setOnClickListener(this);
        tvAboutUsShare.setText(Utils.getLocaleString(getActivity(), R.string.more_informations));
        tvAboutUsShare.setOnClickListener(this);
        // Puts the share icon at the end side of the label, so it follows the text in both layout
        // directions.
        tvAboutUsShare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.share_green_18, getActivity()), null);
        btnFindEcosystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // open new activity
                Intent i = new Intent(getActivity(), EcosystemListingActivityKt.class);
                startActivity(i);
                Utils.activityChangeAnimationSlide(getActivity(), true);
                // Tracking runs after the new activity has already started, so a failure here is
                // only logged and does not undo the navigation.
                try {
                    AnalyticsTracker
                            .getInstance(getActivity())
                            .logEvent("find_officials_about_screen");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The selector and cropper are created once for each view, before any picker choice can
        // reach them.
        setupImageTools();
        imgOrganiserArrow.setVisibility(View.GONE);
        return view;
    }

    /**
     * Wires the photo flow. A picked or shot file goes to the cropper, and the cropper's result
     * triggers preview and upload.
     */
    private void setupImageTools() {
        //init image crop library
        imageFileSelector = new ImageFileSelector(getActivity());
        imageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                // An empty path from the selector is handled the same way as its onError callback.
                if (!Utils.isEmptyString(file)) {
                    selectedFile = new File(file);
                    Logger.e("mCurrentSelectFile - " + selectedFile);
                    // Asks for an 800x800 square crop with 1:1 aspect, scaled to fit, whatever
                    // size the selector produced.
                    imageCropper.setOutPut(800, 800);
                    imageCropper.setOutPutAspect(1, 1);
                    imageCropper.setScale(true);
                    imageCropper.cropImage(selectedFile);
                } else {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "select image file error");
            }
        });
        imageCropper = new ImageCropper(getActivity());
        imageCropper.setCallback((result, originalFile, output, outputUri) -> {
            // The picked source file is dropped on every crop outcome, success or not.
            selectedFile = null;
            if (result == ImageCropper.CropperResult.success) {
                // A successful crop with no usable output URI falls through silently, with no
                // preview and no upload.
                if (outputUri != null && !Utils.isEmptyString(outputUri.toString())) {
                    imagePath = outputUri.getPath();
                    Logger.e("imagePath= " + imagePath);
                    Utils.setImageFromUri(getActivity(), outputUri, ivImage, true, true);
                    // The preview is set before the upload starts, so the new image shows even
                    // while the request is in progress.
                    uploadImage();
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "input file error");
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "output file error");
            }
        });
    }

    /**
     * Expects the bound views to exist. data null shows the empty view, and tag replaces the empty
     * message in every case.
     */
    public void setData(JSONObject data, String tag) {
        emptyMessage = tag;
        tournamentData = data;
        if (data != null) {
            // optString returns "" for a missing key, so a tournament without about_us hides the
            // about card.
            if (!Utils.isEmptyString(data.optString("about_us"))) {
                web.getSettings().setBuiltInZoomControls(true);
                web.getSettings().setDisplayZoomControls(false);
                web.setScrollbarFadingEnabled(true);
                web.setVerticalScrollBarEnabled(false);

                String text = data.optString("about_us");
                // Encoding the HTML as base64 lets loadData keep characters such as '#' and '%'
                // intact. getBytes uses the platform charset, which is UTF-8 on Android and
                // matches the declared charset.
                String base64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
                web.loadData(base64, "text/html; charset=UTF-8", "base64");
            } else {
                cardAbout.setVisibility(View.GONE);
            }

            // Detail rows, organizer, QR code and share only appear when the host is
            // TournamentMatchesActivity; any other host just gets the about card.
            if (getActivity() instanceof TournamentMatchesActivity) {
                //view for tournament overview tab

                cardShare.setVisibility(View.VISIBLE);
                cardFindEcosystem.setVisibility(View.GONE);
                // Both row containers are cleared first, so calling setData again rebuilds the
                // rows instead of adding duplicates.
                layTournamentDetail.removeAllViews();
                layAssociations.removeAllViews();
                // A missing or null (non-object) organizer_profile hides the card.
                if (data.optJSONObject("organizer_profile") != null && data.optJSONObject("organizer_profile").has("tournament_organizer_id") &&
                        !Utils.isEmptyString(data.optJSONObject("organizer_profile").optString("tournament_organizer_id"))) {
                    // Set before showOrganizer, which reads tournamentData (already stored above)
                    // to build the QR code model.
                    organizerModel = new BookGroundModel();
                    organizerModel.setTournamentData(data.optJSONObject("organizer_profile"));
                    showOrganizer(organizerModel);
                } else {
                    cardOrganizer.setVisibility(View.GONE);
                }
                // Rows appear in this order: name, dates, locations, ball type and category. Each
                // row is skipped when its value is empty.
                if (!Utils.isEmptyString(data.optString("name"))) {
                    addTournamentRow(getString(R.string.name), data.optString("name"));
                }


                if (!Utils.isEmptyString(data.optString("from_date")) && !Utils.isEmptyString(data.optString("to_date"))) {
                    // Both dates are converted from the ISO-like server pattern to day, short
                    // month and year, joined by " to ". The row needs both dates to be present.
                    addTournamentRow(getString(R.string.date), Utils.changeDateformate(data.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + Utils.changeDateformate(data.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

                }

                // Locations need a non-empty city_name. When a grounds array is present, one line
                // is listed for each ground; otherwise the city string is split at commas, so
                // "A,B" shows as two lines.
                if (!Utils.isEmptyString(data.optString("city_name"))) {
                    JSONArray jsonArray = data.optJSONArray("grounds");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            Map<String, String> group = new HashMap<>();
                            String city = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonobject = jsonArray.getJSONObject(i);
                                city = jsonobject.optString("city_name");
                                // Grounds are grouped by city, e.g. two grounds "A" and "B" in
                                // "Pune" become "Pune" -> "A, B"; a missing city_name or
                                // ground_name is read as an empty string.
                                if (group.size() > 0 && group.containsKey(city)) {
                                    String temp = group.get(city);
                                    temp += ", " + jsonobject.optString("ground_name");
                                    group.put(jsonobject.optString("city_name"), temp);
                                } else {
                                    group.put(city, jsonobject.optString("ground_name"));
                                }
                            }

                            String tempGrounds = "";
                            for (Map.Entry act : group.entrySet()) {
                                String key = (String) act.getKey();
                                String val = (String) act.getValue();
                                if (Utils.isEmptyString(tempGrounds)) {
                                    tempGrounds = key + " - " + val;
                                } else {
                                    tempGrounds += "\n" + key + " - " + val;
                                }
                            }
                            // The rows come from the raw grounds array; the grouped map built
                            // above plays no part in what is displayed.
                            addLocationRows(getString(R.string.locations), jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Every comma becomes a line break, so "A, B" shows "A" and " B" on
                        // separate lines, keeping the leading space.
                        addTournamentRow(getString(R.string.locations), data.optString("city_name").replace(",", "\n"));
                    }

                }
                if (!Utils.isEmptyString(data.optString("ball_type"))) {
                    addTournamentRow(getString(R.string.tab_ball_type), data.optString("ball_type"));
                }
                if (!Utils.isEmptyString(data.optString("category"))) {
                    addTournamentRow(getString(R.string.tab_category), data.optString("category"));
                }
                if (!Utils.isEmptyString(data.optString("association_name"))) {
                    // The label is literal text, not a string resource, so it is not localized.
                    addAssociationRow("Association", data.optString("association_name"));
                }
            }

        } else {
            emptyViewVisibility(true);
        }
    }

    /**
     * Shows the association card and appends a label and value row. A visible divider goes in only
     * before the second and later rows.
     */
    private void addAssociationRow(String title, String value) {
        cardAssociation.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        TextView tvLabel = view.findViewById(R.id.tvTitle);
        TextView tvValue = view.findViewById(R.id.tvValue);
        tvLabel.setText(title);
        tvValue.setText(value);
        if (layAssociations.getChildCount() > 0) {
            layAssociations.addView(viewDivider);
        }

        layAssociations.addView(view);
    }

    /**
     * Adds a "locations" header row with its value hidden, then one line per ground below it. The
     * header is separated from earlier rows by an invisible spacer.
     */
    private void addLocationRows(String title, JSONArray groundjsonArray) {
        cardTournament.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        TextView tvLabel = view.findViewById(R.id.tvTitle);
        TextView tvValue = view.findViewById(R.id.tvValue);
        tvLabel.setText(title);
        tvValue.setVisibility(View.GONE);

        if (layTournamentDetail.getChildCount() > 0) {
            viewDivider.setVisibility(View.INVISIBLE);
            layTournamentDetail.addView(viewDivider);
        }

        layTournamentDetail.addView(view);

        for (int i = 0; i < groundjsonArray.length(); i++) {
            JSONObject jsonobject = groundjsonArray.optJSONObject(i);
            View v = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_ground, null);
            TextView tvGroundName = v.findViewById(R.id.tvGround);
            // Format is "ground_name, city_name". Missing fields read as empty, so a ground with
            // no name in city "B" shows ", B".
            tvGroundName.setText(jsonobject.optString("ground_name") + ", " + jsonobject.optString("city_name"));
            layTournamentDetail.addView(v);
        }
    }

    /**
     * Appends one label and value row to the tournament card. Later rows get an invisible divider,
     * which adds spacing without a drawn line.
     */
    private void addTournamentRow(String title, String value) {
        cardTournament.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        TextView tvLabel = view.findViewById(R.id.tvTitle);
        TextView tvValue = view.findViewById(R.id.tvValue);
        tvLabel.setText(title);
        tvValue.setText(value);

        if (layTournamentDetail.getChildCount() > 0) {
            viewDivider.setVisibility(View.INVISIBLE);
            layTournamentDetail.addView(viewDivider);
        }

        layTournamentDetail.addView(view);

    }

    /**
     * Fills the organizer card. When hosted in TournamentMatchesActivity it also sets up photo
     * editing for organizers and the tournament QR code with its full-screen and share actions.
     */
    private void showOrganizer(BookGroundModel model) {
        cardOrganizer.setVisibility(View.VISIBLE);

        tvOrganizerName.setText(model.getName());
        // The city is parsed as HTML, so markup in it is rendered rather than shown as text.
        tvOrganizerLocation.setText(Html.fromHtml(model.getCityName()));
        // An empty match count shows "-" after the label, so the line never ends bare.
        if (Utils.isEmptyString(model.getMatchCount())) {
            tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + "-"));
        } else {
            tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + model.getMatchCount()));
        }
        // A total of zero or less hides the whole rating row. Otherwise it reads, for example,
        // "4/5" and "12 Reviews".
        if (model.getTotalRating() > 0) {
            lnrRating.setVisibility(View.VISIBLE);
            tvRatings.setText(model.getRating() + "/5");
            tvTotalRatings.setText(String.valueOf(model.getTotalRating()) + " Reviews");
        } else {
            lnrRating.setVisibility(View.GONE);
        }
        if (Utils.isEmptyString(model.getProfilePhoto())) {
            ivImage.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(getActivity(), model.getProfilePhoto(), ivImage, true, true, -1, false, null, "s", "tournament_organizer/");
        }
        if (getActivity() instanceof TournamentMatchesActivity) {
            // The QR code and full-screen view use this model. It is built from the tournamentData
            // stored by setData.
            tournamentModel = new TournamentModel(tournamentData);
            // Only an organizer gets the overlay controls that open the photo picker; both
            // controls open the same picker.
            if (((TournamentMatchesActivity) getActivity()).isOrganizer) {
                ivAddOvelay.setVisibility(View.VISIBLE);
                tvCircleOverlayButton.setVisibility(View.VISIBLE);
                tvCircleOverlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.selectImage(getActivity(), TournamentAboutUsFragment.this, false, getString(R.string.title_select_photo));
                    }
                });

                ivAddOvelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.selectImage(getActivity(), TournamentAboutUsFragment.this, false, getString(R.string.title_select_photo));
                    }
                });
            }


            cardQrCode.setVisibility(View.VISIBLE);
            // The QR code encodes the URL built from type, tournament id and name. It is drawn as
            // a 350dp square, converted to pixels for this screen.
            Bitmap myBitmap = QRCode.from(Utils.getQrCodeUrl("tournament", tournamentModel.getTournamentId(), tournamentModel.getName()))
                    .withSize(Utils.convertDp2Pixels(getActivity(), 350), Utils.convertDp2Pixels(getActivity(), 350))
                    .bitmap();

            if (myBitmap != null)
                ivQrCode.setImageBitmap(myBitmap);

            ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
                    intent.putExtra("barcodeScanType", "tournament");
                    // The whole model goes to the viewer as an extra, so it must stay parcelable
                    // or serializable.
                    intent.putExtra("extra_tournament_data", tournamentModel);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the QR card. The message includes the deep link only if an earlier
                    // about-us share has set shareLink.
                    shareViewWithPermission(cardQrCode);
                }
            });
        }
    }

    /**
     * The empty state reuses ivImage and tvTitle, replacing any organizer photo with the about
     * illustration.
     */
    private void emptyViewVisibility(boolean showEmpty) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.about);
            tvTitle.setText(emptyMessage);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reset on every click, so the more button passes an empty package to
        // shareTournamentDetails.
        sharePackage = "";
        switch (v.getId()) {
            case R.id.ivWhatsApp:
                // If the first package is not installed, it falls back to a second package name
                // and does not check whether that one is installed.
                if (Utils.appInstalledOrNot("com.whatsapp", getActivity()))
                    sharePackage = "com.whatsapp";
                else
                    sharePackage = "com.whatsapp.w4b";

                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(sharePackage);
                }

                break;

            case R.id.ivFacebook:
                sharePackage = "com.facebook.katana";

                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(sharePackage);
                }

                break;

            case R.id.ivTwitter:
                sharePackage = "com.twitter.android";

                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(sharePackage);
                }

                break;

            case R.id.ivMore:
                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(sharePackage);
                }

                break;

            case R.id.tvAboutUsShare:
                if (tournamentData != null) {
                    sharePackage = "com.twitter.android";
                    // optInt yields 0 for a missing id. Spaces become hyphens, so id 7 named "City
                    // Cup" ends in "/7/City-Cup".
                    shareLink = "https://tournaments.example/tournament/" + tournamentData.optInt("tournament_id") + "/" + tournamentData.optString("name");
                    shareLink = shareLink.replace(" ", "-");
                    // The share label is hidden before capture so it is not drawn into the bitmap;
                    // shareBitmap shows it again on both success and failure, and it is shown
                    // again while storage permission is asked for.
                    setShareVisible(false);
                    shareViewWithPermission(cardAbout);
                }

                break;
            case R.id.layOrganizerDetail:
                if (organizerModel != null) {
                    organizerModel.getServiceId();
                }
                break;
        }
    }

    /**
     * Shares the given card at once when storage access is available. Otherwise it remembers the
     * card and shows a permission dialog.
     */
    private void shareViewWithPermission(View cardview) {
        // Before API 23 the permission is granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareBitmap(cardview);
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareBitmap(cardview);
        } else {
            pendingShareView = cardview;
            // The share label comes back while the dialog is open, so a declined request leaves it
            // visible.
            setShareVisible(true);
            View.OnClickListener onClickListener = view -> {
                switch (view.getId()) {
                    case R.id.btnAction:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Requested through the fragment with code 102, so the result comes
                            // back to onRequestPermissionsResult here.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                        }
                        break;
                    default:
                        break;
                }
            };
            // Only the dialog's action button requests the permission. Any other button does
            // nothing further.
            Utils.showNewPermission(getActivity(), R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false);
        }
    }

    /**
     * Sends each request code to its own handler, and any other code goes to the file selector.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Logger.d("requestCode " + requestCode);
        if (requestCode == 102) {
            // The grant is checked with checkSelfPermission instead of grantResults, so an
            // already-held permission also counts.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // After the grant this shares the card that asked for the permission.
                setShareVisible(false);
                // The about card is the fallback when no pending card is held, for example after
                // the fragment was recreated.
                shareBitmap(pendingShareView != null ? pendingShareView : cardAbout);
            } else {
                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.permission_not_granted));
            }
        } else if (requestCode == cameraRequestCode) {
            // Counts as granted only with exactly one result, and that result must be a grant.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeCameraPhoto();
            } else {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            imageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Draws the card at its current laid-out size and opens the share sheet with a framed image
     * and the tournament message.
     */
    private void shareBitmap(View cardview) {
        try {
            // A card that has not been laid out has zero width or height, and createBitmap then
            // throws. The catch below still restores the share label.
            Bitmap bitmapp = Bitmap.createBitmap(cardview.getWidth(), cardview.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapp);
            cardview.draw(canvas);
            Bitmap bitmap = getLogoBitmap(bitmapp);

            String shareMsg;
            // The deep link is appended only after the about-us share has built shareLink;
            // otherwise the message carries just the name.
            if (!Utils.isEmptyString(shareLink)) {
                shareMsg = getString(R.string.share_tournament_msg, tournamentData.optString("name"));
                shareMsg += " " + getString(R.string.deep_link_common, shareLink);
            } else {
                shareMsg = getString(R.string.share_tournament_msg, tournamentData.optString("name"));
            }


            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMsg);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            bundle.putString("extra_share_content_name", tournamentData.optString("name"));

            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());

            // The label comes back once the sheet is shown, undoing the hide done before capture.
            setShareVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareVisible(true);
        }

    }

    /**
     * Stacks the logo, the captured view and an 80px strip holding the website text into one new
     * bitmap. Any failure returns null.
     */
    private Bitmap getLogoBitmap(Bitmap bitmap) {

        try {
            // app logo drawn above the captured view
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.norvirex_logo);

            // The result is taller than the capture by the logo height plus 80. A 1000x600 capture
            // with a 200px logo gives a 1000x880 bitmap.
            int textHeight = 80;
            Bitmap textBitmap = Bitmap.createBitmap(bitmap.getWidth(), textHeight, Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(textBitmap);

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_regular));


            Paint textPaint = new Paint();
            textPaint.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(typeface);
            // text size in pixels
            textPaint.setTextSize(40);

            // draw text to the Canvas center
            textCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // CENTER alignment with x at half the width centers the text. The baseline sits 30px
            // from the strip's top.
            textCanvas.drawText(getString(R.string.website_link), textCanvas.getWidth() / 2, 30, textPaint);

            // create a bitmap for the result
            Bitmap myBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + icon.getHeight() + textBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            // prepare canvas for the result
            Canvas canvas = new Canvas(myBitmap);

            //draw a colour
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // logo centered at the top, then the captured view, then the text strip
            canvas.drawBitmap(icon, (bitmap.getWidth() / 2) - (icon.getWidth() / 2), 10, null);
            canvas.drawBitmap(bitmap, 0, icon.getHeight() + 10, null);
            canvas.drawBitmap(textBitmap, 0, icon.getHeight() + bitmap.getHeight() + 30, null);
            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden label also takes no space in the captured card.
     */
    private void setShareVisible(Boolean oaskForReview) {
        if (oaskForReview) {
            tvAboutUsShare.setVisibility(View.VISIBLE);
        } else {
            tvAboutUsShare.setVisibility(View.GONE);
        }
    }

    /**
     * Guest users get a login warning. Pro users with a valid device open ground insights, pro
     * users without one see the device dialog, and non-pro users go to the upgrade screen.
     */
    public void gotoGroundInsights(int serviceId, String serviceName) {
        // a guest user only gets a bottom warning bar asking to log in
        if (NorviRex.getInstance().isLoggedOut()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            User me = NorviRex.getInstance().getCurrentUser();
            // Only the value 1 counts as pro, and the same holds for the device check below.
            if (me.getIsPro() == 1) {
                //check is pro for insights
                // check for device limit
                if (me.getIsValidDevice() == 1) {
                    Intent intent = new Intent(getActivity(), GroundInsightsActivityKt.class);
                    intent.putExtra("extra_ground_id", serviceId);
                    intent.putExtra("extra_ground_name", serviceName);
                    intent.putExtra("pro_from_tag", BookGroundDetailActivity.class.getSimpleName());
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                } else {
                    // The child fragment manager ties the dialog to this fragment's lifecycle.
                    FragmentManager manager = getChildFragmentManager();
                    //new layout alert
                    DevicesFragment fragment = DevicesFragment.Companion.newInstance();
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    fragment.setCancelable(true);
                    fragment.show(manager, "fragment_alert");
                }
            } else {
                // this user is not pro
                Intent intentObj = new Intent(getActivity(), GoProActivityKt.class);
                // The tags and ground id tell the upgrade screen which feature and ground led the
                // user there.
                intentObj.putExtra("pro_from_tag", "GROUND_INSIGHTS_PRO");
                intentObj.putExtra("isProFromType", "GROUND");
                intentObj.putExtra("isProFromTypeId", serviceId);
                startActivity(intentObj);
                Utils.activityChangeAnimationSlide(getActivity(), true);

            }
        }
    }

    /**
     * Only the action button requests the camera permission. Dismissing the dialog leaves the
     * photo flow without a result.
     */
    public void showCameraPermissionDialog() {
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btnAction:
                    // Requested through the fragment, so the result reaches
                    // onRequestPermissionsResult here.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
                    break;
                default:
                    break;
            }
        };
        Utils.showNewPermission(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false);
    }

    /**
     * Asks for camera permission first when it is missing; a later grant reaches takeCameraPhoto
     * through cameraRequestCode.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Launch/Request the permission
            showCameraPermissionDialog();
        } else {

            takeCameraPhoto();
        }
    }

    public void takeCameraPhoto() {
        // The selector's output is capped at 1000x1000 before the cropper reduces it to 800x800.
        imageFileSelector.setOutPutImageSize(1000, 1000);
        imageFileSelector.takePhoto(this);
    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onCameraClick() {
        // The camera goes through the permission check, while the gallery path below starts the
        // selector directly.
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        // Uses the same 1000x1000 cap as the camera path.
        imageFileSelector.setOutPutImageSize(1000, 1000);
        imageFileSelector.selectImage(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are passed on, and each helper receives every one of them. Cancelled
        // results reach neither.
        if (resultCode == Activity.RESULT_OK) {
            imageFileSelector.onActivityResult(requestCode, resultCode, data);
            imageCropper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both helpers save into the same bundle and are restored from it in onViewStateRestored.
        imageFileSelector.onSaveInstanceState(outState);
        imageCropper.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        imageFileSelector.onRestoreInstanceState(savedInstanceState);
        imageCropper.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Uploads the cropped file for the organizer's service id. It needs organizerModel and
     * imagePath set first.
     */
    private void uploadImage() {
        if(organizerModel==  null){
            Logger.d("model null");
            return;
        }
        MultipartBody.Part imageFile = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);
        // The progress dialog is hidden on both the error and the success path of the callback.
        Dialog progressDialog = Utils.showProgress(getActivity(), true);
        // The access token is sent only for a logged-in user; otherwise null is passed. All other
        // optional fields are null, and only the service id and file are filled.
        ApiCallManager.enqueue("upload_media", NorviRex.apiService.uploadMedia(Utils.udid(getActivity()),
                !NorviRex.getInstance().isLoggedOut() ? NorviRex.getInstance().getAccessToken2() : null,
                null, null, null, null, null, null, null, null, null, null, null, organizerModel.getServiceId(), imageFile), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    // The Gson data is turned to text and parsed again as an org.json object; a
                    // parse failure is only logged.
                    JsonObject response = (JsonObject) baseResponse.getData();
                    Logger.d("JSON " + response);
                    try {
                        JSONObject reMediaAPIStatsObjectJson = new JSONObject(response.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
