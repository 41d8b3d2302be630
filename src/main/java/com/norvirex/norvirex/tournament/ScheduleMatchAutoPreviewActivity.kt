/*
 * Previews an automatically generated match schedule for one tournament round and then creates
 * each previewed match on the server. On start it posts the schedule settings passed in the
 * intent, builds previewList from the response, derives the filter option lists from it and binds
 * the list to the adapter. The user can filter, edit, delete and share rows; filter results
 * replace the adapter's data with subsets of previewList, while edits and conflict checks go
 * through previewList and editPosition. Pressing Done posts previewList one match at a time, head
 * first, and finishes with RESULT_OK once the list is empty.
 */
package com.norvirex.norvirex.tournament

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.CreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterAutoScheduleActivity
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ScheduleMatchAutoPreviewBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class ScheduleMatchAutoPreviewActivity : BaseActivity() {

    private lateinit var binding: ScheduleMatchAutoPreviewBinding

    /**
     * Read from the intent in setupListeners, which onCreate calls before submitScheduleRequest,
     * because that request and later the share text, edit dialog bounds and match requests all
     * read it.
     */
    lateinit var autoScheduleData: AutoScheduleData

    var adapter: AutoScheduleMatchPreviewAdapter? = null

    /**
     * Every preview still to be created. It feeds the filter options, the conflict check and the
     * Done upload, which removes each entry once its match is created.
     */
    var previewList = ArrayList<AutoScheduleMatchPreview>()

    private var progressDialog: Dialog? = null

    /**
     * Index into the adapter's shown data of the row whose edit icon was last tapped; it stays -1
     * until then and is read back in updatePreview.
     */
    private var editPosition = -1
    private var actionFilterView: View? = null
    private var filterCountView: TextView? = null
    /**
     * Count of checked filter options, reset and recomputed on each filter result as a side effect
     * of extractFilterNames.
     */
    private var selectedFilterCount = 0

    var groundFilters = ArrayList<FilterModel>() //List of ground(ground names) from matches list
    var cityFilters = ArrayList<FilterModel>() //List of city(city name) from matches list
    var dateTimeFilters = ArrayList<FilterModel>() //List of date time from matches list
    var teamFilters = ArrayList<FilterModel>() //List of team names from matches list
    var groupFilters = ArrayList<FilterModel>() //List of group names from matches list


    /**
     * Applies the choices returned by the filter screen. Each category with at least one checked
     * name narrows the list in turn, so categories combine as AND and names inside one category as
     * OR. For example, grounds {G1} and teams {T2} keep only matches at G1 in which T2 plays on
     * either side. A category with nothing checked does not filter at all.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val intent = activityResult.data
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Must be zeroed before the five extractFilterNames calls below, since each call
                // adds its checked entries to this count.
                selectedFilterCount = 0
                intent!!.extras?.let {
                    // The returned lists replace the stored ones, so the next openFilter shows the
                    // same checked state.
                    teamFilters = it.getParcelableArrayList<FilterModel>("teams")!!
                    cityFilters = it.getParcelableArrayList<FilterModel>("extra_location")!!
                    groundFilters = it.getParcelableArrayList<FilterModel>("extraGroundList")!!

                    groupFilters = it.getParcelableArrayList<FilterModel>("extra_groups")!!
                    dateTimeFilters = it.getParcelableArrayList<FilterModel>("extra_date_times")!!

                    val filterTeams = extractFilterNames(teamFilters)
                    val filterCities = extractFilterNames(cityFilters)
                    val filterGrounds = extractFilterNames(groundFilters)
                    val filterGroups = extractFilterNames(groupFilters)
                    val filterDateTimes = extractFilterNames(dateTimeFilters)

                    Logger.debug("filterTeams $filterTeams")
                    Logger.debug("filterCities $filterCities")
                    Logger.debug("filterGrounds $filterGrounds")
                    Logger.debug("filterGroups $filterGroups")
                    Logger.debug("filterDateTimes $filterDateTimes")

                    // Starts from the full previewList, not from the currently shown rows, so
                    // every filter result is computed afresh.
                    var filterMatchesData = previewList
                    if (filterGrounds.size > 0) {
                        val outPut = ArrayList<AutoScheduleMatchPreview>()
                        filterMatchesData.forEach { match ->
                            if (filterGrounds.contains(match.groundName)) {
                                outPut.add(match)
                            }
                        }
                        filterMatchesData = outPut
                    }

                    if (filterGroups.size > 0) {
                        val outPut = ArrayList<AutoScheduleMatchPreview>()
                        filterMatchesData.forEach { match ->
                            if (filterGroups.contains(match.groupName)) {
                                outPut.add(match)
                            }
                        }
                        filterMatchesData = outPut
                    }

                    if (filterCities.size > 0) {
                        val outPut = ArrayList<AutoScheduleMatchPreview>()
                        filterMatchesData.forEach { match ->
                            if (filterCities.contains(match.cityName)) {
                                outPut.add(match)
                            }
                        }
                        filterMatchesData = outPut
                    }

                    if (filterDateTimes.size > 0) {
                        val outPut = ArrayList<AutoScheduleMatchPreview>()
                        filterMatchesData.forEach { match ->
                            if (filterDateTimes.contains(match.matchStartTime)) {
                                outPut.add(match)
                            }
                        }
                        filterMatchesData = outPut
                    }

                    if (filterTeams.size > 0) {
                        val outPut = ArrayList<AutoScheduleMatchPreview>()
                        filterMatchesData.forEach { match ->
                            if (filterTeams.contains(match.teamAName) || filterTeams.contains(match.teamBName)) {
                                outPut.add(match)
                            }
                        }
                        filterMatchesData = outPut
                    }

                    // Called after all five extractions so the badge shows the combined checked
                    // count, e.g. two grounds and one team show 3.
                    updateFilterBadge(selectedFilterCount)
                    Logger.debug("filterMatchesData $filterMatchesData")
                    val isEmpty = filterMatchesData.size == 0
                    val message = getString(R.string.err_msg_autoschedule_filter)
                    showEmptyState(isEmpty, message)
                    // The shown data now holds the same match objects as previewList, so edits
                    // made on a filtered row also change the entry in previewList.
                    adapter?.setNewData(filterMatchesData)

                    adapter?.notifyDataSetChanged()
                }
            }
        }

    /**
     * Swaps between the match list and the empty view; only the empty branch sets the image and
     * title, and it hides the detail line.
     */
    private fun showEmptyState(isEmpty: Boolean, message: String) {
        if (!isEmpty) {
            binding.layData.visibility = View.VISIBLE
            binding.emptyView.root.visibility = View.GONE

        } else {
            binding.layData.visibility = View.GONE
            binding.emptyView.root.visibility = View.VISIBLE
            binding.emptyView.ivImage.setImageResource(R.drawable.tournament_match_empty_card)
            binding.emptyView.tvTitle.text = message
            binding.emptyView.tvDetail.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScheduleMatchAutoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The up button is handled in onOptionsItemSelected, which finishes without setting a
        // result.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.schedule_match_auto))

        // Order matters: setupListeners fills autoScheduleData, which submitScheduleRequest reads
        // immediately.
        setupListeners()
        submitScheduleRequest()
    }

    /**
     * Builds the preview request from autoScheduleData and, on success, fills previewList, the
     * filter options and the adapter. On an error response the screen does not stay open: it
     * returns RESULT_CANCELED with the server message under "extra_message".
     */
    private fun submitScheduleRequest() {
        progressDialog = AppUtils.showProgressDialog(this@ScheduleMatchAutoPreviewActivity, true)
        val jsonRequest = JSONObject()
        jsonRequest.put("tournament_id", autoScheduleData.tournamentId)
        jsonRequest.put("tournament_round_id", autoScheduleData.tournamentRoundId)
        jsonRequest.put("start_date", autoScheduleData.startDate)
        jsonRequest.put("start_time", autoScheduleData.startTime)
        jsonRequest.put("match_duration", autoScheduleData.matchDuration)
        jsonRequest.put("break_between_2_match", autoScheduleData.breakTime)
        jsonRequest.put("daily_per_ground_match", autoScheduleData.dailyPerGroundMatches)
        // Each week day value is converted to an int, so values "1" and "5" are sent as the array
        // [1,5].
        val weekArray = JSONArray()
        autoScheduleData.weekDays.forEach {
            weekArray.put(it.toInt())
        }
        jsonRequest.put("week_day", weekArray)
        jsonRequest.put("no_of_time_team_play_against_each_other",
            autoScheduleData.numberOfTimeTeamPlay)

        Logger.debug("Request $jsonRequest")
        ApiClient.enqueue("add_tournament_ground_and_city",
            NorviRex.apiService.getAutoSchedulePreview(AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                Gson().fromJson(jsonRequest.toString(), JsonObject::class.java)),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(progressDialog)
                    if (errorResponse != null) {
                        // Replaces the activity's intent with a new one that carries the error
                        // message back to the caller.
                        intent = Intent()
                        intent.putExtra("extra_message", errorResponse.message)
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                        return
                    }
                    try {

                        val jsonArray = response!!.jsonArray
                        Logger.debug("auto schedule preview data: $jsonArray")
                        val gson = Gson()
                        // With an empty response, previewList and every filter list stay empty,
                        // and the adapter is still bound with no rows.
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                previewList.add(gson.fromJson(jsonArray.getJSONObject(i)
                                    .toString(),
                                    AutoScheduleMatchPreview::class.java))
                            }

                            // One unchecked option per distinct value, in order of first
                            // appearance; ground names G1, G2, G1 give the options G1 and G2. The
                            // next three blocks do the same for grounds, cities and start times.
                            groupFilters =
                                previewList.groupBy { it.groupName }
                                    .map { (key, _) ->
                                        FilterModel(key, key, false)
                                    } as ArrayList<FilterModel>

                            groundFilters =
                                previewList.groupBy { it.groundName }
                                    .map { (key, _) ->
                                        FilterModel(key, key, false)
                                    } as ArrayList<FilterModel>

                            cityFilters =
                                previewList.groupBy { it.cityName }
                                    .map { (key, _) ->
                                        FilterModel(key, key, false)
                                    } as ArrayList<FilterModel>

                            dateTimeFilters =
                                previewList.groupBy { it.matchStartTime }
                                    .map { (key, _) ->
                                        FilterModel(key, key, false)
                                    } as ArrayList<FilterModel>

                            // Both side-A and side-B names are collected, so every team gets a
                            // team filter entry.
                            teamFilters =
                                previewList.flatMap { listOf(it.teamAName, it.teamBName) }
                                    .distinct()
                                    .map { team ->
                                        FilterModel(team, team, false)
                                    } as ArrayList<FilterModel>
                        }

                        // Title is the round name followed by the count, e.g. a round named
                        // "League" with 12 previews becomes "League(12)".
                        title = autoScheduleData.tournamentRoundName + "(" + previewList.size + ")"
                        setupAdapter()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns the names of the checked options and, as a side effect, adds one to
     * selectedFilterCount for each of them. A null or empty list returns an empty list and leaves
     * the count unchanged.
     */
    private fun extractFilterNames(filterModels: ArrayList<FilterModel>?): ArrayList<String> {
        val filterList = ArrayList<String>()
        if (filterModels != null && filterModels.size > 0) {
            for (i in filterModels.indices) {
                val filterModel = filterModels[i]
                if (filterModel.isCheck) {
                    selectedFilterCount++
                    filterList.add(filterModel.name)
                }
            }
        }
        return filterList
    }

    /**
     * Builds the share text from the adapter's shown data, so an active filter limits what is
     * shared. Each match gives four lines: formatted start time, "teamA vs teamB", group, and
     * "ground, city", followed by a blank line. Returns null when nothing is shown, and
     * onOptionsItemSelected then shares nothing.
     */
    private fun buildShareText(): String? {
        val scheduleCount = adapter?.data?.size ?: 0
        if (scheduleCount > 0) {
            val sb = StringBuilder()
            val count = adapter?.data?.size!!
            for (i in 0 until count) {
                val preview = adapter?.data!![i]
                sb.append(
                    AppUtils.formatDate(preview?.matchStartTime,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE dd, MMM (hh:mm a)"))
                    .append('\n')
                sb.append(preview?.teamAName).append(" vs ").append(preview?.teamBName).append('\n')
                sb.append(preview?.groupName).append('\n')
                sb.append(preview?.groundName).append(", ").append(preview?.cityName).append('\n').append('\n')
            }

            val text = sb.toString()
            return text
        }
        return null
    }

    private fun setupListeners() {
        autoScheduleData = intent.getParcelableExtra<AutoScheduleData>("extra_auto_schedule_data")!!

        // Row clicks do nothing; only the delete and edit child views are handled.
        binding.recyclerViewMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int,
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int,
            ) {
                super.onItemChildClick(adapter, view, position)
                when {
                    view?.id == R.id.ivDelete -> {
                        confirmDelete(position)
                    }

                    view?.id == R.id.ivEdit -> {
                        // Saved so updatePreview, called after the dialog, knows which shown row
                        // to change.
                        editPosition = position
                        val dialog = EditScheduleMatchDialogFragment.create()
                        dialog.isCancelable = false
                        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

                        val bundle = Bundle()
                        // The dialog gets the tapped row from the shown data plus the tournament's
                        // start and end dates.
                        bundle.putParcelable("extra_match_summary",
                            this@ScheduleMatchAutoPreviewActivity.adapter!!.data[position] as Parcelable)
                        bundle.putString("extra_min_date",
                            autoScheduleData.tournamentFromDate)
                        bundle.putString("extra_max_date",
                            autoScheduleData.tournamentToDate)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "Dialog Fragment")
                    }
                }
            }
        })

        // Posts previewList, not the filtered rows, so all remaining previews are created whatever
        // filter is active. With an empty list the button does nothing.
        binding.btnDone.setOnClickListener {
            if (previewList.size > 0) {
                progressDialog = AppUtils.showProgressDialog(this@ScheduleMatchAutoPreviewActivity,
                    getString(R.string.generating_schedule),
                    false)

                // Only the head is sent here; createMatch chains the rest from its callback.
                createMatch(previewList[0])
            }
        }
    }

    /**
     * Removes the match at the adapter position from the shown list and from previewList.
     * Nothing is deleted until the dialog's action button is pressed.
     */
    fun confirmDelete(position: Int) {
        // position indexes the shown data. When the shown list is a separate filtered list, the
        // row is removed there by index and then from previewList by object, because the two
        // indices differ. Otherwise the same index is removed from previewList.
        val onClickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                val shown = adapter?.data
                if (shown != null && shown !== previewList) {
                    previewList.remove(shown.removeAt(position) as AutoScheduleMatchPreview)
                } else {
                    previewList.removeAt(position)
                }
                adapter?.notifyItemRemoved(position)
            }
        }

        AppUtils.showAlertDialog(this,
            getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_schedule),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            onClickListener, false)
    }

    /**
     * The filter action uses a custom action view holding the count badge; the current count is
     * shown again each time the menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        val item = menu.findItem(R.id.action_filter)
        actionFilterView = item.actionView
        filterCountView = actionFilterView?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterBadge(selectedFilterCount)

        actionFilterView?.setOnClickListener {
            openFilter()
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun updateFilterBadge(totalFilter: Int) {
        // Does nothing until the menu has created the badge view; a count of zero hides it.
        filterCountView?.let {
            runOnUiThread {
                if (totalFilter == 0) {
                    filterCountView?.visibility = View.GONE
                } else {
                    filterCountView?.apply {
                        visibility = View.VISIBLE
                        text = totalFilter.toString()
                    }
                }
            }
        }
    }

    /**
     * Passes the current option lists, with their checked state, to the filter screen; the result
     * comes back through filterLauncher.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAutoScheduleActivity::class.java)
        intent.putParcelableArrayListExtra("extraGroundList", groundFilters)
        intent.putParcelableArrayListExtra("teams", teamFilters)
        intent.putParcelableArrayListExtra("extra_groups", groupFilters)
        intent.putParcelableArrayListExtra("extra_location", cityFilters)
        intent.putParcelableArrayListExtra("extra_date_times", dateTimeFilters)
        filterLauncher.launch(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.action_share -> {
                val scheduleTxt = buildShareText()
                if (scheduleTxt != null) {
                    var shareBody = getString(R.string.share_msg_share_shedule,
                        autoScheduleData.tournamentRoundName, autoScheduleData.tournamentName)

                    var link = "https://cricket-app.example/tournament/" + autoScheduleData.tournamentId + "/" + autoScheduleData.tournamentName
                    // Spaces in the tournament name are replaced with hyphens before the link is
                    // appended after the schedule text.
                    link = link.replace(" ", "-")
                    shareBody += "\n\n" + scheduleTxt + "\n" + link
                    AppUtils.shareText(this@ScheduleMatchAutoPreviewActivity, shareBody)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter starts with previewList; a later filter result swaps its data for a filtered
     * list.
     */
    private fun setupAdapter() {
        adapter = AutoScheduleMatchPreviewAdapter(R.layout.raw_auto_schedule_generate_preview,
            previewList, this@ScheduleMatchAutoPreviewActivity)
        binding.recyclerViewMatches.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerViewMatches.adapter = adapter
    }

    /**
     * Applies a new start time and ground to the row being edited, but only when
     * hasScheduleConflict returns true, meaning no other preview clashes; otherwise that method
     * has already shown an alert and nothing changes. The row is taken from the shown data at
     * editPosition and changed in place, then the whole list is redrawn.
     */
    fun updatePreview(
        editActionAreaList: AutoScheduleMatchPreview?,
        newTime: String?,
        newGroundName: String?,
        newGroundId: Int?,
    ) {
        if (!hasScheduleConflict(editActionAreaList, newTime, newGroundId)) return

        ((adapter!!.data[editPosition] as AutoScheduleMatchPreview).apply {
            matchStartTime = newTime
            groundName = newGroundName
            groundId = newGroundId
        })
        adapter?.notifyDataSetChanged()
    }

    /**
     * Creates one match from a preview and the shared round settings in autoScheduleData. On
     * success it removes the head of previewList and recurses on the new head, so matches are
     * created strictly one after another; when the list empties it returns RESULT_OK and finishes.
     */
    private fun createMatch(createMatch: AutoScheduleMatchPreview) {

        val request = CreateMatchRequest(createMatch.teamAId.toString(),
            createMatch.teamBId.toString(),
            createMatch.cityId.toString(),
            createMatch.groundId.toString(),
            "",
            AppUtils.convertToServerDate(createMatch.matchStartTime),
            autoScheduleData.matchOvers,
            autoScheduleData.ballType,
            autoScheduleData.matchInning,
            autoScheduleData.matchType,
            autoScheduleData.pitchType,
            autoScheduleData.tournamentId,
            autoScheduleData.tournamentRoundId,
            0,
            autoScheduleData.oversPerBowler,
            autoScheduleData.matchBalls,
            autoScheduleData.ballsPerBowler,
            autoScheduleData.oversPerPair,
            AppUtils.getDeviceId(this@ScheduleMatchAutoPreviewActivity),
            1, 0, 0, -1)

        Logger.debug("request $request")

        ApiClient.enqueue("create_match",
            NorviRex.apiService.createMatch(AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2, request), object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // On failure the chain stops; matches already created have left previewList,
                    // so pressing Done again resumes from the failed one.
                    if (errorResponse != null) {
                        AppUtils.dismissDialog(progressDialog)
                        Logger.debug("err $errorResponse")
                        val message: String = errorResponse.message
                        ToastUtils.showError(
                            this@ScheduleMatchAutoPreviewActivity,
                            message
                        )
                        return
                    }
                    val jsonObject: JsonObject = response!!.data as JsonObject
                    Logger.debug("jsonObject $jsonObject")
                    if (previewList.size > 0)
                        previewList.removeAt(0)
                    if (previewList.size > 0) {
                        createMatch(previewList[0])
                    } else {
                        AppUtils.dismissDialog(progressDialog)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /**
     * Returns true when no other preview clashes with the proposed time and ground, and false
     * after showing an alert for the first clash found. A clash needs the same start time string
     * and either the same ground id or a shared team. Editing A vs B to ground 5: C vs D at that
     * time on ground 5 clashes, C vs A on ground 7 clashes through team A, and C vs D on ground 7
     * does not.
     */
    private fun hasScheduleConflict(
        editActionAreaList: AutoScheduleMatchPreview?,
        newTime: String?,
        newGroundId: Int?,
    ): Boolean {
        for (i in previewList.indices) {
            val preview = previewList[i]
            // Skips the edited match itself by reference, so keeping its own time and ground is
            // not a clash.
            if (preview === editActionAreaList) continue
            Logger.debug("Preview $newTime  match ${preview.matchStartTime}")
            // Check if any preview has the same start time and the same ground or a shared team
            if (newTime.equals(preview.matchStartTime) && (newGroundId == preview.groundId || hasSameTeams(preview,
                    editActionAreaList))
            ) {
                val errMsg: String =
                    getString(R.string.err_ground_team_same_on_same_time,
                        preview.teamAName,
                        preview.teamBName,
                        AppUtils.formatDate(preview.matchStartTime,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "EE dd, MMM (hh:mm a)"),
                        preview.groundName)
                ToastUtils.showAlert(
                    this@ScheduleMatchAutoPreviewActivity,
                    errMsg, getString(R.string.btn_ok)
                )
                // A clashing preview exists
                return false
            }
        }
        // No clashing preview found
        return true
    }

    /**
     * True when any team id of one match equals any team id of the other, checking all four
     * pairings.
     */
    private fun hasSameTeams(
        preview: AutoScheduleMatchPreview,
        editActionAreaList: AutoScheduleMatchPreview?,
    ): Boolean {
        return preview.teamAId == editActionAreaList?.teamAId
                || preview.teamAId == editActionAreaList?.teamBId
                || preview.teamBId == editActionAreaList?.teamAId
                || preview.teamBId == editActionAreaList?.teamBId
    }


}
