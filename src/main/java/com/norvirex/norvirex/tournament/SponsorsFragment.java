/*
 * Shows a tournament's sponsors in a two-column grid and lets the user add, delete and pay to
 * publish them. reloadSponsors stores the source key and publish flag, then fetchSponsors loads
 * sponsor groups from the server, and buildSponsorList flattens them into header and item sections
 * that the adapter and the click handlers share. Adding a sponsor, deleting one or finishing a
 * payment each ends with another fetchSponsors call, so the list is rebuilt from the server.
 * Publishing collects unpublished ids from the adapter, asks the server for pricing, and opens a
 * payment screen chosen by a saved preference. Views are bound in onCreateView, so every method
 * that touches them needs the view to exist.
 */
package com.norvirex.norvirex.tournament;

import android.text.TextUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorSection;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;
import app.api.ApiCallback;
import app.api.ApiClient;

public class SponsorsFragment extends Fragment {

    @BindView(R.id.rvSponsor)
    RecyclerView recyclerView;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;

    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.btnAddSponsor)
    Button btnAddSponsor;
    @BindView(R.id.btnPublish)
    Button btnPublish;

    public final int sponsorLimit = 6;

    /**
     * Created anew by buildSponsorList only when there is at least one section;
     * collectUnpublishedIds reads its data, so publishing needs a non-empty build first.
     */
    public SponsorAdapter sponsorAdapter;
    /**
     * Last source given to reloadSponsors, passed again on every refresh after adding, deleting or
     * paying.
     */
    public String sourceKey = "";
    /**
     * Read from the host activity's intent extra "tournamentId" (0 if absent) and sent with the
     * sponsor detail request and the payment details.
     */
    public int tournamentId;
    /**
     * Filled on each Publish click; its size is the count sent for pricing, and its items are
     * joined for payment, e.g. [12, 15] becomes "12,15".
     */
    public ArrayList<Integer> unpublishedIds = new ArrayList<>();

    /**
     * Set only once, in the non-array response branch, because that branch checks for null before
     * building it.
     */
    public MediaAdapter mediaAdapter;
    public ArrayList<Media> mediaList = new ArrayList<>();

    /**
     * Set by reloadSponsors; when true the Publish button may show and the viewer count request is
     * skipped.
     */
    public boolean canPublish = false;
    /**
     * Flattened list: one header per group with a non-empty key, followed by one item per sponsor.
     * Click positions index into it, so it must stay in step with the adapter's data.
     */
    public ArrayList<SponsorSection> sections = new ArrayList<>();
    /**
     * Only the sponsor items, in the same order as in sections; the detail dialog gets this list
     * and an index into it.
     */
    public ArrayList<SponsorModel> sponsorModels = new ArrayList<>();

    /**
     * Registered as a field initializer, because a Fragment must register result callbacks before
     * it is created. A RESULT_OK from the add screen reloads the list; any other result leaves it
     * unchanged.
     */
    public ActivityResultLauncher<Intent> addSponsorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // There are no request codes
            if (result.getResultCode() == Activity.RESULT_OK) {
                fetchSponsors(sourceKey);
            }
    });

    /**
     * Same reload rule for the payment screen: only RESULT_OK refetches, so a cancelled payment
     * keeps the current list.
     */
    public ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // There are no request codes
        if (result.getResultCode() == Activity.RESULT_OK) {
            fetchSponsors(sourceKey);
        }
    });

    public SponsorsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tournament_sponsor, container, false);
        ButterKnife.bind(this, view);

        // getActivity() is expected to be non-null while the view is being created.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }
    @OnClick(R.id.btnAddSponsor)
    public void onAddSponsorClick(View v) {
        // The add screen receives the id under the key "tournament_id", not the "tournamentId" key
        // read in onCreateView.
        Intent intent = new Intent(getActivity(), AddTournamentSponsorActivityKt.class);
        intent.putExtra("tournament_id", tournamentId);
        // Launched through addSponsorLauncher so that a successful add triggers fetchSponsors.
        addSponsorLauncher.launch(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
        // Analytics errors are caught and printed, so they cannot stop the add flow.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("add_sponsor_click");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Cancels the list and viewer-count calls by their tags; the detail request is cancelled
        // only in onDestroyView, so it can still complete after onStop while the view exists.
        ApiClient.cancel("get_sponsor");
        ApiClient.cancel("get-tournament-sponsor-viewer");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ApiClient.cancel("get-tournament-sponsor-detail");
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both callbacks use the adapter position as an index into sections; header rows have a
        // null t and are ignored.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the delete icon inside a row reacts; other child clicks go no further than
                // the base listener.
                if (view.getId() == R.id.ivDelete) {
                    SponsorModel sponsorModel = sections.get(position).t;
                    if (sponsorModel != null) {
                        showDeleteConfirmation(position, sponsorModel.getSponsorId());
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SponsorModel sponsorModel = sections.get(position).t;
                if (sponsorModel == null) {
                    return;
                }
                // A sponsor with a category name or a description opens the detail dialog; one
                // with only a logo shows that image full screen; one with neither does nothing.
                if (!AppUtils.isEmptyString(sponsorModel.getSponsorCategoryName()) ||
                        !AppUtils.isEmptyString(sponsorModel.getDescription())) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    SponsorDialogFragment dialogFragment = SponsorDialogFragment.newInstance();
                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("sponsor_list", sponsorModels);
                    // The index is taken in sponsorModels, which has no headers; e.g. with a
                    // header at 0 and sponsors at 1 and 2, tapping position 2 sends index 1.
                    bundle.putInt("position", sponsorModels.indexOf(sponsorModel));
                    bundle.putInt("tournament_id", tournamentId);
                    bundle.putInt("extra_match_city_id", 0);
                    bundle.putBoolean("is_extra_premium", true);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fm, "fragment_alert");

                } else {
                    if (!AppUtils.isEmptyString(sponsorModel.getLogo())) {
                        AppUtils.showFullImage(getActivity(), sponsorModel.getLogo());
                    }
                }
            }
        });

    }

    /**
     * Shows the progress bar, requests the sponsor details for tournamentId with the device id and
     * access token, and hands an array result to buildSponsorList.
     */
    public void fetchSponsors(String sourceKey) {
        progressBar.setVisibility(View.VISIBLE);

        Call<JsonObject> call = NorviRex.apiService.getTournamentSponsorDetail(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId);
        // The tag "get-tournament-sponsor-detail" is the one onDestroyView cancels.
        ApiClient.enqueue("get-tournament-sponsor-detail", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse result) {

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On an error the empty state is shown and the list that was made visible just
                // above is hidden again.
                if (error != null) {
                    Logger.log("getSponsorsList err " + error);

                    updateEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    try {
                        // Only a JsonArray payload is parsed; any other shape gives null and goes
                        // to the else branch.
                        JSONArray data = result.getData() instanceof JsonArray ? result.getJsonArray() : null;
                        Logger.log("getSponsorsList Data " + data);

                        if (data != null) {
                            Logger.log(data.toString());
                            // tournamentId is passed as the viewsCount argument, so it also
                            // controls the viewer count request.
                            buildSponsorList(data, tournamentId);
                        } else {
                            ArrayList<Media> localList = new ArrayList<>();
                            for (int i = 0; data != null && i < data.length(); i++) {
                                JSONObject jsonObject = data.optJSONObject(i);
                                JSONArray valuesArr = jsonObject.getJSONArray("values");
                                for (int k = 0; k < valuesArr.length(); k++) {
                                    JSONObject jsonObjectValue = valuesArr.optJSONObject(k);
                                    localList.add(new Media(jsonObjectValue.optInt("tournament_sponsor_id"),
                                            jsonObjectValue.optString("type"),
                                            jsonObjectValue.optString("logo"),
                                            "",
                                            "",
                                            jsonObjectValue.optString("orientation")));
                                }
                            }

                            // The media grid is set up only while mediaAdapter is still null;
                            // later calls through this branch leave the existing adapter and list
                            // alone.
                            if (mediaAdapter == null) {
                                mediaList.addAll(localList);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                recyclerView.setLayoutManager(gridLayoutManager);
                                mediaAdapter = new MediaAdapter(R.layout.raw_sponsor, mediaList);
                                mediaAdapter.openLoadAnimation(2);
                                recyclerView.setAdapter(mediaAdapter);


                                // The footer is added only when the host is
                                // TournamentMatchesActivity with tabType 1 or 2; tapping it opens
                                // the premium screen with type SUPER_SPONSOR.
                                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity
                                        && (((TournamentMatchesActivity) getActivity()).tabType == 1 ||
                                        ((TournamentMatchesActivity) getActivity()).tabType == 2)) {
                                    mediaAdapter.addFooterView(createThankFullView(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(v.getContext(), PremiumFeatureActivity.class);
                                            intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                                            startActivity(intent);
                                        }
                                    }));
                                }
                                updateEmptyState(mediaList.size() == 0);
                            }
                        }
                    } catch (JSONException e) {
                        // JSON errors are only printed; the progress bar stays hidden and the list
                        // stays visible.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears both lists, then for each group adds a header when "key" is non-empty and one item
     * per entry in "values". Example: [{key:"Gold", values:[a, b]}] gives sections [Gold, a, b]
     * and sponsorModels [a, b].
     */
    public final void buildSponsorList(JSONArray data, int viewsCount) {
        boolean isUnpublishFound = false;
        sections.clear();
        sponsorModels.clear();
        // Any exception stops parsing, and the sections added up to that point are still shown.
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                if (jsonObject.optString("key") != null && jsonObject.optString("key").length() > 0) {
                    SponsorSection parentSponsor = new SponsorSection(true, jsonObject.optString("key"));
                    sections.add(parentSponsor);
                }
                JSONArray valuesArr = jsonObject.getJSONArray("values");
                for (int k = 0; k < valuesArr.length(); k++) {
                    SponsorModel sponsorModel = new SponsorModel(valuesArr.getJSONObject(k));
                    SponsorSection parentSponsor = new SponsorSection(sponsorModel);
                    sections.add(parentSponsor);
                    sponsorModels.add(sponsorModel);
                    // Becomes true at the first sponsor with isPublished 0 and then stays true,
                    // because later sponsors are checked only while it is false.
                    if (!isUnpublishFound) {
                        if (sponsorModel.getIsPublished() == 0) {
                            isUnpublishFound = true;
                        } else {
                            isUnpublishFound = false;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Publish shows only when the user can publish and at least one sponsor is unpublished; in
        // that case Add switches to the gallery style with gray text, otherwise it uses the save
        // style with white text.
        if (canPublish && isUnpublishFound) {
            btnPublish.setVisibility(View.VISIBLE);
            btnAddSponsor.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
            btnAddSponsor.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray));
        } else {
            btnPublish.setVisibility(View.GONE);
            btnAddSponsor.setBackgroundResource(R.drawable.ripple_btn_save);
            btnAddSponsor.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }
        if (sections.size() > 0) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            // A new adapter is built on every rebuild, with one layout for sponsor rows and
            // another for group headers.
            sponsorAdapter = new SponsorAdapter(R.layout.raw_sponsor_pro_content, R.layout.raw_sponsor_pro_header, sections);
            recyclerView.setAdapter(sponsorAdapter);
            sponsorAdapter.setEnableLoadMore(true);

        } else {
            recyclerView.setVisibility(View.GONE);

        }
        // The empty state follows the section count alone, so a list with only headers does not
        // count as empty.
        updateEmptyState(sections.size() == 0);

        // The viewer count is requested only for users who cannot publish and only when viewsCount
        // is above 0; since callers pass tournamentId, a tournament id of 0 skips it.
        if (!canPublish && viewsCount > 0) {
            fetchViewerCount(viewsCount);
        }
    }

    public void showDeleteConfirmation(int position, int id) {
        // Deletes only when the clicked view's id is btnAction; any other button in the dialog
        // does nothing here.
        View.OnClickListener positiveListener = v -> {
            if (v.getId() == R.id.btnAction) {
                deleteSponsor(position, id);
            }
        };

        AppUtils.showAlertDialog(getActivity(), getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_sponsor),
                "", true, 1,
                getString(R.string.btn_delete), getString(R.string.btn_cancel), positiveListener, false);
    }

    /**
     * Sends the delete for the sponsor id while a progress dialog is shown. On success the whole
     * list is fetched again rather than edited in place; on error the server message is shown as a
     * toast.
     */
    public final void deleteSponsor(int position, int id) {
        Call<JsonObject> callable = NorviRex.apiService.deleteTournamentSponsor(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), id);

        Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("deleteTournamentSponsor", callable, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse resultResponse) {

                AppUtils.dismissDialog(progressDialog);
                if (error != null) {
                    Logger.log("err " + error);
                    ToastUtils.showError(getActivity(), error.getMessage());
                } else {
                    try {
                        Logger.log("deleteTournamentSponsor" + resultResponse.getJsonObject());
                        resultResponse.getJsonObject();
                        fetchSponsors(sourceKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * When show is true, fills the empty view with the sponsor blank-state text and image. The
     * action button gets its label and click handler but stays hidden.
     */
    public final void updateEmptyState(boolean show) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.sponsors_blank_stat_general);
            btnAction.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.sponsor_blankstate);
            btnAction.setText(R.string.add_sponsor);
            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(v -> onAddSponsorClick(v));
        }
    }

    /**
     * The footer is inflated with the recycler's parent as the layout-params source but not
     * attached to it; the row and its Know More button both run the same listener.
     */
    public final View createThankFullView(View.OnClickListener onClickListener) {
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_thank_full, viewGroup, false);
        view.setOnClickListener(onClickListener);
        Button btnLetsStart = view.findViewById(R.id.btnKnowMore);
        btnLetsStart.setOnClickListener(onClickListener);

        return view;
    }

    /**
     * Must be called to set the source and the publish flag; before that, canPublish is false and
     * sourceKey is "".
     */
    public void reloadSponsors(String source, boolean canPublish) {
        this.sourceKey = source;
        this.canPublish = canPublish;
        progressBar.setVisibility(View.VISIBLE);
        fetchSponsors(source);
    }

    @OnClick(R.id.btnPublish)
    public void onPublishSponsorClick(View v) {
        // Rebuilt from the adapter on every click, so it reflects the last list received from the
        // server.
        unpublishedIds = collectUnpublishedIds();
        Logger.log("Unpublished " + TextUtils.join(",", unpublishedIds));
        // Up to 10 unpublished sponsors go on to pricing; 11 or more show an error toast instead.
        if (unpublishedIds.size() <= 10) {
            fetchPricingData();
        } else {
            ToastUtils.showError(getActivity(), getString(R.string.max_sponsor_allowed_at_a_times));
        }
    }

    /**
     * Requests pricing for the number of unpublished ids and passes the response object to
     * startPayment; errors are only logged, so the user sees nothing but the progress dialog
     * closing.
     */
    public final void fetchPricingData() {
        String endPoint = "getTournamentSponsorPricingData";
        Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        Call<JsonObject> callable = NorviRex.apiService.getTournamentSponsorPricingData(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), unpublishedIds.size());

        ApiClient.enqueue(endPoint, callable, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                AppUtils.dismissDialog(progressDialog);

                if (error != null) {
                    Logger.log(endPoint + " err " + error);
                } else {
                    try {

                        JSONObject data = response.getJsonObject();
                        Logger.log(endPoint + data.toString());

                        startPayment(data);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fills PaymentRequestDetails from the pricing response, with "price" used for the price,
     * actual price and discounted price, and with the joined unpublished ids as what is paid for.
     * It then opens the payment screen through paymentLauncher.
     */
    public final void startPayment(JSONObject data) {
        Intent intent;
        try{
            AnalyticsTracker.getInstance(getActivity()).logEvent("ch_super_sponsor_publish_button_click", "price", data.optString("plan_price"));
        }catch(Exception ex){
            ex.printStackTrace();
        }

        PaymentRequestDetails paymentRequestDetails = new PaymentRequestDetails();
        paymentRequestDetails.setTitle(getString(R.string.title_purchase_sponsor_payment));
        paymentRequestDetails.setPlanNote(data.optString("plan_note"));
        paymentRequestDetails.setPaymentFor("SUPER_SPONSOR");
        paymentRequestDetails.setPlanTitle(data.optString("plan_header"));
        paymentRequestDetails.setPlanId(data.optInt("plan_id"));
        paymentRequestDetails.setPrice(data.optString("price"));
        paymentRequestDetails.setActualPrice(data.optString("price"));
        paymentRequestDetails.setDiscountedPrice(data.optString("price"));
        paymentRequestDetails.setProductId(data.optString("product_id"));
        paymentRequestDetails.setProductDescription(data.optString("product_description"));
        paymentRequestDetails.setCurrency(data.optString("currency"));
        paymentRequestDetails.setPaymentForIds(TextUtils.join(",", unpublishedIds));
        paymentRequestDetails.setMarketPlaceOrJobOrTournamentId(tournamentId);
        paymentRequestDetails.setTagForEvent("SUPER_SPONSOR");
        paymentRequestDetails.setPaymentSuccessFullEventName("ch_super_sponsor_purchase_successful");
        paymentRequestDetails.setPaymentCancelEventName("ch_super_sponsor_cancel_payment");
        paymentRequestDetails.setPaymentGatewaySelectionEventName("ch_super_sponsor_payment_gateway");
        // A stored value of 1 selects the alternate billing screen; any other value selects the
        // Google Play screen.
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getInt("key_pref_alternate_billing_enabled") == 1) {
            intent =new Intent(getActivity(), MakePaymentAlternatePaymentActivityKt.class);
        } else {
            intent =new Intent(getActivity(), MakePaymentGooglePlayActivityKt.class);
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails);
        // Going through paymentLauncher means a RESULT_OK from payment reloads the list.
        paymentLauncher.launch(intent);

        AppUtils.applyActivityTransition(getActivity(), true);
    }

    /**
     * Walks the adapter's data in order, skips header rows (null t), and returns the ids of
     * sponsors whose isPublished is 0.
     */
    public final ArrayList<Integer> collectUnpublishedIds() {
        ArrayList<Integer> sponsorIds = new ArrayList<>();

        for (int i = 0; i < sponsorAdapter.getData().size(); i++) {
            SponsorSection parentSponsor =  sponsorAdapter.getData().get(i);
            SponsorModel sponsorModel = parentSponsor.t;

            if (sponsorModel != null && sponsorModel.getIsPublished() == 0) {
                sponsorIds.add(sponsorModel.getSponsorId());
            }
        }
        return sponsorIds;
    }

    /**
     * Requests the impression viewer data for the given count with a trailing 0; the response is
     * only logged, and the progress bar is hidden either way.
     */
    public final void fetchViewerCount(int viewerCount) {
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> call = NorviRex.apiService.getTournamentSponsorViewer(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                viewerCount, "impression", 0);
        ApiClient.enqueue("get-tournament-sponsor-viewer", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse result) {

                progressBar.setVisibility(View.GONE);

                if (error != null) {
                    Logger.log("getSponsorsList err " + error);

                } else {
                    try {
                        JSONObject data = result.getJsonObject();
                        Logger.log("getTournamentSponsorViewerCount " + data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
