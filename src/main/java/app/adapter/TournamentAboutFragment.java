/*
 * Shows a tournament's about page. bindTournament takes the tournament JSON and renders the
 * about_us HTML. Only when hosted by TournamentMatchesActivity does it also build the info rows,
 * ground list, association row and organizer card. bindOrganizer adds the QR code and, when the
 * host allows editing, photo overlays; a chosen image goes through imagePicker, then imageCropper,
 * then uploadImage. Share buttons either pass a package name to the host activity or capture a
 * card as a bitmap, frame it in addWatermark and open a share sheet. tournamentData and
 * organizerModel are set by bindTournament and read later by the click, share and upload paths, so
 * those paths depend on it having run first.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import okhttp3.MultipartBody;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.binding.AboutUsBinding;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;

import utils.AppUtils;
import utils.ToastUtils;

import net.glxn.qrgen.android.QRCode;

import app.api.ApiClient;
import app.api.ApiCallback;

public class TournamentAboutFragment extends Fragment implements View.OnClickListener, OnPhotoSelect {

    /**
     * View binding set in onCreateView and nulled in onDestroyView; every method that touches
     * views assumes it is live.
     */
    public AboutUsBinding binding;
    /**
     * Set by bindTournament only when organizer_profile carries a non-empty
     * tournament_organizer_id; uploadImage returns early while it is null.
     */
    public BookGroundModel organizerModel;
    /**
     * sharePackage is reset to an empty string at the start of each onClick. shareLink is set only
     * by the about-card share and is never cleared, so a later QR-card share also appends it to
     * the message.
     */
    public String sharePackage, shareLink;
    public ImageFileSelector imagePicker;
    public ImageCropper imageCropper;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; any other request
     * code is handed to imagePicker.
     */
    public int cameraRequestCode = 23;
    /**
     * Holds the picked file only between pick and crop; the crop callback clears it whatever the
     * result.
     */
    public File selectedFile;
    public TournamentModel tournamentModel;
    /**
     * Raw tournament JSON from bindTournament; loadPremiumFeatures, bindOrganizer and
     * shareScreenshot all read it, so they rely on bindTournament having run with non-null data.
     */
    public JSONObject tournamentData;
    /**
     * Path of the cropped image; uploadImage builds its multipart part from it.
     */
    public String imagePath;
    /**
     * Text shown by showPlaceholder; starts as a string resource and bindTournament replaces it
     * only when given a non-null value.
     */
    public String aboutText;

    /**
     * Filled by loadPremiumFeatures from the premium_features array.
     */
    public List<PromotionAdModel> premiumFeatures;

    /**
     * Inflates the binding and registers this fragment as the click listener for the share icons,
     * the organizer row and the about-card share text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = AboutUsBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();

        aboutText = getResources().getString(R.string.about_blank_stat);
        binding.ivWhatsApp.setOnClickListener(this);
        binding.ivFacebook.setOnClickListener(this);
        binding.ivTwitter.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.layOrganizerDetail.setOnClickListener(this);
        binding.tvAboutUsShare.setText(AppUtils.getSpannableString(getActivity(), R.string.more_informations));
        binding.tvAboutUsShare.setOnClickListener(this);
        binding.tvAboutUsShare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableCompat(R.drawable.share_green_18, getActivity()), null);

        // Must run here, because onActivityResult, onSaveInstanceState and onViewStateRestored
        // call into imagePicker and imageCropper without null checks.
        setupPickers();

        binding.imgOrganiserArrow.setVisibility(View.GONE);
        binding.rootView.findViewById(R.id.cardFindEcosystem).setVisibility(View.GONE); // nothing here opens the officials' search

        return view;
    }

    /**
     * Chains picker to cropper: a successful pick feeds cropImage, and a successful crop previews
     * the image and uploads it. The picker callback refers to imageCropper, which is assigned
     * below it; this works because the callback only fires later.
     */
    public final void setupPickers() {
        imagePicker = new ImageFileSelector(getActivity());
        imagePicker.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String imagePath) {
                if (!AppUtils.isEmptyString(imagePath)) {
                    selectedFile = new File(imagePath);
                    Logger.info("mCurrentSelectFile - " + selectedFile);
                    // Output is fixed at 800 by 800 with a 1:1 aspect, so the result is square
                    // whatever the source size.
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

        imageCropper = new ImageCropper(getActivity());
        imageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult cropResultCode, File mFileToCrop, File mFileAfterCrop, Uri resultUri) {
                // Cleared before the result is checked, so no crop outcome leaves a stale file
                // behind.
                selectedFile = null;
                if (cropResultCode == ImageCropper.CropperResult.success) {
                    // A success with a null or empty URI does nothing: no preview, no upload, no
                    // toast.
                    if (resultUri != null && !AppUtils.isEmptyString(resultUri.toString())) {
                        imagePath = resultUri.getPath();
                        Logger.info("imagePath= " + imagePath);

                        AppUtils.loadImageFromUri(getActivity(), resultUri, binding.ivImage, true, true);

                        // uploadImage returns early when no organizer was bound, so the preview
                        // can change without anything being sent.
                        uploadImage();
                    }
                } else if (cropResultCode == ImageCropper.CropperResult.error_illegal_input_file) {
                    ToastUtils.showToast(getActivity(), "input file error");
                } else if (cropResultCode == ImageCropper.CropperResult.error_illegal_out_file) {
                    ToastUtils.showToast(getActivity(), "output file error");
                }
            }
        });

    }

    /**
     * Parses premium_features with Gson into a PromotionAdModel list. A missing array leaves the
     * empty list created first. The banner row is hidden whatever the list holds.
     */
    public final void loadPremiumFeatures() {

        premiumFeatures = new ArrayList<>();
        Gson gson = new Gson();
        JSONArray transMap = tournamentData.optJSONArray("premium_features");
        Type collectionType = new TypeToken<ArrayList<PromotionAdModel>>() {
        }.getType();

        if (transMap != null)
            premiumFeatures = gson.fromJson(transMap.toString(), collectionType);
        if (premiumFeatures != null && premiumFeatures.size() > 0) {
        }
        binding.lnrBanners.setVisibility(View.GONE);
    }

    /**
     * Entry point for data. A null aboutText keeps the current placeholder text, and a null
     * objData shows the placeholder. Non-empty about_us is loaded into the web view; otherwise the
     * about card hides. The detail section below is built only when the host is
     * TournamentMatchesActivity.
     */
    public void bindTournament(JSONObject objData, String aboutText) {
        if (aboutText != null) this.aboutText = aboutText;
        this.tournamentData = objData;
        if (objData != null) {
            if (!AppUtils.isEmptyString(objData.optString("about_us"))) {
                binding.tvAboutUs.getSettings().setBuiltInZoomControls(true);
                binding.tvAboutUs.getSettings().setDisplayZoomControls(false);
                binding.tvAboutUs.setScrollbarFadingEnabled(true);
                binding.tvAboutUs.setVerticalScrollBarEnabled(false);
                // The HTML is Base64-encoded and loaded with the "base64" encoding, so characters
                // such as '#' and '%' in it are not treated as URL syntax by loadData.
                String encodedHtml = Base64.encodeToString(objData.optString("about_us").getBytes(),
                        Base64.DEFAULT);

                binding.tvAboutUs.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
            } else {
                binding.cardAbout.setVisibility(View.GONE);
            }
            if (getActivity() instanceof TournamentMatchesActivity) {
                binding.cardShare.setVisibility(View.VISIBLE);

                loadPremiumFeatures();

                // Both containers are emptied first, so calling bindTournament again replaces the
                // rows instead of appending duplicates.
                binding.layTournamentDetail.removeAllViews();
                binding.layAssociations.removeAllViews();
                // The organizer card shows only when organizer_profile exists and its
                // tournament_organizer_id is non-empty. Otherwise the card hides and
                // organizerModel keeps whatever value it already had.
                if (objData.optJSONObject("organizer_profile") != null && objData.optJSONObject("organizer_profile").has("tournament_organizer_id") && !AppUtils.isEmptyString(objData.optJSONObject("organizer_profile").optString("tournament_organizer_id"))) {
                    organizerModel = new BookGroundModel();
                    organizerModel.setTournamentData(objData.optJSONObject("organizer_profile"));
                    bindOrganizer(organizerModel);
                } else {
                    binding.cardOrganizer.setVisibility(View.GONE);
                }

                if (!AppUtils.isEmptyString(objData.optString("name"))) {
                    addInfoRow(getString(R.string.name), objData.optString("name"));
                }
                // The row needs both dates. Each is reparsed from the yyyy-MM-dd'T'HH:mm:ss
                // pattern into dd MMM, yyyy, and the two are joined with " to ".
                if (!AppUtils.isEmptyString(objData.optString("from_date")) && !AppUtils.isEmptyString(objData.optString("to_date"))) {
                    addInfoRow(getString(R.string.date), AppUtils.formatDate(objData.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + AppUtils.formatDate(objData.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
                }
                // The locations row depends on city_name being non-empty, even when a grounds
                // array is present.
                if (!AppUtils.isEmptyString(objData.optString("city_name"))) {
                    JSONArray locationArray = objData.optJSONArray("grounds");
                    int i;
                    HashMap<String, String> locationHashMap = new HashMap<>();
                    if (locationArray != null && locationArray.length() > 0) {
                        try {
                            // Ground names are grouped by city, so two grounds in one city give
                            // one entry such as "Pune" -> "Ground A, Ground B". An entry lacking
                            // "city_name" or "ground_name" reads it as an empty string.
                            for (i = 0; i < locationArray.length(); i++) {
                                JSONObject locationObj = locationArray.getJSONObject(i);
                                String key = locationObj.optString("city_name");

                                if (locationHashMap.size() > 0 && locationHashMap.containsKey(key)) {
                                    String value = locationHashMap.get(key);
                                    value += ", " + locationObj.optString("ground_name");
                                    locationHashMap.put(locationObj.optString("city_name"), value);
                                } else {
                                    locationHashMap.put(locationObj.optString("city_name"), locationObj.optString("ground_name"));
                                }
                            }

                            String grounds = "";
                            for (Map.Entry<String, String> entry : locationHashMap.entrySet()) {
                                if (AppUtils.isEmptyString(grounds))
                                    grounds = entry.getKey() + " - " + entry.getValue();
                                else
                                    grounds = grounds + "\n" + entry.getKey() + " - " + entry.getValue();

                            }

                            // addLocationsRow renders the raw array itself, one line per ground,
                            // rather than any grouped text.
                            addLocationsRow(getString(R.string.locations), locationArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a grounds array, each comma in city_name becomes a line break,
                        // so "A,B" shows as two lines.
                        String s = objData.optString("city_name").replace(",", "\n");
                        addInfoRow(getString(R.string.locations), s);
                    }

                }
                if (!AppUtils.isEmptyString(objData.optString("ball_type"))) {
                    addInfoRow(getString(R.string.tab_ball_type), objData.optString("ball_type"));
                }
                if (!AppUtils.isEmptyString(objData.optString("category"))) {
                    addInfoRow(getString(R.string.tab_category), objData.optString("category"));
                }

                // The association goes to its own card through addDetailRow, not to the tournament
                // card.
                if (!AppUtils.isEmptyString(objData.optString("association_name"))) {
                    addDetailRow("Association", objData.optString("association_name"));
                }
            }
        } else {
            // Reached only when objData is null; the placeholder shows aboutText, which may have
            // just been replaced above.
            showPlaceholder(true);
        }

    }

    /**
     * true shows the empty view with aboutText, swaps ivImage to the about drawable and hides the
     * action button; false only hides the empty view.
     */
    public final void showPlaceholder(boolean visible) {
        if (!visible) {
            binding.emptyView.getRoot().setVisibility(View.GONE);
        } else {
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            binding.ivImage.setImageResource(R.drawable.about);
            binding.emptyView.tvTitle.setText(aboutText);
            binding.emptyView.btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the organizer card from the model. Inside TournamentMatchesActivity it also rebuilds
     * tournamentModel from tournamentData, so it relies on bindTournament having set that field
     * first, which bindTournament does before calling here.
     */
    public final void bindOrganizer(BookGroundModel model) {
        binding.cardOrganizer.setVisibility(View.VISIBLE);
        binding.tvOrganizerName.setText(model.getName());

        binding.tvOrganizerLocation.setText(Html.fromHtml(model.getCityName()));

        // An empty match count shows "-" after the label instead of a number.
        if (AppUtils.isEmptyString(model.getMatchCount())) {
            binding.tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + "-"));
        } else {
            binding.tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + model.getMatchCount()));
        }

        // The rating row shows only when the review count is positive; for example, rating 4.5
        // with 12 reviews reads "4.5/5" and "12 Reviews".
        if (model.getTotalRating() > 0) {
            binding.lnrRating.setVisibility(View.VISIBLE);
            binding.tvRatings.setText(model.getRating() + "" + "/5");
            binding.tvTotalRatings.setText(model.getTotalRating() + "" + " Reviews");
        } else {
            binding.lnrRating.setVisibility(View.GONE);
        }

        // ivImage is also used by the placeholder and by the crop preview; here it shows the
        // organizer photo or a player placeholder.
        if (AppUtils.isEmptyString(model.getProfilePhoto()))
            binding.ivImage.setImageResource(R.drawable.ic_placeholder_player);
        else
            AppUtils.loadImage(getActivity(), model.getProfilePhoto(), binding.ivImage, true, true, -1, false, null, "s", "tournament_organizer/");

        if (getActivity() instanceof TournamentMatchesActivity) {
            tournamentModel = new TournamentModel(tournamentData);

            // The photo overlays appear only when the host's canEdit flag is set. Both open the
            // same chooser and pass this fragment, which implements OnPhotoSelect.
            if (((TournamentMatchesActivity) getActivity()).canEdit) {
                binding.ivAddOverlay.setVisibility(View.VISIBLE);
                binding.tvCircleOverlayButton.setVisibility(View.VISIBLE);
                binding.tvCircleOverlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.showImagePicker(getActivity(), TournamentAboutFragment.this, false, getString(R.string.title_select_photo));
                    }
                });


                binding.ivAddOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.showImagePicker(getActivity(), TournamentAboutFragment.this, false, getString(R.string.title_select_photo));
                    }
                });
            }

            binding.cardQrCode.setVisibility(View.VISIBLE);

            // The QR content is a URL that AppUtils builds from the type "tournament", the
            // tournament id and the name. It is rendered at 350dp square, converted to pixels.
            String barValue = AppUtils.getQrCodeUrl("tournament", tournamentModel.getTournamentId(), tournamentModel.getName());
            QRCode qrCodeBuilder = QRCode.from(barValue)
                    .withSize(AppUtils.dpToPx(getActivity(), 350), AppUtils.dpToPx(getActivity(), 350));

            Bitmap bitmap = qrCodeBuilder.bitmap();
            // A null bitmap leaves the QR view as it was.
            if (bitmap != null)
                binding.ivQrCode.setImageBitmap(bitmap);

            binding.ivQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the QR image reuses the full-screen button's handler, so both open
                    // the same screen.
                    binding.ivFullScreen.callOnClick();
                }
            });

            binding.ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full-screen QR screen receives the scan type and the whole
                    // TournamentModel as extras.
                    Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
                    intent.putExtra("barcodeScanType", "tournament");
                    intent.putExtra("extra_tournament_data", tournamentModel);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                }
            });

            binding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares a capture of the whole QR card; the message includes shareLink only
                    // if an earlier about-card share set it.
                    shareView(binding.cardQrCode);
                }
            });
        }
    }

    /**
     * Each share icon except the about-card share passes a package name to the host's shareToApp,
     * and does so only when the host is TournamentMatchesActivity. ivMore passes the empty string
     * set at the top.
     */
    @Override
    public void onClick(View view) {

        sharePackage = "";
        switch (view.getId()) {
            case R.id.ivMore:
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareToApp(sharePackage);
                break;
            case R.id.ivFacebook:
                sharePackage = "com.facebook.katana";
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareToApp(sharePackage);
                break;
            // Builds shareLink from tournament_id and name with spaces turned into hyphens; for
            // example, id 42 named "City Cup" ends in "/42/City-Cup". The share text is hidden
            // before the capture so it stays out of the screenshot, and shareScreenshot shows it
            // again afterwards.
            case R.id.tvAboutUsShare:

                if (tournamentData != null) {
                    sharePackage = "com.twitter.android";
                    shareLink = "https://sports.example/tournament/" + tournamentData.optInt("tournament_id") + "/" + tournamentData.optString("name");
                    shareLink = shareLink.replace(" ", "-");
                    setShareVisible(false);
                    shareView(binding.cardAbout);
                }

                break;
            case R.id.ivTwitter:
                sharePackage = "com.twitter.android";
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareToApp(sharePackage);
                break;
            case R.id.ivWhatsApp:
                // The first package is used when it is installed; otherwise the second is passed
                // without its own install check.
                if (AppUtils.isAppInstalled("com.whatsapp", getActivity())) {
                    sharePackage = "com.whatsapp";
                } else {
                    sharePackage = "com.whatsapp.w4b";
                }
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareToApp(sharePackage);
                break;
            case R.id.layOrganizerDetail:
                if (organizerModel != null)
                    organizerModel.getServiceId();
                break;
        }

    }

    public final void setShareVisible(Boolean visible) {
        binding.tvAboutUsShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void shareView(View view) {
        shareScreenshot(view);
    }


    /**
     * Draws the view into an ARGB_8888 bitmap of its current size, frames it with addWatermark and
     * opens ShareBottomSheetFragment with the image and a message built from the tournament name.
     * A view with zero width or height makes createBitmap throw; the catch logs the error and
     * still restores the share text.
     */
    public final void shareScreenshot(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            Bitmap newBitmap = addWatermark(bitmap);
            // This only aliases tournamentData, so a null value there throws on the next reads and
            // ends up in the catch.
            JSONObject messageDetails = tournamentData;
            String messageToDisplay = "";
            if (!AppUtils.isEmptyString(shareLink)) {
                messageToDisplay = getString(R.string.share_tournament_msg, messageDetails.optString("name")) + " " + getString(R.string.deep_link_common, shareLink);
            } else {
                messageToDisplay = getString(R.string.share_tournament_msg, messageDetails.optString("name"));
            }

            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(newBitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", messageToDisplay);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            bundle.putString("extra_share_content_name", tournamentData.optString("name"));

            shareBottomSheetFragment.setArguments(bundle);

            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            // Undoes the hide done by the about-card share; the catch does the same on failure.
            setShareVisible(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
            setShareVisible(Boolean.TRUE);
        }
    }

    /**
     * Stacks three parts onto a new bitmap: the logo centred at y=10, the capture at logo height +
     * 10, and an 80-pixel text strip at logo height + capture height + 30. For a 1000x600 capture
     * and a 100-pixel logo, the result is 1000x780, with the capture at y=110 and the strip at
     * y=730. Any exception returns null, which shareScreenshot hands straight to the share sheet.
     */
    public final Bitmap addWatermark(Bitmap bitmap) {

        Bitmap resultBitmap;

        try {
            //Retreiving logo bitmap
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            //Setting bitmap for text watermarking
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap1);
            // The font file name comes from a library string resource and is loaded from assets;
            // if the asset is missing, createFromAsset throws and the method returns null.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(com.tenbis.library.R.string.font_sourcesans_pro_regular));

            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), com.tenbis.library.R.color.black_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(40);

            String shareableLink = getString(R.string.website_link);

            canvas.drawColor(ContextCompat.getColor(getActivity(), com.tenbis.library.R.color.background_color));
            // The website text is centred horizontally at size 40, with its baseline at y=30
            // inside the strip.
            canvas.drawText(shareableLink, canvas.getWidth() / 2, 30, paint);

            resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), (bitmap.getHeight() + logoBitmap.getHeight() + bitmap1.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(resultBitmap);
            tempCanvas.drawColor(ContextCompat.getColor(getActivity(), com.tenbis.library.R.color.background_color));

            tempCanvas.drawBitmap(logoBitmap, bitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, 10, null);
            tempCanvas.drawBitmap(bitmap, 0, logoBitmap.getHeight() + 10, null);
            tempCanvas.drawBitmap(bitmap1, 0, logoBitmap.getHeight() + bitmap.getHeight() + 30, null);

        } catch (Exception ex) {
            resultBitmap = null;
            ex.printStackTrace();
        }

        return resultBitmap;
    }

    /**
     * Only RESULT_OK results are forwarded, to both the picker and the cropper, so a cancelled
     * pick or crop triggers neither callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
            imageCropper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Without camera permission an explanation dialog comes first; with it the camera opens at
     * once.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    public void openCamera() {
        // The photo is capped at 1000 by 1000, the same as the gallery path; the cropper then
        // outputs 800 by 800.
        imagePicker.setOutPutImageSize(1000, 1000);
        imagePicker.takePhoto(this);
    }

    public final void requestCameraPermission() {

        // Only the btnAction click launches the system permission request; any other button does
        // nothing here.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, cameraRequestCode);
                        break;
                }
            }
        };


        AppUtils.showPermissionDialog(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(com.tenbis.library.R.string.not_now), listener, false);

    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        imagePicker.setOutPutImageSize(1000, 1000);
        imagePicker.selectImage(this);
    }

    /**
     * Needs organizerModel and imagePath. Sends the image as a multipart part with the device id,
     * an access token that is null when logged out, and the organizer's service id. The progress
     * dialog is dismissed on any response. An error shows its message as a toast; on success the
     * response data is logged.
     */
    public final void uploadImage() {
        if (organizerModel == null) {
            Logger.debug("model null");
            return;
        }

        MultipartBody.Part mediaPart = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);

        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().isLoggedOut() ? null : NorviRex.getInstance().getAccessToken2(), null, null, null, null, null, null, null, null, null, null, null, organizerModel.getServiceId(), mediaPart), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                AppUtils.dismissDialog(progressDialog);
                if (error != null) {
                    Logger.debug("err " + error);
                    ToastUtils.showToast(getActivity(), error.getMessage());
                    return;
                }
                // Assumes the response data is a Gson JsonObject; any other type throws
                // ClassCastException inside the callback.
                JsonObject jObject = (JsonObject) response.getData();
                Logger.debug("JSON " + jObject);
                try {

                    JSONObject mJsonObject = new JSONObject(jObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Appends a title/value row to the tournament card and makes that card visible. Every row
     * after the first gets an invisible divider before it, which keeps the spacing without drawing
     * a line.
     */
    public final void addInfoRow(String name, String value) {

        binding.cardTournament.setVisibility(View.VISIBLE);
        View divider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);

        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);

        com.norvirex.android.view.TextView tvTitle = view.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView tvValue = view.findViewById(R.id.tvValue);
        tvTitle.setText(name);
        tvValue.setText(value);

        if (binding.layTournamentDetail.getChildCount() > 0) {
            divider.setVisibility(View.INVISIBLE);
            binding.layTournamentDetail.addView(divider);
        }
        binding.layTournamentDetail.addView(view);

    }

    /**
     * Same as addInfoRow but for the association card, and its dividers stay visible.
     */
    public final void addDetailRow(String name, String value) {

        binding.cardAssociation.setVisibility(View.VISIBLE);
        View divider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);

        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);

        com.norvirex.android.view.TextView tvTitle = view.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView tvValue = view.findViewById(R.id.tvValue);
        tvTitle.setText(name);
        tvValue.setText(value);

        if (binding.layAssociations.getChildCount() > 0) {
            binding.layAssociations.addView(divider);
        }
        binding.layAssociations.addView(view);

    }

    /**
     * Adds a header row with its value hidden, then one ground row per array element reading
     * "ground_name, city_name". Every element must be a JSON object, because optJSONObject returns
     * null for anything else.
     */
    public final void addLocationsRow(String name, JSONArray locationArray) {
        binding.cardTournament.setVisibility(View.VISIBLE);
        View divider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);

        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);

        com.norvirex.android.view.TextView tvTitle = view.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView tvValue = view.findViewById(R.id.tvValue);
        tvTitle.setText(name);
        tvValue.setVisibility(View.GONE);

        if (binding.layTournamentDetail.getChildCount() > 0) {
            divider.setVisibility(View.INVISIBLE);
            binding.layTournamentDetail.addView(divider);
        }
        binding.layTournamentDetail.addView(view);
        for (int i = 0; i < locationArray.length(); i++) {
            JSONObject locationObj = locationArray.optJSONObject(i);
            View view1 = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_ground, null);
            com.norvirex.android.view.TextView tvGround = view1.findViewById(R.id.tvGround);
            tvGround.setText(locationObj.optString("ground_name") + ", " + locationObj.optString("city_name"));
            binding.layTournamentDetail.addView(view1);
        }

    }

    /**
     * The picker and cropper write their own state into the same bundle, so a pending pick or crop
     * can resume after the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        imagePicker.onSaveInstanceState(outState);
        imageCropper.onSaveInstanceState(outState);

    }

    /**
     * savedInstanceState is null on a fresh start and is passed on unchanged to both helpers.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        imagePicker.onRestoreInstanceState(savedInstanceState);
        imageCropper.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onMultiPhotoClick() {

    }

    /**
     * For the camera code, exactly one granted result opens the camera, and a denial or empty
     * result shows a toast. Other codes go to imagePicker, and super runs last in every case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.debug("requestCode " + requestCode);
        if (requestCode == cameraRequestCode) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
