/*
 * Shows a ranked list of players fetched from one of two server feeds: a badge feed for a story
 * (story mode, entered through setData) and a paged daily, weekly or monthly feed (entered through
 * setFilterData). The location starts from the current user or the app preferences, a matching
 * deep link can override it, and the filter screens send location and time choices back through
 * activity results that start a new fetch. Each response's JSON array is parsed with Gson into
 * MVPPLayerModel rows, held in mPlayers and shown by a DailyTopPerformersAdapterKt, and the paged
 * feed keeps lastResponse so load-more can request the next page. The two list requests are
 * cancelled in onStop and run again in onStart when a progress dialog was still showing. The
 * fragment can also draw the visible rows, the app logo, a title and a website line into one
 * bitmap for sharing.
 */
package app.topperformers

import com.norvirex.norvirex.api.response.ErrorResponse

import app.api.ApiCallback

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.filter.FilterActivity
import com.norvirex.norvirex.filter.TopPerformerFilterActivity
import com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt
import com.norvirex.norvirex.leaderboard.DailyTopPerformersAdapterKt
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.newsfeed.MiniTopPerformerProfileFragment
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.FragmentLeaderboardBinding
import app.api.ApiClient
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import logging.Logger
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import utils.AppUtils
import com.norvirex.android.util.DateTimePicker
import utils.PrefKeys
import utils.SharedPrefs
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Serves as the date picker's listener for the date field and as the paged adapter's load-more
 * listener, which is registered once the first paged response has built the adapter.
 */
class DailyTopPerformersFragment : Fragment(), DateTimePicker.DateTimePickerListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it is created. The filter screens opened by this class use
     * startActivityForResult and come back through onActivityResult instead.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
            }
        }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through
     * binding?. and does nothing when a response arrives after the view is gone.
     */
    private var binding: FragmentLeaderboardBinding? = null
    /**
     * The rows backing the list. In story mode every fetch replaces its contents; in paged mode it
     * holds the first page or the latest refresh, while appended pages go to the adapter through
     * addData.
     */
    val mPlayers: ArrayList<MVPPLayerModel> = ArrayList()

    /**
     * Null until the first successful response builds it. The item click handlers return early
     * while it is null.
     */
    var adapter: DailyTopPerformersAdapterKt? = null
    /**
     * A yyyy-MM-dd string that starts as today. It is sent with daily and badge requests, is
     * replaced by a non-empty matchType or a picked date, and updateFilterVisibility clears it for
     * weekly and monthly.
     */
    var date: String = AppUtils.getCurrentDate("yyyy-MM-dd")
        private set
    /**
     * The over-slot id sent with every paged request and shown in the share subtitle. A deep link,
     * a non-empty value passed to setFilterData, or the slot spinner replaces it.
     */
    var overs: String? = "0-11"
    /**
     * Set from a deep link and from the week spinner, and cleared when the daily or monthly view
     * is chosen.
     */
    private var slot: String? = ""

    /**
     * Takes the id of the selected month spinner item; the daily and weekly views clear it.
     */
    private var selectedTeamId: String? = ""
    /**
     * The showcase currently on screen, kept so it can be hidden before another one is shown or
     * when the user dismisses it.
     */
    private var tutorial: ShowcaseViewBuilder? = null
    /**
     * Request code for TopPerformerFilterActivity; the story-mode FilterActivity uses 501, and
     * handleActivityResult tells the two apart by these codes.
     */
    private val FILTER_REQUEST_CODE = 5

    /**
     * ball type(LEATHER,TENNIS) for daily top performers
     */
    var ballType: String = "LEATHER"
        private set
    /**
     * False until setData is called. It decides between the badge feed and the paged feed in
     * onStart, onDatePicked and openFilter, and whether a row tap opens a profile or expands
     * details.
     */
    var storyMode = false
        private set
    /**
     * Set by setData. fetchBadgePerformers reads its type code with story!!, so setData must run
     * before any badge fetch.
     */
    var story: StoryHome? = null
        private set
    /**
     * Passed to the profile dialog and used for the "in" caption that story mode shows before the
     * location.
     */
    var helpData: DailyTopPerformersHelpModel? = null
        private set

    /**
     * Country, state and city choices as FilterModel objects with string ids. setFilterData, a
     * deep link or the filter screen fills them, and requests send toInt() of each id or -1 when a
     * filter is null.
     */
    var countryFilter: FilterModel? = null
        private set
    var stateFilter: FilterModel? = null
        private set
    var cityFilter: FilterModel? = null
        private set
    /**
     * The label of the time view, compared without regard to case with R.string.daily, weekly and
     * monthly to choose the endpoint, the visible rows and the share subtitle. setFilterData
     * replaces an empty value with the daily label.
     */
    var timeFilter: String? = ""
        private set
    /**
     * A negative value means no location is known, and both fetch methods return at once while it
     * stays negative.
     */
    private var cityId: Int = -1
    /**
     * Key 0 holds the location label; the map is passed to FilterActivity as "filterMap".
     */
    private val filterMap = HashMap<Int, String?>()
    /**
     * Comma-separated ids sent to and received from FilterActivity. initViews seeds it with the
     * single city id, for example "42" for city 42.
     */
    private var teamData: String? = ""
    /**
     * False until a paged response arrives, so a load-more request before that ends the footer
     * instead of fetching. It becomes true after every response without error, including one whose
     * parsing failed.
     */
    private var hasMoreData = false
    /**
     * The most recent paged response, set before its array is parsed. Its page data drives
     * load-more and its share message backs shareMessage.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * The dialog of the latest fetch that showed one, kept so onStop can dismiss it and decide
     * whether to reload.
     */
    private var progressDialog: Dialog? = null
    private var reloadOnStart = false
    /**
     * Null until a paged response has been stored; badge fetches do not change it.
     */
    val shareMessage: String?
        get() = lastResponse?.getShareMessage()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. The fragment instance, with
        // its fields and adapter, lives on until its view is rebuilt.
        binding = null
    }

    /**
     * Continues from the stored page's next page number and datetime, with refreshData false, so
     * no dialog is shown and the rows are appended.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        // All four conditions must hold; before the first paged response, or when the response has
        // no page data or no next page, loading ends instead.
        if (hasMoreData && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.getPage().hasNextPage()) {
            Logger.debug("Load more")
            fetchTopPerformers(
                lastResponse!!.getPage().getNextPage(),
                lastResponse!!.getPage().getDatetime(),
                false
            )
        } else {
            // Uses a Handler on the current thread's looper, which is the main thread for this
            // callback, to end the footer after 1500 ms.
            Handler().postDelayed(
                { adapter?.loadMoreEnd(true) }, 1500
            )
        }
    }

    override fun onStop() {
        // Cancels by the tags used in ApiClient.enqueue. The sponsor banner request, tagged
        // "getDTPSponsorBannerData", keeps running.
        ApiClient.cancel("getDailyTopPerformers")
        ApiClient.cancel("getDailyBadgePerformers")
        // A cancelled call never reaches its callback, so its progress dialog is dismissed here,
        // and a load cut off this way is asked again on start.
        reloadOnStart = progressDialog?.isShowing == true
        // Runs after reloadOnStart has read isShowing, because dismissing first would always
        // record false.
        AppUtils.dismissDialog(progressDialog)
        super.onStop()
    }

    /**
     * Only a fetch interrupted in onStop is run again here; the first fetch comes from setData,
     * setFilterData or a spinner.
     */
    override fun onStart() {
        super.onStart()
        // The flag is cleared first so a single interrupted load causes a single reload. Page and
        // datetime are null and refresh is true, so the paged list restarts at its first page
        // behind a dialog.
        if (reloadOnStart) {
            reloadOnStart = false
            if (storyMode) fetchBadgePerformers() else fetchTopPerformers(null, null, true)
        }
    }

    /**
     * All results are handled in handleActivityResult, which is public and holds the branches for
     * request codes 501 and FILTER_REQUEST_CODE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called from onViewCreated before setListeners. It picks the city from the signed-in user, or
     * from "pref_city_id" when nobody is signed in, and shows that city's name.
     */
    fun initViews() {
        binding?.run {
            rvDashboard.layoutManager = LinearLayoutManager(activity)
            // TYPE_NULL keeps the soft keyboard from editing the date field, so dates change only
            // through the picker.
            tvDate.inputType = InputType.TYPE_NULL
            filterMap[0] = getString(R.string.location)
            // The user's city wins over the stored preference; the preference is only read when
            // currentUser is null.
            val user = NorviRex.getInstance().currentUser
            cityId = if (user != null) user.getCityId() else SharedPrefs.getInstance(activity, PrefKeys.APP_PREFS)!!
                .getInt("pref_city_id")
            tvChangeLocation.text = NorviRex.getInstance().localStore.getCityName(cityId)
            // Seeds the FilterActivity input with the single city id, which parseTeamIds later
            // reads back as a one-element list.
            teamData = cityId.toString()
            tvDate.clearFocus()
        }
        // Runs last so a matching deep link overrides the city and label set above.
        parseDeepLink()
    }

    /**
     * Wires the date field, the location and time labels, the list rows and the week and month
     * spinners. Called after initViews in onViewCreated.
     */
    fun setListeners() {
        binding?.run {
            // Both focus and click open the picker, so the first tap, which only moves focus to
            // the field, also shows it.
            tvDate.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    AppUtils.hideKeyboard(activity, view)
                    // The field shows the Today label for the current date, so that label is
                    // turned back into today's date before parsing. An unparsable value gives 0L
                    // as the start date.
                    DateTimePicker(activity).showDatePicker(this@DailyTopPerformersFragment,
                        "yyyy-MM-dd", 0,
                        Date().time,
                        AppUtils.parseDate(
                            if (tvDate.text.toString() == getString(R.string.today)) AppUtils.getCurrentDate(
                                "yyyy-MM-dd"
                            ) else tvDate.text.toString(),
                            "yyyy-MM-dd"
                        )?.time ?: 0L
                    )

                    // Analytics failures are caught and printed so they never stop the picker from
                    // opening.
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent("top_performer_interaction","interactiontype","changeDate")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Same picker call as the focus listener, for taps on a field that already has focus.
            tvDate.setOnClickListener {
                AppUtils.hideKeyboard(activity, view)
                DateTimePicker(activity).showDatePicker(this@DailyTopPerformersFragment,
                    "yyyy-MM-dd", 0,
                    Date().time,
                    AppUtils.parseDate(
                        if (tvDate.text.toString() == getString(R.string.today)) AppUtils.getCurrentDate(
                            "yyyy-MM-dd"
                        ) else tvDate.text.toString(),
                        "yyyy-MM-dd"
                    )?.time ?: 0L
                )

                try {
                    AnalyticsTracker.getInstance(activity).logEvent("top_performer_interaction","interactiontype","changeDate")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The location and time labels open the same filter screen; only the logged
            // interaction type differs.
            tvChangeLocation.setOnClickListener {
                openFilter()
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("top_performer_interaction","interactiontype","changeLocation")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Opens the filter screen, where the daily, weekly or monthly view is chosen along
            // with the location.
            tvFilterTime.setOnClickListener {
                openFilter()
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("top_performer_interaction","interactiontype","changeTime")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // One touch listener serves whole-row taps and taps on child views inside a row.
            rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    ad: BaseQuickAdapter<*, *>, view: View, position: Int,
                ) {
                    // Rows can be tapped before a response has built the adapter or after the
                    // fragment is detached; both cases are ignored.
                    if (activity == null || adapter == null) {
                        return
                    }
                    // In story mode a row tap opens the profile dialog for that position.
                    // Otherwise it toggles the row's layDetail view, expanding it when it is GONE
                    // and collapsing it in any other case.
                    if (storyMode) {
                        val fm: FragmentManager = requireActivity().supportFragmentManager
                        val miniTopPerformerProfileFragment: MiniTopPerformerProfileFragment =
                            MiniTopPerformerProfileFragment.newInstance()
                        miniTopPerformerProfileFragment.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            0
                        )
                        val bundle: Bundle = Bundle().apply {
                            // The dialog receives the whole list plus the tapped position instead
                            // of a single player.
                            putParcelableArrayList("extra_new_player_data", ad.data as ArrayList<MVPPLayerModel>)
                            putInt("position", position)
                            putParcelable("extra_help_data", helpData)
                            putParcelable("extra_story", story)
                            putBoolean("extra_is_award_dtp", storyMode)
                        }
                        miniTopPerformerProfileFragment.arguments = bundle
                        miniTopPerformerProfileFragment.isCancelable = true
                        miniTopPerformerProfileFragment.show(fm, "fragment_alert")
                    } else if (adapter!!.getViewByPosition(
                            binding?.rvDashboard,
                            position,
                            R.id.layDetail
                        )!!.visibility == View.GONE
                    ) {
                        // getViewByPosition is read again here instead of being kept from the
                        // check above; the !! in that check throws when the row has no layDetail
                        // view.
                        AppUtils.expand(
                            adapter!!.getViewByPosition(
                                binding?.rvDashboard,
                                position,
                                R.id.layDetail
                            )
                        )
                    } else {
                        // Collapses a detail view that is visible, with the same lookup as the
                        // expand branch.
                        AppUtils.collapse(
                            adapter!!.getViewByPosition(
                                binding?.rvDashboard,
                                position,
                                R.id.layDetail
                            )
                        )
                    }
                }

                // Child clicks work in both modes: the player image opens the profile dialog, and
                // the view-match button opens the scoreboard for that row's match.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int,
                ) {
                    if (this@DailyTopPerformersFragment.adapter != null) {
                        // view!! throws if the library passes a null view. The extras match the
                        // row-tap version, plus the current time filter.
                        if (view!!.id == R.id.img_player) {
                            val fm: FragmentManager = requireActivity().supportFragmentManager
                            val miniTopPerformerProfileFragment: MiniTopPerformerProfileFragment =
                                MiniTopPerformerProfileFragment.newInstance()
                            miniTopPerformerProfileFragment.setStyle(
                                DialogFragment.STYLE_NO_TITLE,
                                0
                            )
                            val bundle: Bundle = Bundle().apply {
                                putParcelableArrayList("extra_new_player_data", adapter?.data as ArrayList<MVPPLayerModel>?)
                                putInt("position", position)
                                putParcelable("extra_help_data", helpData)
                                putParcelable("extra_story", story)
                                putBoolean("extra_is_award_dtp", storyMode)
                                putString("extra_top_performer_type", timeFilter)
                            }
                            miniTopPerformerProfileFragment.arguments = bundle
                            miniTopPerformerProfileFragment.isCancelable = true
                            miniTopPerformerProfileFragment.show(fm, "fragment_alert")
                        } else if (view.id == R.id.tvViewMatch) {
                            // The match id is converted with toInt(), which throws when the id is
                            // not numeric. The three boolean extras are all set to true for the
                            // scoreboard.
                            val intent = Intent(activity, ScoreBoardActivity::class.java)
                            intent.putExtra("showHeroes", true)
                            intent.putExtra("fromMatch", true)
                            intent.putExtra(
                                "match_id",
                                (this@DailyTopPerformersFragment.adapter!!.data[position] as MVPPLayerModel).getMatchId().toInt()
                            )
                            intent.putExtra("extra_from_notification", true)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                            try {
                                AnalyticsTracker.getInstance(activity)
                                    .logEvent("top_performer_interaction", "interactiontype", "viewMatch")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })

            // A new month choice stores that item's id as selectedTeamId and restarts the paged
            // list.
            spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long) {
                    // The selection is read from the spinner, not from the position argument, and
                    // a null item stores a null id.
                    val filterModel = binding?.spinnerMonth?.selectedItem as FilterModel?
                    setSelectedTeamId(filterModel?.getId())
                    // fetchTopPerformers reads the month id from this spinner again, so no value
                    // is passed here.
                    fetchTopPerformers(null, null, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // A new week choice stores that item's id as slot and restarts the paged list; the
            // week id in the request is read from this spinner.
            spinnerWeek.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long) {
                    Logger.debug("getDailyTopPerformers onItemSelectedListener ")
                    val filterModel = binding?.spinnerWeek?.selectedItem as FilterModel?
                    setSlot(filterModel?.getId())
                    fetchTopPerformers(null, null, true)
                }
            }
        }
    }

    /**
     * Splits on commas with optional whitespace on either side and drops trailing empty parts. For
     * example, "4, 9,12" gives [4, 9, 12] and the label shows the name of city 4. A part that is
     * not a number makes Integer.valueOf throw, and nothing here catches it.
     */
    fun parseTeamIds(teamData: String?): ArrayList<Int> {
        val arrayList: ArrayList<Int> = ArrayList()
        if (!AppUtils.isEmptyString(teamData)) {
            val idParts: Array<String> =
                teamData!!.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val idList: List<String> = Arrays.asList(*idParts)
            for (i in idList.indices) {
                arrayList.add(Integer.valueOf(idList[i]))
            }
            updateCityText(arrayList[0], idList.size)
        } else {
            // A null or empty string gives an empty list and labels the location with the name for
            // id -1.
            updateCityText(-1, 0)
        }
        return arrayList
    }

    /**
     * The isAdded check comes first because getString and startActivityForResult need a fragment
     * attached to its activity.
     */
    fun openFilter() {
        if (!isAdded) {
            return
        }
        // Story mode uses FilterActivity with the team id list under request code 501. Otherwise
        // TopPerformerFilterActivity gets the current time view and location models under
        // FILTER_REQUEST_CODE.
        if (storyMode) {
            val intent = Intent(activity,
                FilterActivity::class.java)
            intent.putExtra("filterMap", filterMap)
            intent.putExtra("title",
                getString(R.string.filter) + " " + getString(R.string.title_daily_top_performers)
            )
            // Parsing teamData here also updates the location label as a side effect.
            intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(teamData))
            intent.putExtra("type", "-1")
            startActivityForResult(intent, 501)
        } else {
            // The three location models are sent as they are, so the filter screen opens with the
            // current choices, which may be null.
            val intent = Intent(activity,
                TopPerformerFilterActivity::class.java)
            intent.putExtra("extra_time_filter", timeFilter)
            intent.putExtra("extra_country_id", countryFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)
            startActivityForResult(intent, FILTER_REQUEST_CODE)
        }
    }

    /**
     * Called from onActivityResult. Only RESULT_OK is handled; a cancelled filter screen leaves
     * every field unchanged.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        Logger.debug("onactivity result " + ballType)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 501) {
                if (data != null) {

                    // The !! throws when the result has no "filter_team_data" string.
                    val teamDataExtra = data.getStringExtra("filter_team_data")!!
                    val teamIds = parseTeamIds(teamDataExtra)
                    // The first id becomes the city for badge requests and the whole string is
                    // kept for the next filter call. parseTeamIds has already set the label to the
                    // same city, so updateCityText here shows the same name again.
                    if (teamIds.size > 0) {
                        updateCityText(teamIds[0],teamIds.size)
                        cityId = teamIds[0]
                        teamData = teamDataExtra
                        fetchBadgePerformers()
                    } else {
                        // An empty id list leaves cityId and teamData unchanged and labels the
                        // location with the name for id 0.
                        updateCityText(0, 0)
                    }
                }

            } else if (requestCode == FILTER_REQUEST_CODE) {
                // All four values are copied, so a key missing from the result becomes null and
                // replaces the earlier choice.
                if (data != null) {
                    timeFilter =
                        data.extras?.getString("extra_time_filter")
                    countryFilter =
                        data.extras?.getParcelable("extra_country_id")
                    stateFilter =
                        data.extras?.getParcelable("extra_state_id")
                    cityFilter =
                        data.extras?.getParcelable("city_id")

                    binding?.run {
                        tvFilterTime.visibility = View.VISIBLE
                        tvFilterTime.text = timeFilter
                        // This runs before the location label is chosen; for the daily view it
                        // also resets the date to today.
                        updateFilterVisibility()
                        // the most specific selected location is shown
                        run chain@{
                            // Only a city changes cityId, the value checked by the fetch guards.
                            // An id of 0 or less falls through to the next level, and a null id
                            // makes getId()!! throw.
                            cityFilter?.let {
                                if (it.getId()!!.toInt() > 0) {
                                    cityId = it.getId()!!.toInt()
                                    tvChangeLocation.text = it.getName()
                                    return@chain
                                }
                            }
                            stateFilter?.let {
                                if (it.getId()!!.toInt() > 0) {
                                    tvChangeLocation.text = it.getName()
                                    return@chain
                                }
                            }
                            countryFilter?.let {
                                if (it.getId()!!.toInt() > 0) {
                                    tvChangeLocation.text = it.getName()
                                }
                            }
                        }
                        // Only the daily view fetches here. Weekly and monthly data are requested
                        // by the week and month spinner listeners wired in setListeners.
                        if (timeFilter.equals(getString(R.string.daily), true)) {
                            fetchTopPerformers(null, null, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the display name for the id in the local store; size is not used.
     */
    fun updateCityText(cityId: Int, size: Int) {
        binding?.tvChangeLocation?.text = NorviRex.getInstance().localStore.getCityName(cityId)
    }

    /**
     * Switches the fragment to the badge feed for a story. A non-empty matchType becomes the date,
     * the overs row is hidden, and the badge fetch starts at once.
     */
    fun setData(
        ballType: String, matchType: String?, story: StoryHome?, helpData: DailyTopPerformersHelpModel?
    ) {
        this.ballType = ballType
        this.story = story
        this.helpData = helpData
        storyMode = true
        // An empty or null matchType keeps the current date, which is today unless a picker or an
        // earlier call changed it.
        if (!AppUtils.isEmptyString(matchType)) {
            this.date = matchType!!
            binding?.tvDate?.text = matchType
        }
        // The overs slot is not sent with badge requests, so its row is hidden in this mode.
        binding?.layOvers?.visibility = View.GONE
        binding?.tvPostLocation?.text = helpData?.getTitle() + " in "
        // The fetch returns early while cityId is negative, for example when the deep link's city
        // segment was not a number.
        fetchBadgePerformers()
        try {
            if (story != null) {
                if (story.getType() != null) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent(story.getType(), "ballType", ballType)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets up the paged feed. Location filters that are still null are filled from cityId through
     * the local store: the city, then the country and state found for that city. Filters already
     * set, for example by a deep link, are kept.
     */
    fun setFilterData(
        ballType: String,
        slotList: ArrayList<FilterModel>?,
        matchType: String?,
        overs: String?,
        timeFilter: String?,
    ) {
        this.ballType = ballType
        // An empty or null value falls back to the daily label, so a filter view is always chosen.
        this.timeFilter = if (AppUtils.isEmptyString(timeFilter)) getString(R.string.daily) else timeFilter
        // Must run before the matchType check below, because the daily branch resets the date to
        // today, and a matchType passed here should win over that reset.
        updateFilterVisibility()
        var city: City? = null
        // city stays null when a city filter already exists, so the country and state lookups
        // below fetch the city again by cityId.
        if (cityFilter == null) {
            city = NorviRex.getInstance().localStore.getCity(cityId)
            if (city != null) {
                val model = FilterModel()
                model.setId(city.getPkCityId().toString())
                cityFilter = model
                cityFilter?.setName(city.getCityName().toString())
            }
        }
        if (countryFilter == null) {
            // The country comes from the city, whether the city filter was just built or already
            // existed.
            val country = NorviRex.getInstance().localStore.getCountryByCity(
                city ?: NorviRex.getInstance().localStore.getCity(cityId)
            )
            if (country != null) {
                val model = FilterModel()
                model.setId(country.getPk_CountryId().toString())
                countryFilter = model
                countryFilter?.setName(country.getCountryName().toString())
            }
        }
        // A new state gets the country id as its parent, and the city gets the state id as its
        // parent, so the filter screen receives a linked chain. A null country gives parent 0.
        if (stateFilter == null) {
            val state = NorviRex.getInstance().localStore.getStateForCity(
                city ?: NorviRex.getInstance().localStore.getCity(cityId)
            )
            if (state != null) {
                val model = FilterModel()
                model.setId(state.getPkStateId().toString())
                stateFilter = model
                // Non-numeric ids make toInt() throw here.
                stateFilter?.setParentId(countryFilter?.getId()?.toInt() ?: 0)
                stateFilter?.setName(state.getStateName().toString())
                cityFilter?.setParentId(stateFilter?.getId()?.toInt() ?: 0)
            }
        }
        // The time label is always shown in paged mode and carries the chosen view.
        binding?.run {
            tvFilterTime.visibility = View.VISIBLE
            tvFilterTime.text = this@DailyTopPerformersFragment.timeFilter
        }

        // Applied after updateFilterVisibility, so a daily view opened with an explicit date keeps
        // that date instead of today.
        if (!AppUtils.isEmptyString(matchType)) {
            this.date = matchType!!
            binding?.tvDate?.text = matchType
        }
        // An empty value keeps the current overs, such as the default or a deep link's value.
        if (!AppUtils.isEmptyString(overs)) {
            this.overs = overs
        }
        try {
            AnalyticsTracker.getInstance(activity).logEvent("daily_top_performers_visit","ballType",ballType,"cityname",cityFilter?.getName())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs last so the spinner's preselection compares against the final overs value.
        setupSlotSpinner(slotList)
    }

    /**
     * Only a non-empty slot list on an attached fragment shows the spinner. A selection copies the
     * item's id into overs and restarts the paged list.
     */
    fun setupSlotSpinner(slotList: ArrayList<FilterModel>?) {
        // With a null or empty list the spinner keeps its layout visibility and overs is left as
        // it is.
        if (!slotList.isNullOrEmpty()) {
            if (activity != null) {
                binding?.spinnerOverSlot?.visibility = View.VISIBLE
                val adapter =
                    FilterSpinnerAdapter(activity, R.layout.raw_spinner_item_chart,
                        R.layout.raw_spinner_item_chart,
                        slotList)
                adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
                binding?.spinnerOverSlot?.adapter = adapter
                try {
                    // The listener is set before setSelection, so a selection event fired by that
                    // call reaches it.
                    binding?.spinnerOverSlot?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(view: AdapterView<*>?, p1: View?, position: Int, id: Long,) {
                            val selectedItem = binding?.spinnerOverSlot?.selectedItem
                            if (selectedItem != null) {
                                // The selected item is read again from the spinner and cast, and
                                // overs takes its id.
                                overs = (binding?.spinnerOverSlot?.selectedItem as FilterModel?)?.getId()
                                fetchTopPerformers(null,null,true)

                            }
                            try {
                                AnalyticsTracker.getInstance(activity)
                                    .logEvent("top_performer_interaction", "interactiontype", "changeSlot")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {
                        }
                    }
                    // Picks the last item whose id equals overs and falls back to index 0. For
                    // example, overs "0-11" with ids ["0-11", "12-20"] selects position 0.
                    var selectedPosition = 0
                    for (i in slotList.indices) {
                        // The loop has no break, so with duplicate ids the later index wins.
                        if (overs.equals(slotList[i].getId())) {
                            selectedPosition = i
                        }
                    }
                    // Errors while wiring or selecting are caught and printed, leaving the spinner
                    // filled but possibly unselected.
                    binding?.spinnerOverSlot?.setSelection(selectedPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Reads a deep link from the host activity's intent. The path must contain a "top-performers"
     * segment and have at least seven segments; segments 2 to 6 are then read by position.
     */
    fun parseDeepLink() {
        if (requireActivity().intent.data != null) {
            val pathSegments: List<String>? = requireActivity().intent.data!!.pathSegments
            // The size test guards the index reads below: with exactly seven segments, index 6 is
            // the last one.
            if (!pathSegments.isNullOrEmpty()
                && requireActivity().intent.data!!.pathSegments.contains("top-performers")
                && requireActivity().intent.data!!.pathSegments.size > 6
            ) {
                val paramList = requireActivity().intent.data!!.pathSegments
                // Non-numeric id segments become -1. For example, segments [x, "top-performers",
                // "1", "5", "42", "w", "0-11"] give country 1, state 5, city 42, slot "w" and
                // overs "0-11".
                val countryId = paramList[2].toIntOrNull() ?: -1
                val stateId = paramList[3].toIntOrNull() ?: -1
                // cityId takes the link's value even when the city is not found locally, and a
                // value of -1 makes both fetch methods return early.
                cityId = paramList[4].toIntOrNull() ?: -1
                slot = paramList[5]
                overs = paramList[6]
                // Each model is built only when the local store knows the id; unknown ids leave
                // the earlier filter in place.
                val city = NorviRex.getInstance().localStore.getCity(cityId)
                if (city != null) {
                    val model = FilterModel()
                    model.setId(city.getPkCityId().toString())
                    cityFilter = model
                    cityFilter?.setName(city.getCityName().toString())
                }
                // Country and state are looked up by their own ids from the link, not derived from
                // the city as setFilterData does.
                val country = NorviRex.getInstance().localStore.getCountryById(countryId)
                if (country != null) {
                    val model = FilterModel()
                    model.setId(country.getPk_CountryId().toString())
                    countryFilter = model
                    countryFilter?.setName(country.getCountryName().toString())
                }
                // The state gets the country as its parent and the city gets the state as its
                // parent, the same chain setFilterData builds.
                val state = NorviRex.getInstance().localStore.getStateById(stateId)
                if (state != null) {
                    val model = FilterModel()
                    model.setId(state.getPkStateId().toString())
                    stateFilter = model
                    stateFilter?.setParentId(countryFilter?.getId()?.toInt() ?: 0)
                    stateFilter?.setName(state.getStateName().toString())
                    cityFilter?.setParentId(stateFilter?.getId()?.toInt() ?: 0)
                }
                // the most specific location from the link is shown
                cityFilter?.let {
                    // return leaves parseDeepLink itself; nothing follows the label choice, so no
                    // work is skipped.
                    if (it.getId()!!.toInt() > 0) {
                        cityId = it.getId()!!.toInt()
                        binding?.tvChangeLocation?.text = it.getName()
                        return
                    }
                }
                stateFilter?.let {
                    if (it.getId()!!.toInt() > 0) {
                        binding?.tvChangeLocation?.text = it.getName()
                        return
                    }
                }
                countryFilter?.let {
                    if (it.getId()!!.toInt() > 0) {
                        binding?.tvChangeLocation?.text = it.getName()
                    }
                }
            }
        }
    }

    /**
     * Loads the badge list for the current story. Requires setData to have set story, and replaces
     * the list and adapter on every success; no paging is set up in this mode.
     */
    fun fetchBadgePerformers() {

        // A negative cityId means no location is known yet, so no dialog is shown and no request
        // is made.
        if (cityId < 0) {
            return
        }
        // The dialog is stored so onStop can dismiss it and, if it was still showing, reload on
        // start.
        val pd: Dialog? = AppUtils.showProgressDialog(activity, true)
        progressDialog = pd

        // Tagged "getDailyBadgePerformers" so onStop can cancel it. The story's type code, ball
        // type, date and cityId select the list.
        ApiClient.enqueue(
            "getDailyBadgePerformers",
            NorviRex.apiService.getDailyBadgePerformers(
                AppUtils.getDeviceId(
                    activity
                ), NorviRex.getInstance().accessToken2, story!!.getTypeCode(), ballType, date, cityId)
        , object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(pd)
            // A response can arrive after the fragment is detached; it then stops after dismissing
            // the dialog, because getString and the views need an attached fragment.
            if (!isAdded) {
                return
            }
            // Server errors show the empty state with the server's message and clear the banner
            // for the current ball type.
            if (err != null) {
                Logger.debug("getDailyBadgePerformers err $err")
                showState(err.getCode(), err.getMessage(), true)
                return
            }

            try {
                // baseResponse!! throws when there is neither an error nor a response; only
                // JSONException is caught below.
                val responseNew = baseResponse!!.jsonArray
                // Cleared before parsing, so a JSONException part way through leaves only the rows
                // parsed so far, and no new adapter is built.
                mPlayers.clear()
                Logger.debug("getDailyBadgePerformers $responseNew")
                Logger.debug("Link " + baseResponse.getHelpLink())
                val gson = Gson()
                for (i in 0 until responseNew.length()) {
                    val obj: JSONObject = responseNew.getJSONObject(i)
                    // Each array element is turned back into a string and parsed by Gson into one
                    // player row.
                    val draftList = gson.fromJson(obj.toString(), MVPPLayerModel::class.java)
                    mPlayers.add(draftList)
                }
                // An empty array shows the empty-state text with the blank-state image.
                if (mPlayers.isEmpty()) {
                    showState(0, getString(R.string.daily_top_performers_empty_stat), true)
                } else {
                    binding?.rvDashboard!!.visibility = View.VISIBLE
                    // Type code 25 is passed as the adapter's last flag; the third argument, true,
                    // is the story-mode flag.
                    val isSponsored = story!!.getTypeCode() == 25
                    adapter = DailyTopPerformersAdapterKt(R.layout.raw_daily_top_performers, mPlayers,true, isSponsored)
                    binding?.rvDashboard!!.adapter = adapter
                    showState(0, "", false)
                    showLocationHelpIfNeeded()

                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        })
    }

    /**
     * Loads the paged list. A null page and datetime request the first page. refreshData true
     * shows a dialog and replaces the rows; false, used by load-more, appends them and shows no
     * dialog.
     */
    private fun fetchTopPerformers(page:Long?, fromDate: Long?, refreshData: Boolean) {

        if (cityId < 0) {
            return
        }
        // The dialog only appears for refreshes, so load-more shows just the adapter's own footer.
        val pd: Dialog? = if (refreshData) {
                AppUtils.showProgressDialog(activity, true)
            } else {
                null
            }
        // Only a shown dialog replaces the stored one, so a load-more call does not drop the
        // reference to a refresh dialog still on screen.
        if (pd != null) progressDialog = pd
        // Stays -1 for the daily view; for weekly and monthly it is the selected spinner item's
        // id, or -1 when nothing is selected or the id is not a number.
        var weekMonth:Int = -1
        // The endpoint follows the time view; all three send location ids (-1 when unset), the
        // current calendar year, ball type, overs and the paging values. Any other label leaves
        // call null.
        val call: Call<JsonObject>? = if (timeFilter.equals(getString(R.string.daily), true)) {
            NorviRex.apiService.getDailyTopPerformers(
                AppUtils.getDeviceId(
                    activity), NorviRex.getInstance().accessToken2,
                countryFilter?.getId()?.toInt() ?: -1,
                stateFilter?.getId()?.toInt() ?: -1,
                cityFilter?.getId()?.toInt() ?: -1,
                Calendar.getInstance().get(Calendar.YEAR),
                date,
                ballType,
                overs,
                    page,
                    fromDate)
        } else if (timeFilter.equals(getString(R.string.weekly), true)) {
            // The week comes from the spinner at request time, so the list always matches what the
            // spinner shows.
            val weekObj = binding?.spinnerWeek?.selectedItem as FilterModel?
            weekMonth = weekObj?.getId()?.toIntOrNull() ?: -1
            NorviRex.apiService.getWeeklyTopPerformers(
                AppUtils.getDeviceId(
                    activity), NorviRex.getInstance().accessToken2,
                countryFilter?.getId()?.toInt() ?: -1,
                stateFilter?.getId()?.toInt() ?: -1,
                cityFilter?.getId()?.toInt() ?: -1,
                Calendar.getInstance().get(Calendar.YEAR),
                weekMonth,
                ballType,
                overs,
                    page,
                    fromDate)
        } else if (timeFilter.equals(getString(R.string.monthly), true)) {
            val monthObj = binding?.spinnerMonth?.selectedItem as FilterModel?
            weekMonth = monthObj?.getId()?.toIntOrNull() ?: -1
            NorviRex.apiService.getMonthlyTopPerformers(
                AppUtils.getDeviceId(
                    activity), NorviRex.getInstance().accessToken2,
                countryFilter?.getId()?.toInt() ?: -1,
                stateFilter?.getId()?.toInt() ?: -1,
                cityFilter?.getId()?.toInt() ?: -1,
                Calendar.getInstance().get(Calendar.YEAR),
                weekMonth,
                ballType,
                overs,
                    page,
                    fromDate)
        } else {
            null
        }

        // Refreshes and load-more share the "getDailyTopPerformers" tag, which onStop cancels.
        ApiClient.enqueue("getDailyTopPerformers",
            call, object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(pd)
            // The dialog is dismissed before the attached check, so it closes even when the
            // response is otherwise ignored.
            if (!isAdded) {
                return
            }
            if (err != null) {
                Logger.debug("getDailyTopPerformers err $err")
                // A failed refresh shows the empty state, while a failed load-more only marks the
                // adapter's load-more as failed and keeps the rows already shown.
                if (refreshData) {
                    showState(err.getCode(), err.getMessage(), true)
                } else {
                    adapter?.loadMoreFail()
                }
                // The sponsor banner is requested on the error path as well as on success.
                fetchSponsorBanner()
                return
            }

            try {
                // Stored before parsing, so paging and shareMessage follow the newest response
                // even if its array fails to parse.
                lastResponse = baseResponse
                val responseNew = baseResponse!!.jsonArray
                val players = ArrayList<MVPPLayerModel>()
                Logger.debug("getDailyTopPerformers $ballType  --   $responseNew")
                val gson = Gson()
                for (i in 0 until responseNew.length()) {
                    val obj: JSONObject = responseNew.getJSONObject(i)
                    val draftList = gson.fromJson(obj.toString(), MVPPLayerModel::class.java)
                    // Each row is stamped with the query that produced it: location ids, current
                    // year, week or month id, overs and ball type.
                    draftList.countryId = countryFilter?.getId()?.toInt() ?: -1
                    draftList.stateId = stateFilter?.getId()?.toInt() ?: -1
                    draftList.cityId = cityFilter?.getId()?.toInt() ?: -1
                    draftList.year = Calendar.getInstance().get(Calendar.YEAR)
                    draftList.weekMonth = weekMonth
                    draftList.overSlot = overs
                    draftList.ballType = ballType
                    players.add(draftList)
                }
                // Builds the adapter when none exists or the recreated RecyclerView has none
                // attached. This happens on the first response and again after the view is
                // rebuilt, since the adapter field outlives the view.
                if (adapter == null || binding?.rvDashboard?.adapter == null) {
                    mPlayers.clear()
                    mPlayers.addAll(players)
                    binding?.rvDashboard?.visibility = View.VISIBLE
                    adapter = DailyTopPerformersAdapterKt(R.layout.raw_daily_top_performers, mPlayers,false, false)
                    binding?.rvDashboard?.adapter = adapter
                    showState(0, "", false)
                    showLocationHelpIfNeeded()

                    // Load-more is registered only here, so it is active only after the first
                    // paged response has built the adapter.
                    adapter?.setOnLoadMoreListener(this@DailyTopPerformersFragment, binding?.rvDashboard)
                    // A response without page data cannot be continued, so load-more ends at once.
                    if (lastResponse != null && !lastResponse!!.hasPage()) {
                        adapter?.loadMoreEnd(true)
                    }
                } else {
                    // A refresh replaces the rows and scrolls to the top. A load-more response
                    // appends its rows and marks that load as complete.
                    if (refreshData) {
                        showState(0, "", false)
                        // Both the adapter's data and mPlayers are cleared before setNewData
                        // receives the new rows.
                        adapter?.data?.clear()
                        mPlayers.clear()
                        mPlayers.addAll(players)
                        adapter?.setNewData(players)
                        adapter?.setEnableLoadMore(true)
                        binding?.rvDashboard!!.scrollToPosition(0)
                    } else {
                        // Appended rows go only to the adapter, so mPlayers keeps the first page
                        // or the latest refresh.
                        adapter?.addData(players)
                        adapter?.loadMoreComplete()
                    }
                    // A next page of 0 marks the last page. For example, a response whose page
                    // reports next page 0 ends load-more right after its rows are added.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.getPage().getNextPage() == 0L) adapter?.loadMoreEnd(
                        true
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Set after the try block, so even a response whose parsing failed lets later
            // load-more requests use the stored page data.
            hasMoreData = true


            // mPlayers, not the latest page, decides the empty state, so an empty appended page
            // keeps the rows already shown.
            if (mPlayers.isEmpty()) {
                showState(0, getString(R.string.daily_top_performers_empty_stat), true)
            }
            // The banner follows each list response, so it matches the current location, ball type
            // and time view.
            fetchSponsorBanner()
        }
            })
    }

    /**
     * Asks for the sponsor banner using the current year, ball type, location ids and a key "mvp-"
     * plus the lowercased time view; for example a "Weekly" label gives "mvp-weekly". The result
     * only matters when the host is DailyTopPerformersActivityKt.
     */
    private fun fetchSponsorBanner() {
        ApiClient.enqueue("getDTPSponsorBannerData",
            NorviRex.apiService.getDailyTopPerformersBannerData(
                AppUtils.getDeviceId(
                    activity), NorviRex.getInstance().accessToken2, Calendar.getInstance().get(Calendar.YEAR), ballType,countryFilter?.getId()?.toInt() ?: -1,
                stateFilter?.getId()?.toInt() ?: -1,
                cityFilter?.getId()?.toInt() ?: -1,"mvp-${timeFilter?.lowercase(Locale.getDefault())}"), object : ApiCallback() {
                    override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
            // On error the banner for the current ball type is cleared with empty media and link;
            // other ball types leave both banners unchanged.
            if (err != null) {
                Logger.debug("getDTPSponsorBannerData err $err")
                // activity is null after detaching, so this check also covers a response that
                // arrives after the fragment is gone.
                if (activity !is DailyTopPerformersActivityKt) {
                    return
                }
                if (ballType == "LEATHER") {
                    (activity as DailyTopPerformersActivityKt).setLeatherBallBanner("","")
                } else if (ballType == "TENNIS") {
                    (activity as DailyTopPerformersActivityKt).setTennisBallBanner("","")
                }
                return
            }

            try {
                val responseNew: JSONArray? = baseResponse?.jsonArray

                Logger.debug("getDTPSponsorBannerData: $responseNew")
                // Only the first array element is used; optJSONObject returns null for an empty or
                // missing array, and then no banner is set.
                val bannerData = responseNew?.optJSONObject(0)
                // This check comes after parsing, so a detached fragment still parses but changes
                // nothing.
                if (activity == null || activity !is DailyTopPerformersActivityKt) {
                    return
                }
                // optString gives an empty string for a missing key, so a banner without "media"
                // or "redirect_url" passes empty values instead of failing.
                if (bannerData != null) {
                    if (ballType == "LEATHER") {
                        (activity as DailyTopPerformersActivityKt).setLeatherBallBanner(bannerData.optString("media"),
                            bannerData.optString("redirect_url"))
                    } else if (ballType == "TENNIS") {
                        (activity as DailyTopPerformersActivityKt).setTennisBallBanner(bannerData.optString("media"),
                            bannerData.optString("redirect_url"))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
                })
    }

    /**
     * Switches between the list and the empty view and always hides the progress bar. The empty
     * state also clears the host's banner for the current ball type.
     */
    private fun showState(
        errorCode: Int,
        emptyText: String,
        isEmptyState: Boolean,
    ) {
        // The progress bar is hidden in both states, so any call to this method ends the loading
        // look.
        binding?.progressBar?.visibility = View.GONE
        if (isEmptyState) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.emptyView?.root?.visibility = View.VISIBLE
            binding?.emptyView?.tvDetail?.text = emptyText
            binding?.emptyView?.btnAction?.visibility = View.GONE
            // Code 24000 shows the text without the blank-state image; every other code, including
            // 0 for an empty list, shows that image.
            if (errorCode == 24000) {
                binding?.emptyView?.ivImage?.visibility = View.GONE
            } else {
                binding?.emptyView?.ivImage?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_top_performers_blank_state)
                }
            }
            // When the host is not DailyTopPerformersActivityKt, the empty view is still shown but
            // no banner is touched.
            if (activity !is DailyTopPerformersActivityKt) {
                return
            }
            if (ballType == "LEATHER") {
                (activity as DailyTopPerformersActivityKt).setLeatherBallBanner("","")
            } else if (ballType == "TENNIS") {
                (activity as DailyTopPerformersActivityKt).setTennisBallBanner("","")
            }

        } else {
            // isEmptyState false shows the list and ignores errorCode and emptyText.
            binding?.emptyView?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * Called by DateTimePicker with a yyyy-MM-dd string; it stores the date and reloads whichever
     * feed the mode uses.
     */
    override fun onDatePicked(date: String) {
        // Today's date is shown as the Today label, which the picker listeners turn back into a
        // date before opening the picker again.
        if(date == AppUtils.getCurrentDate("yyyy-MM-dd")) {
            binding?.tvDate?.text = getString(R.string.today)
        } else {
            binding?.tvDate?.text = date
        }
        this.date = date
        // Badge requests send this date directly; daily paged requests send it as the date
        // parameter and restart at the first page.
        if(storyMode) {
            fetchBadgePerformers()
        } else {
            fetchTopPerformers(null, null, true)
        }
    }

    /**
     * Builds the share image from the visible rows only. The list part is as wide as the
     * RecyclerView and as tall as the first child's height times the child count, so rows of other
     * heights are clipped or padded. Returns null when no rows are shown or any step throws.
     */
    fun buildShareBitmap(): Bitmap? {
        try {
            // A null binding makes the !! throw; the catch below turns that into a null result.
            if (binding?.rvDashboard?.childCount!! > 0) {
                val view: View? = binding?.rvDashboard?.getChildAt(0)
                val recyclerView = binding?.rvDashboard!!
                // For example, a 1080 px wide list with three visible 300 px rows gives a 1080 by
                // 900 list image.
                val size: Int = binding?.rvDashboard?.width!!
                val height: Int = view?.height!!
                val margin = 10
                val count: Int = binding?.rvDashboard?.childCount!!
                // viewToBitmap paints the background and the view; the list is then drawn once
                // more on a canvas over the same bitmap.
                val bitmap: Bitmap = viewToBitmap(
                    recyclerView,
                    size,
                    height * count
                )
                val canvasList = Canvas(bitmap)
                binding?.rvDashboard?.draw(canvasList)
                // The logo sets both the top part's height and its centring offset when the pieces
                // are stacked.
                val logo: Bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo
                )
                // The website strip is 80 px tall with its text centred horizontally on a baseline
                // at y 30, because the paint aligns text to the centre.
                val websiteBitmap: Bitmap = Bitmap.createBitmap(
                    canvasList.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
                val websiteCanvas = Canvas(websiteBitmap)
                var typeFace = getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
                var textPaint = createTextPaint(
                    com.tenbis.library.R.color.dark_black_text,
                    40f, typeFace
                )
                // The x coordinate is half the strip width because createTextPaint uses centre
                // alignment.
                websiteCanvas.drawText(
                    getString(R.string.website_link),
                    (websiteCanvas.width / 2).toFloat(),
                    30f, textPaint
                )

                // title
                val titleBitmap: Bitmap = Bitmap.createBitmap(
                    canvasList.width,
                    140,
                    Bitmap.Config.ARGB_8888
                )
                val titleCanvas = Canvas(titleBitmap)
                // The title strip is filled with the background colour, while the website strip is
                // left transparent until it is drawn onto the filled final canvas.
                titleCanvas.drawColor(ContextCompat.getColor(requireActivity(),
                    com.tenbis.library.R.color.background_color
                ))
                // 16 dp is converted to pixels, so the title text scales with screen density while
                // the strip heights stay in raw pixels.
                val textSize = AppUtils.dpToPxFloat(resources, 16.0f)
                typeFace = getString(com.tenbis.library.R.string.font_sourcesans_pro_semibold)
                textPaint =
                    createTextPaint(com.tenbis.library.R.color.dark_black_text, textSize, typeFace)
                // Joins the time view, the title string and the location label, with the baseline
                // at y 60 in the 140 px strip.
                titleCanvas.drawText(
                    timeFilter + ' ' + getString(R.string.title_daily_top_performers) + " of " + binding?.tvChangeLocation?.text.toString(), (websiteCanvas.width / 2).toFloat(),
                    60f, textPaint
                )

                val sizeSmall = AppUtils.dpToPxFloat(resources, 14.0f)
                typeFace = getString(com.tenbis.library.R.string.font_sourcesans_pro_italic)
                val textPaintIllegal =
                    createTextPaint(com.tenbis.library.R.color.dark_black_text, sizeSmall, typeFace)
                // The subtitle joins the overs slot and getDateSubtitle; for example overs "0-11"
                // in the daily view with the Today label gives "Overs: 0-11, Day - Today".
                titleCanvas.drawText(
                    "Overs: " + overs + getDateSubtitle(), (websiteCanvas.width / 2).toFloat(), 110f,
                    textPaintIllegal
                )
                // The height is the sum of the four stacked parts: title, list image, logo and
                // website strip, plus the logo's top margin. The width is taken from the list
                // image, which is the RecyclerView's width.
                val shareBitmap: Bitmap = Bitmap.createBitmap(
                    bitmap.width,
                    titleBitmap.height + bitmap.height + logo.height + websiteBitmap.height + margin,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(shareBitmap)
                canvas.drawColor(ContextCompat.getColor(requireActivity(),
                    com.tenbis.library.R.color.background_color
                ))

                // The logo is centred horizontally with its top 10 px below the image's top edge.
                canvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10.0f, null)
                canvas.drawBitmap(
                    titleBitmap, 0f,
                    (logo.height + margin).toFloat(), null
                )
                canvas.drawBitmap(
                    bitmap, 0f,
                    (titleBitmap.height + logo.height + margin).toFloat(), null
                )
                // The website strip sits right under the list image; the logo, title, list and
                // strip all sit below the 10 px top margin. For example, with a 120 px logo, a
                // 140 px title, a 900 px list and an 80 px strip, the height is 1250 and the strip
                // starts at 1170.
                canvas.drawBitmap(
                    websiteBitmap, 0f,
                    (titleBitmap.height + logo.height + bitmap.height + margin).toFloat(), null
                )
                return shareBitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the share subtitle's date part from what the screen shows: the date label, or the
     * selected week or month name. A null spinner item shows as "null".
     */
    fun getDateSubtitle(): String {
        if (timeFilter.equals(getString(R.string.daily), true)) {
            return ", Day - ${binding?.tvDate?.text}"
        }else if (timeFilter.equals(getString(R.string.weekly), true)) {
            val weekObj = binding?.spinnerWeek?.selectedItem as FilterModel?
            return ", Week - ${weekObj?.getName()}"
        }else if (timeFilter.equals(getString(R.string.monthly), true)) {
            val monthObj = binding?.spinnerMonth?.selectedItem as FilterModel?
            return ", Month - ${monthObj?.getName()}"
        }
        // Any label other than daily, weekly or monthly adds nothing to the subtitle.
        return ""
    }

    /**
     * Draws a view into a new bitmap of the given size, painting its background, or white when it
     * has none, before the view itself. Content outside the size is clipped.
     */
    fun viewToBitmap(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        // Lays the view out again at its current bounds before drawing.
        v.layout(v.left, v.top, v.right, v.bottom)

        // The background is drawn with its current bounds on the new canvas.
        val bgDrawable = v.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        v.draw(canvas)
        return b
    }

    /**
     * Builds a centre-aligned paint for the share image. The typeface is loaded from assets by the
     * path held in a string resource, and Typeface.createFromAsset throws when that asset is
     * missing, which buildShareBitmap catches.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        // The typeface is loaded again on every call; each call in buildShareBitmap asks for a
        // different font file.
        val typeFacePath = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val textPaintTitle = Paint()
        textPaintTitle.color = ContextCompat.getColor(requireActivity(), color)
        textPaintTitle.textAlign = Paint.Align.CENTER
        textPaintTitle.typeface = typeFacePath
        textPaintTitle.textSize = textSize
        return textPaintTitle
    }


    /**
     * Only dates are requested from the picker here, so the time callback does nothing.
     */
    override fun onTimePicked(time: String) {
    }

    /**
     * Date-and-time picks are not used, for the same reason.
     */
    override fun onDateTimePicked(dateTime: String) {
    }

    /**
     * Shows the location tutorial once. The preference flag is checked here and set in
     * showLocationTutorial, and the tutorial is posted 500 ms later so the list is on screen
     * first.
     */
    fun showLocationHelpIfNeeded() {
        val prefs = SharedPrefs.getInstance(activity, PrefKeys.APP_PREFS)
        // prefs!! throws if SharedPrefs returns no instance.
        if (prefs!!.getBoolean("pref_kay_top_performers_locations_help", false))
            return
        try {

            // The view is read when the delayed task runs; if the view has been destroyed by then,
            // the tutorial gets null and only sets the flag.
            Handler().postDelayed({
                showLocationTutorial(binding?.viewLocation)
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Highlights the given view with a showcase. The language item opens the language picker and
     * then shows the tutorial again, and a tap on the target view hides it.
     */
    fun showLocationTutorial(view: View?) {

        val prefs = SharedPrefs.getInstance(activity, PrefKeys.APP_PREFS)
        // The flag is set before the null check, so the tutorial is not offered again even when no
        // view was available.
        prefs!!.putBoolean("pref_kay_top_performers_locations_help", true)

        if (view == null) {
            return
        }
        // After a language change the tutorial is rebuilt for the same view, so its text is read
        // again in the selected language.
        val listener = ShowcaseListener { itemId, _ ->
            if (itemId == R.id.tvShowCaseLanguage) {
                AppUtils.showLanguageSelection(activity)
                dismissTutorial()
                showLocationTutorial(view)
            } else if (itemId == view.id) {
                dismissTutorial()
            }
        }

        // Any earlier showcase is hidden before a new builder replaces it, so at most one stays on
        // screen.
        if (tutorial != null) {
            tutorial!!.hide()
        }
        tutorial = ShowcaseViewBuilder(activity, view)
        // A 4 dp margin is converted to pixels for the space around the highlighted view.
        val margin = AppUtils.dpToPx(activity, 4)
        tutorial!!
            .setShowcaseShape(1)
            .setTitle(AppUtils.getLocalizedString(activity, R.string.location_change))
            .setDescription(
                AppUtils.getLocalizedString(
                    activity,
                    R.string.top_performers_location_change_help
                )
            )
            .setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .setShowcaseMargin(margin)
        tutorial!!.show()
    }

    /**
     * Hides the current showcase if there is one; tutorial keeps the reference.
     */
    fun dismissTutorial() {
        tutorial?.hide()
    }

    /**
     * initViews must run before setListeners because it sets up the layout manager, the city and
     * any deep link filters that the listeners' first fetches rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setListeners()
    }

    /**
     * Shows only the row for the current time view and resets the fields that view does not use.
     * Daily resets the date to today with the Today label; weekly and monthly fill their spinners
     * and clear the date. An unknown label hides all three rows.
     */
    fun updateFilterVisibility() {
        binding?.run {
            layMonth.visibility = View.GONE
            layWeek.visibility = View.GONE
            layTime.visibility = View.GONE
            // Daily clears slot and selectedTeamId because those come from the week and month
            // spinners.
            if (timeFilter.equals(getString(R.string.daily), true)) {
                layTime.visibility = View.VISIBLE
                slot = ""
                selectedTeamId = ""
                date = AppUtils.getCurrentDate("yyyy-MM-dd")
                tvDate.text = getString(R.string.today)
            } else if (timeFilter.equals(getString(R.string.weekly), true)) {
                // The week spinner gets its adapter before the date is cleared; selectedTeamId is
                // cleared because it belongs to the month spinner.
                layWeek.visibility = View.VISIBLE
                setupWeekFilter()
                date = ""
                selectedTeamId = ""
            } else if (timeFilter.equals(getString(R.string.monthly), true)) {
                // The month spinner gets its adapter, and slot is cleared because it belongs to
                // the week spinner.
                layMonth.visibility = View.VISIBLE
                setupMonthFilter()
                slot = ""
                date = ""
            }
        }
    }

    /**
     * Fills the month spinner from the host activity's data and hides the month row when there is
     * none. The cast throws when the fragment is hosted by another activity or is detached.
     */
    fun setupMonthFilter() {
        // The host's list is used as is, so its order sets the spinner order.
        val monthList = (activity as DailyTopPerformersActivityKt).filterMonthlyData
        if (!monthList.isNullOrEmpty()) {
            val monthAdapter = FilterSpinnerAdapter(
                activity, R.layout.raw_spinner_item_chart, android.R.id.text1, monthList)
            monthAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding?.spinnerMonth?.adapter = monthAdapter
        } else {
            binding?.layMonth?.visibility = View.GONE
        }
    }

    /**
     * Same as setupMonthFilter for the week spinner and the host's weekly data.
     */
    fun setupWeekFilter() {
        val weekList = (activity as DailyTopPerformersActivityKt).filterWeeklyData
        if (!weekList.isNullOrEmpty()) {
            val weekAdapter =
                FilterSpinnerAdapter(activity, R.layout.raw_spinner_item_chart, android.R.id.text1, weekList)
            weekAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding?.spinnerWeek?.adapter = weekAdapter
        } else {
            binding?.layWeek?.visibility = View.GONE
        }
    }

    /**
     * Called by the month spinner listener before the paged list is restarted.
     */
    fun setSelectedTeamId(selectedTeamId: String?) {
        this.selectedTeamId = selectedTeamId
    }

    /**
     * Called by the week spinner listener before the paged list is restarted.
     */
    fun setSlot(slot: String?) {
        this.slot = slot
    }

}
