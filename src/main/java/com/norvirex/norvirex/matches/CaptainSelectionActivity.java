/*
 * Lets the user choose a captain, a wicket keeper and, when substitutes exist, a substitute or
 * impact players for one team, then returns the choices to the caller. onCreate reads the team,
 * the current ids and the player lists from the intent, and checks whether the tournament uses the
 * impact player rule. It then builds two or three PlayerSelectionFragment tabs. Each page is
 * fetched from the adapter and filled only the first time its tab is selected; the captain page is
 * also filled by a delayed task. finishWithSelection and the done button pack the same extras into
 * the result, but only the button requires a captain.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.TabPagerAdapter;
import app.fragments.PlayerSelectionFragment;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import logging.Logger;

import com.norvirex.android.util.CustomTypefaceSpan;

import com.norvirex.android.util.AppConstants;
import utils.AppUtils;
import utils.SharedPrefs;
import utils.ToastUtils;

public class CaptainSelectionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.recyclerCaptain)
    RecyclerView recyclerCaptain;
    @BindView(R.id.recyclerWicketKeeper)
    RecyclerView recyclerWicketKeeper;
    @BindView(R.id.recyclerSubstitute)
    RecyclerView recyclerSubstitute;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.laySubstitute)
    LinearLayout laySubstitute;

    public int tabGravity = Gravity.START;
    public Team selectedTeam;
    public ArrayList<Player> playerList;
    /**
     * Set to the same list object as playerList in onCreate; the keeper tab reads from it.
     */
    public ArrayList<Player> allPlayers;
    public ArrayList<Player> substitutePlayers;
    public ArrayList<Player> impactPlayers;
    public String teamName;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Ids from the caller, used to preselect rows; each is 0 when its extra is absent.
     */
    public int substituteId;
    public int keeperId, captainId;
    public int tournamentId;
    public boolean impactPlayerRule;
    /**
     * Each stays null until loadTabFragment or the delayed task finds the matching page; the
     * result builders treat null as no selection.
     */
    public PlayerSelectionFragment captainFragment, keeperFragment, substituteFragment;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Tabs carry custom views set in onCreate; a tab without one keeps its default look.
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            ((TextView) tabView.findViewById(R.id.tvTabText)).setTextColor(ContextCompat.getColor(this, R.color.black_text));

        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
            ((TextView) tabView.findViewById(R.id.tvTabText)).setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Pages other than the captain page are filled only here, so a tab that is never selected
        // keeps an empty list.
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity();
        setContentView(R.layout.activity_captain_selection);
        ButterKnife.bind(this);
        // The team is required, since its name is read right away for the title.
        selectedTeam = getIntent().getParcelableExtra("selected_team_name");
        teamName = selectedTeam.getName();
        setTitle(getString(R.string.title_playing_captain, teamName));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        captainId = getIntent().getIntExtra("captain_id", 0);
        keeperId = getIntent().getIntExtra("extra_keeper_id", 0);
        substituteId = getIntent().getIntExtra("extra_substitute_id", 0);

        playerList = getIntent().getParcelableArrayListExtra("player_list");
        substitutePlayers = getIntent().getParcelableArrayListExtra("player_list_substitute");
        impactPlayers = getIntent().getParcelableArrayListExtra("extra_player_selected_list_impact_player");
        // Defaults to -1, which then becomes part of the preference key below.
        tournamentId = getIntent().getIntExtra("tournament_id", -1);
        allPlayers = playerList;

        // The rule is stored per tournament. For tournament 42 the key is
        // pref_key_enable_impact_player_rule_tournament-42, and a missing key means the rule is
        // off.
        impactPlayerRule = SharedPrefs.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule_tournament-" + tournamentId, false);
        Logger.log("isImpactPlayerRule "+impactPlayerRule);

        // substitutePlayers must be non-null here. With one or more substitutes a third tab is
        // added, titled impact player when the rule is on and substitute otherwise. With none,
        // only the captain and keeper tabs exist, so position 2 never occurs.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), substitutePlayers.size()>0?3:2);
        pagerAdapter.addFragment(new PlayerSelectionFragment(), getString(R.string.captain));
        pagerAdapter.addFragment(new PlayerSelectionFragment(), getString(R.string.wicketKeeper));
        if (substitutePlayers.size()>0){
            if(impactPlayerRule){
                pagerAdapter.addFragment(new PlayerSelectionFragment(), getString(R.string.impact_player));
            }else{
                pagerAdapter.addFragment(new PlayerSelectionFragment(), getString(R.string.substitute));

            }
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(this);
        // setupWithViewPager is wired before the adapter is set; attaching the adapter then builds
        // the tabs from its titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive, so a choice on one tab is not lost when another tab is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Runs after the adapter is attached so it styles the tabs built from it; getTabView
        // supplies the layout whose tvTabText the tab listeners recolor.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i, this));
            }
        }

        // After 500 ms the captain page is looked up and filled with playerList, preselecting
        // captainId, unless tab selection already did it. If the lookup still returns null, the
        // list stays empty until tab 0 is selected again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (captainFragment == null) {
                    captainFragment = (PlayerSelectionFragment) pagerAdapter.getRegisteredFragment(0);
                    if (captainFragment != null)
                        captainFragment.setupCaptainList(playerList, captainId);
                }
                // The done button is shown only once the captain lookup has been tried, since its
                // handler reads captainFragment.
                btnDonePlayingSquad.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Leaving by the up button returns the current choices, the same as back.
            finishWithSelection();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the result for back and up navigation. Unlike the done button, it does not insist on
     * a captain, so the caller may receive captain_id 0.
     */
    public final void finishWithSelection() {
        Intent returnIntent = new Intent();

        returnIntent.putParcelableArrayListExtra("player_list", playerList);
        // Captain id falls back to 0 and the captain to null when none was chosen.
        Player captainPlayer = captainFragment != null ? captainFragment.playerAdapterCaptain.selectedPlayer : null;
        returnIntent.putExtra("captain_id", captainPlayer != null ? captainPlayer.getPkPlayerId() : 0);
        returnIntent.putExtra("player_captain", captainPlayer);

        // The keeper id stays 0 when the keeper tab was never opened or nothing was picked.
        int keeperPlayerId = 0;
        if (keeperFragment != null && keeperFragment.playerAdapterkeeper.selectedPlayer != null) {
            keeperPlayerId = keeperFragment.playerAdapterkeeper.selectedPlayer.getPkPlayerId();
        }
        returnIntent.putExtra("extra_keeper_id", keeperPlayerId);
        int substitutePlayerId = 0;
        if (substituteFragment != null && substituteFragment.playerAdapterSubstitute != null && substituteFragment.playerAdapterSubstitute.selectedPlayer != null) {
            substitutePlayerId = substituteFragment.playerAdapterSubstitute.selectedPlayer.getPkPlayerId();
        }
        returnIntent.putExtra("extra_substitute_id", substitutePlayerId);

        // If the third tab was never opened, the impact players passed in are sent back unchanged;
        // otherwise the adapter's current selection replaces them.
        ArrayList<Player> selectedImpactPlayers = impactPlayers;
        if (substituteFragment != null && substituteFragment.playerAdapterSubstitute != null) {
            selectedImpactPlayers = substituteFragment.playerAdapterSubstitute.getSelectedPlayers();
        }
        returnIntent.putParcelableArrayListExtra("extra_player_selected_list_impact_player", selectedImpactPlayers);

        setResult(RESULT_OK, returnIntent);
        finish();
        AppUtils.applyActivityTransition(this, false);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(
                    new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
                    , 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Back never skips the result: it finishes with RESULT_OK and whatever is selected.
        finishWithSelection();
    }

    @OnClick(R.id.btnDonePlayingSquad)
    public void btnDonePlayingSquad(View view) {
        // A captain is required here; without one, an error is shown and the screen stays open.
        if (captainFragment.playerAdapterCaptain.selectedPlayer == null) {
            ToastUtils.showError(this, getString(R.string.error_msg_please_select_any_player));
            return;
        }
        // From here the extras match finishWithSelection, so any change to the result format must
        // be made in both.
        Intent returnIntent = new Intent();

        returnIntent.putParcelableArrayListExtra("player_list", playerList);
        returnIntent.putExtra("captain_id", captainFragment.playerAdapterCaptain.selectedPlayer.getPkPlayerId());
        returnIntent.putExtra("player_captain", captainFragment.playerAdapterCaptain.selectedPlayer);

        int keeperPlayerId = 0;
        if (keeperFragment != null && keeperFragment.playerAdapterkeeper.selectedPlayer != null) {
            keeperPlayerId = keeperFragment.playerAdapterkeeper.selectedPlayer.getPkPlayerId();
        }
        returnIntent.putExtra("extra_keeper_id", keeperPlayerId);
        int substitutePlayerId = 0;
        if (substituteFragment != null && substituteFragment.playerAdapterSubstitute != null && substituteFragment.playerAdapterSubstitute.selectedPlayer != null) {
            substitutePlayerId = substituteFragment.playerAdapterSubstitute.selectedPlayer.getPkPlayerId();
        }
        returnIntent.putExtra("extra_substitute_id", substitutePlayerId);

        ArrayList<Player> selectedImpactPlayers = impactPlayers;
        if (substituteFragment != null && substituteFragment.playerAdapterSubstitute != null) {
            selectedImpactPlayers = substituteFragment.playerAdapterSubstitute.getSelectedPlayers();
        }
        returnIntent.putParcelableArrayListExtra("extra_player_selected_list_impact_player", selectedImpactPlayers);

        setResult(RESULT_OK, returnIntent);
        finish();
        AppUtils.applyActivityTransition(this, false);
    }

    /**
     * Each page is fetched and filled only once, guarded by its null field, so selecting a tab
     * again keeps the user's earlier choice. A null lookup leaves the field null, and the lookup
     * is retried on the next selection.
     */
    public final void loadTabFragment(int position) {

        switch (position) {
            case 0:
                if (captainFragment == null) {
                    captainFragment = (PlayerSelectionFragment) pagerAdapter.getRegisteredFragment(position);
                    if (captainFragment != null)
                        captainFragment.setupCaptainList(playerList, captainId);

                }
                break;
            case 1:
                if (keeperFragment == null) {
                    keeperFragment = (PlayerSelectionFragment) pagerAdapter.getRegisteredFragment(position);
                    // The keeper list is built from allPlayers, which is the same list as
                    // playerList.
                    if (keeperFragment != null)
                    keeperFragment.setupKeeperList(allPlayers, keeperId);

                }
                break;
            case 2:
                if (substituteFragment == null) {
                    substituteFragment = (PlayerSelectionFragment) pagerAdapter.getRegisteredFragment(position);
                    if (substituteFragment != null){
                        // With the impact rule, the page takes a list of preselected players from
                        // impactPlayers; otherwise it takes a single preselected substituteId.
                        if(impactPlayerRule){
                            substituteFragment.setupImpactList(substitutePlayers, impactPlayers);
                        }else{
                            substituteFragment.setupSubstituteList(substitutePlayers, substituteId);
                        }
                    }
                }
                break;
        }

    }


}
