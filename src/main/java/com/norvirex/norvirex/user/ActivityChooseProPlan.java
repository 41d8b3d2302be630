package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ActivityGoProPlansBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.MakePaymentActivityKt;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.ProPlanData;
import com.norvirex.norvirex.model.ProPlanItem;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.user.adapter.ProPlanAdapter;
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Choice of a Go Pro plan (cricinsightspayment/get-payment-plan-details-version-two): the plans,
 * their features, and Next to pay for the selected one (MakePaymentActivityKt). Started with
 * "pro_from_tag", and "is_upgrade_plan" for an upgrade of a pro user.
 */
public class ActivityChooseProPlan extends AppCompatActivity {

    private static final int REQUEST_PAYMENT = 1;

    public ActivityGoProPlansBinding binding;
    public ProPlanAdapter planAdapter;
    public ProPlanFeaturesGridAdapter proPlanFeaturesGridAdapter;
    public String tagForEvent = "";
    public boolean isUpgradePlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoProPlansBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("pro_from_tag")) {
            tagForEvent = getIntent().getStringExtra("pro_from_tag");
        }
        isUpgradePlan = getIntent().getBooleanExtra("is_upgrade_plan", false);
        binding.titleText.setText(R.string.become_pro);
        binding.plansLayout.setVisibility(View.GONE);
        binding.nextButton.setOnClickListener(v -> startPayment(planAdapter != null ? planAdapter.getSelectedPlan() : null));
        loadPlans();
    }

    private void loadPlans() {
        User user = NorviRex.getInstance().getCurrentUser();
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("get_pro_plans", NorviRex.apiService.getProPlanData(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(user != null ? user.getCountryId() : 0),
                isUpgradePlan ? 1 : 0), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    ToastUtils.showToast(ActivityChooseProPlan.this, errorResponse.getMessage());
                    return;
                }
                Logger.log("pro plans: " + baseResponse);
                if (!(baseResponse.getData() instanceof JsonObject)) {
                    return;
                }
                ProPlanData planData = new Gson().fromJson((JsonObject) baseResponse.getData(), ProPlanData.class);
                showPlans(planData);
            }
        });
    }

    private void showPlans(ProPlanData planData) {
        if (planData == null || planData.getPlans() == null || planData.getPlans().isEmpty()) {
            return;
        }
        binding.plansLayout.setVisibility(View.VISIBLE);
        binding.planRecyclerView.setLayoutManager(new GridLayoutManager(this, planData.getPlans().size()));
        planAdapter = new ProPlanAdapter(R.layout.raw_pro_plan_item, planData.getPlans(), isUpgradePlan);
        // The second-to-last plan is selected by default, as on the Go Pro screen.
        planAdapter.selectedPos = Math.max(0, planData.getPlans().size() - 2);
        binding.planRecyclerView.setAdapter(planAdapter);
        binding.planRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectPlan(position);
            }
        });

        if (planData.getFeaturesList() != null && !planData.getFeaturesList().isEmpty()) {
            binding.planGridRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            proPlanFeaturesGridAdapter = new ProPlanFeaturesGridAdapter(R.layout.raw_pro_plan_feature_grid_item,
                    planData.getFeaturesList(), planData.getPlans());
            proPlanFeaturesGridAdapter.selectedPos = planAdapter.selectedPos;
            binding.planGridRecyclerView.setAdapter(proPlanFeaturesGridAdapter);
            binding.planGridRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    int id = view.getId();
                    selectPlan(id == R.id.lnrRawOne ? 0 : id == R.id.lnrRawTwo ? 1 : 2);
                }
            });
        }
        showSelectedPlan(planAdapter.getSelectedPlan());
    }

    private void selectPlan(int position) {
        if (planAdapter == null || position >= planAdapter.getData().size()) {
            return;
        }
        planAdapter.onPlanSelect(position);
        if (proPlanFeaturesGridAdapter != null) {
            proPlanFeaturesGridAdapter.onPlanSelect(position);
        }
        showSelectedPlan(planAdapter.getSelectedPlan());
    }

    private void showSelectedPlan(ProPlanItem plan) {
        if (plan == null) {
            return;
        }
        binding.planTitleText.setText(plan.getTitle());
        binding.planPriceText.setText(AppUtils.isEmptyString(plan.getFormattedPrice()) ? plan.getPrice() : plan.getFormattedPrice());
    }

    /**
     * Pays for the plan (MakePaymentActivityKt); the user becomes pro only once the payment is
     * confirmed there.
     */
    private void startPayment(ProPlanItem plan) {
        if (plan == null) {
            return;
        }
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_plan_selected", "planId", String.valueOf(plan.getPlanId()), "source", tagForEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PaymentRequestDetails paymentDetails = new PaymentRequestDetails();
        paymentDetails.setTitle(plan.getTitle());
        paymentDetails.setPaymentFor("go_pro");
        paymentDetails.setPlanNote(plan.getNote());
        paymentDetails.setPlanId(plan.getPlanId());
        paymentDetails.setPrice(isUpgradePlan && !AppUtils.isEmptyString(plan.getDiscountedPrice()) ? plan.getDiscountedPrice() : plan.getPrice());
        paymentDetails.setCurrency(plan.getCurrency());
        paymentDetails.setCouponCode("");
        paymentDetails.setTagForEvent(tagForEvent);
        paymentDetails.isUpgradePlan = isUpgradePlan ? 1 : 0;
        paymentDetails.setPaymentSuccessFullEventName("ch_pro_purchase_successful");
        paymentDetails.setPaymentCancelEventName("ch_pro_cancel_subscription");
        paymentDetails.setPaymentGatewaySelectionEventName("ch_pro_payment_gateway");
        Intent intent = new Intent(this, MakePaymentActivityKt.class);
        intent.putExtra("extra_payment_details", paymentDetails);
        startActivityForResult(intent, REQUEST_PAYMENT);
        AppUtils.applyActivityTransition(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed payment closes the plans too.
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
