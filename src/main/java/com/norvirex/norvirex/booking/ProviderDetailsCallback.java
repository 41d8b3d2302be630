/*
 * Receives the provider detail response queued by loadProviderDetails and writes it into the
 * activity. On error it shows the message. On success it copies the JSON into providerJson, parses
 * it with Gson into providerModel, copies the ids, then sets the contact button, titles, rating,
 * logo, media pager and partner card, and binds the about tab. Every path hides the progress bar
 * and dismisses the dialog. The error path and a non-null body also attach the app bar scroll
 * listener, while a null body returns after a message without attaching it. The activity's binding
 * must already exist, because the first step uses it.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.view.View;

import app.api.ApiCallback;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;

import com.norvirex.norvirex.booking.ImagePagerAdapter;
import app.booking.slot.ServiceProviderFragment;

import java.util.List;
import java.util.Objects;

import com.norvirex.norvirex.model.Media;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Handles the detail response for {@link OtherServiceProviderDetailsActivityKt}
 * and binds it to the screen.
 */
public final class ProviderDetailsCallback extends ApiCallback {
    /**
     * The progress dialog from loadProviderDetails, which is dismissed on every path.
     */
    public final Dialog dialog;
    public final OtherServiceProviderDetailsActivityKt activity;

    public ProviderDetailsCallback(Dialog dialog, OtherServiceProviderDetailsActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
        activity.binding.progressBar.setVisibility(View.GONE);
        if (err != null) {
            AppUtils.dismissDialog(dialog);
            Logger.debug("getOtherServiceProviderDetails err " + err);
            ToastUtils.showError(activity, err.getMessage());

            activity.setupAppBarScrollListener();
        } else {
            Logger.debug("getOtherServiceProviderDetails " + baseResponse);
            JSONObject jsonObject = null;
            try {
                // An exception here is treated the same as a null body.
                jsonObject = baseResponse.getJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                AppUtils.dismissDialog(dialog);
                ToastUtils.showError(activity, "Please try again.");
                return;
            }
            try {
                activity.setProviderJson(new JSONObject(jsonObject.toString()));
                Gson gson = new Gson();
                // Gson maps the JSON field names onto OtherServiceProviderModel.
                activity.setProviderModel(gson.fromJson(jsonObject.toString(), OtherServiceProviderModel.class));
                OtherServiceProviderModel model = activity.getProviderModel();
                // From here on the activity uses the response's provider id, or null when parsing
                // gave no model.
                activity.ecosystemId = model != null ? model.getServiceProviderId() : null;

                JSONObject providerJson = activity.getProviderJson();
                // optInt returns 0 for a missing key, so a response without "created_by" or
                // "user_id" gives 0. A userId of 0 hides the contact button.
                activity.createdBy = providerJson != null ? Integer.valueOf(providerJson.optInt("created_by")) : null;
                activity.userId = activity.getProviderJson().optInt("user_id");

                // Show the promote button if the current user created this service provider
                if (!NorviRex.getInstance().isLoggedOut()) {
                    User user = NorviRex.getInstance().getCurrentUser();
                    // Worked cases: if createdBy is 42 and the current user is 42, the button
                    // becomes promote and the guide is scheduled. If the current user is 7 and
                    // userId is 15, it becomes a visible message button. If userId is 0, it is
                    // hidden. The promote branch leaves the button's visibility unchanged.
                    if (Objects.equals(user != null ? Integer.valueOf(user.getUserId()) : null, activity.createdBy)) {
                        activity.binding.tvContact.setText(activity.getString(R.string.btn_promote));
                        activity.scheduleGuide();
                    } else {
                        if ((activity.userId != null ? activity.userId : 0) > 0) {
                            activity.binding.tvContact.setVisibility(View.VISIBLE);
                            activity.binding.tvContact.setText(activity.getString(R.string.btn_message));
                            activity.binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_chat_message_white,
                                    0,
                                    0
                            );
                        } else {
                            activity.binding.tvContact.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Logged-out users get the same message-or-hide rule. Tapping the message
                    // button then only shows the login prompt.
                    if ((activity.userId != null ? activity.userId : 0) > 0) {
                        activity.binding.tvContact.setVisibility(View.VISIBLE);
                        activity.binding.tvContact.setText(activity.getString(R.string.btn_message));
                        activity.binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_chat_message_white,
                                0,
                                0
                        );
                    } else {
                        activity.binding.tvContact.setVisibility(View.GONE);
                    }
                }

                // Set title
                OtherServiceProviderModel titleModel = activity.getProviderModel();
                // The provider name goes in the centre title and the service name in the address
                // line. A null model sets null text.
                activity.binding.tvCenterTitle.setText(titleModel != null ? titleModel.getName() : null);
                OtherServiceProviderModel serviceModel = activity.getProviderModel();
                activity.binding.tvAddress.setText(serviceModel != null ? serviceModel.getServiceName() : null); // service name

                // The rating badge is read from the raw JSON fields "rating" and "total_rating",
                // not from the model.
                activity.updateRating(activity.getProviderJson());

                // Apply font to title
                OtherServiceProviderModel nameModel = activity.getProviderModel();
                // A null name skips applyTitleFont, so the collapsed toolbar keeps any earlier
                // titleText.
                if (nameModel != null) {
                    String name = nameModel.getName();
                    if (name != null) {
                        activity.applyTitleFont(name);
                    }
                }

                // Access about tab
                ServiceProviderFragment aboutTab = (ServiceProviderFragment)
                        (activity.pagerAdapter != null ? activity.pagerAdapter.getFragment(0) : null);
                // The about fragment is bound only while attached. If index 0 held another
                // fragment type, the cast would throw, and the catch below would skip the
                // remaining steps.
                if (aboutTab != null && aboutTab.isAdded()) {
                    aboutTab.bindOtherServiceProvider(activity.getProviderModel());
                }

                // The click handler reads the model when it is tapped, so it shows the latest
                // logo.
                activity.binding.imgPlayer.setOnClickListener(view -> {
                    OtherServiceProviderModel logoModel = activity.getProviderModel();
                    AppUtils.showFullImage(
                            activity,
                            logoModel != null ? logoModel.getLogo() : null
                    );
                });

                OtherServiceProviderModel logoModel = activity.getProviderModel();
                // An empty logo loads the R.drawable.about placeholder through loadImage, and a
                // non-empty logo is loaded from its URL.
                if (AppUtils.isEmptyString(logoModel != null ? logoModel.getLogo() : null)) {
                    AppUtils.loadImage(
                            activity, "",
                            activity.binding.imgPlayer, true, true, R.drawable.about, false, null, "s", "other_service_provider_logo/"
                    );
                } else {
                    OtherServiceProviderModel urlModel = activity.getProviderModel();
                    AppUtils.loadImageUrl(
                            activity,
                            urlModel != null ? urlModel.getLogo() : null, activity.binding.imgPlayer, false
                    );
                }

                // Check for images
                OtherServiceProviderModel mediaModel = activity.getProviderModel();
                List<Media> marketPlaceMedia;
                int imageCount;
                // A null model or null media list counts as zero images. Zero images show the
                // default image and hide the pager.
                if (mediaModel != null && (marketPlaceMedia = mediaModel.getMarketPlaceMedia()) != null) {
                    imageCount = marketPlaceMedia.size();
                } else {
                    imageCount = 0;
                }
                if (imageCount > 0) {
                    OtherServiceProviderModel adapterModel = activity.getProviderModel();
                    activity.setMediaAdapter(new ImagePagerAdapter(
                            activity, adapterModel != null ? adapterModel.getMarketPlaceMedia() : null
                    ));
                    activity.binding.pagerImages.setAdapter(activity.getMediaAdapter());
                    activity.binding.indicator.attachToPager(activity.binding.pagerImages);
                    activity.binding.pagerImages.setClipToPadding(false);
                } else {
                    activity.binding.ivDefault.setVisibility(View.VISIBLE); // Show default image
                    activity.binding.pagerImages.setVisibility(View.GONE);
                }

                // Handle visibility of the partner card with null safety
                OtherServiceProviderModel partnerModel = activity.getProviderModel();
                // The partner card shows only when isPartner is exactly 1. A null or any other
                // value hides it.
                activity.binding.cardPartner.setVisibility(
                        partnerModel != null && partnerModel.isPartner() != null && partnerModel.isPartner() == 1
                                ? View.VISIBLE : View.GONE);

                // Feeds the page at index 0 only if it is a reviews fragment that has not yet been
                // given data.
                activity.loadTabContent(0);

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }


            AppUtils.dismissDialog(dialog);

            activity.setupAppBarScrollListener();
        }
    }
}
