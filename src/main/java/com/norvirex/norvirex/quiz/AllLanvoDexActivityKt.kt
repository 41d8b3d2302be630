/*
 * Hosts a two-tab pager of LanvoDexFragment pages that lists either quizzes or polls, chosen once
 * in onCreate from an intent extra or from the last path segment of the intent's data URI.
 * onCreate sets the styled title, then setupTabs builds the tabs and pager adapter and schedules
 * loadFragment for the first page half a second later. Tab selection and reloadPager also go
 * through loadFragment. loadFragment caches each fragment and configures it with a list kind and
 * the isQuiz flag only on the first call for that position, so reloadPager must clear both caches
 * before it installs a new adapter.
 */
package com.norvirex.norvirex.quiz

import app.adapter.TabPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityTeamSelectionBinding
import androidx.core.content.res.ResourcesCompat
import app.lanvodex.LanvoDexFragment
import utils.AppUtils

class AllLanvoDexActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Decides quizzes versus polls for the title and for every fragment that loadFragment
     * configures; it stays true until onCreate reads the intent.
     */
    private var isQuiz = true
    /**
     * Cached page for position 1; null makes the next loadFragment call for that position fetch it
     * and configure it with "attempted".
     */
    private var attemptedFragment: LanvoDexFragment? = null
    /**
     * Cached page for position 0, configured with "nonattempted" in the same way.
     */
    private var nonAttemptedFragment: LanvoDexFragment? = null
    private lateinit var binding: ActivityTeamSelectionBinding
    private var pagerAdapter: TabPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        val view: View = binding.getRoot()
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        // An explicit extra wins; otherwise a data URI whose last segment is "quiz" selects
        // quizzes, and any other segment selects polls.
        if (intent.hasExtra("extra_is_quiz")) {
            val `object`: Any? = intent.getExtras()?.get("extra_is_quiz")
            isQuiz = `object` as Boolean
        } else {
            val uriData = intent.getData()
            isQuiz = uriData?.getLastPathSegment()?.equals("quiz")!!
        }
        if (isQuiz) {
            setTitle(getString(R.string.title_quizzes_activity))
        } else {
            setTitle(getString(R.string.title_polls_activity))
        }
        // Elevation 0 removes the action bar's shadow.
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupTabs()
        // Status bar colours are applied only when an app config has been loaded.
        if (NorviRex.getInstance().yourAppConfig != null) {
            applyStatusBarColor(
                this@AllLanvoDexActivityKt,
                NorviRex.getInstance().yourAppConfig.colorPrimary,
                NorviRex.getInstance().yourAppConfig.colorPrimaryDark
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // The up arrow runs the same path as back, including the splash relaunch in onBackPressed.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps position 0 to the "nonattempted" list and 1 to "attempted", and ignores other
     * positions. If the adapter has no fragment at that position, the cache stays null, so a later
     * call tries again.
     */
    private fun loadFragment(position: Int) {
        when (position) {
            0 -> if (nonAttemptedFragment == null) {
                nonAttemptedFragment = pagerAdapter!!.getFragment(position) as LanvoDexFragment?
                if (nonAttemptedFragment != null) {
                    nonAttemptedFragment!!.configure("nonattempted", isQuiz)
                }
            }
            1 -> if (attemptedFragment == null) {
                attemptedFragment = pagerAdapter!!.getFragment(position) as LanvoDexFragment?
                if (attemptedFragment != null) {
                    attemptedFragment!!.configure("attempted", isQuiz)
                }
            }
        }
    }

    private fun setupTabs() {
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppUtils.getLocalizedString(this@AllLanvoDexActivityKt, R.string.title_on_going)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppUtils.getLocalizedString(this@AllLanvoDexActivityKt, R.string.title_attempted)))
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        val tabCount = binding.tabLayout.tabCount
        // The adapter is sized from the tab count read just above, so both tabs must be added
        // first.
        pagerAdapter = TabPagerAdapter(supportFragmentManager, tabCount)
        pagerAdapter!!.getFragmentList().add(LanvoDexFragment())
        // Pager swipes move the selected tab, and onTabSelected moves the pager, which keeps the
        // two in step.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // The tab strip is hidden, so the first page is configured through the delayed call below
        // rather than by a tab tap.
        binding.tabLayout.visibility = View.GONE

        Handler().postDelayed({ loadFragment(0) }, 500)
    }

    /**
     * Rebuilds the adapter with two fresh fragments and keeps the current page. Nulling both
     * caches first makes loadFragment configure the new fragments instead of keeping references to
     * the old ones.
     */
    fun reloadPager() {
        val position = binding.pager.currentItem
        nonAttemptedFragment = null
        attemptedFragment = null
        pagerAdapter = TabPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        pagerAdapter!!.getFragmentList().add(LanvoDexFragment())
        pagerAdapter!!.getFragmentList().add(LanvoDexFragment())
        binding.pager.adapter = pagerAdapter
        Handler().postDelayed({ loadFragment(position) }, 500)
        // The page is restored at once, while its fragment is configured 500 ms later.
        binding.pager.currentItem = position
    }

    /**
     * Both setTitle calls in onCreate go through this override. The Roboto Slab span is applied
     * only on API 28 and above, where TypefaceSpan accepts a Typeface. Without an action bar, the
     * plain title is passed to the default handling.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val spannableTitle = SpannableString(title)
            val typeface =
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableTitle.setSpan(TypefaceSpan(typeface), 0, spannableTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            supportActionBar!!.setTitle(spannableTitle)
            AppUtils.setActionBarTitle(spannableTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Keeps the pager in step with the chosen tab and configures that page's fragment the first
     * time it is shown.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.setCurrentItem(tab!!.getPosition())
        loadFragment(tab.getPosition())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * When no other activity remains, the splash screen is started before this one finishes.
     * RESULT_OK is set in every case.
     */
    override fun onBackPressed() {
        if (AppUtils.isLastActivity(this@AllLanvoDexActivityKt)) {
            startActivity(Intent(this@AllLanvoDexActivityKt, SplashActivity::class.java))
        }
        setResult(Activity.RESULT_OK)
        AppUtils.finishActivity(this@AllLanvoDexActivityKt)
    }
}
