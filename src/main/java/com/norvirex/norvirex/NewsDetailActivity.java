/*
 * Shows one news item fetched from the API by the id in the launching intent. It renders the
 * item's HTML body in a WebView, its media in an image pager, and a date and city line. Buttons
 * lead to a score board, a tournament's matches or the external article. onCreate binds the views,
 * and init either loads at once or waits behind a no-internet layout with a retry action.
 * loadNewsDetail enqueues a tagged request that onStop cancels and onRestart sends again while
 * isDetailLoading is still set. bindNewsDetail copies response fields into public fields that the
 * share handlers later read to build a link and a composite image of the current page, title, date
 * and branding.
 */
package com.norvirex.norvirex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.showcase.ShowcaseListener;
import logging.Logger;
import com.norvirex.android.util.CustomTypefaceSpan;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.booking.ImagePagerAdapter;

/**
 * The lint suppression covers onClick, which switches on R.id constants as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the guide currently on screen so that a newer one can hide it first; stays null until
     * showShareShowcase first runs.
     */
    public ShowcaseViewBuilder showcaseView;

    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;

    @BindView(R.id.layoutNoInternet)
    View vHide;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvNewsDetail)
    WebView webView;

    @BindView(R.id.btnArticle)
    Button btnArticle;

    @BindView(R.id.btnScore)
    Button btnScore;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivDefault)
    ImageView ivDefault;

    /**
     * Filled by bindNewsDetail from the response's "media" array and handed to the pager adapter;
     * when empty, the default image is shown instead of the pager.
     */
    public List<Media> mediaList = new ArrayList<>();
    public ImagePagerAdapter pagerAdapter;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.pagerImages)
    ViewPager pagerImages;

    @BindView(R.id.img_left)
    ImageView img_left;

    @BindView(R.id.img_right)
    ImageView img_right;

    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;

    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;

    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;

    @BindView(R.id.ivMore)
    ImageView ivMore;

    @BindView(R.id.layCoordinate)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.layNewsDetails)
    LinearLayout layNewsDetails;

    /**
     * Used both as the collapsed toolbar title (through titleSpan) and as the last path segment of
     * every share link, so it starts empty rather than null.
     */
    public String appTitle = "";
    public String sharePackage;
    /**
     * Read from the intent with a default of 0, and sent as is to the detail endpoint.
     */
    public int newsId;
    /**
     * Set by optInt, which yields 0 when the field is missing, so 0 here means the news has no
     * linked match; tournamentId follows the same rule.
     */
    public int matchId;
    public int tournamentId;
    public String newsLink;
    /**
     * Rebuilt on every share action just before shareCurrentView, from newsId, cityName and
     * appTitle.
     */
    public String shareLink;
    /**
     * Server-supplied URL; when non-empty it replaces shareLink in the shared text.
     */
    public String shareUrl = "";
    public String cityName;
    public SpannableString titleSpan;
    public boolean isAssociationNews = false;
    /**
     * True from the moment a request is enqueued until its callback runs, so a request cut off by
     * onStop leaves it set and onRestart loads again.
     */
    private boolean isDetailLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen(this);
        setContentView(R.layout.activity_news_detail);
        // Must follow setContentView, since binding looks the annotated ids up in the inflated
        // layout; init and setupAppBarListener then use those fields.
        ButterKnife.bind(this);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80000000"));
        appBarLayout.setTransitionName(getString(R.string.activity_image_trans));
        init();
        setupAppBarListener();
    }

    public final void init() {
        // A missing extra gives 0, which is still used for the request.
        newsId = getIntent().getIntExtra("newsId", 0);
        if (getIntent().hasExtra("isAssociationNews")) {
            // hasExtra guarantees getExtras is non-null here.
            isAssociationNews = getIntent().getExtras().getBoolean("isAssociationNews", false);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A single space keeps the expanded header blank; the offset listener puts titleSpan in
        // only when the bar is fully collapsed and restores this space afterwards.
        collapsing_toolbar.setTitle(" ");

        btnArticle.setOnClickListener(this);
        btnScore.setOnClickListener(this);
        ivWhatsApp.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        // Offline at start, the content waits and the listener passed here hides vHide, shows the
        // coordinator and loads when clicked; online, the no-internet layout is hidden and loading
        // starts at once.
        if (!AppUtils.isNetworkAvailable(NewsDetailActivity.this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layCoordinate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug("ON CLICK");
                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    loadNewsDetail();
                }
            });
        } else {
            vHide.setVisibility(View.GONE);
            loadNewsDetail();
        }

        // The retry button only reloads when the network is available at click time; otherwise the
        // click has no effect.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable(NewsDetailActivity.this)) {
                    collapsing_toolbar.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                    loadNewsDetail();
                }
            }
        });
    }

    public final void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // These fields live inside the listener instance, so the collapsed state persists
            // across offset callbacks.
            boolean isTitleCollapsed = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks the range as not yet read; it is read once on the first callback and
                // cached.
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }

                // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
                // the sum is 0 only when fully collapsed: with a range of 400, offset -400 shows
                // the title and offset -399 gives 1 and resets it.
                if ((totalScrollRange + verticalOffset) == 0) {
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(typeface);
                    isTitleCollapsed = true;
                } else if (isTitleCollapsed) {
                    collapsing_toolbar.setTitle(" ");
                    isTitleCollapsed = false;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // If this is the task's last activity, SplashActivity is started before finishing;
        // otherwise RESULT_OK is set for the caller. finishActivity runs in both cases.
        if (AppUtils.isLastActivity(this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        } else {
            setResult(Activity.RESULT_OK);
        }
        AppUtils.finishActivity(this);
    }

    @Override
    public void onClick(View view) {
        // Cleared on every click so that only the icon branches below pick a target app; an empty
        // value makes shareNewsAsImage open the bottom-sheet chooser.
        sharePackage = "";
        switch (view.getId()) {
            case R.id.btnArticle: {
                Logger.debug("URL " + newsLink);
                openWebView(newsLink);
                break;
            }
            case R.id.btnScore: {
                // matchId is checked first, matching bindNewsDetail, which labels the button for
                // the score when both ids are set.
                if (matchId != 0) {
                    Intent intent = new Intent(NewsDetailActivity.this, ScoreBoardActivity.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("news", true);
                    intent.putExtra("fromMatch", true);
                    startActivity(intent);
                    AppUtils.applyActivityTransition(NewsDetailActivity.this, true);
                } else if (tournamentId != 0) {
                    Intent intent = new Intent(NewsDetailActivity.this, TournamentMatchesActivity.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("tournamentId", tournamentId);
                    startActivity(intent);
                    AppUtils.applyActivityTransition(NewsDetailActivity.this, true);
                }
                break;
            }

            case R.id.ivFacebook: {
                sharePackage = "com.facebook.katana";
                // The path is newsId, then cityName or the "international" string when the city is
                // empty, then appTitle; spaces become hyphens, so id 42, city "New Delhi" and
                // title "Final Report" end in /42/New-Delhi/Final-Report.
                shareLink = "https://sports-app.example/cricket-news/" + newsId + "/" + (AppUtils.isEmptyString(cityName) ? getString(R.string.international) : cityName) + "/" + appTitle;
                shareLink = shareLink.replace(" ", "-");
                shareCurrentView();
                break;
            }

            case R.id.ivWhatsApp: {
                // When the standard package isn't installed, the share targets the other package
                // name.
                if (AppUtils.isAppInstalled("com.whatsapp", this)) {
                    sharePackage = "com.whatsapp";
                } else {
                    sharePackage = "com.whatsapp.w4b";
                }
                shareLink = "https://sports-app.example/cricket-news/" + newsId + "/" + (AppUtils.isEmptyString(cityName) ? getString(R.string.international) : cityName) + "/" + appTitle;
                shareLink = shareLink.replace(" ", "-");
                shareCurrentView();
                break;

            }
            case R.id.ivTwitter: {
                sharePackage = "com.twitter.android";
                shareLink = "https://sports-app.example/cricket-news/" + newsId + "/" + (AppUtils.isEmptyString(cityName) ? getString(R.string.international) : cityName) + "/" + appTitle;
                shareLink = shareLink.replace(" ", "-");
                shareCurrentView();
                break;
            }

            // The "more" icon leaves sharePackage empty from the reset above, so it opens the
            // chooser sheet.
            case R.id.ivMore: {
                shareLink = "https://sports-app.example/cricket-news/" + newsId + "/" + (AppUtils.isEmptyString(cityName) ? getString(R.string.international) : cityName) + "/" + appTitle;
                shareLink = shareLink.replace(" ", "-");
                shareCurrentView();
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        // The shared menu resource is reused here with its filter item hidden and only share
        // visible.
        MenuItem item = menu.findItem(R.id.action_filter);
        MenuItem menuShare = menu.findItem(R.id.action_share);
        item.setVisible(false);
        menuShare.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation repeats onBackPressed's choice between starting SplashActivity and
        // returning RESULT_OK.
        if (id == android.R.id.home) {
            if (AppUtils.isLastActivity(this)) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
            } else {
                setResult(Activity.RESULT_OK);
            }
            AppUtils.finishActivity(this);
        } else if (id == R.id.action_share) {
            sharePackage = "";
            shareLink = "https://sports-app.example/cricket-news/" + newsId + "/" + (AppUtils.isEmptyString(cityName) ? getString(R.string.international) : cityName) + "/" + appTitle;
            shareLink = shareLink.replace(" ", "-");
            shareCurrentView();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels the request tagged get_news_detail, the same tag loadNewsDetail uses;
        // isDetailLoading is not cleared here.
        ApiClient.cancel("get_news_detail");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-requests only a load that had not completed its callback before the activity stopped.
        if (isDetailLoading) {
            loadNewsDetail();
        }
    }

    public final void loadNewsDetail() {

        // Shows the spinner and clears any earlier empty state before the request so that the
        // layout is visible while loading.
        progressBar.setVisibility(View.VISIBLE);
        isDetailLoading = true;
        showEmptyState(false, "");

        // isAssociationNews picks between the two detail endpoints; both take the device id, the
        // access token and newsId.
        ApiClient.enqueue("get_news_detail", isAssociationNews
                ? NorviRex.apiService.getAssociationNewsDetail(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), newsId)
                : NorviRex.apiService.getLocalNewsDetail(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), newsId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                isDetailLoading = false;
                collapsing_toolbar.setVisibility(View.VISIBLE);
                // On error the message goes into the empty view and the collapsing toolbar, shown
                // just above, is hidden again.
                if (error != null) {
                    Logger.debug("err " + error);
                    showEmptyState(true, error.getMessage());
                    collapsing_toolbar.setVisibility(View.GONE);
                } else {
                    Logger.debug("getLocalNewsDetail " + baseResponse);
                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    // The data is cast to a Gson JsonObject, then reparsed as an org.json object
                    // through its string form, so bindNewsDetail can use the opt getters.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();

                    showEmptyState(false, "");

                    if (jsonObject != null) {
                        try {
                            JSONObject objData = new JSONObject(jsonObject.toString());
                            bindNewsDetail(objData);
                            // The share help is offered only after a successful bind; a
                            // JSONException skips both.
                            showShareHelpOnce();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data is treated like an error and shows the no-detail
                        // message.
                        showEmptyState(true, getString(R.string.error_no_news_detail));
                    }
                }
            }
        });
    }

    /**
     * Enables pinch zoom while hiding the on-screen zoom buttons and the scroll bars.
     */
    public final void configureWebView() {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false); //hide zoom control
        webView.setScrollbarFadingEnabled(true); //hide scroll bar
        webView.setVerticalScrollBarEnabled(false); //hide vertical scroll bar
    }

    public final void bindNewsDetail(JSONObject objData) {
        configureWebView();
        tvNewsTitle.setText(objData.optString("news_title"));
        // The HTML is Base64-encoded and loaded with the "base64" encoding so that loadData does
        // not treat characters such as '#' or '%' as URL syntax.
        String data = Base64.encodeToString(objData.optString("description").getBytes(), Base64.DEFAULT);
        webView.loadData(data, "text/html; charset=UTF-8", "base64");
        // optInt and optString give 0 and "" for missing fields, so the button logic below treats
        // absent ids as 0.
        matchId = objData.optInt("match_id");
        tournamentId = objData.optInt("tournament_id");
        newsLink = objData.optString("news_link");
        appTitle = objData.optString("app_title");
        shareUrl = objData.optString("share_url");

        // The span covers the whole title so that the collapsed toolbar draws all of it in the
        // slab font.
        titleSpan = new SpannableString(appTitle);
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        cityName = objData.optString("city_name");
        // The server date is parsed with the first pattern and reformatted to day, full month name
        // and year, then the city is appended; with no date the line is hidden.
        if (!AppUtils.isEmptyString(objData.optString("news_date"))) {
            tvDate.setText(AppUtils.formatDate(objData.optString("news_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy") + ", " + cityName);
        } else {
            tvDate.setVisibility(View.GONE);
        }

        try {
            // getJSONArray throws when "media" is missing; the catch leaves mediaList empty and
            // the default image is shown.
            JSONArray array = objData.getJSONArray("media");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Media mediaObject = new Media(object.optInt("media_id"), object.optString("media_type")
                            , object.optString("media"), object.optString("uploaded_by"), "", object.optString("orientation"));
                    mediaList.add(mediaObject);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With neither id, the score button is hidden and, if an article link exists, the article
        // button is restyled with the filled background and white text.
        if (matchId == 0 && tournamentId == 0) {
            btnScore.setVisibility(View.GONE);
            if (!AppUtils.isEmptyString(newsLink)) {
                btnArticle.setTextColor(getResources().getColor(R.color.white));
                btnArticle.setBackgroundResource(R.drawable.ripple_btn_save);
            }
        } else if (matchId != 0) {
            btnScore.setVisibility(View.VISIBLE);
            btnScore.setText(R.string.view_score);
        } else if (tournamentId != 0) {
            btnScore.setVisibility(View.VISIBLE);
            btnScore.setText(R.string.tournament);
        }

        // Independent of the branch above: the article button is hidden whenever there is no link.
        if (AppUtils.isEmptyString(newsLink)) {
            btnArticle.setVisibility(View.GONE);
        }

        // With media, the pager and its indicator take the list and the default image is hidden;
        // without, the default image shows and the pager is hidden.
        if (mediaList.size() > 0) {
            pagerAdapter = new ImagePagerAdapter(this, mediaList);
            ivDefault.setVisibility(View.GONE);
            pagerImages.setAdapter(pagerAdapter);

            indicator.setViewPager(pagerImages);

            // Turning off clipping allows view objects drawn by the PagerAdapter,
            // e.g. image or text to be visible in the current page while not
            // occupying the entire space of the View Pager.
            pagerImages.setClipToPadding(false);
        } else {
            ivDefault.setVisibility(View.VISIBLE);
            pagerImages.setVisibility(View.GONE);
        }

    }

    /**
     * true hides the detail layout and shows the empty view with the message, with ivImage made
     * INVISIBLE so it keeps its space; false only swaps the two layouts back.
     */
    public final void showEmptyState(boolean isShow, String message) {
        if (isShow) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            layNewsDetails.setVisibility(View.GONE);

        } else {
            viewEmpty.setVisibility(View.GONE);
            layNewsDetails.setVisibility(View.VISIBLE);
        }
    }

    public void showShareHelpOnce() {
        // The preference flag makes the help show at most once per install of the preferences.
        if (SharedPrefs.getInstance(this, PrefKeys.APP_PREF).getBoolean("key_share_help_news_detail", false)) {
            return;
        }

        try {
            // The share item is looked up one second later; if it is not found then,
            // showShareShowcase returns and, since the flag is saved right away, the help is not
            // offered again.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareShowcase(toolbar.findViewById(R.id.action_share));
                }
            }, 1000);
            SharedPrefs.getInstance(this, PrefKeys.APP_PREF).putBoolean("key_share_help_news_detail", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void shareCurrentView() {
        // Takes the pager child laid out at the current scroll position, which is the current
        // page. With no pages this is null, so no image is built and only the text is shared.
        shareNewsAsImage(getCurrentPagerChild(), layNewsDetails);
    }

    /**
     * Picks the child whose left edge is nearest scrollX plus left padding; with pages 1000 wide,
     * no padding and scrollX 2000, children at 1000, 2000 and 3000 give the one at 2000.
     */
    private View getCurrentPagerChild() {
        View current = null;
        int target = pagerImages.getScrollX() + pagerImages.getPaddingLeft();
        for (int i = 0; i < pagerImages.getChildCount(); i++) {
            View child = pagerImages.getChildAt(i);
            // The strict comparison keeps the earlier child on a tie; with no children the method
            // returns null.
            if (current == null || Math.abs(child.getLeft() - target) < Math.abs(current.getLeft() - target)) {
                current = child;
            }
        }
        return current;
    }

    public final void shareNewsAsImage(View view, LinearLayout viewWorldContact) {
        try {
            Bitmap bmOverlay = null;
            Bitmap b1 = null;
            if (view != null) {
                // Snapshot of the current pager page at its laid-out size; its width sets the
                // width of the whole composite.
                b1 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b1);
                view.draw(c);

                //logo
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

                Bitmap b3 = Bitmap.createBitmap(tvNewsTitle.getWidth(), tvNewsTitle.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c3 = new Canvas(b3);
                tvNewsTitle.draw(c3);

                // createBitmap rejects a zero width or height, and tvDate is GONE (size 0) when
                // there is no date, so each side is kept at least 1.
                Bitmap b4 = Bitmap.createBitmap(Math.max(tvDate.getWidth(), 1), Math.max(tvDate.getHeight(), 1), Bitmap.Config.ARGB_8888);
                Canvas c4 = new Canvas(b4);
                tvDate.draw(c4);

                // Footer strip as wide as the page and 30dp tall, with the website text centred
                // horizontally on a baseline 18dp down.
                Bitmap b5 = Bitmap.createBitmap(c.getWidth(), AppUtils.dpToPx(this, 30), Bitmap.Config.ARGB_8888);
                Canvas c5 = new Canvas(b5);
                Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(this, R.color.color_72797f));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(font);
                paint.setTextSize(AppUtils.dpToPx(this, 14));
                c5.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
                c5.drawText(getString(R.string.website_link), c5.getWidth() / 2, AppUtils.dpToPx(this, 18), paint);

                //cricket news title
                Bitmap b6 = Bitmap.createBitmap(c.getWidth(), AppUtils.dpToPx(this, 65), Bitmap.Config.ARGB_8888);
                Canvas c6 = new Canvas(b6);
                Typeface font2 = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
                Paint paint2 = new Paint();
                paint2.setColor(ContextCompat.getColor(this, R.color.dark_bold_text));
                paint2.setTextAlign(Paint.Align.CENTER);
                paint2.setTypeface(font2);
                paint2.setTextSize(AppUtils.dpToPx(this, 36));
                c6.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
                c6.drawText(getString(R.string.feed_cricket_news_title), c6.getWidth() / 2, AppUtils.dpToPx(this, 45), paint2);

                // Height is the sum of all parts plus 70 for the gaps, so the footer at the last
                // offset ends at the bottom: logo 100, banner 130, page 600, title 80, date 40,
                // footer 60 give 1080, with the footer drawn from 1020.
                bmOverlay = Bitmap.createBitmap(b1.getWidth(), b.getHeight() + b6.getHeight() + b1.getHeight() + b3.getHeight() + b4.getHeight() + b5.getHeight() + 70, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bmOverlay);
                canvas.drawColor(ContextCompat.getColor(this, R.color.white));
                // Centres the logo horizontally: half the page width minus half the logo width, 10
                // pixels from the top.
                canvas.drawBitmap(b, b1.getWidth() / 2 - b.getWidth() / 2, 10, null);

                canvas.drawBitmap(b6, 0, b.getHeight() + 20, null);

                canvas.drawBitmap(b1, 0, b.getHeight() + b6.getHeight() + 20, null);

                //Text title
                canvas.drawBitmap(b3, 20, b.getHeight() + b6.getHeight() + b1.getHeight() + 30, null);

                //date and location
                canvas.drawBitmap(b4, 20, b.getHeight() + b6.getHeight() + b1.getHeight() + b3.getHeight() + 50, null);

                //set link
                canvas.drawBitmap(b5, 0, b.getHeight() + b6.getHeight() + b1.getHeight() + b3.getHeight() + b4.getHeight() + 70, null);

            }

            String shareText = "";

            // With a built shareLink, the server's shareUrl is preferred when present; with no
            // shareLink, the article link newsLink is used instead.
            if (!AppUtils.isEmptyString(shareLink)) {
                if (AppUtils.isEmptyString(shareUrl)) {
                    shareText = getString(R.string.share_news, tvNewsTitle.getText(), shareLink) + " " + getString(R.string.share_via_app);
                } else {
                    shareText = getString(R.string.share_news, tvNewsTitle.getText(), shareUrl) + " " + getString(R.string.share_via_app);
                }
            } else {
                shareText = getString(R.string.share_news, tvNewsTitle.getText(), newsLink) + " " + getString(R.string.share_via_app);
            }

            // An empty package opens the bottom sheet with the composite and the text in its
            // arguments; otherwise AppUtils.shareImage sends them straight to that package.
            if (AppUtils.isEmptyString(sharePackage)) {
                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bmOverlay);
                Bundle args = new Bundle();
                args.putString("extra_share_type", "image/*");
                args.putString("dialog_title", "Share via");
                args.putString("extra_share_text", shareText);
                args.putBoolean("extra_is_share", true);
                args.putString("extra_share_content_type", "News share");
                args.putString("extra_share_content_name", appTitle);

                shareBottomSheetFragment.setArguments(args);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            } else {
                // A direct share to one app sends the full composite bmOverlay, as the bottom
                // sheet path does.
                AppUtils.shareImage(this, bmOverlay, "image/*", "Share Via", shareText,
                        true, "News share", appTitle, sharePackage);
            }


        } catch (Exception e) {
            // Failures while building bitmaps or loading font assets are only printed, and nothing
            // is shared.
            e.printStackTrace();
        }
    }

    /**
     * Shows the share help showcase on the given toolbar item.
     */
    public final void showShareShowcase(View toolbarMenuItem) {
        if (toolbarMenuItem == null) {
            return;
        }

        // Tapping the language label toggles the guide language and rebuilds this showcase by
        // calling the method again; tapping the target only hides it.
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int viewType, View clickedView) {
                if (viewType == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(NewsDetailActivity.this);
                    showcaseView.hide();
                    showShareShowcase(toolbarMenuItem);
                } else if (viewType == toolbarMenuItem.getId()) {
                    if (showcaseView != null) {
                        showcaseView.hide();
                    }
                }
            }
        };

        // Hides any showcase still on screen so that a rebuild after a language toggle does not
        // stack a second one.
        if (showcaseView != null) {
            showcaseView.hide();
        }
        showcaseView = new ShowcaseViewBuilder(this, toolbarMenuItem);
        // Builds the guide around the share item with localized title, description and language
        // label, shape 0 and a 4dp margin, then shows it.
        showcaseView.setShowcaseShape(0)
                .setTitle(AppUtils.getLocalizedString(this, R.string.share))
                .setDescription(AppUtils.getLocalizedString(this, R.string.share_help))
                .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(toolbarMenuItem.getId(), showcaseListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, 4));

        showcaseView.show();
    }

}
