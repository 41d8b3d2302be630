/*
 * Shows a list of limited offers and routes the user toward Pro from it. onCreate inflates the
 * binding and sets up the action bar, then initViews reads the intent extras, sets up the list and
 * the primary button, and calls loadOffers. loadOffers enqueues a request tagged
 * "getLimitedOffersData", and its OffersFetchCallback fills the shared offers list and adapter
 * held here. Taps on the button or on a row lead to plan selection or the Pro landing screen,
 * depending on login and Pro state. A successful plan result is passed back to the caller, and
 * onStop cancels the request by the same tag.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.norvirex.norvirex.user.adapter.LimitedOffersListAdapterKt;

import app.binding.ProWhatCricInsightsBinding;

import java.util.ArrayList;

import app.api.ApiClient;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Displays a list of limited-time promotional offers for NorviRex Pro features.
 * Fetches offer data from the API on load, displays the available offers,
 * and handles navigation to the Pro subscription plan screen.
 */
public final class LimitedOfferListActivityKt extends BaseActivity {

    /**
     * Public because OffersFetchCallback reaches progressBar, emptyView and rvList through it.
     */
    public ProWhatCricInsightsBinding binding;

    /**
     * The adapter is built around this same instance, and the callback clears and refills it in
     * place rather than replacing it.
     */
    public ArrayList<ProLearnMoreData> offers;
    /**
     * Stays null until the first non-empty response creates it.
     */
    public LimitedOffersListAdapterKt adapter;

    public boolean hideGoPro;
    public String source;
    /**
     * Tags the plan-selection launch so onActivityResult forwards only that result.
     */
    public final int requestCode;
    /**
     * Starts empty, and while it is empty the share menu action does nothing.
     */
    public String shareText;

    public LimitedOfferListActivityKt() {
        requestCode = 100;
        offers = new ArrayList<>();
        shareText = "";
        source = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and setupListeners, because both use it.
        binding = ProWhatCricInsightsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0F);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // initViews also starts the request through loadOffers, so listeners are attached after
        // loading has begun.
        initViews();
        setupListeners();
    }

    /**
     * Opens the Pro plan selection screen.
     *
     * @param view the clicked view
     */
    public final void onGoProClick(View view) {
        Intent intent = new Intent(this, ActivityChooseProPlan.class);
        intent.putExtra("pro_from_tag", "LIMITED_OFFERS");
        startActivityForResult(intent, requestCode);
        AppUtils.applyActivityTransition(this, true);
        try {
            AnalyticsTracker.getInstance(this).logEvent("limited_offer_go_pro_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup listeners
     */
    public final void setupListeners() {
        binding.btnPrimaryAction.setOnClickListener(view -> onGoProClick(view));

        binding.rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Three outcomes: a logged-out user gets a toast; a Pro user (getIsPro() == 1)
                // opens the landing screen with their user id as playerId; anyone else goes
                // through the button's listener.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showToast(LimitedOfferListActivityKt.this, getString(R.string.please_login_msg));
                } else if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                    Intent intent = new Intent(LimitedOfferListActivityKt.this, ProLandingScreenActivityKt.class);
                    intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK");
                    intent.putExtra("is_limited_offer", true);
                    intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                    startActivity(intent);
                    AppUtils.applyActivityTransition(LimitedOfferListActivityKt.this, true);
                } else {
                    // callOnClick runs the attached listener even when the button is GONE, so a
                    // non-Pro user reaches plan selection even when hideGoPro hid the button.
                    binding.btnPrimaryAction.callOnClick();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }

    /**
     * Passes a successful Pro plan result back to the caller and closes this screen.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: results from other launches, and cancelled plan selection, leave
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation takes the same path as the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_share) {
            if (!shareText.isEmpty()) {
                shareOffers();
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        // Uses the same tag string as loadOffers, so the request enqueued there is the one
        // cancelled.
        ApiClient.cancel("getLimitedOffersData");
        super.onStop();
    }

    /**
     * Load offers
     */
    public final void loadOffers() {
        // The dialog is handed to the callback, which dismisses it when the response arrives.
        Dialog progressDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getLimitedOffersData", NorviRex.apiService.getLimitedOffers(
                AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2()), new OffersFetchCallback(progressDialog, this));
    }

    /**
     * Reads the intent extras, sets up the UI components and loads the offers.
     */
    public final void initViews() {

        hideGoPro = getIntent().getBooleanExtra("extra_hide_go_pro", false);
        Bundle extras = getIntent().getExtras();
        // Gives "" when extras exist without the key, and null when the intent has no extras at
        // all.
        source = extras != null ? extras.getString("isFromSource", "") : null;

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setPadding(0, AppUtils.dpToPx(this, 12), 0, 0);
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false);
        setTitle(getString(R.string.offers));

        // GONE when hideGoPro is set, or when a logged-in user is Pro. For example, a logged-out
        // user with no extra sees the button.
        binding.btnPrimaryAction.setVisibility(hideGoPro || (!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) ? View.GONE : View.VISIBLE);
        binding.btnPrimaryAction.setText(getString(R.string.btn_become_pro));

        loadOffers();

        // Analytics errors are caught so they cannot stop screen setup.
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_limited_offer_visit", "source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ArrayList<ProLearnMoreData> getOffers() {
        return offers;
    }

    public final void setOffers(ArrayList<ProLearnMoreData> offers) {
        this.offers = offers;
    }

    public final LimitedOffersListAdapterKt getAdapter() {
        return adapter;
    }

    public final void setAdapter(LimitedOffersListAdapterKt adapter) {
        this.adapter = adapter;
    }

    /**
     * Share offers
     */
    public final void shareOffers() {
        try {
            // The local shareText is the field's value formatted into a string resource.
            String shareText = getString(R.string.share_monthly_scorer_contest, this.shareText);

            ShareBottomSheetFragment selectedImageFragment = ShareBottomSheetFragment.newInstance(null);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "text/plain");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", (String) getTitle());
            args.putString("extra_share_content_name", (String) getTitle());
            selectedImageFragment.setArguments(args);
            selectedImageFragment.show(getSupportFragmentManager(), selectedImageFragment.getTag());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
