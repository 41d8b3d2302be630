/*
 * Shows a tabbed screen where the user picks location, match type and ball type filters, then
 * returns the chosen lists to the caller. onCreate reads the incoming lists from the intent,
 * builds three LookingForFilterFragment pages keyed by FilterType, and wires the tab strip and
 * pager so each follows the other. The activity holds the filter lists as shared state and hands
 * them out through getters that replace null or empty lists with fresh ones; the location and
 * tournament getters also reorder their lists. Apply packs the lists into a result intent and
 * finishes, reset asks each created page to clear its selection, and back finishes without setting
 * a result.
 */
package com.norvirex.norvirex.lookingfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.FilterCallback;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.adapter.TabPagerAdapter;
import enums.FilterType;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;

public class LookingForFilterActivity extends BaseActivity implements View.OnClickListener, FilterCallback, TabLayout.OnTabSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    public TabPagerAdapter pagerAdapter;

    /**
     * Per-category selections. onCreate replaces the first three with lists from the intent, the
     * location list only when that extra exists. Apply returns all four to the caller.
     */
    public ArrayList<FilterModel> locationFilters = new ArrayList<>();
    public ArrayList<FilterModel> cardTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // Without a location extra the empty list from the field initializer is kept. cardType and
        // ball_type are read unconditionally, so a missing extra leaves that field null until its
        // getter replaces it.
        if (getIntent().hasExtra("location")) {
            locationFilters = getIntent().getParcelableArrayListExtra("location");
        }

        cardTypeFilters = getIntent().getParcelableArrayListExtra("cardType");
        ballTypeFilters = getIntent().getParcelableArrayListExtra("ball_type");

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        // getCount() is read before each addFragment call, so every page's position argument is
        // the count at the moment it is added.
        pagerAdapter.addFragment(new LookingForFilterFragment(), createFilterArgs(FilterType.LOCATION, pagerAdapter.getCount()), getString(R.string.location));
        pagerAdapter.addFragment(new LookingForFilterFragment(), createFilterArgs(FilterType.MATCH_TYPE, pagerAdapter.getCount()), getString(R.string.type));
        pagerAdapter.addFragment(new LookingForFilterFragment(), createFilterArgs(FilterType.BALL_TYPE, pagerAdapter.getCount()), getString(R.string.tab_ball_type));
        // More than three pages switches the tabs to scrolling; with the three pages added above,
        // the count is 3 and the tabs stay fixed-width.
        if (pagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }

        // Using the page count as the offscreen limit keeps every page alive while the user
        // switches tabs, so a page's selection is not dropped when it leaves the screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // This page listener, together with onTabSelected moving the pager, keeps the tab strip
        // and pager in step whichever one the user touches.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        // The reset button and its container share this listener, and onClick sends both ids to
        // resetFilters.
        layReset.setOnClickListener(this);


        // The action bar must be installed before setTitle, so the override below takes its styled
        // path rather than the plain fallback.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.looking_filter_title));
    }


    /**
     * Packs the page's filter category and position into the arguments Bundle handed to each
     * LookingForFilterFragment.
     */
    public final Bundle createFilterArgs(FilterType filterType, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterType);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * isAdd picks which drawable is drawn below the tab's label, the active shape or the normal
     * one. position must be an existing tab index, or the child lookup fails.
     */
    public void updateTabIcon(int position, boolean isAdd) {
        // The tab strip is the first child; each tab view holds its label at index 1
        LinearLayout ll = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout tab = (LinearLayout) ll.getChildAt(position);
        TextView textView = (TextView) tab.getChildAt(1);
        if (isAdd) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        textView.setCompoundDrawablePadding(AppUtils.dpToPx(this, 2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApplyFilter:
                AppUtils.hideKeyboard(this);
                Intent intent = new Intent();
                // The location list goes back under extra_location, not the location key it
                // arrived under, and only when the caller sent one.
                if (getIntent().hasExtra("location")) {
                    intent.putExtra("extra_location", locationFilters);
                }
                intent.putExtra("ball_type", ballTypeFilters);
                intent.putExtra("cardType", cardTypeFilters);
                intent.putExtra("tournaments", tournamentFilters);
                // RESULT_OK with this intent is what the caller receives, because finish runs only
                // after the result is set.
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.layReset:
            case R.id.btnResetFilter:
                resetFilters();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_filter:
                resetFilters();
                break;
        }
        // Both handled items still fall through to the superclass, so its return value decides
        // whether the event counts as consumed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages that getFragment returns as null, or whose adapter is still null, are skipped, so
     * reset only touches pages that already hold filter data.
     */
    public final void resetFilters() {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                LookingForFilterFragment f = (LookingForFilterFragment) pagerAdapter.getFragment(i);
                if (f != null && f.adapter != null) {
                    f.resetFilter();
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab; the page listener added in onCreate handles the
        // reverse direction.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void applyFilter() {

    }

    @Override
    public void setTitle(CharSequence title) {
        // Wraps the whole title in a Roboto Slab span before handing it to the action bar. Without
        // an action bar, the unstyled title goes to the default handling.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        // No setResult is called here, so the caller receives the default cancelled result and
        // none of the edited lists.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    public ArrayList<FilterModel> getSortedLocationFilters() {
        // Both groups are rebuilt inside the same list instance, so references the caller already
        // holds see the new order. Null or empty input is replaced by a new empty list that is
        // also stored in the field.
        if (locationFilters != null && locationFilters.size() > 0) {
            // Checked filters first, each group sorted by name
            sortByName(locationFilters);
            ArrayList<FilterModel> tempFilterList = new ArrayList<>();
            // Walking backward lets remove(i) drop a checked entry without shifting the entries
            // not yet visited. For example, sorted [Ann checked, Bob, Cal checked] collects Cal
            // then Ann, leaving [Bob].
            for (int i = locationFilters.size() - 1; i >= 0; i--) {
                if (locationFilters.get(i).isCheck()) {
                    tempFilterList.add(locationFilters.get(i));
                    locationFilters.remove(i);
                }
            }
            // The backward walk collects checked entries in reverse name order, so they are sorted
            // again. In the example, [Cal, Ann] becomes [Ann, Cal], and appending the remaining
            // [Bob] gives [Ann, Cal, Bob].
            sortByName(tempFilterList);
            tempFilterList.addAll(locationFilters);
            locationFilters.clear();
            locationFilters.addAll(tempFilterList);
            return locationFilters;
        } else {
            locationFilters = new ArrayList<>();
            return locationFilters;
        }
    }

    /**
     * Returns the stored list when it has entries; a null or empty list is swapped for a new
     * stored empty list, so callers never get null.
     */
    public ArrayList<FilterModel> getCardTypeFilters() {
        if (cardTypeFilters != null && cardTypeFilters.size() > 0) {
            return cardTypeFilters;
        } else {
            cardTypeFilters = new ArrayList<>();
            return cardTypeFilters;
        }
    }

    public ArrayList<FilterModel> getBallTypeFilters() {
        if (ballTypeFilters != null && ballTypeFilters.size() > 0) {
            return ballTypeFilters;
        } else {
            ballTypeFilters = new ArrayList<>();
            return ballTypeFilters;
        }
    }

    /**
     * Same checked-first reordering as the location getter. Because onCreate never fills
     * tournamentFilters, it is empty unless something adds to it later.
     */
    public ArrayList<FilterModel> getSortedTournamentFilters() {
        if (tournamentFilters != null && tournamentFilters.size() > 0) {
            // Checked filters first, each group sorted by name
            sortByName(tournamentFilters);
            ArrayList<FilterModel> tempFilterList = new ArrayList<>();
            for (int i = tournamentFilters.size() - 1; i >= 0; i--) {
                if (tournamentFilters.get(i).isCheck()) {
                    tempFilterList.add(tournamentFilters.get(i));
                    tournamentFilters.remove(i);
                }
            }
            sortByName(tempFilterList);
            tempFilterList.addAll(tournamentFilters);
            tournamentFilters.clear();
            tournamentFilters.addAll(tempFilterList);
            return tournamentFilters;
        } else {
            tournamentFilters = new ArrayList<>();
            return tournamentFilters;
        }
    }

    /**
     * Sorts in place by case-insensitive name and returns the same list. Collections.sort is
     * stable, so equal names keep their order. Every entry's name must be non-null.
     */
    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> filters) {
        Collections.sort(filters, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel lhs, FilterModel rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        return filters;
    }
}
