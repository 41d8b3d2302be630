/*
 * Drives a multi-tab search screen: onCreate reads the launch intent to choose a search type and
 * tab set, shows an optional cached banner, and wires the search box, suggestion lists, shortcut
 * chips and QR entry points. Typing only updates state. A search starts from the keyboard action,
 * the search icon or a tapped suggestion, and performSearch waits 500 ms before revealing the
 * pager and calling refreshTabFragment. refreshTabFragment passes the query to each tab's
 * GlobalSearchFragmentV1Kt once per search, and the per-type result fields record which tabs have
 * already received it. searchMode, searchType, searchTabs and those fields are the state shared by
 * the listeners, the network callbacks and the tab setup.
 */
package com.norvirex.norvirex

import app.adapter.TabPagerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.chipcloud.ChipSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.PopularShortcutModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TrendingModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.ActivityGlobalSearchScreenBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils
import utils.PrefKeys
import utils.SharedPrefs
import java.lang.reflect.Type
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Hosts the screen and is also its own tab listener, so selecting a tab both restyles the custom
 * tab views and pushes the current query into that tab through refreshTabFragment.
 */
class GlobalSearchActivityV1 : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityGlobalSearchScreenBinding
    /**
     * Picks what the right-hand icon does in onSearchIconClick: 0 opens the QR scanner, 1 runs a
     * search, and any other value (2 after a search is shown) clears the query. Every text change
     * resets it to 1.
     */
    var searchMode = 0
    /**
     * Filled in readSearchIntent and passed on to the news screen, both from the "news" shortcut
     * chip and from the news entry built in buildTrendingItems.
     */
    var cityId = 0
    var dressingRoomConfig: DressingRoomConfig? = null
    /**
     * Set by setupTabs to the number of tab hints. cycleHint wraps its index at this value, and
     * showHint only schedules rotation when it is above 1.
     */
    var tabCount = 0
    /**
     * Index into tabHints of the hint currently shown. setupTabs resets it to 0 each time it
     * rebuilds the hints.
     */
    private var hintIndex = 0
    /**
     * Created lazily in showHint and cleared in onDestroy, so pending hint rotations end with the
     * screen.
     */
    var hintHandler: Handler? = null

    /**
     * Each result field caches the fragment of one tab type once that fragment has been handed the
     * current query; null means the tab still needs it. clearFragmentRefs nulls them all at the
     * start of every search, and refreshTabFragment fills them as tabs are shown.
     */
    var playerResults: GlobalSearchFragmentV1Kt? = null
    var teamResults: GlobalSearchFragmentV1Kt? = null
    var tournamentResults: GlobalSearchFragmentV1Kt? = null
    var matchResults: GlobalSearchFragmentV1Kt? = null
    var typeFiveResults: GlobalSearchFragmentV1Kt? = null
    var umpireResults: GlobalSearchFragmentV1Kt? = null
    var scorerResults: GlobalSearchFragmentV1Kt? = null
    var commentatorResults: GlobalSearchFragmentV1Kt? = null
    var academyResults: GlobalSearchFragmentV1Kt? = null
    var groundResults: GlobalSearchFragmentV1Kt? = null
    var shopResults: GlobalSearchFragmentV1Kt? = null
    var organizerResults: GlobalSearchFragmentV1Kt? = null
    var typeThirteenResults: GlobalSearchFragmentV1Kt? = null
    var typeFourteenResults: GlobalSearchFragmentV1Kt? = null
    var typeFifteenResults: GlobalSearchFragmentV1Kt? = null

    /**
     * Rebuilt by every setupTabs call. refreshTabFragment reads fragments from it by pager
     * position, and findTabIndex treats a null adapter as having no tabs.
     */
    var searchPagerAdapter: TabPagerAdapter? = null
    /**
     * Both suggestion adapters are replaced on each suggestion load. The row click listeners read
     * their data from whichever adapter is current and do nothing while it is still null.
     */
    var recentSearchAdapter: RecentSearchAdapterKt? = null
    var trendingSearchAdapter: TrendingSearchAdapterKt? = null
    /**
     * Checked by performSearch. Every caller in this class sets it to false first, so an empty
     * query always stops at the validation toast.
     */
    private var allowEmptySearch = false
    /**
     * searchTimer debounces performSearch, and onStop cancels both timers. A cancelled Timer
     * cannot schedule again, which is why performSearch builds a fresh one before each schedule.
     */
    var hintTimer: Timer? = Timer()
    var searchTimer: Timer? = Timer()

    /**
     * Delay between a search request and the pager being shown. With 500 ms, a second request
     * within half a second cancels the first one.
     */
    private val searchDelayMs = 500L

    /**
     * Filled by buildTrendingItems once shortcuts arrive. Each entry pairs a label and a tag with
     * an Intent, or with null for entries that have no target.
     */
    var trendingItems = ArrayList<TrendingModel>()
    /**
     * Backs the chip cloud. Chip indexes from the chip listener are positions in this list, so it
     * is cleared together with the chip views before it is refilled.
     */
    var shortcuts = ArrayList<PopularShortcutModel>()
    /**
     * Title/type pairs that define the pager tabs, in display order. Filled from the launch type
     * in readSearchIntent or from the server in loadSearchTabs. The type string is what
     * refreshTabFragment and the fragments key on.
     */
    var searchTabs: ArrayList<TitleValueModel>? = ArrayList()

    /**
     * Launch mode: "player", "tournaments", "cricInsights", "teams", "matches", "ecosystem", or
     * empty for the default all-tabs search. It changes the guards in refreshTabFragment, the
     * view-all action, the suggestions request and the clear behaviour.
     */
    private var searchType = ""
    /**
     * Tab type that setupTabs opens on. If no tab has this type, the first tab is used.
     */
    var selectedTabType = ""

    /**
     * One "Search <tab title>" string per tab, in tab order, rotated through by showHint and
     * cycleHint.
     */
    var tabHints = ArrayList<String>()

    /**
     * Posted on hintHandler by showHint. Each run advances to the next hint, and that call posts
     * the runnable again, which keeps the rotation going.
     */
    var hintRunnable: Runnable = Runnable { cycleHint() }

    /**
     * Reads and writes go straight to mainLayoutForTab, the same view whose GONE state
     * refreshTabFragment treats as meaning there are no results to load.
     */
    var mainLayoutVisibility: Int
        get() = binding.mainLayoutForTab.visibility
        set(value) {
            binding.mainLayoutForTab.visibility = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalSearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.searchView.edtSearch.visibility = View.VISIBLE

        // readSearchIntent sets searchType, searchTabs and the box hint before setupListeners
        // runs. setupListeners then blanks that hint, so the rotating tsHint switcher carries the
        // visible prompt. The delayed setupTabs posted by readSearchIntent runs after both calls,
        // once onCreate has returned.
        readSearchIntent()
        loadDressingRoomBanner()
        setupListeners()

    }

    /**
     * Reselecting the current tab does nothing. The query is pushed only on a tab change or by a
     * new search.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Restores the unselected gray look on the custom view that setupTabs attached. Tabs without a
     * custom view are skipped.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            it.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(this, R.color.black_text))
        }
    }

    /**
     * Pushes the query into the newly selected tab first, then paints the tab green and logs an
     * analytics event with the tab title in upper case and the raw search text. Any exception from
     * analytics is printed and ignored, so it cannot interrupt tab switching.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        this.refreshTabFragment(tab.position)
        tab.customView?.let { view ->
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            view.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "global_search_click",
                "type", tab.text.toString().uppercase(Locale.getDefault()),
                "searchString", binding.searchView.edtSearch.text.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the banner's redirection URL after passing it through AppUtils.toValidUrl, then logs a
     * banner-click event. The view argument is not used.
     */
    private fun openBannerClick(view: View) {
        val url: String? = dressingRoomConfig?.globalSearch?.redirectionUrl
        AppUtils.openUrl(this, AppUtils.toValidUrl(url))
        try {
            AnalyticsTracker.getInstance(this).logEvent("dressing_room_search_banner_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the banner only for a logged-in user whose cached config has globalSearch enabled
     * (isEnable() returns 1). In every other case the image keeps its layout visibility and gets
     * no click handler.
     */
    fun loadDressingRoomBanner() {
        if (NorviRex.getInstance().isLoggedOut) return

        // The banner config is read from the locally cached dressing room settings
        val sharedPref = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
        val jsonDressingRoom = sharedPref.getString("key_pref_dressing_room_config_data")
        if (!AppUtils.isEmptyString(jsonDressingRoom)) {
            // Gson maps the stored JSON string onto DressingRoomConfig, and the result is kept in
            // dressingRoomConfig so openBannerClick can read the redirection URL later.
            val dressingRoomModel = Gson()
                .fromJson(jsonDressingRoom, DressingRoomConfig::class.java)
            dressingRoomConfig = dressingRoomModel
            if (dressingRoomConfig?.globalSearch?.isEnable() == 1) {
                binding.ivDressingRoom.visibility = View.VISIBLE
                AppUtils.loadImage(
                    this,
                    dressingRoomConfig?.globalSearch?.bannerImage,
                    binding.ivDressingRoom,
                    true, true, -1, false, null, "", ""
                )
                binding.ivDressingRoom.setOnClickListener { view -> openBannerClick(view) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks stops the hint rotation, which would otherwise repost itself
        // every 3 s.
        hintHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Home closes the screen through AppUtils.finishActivity, the same way back does. super is
     * still called afterwards for every item.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                AppUtils.finishActivity(this)
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Cancels requests tagged "global_search" and stops both timers, so a pending debounced search
     * cannot touch the views while the screen is hidden. performSearch creates a new searchTimer,
     * so searching works again when the screen returns.
     */
    override fun onStop() {
        ApiClient.cancel("global_search")
        hintTimer?.cancel()
        searchTimer?.cancel()
        super.onStop()
    }

    /**
     * Replaces the default back handling and does not call super, so AppUtils.finishActivity alone
     * decides how the screen closes.
     */
    override fun onBackPressed() {
        AppUtils.finishActivity(this)
    }

    /**
     * Shows the pager at position. If that tab's fragment has not yet received the current query,
     * it caches the fragment and calls setData with the search text. Example: a search for "abc"
     * on tab 0 of the player set (type "2") finds playerResults null, so the fragment is cached
     * and given "abc". Swiping to the "4" tab caches matchResults. Returning to tab 0 finds
     * playerResults set and loads nothing. The next performSearch clears every field, so each tab
     * loads once more.
     */
    private fun refreshTabFragment(position: Int) {
        // Outside "cricInsights", nothing loads while the results area is GONE or the box is
        // empty. INVISIBLE, the state setupTabs leaves, passes this check.
        if (searchType != "cricInsights") {
            if (binding.mainLayoutForTab.visibility == View.GONE) return
            if (!AppUtils.isNotEmpty(binding.searchView.edtSearch)) return

        }
        // In "cricInsights" the tabs may open with an empty box. Mode 1 then keeps the icon as
        // search, and text present gives mode 2 so the icon clears. Every other type only gets
        // here with text, so it always ends in mode 2.
        searchMode = if (searchType == "cricInsights") {
            if (AppUtils.isNotEmpty(binding.searchView.edtSearch)) {
                2
            } else {
                1
            }
        } else {
            2
        }
        binding.mainLayoutForTab.visibility = View.VISIBLE
        binding.viewPager.currentItem = position
        // Only GlobalSearchFragmentV1Kt pages are handled, and a null fragment is skipped.
        // searchType is read with !!, so each page needs the type that setupTabs hands to
        // newInstance.
        searchPagerAdapter?.getFragment(position)?.let {
            if (it is GlobalSearchFragmentV1Kt) {
                // Branches are tested top to bottom and the first match wins. The team branch
                // matches "1" exactly, so a multi-digit type such as "11" or "15" lands in its
                // own cached field.
                when {
                    it.searchType!!.startsWith("2") -> {
                        // The field is cached even when the fragment has no activity yet. In that
                        // case setData is skipped, and this tab is not offered the query again
                        // until clearFragmentRefs runs.
                        if (playerResults == null) {
                            playerResults = it
                            if (it.activity != null) {
                                playerResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType == "1" -> {
                        if (teamResults == null) {
                            teamResults = it
                            if (it.activity != null) {
                                teamResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("3") -> {
                        if (tournamentResults == null) {
                            tournamentResults = it
                            if (it.activity != null) {
                                tournamentResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("4") -> {
                        if (matchResults == null) {
                            matchResults = it
                            if (it.activity != null) {
                                matchResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("5") -> {
                        if (typeFiveResults == null) {
                            typeFiveResults = it
                            if (it.activity != null) {
                                typeFiveResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("6") -> {
                        if (umpireResults == null) {
                            umpireResults = it
                            if (it.activity != null) {
                                umpireResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("11") -> {
                        if (scorerResults == null) {
                            scorerResults = it
                            if (it.activity != null) {
                                scorerResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("12") -> {
                        if (commentatorResults == null) {
                            commentatorResults = it
                            if (it.activity != null) {
                                commentatorResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("7") -> {
                        if (academyResults == null) {
                            academyResults = it
                            if (it.activity != null) {
                                academyResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }
                    it.searchType!!.startsWith("8") -> {
                        if (groundResults == null) {
                            groundResults = it
                            if (it.activity != null) {
                                groundResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("9") -> {
                        if (shopResults == null) {
                            shopResults = it
                            if (it.activity != null) {
                                shopResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("10") -> {
                        if (organizerResults == null) {
                            organizerResults = it
                            if (it.activity != null) {
                                organizerResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }

                    it.searchType!!.startsWith("13") -> {
                        if (typeThirteenResults == null) {
                            typeThirteenResults = it
                            if (it.activity != null) {
                                typeThirteenResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }
                    it.searchType!!.startsWith("14") -> {
                        if (typeFourteenResults == null) {
                            typeFourteenResults = it
                            if (it.activity != null) {
                                typeFourteenResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }
                    it.searchType!!.startsWith("15") -> {
                        if (typeFifteenResults == null) {
                            typeFifteenResults = it
                            if (it.activity != null) {
                                typeFifteenResults?.setData(
                                    binding.searchView.edtSearch.text.toString(),
                                    true
                                )
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Wires every input on the screen. Each one funnels searches into performSearch with the
     * current pager position, except trending suggestions, which pick their tab by the row's type.
     */
    fun setupListeners() {

        // Puts the QR icon at the start of the scan label, using the same drawable helper as the
        // rest of the app.
        binding.tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppUtils.getDrawableCompat(
                R.drawable.ic_qr_code_red_18,
                this
            ),
            null,
            null,
            null
        )

        binding.searchView.edtSearch.addTextChangedListener(object : TextWatcher {
            // Hides the rotating hint as soon as the box holds any text, and shows it again when
            // the box is emptied.
            override fun afterTextChanged(s: Editable?) {
                binding.searchView.tsHint.visibility =
                    if ((s?.length ?: 0) > 0) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                val text = binding.searchView.edtSearch.text.toString()
            }

            // At two characters or fewer the results and the error text are hidden, so "ab" hides
            // them and "abc" leaves any shown results in place. Every change, including setText
            // from code, resets the icon to search and searchMode to 1. Editing after a search
            // therefore turns the clear button back into a search button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length <= 2) {
                    binding.mainLayoutForTab.visibility = View.GONE
                    binding.txtError.visibility = View.GONE
                }

                binding.searchView.ivSearch.setImageResource(R.drawable.search_btn)
                searchMode = 1
            }

        })

        // Only the IME search action is consumed. Other actions return false so the keyboard
        // handles them as usual.
        binding.searchView.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                allowEmptySearch = false
                performSearch(binding.viewPager.currentItem)
                true
            } else false
        }

        // Hides the keyboard first, then leaves through onBackPressed.
        binding.searchView.ivBack.setOnClickListener { v ->
            AppUtils.hideKeyboard(this, v)
            onBackPressed()
        }

        binding.searchView.ivSearch.setOnClickListener { view ->
            onSearchIconClick(view)
        }


        binding.tvScanCode.setOnClickListener {
            onQrScanClick(it)
        }

        // Tapping a recent search copies it into the box, moves the cursor to its end and searches
        // on the tab currently shown. A null row becomes an empty string, and performSearch then
        // shows the validation toast.
        binding.rvRecentSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                recentSearchAdapter?.let {
                    binding.searchView.edtSearch.setText(it.data[position] ?: "")
                    binding.searchView.edtSearch.setSelection(binding.searchView.edtSearch.text.toString().length)
                    allowEmptySearch = false
                    performSearch(binding.viewPager.currentItem)
                }

            }
        })

        binding.rvTrendingSearch.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                // Rows with a positive id open their target directly: "1" opens a team, "2" a
                // player, "3" a tournament, "8" a ground with the row text as its title, and "4"
                // is resolved on the server through loadMatchesByType. Any other type with an id
                // does nothing. Rows with no id, or an id of 0 or less, become a query instead.
                trendingSearchAdapter?.let {
                    val selectedData=it.data[position]
                    if((selectedData?.id ?:0)>0){
                        when (selectedData?.type) {
                            "1" -> {
                                val intent =
                                    Intent(this@GlobalSearchActivityV1, TeamDetailProfileActivity::class.java)
                                intent.putExtra("teamId", selectedData.id)
                                startActivity(intent)
                                AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)
                            }

                            "2" -> {
                                val intent =
                                    Intent(this@GlobalSearchActivityV1, PlayerProfileActivity::class.java)
                                intent.putExtra("playerId", selectedData.id)
                                startActivity(intent)
                                AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)
                            }

                            "3" -> {
                                val intent =
                                    Intent(this@GlobalSearchActivityV1, TournamentMatchesActivity::class.java)
                                intent.putExtra("tournamentId", selectedData.id)
                                startActivity(intent)
                                AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)
                            }
                            
                            "4" -> {
                                loadMatchesByType(selectedData.id,false)
                            }

                            "8"->{
                                val intent =
                                    Intent(this@GlobalSearchActivityV1, BookGroundDetailActivity::class.java)
                                intent.putExtra("groundId", selectedData.id)
                                intent.putExtra("title", selectedData.text)
                                startActivity(intent)
                                AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)
                            }
                        }


                    }else{
                        binding.searchView.edtSearch.setText(it.data[position]?.text ?: "")
                        binding.searchView.edtSearch.setSelection(binding.searchView.edtSearch.text.toString().length)
                        allowEmptySearch = false
                        // The row's type picks the tab through findTabIndex, which falls back to
                        // 0. A type with no matching tab therefore searches on the first tab.
                        performSearch(findTabIndex(it.data[position]?.type))

                    }
                }

            }

        })

        binding.tvClearRecentSearches.setOnClickListener {
            clearRecentSearches()
        }

        // The chip index points into shortcuts, which loadSearchSuggestions refills together with
        // the chips. Each known action opens a screen or an app link handled by NewsFeedActivity.
        // An unknown or null action opens nothing.
        binding.chipCloud.setChipListener(object : ChipSelectionListener {
            override fun onChipSelected(index: Int) {
                shortcuts[index].action?.let {
                    when (it) {
                        "add_a_tournament" -> startTournamentOnboarding()
                        "start_a_match" -> {
                            startMatchOrLogin()
                        }

                        "participate_in_a_match",
                        "participate_in_a_tournament",
                        "join_a_team",
                        "looking" -> {
                            // The four matching actions all open the same link.
                            val intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/looking/")
                            startActivity(intent)
                        }

                        "book_a_ground" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/grounds")
                            startActivity(intent)

                        }

                        "book_umpires" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/umpires")
                            startActivity(intent)
                        }

                        "challenge_a_team",
                        "teams_near_me" -> {
                            // Both team actions open the arrange-match screen with no extras.
                            startActivity(
                                Intent(this@GlobalSearchActivityV1, ArrangeMatchActivityKt::class.java)
                            )
                            AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)

                        }

                        "book_a_scorer" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/scorers")
                            startActivity(intent)
                        }

                        "book_a_commentator" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/commentators")
                            startActivity(intent)
                        }

                        "find_cricket_shops" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/shops")
                            startActivity(intent)

                        }

                        "cricket_associations" -> {
                            startActivity(
                                Intent(this@GlobalSearchActivityV1, AssociationActivity::class.java)
                            )
                            AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)
                        }

                        "find_cricket_academies" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/academies")
                            startActivity(intent)
                        }

                        "find_organizer" -> {
                            var intent = Intent(this@GlobalSearchActivityV1, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://app-links.example/ecosystem/organisers")
                            startActivity(intent)
                        }

                        "find_friends" -> {
                            val intent = Intent(this@GlobalSearchActivityV1, ConnectionsActivityKt::class.java)
                            intent.putExtra("isFromSource", "Global Search")
                            startActivity(intent)
                        }

                        "news" -> {
                            val intent = Intent(this@GlobalSearchActivityV1, NewsListingActivity::class.java)
                            intent.putExtra("cityId", cityId)
                            startActivity(intent)
                        }

                        "cricket_tips" -> {
                            val intent =
                                Intent(this@GlobalSearchActivityV1, WebViewActivity::class.java)
                            intent.putExtra("extra_url", ApiConstants.CRICKET_TIPS_URL)
                            startActivity(intent)
                        }

                        "ch_leaderboard" -> {
                            // The leaderboard is tagged with the same "SEARCH_SHORTCUT" source
                            // that buildTrendingItems uses for its leaderboard entry.
                            startActivity(
                                Intent(this@GlobalSearchActivityV1, GlobalLeaderBoardActivityKt::class.java).also {
                                    it.putExtra("isFromSource", "SEARCH_SHORTCUT")
                                }
                            )
                            AppUtils.applyActivityTransition(this@GlobalSearchActivityV1, true)

                        }
                    }


                }

                // The analytics event is logged for every chip tap, whether or not its action
                // matched, together with the launch searchType.
                try {
                    AnalyticsTracker.getInstance(this@GlobalSearchActivityV1).logEvent(
                        "search_shortcuts",
                        "type", searchType,
                        "action", shortcuts.get(index).action
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // Selection limits and deselection are ignored. A chip tap acts only as a button press
            // through onChipSelected.
            override fun onChipSelectionLimitReached() {
            }

            override fun onChipDeselected(index: Int) {
            }
        })

        // Only the "tournaments" and "matches" launch types get a target. For any other
        // searchType, including the default launch that also shows this button, a tap does
        // nothing.
        binding.tvViewAllTrending.setOnClickListener {
            if (searchType == "tournaments") {
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://app-links.example/my-cricket/all-tournaments")
                startActivity(intent)
            } else if (searchType == "matches") {
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://app-links.example/my-cricket/all-matches")
                startActivity(intent)
            }
        }

        // This runs after readSearchIntent and clears the hint it set.
        binding.searchView.edtSearch.hint = ""
    }


    /**
     * For a logged-out user the section is hidden without a request. Otherwise the server is asked
     * to clear the list. The section hides only on success, and on an error the message is logged
     * and the list stays visible.
     */
    fun clearRecentSearches() {
        if (NorviRex.getInstance().isLoggedOut) {
            binding.rtlRecentSearch.visibility = View.GONE
            return
        }
        ApiClient.enqueue(
            "clearRecentSearch",
            NorviRex.apiService.clearRecentSearch(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2

            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (error != null) {
                        Logger.log("err " + error.getMessage())
                        return
                    } else {
                        binding.rtlRecentSearch.visibility = View.GONE
                        return
                    }
                }
            })
    }

    /**
     * Tab set used for "cricInsights", in display order. The second value is the type string.
     * Example: a link containing "team" sets selectedTabType "1", which setupTabs finds at index 2
     * and opens.
     */
    fun createPlayerTabs(): ArrayList<TitleValueModel> {
        val tabs = ArrayList<TitleValueModel>()
        tabs.add(TitleValueModel(getString(R.string.player), "2"))
        tabs.add(TitleValueModel(getString(R.string.match), "4"))
        tabs.add(TitleValueModel(getString(R.string.team), "1"))
        tabs.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
        tabs.add(TitleValueModel(getString(R.string.grounds), "8"))
        return tabs
    }

    /**
     * Scans for the first tab whose type equals type. Returns 0 when nothing matches, when there
     * are no tabs, or when the adapter has not been built yet.
     */
    private fun findTabIndex(type: String?): Int {

        if (!searchTabs.isNullOrEmpty() && searchPagerAdapter != null) {
            for (i in 0 until searchTabs!!.size) {
                if (searchTabs?.get(i)?.type == type) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Tab set used for "ecosystem". This order becomes pager positions 0 to 6, so "11" is position
     * 0 and "9" is position 6.
     */
    fun createEcosystemTabs(): ArrayList<TitleValueModel> {
        val tabs = ArrayList<TitleValueModel>()
        tabs.add(TitleValueModel(getString(R.string.scorer), "11"))
        tabs.add(TitleValueModel(getString(R.string.umpire), "6"))
        tabs.add(TitleValueModel(getString(R.string.grounds), "8"))
        tabs.add(TitleValueModel(getString(R.string.commentator), "12"))
        tabs.add(TitleValueModel(getString(R.string.organizers), "10"))
        tabs.add(TitleValueModel(getString(R.string.academies), "7"))
        tabs.add(TitleValueModel(getString(R.string.shops_tab), "9"))
        return tabs
    }

    /**
     * Tabs already present are reused and built directly. Otherwise they are fetched from the
     * server and built only if the response yields at least one tab.
     */
    fun loadSearchTabs() {
        if (searchTabs.isNullOrEmpty()) {
            ApiClient.enqueue(
                "getGlobalSearchTabs",
                NorviRex.apiService.getGlobalSearchTabs(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2
                ),
                object : ApiCallback() {
                    override fun onApiResponse(
                        error: ErrorResponse?,
                        baseResponse: BaseResponse?
                    ) {
                        if (error != null) {
                            // On an error the recent-search section is hidden and setupTabs is not
                            // called, so no pager adapter is created.
                            Logger.log("getGlobalSearchTabs err \$err")
                            binding.rtlRecentSearch.visibility = View.GONE
                            return
                        } else {
                            Logger.log("getGlobalSearchTabs  ${baseResponse?.getData()}")
                            try {
                                val gson = Gson()
                                val jsonArray: JSONArray? =
                                    baseResponse?.jsonArray

                                // searchTabs is replaced before parsing, so a response with no
                                // rows leaves it empty and setupTabs is skipped. Each row is
                                // turned into a TitleValueModel by Gson. Only JSONException is
                                // caught here.
                                searchTabs = ArrayList()

                                if (jsonArray?.length() ?: 0 > 0) {

                                    for (i in 0 until jsonArray!!.length()) {
                                        val list = jsonArray.optJSONObject(i)
                                        val teamList = gson.fromJson(
                                            list.toString(),
                                            TitleValueModel::class.java
                                        )
                                        searchTabs?.add(teamList)
                                    }

                                }
                                if (!searchTabs.isNullOrEmpty())
                                    setupTabs()

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            setupTabs()
        }


    }

    /**
     * Fills three independent sections from one response: recent searches, trending searches and
     * shortcut chips. Each section shows itself and the suggestion container only when its array
     * is non-empty. Recent and trending hide themselves when empty, while the shortcut section
     * keeps its previous visibility. A logged-out user gets no request, and the recent section is
     * hidden. The request passes the current searchType.
     */
    fun loadSearchSuggestions() {
        if (NorviRex.getInstance().isLoggedOut) {
            binding.rtlRecentSearch.visibility = View.GONE
            return
        }
        ApiClient.enqueue(
            "getGlobalRecentSearch",
            NorviRex.apiService.getGlobalRecentSearch(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                searchType
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (error != null) {
                        Logger.log("err \$err")
                        binding.rtlRecentSearch.visibility = View.GONE
                        return
                    } else {
                        Logger.log("getGlobalRecentSearch  ${baseResponse?.getData()}")

                        try {
                            val jsonArray: JSONArray? =
                                if (baseResponse != null && baseResponse.jsonObject != null)
                                    baseResponse.jsonObject.optJSONArray("recent_search")
                                else
                                    null

                            val gson = Gson()
                            var recentSearch = ArrayList<String>()
                            if (jsonArray?.length() ?: 0 > 0) {

                                // The TypeToken gives Gson the ArrayList<String> element type that
                                // a plain class literal cannot carry, so the rows come back as
                                // strings.
                                val recentSearchType: Type = object : TypeToken<ArrayList<String>>() {}.type
                                recentSearch = gson.fromJson(jsonArray.toString(), recentSearchType)

                                binding.rtlRecentSearch.visibility = View.VISIBLE
                                binding.laySearchSuggestion.visibility = View.VISIBLE
                                recentSearchAdapter =
                                    RecentSearchAdapterKt(R.layout.raw_recent_search, recentSearch)
                                binding.rvRecentSearch.adapter = recentSearchAdapter
                                binding.rvRecentSearch.isNestedScrollingEnabled = false

                            } else {
                                binding.rtlRecentSearch.visibility = View.GONE
                            }

                            val jsonArrayTrending: JSONArray? =
                                if (baseResponse != null && baseResponse.jsonObject != null)
                                    baseResponse.jsonObject.optJSONArray("trending_search")
                                else
                                    null

                            var trendingSearch = ArrayList<TitleValueModel>()
                            if (jsonArrayTrending?.length() ?: 0 > 0) {
                                val trendingSearchTitle: String? =
                                    if (baseResponse != null && baseResponse.jsonObject != null)
                                        baseResponse.jsonObject.optString("trending_search_title")
                                    else
                                        null

                                // optString returns an empty string when "trending_search_title"
                                // is absent, so the heading is blanked rather than left unchanged.
                                binding.tvTrendingSearches.text = trendingSearchTitle
                                val trendingSearchType: Type = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                                trendingSearch = gson.fromJson(jsonArrayTrending.toString(), trendingSearchType)


                                binding.rtlTrending.visibility = View.VISIBLE
                                binding.laySearchSuggestion.visibility = View.VISIBLE
                                trendingSearchAdapter =
                                    TrendingSearchAdapterKt(R.layout.raw_recent_search, trendingSearch)
                                binding.rvTrendingSearch.adapter = trendingSearchAdapter
                                binding.rvTrendingSearch.isNestedScrollingEnabled = false

                            } else {
                                binding.rtlTrending.visibility = View.GONE
                            }

                            val jsonShortCuts: JSONArray? =
                                if (baseResponse != null && baseResponse.jsonObject != null)
                                    baseResponse.jsonObject.optJSONArray("shortcuts")
                                else
                                    null

                            // Clearing both lists before refilling keeps the chip indexes aligned
                            // with shortcuts. If the new array is empty, the chip cloud is left
                            // blank.
                            shortcuts.clear()
                            binding.chipCloud.removeAllViews()

                            if (jsonShortCuts?.length() ?: 0 > 0) {

                                val listType: Type = object : TypeToken<ArrayList<PopularShortcutModel>>() {}.type
                                shortcuts = gson.fromJson(jsonShortCuts.toString(), listType)

                                binding.chipCloud.addChips(shortcuts)
                                binding.rtlShortcuts.visibility = View.VISIBLE
                                binding.laySearchSuggestion.visibility = View.VISIBLE
                                // Runs only when shortcuts arrive, and appends its fixed entries
                                // to trendingItems.
                                buildTrendingItems()


                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Shows a progress dialog and hands it, together with this activity, to
     * TournamentLookupCallback, which receives the response. Reached from the "start_a_match" chip
     * through startMatchOrLogin.
     */
    fun loadScorerTournaments() {
        val dialog = AppUtils.showProgressDialog(this@GlobalSearchActivityV1, true)
        ApiClient.enqueue(
            "get-tournaments-by-scorer", NorviRex.apiService.getTournamentByScorer(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2
            ), TournamentLookupCallback(dialog, this)
        )
    }

    /**
     * Sends type to getMatchType under the "get_match_type" tag. When called from the trending
     * list, the value is the row's id. isReset and type are also passed to MatchTypeCallback.
     */
    private fun loadMatchesByType(type :Int, isReset : Boolean){
        ApiClient.enqueue(
            "get_match_type",
            NorviRex.apiService.getMatchType(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                type
            ),
            MatchTypeCallback(isReset, this, type))
    }

    /**
     * A logged-out user gets a login toast and stays here. Otherwise an analytics event is logged,
     * with any exception printed and ignored, and the registration screen opens.
     */
    fun startTournamentOnboarding() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            try {
                AnalyticsTracker.getInstance(this).logEvent("register_tournament")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(this, TournamentRegistrationActivity::class.java))
            AppUtils.applyActivityTransition(this, true)
        }
    }

    /**
     * Uses the same login gate as startTournamentOnboarding before it loads the scorer's
     * tournaments.
     */
    fun startMatchOrLogin() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            loadScorerTournaments()
        }
    }

    /**
     * Decides searchType, selectedTabType, cityId and the first tab set from the intent, then sets
     * up the search box, its icons and the list layouts.
     */
    fun readSearchIntent() {
        val intentCity = intent.getIntExtra("cityId", 0)
        // The intent's cityId only chooses the source. Example: with no extra (0) and a logged-in
        // user, the current user's cityId is used. With a nonzero extra, or when logged out, the
        // stored "pref_city_id" is used.
        cityId = if (intentCity == 0 && !NorviRex.getInstance().isLoggedOut) {
            NorviRex.getInstance().currentUser.cityId
        } else {
            SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .getInt("pref_city_id")
        }

        binding.searchView.ivBack.setImageResource(R.drawable.ic_back_arrow_dark)

        binding.searchView.ivSearch.visibility = View.VISIBLE
        binding.searchView.ivSearch.setImageResource(R.drawable.search_btn)

        // A fixed launch type starts in search mode. The default branch below switches to 0 so
        // that the icon opens the QR scanner.
        searchMode = 1

        val data = intent.data

        // A link whose text contains "https" and that has at least one path segment forces
        // "cricInsights" and picks the tab from the first matching segment, checked in the order
        // player, match, tournament, team, ground. A segment must equal the word exactly. A link
        // with none of them leaves selectedTabType empty, so setupTabs opens tab 0.
        if (data != null && (data.toString().contains("https"))) {

            Logger.log("URI " + data)
            val path = data.pathSegments
            Logger.log("URI size " + path.size + "   " + path)

            if (path.size > 0) {
                searchType = "cricInsights"
                if (path.contains("player"))
                    selectedTabType = "2"
                else if (path.contains("match"))
                    selectedTabType = "4"
                else if (path.contains("tournament"))
                    selectedTabType = "3"
                else if (path.contains("team"))
                    selectedTabType = "1"
                else if (path.contains("ground"))
                    selectedTabType = "8"

                // The chosen values are written back as extras, so the intent carries the same
                // keys as a launch that used extras.
                intent.putExtra("extra_search_type", searchType)
                intent.putExtra("extra_selected_tab_name", selectedTabType)

            }

        } else {

            // Without a qualifying link, both values come from extras. Missing extras leave them
            // empty, which selects the default branch below.
            if (intent.hasExtra("extra_search_type")) {
                searchType = intent.extras?.getString("extra_search_type", "").toString()
            }
            if (intent.hasExtra("extra_selected_tab_name")) {
                selectedTabType =
                    intent.extras?.getString("extra_selected_tab_name", "") ?: ""

            }
        }

        // Each fixed type adds its tabs, clears the matching result field and posts setupTabs 500
        // ms later, after onCreate and setupListeners have finished. "player" and "cricInsights"
        // do not load suggestions.
        when (searchType) {
            "player" -> {
                binding.searchView.edtSearch.hint = getString(R.string.search_player)
                binding.laySearchSuggestion.visibility = View.GONE
                // searchTabs starts as an empty list, so this launch type gets exactly one tab.
                searchTabs?.add(TitleValueModel(getString(R.string.player), "2"))
                Handler().postDelayed({
                    setupTabs()
                }, 500)
                playerResults = null
            }

            "tournaments" -> {
                binding.searchView.edtSearch.hint = getString(R.string.global_search_tournaments_hint)
                binding.laySearchSuggestion.visibility = View.GONE
                binding.tvViewAllTrending.visibility = View.VISIBLE
                searchTabs?.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
                Handler().postDelayed({
                    setupTabs()
                }, 500)
                tournamentResults = null
                loadSearchSuggestions()
            }

            "cricInsights" -> {
                binding.searchView.edtSearch.hint = getString(R.string.global_search_cric_insights_hint)
                binding.laySearchSuggestion.visibility = View.GONE
                // Replaces the list with the five-tab player set instead of appending to it.
                searchTabs = createPlayerTabs()
                Handler().postDelayed({
                    setupTabs()
                }, 500)

            }

            "teams" -> {
                binding.searchView.edtSearch.hint = getString(R.string.search_team)
                binding.laySearchSuggestion.visibility = View.GONE
                searchTabs?.add(TitleValueModel(getString(R.string.team), "1"))
                Handler().postDelayed({
                    setupTabs()
                }, 500)
                teamResults = null
                loadSearchSuggestions()
            }

            "matches" -> {
                binding.searchView.edtSearch.hint = getString(R.string.global_search_matches_hint)
                binding.laySearchSuggestion.visibility = View.GONE
                binding.tvViewAllTrending.visibility = View.VISIBLE
                searchTabs?.add(TitleValueModel(getString(R.string.match), "4"))
                Handler().postDelayed({
                    setupTabs()
                }, 500)
                matchResults = null
                loadSearchSuggestions()
            }

            "ecosystem" -> {
                binding.searchView.edtSearch.hint = getString(R.string.global_search_ecosystem_hint)
                binding.laySearchSuggestion.visibility = View.GONE
                // Replaces the list with the seven ecosystem tabs, whose types also have their own
                // result fields in refreshTabFragment.
                searchTabs = createEcosystemTabs()
                Handler().postDelayed({
                    setupTabs()
                }, 500)
                loadSearchSuggestions()
            }

            else -> {
                // Default launch: the icon opens the QR scanner, the tabs come from the server (or
                // are built at once if already present), and suggestions are loaded.
                binding.tvViewAllTrending.visibility = View.VISIBLE
                searchMode = 0
                binding.searchView.ivSearch.setImageResource(R.drawable.ic_qr_code_icon_gray_24)
                binding.searchView.edtSearch.hint = getString(R.string.global_search_hint)
                loadSearchTabs()
                loadSearchSuggestions()
            }
        }

        binding.txtError.text = getString(R.string.search_error)
        binding.rvRecentSearch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvTrendingSearch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvQuickSearch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Rebuilds the pager from searchTabs. Each tab gets a fragment created with its type and a
     * hint, and the default position is taken from selectedTabType. The results area is left
     * INVISIBLE, which refreshTabFragment's GONE check lets through.
     */
    private fun setupTabs() {
        binding.mainLayoutForTab.visibility = View.INVISIBLE
        searchPagerAdapter = TabPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        var defaultPosition = 0

        if (searchTabs != null) {
            tabHints = ArrayList()

            for (i in 0 until searchTabs!!.size) {
                tabHints.add("Search " + searchTabs!![i].text.lowercase(Locale.ROOT))
                searchPagerAdapter?.addFragment(
                    GlobalSearchFragmentV1Kt.newInstance(searchTabs!![i].type),
                    searchTabs!![i].text
                )

                // There is no break, so if two tabs share a type, the later index wins.
                if (selectedTabType == searchTabs!![i].type) {
                    defaultPosition = i
                }
            }


            // Sets up the switcher, then starts rotation at hint 0. With 3 tabs the hints show 0,
            // 1, 2, 0 and so on every 3 s. With a single tab the hint is shown once and never
            // rotates.
            setupHintSwitcher()
            hintIndex = 0
            tabCount = tabHints.size
            if (hintIndex < tabHints.size) {
                showHint(tabHints[hintIndex])
            }
        }


        binding.viewPager.adapter = searchPagerAdapter
        // With state saving off, the pager does not restore its own page after recreation. The
        // page comes from defaultPosition instead.
        binding.viewPager.setSaveEnabled(false)

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        // Setting the limit to the tab count keeps every tab's fragment alive as the user swipes,
        // so the fragments held in the result fields are not torn down between visits.
        binding.viewPager.offscreenPageLimit =
            searchPagerAdapter!!.count
        // This activity is the listener, so tab selection drives refreshTabFragment and the custom
        // tab styling.
        binding.tabLayout.addOnTabSelectedListener(
            this
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER

        // More than 3 tabs scroll, and 3 or fewer share the bar at a fixed width. Example: the
        // five cricInsights tabs scroll, while a single fixed-type tab is fixed.
        if ((searchPagerAdapter?.count ?: 0) > 3) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
        // The adapter's custom views replace the standard tab views. onTabSelected and
        // onTabUnselected restyle them by finding tvTabText inside.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)
                ?.setCustomView(searchPagerAdapter?.getTabView(i, this))
        }

        // The default tab is selected 500 ms later. When this moves the page, the tab selection
        // that follows calls refreshTabFragment.
        Handler().postDelayed({
            binding.viewPager.currentItem = defaultPosition
        }, 500)
    }

    /**
     * The factory inflates raw_text_view_item_hint for each child view of the switcher. New hints
     * slide up in while the old one slides up out.
     */
    fun setupHintSwitcher() {
        binding.searchView.tsHint.setFactory {
            LayoutInflater.from(this)
                .inflate(R.layout.raw_text_view_item_hint, null)
        }

        binding.searchView.tsHint.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up))
        binding.searchView.tsHint.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_out))

        binding.searchView.tsHint.visibility = View.VISIBLE
    }

    // Moves to the next tab hint, wrapping around after the last one
    private fun cycleHint() {
        // Example with three tabs: tabCount is 3, so index 2 becomes 3 and wraps back to 0.
        hintIndex++
        if (hintIndex == tabCount) {
            hintIndex = 0
        }
        if (hintIndex < tabHints.size) {
            showHint(tabHints[hintIndex])
        }
    }

    /**
     * Uses two separate delays. The next rotation is scheduled 3000 ms ahead, and any pending one
     * is removed first so only one stays queued. The text itself appears 1200 ms later and is
     * skipped if the screen is finishing. The hint passes through Html.fromHtml, using compact
     * mode on Android N and above.
     */
    fun showHint(hint: String) {
        if (hintHandler == null) {
            hintHandler = Handler()
        }
        if (tabCount > 1) {
            hintHandler?.removeCallbacksAndMessages(null)
            hintHandler?.postDelayed(hintRunnable, 3000)
        }
        Handler().postDelayed({
            if (!isFinishing) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.searchView.tsHint.setText(Html.fromHtml(hint, Html.FROM_HTML_MODE_COMPACT))
                } else {
                    binding.searchView.tsHint.setText(Html.fromHtml(hint))
                }
            }
        }, 1200)
    }

    /**
     * Appends a fixed list of entries. Entries with a null Intent have no target, and the
     * arrange-match entry is added only for a logged-in user. The leaderboard entry is tagged
     * "CHLeaderBoard", and every other entry is tagged "Association".
     */
    private fun buildTrendingItems() {
        trendingItems.add(
            TrendingModel(getString(R.string.global_leaderboard), "CHLeaderBoard", Intent(
                this@GlobalSearchActivityV1,
                GlobalLeaderBoardActivityKt::class.java
            ).also {
                it.putExtra("isFromSource", "SEARCH_SHORTCUT")
            })
        )
        trendingItems.add(
            TrendingModel(
                getString(R.string.cricket_associations),
                "Association",
                Intent(this@GlobalSearchActivityV1, AssociationActivity::class.java)
            )
        )
        trendingItems.add(
            TrendingModel(getString(R.string.menu_scorer), "Association", null)
        )

        if (!NorviRex.getInstance().isLoggedOut)
            trendingItems.add(
                TrendingModel(
                    getString(R.string.menu_arrange_match),
                    "Association",
                    Intent(this@GlobalSearchActivityV1, ArrangeMatchActivityKt::class.java)
                )
            )
        trendingItems.add(
            TrendingModel(getString(R.string.menu_umpire), "Association", null)
        )
        trendingItems.add(
            TrendingModel(getString(R.string.menu_commentator), "Association", null)
        )
        trendingItems.add(
            TrendingModel(getString(R.string.cricket_shops), "Association", null)
        )
        trendingItems.add(
            TrendingModel(getString(R.string.menu_academies), "Association", null)
        )
        trendingItems.add(
            TrendingModel(getString(R.string.menu_ground), "Association", null)
        )

        trendingItems.add(
            TrendingModel(
                getString(R.string.nav_news),
                "Association",
                Intent(this@GlobalSearchActivityV1, NewsListingActivity::class.java).also {
                    it.putExtra("cityId", cityId)
                }
            )
        )
        trendingItems.add(
            TrendingModel(
                getString(R.string.cricket_tips),
                "Association",
                Intent(this@GlobalSearchActivityV1, WebViewActivity::class.java).also {
                    it.putExtra("extra_url", ApiConstants.CRICKET_TIPS_URL)
                }
            )
        )
        trendingItems.add(
            TrendingModel(
                getString(R.string.title_find_friends),
                "Association",
                Intent(this@GlobalSearchActivityV1, ConnectionsActivityKt::class.java).also {
                    it.putExtra("isFromSource", "Global Search")

                }
            )
        )
    }

    /**
     * Marks every tab as needing the query again, without touching the fragments themselves.
     * Called at the start of each search and when the query is cleared.
     */
    fun clearFragmentRefs() {
        playerResults = null
        teamResults = null
        tournamentResults = null
        matchResults = null
        typeFiveResults = null
        umpireResults = null
        scorerResults = null
        commentatorResults = null
        academyResults = null
        groundResults = null
        shopResults = null
        organizerResults = null
        typeThirteenResults = null
        typeFourteenResults = null
        typeFifteenResults = null
    }

    /**
     * Rejects an empty query with a toast. Otherwise it resets the tab caches, hides the results
     * and the keyboard, and reveals the pager after searchDelayMs. Example: a tap on the search
     * icon at 0 ms and a keyboard search at 300 ms cancel the first timer, so the pager appears at
     * 800 ms.
     */
    private fun performSearch(position: Int) {
        if (AppUtils.isEmptyString(binding.searchView.edtSearch.text.toString()) && !allowEmptySearch) {
            ToastUtils.showError(
                this,
                getString(R.string.search_validation)
            )
            return
        }
        clearFragmentRefs()
        searchTimer?.cancel()
        searchTimer = Timer()
        binding.txtError.visibility = View.GONE
        // The results stay GONE until the timer fires. The timer body then sets them VISIBLE
        // before calling refreshTabFragment, so that method's visibility guard passes.
        binding.mainLayoutForTab.visibility = View.GONE
        AppUtils.hideKeyboard(this)

        searchTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so all view changes are posted back to
                // the UI thread.
                runOnUiThread {
                    binding.rvQuickSearch.visibility = View.GONE
                    binding.laySearchSuggestion.visibility = View.GONE
                    binding.mainLayoutForTab.visibility = View.VISIBLE
                    binding.searchView.ivSearch.setImageResource(R.drawable.ic_clear_enabled)
                    refreshTabFragment(position)
                }
            }
        }, searchDelayMs)
    }

    /**
     * Acts on searchMode: 0 opens the QR scanner, 1 runs a search on the current tab, and anything
     * else clears the query and returns to suggestions.
     */
    private fun onSearchIconClick(v: View) {
        when (searchMode) {

            0 -> { // empty search
                val intent =
                    Intent(this, BarcodeScannerActivityKt::class.java)
                intent.putExtra("isPlayer", true)
                intent.putExtra("barcodeScanType", "globalScan")
                startActivity(intent)
                AppUtils.applyAlternateOpenTransition(this, true)
            }

            1 -> { // text entered → perform search
                allowEmptySearch = false
                performSearch(binding.viewPager.currentItem)
            }

            else -> { // searched state → clear
                // setText("") triggers onTextChanged, which hides the results (length 0) and sets
                // mode 1 before the lines below repeat that. A default launch (empty searchType)
                // then goes back to QR mode and reloads suggestions. Fixed types only show the
                // suggestion area again.
                clearFragmentRefs()
                binding.searchView.edtSearch.setText("")
                searchMode = 1
                binding.searchView.ivSearch.setImageResource(R.drawable.search_btn)
                AppUtils.showKeyboard(this, v)
                binding.laySearchSuggestion.visibility = View.VISIBLE
                if (AppUtils.isEmptyString(searchType)) {
                    searchMode = 0
                    binding.searchView.ivSearch.setImageResource(R.drawable.ic_qr_code_icon_gray_24)
                    loadSearchSuggestions()
                }
            }


        }
    }

    /**
     * Launches the same scanner as searchMode 0, whatever the current mode. The view argument is
     * not used.
     */
    private fun onQrScanClick(view: View) {
        val intent =
            Intent(this, BarcodeScannerActivityKt::class.java)
        intent.putExtra("isPlayer", true)
        intent.putExtra("barcodeScanType", "globalScan")
        startActivity(intent)
        AppUtils.applyAlternateOpenTransition(this, true)
    }

}
