/*
 * Shows a player's yearly summary as a timed sequence of full-screen story pages, then a finish
 * screen with share buttons. onCreate reads the player id and year from the intent, wires the
 * touch and click handlers, clears the local story image folder and requests the data; the
 * response becomes the model, which decides which pages setupViewPager adds. A StoriesProgressView
 * times each page and calls back onNext, onPrev and onComplete, which move a ViewPager that cannot
 * be swiped, with storyIndex tracking the page between calls. Each section fragment receives the
 * model the first time its page is selected. onComplete starts a chain of end animation, logo zoom
 * and share-row fade-in, and the share buttons pass each page's saved image file to
 * AppUtils.shareImages.
 */
package com.norvirex.norvirex.yearlyinnings;

import org.json.JSONException;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;

import animation.AnimationUtils2;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.YearlyInningsModel;
import com.google.gson.Gson;
import com.teresaholfeld.stories.StoriesProgressView;


import app.binding.PlayerYearlyInningsBinding;


import java.io.File;
import java.util.ArrayList;

import logging.Logger;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import views.ViewVisibilityUtils;

public final class PlayerYearlyInningsActivityKt extends ScreenCaptureActivity implements StoriesProgressView.StoriesListener {
    /**
     * Null until setupViewPager runs after a successful response; every reader here checks for
     * null, so taps or callbacks before the data arrives do nothing with it.
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * Set in onCreate. Every use goes through throwUninitializedPropertyAccessException when null,
     * so any method reaching it before onCreate has inflated the layout throws.
     */
    public PlayerYearlyInningsBinding binding;
    /**
     * Null until the data request succeeds, and also null when the response body was null; readers
     * fall back to no section pages, a 10 second duration, and null texts.
     */
    public YearlyInningsModel model;

    /**
     * Created at the top of setupTouchListeners, before the next and previous listeners that read
     * it are attached; those listeners throw through checkNotNull if it is null.
     */
    public GestureDetector gestureDetector;

    /**
     * Attached to the ViewPager at the end of setupViewPager, so pressing anywhere on the page
     * pauses the timer and releasing resumes it.
     */
    public final View.OnTouchListener storiesTouchListener;

    /**
     * Read from the intent and sent both with the data request and with every analytics event.
     */
    public String year;

    /**
     * Keeps its initial value unless the intent carries extra_from_scource; it is only used in the
     * opening analytics event.
     */
    public String source;

    /**
     * Becomes null only when the intent has no extras; the request then sends -1, while the error
     * path throws on it.
     */
    public Integer playerId;

    /**
     * Each section field holds the fragment first bound to the model in onInningsPageSelected;
     * once set, later selections of that page skip binding and only log the view.
     */
    public YearlyInningsStoryFragment2 battingFragment;

    public YearlyInningsStoryFragment2 bowlingFragment;

    public YearlyInningsStoryFragment2 fieldingFragment;

    /**
     * Same per-section caching for the badges, insights, ground and awards pages, one field per
     * fragment type.
     */
    public InningsStoryFragment badgesFragment;

    public StoriesInsightsFragmentKt insightsFragment;

    public GroundFragment groundFragment;

    public YearlyInningsStoryFragment awardsFragment;

    /**
     * Index of the current page, kept in step with the ViewPager by onNext, onPrev and start
     * again; it stays within 0 to page count minus one once pages exist.
     */
    public int storyIndex;

    /**
     * onSingleTapUp is the only callback here returning true, so GestureDetector.onTouchEvent
     * reports true for a completed single tap, which the next and previous zones use to tell a tap
     * from a press and hold.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "event");
            return true;
        }
    }

    /**
     * Sets defaults before onCreate, with playerId 0 and empty year and source, which
     * readIntentExtras then overwrites. The listener reaches binding through bindingOf only when a
     * touch arrives, so it can be built before binding exists.
     */
    public PlayerYearlyInningsActivityKt() {
        this.year = "";
        this.source = "";
        playerId = 0;
        this.storiesTouchListener = new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                Logger.log("event " + motionEvent.getAction());
                PlayerYearlyInningsBinding playerYearlyInningsBinding = null;
                int action = motionEvent.getAction();
                // ACTION_DOWN pauses the progress timer, so holding a finger on the page freezes
                // the current story until release.
                if (action == MotionEvent.ACTION_DOWN) {
                    PlayerYearlyInningsBinding playerYearlyInningsBinding2 = PlayerYearlyInningsActivityKt.bindingOf(PlayerYearlyInningsActivityKt.this);
                    if (playerYearlyInningsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding = playerYearlyInningsBinding2;
                    }
                    playerYearlyInningsBinding.storiesView.pause();
                    return true;
                }
                // Only ACTION_UP resumes; every other action, including ACTION_CANCEL, returns
                // false and leaves the timer as it is.
                if (action != MotionEvent.ACTION_UP) {
                    return false;
                }
                PlayerYearlyInningsBinding playerYearlyInningsBinding3 = PlayerYearlyInningsActivityKt.bindingOf(PlayerYearlyInningsActivityKt.this);
                if (playerYearlyInningsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    playerYearlyInningsBinding = playerYearlyInningsBinding3;
                }
                playerYearlyInningsBinding.storiesView.resume();
                return true;
            }
        };
    }

    /**
     * Posted by startShareFadeIn as the last link of the finish chain; it fades lnrShare in over
     * 700 ms, and ShareFadeInListener makes the row visible as the fade starts.
     */
    public static final void fadeInShareLayout(PlayerYearlyInningsBinding playerYearlyInningsBinding) {
        Intrinsics.checkNotNullParameter(playerYearlyInningsBinding, "$this_apply");
        LinearLayout linearLayout = playerYearlyInningsBinding.lnrShare;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "lnrShare");
        AnimationUtils2.startAnimation(linearLayout, "FADE_IN", 700L, new ShareFadeInListener(playerYearlyInningsBinding));
    }

    /**
     * Posted 100 ms after onComplete; it loads the end animation into lottieView. When that
     * animation ends, the listener added in setupTouchListeners starts the logo zoom.
     */
    public static final void loadEndAnimation(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        Intrinsics.checkNotNullParameter(playerYearlyInningsActivityKt, "this$0");
        PlayerYearlyInningsBinding playerYearlyInningsBinding = playerYearlyInningsActivityKt.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        AppUtils.loadLottieAnimation(playerYearlyInningsActivityKt, playerYearlyInningsBinding.lottieView, "https://media.example/android_resources/end_of_innings_2023.json");
    }

    /**
     * Click handlers for the two share buttons; both reach shareStories and differ only in the
     * flag they pass.
     */
    public static final void onShareClick(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt, View view) {
        Intrinsics.checkNotNullParameter(playerYearlyInningsActivityKt, "this$0");
        playerYearlyInningsActivityKt.shareStories(false);
    }

    public static final void onShareWhatsAppClick(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt, View view) {
        Intrinsics.checkNotNullParameter(playerYearlyInningsActivityKt, "this$0");
        playerYearlyInningsActivityKt.shareStories(true);
    }

    /**
     * Undoes onComplete and replays from the first page. It hides the finish content, logo and
     * share row, shows the main content, resets storyIndex and the ViewPager to 0, then rebuilds
     * the progress bar with the same count and duration rules as setupViewPager before starting it
     * again.
     */
    public static final void onStartAgainClick(PlayerYearlyInningsBinding playerYearlyInningsBinding, PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt, View view) {
        Intrinsics.checkNotNullParameter(playerYearlyInningsBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(playerYearlyInningsActivityKt, "this$0");
        playerYearlyInningsBinding.rtlFinishContent.setVisibility(View.GONE);
        playerYearlyInningsBinding.imgLogo.setVisibility(View.GONE);
        playerYearlyInningsBinding.lnrShare.setVisibility(View.GONE);
        playerYearlyInningsBinding.rtlMainContent.setVisibility(View.VISIBLE);
        // storyIndex is reset together with the page; otherwise the next onNext would advance from
        // the old index and skip pages.
        playerYearlyInningsActivityKt.storyIndex = 0;
        playerYearlyInningsBinding.storiesView.clear();
        playerYearlyInningsBinding.viewPagerStories.setCurrentItem(0);
        TabPagerAdapter tabPagerAdapter = playerYearlyInningsActivityKt.pagerAdapter;
        if (tabPagerAdapter != null) {
            int count = tabPagerAdapter.getCount();
            StoriesProgressView storiesProgressView = playerYearlyInningsBinding.storiesView;
            storiesProgressView.setStoriesCount(count);
        }
        StoriesProgressView storiesProgressView2 = playerYearlyInningsBinding.storiesView;
        YearlyInningsModel model = playerYearlyInningsActivityKt.model;
        Integer storyDuration;
        // The model gives seconds and the progress bar takes milliseconds: 6 gives 6000 ms, while
        // a null model or null duration gives 10 × 1000 = 10000 ms.
        storiesProgressView2.setStoryDuration(((model == null || (storyDuration = model.getStoryDuration()) == null) ? 10 : storyDuration.intValue()) * 1000);
        // The activity is registered again so onNext, onPrev and onComplete for the new run come
        // back here.
        playerYearlyInningsBinding.storiesView.setStoriesListener(playerYearlyInningsActivityKt);
        playerYearlyInningsBinding.storiesView.startStories();
        // Analytics failures are caught and printed, so they never stop the replay that has
        // already started.
        try {
            AnalyticsTracker.getInstance(playerYearlyInningsActivityKt).logEvent("start_again_story");
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Posted by startLogoZoomAnimation after the end animation finishes; it runs an 800 ms ZOOM_IN
     * on imgLogo, and LogoZoomListener shows the logo at start and triggers the share fade-in at
     * end.
     */
    public static final void zoomInLogo(PlayerYearlyInningsBinding playerYearlyInningsBinding, PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        Intrinsics.checkNotNullParameter(playerYearlyInningsBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(playerYearlyInningsActivityKt, "this$0");
        AppCompatImageView appCompatImageView = playerYearlyInningsBinding.imgLogo;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgLogo");
        AnimationUtils2.startAnimation(appCompatImageView, "ZOOM_IN", 800L, new LogoZoomListener(playerYearlyInningsBinding, playerYearlyInningsActivityKt));
    }

    /**
     * Called once from onCreate, before any data request. playerId uses getInt, so a missing key
     * gives 0; it becomes null only when the intent has no extras at all.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        this.playerId = extras != null ? Integer.valueOf(extras.getInt("playerId")) : null;
        Bundle extras2 = getIntent().getExtras();
        // A missing year becomes the empty string, so year is never null when passed to the
        // request and to analytics.
        String string = extras2 != null ? extras2.getString("year") : null;
        if (string == null) {
            string = "";
        }
        this.year = string;
        // source changes only when the key is present; String.valueOf turns a null value into the
        // text null rather than leaving the field null.
        if (getIntent().hasExtra("extra_from_scource")) {
            Bundle extras3 = getIntent().getExtras();
            this.source = String.valueOf(extras3 != null ? extras3.getString("extra_from_scource") : null);
        }
        try {
            // The opening event records where the screen was opened from and for which year; any
            // failure is printed and ignored.
            AnalyticsTracker.getInstance(this).logEvent("year_innings_story", "source", this.source, "year", this.year);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Builds the page list once the response has set model. The intro page is always first, and
     * each section is added only when its part of model is non-null, in the fixed order batting,
     * bowling, fielding, insights, ground, badges, awards. Example: a model with only batting and
     * ground gives three pages (intro, batting, ground) and a three-segment progress bar.
     */
    public final void setupViewPager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        this.pagerAdapter = new TabPagerAdapter(supportFragmentManager, 0);
        this.pagerAdapter.addFragment(new StoriesIntroFragmentKt(), "");
        YearlyInningsModel yearlyInningsModel = this.model;
        if ((yearlyInningsModel != null ? yearlyInningsModel.getBatting() : null) != null) {
            YearlyInningsStoryFragment2 companion = YearlyInningsStoryFragment2.Companion.newInstance("batting");
            TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
            if (tabPagerAdapter2 != null) {
                tabPagerAdapter2.addFragment(companion, "");
            }
        }
        YearlyInningsModel yearlyInningsModel2 = this.model;
        if ((yearlyInningsModel2 != null ? yearlyInningsModel2.getBowling() : null) != null) {
            YearlyInningsStoryFragment2 companion2 = YearlyInningsStoryFragment2.Companion.newInstance("bowling");
            TabPagerAdapter tabPagerAdapter3 = this.pagerAdapter;
            if (tabPagerAdapter3 != null) {
                tabPagerAdapter3.addFragment(companion2, "");
            }
        }
        YearlyInningsModel yearlyInningsModel3 = this.model;
        if ((yearlyInningsModel3 != null ? yearlyInningsModel3.getFielding() : null) != null) {
            YearlyInningsStoryFragment2 companion3 = YearlyInningsStoryFragment2.Companion.newInstance("fielding");
            TabPagerAdapter tabPagerAdapter4 = this.pagerAdapter;
            if (tabPagerAdapter4 != null) {
                tabPagerAdapter4.addFragment(companion3, "");
            }
        }
        YearlyInningsModel yearlyInningsModel4 = this.model;
        if ((yearlyInningsModel4 != null ? yearlyInningsModel4.getInsight() : null) != null) {
            StoriesInsightsFragmentKt asInstance = StoriesInsightsFragmentKt.Companion.newInstance();
            TabPagerAdapter tabPagerAdapter5 = this.pagerAdapter;
            if (tabPagerAdapter5 != null) {
                tabPagerAdapter5.addFragment(asInstance, "");
            }
        }
        YearlyInningsModel yearlyInningsModel5 = this.model;
        if ((yearlyInningsModel5 != null ? yearlyInningsModel5.getGround() : null) != null) {
            GroundFragment companion4 = GroundFragment.newInstance();
            TabPagerAdapter tabPagerAdapter6 = this.pagerAdapter;
            if (tabPagerAdapter6 != null) {
                tabPagerAdapter6.addFragment(companion4, "");
            }
        }
        YearlyInningsModel yearlyInningsModel6 = this.model;
        if ((yearlyInningsModel6 != null ? yearlyInningsModel6.getBadges() : null) != null) {
            InningsStoryFragment companion5 = InningsStoryFragment.Companion.newInstance("gamification_list");
            TabPagerAdapter tabPagerAdapter7 = this.pagerAdapter;
            if (tabPagerAdapter7 != null) {
                tabPagerAdapter7.addFragment(companion5, "");
            }
        }
        YearlyInningsModel yearlyInningsModel7 = this.model;
        if ((yearlyInningsModel7 != null ? yearlyInningsModel7.getAward() : null) != null) {
            YearlyInningsStoryFragment companion6 = YearlyInningsStoryFragment.Companion.newInstance("awards");
            TabPagerAdapter tabPagerAdapter8 = this.pagerAdapter;
            if (tabPagerAdapter8 != null) {
                tabPagerAdapter8.addFragment(companion6, "");
            }
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        // progressBar stays visible for the whole request and is hidden only here, once pages
        // exist; on an error response the activity finishes instead of reaching this point.
        playerYearlyInningsBinding.viewPagerStories.setAdapter(this.pagerAdapter);
        playerYearlyInningsBinding.progressBar.setVisibility(View.GONE);
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = this.binding;
        if (playerYearlyInningsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding2 = null;
        }
        ViewPager nonScrollableViewPager2 = playerYearlyInningsBinding2.viewPagerStories;
        TabPagerAdapter tabPagerAdapter9 = this.pagerAdapter;
        // The offscreen limit equals the page count, so every page's fragment stays created rather
        // than being torn down when far from the current page; sharing reads a file from each
        // page's fragment. 0 is passed only if the adapter is null.
        nonScrollableViewPager2.setOffscreenPageLimit(tabPagerAdapter9 != null ? tabPagerAdapter9.getCount() : 0);
        PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
        if (playerYearlyInningsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding3 = null;
        }
        playerYearlyInningsBinding3.viewPagerStories.setClipToPadding(false);
        PlayerYearlyInningsBinding playerYearlyInningsBinding4 = this.binding;
        if (playerYearlyInningsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding4 = null;
        }
        // Swiping is disabled, so the page changes only through setCurrentItem in onNext, onPrev
        // and start again, which keeps it in step with storyIndex and the progress bar.
        playerYearlyInningsBinding4.viewPagerStories.setPagingEnabled(false);
        PlayerYearlyInningsBinding playerYearlyInningsBinding5 = this.binding;
        if (playerYearlyInningsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding5 = null;
        }
        // onPageSelected passes each newly shown page to onInningsPageSelected, which binds that
        // section's data on its first visit and logs the view every time.
        playerYearlyInningsBinding5.viewPagerStories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PlayerYearlyInningsActivityKt.this.onInningsPageSelected(position);
            }
        });
        TabPagerAdapter tabPagerAdapter10 = this.pagerAdapter;
        if (tabPagerAdapter10 != null) {
            int count = tabPagerAdapter10.getCount();
            PlayerYearlyInningsBinding playerYearlyInningsBinding6 = this.binding;
            if (playerYearlyInningsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerYearlyInningsBinding6 = null;
            }
            StoriesProgressView storiesProgressView = playerYearlyInningsBinding6.storiesView;
            // One progress segment per page, matching the adapter count, so onNext wraps exactly
            // after the last page.
            storiesProgressView.setStoriesCount(count);
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding7 = this.binding;
        if (playerYearlyInningsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding7 = null;
        }
        StoriesProgressView storiesProgressView2 = playerYearlyInningsBinding7.storiesView;
        YearlyInningsModel yearlyInningsModel8 = this.model;
        Integer storyDuration;
        // Same seconds-to-milliseconds rule as start again, defaulting to 10 seconds per page.
        storiesProgressView2.setStoryDuration(((yearlyInningsModel8 == null || (storyDuration = yearlyInningsModel8.getStoryDuration()) == null) ? 10 : storyDuration.intValue()) * 1000);
        PlayerYearlyInningsBinding playerYearlyInningsBinding8 = this.binding;
        if (playerYearlyInningsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding8 = null;
        }
        // The listener is set before startStories, so callbacks from the very first segment reach
        // this activity.
        playerYearlyInningsBinding8.storiesView.setStoriesListener(this);
        PlayerYearlyInningsBinding playerYearlyInningsBinding9 = this.binding;
        if (playerYearlyInningsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding9 = null;
        }
        playerYearlyInningsBinding9.storiesView.startStories();
        PlayerYearlyInningsBinding playerYearlyInningsBinding10 = this.binding;
        if (playerYearlyInningsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding10 = null;
        }
        playerYearlyInningsBinding10.viewPagerStories.setOnTouchListener(this.storiesTouchListener);
    }

    /**
     * Both API-level branches make the same choice; shareToWhatsApp true shares to WhatsApp, false to any app.
     */
    public final void shareStories(boolean shareToWhatsApp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (shareToWhatsApp) {
                shareStoriesWhatsApp();
                return;
            } else {
                shareStoriesElsewhere();
                return;
            }
        }
        if (shareToWhatsApp) {
            shareStoriesWhatsApp();
        } else {
            shareStoriesElsewhere();
        }
    }

    /**
     * Called from the end animation's onAnimationEnd. It posts zoomInLogo to imgLogo's message
     * queue, so the zoom runs on the UI thread after the current callback returns, using the
     * binding captured now.
     */
    public final void startLogoZoomAnimation() {
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        final PlayerYearlyInningsBinding storyBinding = playerYearlyInningsBinding;
        playerYearlyInningsBinding.imgLogo.post(() -> zoomInLogo(storyBinding, this));
    }

    /**
     * Deletes the AppStory folder under the package directory inside the external pictures
     * directory, together with its contents. Any exception is swallowed, so a failed delete never
     * stops prepareStories from going on to the fetch.
     */
    public final void clearStoryFolder() {
        try {
            String storyDirName = getPackageName() + File.separator + "AppStory";
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + storyDirName);
            Logger.log("root Dir " + file.getAbsoluteFile());
            if (file.exists()) {
                Logger.log("Delete Dir");
                Logger.log("Delete Dir is " + file.delete());
                // FileUtils.deleteDirectory removes the folder recursively, including any files
                // still inside it.
                FileUtils.deleteDirectory(file);
                Logger.log("Delete Dir is is  " + kotlin.Unit.INSTANCE);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Clearing comes first, so the folder is emptied before the request whose response builds the
     * story pages.
     */
    public final void prepareStories() {
        clearStoryFolder();
        fetchInningsData();
    }

    /**
     * Called by the progress bar when a segment ends; it advances storyIndex and wraps to 0 at the
     * page count. Example: with 5 pages, index 4 becomes 5, equals the count and resets to 0. With
     * no adapter the index just increments.
     */
    @Override
    public void onNext() {
        int nextIndex = this.storyIndex + 1;
        this.storyIndex = nextIndex;
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null && nextIndex == tabPagerAdapter.getCount()) {
            this.storyIndex = 0;
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        playerYearlyInningsBinding.viewPagerStories.setCurrentItem(this.storyIndex);
    }

    /**
     * Sends the device id, access token, player id (-1 when null) and year. The callback then
     * either leaves for the profile screen on an error or fills the model and builds the pages.
     */
    public final void fetchInningsData() {
        Integer currentPlayerId = this.playerId;
        ApiClient.enqueue("getInningsOfData", NorviRex.apiService.getInningsOfDataNew(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), currentPlayerId != null ? currentPlayerId.intValue() : -1, this.year), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // On any error the activity hands over to the player profile screen and closes
                // with RESULT_OK. checkNotNull throws here if playerId is null, which happens only
                // when the intent had no extras.
                if (err != null) {
                    Logger.log("err " + err);
                    Intent intent = new Intent(PlayerYearlyInningsActivityKt.this, (Class<?>) PlayerProfileActivity.class);
                    Integer playerId = PlayerYearlyInningsActivityKt.this.getPlayerId();
                    Intrinsics.checkNotNull(playerId);
                    intent.putExtra("playerId", playerId.intValue());
                    PlayerYearlyInningsActivityKt.this.startActivity(intent);
                    PlayerYearlyInningsActivityKt.this.setResult(RESULT_OK);
                    PlayerYearlyInningsActivityKt.this.finish();
                    return;
                }
                // A null response or body reaches Gson as the text null, which Gson parses to a
                // null model; setupViewPager then adds only the intro page.
                Gson gson = new Gson();
                try {
                JSONObject jsonObject = response != null ? response.getJsonObject() : null;
                Logger.log("getInningsOfData " + jsonObject);
                // setModel must come before setupViewPager, because the pages to add are decided
                // from the model.
                PlayerYearlyInningsActivityKt.this.setModel(gson.fromJson(String.valueOf(jsonObject), YearlyInningsModel.class));
                PlayerYearlyInningsActivityKt.this.setupViewPager();
                PlayerYearlyInningsBinding binding = PlayerYearlyInningsActivityKt.bindingOf(PlayerYearlyInningsActivityKt.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // The thank-you text is set now, so it is ready when onComplete shows
                // rtlFinishContent; a null model sets null text.
                TextView textView = binding.tvThankYouMessage;
                YearlyInningsModel model = PlayerYearlyInningsActivityKt.this.getYearlyInningsModel();
                textView.setText(model != null ? model.getThankYouMessage() : null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the model to a section fragment the first time its page is shown and logs a tab-view
     * event on each selection. The type of the page's fragment picks the branch, and a page whose
     * fragment matches none of these types is neither bound nor logged.
     */
    public final void onInningsPageSelected(int position) {
        System.out.println((Object) (" position " + position));
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        Fragment item = tabPagerAdapter != null ? tabPagerAdapter.getFragment(position) : null;
        // The batting, bowling and fielding pages share one type, so the tab name picks which
        // field to fill; a tab already cached is not bound again on later visits.
        if (item instanceof YearlyInningsStoryFragment2) {
            TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
            YearlyInningsStoryFragment2 yearlyInningsStoryFragment2 = (YearlyInningsStoryFragment2) (tabPagerAdapter2 != null ? tabPagerAdapter2.getFragment(position) : null);
            // An unattached fragment returns before caching or tracking, so binding is tried again
            // the next time the page is selected.
            if (yearlyInningsStoryFragment2 == null || yearlyInningsStoryFragment2.getActivity() == null) {
                return;
            }
            if (yearlyInningsStoryFragment2.getTabName().contains("batting") && this.battingFragment == null) {
                this.battingFragment = yearlyInningsStoryFragment2;
                yearlyInningsStoryFragment2.bindModel(this.model);
            } else if (yearlyInningsStoryFragment2.getTabName().contains("bowling") && this.bowlingFragment == null) {
                this.bowlingFragment = yearlyInningsStoryFragment2;
                yearlyInningsStoryFragment2.bindModel(this.model);
            } else if (yearlyInningsStoryFragment2.getTabName().contains("fielding") && this.fieldingFragment == null) {
                this.fieldingFragment = yearlyInningsStoryFragment2;
                yearlyInningsStoryFragment2.bindModel(this.model);
            }
            // Logs the fragment's own tab name, for example batting, rather than a fixed label.
            trackInningsTab(yearlyInningsStoryFragment2.getTabName());
            return;
        }
        if (item instanceof InningsStoryFragment) {
            // For the remaining types the field is set before the attachment check, so binding is
            // attempted only on the first selection of that page.
            if (this.badgesFragment == null) {
                TabPagerAdapter tabPagerAdapter3 = this.pagerAdapter;
                this.badgesFragment = (InningsStoryFragment) (tabPagerAdapter3 != null ? tabPagerAdapter3.getFragment(position) : null);
                InningsStoryFragment inningsStoryFragment = this.badgesFragment;
                if ((inningsStoryFragment != null ? inningsStoryFragment.getActivity() : null) != null) {
                    InningsStoryFragment inningsStoryFragment2 = this.badgesFragment;
                    if (inningsStoryFragment2 != null) {
                        inningsStoryFragment2.bindBadges(this.model);
                    }
                }
            }
            trackInningsTab("badges");
            return;
        }
        if (item instanceof GroundFragment) {
            if (this.groundFragment == null) {
                TabPagerAdapter tabPagerAdapter4 = this.pagerAdapter;
                this.groundFragment = (GroundFragment) (tabPagerAdapter4 != null ? tabPagerAdapter4.getFragment(position) : null);
                GroundFragment groundFragment = this.groundFragment;
                if ((groundFragment != null ? groundFragment.getActivity() : null) != null) {
                    GroundFragment groundFragment2 = this.groundFragment;
                    if (groundFragment2 != null) {
                        groundFragment2.bindModel(this.model);
                    }
                }
            }
            trackInningsTab("ground");
            return;
        }
        if (item instanceof YearlyInningsStoryFragment) {
            if (this.awardsFragment == null) {
                TabPagerAdapter tabPagerAdapter5 = this.pagerAdapter;
                this.awardsFragment = (YearlyInningsStoryFragment) (tabPagerAdapter5 != null ? tabPagerAdapter5.getFragment(position) : null);
                YearlyInningsStoryFragment yearlyInningsStoryFragment = this.awardsFragment;
                if ((yearlyInningsStoryFragment != null ? yearlyInningsStoryFragment.getActivity() : null) != null) {
                    YearlyInningsStoryFragment yearlyInningsStoryFragment3 = this.awardsFragment;
                    if (yearlyInningsStoryFragment3 != null) {
                        yearlyInningsStoryFragment3.bindStory(this.model);
                    }
                }
            }
            trackInningsTab("awards");
            return;
        }
        if (item instanceof StoriesInsightsFragmentKt) {
            if (this.insightsFragment == null) {
                TabPagerAdapter tabPagerAdapter6 = this.pagerAdapter;
                this.insightsFragment = (StoriesInsightsFragmentKt) (tabPagerAdapter6 != null ? tabPagerAdapter6.getFragment(position) : null);
                StoriesInsightsFragmentKt storiesInsightsFragmentKt = this.insightsFragment;
                if ((storiesInsightsFragmentKt != null ? storiesInsightsFragmentKt.getActivity() : null) != null) {
                    StoriesInsightsFragmentKt storiesInsightsFragmentKt2 = this.insightsFragment;
                    if (storiesInsightsFragmentKt2 != null) {
                        storiesInsightsFragmentKt2.bindModel(this.model);
                    }
                }
            }
            trackInningsTab("insights");
        }
    }

    /**
     * Logs innings_tab_view with the tab name and year. It is called for page views and with
     * complete from onComplete, and any failure is caught and printed.
     */
    public final void trackInningsTab(String tabName) {
        try {
            AnalyticsTracker.getInstance(this).logEvent("innings_tab_view", "tab_name", tabName, "year", this.year);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Runs before super.onCreate. It requests portrait on every API level except exactly 26 (O),
     * where orientation is left unspecified; an exception from setRequestedOrientation is printed,
     * not rethrown.
     */
    public final void lockOrientation() {
        try {
            setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Moves back one page and clamps at 0: from index 0 the value becomes -1 and is reset to 0, so
     * the first page is shown again.
     */
    @Override
    public void onPrev() {
        int prevIndex = this.storyIndex - 1;
        this.storyIndex = prevIndex;
        if (prevIndex < 0) {
            this.storyIndex = 0;
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        playerYearlyInningsBinding.viewPagerStories.setCurrentItem(this.storyIndex);
    }

    /**
     * RESULT_OK is set before finish, so the caller gets the same result whether the user backs
     * out, pulls down or the request fails.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Called when the last segment ends. It swaps the main story view for the finish view, loads
     * the finish background image and posts the end animation after 100 ms; from there the
     * listeners chain the logo zoom and then the share-row fade-in. The finish is logged as tab
     * complete.
     */
    @Override
    public void onComplete() {
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        playerYearlyInningsBinding.rtlFinishContent.setVisibility(View.VISIBLE);
        PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
        if (playerYearlyInningsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding3 = null;
        }
        playerYearlyInningsBinding3.ivBg.setVisibility(View.VISIBLE);
        PlayerYearlyInningsBinding playerYearlyInningsBinding4 = this.binding;
        if (playerYearlyInningsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding4 = null;
        }
        AppUtils.loadImage(this, "https://media.example/android_resources/innings_white_bg.png", playerYearlyInningsBinding4.ivBg, true, true, -1, false, null, "", "");
        PlayerYearlyInningsBinding playerYearlyInningsBinding5 = this.binding;
        if (playerYearlyInningsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding5 = null;
        }
        RelativeLayout relativeLayout2 = playerYearlyInningsBinding5.rtlMainContent;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.rtlMainContent");
        ViewVisibilityUtils.hide(relativeLayout2);
        PlayerYearlyInningsBinding playerYearlyInningsBinding6 = this.binding;
        if (playerYearlyInningsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding6 = null;
        }
        RelativeLayout relativeLayout3 = playerYearlyInningsBinding6.rtlFinishContent;
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "binding.rtlFinishContent");
        ViewVisibilityUtils.show(relativeLayout3);
        try {
            PlayerYearlyInningsBinding playerYearlyInningsBinding7 = this.binding;
            if (playerYearlyInningsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding2 = playerYearlyInningsBinding7;
            }
            // Any exception while posting is swallowed, so the finish screen still shows and is
            // still tracked.
            playerYearlyInningsBinding2.lottieView.postDelayed(() -> loadEndAnimation(this), 100L);
        } catch (Exception unused) {
        }
        trackInningsTab("complete");
    }

    /**
     * Order matters: orientation is set before super.onCreate, the binding is inflated and set as
     * content before setupTouchListeners uses it, and the extras are read before prepareStories
     * sends playerId and year.
     */
    @Override
    public void onCreate(Bundle bundle) {
        lockOrientation();
        super.onCreate(bundle);
        AnalyticsTracker.getInstance(this);
        PlayerYearlyInningsBinding playerYearlyInningsBindingInflate = PlayerYearlyInningsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(playerYearlyInningsBindingInflate, "inflate(layoutInflater)");
        this.binding = playerYearlyInningsBindingInflate;
        if (playerYearlyInningsBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBindingInflate = null;
        }
        setContentView(playerYearlyInningsBindingInflate.getRoot());
        // Keeps the screen on, so timed stories do not stop when the display times out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readIntentExtras();
        setupTouchListeners();
        prepareStories();
    }

    /**
     * Destroys the progress bar after super.onDestroy; it throws if onCreate never set binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        StoriesProgressView storiesProgressView = playerYearlyInningsBinding.storiesView;
        if (storiesProgressView != null) {
            PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
            if (playerYearlyInningsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding2 = playerYearlyInningsBinding3;
            }
            playerYearlyInningsBinding2.storiesView.destroy();
        }
    }

    /**
     * Pauses the story timer when the activity leaves the foreground, so it is not left running
     * while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        StoriesProgressView storiesProgressView = playerYearlyInningsBinding.storiesView;
        if (storiesProgressView != null) {
            PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
            if (playerYearlyInningsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding2 = playerYearlyInningsBinding3;
            }
            playerYearlyInningsBinding2.storiesView.pause();
        }
    }

    /**
     * Resumes the story timer that onPause stopped, when the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        StoriesProgressView storiesProgressView = playerYearlyInningsBinding.storiesView;
        if (storiesProgressView != null) {
            PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
            if (playerYearlyInningsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding2 = playerYearlyInningsBinding3;
            }
            playerYearlyInningsBinding2.storiesView.resume();
        }
    }

    /**
     * Called once from onCreate, before any data exists. It creates the gesture detector first,
     * then attaches the next and previous touch zones, the share and start-again clicks, the
     * end-animation listener that starts the logo zoom, and the pull-down callback.
     */
    public final void setupTouchListeners() {
        this.gestureDetector = new GestureDetector(this, new SingleTapListener());
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        final PlayerYearlyInningsBinding storyBinding = playerYearlyInningsBinding;
        // A release that the detector reports as a single tap skips the current segment; otherwise
        // a press pauses and a release resumes, so holding stops the timer.
        playerYearlyInningsBinding.next.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                GestureDetector gestureDetector = PlayerYearlyInningsActivityKt.gestureDetectorOf(PlayerYearlyInningsActivityKt.this);
                Boolean boolValueOf;
                if (gestureDetector != null) {
                    Intrinsics.checkNotNull(motionEvent);
                    boolValueOf = Boolean.valueOf(gestureDetector.onTouchEvent(motionEvent));
                } else {
                    boolValueOf = null;
                }
                // checkNotNull throws if gestureDetector is null; it is set at the top of
                // setupTouchListeners, before this listener can fire.
                Intrinsics.checkNotNull(boolValueOf);
                if (boolValueOf.booleanValue()) {
                    StoriesProgressView storiesProgressView = storyBinding.storiesView;
                    storiesProgressView.skip();
                    return true;
                }
                Integer numValueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (numValueOf != null && numValueOf.intValue() == MotionEvent.ACTION_DOWN) {
                    StoriesProgressView storiesProgressView2 = storyBinding.storiesView;
                    storiesProgressView2.pause();
                    return true;
                }
                if (numValueOf == null || numValueOf.intValue() != MotionEvent.ACTION_UP) {
                    return false;
                }
                StoriesProgressView storiesProgressView3 = storyBinding.storiesView;
                storiesProgressView3.resume();
                return true;
            }
        });
        // Same pattern as the next zone, except that a tap calls reverse() to go back one segment.
        playerYearlyInningsBinding.previous.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                GestureDetector gestureDetector = PlayerYearlyInningsActivityKt.gestureDetectorOf(PlayerYearlyInningsActivityKt.this);
                Boolean boolValueOf;
                if (gestureDetector != null) {
                    Intrinsics.checkNotNull(motionEvent);
                    boolValueOf = Boolean.valueOf(gestureDetector.onTouchEvent(motionEvent));
                } else {
                    boolValueOf = null;
                }
                Intrinsics.checkNotNull(boolValueOf);
                if (boolValueOf.booleanValue()) {
                    StoriesProgressView storiesProgressView = storyBinding.storiesView;
                    storiesProgressView.reverse();
                    return true;
                }
                Integer numValueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (numValueOf != null && numValueOf.intValue() == MotionEvent.ACTION_DOWN) {
                    StoriesProgressView storiesProgressView2 = storyBinding.storiesView;
                    storiesProgressView2.pause();
                    return true;
                }
                if (numValueOf == null || numValueOf.intValue() != MotionEvent.ACTION_UP) {
                    return false;
                }
                StoriesProgressView storiesProgressView3 = storyBinding.storiesView;
                storiesProgressView3.resume();
                return true;
            }
        });
        playerYearlyInningsBinding.btnShare.setOnClickListener(view -> onShareClick(this, view));
        playerYearlyInningsBinding.btnShareWhatsApp.setOnClickListener(view -> onShareWhatsAppClick(this, view));
        playerYearlyInningsBinding.tvStartAgain.setOnClickListener(view -> onStartAgainClick(storyBinding, this, view));
        // When the end animation finishes the logo zoom starts, linking loadEndAnimation to
        // zoomInLogo in the finish chain.
        playerYearlyInningsBinding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
                PlayerYearlyInningsActivityKt.this.startLogoZoomAnimation();
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        });
        // Pulling down pauses the stories, and a completed pull closes the activity through
        // onBackPressed.
        playerYearlyInningsBinding.pullDownLayout.setCallback(new PullDownCallback(playerYearlyInningsBinding, this));
    }

    /**
     * Walks every page in order and collects a content URI for each fragment that has a saved
     * story image; pages without a file add nothing. Example: with intro, batting and ground pages
     * where only batting has a file, one URI is shared. It does nothing at all while pagerAdapter
     * is null.
     */
    public final void shareStoriesElsewhere() {
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            ArrayList<Uri> arrayList = new ArrayList<>();
            TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
            Intrinsics.checkNotNull(tabPagerAdapter2);
            int count = tabPagerAdapter2.getCount();
            int index = 0;
            while (index < count) {
                TabPagerAdapter tabPagerAdapter3 = this.pagerAdapter;
                Intrinsics.checkNotNull(tabPagerAdapter3);
                Fragment item = tabPagerAdapter3.getFragment(index);
                // The insights fragment exposes its file through getStoryFileAccessor, the other
                // types through getStoryFile.
                if ((item instanceof YearlyInningsStoryFragment2) && ((YearlyInningsStoryFragment2) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((YearlyInningsStoryFragment2) item).getStoryFile()));
                } else if ((item instanceof StoriesInsightsFragmentKt) && ((StoriesInsightsFragmentKt) item).getStoryFileAccessor() != null) {
                    arrayList.add(getShareUri(((StoriesInsightsFragmentKt) item).getStoryFileAccessor()));
                } else if ((item instanceof GroundFragment) && ((GroundFragment) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((GroundFragment) item).getStoryFile()));
                } else if ((item instanceof InningsStoryFragment) && ((InningsStoryFragment) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((InningsStoryFragment) item).getStoryFile()));
                } else if ((item instanceof YearlyInningsStoryFragment) && ((YearlyInningsStoryFragment) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((YearlyInningsStoryFragment) item).getStoryFile()));
                }
                index++;
            }
            YearlyInningsModel yearlyInningsModel = this.model;
            // The model's share message goes along with the images; a null model passes null.
            AppUtils.shareImages(this, yearlyInningsModel != null ? yearlyInningsModel.getShareMessage() : null, arrayList, "");
            try {
                AnalyticsTracker.getInstance(this).logEvent("share_story_elsewhere");
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * Collects the URIs exactly as shareStoriesElsewhere does, and differs only in the target
     * package passed to shareImages and in the analytics event name.
     */
    public final void shareStoriesWhatsApp() {
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            ArrayList<Uri> arrayList = new ArrayList<>();
            TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
            Intrinsics.checkNotNull(tabPagerAdapter2);
            int count = tabPagerAdapter2.getCount();
            int index = 0;
            while (index < count) {
                TabPagerAdapter tabPagerAdapter3 = this.pagerAdapter;
                Intrinsics.checkNotNull(tabPagerAdapter3);
                Fragment item = tabPagerAdapter3.getFragment(index);
                if ((item instanceof YearlyInningsStoryFragment2) && ((YearlyInningsStoryFragment2) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((YearlyInningsStoryFragment2) item).getStoryFile()));
                } else if ((item instanceof StoriesInsightsFragmentKt) && ((StoriesInsightsFragmentKt) item).getStoryFileAccessor() != null) {
                    arrayList.add(getShareUri(((StoriesInsightsFragmentKt) item).getStoryFileAccessor()));
                } else if ((item instanceof GroundFragment) && ((GroundFragment) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((GroundFragment) item).getStoryFile()));
                } else if ((item instanceof InningsStoryFragment) && ((InningsStoryFragment) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((InningsStoryFragment) item).getStoryFile()));
                } else if ((item instanceof YearlyInningsStoryFragment) && ((YearlyInningsStoryFragment) item).getStoryFile() != null) {
                    arrayList.add(getShareUri(((YearlyInningsStoryFragment) item).getStoryFile()));
                }
                index++;
            }
            // Fall back to WhatsApp Business when the regular app is missing
            String whatsAppPackage = AppUtils.isAppInstalled("com.whatsapp", this) ? "com.whatsapp" : "com.whatsapp.w4b";
            YearlyInningsModel yearlyInningsModel = this.model;
            AppUtils.shareImages(this, yearlyInningsModel != null ? yearlyInningsModel.getShareMessage() : null, arrayList, whatsAppPackage);
            try {
                AnalyticsTracker.getInstance(this).logEvent("share_story_WA");
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * Called by LogoZoomListener at the end of the zoom; it posts fadeInShareLayout to lnrShare,
     * so the fade starts on a later pass of the UI thread's queue.
     */
    public final void startShareFadeIn() {
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        final PlayerYearlyInningsBinding storyBinding = playerYearlyInningsBinding;
        playerYearlyInningsBinding.lnrShare.post(() -> fadeInShareLayout(storyBinding));
    }

    /**
     * These static accessors let the anonymous listeners read binding and gestureDetector when an
     * event arrives rather than when they are built.
     */
    public static final PlayerYearlyInningsBinding bindingOf(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        return playerYearlyInningsActivityKt.binding;
    }

    public static final GestureDetector gestureDetectorOf(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        return playerYearlyInningsActivityKt.gestureDetector;
    }

    public static final void callOnInningsPageSelected(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt, int position) {
        playerYearlyInningsActivityKt.onInningsPageSelected(position);
    }

    public static final void callSetupViewPager(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        playerYearlyInningsActivityKt.setupViewPager();
    }

    public static final void callStartLogoZoomAnimation(PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        playerYearlyInningsActivityKt.startLogoZoomAnimation();
    }

    public final View.OnTouchListener getOnTouchListener() {
        return this.storiesTouchListener;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    /**
     * Turns a story file into a content URI through FileProvider using the authority formed from
     * the package name plus .provider, which must match a provider declared for the app;
     * getUriForFile throws IllegalArgumentException for a file outside that provider's configured
     * paths.
     */
    public final Uri getShareUri(File file) {
        String authority = getApplicationContext().getPackageName() + ".provider";
        Intrinsics.checkNotNull(file);
        Uri uriForFile = FileProvider.getUriForFile(this, authority, file);
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(this@Playe\u2026.provider\", shareImage!!)");
        return uriForFile;
    }

    public final YearlyInningsModel getYearlyInningsModel() {
        return this.model;
    }

    public final void setModel(YearlyInningsModel yearlyInningsModel) {
        this.model = yearlyInningsModel;
    }
}
