/*
 * Shows a swipeable sequence of story pages built from the StoryHome list passed in the launching
 * intent, and hands that list back as the result when the user leaves. onCreate locks orientation
 * and inflates the layout. It then builds the pager adapter from the stories and wires the
 * pull-down gesture. Each story with a supported type code becomes a StoryDetailFragment2 or
 * StoryFragment page, and pageStories keeps the story behind each page in the same order. Every
 * page selection, from a swipe or the delayed first selection, goes through selectPage, which
 * restarts that page's playback and flags its story viewed. onComplete then advances to the next
 * page or finishes.
 */
package com.norvirex.norvirex.story;

import app.adapter.TabPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.PlayerYearlyInningsBinding;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.StoryHome;

import java.util.ArrayList;

import logging.Logger;

import app.story.StoryDetailFragment2;
import app.story.StoryFragment;

import utils.AppUtils;
import com.norvirex.android.util.CubeTransformer;

public final class StoryDetailActivityKt extends ScreenCaptureActivity {
    /**
     * Index of the last page passed to selectPage; onComplete reads it to decide whether a next
     * page exists.
     */
    public int currentPage;
    public TabPagerAdapter adapter;
    public PlayerYearlyInningsBinding binding;
    /**
     * Every story from the intent, including ones that got no page; this whole list is what
     * finishWithResult returns.
     */
    public ArrayList<StoryHome> stories = new ArrayList<>();
    /**
     * Stories in page order, so index i here is the story shown on pager page i. Entries are the
     * same objects as in stories, so marking one viewed also shows in the returned list.
     */
    private final ArrayList<StoryHome> pageStories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lockOrientation();
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen(this);
        binding = PlayerYearlyInningsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // setup stories and view pages
        setupStories();
        setupPullDown();
    }

    public final void setupStories() {
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle and a missing key both fall back to an empty list, which leaves
        // the pager with no pages.
        ArrayList<StoryHome> list = bundle != null ? bundle.<StoryHome>getParcelableArrayList("extra_story") : null;
        stories = list == null ? new ArrayList<>() : list;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new TabPagerAdapter(supportFragmentManager, 0);
        // Cleared so its indexes line up with the fragments added to the new adapter below, even
        // if setup runs again.
        pageStories.clear();
        for (int i = 0; i < stories.size(); i++) {
            StoryHome story = stories.get(i);
            Bundle storyBundle = new Bundle();
            storyBundle.putParcelable("extra_story", story);
            int typeCode = story.getTypeCode();
            // story types that are shown in the detail fragment
            boolean isDetailFragmentRequired = typeCode == 1 || typeCode == 2 || typeCode == 3 || typeCode == 6
                    || (typeCode >= 22 && typeCode <= 31) || (typeCode >= 8 && typeCode <= 20);

            // Types 1, 2, 3, 6, 8 to 20 and 22 to 31 get a StoryDetailFragment2, type 4 gets a
            // StoryFragment, and any other type gets no page. For example, types [1, 5, 4] give
            // two pages: page 0 is the type 1 story and page 1 is the type 4 story, which sits at
            // index 2 of stories.
            if (isDetailFragmentRequired) {
                if (adapter != null) {
                    adapter.addFragment(new StoryDetailFragment2(), storyBundle, "");
                    pageStories.add(story);
                }
            } else if (typeCode == 4) {
                if (adapter != null) {
                    adapter.addFragment(new StoryFragment(), storyBundle, "");
                    pageStories.add(story);
                }
            }
        }
        setupViewPager();
    }

    /**
     * Marks the story at the given index as viewed and restarts progress on its fragment. The
     * index is a page index and is mapped to its story through pageStories.
     */
    public final void selectPage(int position) {
        currentPage = position;

        System.out.println(" position " + position);
        // The page index is also the adapter's fragment index, since fragments and pageStories
        // entries are appended together.
        Fragment fr = adapter != null ? adapter.getFragment(position) : null;

        if (fr instanceof StoryDetailFragment2) {
            ((StoryDetailFragment2) fr).resumeProgress();
        } else if (fr instanceof StoryFragment) {
            ((StoryFragment) fr).resumeStory();
        }
        // Throws if position is not a page index, for example when no pages exist.
        pageStories.get(position).setViewed(1);
    }

    public final void hideProgressBar() {
        Logger.debug("Hide Progressbar");
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void onComplete() {
        Logger.debug("Change story");
        Logger.debug("currentPage " + currentPage + "  adapter?.count  "
                + (adapter != null ? Integer.valueOf(adapter.getCount()) : null));
        // Moves one page forward with animation while a later page exists. With 3 pages and
        // currentPage 2, the test 2 < 2 fails and the activity finishes instead.
        if (binding.viewPagerStories != null && currentPage < adapter.getCount() - 1) {
            binding.viewPagerStories.setCurrentItem(currentPage + 1, true);
        } else {
            finishWithResult();
        }
    }

    public final void finishWithResult() {
        // Returns the full stories list under the same extra key it arrived with, so the caller
        // can read the updated viewed flags. Back press, a completed pull-down and finishing the
        // last story all end here.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_story", stories);
        setResult(Activity.RESULT_OK, resultIntent);
        AppUtils.finishActivity(this);
    }

    public final void onPullDownStarted() {
    }

    public final void onPullDownReleased() {
    }

    public final void lockOrientation() {
        try {
            // Only on API level 26 exactly is the orientation left unspecified; every other level
            // is locked to portrait. Failures are printed and otherwise ignored, so creation
            // continues.
            int requestedOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                    ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(requestedOrientation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setupViewPager() {
        binding.viewPagerStories.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        binding.viewPagerStories.setOffscreenPageLimit(1);
        binding.viewPagerStories.setClipToPadding(false);
        binding.viewPagerStories.setPagingEnabled(true);
        binding.viewPagerStories.setPageTransformer(true, new CubeTransformer());

        // Every page the user lands on is routed through selectPage, so its progress restarts and
        // its story is flagged viewed.
        binding.viewPagerStories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectPage(i);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // The listener does not report the first page shown, so after one second page 0 is
        // selected by hand. This happens only if the activity is still open, pages exist and the
        // user has not already moved off page 0.
        new Handler().postDelayed(() -> {
            if (!isFinishing() && adapter.getCount() > 0 && binding.viewPagerStories.getCurrentItem() == 0) {
                selectPage(0);
            }
        }, 1000L);
    }

    public final void setupPullDown() {
        // Pull progress is not used. Start and cancel go to the empty hook methods, and only a
        // completed pull closes the screen with the result.
        binding.pullDownLayout.setCallback(new PullDownLayout.Callback() {
            @Override
            public void onPullStart() {
                onPullDownStarted();
            }

            @Override
            public void onPull(float progress) {
            }

            @Override
            public void onPullCancel() {
                onPullDownReleased();
            }

            @Override
            public void onPullComplete() {
                finishWithResult();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press returns the result like the other exits instead of finishing without one.
        finishWithResult();
    }
}
