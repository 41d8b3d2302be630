/*
 * Shows a tournament leaderboard as a ViewPager of LeaderBoardListFragment pages for batting,
 * bowling and fielding, plus MVP when the app config allows it. A TabLayout sits on top, and its
 * custom tab views are restyled as tabs are selected and unselected. Selecting a tab, or applying
 * filters, goes through loadTab. loadTab hands each page either the fetched filter data or the
 * team lists, then caches the page reference so the page is fed only once until applyFilters
 * clears the references. Filter data comes from the leaderboard filter API and is kept in
 * filterData until the team or category changes. setTeamFilter builds the team choices and
 * switches between the tabs and an empty state, and createShareBitmap stacks a title, the
 * tournament name and a captured list into one image.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.adapter.LeaderBoardType;
import app.adapter.TabPagerAdapter;

import app.api.ApiCallback;
import app.api.ApiClient;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import utils.ToastUtils;

public class LeaderBoardFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    public View rootView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public Dialog progressDialog;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;

    @BindView(R.id.tvMVP)
    TextView tvMVP;

    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;

    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    public int tabCount;
    public TabPagerAdapter pagerAdapter;
    /**
     * Page references cached by loadTab; null means the page has not been fed since the last
     * applyFilters, so loadTab will look it up and feed it again.
     */
    public LeaderBoardListFragment batsmenList;
    public LeaderBoardListFragment bowlersList;
    public LeaderBoardListFragment fieldersList;
    public LeaderBoardListFragment mvpList;

    @BindView(R.id.cardTop)
    CardView cardTop;

    @BindView(R.id.leaderPager)
    ViewPager viewPager;

    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;

    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * "-1" is the id that setTeamFilter pairs with "All Teams", so the default selection covers
     * every team.
     */
    public String selectedTeamId = "-1";
    public String filterCategory;
    /**
     * Parsed response of fetchFilterData; applyFilters clears it when the team or category changes
     * so the next apply refetches it.
     */
    public JSONObject filterData;
    public String filterValue1 = null;
    public String filterValue2 = null;
    /**
     * Parallel to teamIds: index i of teamNames labels the id at index i of teamIds; both are
     * rebuilt together by setTeamFilter.
     */
    public ArrayList<String> teamNames = new ArrayList<>();
    public ArrayList<String> teamIds = new ArrayList<>();
    public int tournamentId;
    public String tournamentName = "";
    /**
     * Once true, loadTab passes filter data and values to pages instead of the team lists.
     */
    public boolean filterApplied = false;

    public LeaderBoardFragment() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * With isEmpty false the tabs and pager return and the empty view hides; with true they hide
     * and the empty view shows the leaderboard placeholder, using the default string when title is
     * empty, with no detail text and no action button.
     */
    public void showEmptyState(boolean isEmpty, String title) {
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            if (AppUtils.isEmptyString(title))
                tvTitle.setText(R.string.leaderbord_blank_stat);
            else
                tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
            viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE); // nothing here listens to it
        }
    }

    /**
     * Capture whole view to make bitmap
     *
     * @param viewToBeCaptured  View of which you want to capture
     * @param desiredViewWidth  Desired width of view
     * @param desiredViewHeight Desired Height of view
     * @return Bitmap of the captured view
     */
    public static Bitmap captureView(View viewToBeCaptured, int desiredViewWidth, int desiredViewHeight) {
        // The bitmap has exactly the requested size, for example 1080 by 1200 px, whatever the
        // view's current bounds are.
        Bitmap viewBitmap = Bitmap.createBitmap(desiredViewWidth, desiredViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        // The current bounds are saved so they can be restored after drawing; without the restore
        // the view would keep the capture size on screen.
        int left = viewToBeCaptured.getLeft(), top = viewToBeCaptured.getTop(), right = viewToBeCaptured.getRight(), bottom = viewToBeCaptured.getBottom();
        viewToBeCaptured.layout(0, 0, desiredViewWidth, desiredViewHeight);
        Drawable bgDrawable = viewToBeCaptured.getBackground();
        // The background is drawn first so transparent areas of the view are not left transparent
        // in the bitmap; white is used when the view has no background.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        viewToBeCaptured.draw(canvas);
        viewToBeCaptured.layout(left, top, right, bottom);
        return viewBitmap;
    }


    public void fetchFilterData() {
        // The request uses the current selectedTeamId, tournamentId and filterCategory, so callers
        // set these first, as applyFilters does.
        Call<JsonObject> call = NorviRex.apiService.getLeaderboardFilter(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), selectedTeamId, tournamentId, filterCategory);

        // The dialog is shown before the call is enqueued and dismissed first thing in the
        // callback, on both error and success.
        progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(progressDialog);
                if (errorResponse != null) {
                    Logger.log("getLeaderboardFilter err " + errorResponse);
                    ToastUtils.showToast(getActivity(), errorResponse.getMessage());
                    return;
                }

                // The Gson object is turned into an org.json JSONObject by way of its string, the
                // type the list pages take; if parsing fails, filterData keeps its old value and
                // no tab is loaded.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.log("getLeaderboardFilter " + jsonObject);
                if (jsonObject != null) {
                    try {
                        filterData = new JSONObject(jsonObject.toString());
                        // Only the visible page is fed now; the other pages are fed by loadTab
                        // when their tab is selected.
                        loadTab(viewPager.getCurrentItem());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.enqueue("getLeaderboardFilter", call, apiCallback);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverts a tab to the gray background and dark text; the custom view can be null for a
        // tab whose view has not been set yet.
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tvTab = view.findViewById(R.id.tvTabText);
            tvTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    public final void setupTabs() {

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 4);
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.BATTING), getString(R.string.batting_short));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.BOWLING), getString(R.string.bowling_short));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.FIELDING), getString(R.string.fielding_short));
        // MVP becomes a fourth page only outside both association activities, and only when the
        // config exists and reports MVP as 1; otherwise there are three pages and position 3 never
        // has a page.
        if (!(getActivity() instanceof AssociationDetailActivity) && !(getActivity() instanceof AssociationMainActivity)) {
            if (NorviRex.getInstance().getYourAppConfig() != null) {
                if (NorviRex.getInstance().getYourAppConfig().isHavingMVP() == 1)
                    pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(LeaderBoardType.MVP), getString(R.string.mvp_tab));
            }
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab selections reach onTabSelected, which styles the tab and calls loadTab; swipes reach
        // it too through the page-change listener added below.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive instead of destroying off-screen ones, so pages that have been
        // fed keep their data when the user moves away.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Custom views can only be set once the adapter has produced the tabs, which is why this
        // loop runs last.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
        }
    }

    /**
     * A change of team or category drops filterData and forces a refetch; a change in only the two
     * filter values reuses the cached data. For example, the same team "-1" and category with a
     * new filterText1 goes straight to loadTab.
     */
    public void applyFilters(String teamId, String filterTitle, String filterText1, String filterText2) {
        if (!TextUtils.equals(selectedTeamId, teamId) || !TextUtils.equals(filterCategory, filterTitle))
            filterData = null;
        selectedTeamId = teamId;
        filterApplied = true;
        filterCategory = filterTitle;
        filterValue1 = filterText1;
        filterValue2 = filterText2;
        // All four references are cleared, not just the visible one, so every page gets the new
        // filter the next time it is loaded.
        batsmenList = null;
        bowlersList = null;
        fieldersList = null;
        mvpList = null;
        if (filterData == null)
            fetchFilterData();
        else
            loadTab(viewPager.getCurrentItem());
    }

    /**
     * Each case feeds its page at most once until applyFilters clears the reference; if
     * getFragment returns null the reference stays null, so a later call retries. Positions
     * outside 0 to 3 only notify the host.
     */
    public void loadTab(int position) {
        switch (position) {
            case 0:
                if (batsmenList == null) {
                    this.batsmenList = (LeaderBoardListFragment) pagerAdapter.getFragment(0);
                    if (batsmenList != null) {
                        // Before any filter is applied, the page gets the team lists to build its
                        // own filter choices; after that it gets the fetched data and the chosen
                        // values.
                        if (filterApplied)
                            this.batsmenList.applyTournamentData(filterData, filterValue1, selectedTeamId, filterCategory, filterValue2);
                        else
                            this.batsmenList.loadFilters(teamNames, teamIds);
                    }
                }
                break;
            case 1:
                if (bowlersList == null) {
                    this.bowlersList = (LeaderBoardListFragment) pagerAdapter.getFragment(1);
                    if (bowlersList != null) {
                        if (filterApplied)
                            this.bowlersList.applyTournamentData(filterData, filterValue1, selectedTeamId, filterCategory, filterValue2);
                        else
                            this.bowlersList.loadFilters(teamNames, teamIds);
                    }
                }
                break;
            case 2:

                if (fieldersList == null) {
                    this.fieldersList = (LeaderBoardListFragment) pagerAdapter.getFragment(2);
                    if (fieldersList != null) {
                        if (filterApplied)
                            this.fieldersList.applyTournamentData(filterData, filterValue1, selectedTeamId, filterCategory, filterValue2);
                        else
                            this.fieldersList.loadFilters(teamNames, teamIds);
                    }
                }
                break;
            case 3:
                if (mvpList == null) {
                    this.mvpList = (LeaderBoardListFragment) pagerAdapter.getFragment(3);
                    if (mvpList != null) {
                        if (filterApplied)
                            this.mvpList.applyTournamentData(filterData, filterValue1, selectedTeamId, filterCategory, filterValue2);
                        else
                            this.mvpList.loadFilters(teamNames, teamIds);
                    }
                }
                break;
        }

        // The host is notified on every call, even when no page was fed.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).onLeaderboardTabLoaded();
        }

    }

    /**
     * Index 0 is always "All Teams" with id "-1", matching the default selectedTeamId.
     */
    public void setTeamFilter(JSONArray teamsArray) {
        teamNames = new ArrayList<>();
        teamIds = new ArrayList<>();
        teamNames.add("All Teams");
        teamIds.add("-1");
        if (teamsArray !=null && teamsArray.length() >0) {
            for (int i = 0; i < teamsArray.length(); i++) {
                try {
                    // getJSONObject throws before anything is added, so a bad entry is skipped in
                    // both lists and the two lists stay index-aligned.
                    JSONObject jsonObject = teamsArray.getJSONObject(i);
                    teamNames.add(jsonObject.optString("team_name"));
                    teamIds.add(jsonObject.optString("team_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Size 1 means only the All Teams entry, from a null or empty array or from every entry
        // failing, so the empty state shows; two teams give size 3 and the tabs.
        if (teamNames.size() ==1)
        showEmptyState(true, "");
        else
        showEmptyState(false, "");
        
    }

    /**
     * Any exception, such as a host that is not TournamentMatchesActivity or a batting list with
     * no first row, makes this return null.
     */
    public Bitmap createShareBitmap() {
        try {
            tournamentName = ((TournamentMatchesActivity) getActivity()).tournamentName; //get tournament name
            LeaderBoardListFragment batsmenList = (LeaderBoardListFragment) pagerAdapter.getFragment(0);
            // Row height is taken from the first row of the batting page and then used for
            // whichever page is current.
            View view = batsmenList.recyclerBatsmen.getChildAt(0); //Get Single view Item to get one item hight

            Logger.log("Height:" + view.getHeight() + "\nSize:" + batsmenList.leaderBoardItems.size());
            //create title bitmap start
            Bitmap tournamentNameBitmap = Bitmap.createBitmap(batsmenList.recyclerBatsmen.getWidth(), AppUtils.dpToPx(getActivity(), 25), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tournamentNameBitmap);
            Typeface typefaceBold = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_roboto_slab_bold));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typefaceBold);
            paint.setTextSize(AppUtils.dpToPx(getActivity(), 16));
            // Only the background is filled here; the title text is drawn later, once the current
            // page's title is known.
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            //create title bitmap end

            //create tournament name bitmap start
            Bitmap subTitle = Bitmap.createBitmap(batsmenList.recyclerBatsmen.getWidth(), AppUtils.dpToPx(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(subTitle);
            Typeface typefaceItalic = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_italic));
            Paint paint2 = new Paint();
            paint2.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setTypeface(typefaceItalic);
            paint2.setTextSize(AppUtils.dpToPx(getActivity(), 11));
            canvas2.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // The text is centred horizontally, with its baseline at 12dp inside the 14dp strip.
            canvas2.drawText(tournamentName, canvas2.getWidth() / 2, AppUtils.dpToPx(getActivity(), 12), paint2);
            //create tournament name bitmap end

            Bitmap bmp = null;

            LeaderBoardListFragment lbFragment = (LeaderBoardListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (lbFragment != null) {
                int rows;
                // The MVP page counts mvpPlayers; the other pages count leaderBoardItems.
                if (viewPager.getCurrentItem() == 3)
                    rows = lbFragment.mvpPlayers.size();
                else
                    rows = lbFragment.leaderBoardItems.size();
                // Up to 4 rows keeps the real count, and above 4 the capture is 10 rows high. With
                // a row height of 120px, 3 players give 360px and 7 players give 1200px.
                if (rows > 4)
                    rows = 10; //draw 10 rows when we have more than 4 players

                //create leader board bitmap start
                bmp = captureView(lbFragment.recyclerBatsmen, lbFragment.recyclerBatsmen.getWidth(), (view.getHeight() * rows));

                //create canvas box and add recycler view into it.
                Canvas bitItemCanvas = new Canvas(bmp);
                lbFragment.recyclerBatsmen.draw(bitItemCanvas); //draw whole recycler view to above canvas.

                //add leaderboard title
                canvas.drawText(lbFragment.title, canvas.getWidth() / 2, AppUtils.dpToPx(getActivity(), 14), paint);
                //create leader board bitmap end
            }

            // The sub-title bitmap is drawn between the title and the list, and the 20px top
            // offset is counted in the height.
            Bitmap screenBitmap = Bitmap.createBitmap(bmp.getWidth(), 20 + tournamentNameBitmap.getHeight() + subTitle.getHeight() + bmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasResult = new Canvas(screenBitmap);
            canvasResult.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // This x offset centres the title strip over the list capture, and it is zero when the
            // two have the same width.
            canvasResult.drawBitmap(tournamentNameBitmap, (bmp.getWidth() / 2) - (tournamentNameBitmap.getWidth() / 2), 20, null);
            canvasResult.drawBitmap(subTitle, 0, tournamentNameBitmap.getHeight() + 20, null);
            canvasResult.drawBitmap(bmp, 0, tournamentNameBitmap.getHeight() + subTitle.getHeight() + 20, null);
            // Once its pixels have been drawn into screenBitmap, the list capture is recycled;
            // only the combined bitmap is returned.
            bmp.recycle();

            return screenBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped, before the tab is styled green with white
        // text and its page is fed.
        viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tvTab = view.findViewById(R.id.tvTabText);
            tvTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvTab.setPadding(10, 10, 10, 10);
        }

        loadTab(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        // Binding must happen before any bound view below is touched.
        ButterKnife.bind(this, rootView);
        tabLayout.setVisibility(View.VISIBLE);
        // A missing extra gives 0, which is then sent as the tournament id in the filter request.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setOnClickListener(this);
        txtFielder2.setOnClickListener(this);
        txt_fielding.setOnClickListener(this);
        tvMVP.setOnClickListener(this);
        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));

        // tabCount is 4 for TournamentMatchesActivity or AssociationDetailActivity hosts and 2
        // otherwise; the number of pages itself is decided in setupTabs.
        if ((getActivity() != null && getActivity() instanceof TournamentMatchesActivity) || getActivity() instanceof AssociationDetailActivity) {
            txt_fielding.setVisibility(View.VISIBLE);
            tvMVP.setVisibility(View.VISIBLE);
            ivDivider.setVisibility(View.VISIBLE);
            ivDivider2.setVisibility(View.VISIBLE);
            tabCount = 4;
        } else {
            tabCount = 2;
        }

        // Tabs are built last, after the views are bound and tournamentId is set.
        setupTabs();
        return rootView;
    }

    public void refreshCurrentList() {
        // Passes the request to the visible page's openPdf, and does nothing when no page is found
        // at the current index.
        LeaderBoardListFragment lbFragment = (LeaderBoardListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (lbFragment != null) {
            lbFragment.openPdf();
        }
    }
}
