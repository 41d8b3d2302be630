/*
 * Shows a paged, pull-to-refresh list of news items for a city and tab position, fetched with the
 * "get_local_news" request. onCreateView binds the views and starts the first load only for
 * position 0 while a network is available. The loadNews callback builds the adapter on the first
 * success, replaces the rows on a refresh, or appends a page. onLoadMoreRequested and onRefresh
 * call loadNews again, using the paging data kept in response, and the loading flag holds back
 * page requests while a reply is pending. Tapping a row's share icon draws that row into a branded
 * bitmap and opens a share sheet.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class NewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycleNews)
    RecyclerView rvNews;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public NewsLisAdapter adapter;
    public ArrayList<NewsFeed.News> newsList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True once the last request has answered, whether it succeeded or failed, and false while one
     * is pending. onLoadMoreRequested fetches a page only while it is true. loadNews shows the
     * progress bar only while it is false, which in practice means before the first reply.
     */
    public boolean loading;
    /**
     * The last successful reply. Its page data decides the next page to request and when the list
     * ends. Errors leave it unchanged.
     */
    public BaseResponse response;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * cityId comes from the host activity's intent extra "cityId" and defaults to 1. position
     * comes from the fragment arguments and defaults to 0. Both are sent with every request.
     */
    public int cityId, position;
    /**
     * Set by the share-icon click in loadNews and read by showShareSheet, together with
     * selectedNews and shareView.
     */
    public String shareUrl;
    public NewsFeed.News selectedNews;
    public View shareView;
    /**
     * The tooltip currently on screen. showHelpTooltip hides it before creating a replacement.
     */
    public ShowcaseViewBuilder helpTooltip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color,
                R.color.orange_dark, R.color.blue);

        cityId = getActivity().getIntent().getIntExtra("cityId", 1);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle.
        position = getArguments().getInt("position", 0);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color,
                R.color.orange_dark, R.color.blue);

        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created before any request so the callback can always check its size. The adapter is
        // first built over this list.
        newsList = new ArrayList<>();
        // Only position 0 loads at creation. For other positions, and whenever the network is
        // down, the spinner is hidden and the list stays empty until the user pulls to refresh.
        if (AppUtils.isNetworkAvailable(getActivity()) && position == 0) {
            loadNews(null, null, false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Null nextPage and datetime request the first page. isRefresh true replaces the existing
     * rows, and false appends the page.
     */
    public void loadNews(Long nextPage, Long datetime, final boolean isRefresh) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before the request is sent, so onLoadMoreRequested will not issue another page
        // request until the callback sets it back to true.
        loading = false;
        showEmptyState(false, "");

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {
                progressBar.setVisibility(View.GONE);
                rvNews.setVisibility(View.VISIBLE);

                // On error the refresh spinner stops and load-more is marked as failed. Rows
                // already shown are kept and the error is only logged. The message is shown only
                // when the list is empty.
                if (err != null) {

                    loading = true;
                    Logger.log("err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null)
                        adapter.loadMoreFail();

                    if (newsList.size() > 0) {
                        return;
                    } else {

                        showEmptyState(true, err.getMessage());
                        rvNews.setVisibility(View.GONE);
                    }
                } else {
                    response = res;

                    ArrayList<NewsFeed.News> list = new ArrayList<>();
                    Logger.log("getLocalNewsList " + res);
                    // The data is cast to a Gson JsonArray and then converted through its text
                    // into an org.json JSONArray, so that each element can be passed to the
                    // NewsFeed.News(JSONObject) constructor.
                    JsonArray array = (JsonArray) res.getData();
                    showEmptyState(false, "");
                    if (array != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(array.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                NewsFeed.News news = new NewsFeed.News(jsonObject);
                                list.add(news);
                            }

                            // First success: the adapter, the item click handlers and the
                            // load-more listener are created and attached once here. Later replies
                            // go to the else branch.
                            if (adapter == null) {
                                newsList.addAll(list);

                                adapter = new NewsLisAdapter(getActivity(), R.layout.fragment_dashboard_news_item, newsList, true);
                                adapter.setEnableLoadMore(true);
                                rvNews.setAdapter(adapter);

                                rvNews.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (view.getId() == R.id.imgShare) {
                                            // The row's lnrShare view is kept so that
                                            // createShareImage can draw it into the shared bitmap.
                                            shareView = NewsFragment.this.adapter.getViewByPosition(rvNews, position, R.id.lnrShare);
                                            NewsFeed.News news = NewsFragment.this.adapter.getData().get(position);
                                            selectedNews = news;
                                            // The URL is built from the news id, then the city
                                            // name (or the international string when the city is
                                            // empty), then the title, and every space in the
                                            // result then becomes a hyphen. For example, id 42
                                            // with title "Big Win" ends in "/42/<city>/Big-Win".
                                            shareUrl = "https://news.example/cricket-news/" + news.getNewsId() + "/" + (AppUtils.isEmptyString(news.getCityName()) ? getString(R.string.international) : news.getCityName()) + "/" + news.getTitle();
                                            shareUrl = shareUrl.replace(" ", "-");
                                            shareNews(shareView);
                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                        intent.putExtra("newsId", ((ArrayList<NewsFeed.News>) adapter.getData()).get(position).getNewsId());
                                        startActivity(intent);
                                        AppUtils.applyActivityTransition(getActivity(), true);
                                    }
                                });

                                adapter.setOnLoadMoreListener(NewsFragment.this, rvNews);
                                // A reply without page data ends load-more right after the first
                                // page.
                                if (response != null && !response.hasPage())
                                    adapter.loadMoreEnd(true);
                            } else {

                                // A refresh empties both the adapter's data and newsList before
                                // filling them with the new page. Load-more is enabled again
                                // because an earlier loadMoreEnd may have switched it off.
                                if (isRefresh) {
                                    adapter.getData().clear();
                                    newsList.clear();
                                    newsList.addAll(list);
                                    adapter.setNewData(list);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                }

                                // A nextPage of 0 marks the last page, so no further load-more
                                // request is offered.
                                if (response != null && response.hasPage() && response.getPage().getNextPage() == 0)
                                    adapter.loadMoreEnd(true);
                            }

                            // Called after every parsed reply. After its first run it returns at
                            // once because of the stored preference.
                            showCardHelp();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showEmptyState(true, getString(R.string.error_no_more_news));
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = true;

                    // This covers a reply whose array is present but empty: with no rows at all,
                    // the no-more-news message is shown.
                    if (newsList.size() == 0) {
                        showEmptyState(true, getString(R.string.error_no_more_news));
                    }
                }
            }
        };
        // The tag "get_local_news" is the same one onStop cancels. The request carries the device
        // id, the access token, cityId, position and the paging values.
        ApiClient.enqueue("get_local_news", NorviRex.apiService.getLocalNews(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, position, nextPage, datetime), callback);
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log("LOAD MORE " + loading);
        // The next page is requested only if the previous request has answered and the last reply
        // reports a next page. Otherwise, after 1500 ms, the adapter is told the list has ended.
        if (loading && response != null && response.hasPage() && response.getPage().hasNextPage()) {
            loadNews(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        // Cancels, by its tag, any request that loadNews has queued, before the fragment stops.
        ApiClient.cancel("get_local_news");
        super.onStop();
    }

    /**
     * Showing the empty state puts the message in tvTitle and hides the image and the detail text.
     * Hiding it only hides the container.
     */
    public final void showEmptyState(boolean showEmpty, String message) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Stacks the app logo, a drawing of the given view, and a strip with the website text onto a
     * white bitmap. For a 1080×400 view and a 200×100 logo, the result is 1080 wide and
     * 400+100+80=580 tall. The logo sits at x 440, y 10, the view at y 120, and the strip at y
     * 530. Any exception makes it return null, and that null is then passed to the share sheet.
     */
    public final Bitmap createShareImage(View view) {
        try {
            Bitmap originalBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(originalBitmap);

            Bitmap appLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            view.draw(canvas);
            // An 80-pixel-high strip as wide as the view, with the website text centred
            // horizontally on a baseline at y 30.
            Bitmap websiteBitmap = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas scoreCardCanvas = new Canvas(websiteBitmap);

            Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_regular));

            Paint textPaint = new Paint();

            textPaint.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            textPaint.setTextAlign(Paint.Align.CENTER);

            textPaint.setTypeface(font);
            textPaint.setTextSize(40);

            scoreCardCanvas.drawText(getString(R.string.website_link), scoreCardCanvas.getWidth() / 2, 30, textPaint);
            final Bitmap result = Bitmap.createBitmap(originalBitmap.getWidth(),
                    originalBitmap.getHeight() + appLogo.getHeight() + websiteBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas shareCanvas = new Canvas(result);
            // The white fill shows through the gaps between the three parts and around the centred
            // logo.
            shareCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            shareCanvas.drawBitmap(appLogo, originalBitmap.getWidth() / 2 - appLogo.getWidth() / 2, 10, null);
            shareCanvas.drawBitmap(originalBitmap, 0, appLogo.getHeight() + 20, null);
            shareCanvas.drawBitmap(websiteBitmap, 0, appLogo.getHeight() + originalBitmap.getHeight() + 30, null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void shareNews(View view) {
        showShareSheet(view);
    }

    public void showShareSheet(View view) {
        String shareText = "";
        if (!AppUtils.isEmptyString(shareUrl)) {
            shareText = getString(R.string.share_news, selectedNews.getTitle(), shareUrl) + " " + getString(R.string.share_via_app);
        } else {
            shareText = getString(R.string.share_news, selectedNews.getTitle(), selectedNews.getNewsUrl()) + " " + getString(R.string.share_via_app);
        }

        ShareBottomSheetFragment mBottomSheet = ShareBottomSheetFragment.newInstance(createShareImage(view));
        Bundle args = new Bundle();
        args.putString("extra_share_type", "image/*");
        args.putString("dialog_title", "Share via");
        args.putString("extra_share_text", shareText);
        args.putBoolean("extra_is_share", true);
        args.putString("extra_share_content_type", "News share");
        args.putString("extra_share_content_name", selectedNews.getTitle());
        mBottomSheet.setArguments(args);
        mBottomSheet.show(getActivity().getSupportFragmentManager(), mBottomSheet.getTag());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from the first page and replaces the current rows.
        loadNews(null, null, true);
    }

    /**
     * Shows the help tooltip only if the "key_news_card_help" preference is not yet set. The 200
     * ms delay gives the first row time to be laid out before it is looked up. The preference is
     * stored as soon as the task is scheduled, not once the tooltip is shown, so if no first row
     * exists then, the tooltip never appears later.
     */
    public void showCardHelp() {
        SharedPrefs prefs = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME);
        if (prefs.getBoolean("key_news_card_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rvNews != null) {
                        if (rvNews.getLayoutManager().findViewByPosition(0) != null)
                            showHelpTooltip(rvNews.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 200);

            //Update preference so that it will not show again
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("key_news_card_help", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicking the anchor only hides the tooltip. The language view opens the language selection
     * and then shows the tooltip again on the first row. A tooltip is built only while the
     * fragment is attached to an activity.
     */
    public final void showHelpTooltip(View anchor) {
        if (anchor != null) {
            ShowcaseListener listener = new ShowcaseListener() {
                @Override
                public void onShowcaseClick(int viewId, View showcaseView) {
                    if (viewId == anchor.getId()) {
                        helpTooltip.hide();
                    } else if (viewId == R.id.tvShowCaseLanguage) {
                        AppUtils.showLanguageSelection(getActivity());
                        helpTooltip.hide();
                        if (rvNews.getLayoutManager().findViewByPosition(0) != null)
                            showHelpTooltip(rvNews.getLayoutManager().findViewByPosition(0));
                    }
                }
            };

            if (helpTooltip != null) {
                helpTooltip.hide();
            }

            if (getActivity() != null && isAdded()) {
                helpTooltip = new ShowcaseViewBuilder(getActivity(), anchor);
                helpTooltip.setShowcaseShape(1)
                        .setTitle(AppUtils.getLocalizedString(getActivity(), R.string.news_card_title_help))
                        .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.news_card_detail_help))
                        .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                        .addClickListenerOnView(anchor.getId(), listener);
                helpTooltip.show();
            }
        }
    }
}
