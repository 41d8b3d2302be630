package com.norvirex.norvirex.booking;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.ViewBookingModel;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.GroundBookingListBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * The bookings made on one ground (extra_ground_details), shown after a booking is made from its
 * preview: each request with its slot, team, contact and status.
 * Data: booking/get-booking-detail-by-ground-user-id/{bookingAppGroundId}.
 */
public class ViewGroundBookingActivity extends BaseActivity {
    public GroundBookingListBinding binding;
    public BookGroundModel groundModel;
    public ViewGroundBookingAdapter adapter;
    public final ArrayList<ViewBookingModel> bookings = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroundBookingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        groundModel = getIntent().getParcelableExtra("extra_ground_details");
        setTitle(groundModel != null ? groundModel.getName() : getString(R.string.booking_details));
        binding.spinnerFilter.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViewGroundBookingAdapter(this, R.layout.raw_view_ground_booking, bookings);
        binding.recyclerView.setAdapter(adapter);
        loadBookings();
    }

    public void loadBookings() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("getGroundBooking", NorviRex.apiService.getGroundBooking(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), groundModel != null ? groundModel.getBookingAppGroundId() : -1), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.debug("getGroundBooking " + err);
                    showBlankState(true, err.getMessage());
                    return;
                }
                JSONArray array = null;
                try {
                    array = response != null ? response.getJsonArray() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bookings.clear();
                if (array != null) {
                    ArrayList<ViewBookingModel> list = new Gson().fromJson(array.toString(),
                            new TypeToken<ArrayList<ViewBookingModel>>() {
                            }.getType());
                    bookings.addAll(list);
                }
                adapter.notifyDataSetChanged();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        ApiClient.cancel("getGroundBooking");
    }
}
