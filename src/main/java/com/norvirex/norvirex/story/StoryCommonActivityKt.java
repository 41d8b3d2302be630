/*
 * Shows a sequence of story pages in a ViewPager whose swiping is turned off, with a
 * StoriesProgressView timer driving the page changes. onCreate locks orientation, inflates the
 * binding, reads the StoryHome and flags from the intent, and wires the tap, hold and pull-down
 * listeners. The first onPostResume fetches the story details from one of two endpoints, chosen by
 * the saved flag, and turns each JSON entry into a fragment page in a TabPagerAdapter;
 * setupViewPager then binds the pager to the progress bar and starts playback. Progress callbacks
 * move currentIndex and the pager. Completion, back and a finished pull-down all close the
 * activity through AppUtils.
 */
package com.norvirex.norvirex.story;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.binding.PlayerYearlyInningsBinding;
import app.story.NewsStoryFragment;
import app.story.PollStoryFragment;
import app.story.StoryDailyTopPerformersFragment;
import app.story.StoryQuizFragment;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import retrofit2.Call;

import utils.AppUtils;

import unnamed.StoryDetailCommon;

import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.api.NorviRexClient;

public final class StoryCommonActivityKt extends ScreenCaptureActivity implements StoriesProgressView.StoriesListener {

   /**
    * Stays null until the detail response arrives; onNext and notifyStoryPosition check for null
    * before using it.
    */
   public TabPagerAdapter pagerAdapter;
   /**
    * Pager position kept in step with the progress bar; only onNext and onPrev change it.
    */
   public int currentIndex;
   /**
    * Built in initTouchListeners before either side listener can fire; both listeners read it.
    */
   public GestureDetector gestureDetector;
   /**
    * Set from the intent's "extra_story" parcelable and null when the extras are absent;
    * loadStories and createStoryFragment call checkNotNull on it, so a missing story throws there.
    */
   public StoryHome storyHome;
   /**
    * Chooses the saved-story endpoint over the type-based one in loadStories.
    */
   public boolean isSavedStory;
   /**
    * Keeps its initial value when the intent carries no source extra; it is passed as the last
    * argument of getStoryDetail.
    */
   public String fromSource = "";
   /**
    * Assigned once in onCreate. Every read goes through a check that throws on null, so the
    * assignment after each throwUninitializedPropertyAccessException call never runs.
    */
   public PlayerYearlyInningsBinding binding;
   /**
    * Makes loadStories run once per activity instance even though onPostResume runs after every
    * resume.
    */
   public boolean started;
   /**
    * Written only while building typeCode 6 pages.
    */
   public String storyId = "";
   /**
    * Last save state read in the loop; notifyStoryPosition falls back to it for positions that
    * have no entry of their own.
    */
   public int storySaveState;
   /**
    * Keyed by pager position. For typeCode 6 each array index adds exactly one page, so these keys
    * match pager positions.
    */
   private final SparseIntArray storySaveStates = new SparseIntArray();

   @Override
   public void onNext() {
      // Pre-increments and then wraps. With 3 pages and currentIndex 2, next becomes 3, equals the
      // count and resets to 0. While the adapter is still null the index just keeps growing.
      int next = ++this.currentIndex;
      TabPagerAdapter adapter = this.pagerAdapter;
      // Wraps back to the first story after the last one
      if (adapter != null && next == adapter.getCount()) {
         this.currentIndex = 0;
      }

      PlayerYearlyInningsBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.viewPagerStories.setCurrentItem(this.currentIndex);
   }

   @Override
   public void onPrev() {
      // Clamps at the first page instead of wrapping: index 0 becomes -1 and is reset to 0.
      if (--this.currentIndex < 0) {
         this.currentIndex = 0;
      }

      PlayerYearlyInningsBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.viewPagerStories.setCurrentItem(this.currentIndex);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate and before any content view is set.
      this.lockOrientation();
      super.onCreate(savedInstanceState);
      AnalyticsTracker.trackScreen(this);
      // The generated binding supplies the pager, progress bar, tap areas and pull-down layout
      // used by every other method.
      PlayerYearlyInningsBinding inflated = PlayerYearlyInningsBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      this.setContentView(inflated.getRoot());
      // Keeps the display awake while stories auto-advance.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // Must come before loadStories, which first runs from onPostResume after onCreate and needs
      // storyHome and isSavedStory.
      this.readIntentExtras();
      this.initTouchListeners();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      PlayerYearlyInningsBinding current = this.binding;
      PlayerYearlyInningsBinding unset = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Checked so that destroy is only called when the layout actually holds a progress view.
      if (current.storiesView != null) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = unset;
         }

         current.storiesView.destroy();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      PlayerYearlyInningsBinding current = this.binding;
      PlayerYearlyInningsBinding unset = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Stops the segment timer so that it does not advance while the activity is not in the
      // foreground.
      if (current.storiesView != null) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = unset;
         }

         current.storiesView.pause();
      }

   }

   @Override
   public void onPostResume() {
      super.onPostResume();
      Logger.log("onPostResume");
      // The fetch starts after the first full resume; later resumes, such as returning from the
      // background, do not fetch again.
      if (!this.started) {
         this.started = true;
         this.loadStories();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      Logger.log("onResume");
      PlayerYearlyInningsBinding current = this.binding;
      PlayerYearlyInningsBinding unset = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Pairs with onPause so the timer continues from where it stopped.
      if (current.storiesView != null) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = unset;
         }

         current.storiesView.resume();
      }

   }

   public final void initTouchListeners() {
      // SingleTapListener reports true only from onSingleTapUp, which lets each side listener tell
      // a quick tap from a press and hold.
      this.gestureDetector = new GestureDetector(this, new SingleTapListener());
      PlayerYearlyInningsBinding current = this.binding;
      PlayerYearlyInningsBinding unset = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Right tap area. On ACTION_DOWN the detector returns false (onDown is not overridden), so
      // the bar pauses. A quick release makes onSingleTapUp return true and skips to the next
      // segment. A release after a long hold gives false and falls through to resume.
      current.next.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {
            GestureDetector detector = StoryCommonActivityKt.this.gestureDetector;
            Boolean tapped;
            if (detector != null) {
               // Intrinsics.checkNotNull fails fast on null, so a null event or a null tap result is not
               // tolerated past this point.
               Intrinsics.checkNotNull(event);
               tapped = detector.onTouchEvent(event);
            } else {
               tapped = null;
            }

            // If gestureDetector were null this would throw. It is assigned just above, before any
            // touch can arrive.
            Intrinsics.checkNotNull(tapped);
            PlayerYearlyInningsBinding touched;
            if (tapped) {
               touched = StoryCommonActivityKt.this.binding;
               if (touched == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  touched = null;
               }

               touched.storiesView.skip();
               return true;
            }

            // The tap check comes first, so a
            // quick tap's ACTION_UP is consumed as a skip and never reaches the resume branch
            // below.
            Integer action = event != null ? event.getAction() : null;
            if (action != null && action == MotionEvent.ACTION_DOWN) {
               touched = StoryCommonActivityKt.this.binding;
               if (touched == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  touched = null;
               }

               touched.storiesView.pause();
               return true;
            }

            // Moves, cancels and other actions are not consumed and leave the bar in its current
            // state.
            if (action == null || action != MotionEvent.ACTION_UP) {
               return false;
            }

            touched = StoryCommonActivityKt.this.binding;
            if (touched == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               touched = null;
            }

            touched.storiesView.resume();
            return true;
         }
      });
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Left tap area, with the same pause, tap and release handling as the right one, except that
      // a tap calls reverse to go back a segment.
      current.previous.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {
            GestureDetector detector = StoryCommonActivityKt.this.gestureDetector;
            Boolean tapped;
            if (detector != null) {
               Intrinsics.checkNotNull(event);
               tapped = detector.onTouchEvent(event);
            } else {
               tapped = null;
            }

            Intrinsics.checkNotNull(tapped);
            PlayerYearlyInningsBinding touched;
            if (tapped) {
               touched = StoryCommonActivityKt.this.binding;
               if (touched == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  touched = null;
               }

               touched.storiesView.reverse();
               return true;
            }

            Integer action = event != null ? event.getAction() : null;
            if (action != null && action == MotionEvent.ACTION_DOWN) {
               touched = StoryCommonActivityKt.this.binding;
               if (touched == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  touched = null;
               }

               touched.storiesView.pause();
               return true;
            }

            if (action == null || action != MotionEvent.ACTION_UP) {
               return false;
            }

            touched = StoryCommonActivityKt.this.binding;
            if (touched == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               touched = null;
            }

            touched.storiesView.resume();
            return true;
         }
      });
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = unset;
      }

      // Pulling down pauses playback, a cancelled pull resumes it, and a completed pull closes the
      // activity.
      current.pullDownLayout.setCallback(new PullDownLayout.Callback() {
         @Override
         public void onPullStart() {
            PlayerYearlyInningsBinding pulled = StoryCommonActivityKt.this.binding;
            PlayerYearlyInningsBinding target = null;
            if (pulled == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               pulled = null;
            }

            if (pulled.storiesView != null) {
               PlayerYearlyInningsBinding again = StoryCommonActivityKt.this.binding;
               if (again == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               } else {
                  target = again;
               }

               target.storiesView.pause();
            }

         }

         // Pull progress is ignored; only the start, cancel and completion of the pull matter.
         @Override
         public void onPull(float fraction) {
         }

         @Override
         public void onPullCancel() {
            PlayerYearlyInningsBinding pulled = StoryCommonActivityKt.this.binding;
            PlayerYearlyInningsBinding target = null;
            if (pulled == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               pulled = null;
            }

            if (pulled.storiesView != null) {
               PlayerYearlyInningsBinding again = StoryCommonActivityKt.this.binding;
               if (again == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               } else {
                  target = again;
               }

               target.storiesView.resume();
            }

         }

         @Override
         public void onPullComplete() {
            AppUtils.finishActivity(StoryCommonActivityKt.this);
         }
      });
   }

   /**
    * Maps typeCode 1 to news, 2 to poll and 3 to quiz. Any other code returns null, and
    * loadStories adds no page for a null result.
    */
   public final Fragment createStoryFragment() {
      // A new fragment is built on every call, so each story gets its own page object even when
      // all stories share one type.
      Fragment fragment = null;
      StoryHome home = this.storyHome;
      Intrinsics.checkNotNull(home);
      if (home.getTypeCode() == 1) {
         fragment = new NewsStoryFragment();
      } else {
         home = this.storyHome;
         Intrinsics.checkNotNull(home);
         if (home.getTypeCode() == 2) {
            fragment = new PollStoryFragment();
         } else {
            home = this.storyHome;
            Intrinsics.checkNotNull(home);
            if (home.getTypeCode() == 3) {
               fragment = new StoryQuizFragment();
            }
         }
      }

      return fragment;
   }

   public final void loadStories() {
      Call<JsonObject> call;
      // Saved stories are fetched by the story id. Otherwise the request uses the type code, type
      // id, a fixed "-1" and fromSource.
      if (this.isSavedStory) {
         NorviRexClient api = NorviRex.apiService;
         String deviceId = AppUtils.getDeviceId(this);
         String accessToken = NorviRex.getInstance().getAccessToken2();
         StoryHome home = this.storyHome;
         Intrinsics.checkNotNull(home);
         call = api.getSaveStoryDetail(deviceId, accessToken, home.getId());
      } else {
         NorviRexClient api = NorviRex.apiService;
         String deviceId = AppUtils.getDeviceId(this);
         String accessToken = NorviRex.getInstance().getAccessToken2();
         StoryHome home = this.storyHome;
         Intrinsics.checkNotNull(home);
         int typeCode = home.getTypeCode();
         StoryHome typeHome = this.storyHome;
         Intrinsics.checkNotNull(typeHome);
         String source = this.fromSource;
         call = api.getStoryDetail(deviceId, accessToken, typeCode, typeHome.getTypeId(), "-1", source);
      }

      String tag = "get_stories";
      // The shared tag "get_stories" is passed with the call to ApiClient.enqueue.
      ApiClient.enqueue(tag, call, new ApiCallback() {
         @Override
         public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
            // Any error response closes the activity straight away, so no pages are built.
            if (errorResponse != null) {
               Logger.log("err " + errorResponse);
               StoryCommonActivityKt.this.finish();
            } else {
               Logger.log("stories detail response " + baseResponse);

               try {
                  Gson gson = new Gson();
                  // A call with neither an error nor a response throws here.
                  Intrinsics.checkNotNull(baseResponse);
                  JSONArray stories = baseResponse.getJsonArray();
                  // With no array the adapter is never created and setupViewPager is not called,
                  // so the progress bar never starts.
                  if (stories != null) {
                     StoryCommonActivityKt activity = StoryCommonActivityKt.this;
                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                     // A new adapter replaces any earlier one and is filled before the pager is
                     // attached to it.
                     activity.setPagerAdapter(new TabPagerAdapter(fragmentManager, 0));
                     new Bundle();
                     int count = stories.length();

                     // One pass per JSON entry. Positions count from 0 in array order, and that
                     // order is the page order.
                     for (int index = 0; index < count; ++index) {
                        StoryHome home = StoryCommonActivityKt.this.getStoryHome();
                        Intrinsics.checkNotNull(home);
                        TabPagerAdapter adapter;
                        // For typeCode 6, storyId and storySaveState are overwritten on every
                        // iteration, so after the loop they hold the last story's values.
                        // Each page's save state is also kept by position for notifyStoryPosition.
                        if (home.getTypeCode() == 6) {
                           // typeCode 6 entries are passed to StoryDailyTopPerformersFragment as
                           // raw JSON text under "filter_data_list" instead of being parsed with
                           // Gson.
                           Bundle bundle = new Bundle();
                           JSONObject idObject = stories.optJSONObject(index);
                           StoryCommonActivityKt.this.storyId = idObject.optString("_id");
                           JSONObject saveObject = stories.optJSONObject(index);
                           StoryCommonActivityKt.this.storySaveState = saveObject.optInt("is_story_save");
                           StoryCommonActivityKt.this.storySaveStates.put(index, StoryCommonActivityKt.this.storySaveState);
                           String filterData = stories.optJSONObject(index).toString();
                           bundle.putString("filter_data_list", filterData);
                           StoryDailyTopPerformersFragment performersFragment = new StoryDailyTopPerformersFragment();
                           adapter = StoryCommonActivityKt.this.getPagerAdapter();
                           Intrinsics.checkNotNull(adapter);
                           adapter.addFragment(performersFragment, bundle, "");
                        } else {
                           // Other types are mapped with Gson onto StoryDetailCommon and handed
                           // over as a parcelable under "extra_story_detail".
                           StoryDetailCommon detail = gson.fromJson(stories.optJSONObject(index).toString(), StoryDetailCommon.class);
                           Bundle bundle = new Bundle();
                           bundle.putParcelable("extra_story_detail", detail);
                           adapter = StoryCommonActivityKt.this.getPagerAdapter();
                           Intrinsics.checkNotNull(adapter);
                           Fragment storyFragment = StoryCommonActivityKt.this.createStoryFragment();
                           // When createStoryFragment returns null the entry adds no page, so the
                           // page count can be lower than stories.length().
                           if (storyFragment != null) {
                              adapter.addFragment(storyFragment, bundle, "");
                           }
                        }
                     }

                     // Runs only after every page has been added, so the progress bar segment
                     // count matches the adapter.
                     StoryCommonActivityKt.this.setupViewPager();
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }

            }
         }
      });
   }

   public final void readIntentExtras() {
      Bundle extras = this.getIntent().getExtras();
      StoryHome home = null;
      if (extras != null) {
         // A missing "extra_story" leaves home null, which only fails later when loadStories calls
         // checkNotNull.
         home = (StoryHome)extras.getParcelable("extra_story");
      }

      this.storyHome = home;
      // Defaults to false, which selects the type-based endpoint.
      this.isSavedStory = this.getIntent().getBooleanExtra("extra_is_save_story", false);
      // The hasExtra check keeps the initial fromSource when the extra is absent.
      if (this.getIntent().hasExtra("extra_from_scource")) {
         this.fromSource = this.getIntent().getStringExtra("extra_from_scource");
      }

   }

   public final void notifyStoryPosition(int position) {
      String message = " position " + position;
      // Writes the position to standard output on each call.
      System.out.println(message);
      Fragment fragment = null;
      TabPagerAdapter adapter = this.pagerAdapter;
      if (adapter != null) {
         // Without an adapter the fragment stays null and nothing is updated.
         fragment = adapter.getFragment(position);
      }

      // Only top-performers pages show a save icon. With save states 1 and 0 at positions 0 and 1,
      // position 1 gets 0, and a position with no entry gets the last value stored in
      // storySaveState.
      if (fragment instanceof StoryDailyTopPerformersFragment) {
         ((StoryDailyTopPerformersFragment)fragment).setSaveIcon(this.storySaveStates.get(position, this.storySaveState));
      }

   }

   public final void lockOrientation() {
      try {
         int orientation;
         // On API 26 the orientation is left unspecified instead of portrait. The
         // try/catch keeps a rejected setRequestedOrientation from aborting onCreate.
         if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
         } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
         }

         this.setRequestedOrientation(orientation);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void setupViewPager() {
      PlayerYearlyInningsBinding current = this.binding;
      PlayerYearlyInningsBinding unset = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // The adapter must already be filled, since its count sizes both the offscreen limit and the
      // progress bar.
      current.viewPagerStories.setAdapter(this.pagerAdapter);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      ViewPager pager = current.viewPagerStories;
      TabPagerAdapter adapter = this.pagerAdapter;
      Intrinsics.checkNotNull(adapter);
      // An offscreen limit equal to the page count keeps every page alive; with 5 pages the limit
      // is 5, so no page fragment is destroyed while moving between pages.
      pager.setOffscreenPageLimit(adapter.getCount());
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.viewPagerStories.setClipToPadding(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Swiping is turned off; pages change only through the progress-bar callbacks onNext() and onPrev().
      current.viewPagerStories.setPagingEnabled(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.viewPagerStories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            StoryCommonActivityKt.this.notifyStoryPosition(position);
         }
      });
      TabPagerAdapter countAdapter = this.pagerAdapter;
      if (countAdapter != null) {
         // The segment count equals the number of pages, so onNext's wrap point and the progress
         // bar agree.
         int count = countAdapter.getCount();
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         current.storiesView.setStoriesCount(count);
      }

      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Each segment lasts 10000 ms, so 4 pages play for 40 seconds before onComplete closes the
      // screen.
      current.storiesView.setStoryDuration(10000L);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // The listener is attached before startStories() starts playback, so the first onNext() callback is not
      // missed.
      current.storiesView.setStoriesListener(this);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.storiesView.startStories();
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         unset = current;
      }

      // Applies the press-to-pause handler to the pager itself, in addition to the side tap areas.
      unset.viewPagerStories.setOnTouchListener(this.pagerTouchListener);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            // The page change listener is added after the adapter is set and fires only on later
            // changes, so the first page's save icon is set here 500 ms after setup.
            StoryCommonActivityKt.this.notifyStoryPosition(0);
         }
      }, 500L);
   }

   @Override
   public void onBackPressed() {
      // Back is routed through AppUtils.finishActivity instead of the default handling.
      AppUtils.finishActivity(this);
   }

   @Override
   public void onComplete() {
      // Called when the last segment finishes; the activity closes instead of looping.
      AppUtils.finishActivity(this);
   }

   public final TabPagerAdapter getPagerAdapter() {
      return this.pagerAdapter;
   }

   public final StoryHome getStoryHome() {
      return this.storyHome;
   }

   public final void setPagerAdapter(TabPagerAdapter pagerAdapter) {
      this.pagerAdapter = pagerAdapter;
   }

   // Pauses the stories while the pager is pressed and resumes them on release
   public final View.OnTouchListener pagerTouchListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
         // Both arguments are checked for null, and a null argument throws before any action is
         // read.
         Intrinsics.checkNotNullParameter(v, "v");
         Intrinsics.checkNotNullParameter(event, "event");
         Logger.log("event " + event.getAction());
         int action = event.getAction();
         boolean handled = false;
         PlayerYearlyInningsBinding current;
         // ACTION_DOWN pauses; ACTION_UP resumes. ACTION_CANCEL falls
         // through to the default, so a cancelled gesture leaves the bar paused.
         if (action == MotionEvent.ACTION_DOWN) {
            current = StoryCommonActivityKt.this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            current.storiesView.pause();
            handled = true;
         } else if (action == MotionEvent.ACTION_UP) {
            current = StoryCommonActivityKt.this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            current.storiesView.resume();
            handled = true;
         }

         // Returns true only for press and release, which are the two actions this handler acts
         // on.
         return handled;
      }
   };

   /**
    * Overrides only onSingleTapUp, so GestureDetector.onTouchEvent is true for a completed single
    * tap and false for a plain ACTION_DOWN, which has the default onDown.
    */
   public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public boolean onSingleTapUp(MotionEvent event) {
         // Throws if the event is null; otherwise the method always reports the tap as handled.
         Intrinsics.checkNotNullParameter(event, "event");
         return true;
      }
   }
}
