/*
 * Shows a tabbed filter screen whose tabs depend on the launching intent, and returns the chosen
 * filter lists to the caller as a result. onCreate reads the option lists from intent extras into
 * the list fields, adds one AssociationFilterFragment page per non-empty list, and wires the
 * ViewPager and TabLayout to follow each other. The fields are shared with the fragments through
 * these public lists and the public sort helpers. Apply packs the lists into a RESULT_OK intent
 * and finishes, while Reset clears every page's selection and reads some lists back from the page
 * adapters.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FilterCallback;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import enums.FilterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.adapter.TabPagerAdapter;

import utils.AppUtils;

public class AssociationFilterActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener,
        View.OnClickListener,
        FilterCallback {


    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;

    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds years in the normal mode and grounds in the arrange-match mode; both the years tab and
     * the ground tab read and write this one list.
     */
    public ArrayList<FilterModel> yearOrGroundFilters = new ArrayList<>();
    public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> oversFilters = new ArrayList<>();
    public ArrayList<FilterModel> winPerFilters = new ArrayList<>();
    public ArrayList<FilterModel> categoryFilters = new ArrayList<>();
    public ArrayList<FilterModel> statusFilters = new ArrayList<>();
    public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();
    public ArrayList<FilterModel> associationFilters = new ArrayList<>();

    /**
     * Set once in onCreate from the "isArrangeMatch" extra; it picks which tabs are built and
     * which extras onClick returns.
     */
    public boolean isArrangeMatch = false;

    /**
     * Swaps the bottom drawable under one tab title between the active and normal shapes.
     */
    public void updateTabStyle(int position, boolean isSelected) {
        // Depends on the TabLayout's first child being a LinearLayout strip whose children are the
        // per-tab LinearLayouts; a position outside the tab count yields a null child and a
        // NullPointerException on the next call.
        LinearLayout viewGroup = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout viewGroupTabTextView = (LinearLayout) viewGroup.getChildAt(position);
        // Index 1 is taken to be the title TextView inside the tab view.
        TextView textView = (TextView) viewGroupTabTextView.getChildAt(1);
        if (isSelected) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }

        // The 2dp gap is turned into pixels for this screen's density before being set.
        textView.setCompoundDrawablePadding(AppUtils.dpToPx(this, 2));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setTitle(AppUtils.getLocalizedString(AssociationFilterActivity.this, R.string.filter));

        btnApply.setText(AppUtils.getLocalizedString(AssociationFilterActivity.this, R.string.apply));
        btnReset.setText(AppUtils.getLocalizedString(AssociationFilterActivity.this, R.string.reset_all));

        layoutNoInternet.setVisibility(View.GONE);

        // Pages are added below, so the adapter's count grows as each tab is added.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Arrange-match mode needs the extra to be present and true; any other case falls to the
        // years-based tab set.
        if (getIntent().hasExtra("isArrangeMatch") && getIntent().getExtras().getBoolean("isArrangeMatch", false)) {
            isArrangeMatch = true;
            // An explicit ground list in the intent wins; without it the static list in
            // ArrangeMatchActivityKt is used, and onClick writes the result back to that same
            // static field.
            if (getIntent().hasExtra("extraGroundList")) {
                yearOrGroundFilters = getIntent().getParcelableArrayListExtra("extraGroundList");
            } else {
                yearOrGroundFilters = ArrangeMatchActivityKt.groundFilters;
            }
            ballTypeFilters = getIntent().getParcelableArrayListExtra("ball_type");
            oversFilters = getIntent().getParcelableArrayListExtra("overs");
            winPerFilters = getIntent().getParcelableArrayListExtra("winPer");
            // Each page's position argument is the adapter count before it is added, so it equals
            // that page's tab index, e.g. the ground page gets 0, ball type 1 and overs 2.
            pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.GROUND, pagerAdapter.getCount()), getString(R.string.grounds)); // Tab 1
            pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.BALL_TYPE, pagerAdapter.getCount()), getString(R.string.tab_ball_type)); // Tab 2
            pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.OVERS, pagerAdapter.getCount()), getString(R.string.overs)); // Tab 3
            // The win-percentage tab is added only when that list is non-null and non-empty,
            // giving three or four tabs in this mode.
            if (winPerFilters != null && winPerFilters.size() > 0) {
                pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.WIN_PER, pagerAdapter.getCount()), getString(R.string.win_percentage)); // Tab 4
            }

        } else {
            // The years tab is always added in this mode; every later tab is added only when its
            // extra is present and its list is non-empty.
            yearOrGroundFilters = getIntent().getParcelableArrayListExtra("associations_years");
            pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.YEARS, pagerAdapter.getCount()), AppUtils.getLocalizedString(AssociationFilterActivity.this, R.string.year)); // Tab 1
            // Because positions come from the running count, a skipped tab shifts the later ones
            // down, e.g. with no categories the status page gets position 1.
            if (getIntent().hasExtra("categoryName")) {
                categoryFilters = getIntent().getParcelableArrayListExtra("categoryName");
                if (categoryFilters.size() > 0) {
                    pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.CATEGORY, pagerAdapter.getCount()), AppUtils.getLocalizedString(AssociationFilterActivity.this, R.string.tab_category)); // Tab 2
                }
            }
            if (getIntent().hasExtra("extra_status")) {
                statusFilters = getIntent().getParcelableArrayListExtra("extra_status");
                if (statusFilters.size() > 0) {
                    pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.STATUS, pagerAdapter.getCount()), AppUtils.getLocalizedString(AssociationFilterActivity.this, R.string.tab_title_status));
                }

            }
            if (getIntent().hasExtra("tournaments")) {
                tournamentFilters = getIntent().getParcelableArrayListExtra("tournaments");
                if (tournamentFilters.size() > 0) {
                    pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.TOURNAMENT, pagerAdapter.getCount()), getString(R.string.title_tournament));
                }

            }
            if (getIntent().hasExtra("associations")) {
                associationFilters = getIntent().getParcelableArrayListExtra("associations");
                if (associationFilters.size() > 0) {
                    pagerAdapter.addFragment(new AssociationFilterFragment(), createFragmentArgs(FilterType.CHILD_ASSOCIATION, pagerAdapter.getCount()), NorviRex.getInstance().getYourAppConfig().getLeaguesOptionText());
                }

            }
        }


        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        // More than three tabs scroll sideways and three or fewer share the width, e.g. four
        // arrange-match tabs scroll while three stay fixed.
        if (pagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }
        // A limit equal to the page count keeps every page's fragment alive when off screen, so
        // none is torn down while the user moves between tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The tab titles are taken from the pager adapter's page titles.
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Swipes on the pager move the tab indicator, while onTabSelected handles the other
        // direction so that tapping a tab turns the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);

        // The retry layout is set up only when no network is available at creation time, and it is
        // not checked again later.
        if (!AppUtils.isNetworkAvailable(AssociationFilterActivity.this))
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab);


        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        // The reset button and its surrounding layout share this listener, so a tap on either one
        // runs the reset path in onClick.
        layReset.setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow takes the same path as back, which finishes the screen without
        // setting a result.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_filter) {
            collectFragmentFilters();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no data, and the
     * back slide animation replaces the default transition.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);

    }

    /**
     * Keeps the pager on the tab the user tapped.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void applyFilter() {

    }


    @Override
    public void onClick(View view) {
        // Apply returns the lists and closes the screen; reset stays on the screen.
        switch (view.getId()) {
            case R.id.btnApplyFilter:
                AppUtils.hideKeyboard(AssociationFilterActivity.this);
                Intent intent = new Intent();
                // In arrange-match mode the ground list goes back through the static field instead
                // of the intent, while ball type, overs and win percentage go back as extras.
                if (isArrangeMatch) {
                    ArrangeMatchActivityKt.groundFilters = yearOrGroundFilters;
                    intent.putExtra("ball_type", ballTypeFilters);
                    intent.putExtra("overs", oversFilters);
                    intent.putExtra("winPer", winPerFilters);
                } else {
                    intent.putExtra("associations_years", yearOrGroundFilters);
                }

                // These four lists are sent in both modes; in arrange-match mode they are still
                // the empty lists set at field creation.
                intent.putExtra("tournaments", tournamentFilters);
                intent.putExtra("categoryName", categoryFilters);
                intent.putExtra("associations", associationFilters);
                intent.putExtra("extra_status", statusFilters);
                // RESULT_OK with the extras reaches the launching activity's result callback once
                // finish runs.
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.btnResetFilter:
            // Both the reset button and its layout land here through the shared listener.
            case R.id.layReset:
                collectFragmentFilters();
                break;
        }
    }


    /**
     * Puts the checked ball types first and the unchecked after them, each group A to Z ignoring
     * case, reordering the list in place and returning it. For example, b(checked), a and
     * c(checked) sort to a, b, c; the backward loop takes c and then b, leaving checked [c, b] and
     * rest [a]; sorting checked gives [b, c], and the final order is b, c, a. A null or empty list
     * is replaced by a new empty list, which is returned.
     */
    public ArrayList<FilterModel> sortBallTypeFilters() {
        if (ballTypeFilters != null && ballTypeFilters.size() > 0) {
            sortByNameAscending(ballTypeFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            // Walking from the end means removing index i never shifts an index still to be
            // visited.
            for (int i = ballTypeFilters.size() - 1; i >= 0; i--) {
                if (ballTypeFilters.get(i).isCheck()) {
                    checkedItems.add(ballTypeFilters.get(i));
                    ballTypeFilters.remove(i);
                }
            }
            // Needed because the backward walk collects the checked items in reverse, from Z to A.
            sortByNameAscending(checkedItems);
            checkedItems.addAll(ballTypeFilters);
            // Clearing and refilling keeps the field pointing at the same list object, so any
            // other holder of that reference also sees the new order.
            ballTypeFilters.clear();
            ballTypeFilters.addAll(checkedItems);
            return ballTypeFilters;
        } else
            return ballTypeFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering as sortBallTypeFilters, applied to
     * associationFilters.
     */
    public ArrayList<FilterModel> sortAssociationFilters() {
        if (associationFilters != null && associationFilters.size() > 0) {
            sortByNameAscending(associationFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = associationFilters.size() - 1; i >= 0; i--) {
                if (associationFilters.get(i).isCheck()) {
                    checkedItems.add(associationFilters.get(i));
                    associationFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(associationFilters);
            associationFilters.clear();
            associationFilters.addAll(checkedItems);
            return associationFilters;
        } else
            return associationFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering on the shared year or ground list.
     */
    public ArrayList<FilterModel> sortYearFilters() {
        if (yearOrGroundFilters != null && yearOrGroundFilters.size() > 0) {
            sortByNameAscending(yearOrGroundFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = yearOrGroundFilters.size() - 1; i >= 0; i--) {
                if (yearOrGroundFilters.get(i).isCheck()) {
                    checkedItems.add(yearOrGroundFilters.get(i));
                    yearOrGroundFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(yearOrGroundFilters);
            yearOrGroundFilters.clear();
            yearOrGroundFilters.addAll(checkedItems);
            return yearOrGroundFilters;
        } else
            return yearOrGroundFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering on oversFilters.
     */
    public ArrayList<FilterModel> sortOversFilters() {
        if (oversFilters != null && oversFilters.size() > 0) {
            sortByNameAscending(oversFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = oversFilters.size() - 1; i >= 0; i--) {
                if (oversFilters.get(i).isCheck()) {
                    checkedItems.add(oversFilters.get(i));
                    oversFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(oversFilters);
            oversFilters.clear();
            oversFilters.addAll(checkedItems);
            return oversFilters;
        } else
            return oversFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering on statusFilters.
     */
    public ArrayList<FilterModel> sortStatusFilters() {
        if (statusFilters != null && statusFilters.size() > 0) {
            sortByNameAscending(statusFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = statusFilters.size() - 1; i >= 0; i--) {
                if (statusFilters.get(i).isCheck()) {
                    checkedItems.add(statusFilters.get(i));
                    statusFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(statusFilters);
            statusFilters.clear();
            statusFilters.addAll(checkedItems);
            return statusFilters;
        } else
            return statusFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering on categoryFilters.
     */
    public ArrayList<FilterModel> sortCategoryFilters() {
        if (categoryFilters != null && categoryFilters.size() > 0) {
            sortByNameAscending(categoryFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = categoryFilters.size() - 1; i >= 0; i--) {
                if (categoryFilters.get(i).isCheck()) {
                    checkedItems.add(categoryFilters.get(i));
                    categoryFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(categoryFilters);
            categoryFilters.clear();
            categoryFilters.addAll(checkedItems);
            return categoryFilters;
        } else
            return categoryFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering on tournamentFilters.
     */
    public ArrayList<FilterModel> sortTournamentFilters() {
        if (tournamentFilters != null && tournamentFilters.size() > 0) {
            sortByNameAscending(tournamentFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = tournamentFilters.size() - 1; i >= 0; i--) {
                if (tournamentFilters.get(i).isCheck()) {
                    checkedItems.add(tournamentFilters.get(i));
                    tournamentFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(tournamentFilters);
            tournamentFilters.clear();
            tournamentFilters.addAll(checkedItems);
            return tournamentFilters;
        } else
            return tournamentFilters = new ArrayList<>();
    }

    /**
     * Uses the same checked-first, A to Z ordering on winPerFilters.
     */
    public ArrayList<FilterModel> sortWinPerFilters() {
        if (winPerFilters != null && winPerFilters.size() > 0) {
            sortByNameAscending(winPerFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = winPerFilters.size() - 1; i >= 0; i--) {
                if (winPerFilters.get(i).isCheck()) {
                    checkedItems.add(winPerFilters.get(i));
                    winPerFilters.remove(i);
                }
            }
            sortByNameAscending(checkedItems);
            checkedItems.addAll(winPerFilters);
            winPerFilters.clear();
            winPerFilters.addAll(checkedItems);
            return winPerFilters;
        } else
            return winPerFilters = new ArrayList<>();
    }

    /**
     * Puts the checked items first with both groups ordered Z to A ignoring case, e.g. b(checked),
     * a and c(checked) become c, b, a. A null or empty list becomes a new empty list.
     */
    public ArrayList<FilterModel> sortYearFiltersDescending() {
        if (yearOrGroundFilters != null && yearOrGroundFilters.size() > 0) {
            sortByNameDescending(yearOrGroundFilters);
            ArrayList<FilterModel> checkedItems = new ArrayList<>();
            for (int i = yearOrGroundFilters.size() - 1; i >= 0; i--) {
                if (yearOrGroundFilters.get(i).isCheck()) {
                    checkedItems.add(yearOrGroundFilters.get(i));
                    yearOrGroundFilters.remove(i);
                }
            }
            sortByNameDescending(checkedItems);
            checkedItems.addAll(yearOrGroundFilters);
            yearOrGroundFilters.clear();
            yearOrGroundFilters.addAll(checkedItems);
            return yearOrGroundFilters;
        } else
            return yearOrGroundFilters = new ArrayList<>();
    }

    /**
     * Sorts in place by name, Z to A ignoring case, by swapping the operands of the ascending
     * compare. Every item needs a non-null name, or compareToIgnoreCase throws.
     */
    public ArrayList<FilterModel> sortByNameDescending(ArrayList<FilterModel> modelArrayList) {
        Collections.sort(modelArrayList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel o1, FilterModel o2) {
                return o2.getName().compareToIgnoreCase(o1.getName());
            }
        });
        return modelArrayList;
    }

    /**
     * Sorts in place by name, A to Z ignoring case; Collections.sort is stable, so equal names
     * keep their order. The list passed in is returned.
     */
    public ArrayList<FilterModel> sortByNameAscending(ArrayList<FilterModel> modelArrayList) {
        Collections.sort(modelArrayList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel o1, FilterModel o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        return modelArrayList;
    }

    /**
     * Builds the arguments a page reads: the enum, stored as Serializable under "filterType", and
     * the tab index under "position".
     */
    public final Bundle createFragmentArgs(FilterType type, int position) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", type);
        bundle.putInt("position", position);
        return bundle;
    }


    /**
     * Runs on reset and on the filter menu item. It clears the selection on every page and then
     * points the year or ground list and the tournament list at that page adapter's data.
     */
    public final void collectFragmentFilters() {
        // Reset each created fragment and read back its data
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                AssociationFilterFragment fragment = (AssociationFilterFragment) pagerAdapter.getFragmentAt(i);
                // Skips pages whose fragment or adapter does not exist yet, which leaves their
                // list fields as they were.
                if (fragment != null && fragment.filterAdapter != null) {
                    fragment.clearSelection();
                    // Only the year, ground and tournament pages are read back; every other page
                    // has its selection cleared but its list field left alone.
                    switch (fragment.filterType) {
                        case YEARS:
                        case GROUND:
                            // The field now shares the adapter's list object, so a later Apply
                            // returns the adapter's current data.
                            yearOrGroundFilters = (ArrayList<FilterModel>) fragment.filterAdapter.getData();
                            break;
                        case TOURNAMENT:
                            tournamentFilters = (ArrayList<FilterModel>) fragment.filterAdapter.getData();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
