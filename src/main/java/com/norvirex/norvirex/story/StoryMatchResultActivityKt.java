/*
 * Shows a match result as a timed sequence of full-screen story pages, one page for each section
 * the server returns. onCreate inflates the layout, reads the story reference from the intent and
 * wires the touch areas. The first onPostResume then fetches the story detail once. The response
 * callback fills a TabPagerAdapter with fragments and calls setupPager, which links the ViewPager
 * to a stories progress view with one 10-second segment per page. From then on, the activity's
 * listener callbacks (onNext, onPrev, onComplete) move the pager, and touches pause, resume, skip
 * or reverse the progress view. The binding, pagerAdapter and storyIndex are state that all these
 * paths share.
 */
package com.norvirex.norvirex.story;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.StoryHome;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teresaholfeld.stories.StoriesProgressView;

import app.adapter.TabPagerAdapter;
import app.binding.PlayerYearlyInningsBinding;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.api.NorviRexClient;
import app.story.StoryBestPerformerFragment;
import app.story.StoryMatchBadgesFragment;
import app.story.StoryMatchHeroesFragment;
import app.story.StoryMatchResultFragment;
import app.story.StoryQuickInsightsFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;

/**
 * Implements the stories listener itself, so the progress view's segment events come straight back
 * into onNext, onPrev and onComplete on this activity.
 */
public final class StoryMatchResultActivityKt extends ScreenCaptureActivity implements StoriesProgressView.StoriesListener {
    /**
     * Assigned once in onCreate. Every later read checks for null and calls Kotlin's
     * uninitialized-property helper, which always throws, so the null assignment written after
     * each such call never runs.
     */
    public PlayerYearlyInningsBinding binding;
    public GestureDetector gestureDetector;
    /**
     * Selects which endpoint fetchStories calls. It is read from the boolean extra
     * "extra_is_save_story" and defaults to false when the extra is absent.
     */
    public boolean isSaveStory;
    public TabPagerAdapter pagerAdapter;
    /**
     * Comes from the "extra_story" parcelable. It is null when the intent has no extras or no such
     * key, and fetchStories then throws at its checkNotNull.
     */
    public StoryHome storyHome;
    /**
     * Guards onPostResume so the request goes out for only the first resume of this instance.
     * Later returns to the foreground reuse the pages already built.
     */
    public boolean storiesFetched;
    /**
     * Position kept by onNext and onPrev and reset by the start-again handler. goToStory does not
     * update it, so it follows only the paths that change it directly.
     */
    public int storyIndex;
    /**
     * Filled from the response's "hash_code". org.json's optString gives an empty string for a
     * missing key, so the field never becomes null through that path.
     */
    public String storyHash = "";
    public String storyId = "";
    /**
     * Both flags are copied from the response with optInt, which yields 0 when the key is missing
     * or not numeric.
     */
    public int storySaved;
    public int storySaveEnabled;
    public String shareText = "";

    /**
     * Makes the gesture detector report a quick tap. For a tap, the ACTION_UP event returns true
     * from onTouchEvent, and the next and previous listeners turn that into skip or reverse. Down
     * and long-press releases return false and fall through to pause and resume.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Throws if the framework passes a null event; otherwise the tap is always accepted.
            Intrinsics.checkNotNullParameter(event, "event");
            return true;
        }
    }

    public final TabPagerAdapter getPagerAdapter() {
        return this.pagerAdapter;
    }

    /**
     * Called from the response callback with a fresh adapter. A second response would replace the
     * adapter that setupPager bound earlier.
     */
    public final void setPagerAdapter(TabPagerAdapter tabPagerAdapter) {
        this.pagerAdapter = tabPagerAdapter;
    }

    /**
     * Must run after pagerAdapter is set: the checkNotNull before the offscreen limit throws if it
     * is still null. The fetch callback calls it once the pages are added, and the pager, the
     * progress view and the first selection are set up in that order.
     */
    public final void setupPager() {
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        playerYearlyInningsBinding.viewPagerStories.setAdapter(this.pagerAdapter);
        PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
        if (playerYearlyInningsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding3 = null;
        }
        ViewPager viewPager = playerYearlyInningsBinding3.viewPagerStories;
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        Intrinsics.checkNotNull(tabPagerAdapter);
        // Keeps every story fragment alive, because the limit equals the page count. With 5 pages
        // the limit is 5, so switching pages never recreates a fragment. ViewPager raises values
        // below 1 to 1.
        viewPager.setOffscreenPageLimit(tabPagerAdapter.getCount());
        PlayerYearlyInningsBinding playerYearlyInningsBinding4 = this.binding;
        if (playerYearlyInningsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding4 = null;
        }
        // Lets the pager's children draw into its padding instead of being cut at the padded edge.
        playerYearlyInningsBinding4.viewPagerStories.setClipToPadding(false);
        PlayerYearlyInningsBinding playerYearlyInningsBinding5 = this.binding;
        if (playerYearlyInningsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding5 = null;
        }
        // Swiping is turned off, so pages change only through setCurrentItem from onNext(), onPrev() and the
        // start-again handler. The stories view stays the single driver of position.
        playerYearlyInningsBinding5.viewPagerStories.setPagingEnabled(false);
        PlayerYearlyInningsBinding playerYearlyInningsBinding6 = this.binding;
        if (playerYearlyInningsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding6 = null;
        }
        // Only onPageSelected does anything: each page change made by setCurrentItem is forwarded
        // to goToStory, which marks that page as selected on the adapter.
        playerYearlyInningsBinding6.viewPagerStories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                StoryMatchResultActivityKt.this.goToStory(i);
            }
        });
        // Gives the progress view one segment per adapter page, so segment n and page n stay
        // aligned. When the adapter is null the count is left unchanged.
        TabPagerAdapter tabPagerAdapter2 = this.pagerAdapter;
        if (tabPagerAdapter2 != null) {
            int count = tabPagerAdapter2.getCount();
            PlayerYearlyInningsBinding playerYearlyInningsBinding7 = this.binding;
            if (playerYearlyInningsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerYearlyInningsBinding7 = null;
            }
            playerYearlyInningsBinding7.storiesView.setStoriesCount(count);
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding8 = this.binding;
        if (playerYearlyInningsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding8 = null;
        }
        // Each segment runs for 10000 ms, that is 10 seconds per page before the progress view
        // moves on.
        playerYearlyInningsBinding8.storiesView.setStoryDuration(10000L);
        PlayerYearlyInningsBinding playerYearlyInningsBinding9 = this.binding;
        if (playerYearlyInningsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding9 = null;
        }
        // The listener is registered before startStories so that the first segment's completion
        // already reaches onNext.
        playerYearlyInningsBinding9.storiesView.setStoriesListener(this);
        PlayerYearlyInningsBinding playerYearlyInningsBinding10 = this.binding;
        if (playerYearlyInningsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding10 = null;
        }
        playerYearlyInningsBinding10.storiesView.startStories();
        PlayerYearlyInningsBinding playerYearlyInningsBinding11 = this.binding;
        if (playerYearlyInningsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            playerYearlyInningsBinding2 = playerYearlyInningsBinding11;
        }
        // Holding the pager itself pauses the stories and releasing resumes them, through the
        // touchListener field that already exists at construction time.
        playerYearlyInningsBinding2.viewPagerStories.setOnTouchListener(this.touchListener);
        // After 500 ms, page 0 is marked as selected on the adapter. This Handler is bound to the
        // looper of the thread that calls setupPager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                StoryMatchResultActivityKt.showFirstStory(StoryMatchResultActivityKt.this);
            }
        }, 500L);
    }

    /**
     * Static helper used by the delayed runnable. It marks page 0 as selected on the adapter
     * without moving the pager or changing storyIndex.
     */
    public static final void showFirstStory(StoryMatchResultActivityKt activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.goToStory(0);
    }

    // Advances to the next story, wrapping around to the first one after the last.
    @Override
    public void onNext() {
        // Worked example with 3 pages: storyIndex 2 becomes 3, which equals getCount(), so it is
        // reset to 0. With a null adapter, isPastLast stays false and the index only grows.
        int i = this.storyIndex + 1;
        this.storyIndex = i;
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        boolean isPastLast = false;
        if (tabPagerAdapter != null) {
            isPastLast = true;
            if (i != tabPagerAdapter.getCount()) {
                isPastLast = false;
            }
        }
        if (isPastLast) {
            this.storyIndex = 0;
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        // Moving the pager fires onPageSelected when the page actually changes, which passes the
        // new position to goToStory.
        playerYearlyInningsBinding.viewPagerStories.setCurrentItem(this.storyIndex);
    }

    // Goes back to the previous story, never below the first one.
    @Override
    public void onPrev() {
        // Example: at index 0 the value becomes -1 and is clamped back to 0, so the pager is asked
        // for page 0 again.
        int i = this.storyIndex - 1;
        this.storyIndex = i;
        if (i < 0) {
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
     * Called by the progress view after its last segment ends; the screen closes through the
     * shared finish helper, as it does for back and pull-down.
     */
    @Override
    public void onComplete() {
        AppUtils.finishActivity(this);
    }

    /**
     * Called from onCreate before any data arrives. Each listener reads the binding at the time of
     * the event, so the listeners keep working after setupPager and after a restart.
     */
    public final void setupTouchListeners() {
        this.gestureDetector = new GestureDetector(this, new GestureListener());
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        // The next area runs in three steps: a press pauses the progress, a quick tap's release
        // skips forward, and a release after holding resumes.
        playerYearlyInningsBinding.next.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Boolean bool;
                Integer valueOf;
                GestureDetector gestureDetector2 = StoryMatchResultActivityKt.this.gestureDetector;
                PlayerYearlyInningsBinding playerYearlyInningsBinding3 = null;
                if (gestureDetector2 != null) {
                    Intrinsics.checkNotNull(motionEvent);
                    bool = Boolean.valueOf(gestureDetector2.onTouchEvent(motionEvent));
                } else {
                    bool = null;
                }
                // gestureDetector is assigned at the top of this method, before any listener can
                // fire, so bool is non-null when this check runs.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    PlayerYearlyInningsBinding playerYearlyInningsBinding4 = StoryMatchResultActivityKt.this.binding;
                    if (playerYearlyInningsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding3 = playerYearlyInningsBinding4;
                    }
                    // Ends the current segment early. The progress view then goes on to the next
                    // segment, reporting it through this activity's listener callbacks.
                    playerYearlyInningsBinding3.storiesView.skip();
                    return true;
                }
                if (motionEvent != null) {
                    valueOf = Integer.valueOf(motionEvent.getAction());
                } else {
                    valueOf = null;
                }
                // Any other action (move, cancel) returns false and is left unhandled.
                if (valueOf == null || valueOf.intValue() != MotionEvent.ACTION_DOWN) {
                    if (valueOf == null || valueOf.intValue() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    PlayerYearlyInningsBinding playerYearlyInningsBinding5 = StoryMatchResultActivityKt.this.binding;
                    if (playerYearlyInningsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding3 = playerYearlyInningsBinding5;
                    }
                    // Resumes after a hold. A long press does not report a single tap, so its
                    // ACTION_UP reaches this branch instead of skip.
                    playerYearlyInningsBinding3.storiesView.resume();
                    return true;
                }
                PlayerYearlyInningsBinding playerYearlyInningsBinding6 = StoryMatchResultActivityKt.this.binding;
                if (playerYearlyInningsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    playerYearlyInningsBinding3 = playerYearlyInningsBinding6;
                }
                // ACTION_DOWN lands here because SimpleOnGestureListener's onDown returns false.
                // Every press therefore first pauses the progress.
                playerYearlyInningsBinding3.storiesView.pause();
                return true;
            }
        });
        PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
        if (playerYearlyInningsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding3 = null;
        }
        // Mirrors the next area, except that a tap calls reverse and steps the progress view back
        // one segment.
        playerYearlyInningsBinding3.previous.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Boolean bool;
                Integer valueOf;
                GestureDetector gestureDetector2 = StoryMatchResultActivityKt.this.gestureDetector;
                PlayerYearlyInningsBinding playerYearlyInningsBinding4 = null;
                if (gestureDetector2 != null) {
                    Intrinsics.checkNotNull(motionEvent);
                    bool = Boolean.valueOf(gestureDetector2.onTouchEvent(motionEvent));
                } else {
                    bool = null;
                }
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    PlayerYearlyInningsBinding playerYearlyInningsBinding5 = StoryMatchResultActivityKt.this.binding;
                    if (playerYearlyInningsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding4 = playerYearlyInningsBinding5;
                    }
                    // Steps the progress view back one segment, which the view reports through the
                    // activity's listener callbacks.
                    playerYearlyInningsBinding4.storiesView.reverse();
                    return true;
                }
                if (motionEvent != null) {
                    valueOf = Integer.valueOf(motionEvent.getAction());
                } else {
                    valueOf = null;
                }
                if (valueOf == null || valueOf.intValue() != MotionEvent.ACTION_DOWN) {
                    if (valueOf == null || valueOf.intValue() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    PlayerYearlyInningsBinding playerYearlyInningsBinding6 = StoryMatchResultActivityKt.this.binding;
                    if (playerYearlyInningsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding4 = playerYearlyInningsBinding6;
                    }
                    playerYearlyInningsBinding4.storiesView.resume();
                    return true;
                }
                PlayerYearlyInningsBinding playerYearlyInningsBinding7 = StoryMatchResultActivityKt.this.binding;
                if (playerYearlyInningsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    playerYearlyInningsBinding4 = playerYearlyInningsBinding7;
                }
                playerYearlyInningsBinding4.storiesView.pause();
                return true;
            }
        });
        PlayerYearlyInningsBinding playerYearlyInningsBinding4 = this.binding;
        if (playerYearlyInningsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding4 = null;
        }
        // Replays the sequence from the first page through the static onStartAgainClicked.
        playerYearlyInningsBinding4.tvStartAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StoryMatchResultActivityKt.onStartAgainClicked(StoryMatchResultActivityKt.this, view);
            }
        });
        PlayerYearlyInningsBinding playerYearlyInningsBinding5 = this.binding;
        if (playerYearlyInningsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            playerYearlyInningsBinding2 = playerYearlyInningsBinding5;
        }
        // Ties the pull-down gesture to playback: pulling pauses, a released pull that does not
        // finish resumes, and a completed pull closes the screen. The pull distance passed to
        // onPull is ignored.
        playerYearlyInningsBinding2.pullDownLayout.setCallback(new PullDownLayout.Callback() {
            @Override
            public void onPullStart() {
                PlayerYearlyInningsBinding playerYearlyInningsBinding6 = StoryMatchResultActivityKt.this.binding;
                PlayerYearlyInningsBinding playerYearlyInningsBinding7 = null;
                if (playerYearlyInningsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    playerYearlyInningsBinding6 = null;
                }
                // Pauses only when the stories view is present; the resume on cancel below uses
                // the same check.
                if (playerYearlyInningsBinding6.storiesView != null) {
                    PlayerYearlyInningsBinding playerYearlyInningsBinding8 = StoryMatchResultActivityKt.this.binding;
                    if (playerYearlyInningsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding7 = playerYearlyInningsBinding8;
                    }
                    playerYearlyInningsBinding7.storiesView.pause();
                }
            }

            @Override
            public void onPullCancel() {
                PlayerYearlyInningsBinding playerYearlyInningsBinding6 = StoryMatchResultActivityKt.this.binding;
                PlayerYearlyInningsBinding playerYearlyInningsBinding7 = null;
                if (playerYearlyInningsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    playerYearlyInningsBinding6 = null;
                }
                if (playerYearlyInningsBinding6.storiesView != null) {
                    PlayerYearlyInningsBinding playerYearlyInningsBinding8 = StoryMatchResultActivityKt.this.binding;
                    if (playerYearlyInningsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        playerYearlyInningsBinding7 = playerYearlyInningsBinding8;
                    }
                    playerYearlyInningsBinding7.storiesView.resume();
                }
            }

            @Override
            public void onPull(float f) {
            }

            @Override
            public void onPullComplete() {
                // A completed pull-down closes the screen through the same helper used for back
                // and for the end of the stories.
                AppUtils.finishActivity(StoryMatchResultActivityKt.this);
            }
        });
    }

    /**
     * Resets the screen to the first story. The finish panel is hidden and the main content is
     * shown.
     */
    public static final void onStartAgainClicked(StoryMatchResultActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PlayerYearlyInningsBinding playerYearlyInningsBinding = activity.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        playerYearlyInningsBinding.rtlFinishContent.setVisibility(View.GONE);
        PlayerYearlyInningsBinding playerYearlyInningsBinding3 = activity.binding;
        if (playerYearlyInningsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding3 = null;
        }
        playerYearlyInningsBinding3.rtlMainContent.setVisibility(View.VISIBLE);
        // storyIndex is reset before the pager moves, so a later onNext() or onPrev() counts from 0.
        activity.storyIndex = 0;
        PlayerYearlyInningsBinding playerYearlyInningsBinding4 = activity.binding;
        if (playerYearlyInningsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding4 = null;
        }
        // Clears the old progress before the segments are rebuilt with the same page count, so
        // playback starts again from an empty first segment.
        playerYearlyInningsBinding4.storiesView.clear();
        PlayerYearlyInningsBinding playerYearlyInningsBinding5 = activity.binding;
        if (playerYearlyInningsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding5 = null;
        }
        // When the pager already shows page 0, no onPageSelected event is expected, so the first
        // page keeps the selection it already has.
        playerYearlyInningsBinding5.viewPagerStories.setCurrentItem(0);
        TabPagerAdapter tabPagerAdapter = activity.pagerAdapter;
        if (tabPagerAdapter != null) {
            int count = tabPagerAdapter.getCount();
            PlayerYearlyInningsBinding playerYearlyInningsBinding6 = activity.binding;
            if (playerYearlyInningsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerYearlyInningsBinding6 = null;
            }
            playerYearlyInningsBinding6.storiesView.setStoriesCount(count);
        }
        PlayerYearlyInningsBinding playerYearlyInningsBinding7 = activity.binding;
        if (playerYearlyInningsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding7 = null;
        }
        // Registers the listener again before startStories, so onNext and onComplete keep reaching
        // this activity after the restart.
        playerYearlyInningsBinding7.storiesView.setStoriesListener(activity);
        PlayerYearlyInningsBinding playerYearlyInningsBinding8 = activity.binding;
        if (playerYearlyInningsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            playerYearlyInningsBinding2 = playerYearlyInningsBinding8;
        }
        playerYearlyInningsBinding2.storiesView.startStories();
        try {
            // Logged last, after the screen has already been reset. Any exception from the tracker
            // is caught and printed, so it cannot undo the restart.
            AnalyticsTracker.getInstance(activity).logEvent("start_again_story");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate so the orientation request is in place before the window is
        // set up.
        lockOrientation();
        super.onCreate(bundle);
        // Called only for its side effect of getting the tracker instance; the returned object is
        // not kept.
        AnalyticsTracker.getInstance(this);
        PlayerYearlyInningsBinding playerYearlyInningsBindingC = PlayerYearlyInningsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(playerYearlyInningsBindingC, "inflate(layoutInflater)");
        this.binding = playerYearlyInningsBindingC;
        if (playerYearlyInningsBindingC == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBindingC = null;
        }
        // Shows the inflated root view as this activity's content.
        setContentView(playerYearlyInningsBindingC.getRoot());
        // The screen stays awake while the timed stories play without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before onPostResume's fetch, because fetchStories reads storyHome and
        // isSaveStory, which are set here.
        readIntentExtras();
        setupTouchListeners();
    }

    @Override
    public void onDestroy() {
        // Stops the progress view's timers when the activity is destroyed, so no callback runs
        // against a finished screen.
        super.onDestroy();
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        if (playerYearlyInningsBinding.storiesView != null) {
            PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
            if (playerYearlyInningsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding2 = playerYearlyInningsBinding3;
            }
            playerYearlyInningsBinding2.storiesView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pauses playback while the activity is not in front, so the progress does not advance in
        // the background.
        super.onPause();
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        if (playerYearlyInningsBinding.storiesView != null) {
            PlayerYearlyInningsBinding playerYearlyInningsBinding3 = this.binding;
            if (playerYearlyInningsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding2 = playerYearlyInningsBinding3;
            }
            playerYearlyInningsBinding2.storiesView.pause();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Logger.debug("onPostResume");
        // The flag is set before the request goes out, so a second resume never starts another
        // request, even while the first is still pending. A failed request closes the screen in
        // its error path.
        if (!this.storiesFetched) {
            this.storiesFetched = true;
            fetchStories();
        }
    }

    @Override
    public void onResume() {
        // Resumes the progress view whenever the activity comes back to the front. Before
        // setupPager has run, the view has not started its stories yet.
        super.onResume();
        PlayerYearlyInningsBinding playerYearlyInningsBinding = this.binding;
        PlayerYearlyInningsBinding playerYearlyInningsBinding2 = null;
        if (playerYearlyInningsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerYearlyInningsBinding = null;
        }
        if (playerYearlyInningsBinding.storiesView != null) {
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
     * Builds one of two calls with the device id and access token. A saved story is requested by
     * the StoryHome id; otherwise the request uses its type code and type id plus the fixed "-1"
     * and "" arguments. The call is enqueued and its result goes to the callback below.
     */
    public final void fetchStories() {
        Call<JsonObject> saveStoryDetail;
        if (this.isSaveStory) {
            NorviRexClient norviRexApi = NorviRex.apiService;
            String deviceId = AppUtils.getDeviceId(this);
            String accessToken2 = NorviRex.getInstance().getAccessToken2();
            StoryHome storyHome = this.storyHome;
            // Throws a NullPointerException when storyHome is missing, so the intent must carry
            // "extra_story" before this runs.
            Intrinsics.checkNotNull(storyHome);
            saveStoryDetail = norviRexApi.getSaveStoryDetail(deviceId, accessToken2, storyHome.getId());
        } else {
            NorviRexClient norviRexApi2 = NorviRex.apiService;
            String deviceId2 = AppUtils.getDeviceId(this);
            String accessToken22 = NorviRex.getInstance().getAccessToken2();
            StoryHome storyHome2 = this.storyHome;
            Intrinsics.checkNotNull(storyHome2);
            int typeCode = storyHome2.getTypeCode();
            StoryHome storyHome3 = this.storyHome;
            Intrinsics.checkNotNull(storyHome3);
            saveStoryDetail = norviRexApi2.getStoryDetail(deviceId2, accessToken22, typeCode, storyHome3.getTypeId(), "-1", "");
        }
        // Enqueued under the "get_stories" tag. The activity reacts only inside this callback,
        // never on the calling path.
        ApiClient.enqueue("get_stories", saveStoryDetail, new ApiCallback() {
            // Adds one story page for every section present in the response, then starts the stories.
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // Any error response closes the screen at once, before pages or the pager are set
                // up.
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    StoryMatchResultActivityKt.this.finish();
                    return;
                }
                Logger.debug("stories detail response " + response);
                try {
                    // Throws a NullPointerException when both arguments are null. It is not a
                    // JSONException, so the catch below does not handle it.
                    Intrinsics.checkNotNull(response);
                    JSONObject jsonObject = response.getJsonObject();
                    new Gson();
                    // A null body leaves pagerAdapter unset and never calls setupPager. onNext() and
                    // goToStory then see a null adapter.
                    if (jsonObject != null) {
                        StoryMatchResultActivityKt.this.setShareText(jsonObject.optString("share_text"));
                        StoryMatchResultActivityKt.this.setStoryId(jsonObject.optString("_id"));
                        StoryMatchResultActivityKt.this.setStorySaveEnabled(jsonObject.optInt("is_story_save_enable"));
                        StoryMatchResultActivityKt.this.setStorySaved(jsonObject.optInt("is_story_save"));
                        StoryMatchResultActivityKt.this.storyHash = jsonObject.optString("hash_code");
                        // Missing or non-numeric "type_id" gives 0, and that value is passed to
                        // every fragment as "match_id".
                        int matchId = jsonObject.optInt("type_id");
                        StoryMatchResultActivityKt activity = StoryMatchResultActivityKt.this;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // A new adapter is built on each response. Pages are added in the fixed
                        // order of the checks below, and that order sets the order of pages and
                        // progress segments.
                        activity.setPagerAdapter(new TabPagerAdapter(supportFragmentManager, 0));
                        new Bundle();
                        // Each section that is present becomes one page, and its JSON is passed as
                        // a string under "filter_data_list". For example, a response with only
                        // "summary" and "award" gives two pages, the result page then the heroes
                        // page, and two 10-second segments.
                        if (jsonObject.optJSONObject("summary") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putString("filter_data_list", jsonObject.optJSONObject("summary").toString());
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryMatchResultFragment(), bundle, "");
                        }
                        if (jsonObject.optJSONObject("best_performances") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putString("filter_data_list",
                                    jsonObject.optJSONObject("best_performances").toString());
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryBestPerformerFragment(), bundle, "");
                        }
                        // The badges fragment is reused for "moment_of_match" further down; the
                        // "my_badges" flag, true here and false there, tells the two pages apart.
                        if (jsonObject.optJSONObject("badges") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putBoolean("my_badges", true);
                            bundle.putString("filter_data_list", jsonObject.optJSONObject("badges").toString());
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryMatchBadgesFragment(), bundle, "");
                        }
                        if (jsonObject.optJSONObject("award") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putString("filter_data_list", jsonObject.optJSONObject("award").toString());
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryMatchHeroesFragment(), bundle, "");
                        }
                        // The insights fragment is reused for "match_official" further down;
                        // "extra_is_official" is false here and true there.
                        if (jsonObject.optJSONObject("quick_insights_statements") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putBoolean("extra_is_official", false);
                            bundle.putString("filter_data_list",
                                    jsonObject.optJSONObject("quick_insights_statements").toString());
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryQuickInsightsFragment(), bundle, "");
                        }
                        if (jsonObject.optJSONObject("moment_of_match") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putBoolean("my_badges", false);
                            bundle.putString("filter_data_list", jsonObject.optJSONObject("moment_of_match").toString());
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryMatchBadgesFragment(), bundle, "");
                        }
                        if (jsonObject.optJSONObject("match_official") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", matchId);
                            bundle.putString("filter_data_list", jsonObject.optJSONObject("match_official").toString());
                            bundle.putBoolean("extra_is_official", true);
                            TabPagerAdapter adapter = StoryMatchResultActivityKt.this.getPagerAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.addFragment(new StoryQuickInsightsFragment(), bundle, "");
                        }
                        // Runs whenever the body is present, even if no section key matched. In
                        // that case the adapter has 0 pages and the progress view gets 0 segments.
                        StoryMatchResultActivityKt.this.setupPager();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the intent once from onCreate. A missing bundle or key leaves storyHome null; a
     * missing flag gives false.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        this.storyHome = extras != null ? (StoryHome) extras.getParcelable("extra_story") : null;
        this.isSaveStory = getIntent().getBooleanExtra("extra_is_save_story", false);
    }

    /**
     * Marks the given position as selected on the adapter and prints it to standard output. It
     * neither moves the pager nor touches storyIndex, and it does nothing until an adapter exists.
     */
    public final void goToStory(int i) {
        System.out.println(" position " + i);
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.setSelectedPage(i);
        }
    }

    /**
     * Back closes the screen through the same helper as the end of the stories and the pull-down.
     */
    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }

    /**
     * Asks for portrait on every API level except API 26, where the request stays unspecified. Any
     * exception from setRequestedOrientation is caught and printed, so onCreate carries on.
     */
    public final void lockOrientation() {
        try {
            setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setters filled by the response callback; each one overwrites the empty-string or zero
     * default.
     */
    public final void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public final void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public final void setStorySaved(int i) {
        this.storySaved = i;
    }

    public final void setStorySaveEnabled(int i) {
        this.storySaveEnabled = i;
    }

    /**
     * Field initializers, including touchListener, run before this constructor's empty body, so
     * the listener exists before setupPager reads it.
     */
    public StoryMatchResultActivityKt() {
    }

    // Pauses the stories while the pager is pressed and resumes them on release.
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Both checks throw on a null view or event before the action is read.
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(event, "event");
            int action = event.getAction();
            PlayerYearlyInningsBinding playerYearlyInningsBinding = null;
            // Returning true on down keeps the matching up event coming to this listener.
            if (action == MotionEvent.ACTION_DOWN) {
                PlayerYearlyInningsBinding playerYearlyInningsBinding2 = StoryMatchResultActivityKt.this.binding;
                if (playerYearlyInningsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    playerYearlyInningsBinding = playerYearlyInningsBinding2;
                }
                playerYearlyInningsBinding.storiesView.pause();
                return true;
            }
            // Any action other than down or up returns false and leaves the stories view as it is.
            if (action != MotionEvent.ACTION_UP) {
                return false;
            }
            PlayerYearlyInningsBinding playerYearlyInningsBinding3 = StoryMatchResultActivityKt.this.binding;
            if (playerYearlyInningsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerYearlyInningsBinding = playerYearlyInningsBinding3;
            }
            // Resumes playback on release of a press that began on the pager itself.
            playerYearlyInningsBinding.storiesView.resume();
            return true;
        }
    };
}
