/*
 * Previews the booking as a swipeable set of story pages and lets the user publish it. onCreate
 * reads the booking JSON from the intent and requests the preview stories with it.
 * StoriesLoadCallback then fills the pager adapter and calls setupViewPager. The publish button
 * sends the same JSON through shareBooking, and BookingShareCallback closes the screen on success.
 * Cancel simply finishes the activity.
 */
package com.norvirex.norvirex.groundbooking;

import app.adapter.TabPagerAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.binding.ActivityBookGroundSlotPreviewStoryBinding;

import logging.Logger;

import app.api.ApiClient;

import views.ViewVisibilityUtils;

import utils.AppUtils;

public final class PreviewStoryBookGroundSlotActivityKt extends BaseActivity {

    /**
     * The parsed json_data extra; it is the request body for both the preview-story call and the
     * share call, and stays null when the extra is absent.
     */
    public JsonObject jsonData;
    public TabPagerAdapter pagerAdapter;
    public ActivityBookGroundSlotPreviewStoryBinding binding;

    /**
     * These static helpers take the activity explicitly; the click lambdas and the delayed handler
     * call them with this.
     */
    public static final void onBackClicked(PreviewStoryBookGroundSlotActivityKt activity, View view) {
        activity.finish();
    }

    public static final void onShareClicked(PreviewStoryBookGroundSlotActivityKt activity, View view) {
        activity.shareBooking();
    }

    public static final void refreshOptionsMenu(PreviewStoryBookGroundSlotActivityKt activity) {
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookGroundSlotPreviewStoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // readIntentData has to run before fetchStories, because fetchStories sends jsonData and
        // would otherwise send null.
        readIntentData();
        fetchStories();
        setClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        // The toolbar home arrow is routed to onBackPressed and reported as handled; every other
        // item is left to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    public final void setClickListeners() {

        binding.btnCancel.setOnClickListener(view -> onBackClicked(this, view));

        binding.btnPublish.setOnClickListener(view -> onShareClicked(this, view));
    }

    public final void shareBooking() {
        // A progress dialog is shown here and passed to the callback, which dismisses it when the
        // reply arrives.
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        Logger.debug("bookingShareMessage Request " + jsonData);

        ApiClient.enqueue("bookingShareMessage", NorviRex.apiService.bookingShareMessage(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), jsonData),
                new BookingShareCallback(dialog, this));

    }

    public final void fetchStories() {
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("get_stories", NorviRex.apiService.getPreviewStory(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), jsonData),
                new StoriesLoadCallback(dialog, this));

    }

    public final void readIntentData() {
        Gson gson = new Gson();
        if (getIntent().hasExtra("json_data")) {
            Bundle extras = getIntent().getExtras();
            // String.valueOf turns a missing string into the text "null" before Gson parses it.
            jsonData = gson.fromJson(String.valueOf(extras != null ? extras.getString("json_data") : null),
                    JsonObject.class);
        }
    }

    /**
     * Called by StoriesLoadCallback after the adapter is filled; calling it before setPagerAdapter
     * would attach a null adapter.
     */
    public final void setupViewPager() {

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new EmptyPageChangeListener());
        binding.pagerIndicator.attachToPager(binding.viewPager);
        TabPagerAdapter adapter = pagerAdapter;
        // The dot indicator only appears for two or more pages. A null adapter counts as zero
        // pages, so a single story or none hides it.
        if ((adapter != null ? adapter.getCount() : 0) > 1) {
            ViewVisibilityUtils.show(binding.pagerIndicator);
        } else {
            ViewVisibilityUtils.hide(binding.pagerIndicator);
        }

        // The options menu is invalidated half a second later, after the pager has been set up.
        new Handler().postDelayed(() -> refreshOptionsMenu(this), 500L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final TabPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public final void setPagerAdapter(TabPagerAdapter adapter) {
        pagerAdapter = adapter;
    }
}
