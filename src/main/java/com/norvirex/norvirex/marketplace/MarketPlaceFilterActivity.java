/*
 * Turns the FilterModel lists passed in the launching Intent into a tabbed filter screen and
 * returns the edited lists on Apply. Each tab's MarketPlaceFilterFragment asks getFilters for its
 * list and checks items in that same object, so the activity never copies state back from the
 * fragments. Fragments call updateTabIcon with their tab index to mark tabs that hold a checked
 * item. Reset walks every fragment, while Back and the home arrow finish without setting a result.
 */
package com.norvirex.norvirex.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;
import utils.AppUtils;

/**
 * Filter screen of the market place feed (location, service and product tabs, from the "location",
 * "cricket_service" and "cricket_product" extras) and of the weekly report (one month tab, from
 * "weekly_report"). Apply returns the edited lists: "extra_location", "cricket_service",
 * "cricket_product", or "weekly_report".
 */
public class MarketPlaceFilterActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_LOCATION = "location";
    public static final String KEY_SERVICE = "cricket_service";
    public static final String KEY_PRODUCT = "cricket_product";
    public static final String KEY_WEEKLY_REPORT = "weekly_report";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    private boolean isWeeklyReport;
    public ArrayList<FilterModel> locationFilters = new ArrayList<>();
    public ArrayList<FilterModel> serviceFilters = new ArrayList<>();
    public ArrayList<FilterModel> productFilters = new ArrayList<>();
    public ArrayList<FilterModel> monthFilters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        Toolbar toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayoutMatches);
        viewPager = findViewById(R.id.pagerMatches);
        findViewById(R.id.layoutNoInternet).setVisibility(View.GONE);
        findViewById(R.id.fabStartMatch).setVisibility(View.GONE);

        // The mode depends only on the key being present, so a caller that sends an empty
        // weekly_report list still gets the single month tab.
        isWeeklyReport = getIntent().hasExtra(KEY_WEEKLY_REPORT);
        // listExtra never returns null, so a missing key becomes an empty list, which the fragment
        // shows as "no data".
        locationFilters = listExtra(KEY_LOCATION);
        serviceFilters = listExtra(KEY_SERVICE);
        productFilters = listExtra(KEY_PRODUCT);
        monthFilters = listExtra(KEY_WEEKLY_REPORT);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        if (isWeeklyReport) {
            // getCount() is read before each addFragment, so the index given to a fragment is the
            // number of tabs already added (location 0, service 1, product 2), and updateTabIcon
            // uses it as the tab view index.
            pagerAdapter.addFragment(new MarketPlaceFilterFragment(), createFilterArgs(KEY_WEEKLY_REPORT, pagerAdapter.getCount()), getString(R.string.monthly));
        } else {
            pagerAdapter.addFragment(new MarketPlaceFilterFragment(), createFilterArgs(KEY_LOCATION, pagerAdapter.getCount()), getString(R.string.location));
            pagerAdapter.addFragment(new MarketPlaceFilterFragment(), createFilterArgs(KEY_SERVICE, pagerAdapter.getCount()), getString(R.string.market_filter_services));
            pagerAdapter.addFragment(new MarketPlaceFilterFragment(), createFilterArgs(KEY_PRODUCT, pagerAdapter.getCount()), getString(R.string.market_filter_products));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit equal to the tab count keeps every page within reach of the current one, so each
        // tab builds its view and adapter early; Reset and the tab icons depend on those adapters
        // existing.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

        View btnApply = findViewById(R.id.btnApplyFilter);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        View layReset = findViewById(R.id.layReset);
        layReset.setVisibility(View.VISIBLE);
        layReset.setOnClickListener(this);
        findViewById(R.id.btnResetFilter).setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.filter));
    }

    /**
     * Turns an absent extra into a new empty list, so getFilters always returns a list a fragment
     * can bind to.
     */
    private ArrayList<FilterModel> listExtra(String key) {
        ArrayList<FilterModel> list = getIntent().getParcelableArrayListExtra(key);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * The fragment's onCreateView reads these two values back under the same "filterKey" and
     * "position" keys.
     */
    private Bundle createFilterArgs(String filterKey, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("filterKey", filterKey);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * The list a tab shows and checks in place.
     */
    public ArrayList<FilterModel> getFilters(String filterKey) {
        // Any key other than the three marketplace keys, KEY_WEEKLY_REPORT included, falls through
        // to monthFilters.
        switch (filterKey) {
            case KEY_LOCATION:
                return locationFilters;
            case KEY_SERVICE:
                return serviceFilters;
            case KEY_PRODUCT:
                return productFilters;
            default:
                return monthFilters;
        }
    }

    /**
     * Marks the tab whose list has a checked item.
     */
    public void updateTabIcon(int position, boolean isAdd) {
        // Reaches the tab's label by view index: the TabLayout's first child holds one view per
        // tab, and child 1 of that tab view is cast to TextView. The casts fail if that view
        // structure differs.
        LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tab = (LinearLayout) ll.getChildAt(position);
        TextView textView = (TextView) tab.getChildAt(1);
        // The fourth argument is the bottom drawable, so the marker sits under the label:
        // shape_active_tab when isAdd is true, otherwise shape_normal_tab.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isAdd ? R.drawable.shape_active_tab : R.drawable.shape_normal_tab);
        textView.setCompoundDrawablePadding(AppUtils.dpToPx(this, 2));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnApplyFilter) {
            AppUtils.hideKeyboard(this);
            Intent intent = new Intent();
            if (isWeeklyReport) {
                // Only the lists of the current mode are put back, each being the object the
                // fragments checked in place.
                intent.putExtra(KEY_WEEKLY_REPORT, monthFilters);
            } else {
                intent.putExtra("extra_location", locationFilters);
                intent.putExtra(KEY_SERVICE, serviceFilters);
                intent.putExtra(KEY_PRODUCT, productFilters);
            }
            setResult(RESULT_OK, intent);
            finish();
            // Called after finish so the back animation replaces the default exit transition.
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        } else if (id == R.id.layReset || id == R.id.btnResetFilter) {
            // The reset layout and the reset button share one action.
            resetFilters();
        }
    }

    private void resetFilters() {
        // A tab whose list was empty never builds an adapter, so it is skipped; it has nothing to
        // uncheck.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            MarketPlaceFilterFragment f = (MarketPlaceFilterFragment) pagerAdapter.getFragment(i);
            if (f != null && f.adapter != null) {
                f.resetFilter();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so both close the screen the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
