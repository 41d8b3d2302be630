/*
 * Shows filter options for the match lists, one tab per filter kind, and returns the lists to the
 * caller. The caller's association, ball-type and match-type lists arrive as parcelled intent
 * extras and are kept in this activity's fields. Each tab's MatchFilterFragment is given its
 * filter type and tab position as arguments. Apply returns the same three lists under the same
 * keys with RESULT_OK, reset clears each tab in place, and back or up finishes with no result.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

import enums.FilterType;
import utils.AppUtils;

/**
 * Filter of the match lists: one MatchFilterFragment tab each for the leagues (associations),
 * ball types and match types the caller passes; Apply returns the three lists with their checks.
 */
public class MatchFilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    public ViewPager viewPager;
    public TabLayout tabLayoutMatches;
    public LinearLayout layoutNoInternet;
    public RelativeLayout layoutForTab;
    public FloatingActionButton fabStartMatch;
    public Button btnApply;
    public Button btnReset;
    public RelativeLayout layReset;
    public Toolbar toolbar;

    public TabPagerAdapter pagerAdapter;
    /**
     * The lists start empty, so a missing extra gives an empty list rather than null; onClick
     * sends these same objects back.
     */
    public ArrayList<FilterModel> associations = new ArrayList<>();
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    public ArrayList<FilterModel> matchTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.filter));
        btnApply.setText(getString(R.string.apply));
        btnReset.setText(getString(R.string.reset_all));
        layoutNoInternet.setVisibility(View.GONE);
        fabStartMatch.setVisibility(View.GONE);

        // Each extra replaces its list only when it is present, and these keys match the ones
        // onClick writes on Apply.
        if (getIntent().getParcelableArrayListExtra("associations") != null) {
            associations = getIntent().getParcelableArrayListExtra("associations");
        }
        if (getIntent().getParcelableArrayListExtra("ball_type") != null) {
            ballTypes = getIntent().getParcelableArrayListExtra("ball_type");
        }
        if (getIntent().getParcelableArrayListExtra("match_type") != null) {
            matchTypes = getIntent().getParcelableArrayListExtra("match_type");
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        // The league tab exists only when there are associations, and each tab's position is the
        // page count before it is added. With associations the tabs are 0 league, 1 ball type and
        // 2 match type; without them, ball type is 0 and match type is 1.
        if (associations.size() > 0) {
            // The league tab's title comes from the app config's leagues text. It falls back to
            // the generic filter title when the config is missing or the text is empty.
            String leagues = NorviRex.getInstance().getYourAppConfig() != null ? NorviRex.getInstance().getYourAppConfig().getLeaguesOptionText() : null;
            pagerAdapter.addFragment(new MatchFilterFragment(), createFragmentArgs(FilterType.CHILD_ASSOCIATION, pagerAdapter.getCount()),
                    AppUtils.isEmptyString(leagues) ? getString(R.string.filter) : leagues);
        }
        pagerAdapter.addFragment(new MatchFilterFragment(), createFragmentArgs(FilterType.BALL_TYPE, pagerAdapter.getCount()), getString(R.string.tab_ball_type));
        pagerAdapter.addFragment(new MatchFilterFragment(), createFragmentArgs(FilterType.MATCH_TYPE, pagerAdapter.getCount()), getString(R.string.match_type));

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        // Keeps every page alive, so no tab's fragment is torn down while the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);
    }

    public final Bundle createFragmentArgs(FilterType filterType, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterType);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * Marks a tab whose list has a checked item.
     */
    public void updateTabIcon(int position, boolean isSelected) {
        // Walks TabLayout's own view tree: its first child holds one view per tab, and that view's
        // second child is taken as the title TextView. position must be a valid tab index, and the
        // casts fail if the tab views are laid out differently.
        LinearLayout viewGroup = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout viewGroupTabTextView = (LinearLayout) viewGroup.getChildAt(position);
        TextView textView = (TextView) viewGroupTabTextView.getChildAt(1);
        // The marker is a bottom compound drawable under the title, the active or the normal
        // shape, with 2dp of padding.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isSelected ? R.drawable.shape_active_tab : R.drawable.shape_normal_tab);
        textView.setCompoundDrawablePadding(AppUtils.dpToPx(this, 2));
    }

    public ArrayList<FilterModel> getAssociationList() {
        return associations;
    }

    public ArrayList<FilterModel> getBallTypeList() {
        return ballTypes;
    }

    public ArrayList<FilterModel> getMatchTypeList() {
        return matchTypes;
    }

    /**
     * Each of these returns a new empty list, so anything added to it is not kept and is not sent
     * back on Apply.
     */
    public ArrayList<FilterModel> getLocationList() {
        return new ArrayList<>();
    }

    public ArrayList<FilterModel> getTournamentList() {
        return new ArrayList<>();
    }

    public ArrayList<FilterModel> getStatusList() {
        return new ArrayList<>();
    }

    public ArrayList<FilterModel> getTeamList() {
        return new ArrayList<>();
    }

    public ArrayList<FilterModel> getOtherFilterList() {
        return new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // All three keys are set on every Apply, even when a list is empty.
        if (id == R.id.btnApplyFilter) {
            AppUtils.hideKeyboard(this);
            Intent intent = new Intent();
            intent.putExtra("associations", associations);
            intent.putExtra("ball_type", ballTypes);
            intent.putExtra("match_type", matchTypes);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        } else if (id == R.id.btnResetFilter || id == R.id.layReset) {
            // Clears the selection on every page that is a MatchFilterFragment; the activity stays
            // open and nothing is returned until Apply.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof MatchFilterFragment) {
                    ((MatchFilterFragment) fragment).clearSelection();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it also leaves without a result; super is still
            // called afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        // Finishes without setResult, so the caller gets RESULT_CANCELED and none of the changes
        // made here.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
