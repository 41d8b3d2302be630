package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.CricketShopsModel;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.norvirex.norvirex.model.StreamProviderModel;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ActivityCoachesBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * The user's own listings of one service type ("ecosystemType": ACADEMY, GROUND, SHOP,
 * LIVE_STREAM_PROVIDER, OTHER_SERVICE_PROVIDER with its "ecosystemData"), from the matching
 * booking "my" list; a row opens that listing's profile screen.
 */
public class MyAcademiesActivityKt extends BaseActivity {
    public ActivityCoachesBinding binding;
    public String ecosystemType = "";
    public EcoSystemModel ecosystemData;
    public BaseQuickAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoachesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().getStringExtra("ecosystemType") != null) {
            ecosystemType = getIntent().getStringExtra("ecosystemType");
        }
        ecosystemData = getIntent().getParcelableExtra("ecosystemData");
        if ("GROUND".equalsIgnoreCase(ecosystemType)) {
            setTitle(getString(R.string.my_grounds));
        } else if ("SHOP".equalsIgnoreCase(ecosystemType)) {
            setTitle(getString(R.string.my_shops));
        } else if ("ACADEMY".equalsIgnoreCase(ecosystemType)) {
            setTitle(getString(R.string.my_academies));
        } else {
            setTitle(ecosystemData != null ? ecosystemData.myTitle : getString(R.string.my_profile));
        }
        binding.btnFloatingAction.setVisibility(View.GONE);
        binding.layBottom.setVisibility(View.GONE);
        binding.lnrBtm.setVisibility(View.GONE);
        binding.rvCoaches.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCoaches.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                openProfile(baseQuickAdapter.getData().get(position));
            }
        });
        loadMyListings();
    }

    public final void loadMyListings() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        binding.rvCoaches.setVisibility(View.VISIBLE);
        String udid = AppUtils.getDeviceId(this);
        String token = NorviRex.getInstance().getAccessToken2();
        retrofit2.Call<com.google.gson.JsonObject> call;
        if ("GROUND".equalsIgnoreCase(ecosystemType)) {
            call = NorviRex.apiService.getMyGrounds(udid, token);
        } else if ("SHOP".equalsIgnoreCase(ecosystemType)) {
            call = NorviRex.apiService.getMyShops(udid, token);
        } else if ("LIVE_STREAM_PROVIDER".equalsIgnoreCase(ecosystemType)) {
            call = NorviRex.apiService.getMyLiveStreamProvider(udid, token);
        } else if ("OTHER_SERVICE_PROVIDER".equalsIgnoreCase(ecosystemType)) {
            call = NorviRex.apiService.getMyOtherServiceProvider(udid, token, ecosystemData != null ? ecosystemData.typeText : "");
        } else {
            call = NorviRex.apiService.getMyAcademies(udid, token);
        }
        ApiClient.enqueue("get_my_listings", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("get_my_listings err " + err);
                    showEmptyState(err.getMessage());
                    return;
                }
                try {
                    setListings(response.getJsonArray());
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyState(getString(R.string.no_data));
                }
            }
        });
    }

    public final void setListings(JSONArray data) throws org.json.JSONException {
        if (data == null || data.length() == 0) {
            showEmptyState(getString(R.string.no_data));
            return;
        }
        Gson gson = new Gson();
        if ("GROUND".equalsIgnoreCase(ecosystemType)) {
            ArrayList<BookGroundModel> grounds = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                grounds.add(new BookGroundModel(data.getJSONObject(i)));
            }
            adapter = new BookGroundAdapter(this, R.layout.raw_book_ground, grounds);
        } else if ("SHOP".equalsIgnoreCase(ecosystemType)) {
            ArrayList<CricketShopsModel> shops = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                shops.add(gson.fromJson(data.getJSONObject(i).toString(), CricketShopsModel.class));
            }
            adapter = new CricketShopAdapter(R.layout.raw_cricket_shops, shops);
        } else if ("LIVE_STREAM_PROVIDER".equalsIgnoreCase(ecosystemType)) {
            ArrayList<StreamProviderModel> providers = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                providers.add(gson.fromJson(data.getJSONObject(i).toString(), StreamProviderModel.class));
            }
            adapter = new StreamProviderAdapter(R.layout.raw_book_umpire, providers, null);
        } else if ("OTHER_SERVICE_PROVIDER".equalsIgnoreCase(ecosystemType)) {
            ArrayList<OtherServiceProviderModel> providers = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                providers.add(gson.fromJson(data.getJSONObject(i).toString(), OtherServiceProviderModel.class));
            }
            adapter = new OtherServiceProviderAdapter(R.layout.raw_book_umpire, providers, null);
        } else {
            ArrayList<BookCoachModel> academies = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                academies.add(new BookCoachModel(data.getJSONObject(i)));
            }
            adapter = new BookCoachAdapter(this, R.layout.raw_book_coaching, academies);
        }
        binding.rvCoaches.setAdapter(adapter);
    }

    public final void openProfile(Object item) {
        Intent intent = null;
        if (item instanceof BookGroundModel) {
            intent = new Intent(this, BookGroundDetailActivity.class);
            intent.putExtra("groundId", ((BookGroundModel) item).getGroundId());
            intent.putExtra("title", ((BookGroundModel) item).getName());
        } else if (item instanceof CricketShopsModel) {
            intent = new Intent(this, CricketShopDetailActivity.class);
            intent.putExtra("extra_shop_id", ((CricketShopsModel) item).getShopId());
            intent.putExtra("activity_title", ((CricketShopsModel) item).getShopName());
        } else if (item instanceof StreamProviderModel) {
            intent = new Intent(this, LiveStreamProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", ((StreamProviderModel) item).getLiveStreamProviderId());
        } else if (item instanceof OtherServiceProviderModel) {
            intent = new Intent(this, OtherServiceProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", ((OtherServiceProviderModel) item).getServiceProviderId());
        } else if (item instanceof BookCoachModel) {
            intent = new Intent(this, CoachDetailActivity.class);
            intent.putExtra("centerId", ((BookCoachModel) item).getCenterId());
            intent.putExtra("title", ((BookCoachModel) item).getCenterName());
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    public final void showEmptyState(String message) {
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.tvTitle.setText(message);
        binding.rvCoaches.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (adapter == null) {
            loadMyListings();
        }
    }

    @Override
    public void onStop() {
        ApiClient.cancel("get_my_listings");
        super.onStop();
    }
}
