/*
 * Shows a match's video streams, received as a parcelable list in the launching intent, in one or
 * two tabs. onCreate splits that list by isOfficial() into official and unofficial lists. It then
 * builds a TabPagerAdapter with one VideoListFragment per non-empty list, each given its own
 * bundle under the same "extra_video_ids" key, and wires the pager to the tab strip. A retry
 * layout is shown when no network is available and hidden again once the retry button finds a
 * connection. Up and back navigation both finish through AppUtils.finishActivity.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragment.VideoListFragment;

import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;
import com.google.android.material.tabs.TabLayout;

import app.binding.NewsListingBinding;
import app.binding.RetryBinding;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;

import utils.AppUtils;

public final class MatchYoutubeVideosActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public NewsListingBinding binding;
    public int matchId, tournamentId;
    public boolean isLive;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * videos is replaced in onCreate by the intent's list; the two split lists are filled from it
     * and keep its order.
     */
    public ArrayList<StreamDetails> videos = new ArrayList<>(), officialVideos = new ArrayList<>(), unofficialVideos = new ArrayList<>();

    /**
     * Method to initialize layout
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        setTitle(getString(R.string.title_match_video_streams));
        RetryBinding retryLayout = binding.layoutNoInternet;
        retryLayout.getRoot().setVisibility(View.GONE);

        // Four extras are read from the launching intent; within this class matchId, tournamentId
        // and isLive are stored but not read again.
        videos = getIntent().getExtras().getParcelableArrayList("extra_video_ids");
        matchId = getIntent().getExtras().getInt("match_id");
        tournamentId = getIntent().getExtras().getInt("tournament_id");
        isLive = getIntent().getExtras().getBoolean("extra_is_live");
        for (int i = 0; i < videos.size(); i++) {
            // Only the value 1 counts as official; any other value, such as 0 or 2, goes to the
            // unofficial list.
            if (videos.get(i).isOfficial() == 1){
                officialVideos.add(videos.get(i));
            } else {
                unofficialVideos.add(videos.get(i));
            }
        }

        // The tab count follows the split: 3 official and 2 unofficial videos give two tabs,
        // Official first; one kind gives a single tab; no videos leaves pagerAdapter null.
        if (unofficialVideos.size() > 0 && officialVideos.size() > 0) {

            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
            Bundle b = new Bundle();
            b.putParcelableArrayList("extra_video_ids", officialVideos);
            pagerAdapter.addFragment(new VideoListFragment(), b, getString(R.string.official));

            // A new Bundle is made so each fragment gets its own arguments; reusing b would put
            // the unofficial list under the same key the official fragment reads.
            b = new Bundle();
            b.putParcelableArrayList("extra_video_ids", unofficialVideos);
            pagerAdapter.addFragment(new VideoListFragment(), b, getString(R.string.unofficial));

        } else if (officialVideos.size() > 0) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
            Bundle b = new Bundle();
            b.putParcelableArrayList("extra_video_ids", officialVideos);
            pagerAdapter.addFragment(new VideoListFragment(), b, getString(R.string.official));

        } else if (unofficialVideos.size() > 0) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
            Bundle b = new Bundle();
            b.putParcelableArrayList("extra_video_ids", unofficialVideos);
            pagerAdapter.addFragment(new VideoListFragment(), b, getString(R.string.unofficial));

        }

        // The tab strip is hidden only for exactly one tab; it stays visible for two tabs and also
        // when pagerAdapter is null.
        binding.tabLayoutTournament.setVisibility(pagerAdapter != null && pagerAdapter.getCount() == 1 ? View.GONE : View.VISIBLE);
        binding.tabLayoutTournament.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayoutTournament.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayoutTournament.setupWithViewPager(binding.pagerNews);
        // The limit equals the page count, so with two tabs both pages stay loaded while
        // switching.
        binding.pagerNews.setOffscreenPageLimit(pagerAdapter != null ? pagerAdapter.getCount() : 0);
        binding.pagerNews.setAdapter(pagerAdapter);
        if (!AppUtils.isNetworkAvailable(this)) {
            // setupRetryButton gets the retry layout and tab content ids; the listener below
            // undoes this by showing mainLayoutForTab and hiding the retry layout.
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        }
        // Retry only rechecks connectivity and restores the views; it does not reload the videos,
        // which came from the intent.
        binding.layoutNoInternet.btnRetry.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(MatchYoutubeVideosActivity.this)) {
                binding.mainLayoutForTab.setVisibility(View.VISIBLE);
                binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes through AppUtils, and the call still falls through to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}
