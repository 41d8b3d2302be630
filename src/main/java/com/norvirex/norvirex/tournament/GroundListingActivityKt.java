package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.model.BookGroundModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.binding.EmptyBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The association's grounds (association/get-association-grounds), a page at a time; a tap opens
 * the ground's detail.
 */
public class GroundListingActivityKt extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public EmptyBinding viewEmpty;
    public GroundListingAdapterKt adapter;
    public ArrayList<BookGroundModel> grounds = new ArrayList<>();
    public BaseResponse baseResponse;
    public boolean loadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ground_listing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.grounds));
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        viewEmpty = EmptyBinding.bind(findViewById(R.id.viewEmpty));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroundListingAdapterKt(this, R.layout.raw_book_ground, grounds);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                BookGroundModel ground = grounds.get(position);
                Intent intent = new Intent(GroundListingActivityKt.this, BookGroundDetailActivity.class);
                intent.putExtra("groundId", ground.getGroundId());
                intent.putExtra("title", ground.getName());
                startActivity(intent);
                AppUtils.applyActivityTransition(GroundListingActivityKt.this, true);
            }
        });
        recyclerView.setAdapter(adapter);
        loadGrounds(null, null);
    }

    public final void loadGrounds(Long page, Long datetime) {
        if (page == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.enqueue("get_association_grounds", NorviRex.apiService.getAssociationGrounds(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), ApiConstants.ASSOCIATION_ID, page, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                loadingMore = false;
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_association_grounds err " + err);
                    adapter.loadMoreFail();
                    if (grounds.isEmpty()) {
                        showEmpty(err.getMessage());
                    } else {
                        ToastUtils.showError(GroundListingActivityKt.this, err.getMessage());
                    }
                    return;
                }
                baseResponse = response;
                try {
                    JSONArray array = new JSONArray(response.getData().toString());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        grounds.add(new BookGroundModel(json));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                if (response.hasPage() && response.getPage().getNextPage() > 0) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(true);
                }
                if (grounds.isEmpty()) {
                    showEmpty(getString(R.string.no_data));
                } else {
                    viewEmpty.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    public final void showEmpty(String message) {
        viewEmpty.getRoot().setVisibility(View.VISIBLE);
        viewEmpty.ivImage.setImageResource(R.drawable.ecosystem_blank_state);
        viewEmpty.tvTitle.setText(message);
        viewEmpty.tvDetail.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!loadingMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() > 0) {
            loadingMore = true;
            loadGrounds(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
        } else {
            adapter.loadMoreEnd(true);
        }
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
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        ApiClient.cancel("get_association_grounds");
        super.onDestroy();
    }
}
