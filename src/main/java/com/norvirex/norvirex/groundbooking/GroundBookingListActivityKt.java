package com.norvirex.norvirex.groundbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MyGroundBookingModel;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.GroundBookingListBinding;
import utils.AppUtils;

/**
 * The bookings made on the grounds of a ground owner, page by page; a booking opens its details,
 * where the owner answers it. A change made there reloads the list and tells the caller.
 */
public class GroundBookingListActivityKt extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private final int requestCode = 3;
    public GroundBookingListBinding binding;
    public GroundBookingListAdapterKt adapter;
    public final ArrayList<MyGroundBookingModel> bookings = new ArrayList<>();
    public BaseResponse lastResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroundBookingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.booking_details));
        binding.spinnerFilter.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                Intent intent = new Intent(GroundBookingListActivityKt.this, ReviewBookGroundDetailsActivity.class);
                intent.putExtra("extra_slot_booking_id", bookings.get(position).getSlotBookUserId());
                startActivityForResult(intent, requestCode);
            }
        });
        loadBookings(null, null);
    }

    public void loadBookings(Long page, Long datetime) {
        if (page == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.enqueue("getGroundBookings", NorviRex.apiService.getMyBookingDetailsByUserId(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), null, page, datetime, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    showBlankState(bookings.isEmpty(), err.getMessage());
                    return;
                }
                lastResponse = response;
                JSONArray array = null;
                try {
                    array = response != null ? response.getJsonArray() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<MyGroundBookingModel> list = array == null ? new ArrayList<>()
                        : new Gson().fromJson(array.toString(), new TypeToken<ArrayList<MyGroundBookingModel>>() {
                }.getType());
                if (page == null) {
                    bookings.clear();
                }
                bookings.addAll(list);
                if (adapter == null) {
                    adapter = new GroundBookingListAdapterKt(R.layout.raw_my_ground_bookings_list_item, bookings);
                    adapter.setEnableLoadMore(true);
                    binding.recyclerView.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(GroundBookingListActivityKt.this, binding.recyclerView);
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
                if (response == null || !response.hasPage() || !response.getPage().hasNextPage()) {
                    adapter.loadMoreEnd(true);
                }
                showBlankState(bookings.isEmpty(), getString(R.string.no_data));
            }
        });
    }

    private void showBlankState(boolean visible, String message) {
        binding.viewEmpty.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate);
        binding.viewEmpty.tvTitle.setText(message);
        binding.viewEmpty.btnAction.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadBookings(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
        } else if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadBookings(null, null);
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
    public void onRestart() {
        super.onRestart();
        if (adapter == null) {
            loadBookings(null, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ApiClient.cancel("getGroundBookings");
    }
}
