/*
 * Lets the user pick which overs of a match belong to up to three power plays, shown as three
 * 8-column grids of the same overs, one grid per power play. The overs come either from the server
 * for a saved match (match id above 0) or from a JSON string passed in through the intent. They
 * are built into three parallel lists of PowerPlayOver whose positions line up over for over. Tap
 * handlers keep each power play a single run of overs and stop an over from sitting in two power
 * plays by disabling its cells in the other grids. On Done the order of the power plays is
 * checked, the selection is turned into JSON, and it is either posted to the server or handed back
 * to the caller as the activity result.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.binding.PowerPlaySelectionBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.norvirex.android.flashbar.Flashbar
import utils.AppUtils

/**
 * The tap handlers and the submit path read the three adapters with !!, so they rely on
 * setupAdapters having run; until then the grids hold no items that could be tapped.
 */
class PowerPlaySelectionActivity : BaseActivity() {
    /**
     * Above 0 means a saved match, so the overs are fetched and submitted through the API; 0 or
     * below keeps everything local and returns the JSON to the caller instead.
     */
    private var matchId = 0
    private var teamId = 0
    /**
     * Number of overs in the match; each list gets exactly this many entries, numbered 1 to
     * matchOvers, so with 0 the grids are empty.
     */
    private var matchOvers = 0
    /**
     * Sent with both the fetch and the submit request; stays 1 when the extra is absent.
     */
    private var currentInning = 1
    private var powerPlayAdapter1: PowerPlayOversAdapter? = null
    private var powerPlayAdapter2: PowerPlayOversAdapter? = null
    private var powerPlayAdapter3: PowerPlayOversAdapter? = null
    /**
     * Passed through unchanged as is_start_match in the submitted JSON.
     */
    private var fromStartMatch = 0

    private lateinit var binding: PowerPlaySelectionBinding

    /**
     * Backing lists for the three grids; index i holds over i+1 in each list, so a position read
     * in one list names the same over in the other two.
     */
    var overList1 = ArrayList<PowerPlayOver>()
    var overList2 = ArrayList<PowerPlayOver>()
    var overList3 = ArrayList<PowerPlayOver>()
    /**
     * JSON in the shape submitPowerPlayData produces, used to preselect overs when there is no
     * match id.
     */
    private var extraPowerPlayData: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.trackScreen(this)
        binding = PowerPlaySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_power_play)

        // Listeners are attached before any data loads; they only touch the adapters when a cell
        // is tapped, and there are no cells until setupAdapters runs.
        setupClickListeners()

        loadPowerPlayData()
    }

    /**
     * The action bar up arrow is routed to onBackPressed; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each grid's tap handler runs a chain of checks and returns at the first one that fails: skip
     * disabled cells, reject a tap that would split this power play into two runs, then (second
     * and third grid only) check the earlier power plays, and finally toggle the over and mirror
     * the change into the other two grids.
     */
    private fun setupClickListeners() {
        binding.doneButton.setOnClickListener { onSubmitClick() }
        binding.powerPlayList1.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                Logger.log("on long click ")
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.log(" simple click")
                // A disabled cell is an over already taken by another power play, so taps on it
                // are ignored without a message.
                if (powerPlayAdapter1!!.data[position]?.isDisable() == 1)
                    return

                // a new over has to join the overs already selected
                if (position > 0 && powerPlayAdapter1!!.data[position]?.isPowerPlay() == 0 && countSelected(powerPlayAdapter1!!.data) > 0 &&
                    powerPlayAdapter1!!.data[position - 1]?.isPowerPlay() == 0 &&
                    (position == powerPlayAdapter1!!.data.size - 1 ||
                    powerPlayAdapter1!!.data[position + 1]?.isPowerPlay() == 0)
                ) {
                    // Reached when the tapped over is unselected, this list already has selected
                    // overs, and neither neighbour is selected. With overs 3 and 4 selected
                    // (positions 2 and 3), tapping over 6 (position 5) lands here, while tapping
                    // over 5 passes because position 3 is selected. Position 0 is left to the
                    // third check.
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_select_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }
                //unselect over
                if (position < powerPlayAdapter1!!.data.size - 1
                    && powerPlayAdapter1!!.data[position]?.isPowerPlay() == 1
                    && powerPlayAdapter1!!.data[position + 1]?.isPowerPlay() == 1
                    && position > 0
                    && powerPlayAdapter1!!.data[position - 1]?.isPowerPlay() == 1
                ) {
                    // Only an over at either end of the run can be removed. With overs 3 to 5
                    // selected, tapping over 4 lands here because both neighbours are selected,
                    // while tapping over 3 or 5 passes. The first and last positions never match,
                    // since each lacks one neighbour.
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }
                // Covers the first over, which the join check skips: with overs 5 and 6 already
                // selected, tapping over 1 is refused because over 2 is not selected. A list with
                // a single over never matches here.
                if (position == 0 && position < powerPlayAdapter1!!.data.size - 1 && powerPlayAdapter1!!.data[position]?.isPowerPlay() == 0 &&
                    countSelected(powerPlayAdapter1!!.data) > 0 &&
                    powerPlayAdapter1!!.data[position + 1]?.isPowerPlay() == 0
                ) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Flips the flag between 1 and 0; every check above has passed, so the run stays
                // in one piece.
                powerPlayAdapter1!!.data[position]?.setPowerPlay(if (powerPlayAdapter1!!.data[position]?.isPowerPlay() == 1) 0 else 1)
                val selected = powerPlayAdapter1!!.data[position]?.isPowerPlay() == 1
                // Selecting claims the over, so the same position in the other two grids is
                // disabled and its flag cleared; unselecting makes the over free again in both.
                if (selected) {
                    powerPlayAdapter2!!.data[position]?.setDisable(1)
                    powerPlayAdapter2!!.data[position]?.setPowerPlay(0)

                    powerPlayAdapter3!!.data[position]?.setDisable(1)
                    powerPlayAdapter3!!.data[position]?.setPowerPlay(0)
                } else {
                    powerPlayAdapter2!!.data[position]?.setDisable(0)
                    powerPlayAdapter3!!.data[position]?.setDisable(0)
                }
                // All three grids are redrawn at this position, since the cell changed in each of
                // them.
                powerPlayAdapter1!!.notifyItemChanged(position)
                powerPlayAdapter2!!.notifyItemChanged(position)
                powerPlayAdapter3!!.notifyItemChanged(position)
            }
        })

        binding.powerPlayList2.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                Logger.log("on long click ")
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.log(" simple click")

                // Runs the same disabled, join and end-of-run checks as the first grid.
                if (powerPlayAdapter2!!.data[position]?.isDisable() == 1)
                    return

                // a new over has to join the overs already selected
                if (position > 0 && powerPlayAdapter2!!.data[position]?.isPowerPlay() == 0 && countSelected(powerPlayAdapter2!!.data) > 0 &&
                    powerPlayAdapter2!!.data[position - 1]?.isPowerPlay() == 0 &&
                    (position == powerPlayAdapter2!!.data.size - 1 ||
                    powerPlayAdapter2!!.data[position + 1]?.isPowerPlay() == 0)
                ) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_select_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }
                //unselect over
                if (position < powerPlayAdapter2!!.data.size - 1
                    && powerPlayAdapter2!!.data[position]?.isPowerPlay() == 1
                    && powerPlayAdapter2!!.data[position + 1]?.isPowerPlay() == 1
                    && position > 0
                    && powerPlayAdapter2!!.data[position - 1]?.isPowerPlay() == 1
                ) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                //warn if the first power play has no overs yet
                if (countSelected(powerPlayAdapter1!!.data) == 0)
                    // Only a warning: with the first power play empty the tap still goes through,
                    // because getPowerPlayIndex then returns 0 and the position check below never
                    // returns.
                    AppUtils.showBottomBar(this@PowerPlaySelectionActivity, Flashbar.Gravity.BOTTOM, 3 * 1000L, "", getString(R.string.error_select_power_play1), 1, true, "", null, "", null)

                //overs before the last over of the 1st power play can't be changed here.
                if (position < getPowerPlayIndex(powerPlayAdapter1!!.data)) {
                    // getPowerPlayIndex gives the position of the first power play's last over.
                    // With the first power play on overs 3 and 4 it returns 3, so tapping over 1
                    // or 2 here stops silently even though those cells are free.
                    return
                }

                // Same toggle and mirroring as the first grid, with the first and third grids as
                // the other two.
                powerPlayAdapter2!!.data[position]?.setPowerPlay(if (powerPlayAdapter2!!.data[position]?.isPowerPlay() == 1) 0 else 1)
                val selected = powerPlayAdapter2!!.data[position]?.isPowerPlay() == 1
                if (selected) {
                    powerPlayAdapter1!!.data[position]?.setDisable(1)
                    powerPlayAdapter1!!.data[position]?.setPowerPlay(0)

                    powerPlayAdapter3!!.data[position]?.setDisable(1)
                    powerPlayAdapter3!!.data[position]?.setPowerPlay(0)

                    powerPlayAdapter1!!.notifyItemChanged(position)
                    powerPlayAdapter3!!.notifyItemChanged(position)
                } else {
                    powerPlayAdapter1!!.data[position]?.setDisable(0)
                    powerPlayAdapter3!!.data[position]?.setDisable(0)
                }
                powerPlayAdapter1!!.notifyItemChanged(position)
                powerPlayAdapter3!!.notifyItemChanged(position)
                powerPlayAdapter2!!.notifyItemChanged(position)
            }
        })

        binding.powerPlayList3.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                Logger.log("on long click ")
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.log(" simple click")
                if (powerPlayAdapter3!!.data[position]?.isDisable() == 1)
                    return

                // Counted once before the checks; it feeds only the join check, and the list does
                // not change before that point.
                val lastSelectedOverCount = countSelected(powerPlayAdapter3!!.data)
                // a new over has to join the overs already selected
                if (position > 0 && powerPlayAdapter3!!.data[position]?.isPowerPlay() == 0 && lastSelectedOverCount > 0 &&
                    powerPlayAdapter3!!.data[position - 1]?.isPowerPlay() == 0 &&
                    (position == powerPlayAdapter3!!.data.size - 1 ||
                    powerPlayAdapter3!!.data[position + 1]?.isPowerPlay() == 0)
                ) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_select_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }
                //unselect over
                if (position < powerPlayAdapter3!!.data.size - 1
                    && powerPlayAdapter3!!.data[position]?.isPowerPlay() == 1
                    && powerPlayAdapter3!!.data[position + 1]?.isPowerPlay() == 1
                    && position > 0
                    && powerPlayAdapter3!!.data[position - 1]?.isPowerPlay() == 1
                ) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                //don't let user select this powerplay if first 2 pp not selected.
                if (countSelected(powerPlayAdapter1!!.data) == 0) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_select_power_play1),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Unlike the second grid's warning, both checks here return, so the third power
                // play can only be started once the first two have overs.
                if (countSelected(powerPlayAdapter2!!.data) == 0) {
                    AppUtils.showBottomBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3 * 1000L,
                        "",
                        getString(R.string.error_select_power_play2),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                //overs before the last over of the 2nd power play can't be changed here.
                if (position < getPowerPlayIndex(powerPlayAdapter2!!.data)) {
                    // Same rule as the second grid, measured from the second power play's last
                    // over: with it ending at over 10 (position 9), taps on positions below 9 stop
                    // silently.
                    return
                }

                // Toggles and mirrors exactly as the other grids do.
                powerPlayAdapter3!!.data[position]?.setPowerPlay(if (powerPlayAdapter3!!.data[position]?.isPowerPlay() == 1) 0 else 1)
                val selected = powerPlayAdapter3!!.data[position]?.isPowerPlay() == 1
                if (selected) {
                    powerPlayAdapter1!!.data[position]?.setDisable(1)
                    powerPlayAdapter1!!.data[position]?.setPowerPlay(0)

                    powerPlayAdapter2!!.data[position]?.setDisable(1)
                    powerPlayAdapter2!!.data[position]?.setPowerPlay(0)
                } else {
                    powerPlayAdapter1!!.data[position]?.setDisable(0)
                    powerPlayAdapter2!!.data[position]?.setDisable(0)
                }
                powerPlayAdapter1!!.notifyItemChanged(position)
                powerPlayAdapter2!!.notifyItemChanged(position)
                powerPlayAdapter3!!.notifyItemChanged(position)
            }
        })
    }

    /**
     * Done only submits when the ordering check passes; otherwise a message is shown and the
     * screen stays open.
     */
    private fun onSubmitClick() {
        if (validateSelection()) {
            submitPowerPlayData()
        }
    }

    /**
     * Checks that the power plays are filled in order: the second needs the first and the third
     * needs the second. A third with no first is caught by whichever of these two rules fails.
     * With all three empty it returns true, so an empty selection can be submitted.
     */
    private fun validateSelection(): Boolean {
        val selectedOver2 =
            countSelected(powerPlayAdapter2!!.data)
        if (selectedOver2 > 0) {
            val selectedOver1 =
                countSelected(powerPlayAdapter1!!.data)
            if (selectedOver1 == 0) {
                AppUtils.showBottomBar(
                    this@PowerPlaySelectionActivity,
                    Flashbar.Gravity.BOTTOM,
                    3 * 1000L,
                    "",
                    getString(R.string.error_select_power_play1),
                    1,
                    true,
                    "",
                    null,
                    "",
                    null
                )
                return false
            }
        }

        val selectedOver3 =
            countSelected(powerPlayAdapter3!!.data)
        if (selectedOver3 > 0) {
            val selectedOver2 =
                countSelected(powerPlayAdapter2!!.data)
            if (selectedOver2 == 0) {
                AppUtils.showBottomBar(
                    this@PowerPlaySelectionActivity,
                    Flashbar.Gravity.BOTTOM,
                    3 * 1000L,
                    "",
                    getString(R.string.error_select_power_play2),
                    1,
                    true,
                    "",
                    null,
                    "",
                    null
                )
                return false
            }
        }

        return true
    }

    /**
     * Reads the screen's inputs from the intent extras, falling back to 0 (or 1 for the inning)
     * when the extras or a key are missing, then picks the data source from the match id.
     */
    private fun loadPowerPlayData() {
        matchId = intent.extras?.getInt("match_id") ?: 0
        currentInning = intent.extras?.getInt("current_inning", 1) ?: 1
        matchOvers = intent.extras?.getInt("match_overs") ?: 0
        teamId = intent.extras?.getInt("teamId", 0) ?: 0
        extraPowerPlayData = intent?.extras?.getString("extra_power_play_data", "")
        fromStartMatch = intent?.extras?.getInt("FromStartMatch", 0) ?: 0

        // Eight overs per row in each grid; a 20-over match fills two and a half rows.
        binding.powerPlayList1.layoutManager = GridLayoutManager(this, 8)
        binding.powerPlayList2.layoutManager = GridLayoutManager(this, 8)
        binding.powerPlayList3.layoutManager = GridLayoutManager(this, 8)

        // A saved match loads from the server asynchronously and its adapters are set in the
        // response callback; otherwise the lists are built right here.
        if (matchId > 0) {
            fetchPowerPlayDetail()
        } else {
            overList1.clear()
            var powerPlayData1 = JSONArray()
            var powerPlayData2 = JSONArray()
            var powerPlayData3 = JSONArray()
            // The extra is expected to hold a power_play_data array whose first three objects each
            // carry an overs array of over numbers. Entries past the third are ignored, and an
            // empty string leaves all three arrays empty, so nothing is preselected.
            if (!AppUtils.isEmptyString(extraPowerPlayData)) {
                val obj = JSONObject(extraPowerPlayData)

                var powerPlayData = obj.optJSONArray("power_play_data")

                if (powerPlayData != null) {
                    if (powerPlayData.length() > 0) {
                        for (i in 0 until powerPlayData.length()) {
                            when (i) {
                                0 -> {
                                    val firstpoerPlayObject = powerPlayData.getJSONObject(i)
                                    powerPlayData1 = firstpoerPlayObject.optJSONArray("overs")
                                }
                                1 -> {
                                    val secondPowerPlayObject = powerPlayData.getJSONObject(i)
                                    powerPlayData2 = secondPowerPlayObject.optJSONArray("overs")
                                }
                                2 -> {
                                    val thirdPowerPlayObject = powerPlayData.getJSONObject(i)
                                    powerPlayData3 = thirdPowerPlayObject.optJSONArray("overs")
                                }
                            }
                        }
                    }
                }
            }

            // Builds one entry per over in each list. An over is marked in a list when its number
            // appears in that power play's overs array; for example overs [1,2,3] in the first
            // object mark positions 0 to 2 of the first list with power play number 1.
            for (index in 0 until matchOvers)
            {
                val selectedOver1 = PowerPlayOver(index + 1, 0)
                val selectedOver2 = PowerPlayOver(index + 1, 0)
                val selectedOver3 = PowerPlayOver(index + 1, 0)

                for (j in 0 until powerPlayData1.length())
                {
                    if (powerPlayData1.get(j) == selectedOver1.getOver()) {
                        selectedOver1.setPowerPlay(1)
                        selectedOver1.setPowerPlayNumber(1)
                        break
                    }
                }

                for (j in 0 until powerPlayData2.length())
                {
                    if (powerPlayData2.get(j) == selectedOver2.getOver()) {
                        selectedOver2.setPowerPlay(1)
                        selectedOver2.setPowerPlayNumber(2)
                        break
                    }
                }

                for (j in 0 until powerPlayData3.length())
                {
                    if (powerPlayData3.get(j) == selectedOver3.getOver()) {
                        selectedOver3.setPowerPlay(1)
                        selectedOver3.setPowerPlayNumber(3)
                        break
                    }
                }

                //disable the over in the other power plays
                if (selectedOver1.isPowerPlay() == 1) {
                    // The chain checks the first power play first. If the same over appears in two
                    // arrays, the earlier power play keeps it enabled, and the later one has it
                    // disabled while still marked.
                    selectedOver2.setDisable(1)
                    selectedOver3.setDisable(1)
                } else if (selectedOver2.isPowerPlay() == 1) {
                    selectedOver1.setDisable(1)
                    selectedOver3.setDisable(1)
                } else if (selectedOver3.isPowerPlay() == 1) {
                    selectedOver1.setDisable(1)
                    selectedOver2.setDisable(1)
                }

                // Appended at the same index in all three lists, which keeps the positions aligned
                // for the tap handlers.
                overList1.add(selectedOver1)
                overList2.add(selectedOver2)
                overList3.add(selectedOver3)
            }

            setupAdapters()
        }
    }

    /**
     * Creates new adapters over the current lists each time it runs, replacing whatever the grids
     * showed before.
     */
    private fun setupAdapters() {
        powerPlayAdapter1 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, overList1)
        powerPlayAdapter2 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, overList2)
        powerPlayAdapter3 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, overList3)
        binding.powerPlayList1.adapter = powerPlayAdapter1
        binding.powerPlayList2.adapter = powerPlayAdapter2
        binding.powerPlayList3.adapter = powerPlayAdapter3
    }

    /**
     * Collects the selected over numbers of each grid into a power_play_data array of three
     * objects, for example {"overs":[1,2,3],"power_play_no":1}. All three objects are added even
     * when a power play has no overs. The result either goes straight back to the caller or, for a
     * saved match, is posted first.
     */
    private fun submitPowerPlayData() {
        val dataObject = JsonObject()
        val powerPlayObject = JsonObject()
        // Despite its name, this ends as the highest-numbered power play that has any overs,
        // because each later non-empty grid overwrites it. With overs in the first two grids only
        // it is 2; with nothing selected it stays 0.
        var firstPowerPlayNumber = 0
        val powerPlayList = JsonArray()

        var selectedPower1 = JsonArray()
        var index = 0
        // Walks the positions in order, so each overs array comes out in ascending over number.
        while (index < powerPlayAdapter1!!.data.size) {

            val selectedOverObject = powerPlayAdapter1?.getItem(index)
            if (selectedOverObject != null) {
                if (selectedOverObject.isPowerPlay() == 1)
                    selectedPower1.add(selectedOverObject.getOver())
            }
            index++
        }

        if (selectedPower1.size() > 0) {
            firstPowerPlayNumber = 1
        }
        powerPlayObject.add("overs", selectedPower1)
        powerPlayObject.addProperty("power_play_no", 1)
        powerPlayList.add(powerPlayObject)

        var selectedPower2 = JsonArray()
        index = 0
        while (index < powerPlayAdapter2!!.data.size) {

            val selectedOverObject = powerPlayAdapter2?.getItem(index)
            if (selectedOverObject != null) {
                if (selectedOverObject.isPowerPlay() == 1)
                    selectedPower2.add(selectedOverObject.getOver())
            }
            index++
        }

        if (selectedPower2.size() > 0) {
            firstPowerPlayNumber = 2
        }

        val powerPlayObject1 = JsonObject()
        powerPlayObject1.add("overs", selectedPower2)
        powerPlayObject1.addProperty("power_play_no", 2)
        powerPlayList.add(powerPlayObject1)

        var selectedPower3 = JsonArray()
        index = 0
        while (index < powerPlayAdapter3!!.data.size) {

            val selectedOverObject = powerPlayAdapter3?.getItem(index)
            if (selectedOverObject != null) {
                if (selectedOverObject.isPowerPlay() == 1)
                    selectedPower3.add(selectedOverObject.getOver())
            }
            index++
        }

        if (selectedPower3.size() > 0) {
            firstPowerPlayNumber = 3
        }

        val powerPlayObject2 = JsonObject()
        powerPlayObject2.add("overs", selectedPower3)
        powerPlayObject2.addProperty("power_play_no", 3)
        powerPlayList.add(powerPlayObject2)

        dataObject.add("power_play_data", powerPlayList)
        dataObject.addProperty("is_start_match", fromStartMatch)

        // Without a match id nothing is sent. The JSON goes back as extra_power_play_data, the
        // same key loadPowerPlayData reads, so passing it back in restores the selection.
        if (matchId <= 0) {
            Logger.log("Submit data $dataObject")
            val intent = Intent()
            intent.putExtra("extra_power_play_data", dataObject.toString())
            intent.putExtra("extra_power_play_number", firstPowerPlayNumber)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        } else {
            // Only the server request carries match_id and inning; the local result leaves them
            // out.
            dataObject.addProperty("match_id", matchId)
            dataObject.addProperty("inning", currentInning)
            Logger.log("Submit data $dataObject")
        }

        val dialog: Dialog? = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "submitPowerPlayDetail",
            NorviRex.apiService.submitPowerPlayDetail(
                AppUtils.getDeviceId(
                    this
                ),
                NorviRex.getInstance().accessToken2, dataObject
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The progress dialog is hidden first; when the screen is already finishing,
                    // this then returns before a result is set.
                    AppUtils.dismissDialog(dialog)
                    if (isFinishing) return

                    // On failure the server message is shown and the screen stays open with the
                    // selection intact, so Done can be tapped again.
                    if (errorResponse != null) {
                        Logger.log("submitPowerPlayDetail err $errorResponse")
                        AppUtils.showToast(
                            this@PowerPlaySelectionActivity,
                            errorResponse.getMessage(),
                            1, false
                        )
                        return
                    }
                    Logger.log("submitPowerPlayDetail JSON $baseResponse!!.data")
                    val intent = Intent()
                    // A successful post returns only the power play number; the JSON itself is not
                    // put into the result here.
                    intent.putExtra("extra_power_play_number", firstPowerPlayNumber)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
    }

    /**
     * Loads the saved overs for this match and inning. The response is a flat array of entries,
     * each parsed into a PowerPlayOver with an over number, a power play number and a flag, which
     * are then spread across the three lists.
     */
    private fun fetchPowerPlayDetail() {
        val dialog: Dialog? = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getPowerPlayDetail",
            NorviRex.apiService.getPowerPlayData(
                AppUtils.getDeviceId(
                    this
                ),
                NorviRex.getInstance().accessToken2, matchId, currentInning
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {

                    // The progress dialog is hidden first; when the screen is already finishing,
                    // this then returns before any list is built.
                    AppUtils.dismissDialog(dialog)
                    if (isFinishing) return

                    if (errorResponse != null) {
                        Logger.log("getPowerPlayDetail err $errorResponse")
                        // When the request fails the grids are still built, with every over free,
                        // so a selection can be made from scratch.
                        overList1.clear()
                        for (index in 0 until matchOvers) {
                            val selectedOver1 = PowerPlayOver(index + 1, 0)
                            val selectedOver2 = PowerPlayOver(index + 1, 0)
                            val selectedOver3 = PowerPlayOver(index + 1, 0)

                            overList1.add(selectedOver1)
                            overList2.add(selectedOver2)
                            overList3.add(selectedOver3)
                        }

                        setupAdapters()
                        return
                    }
                    Logger.log("getPowerPlayDetail JSON $baseResponse!!.data")
                    // The Gson array is turned into text and parsed again as an org.json array, so
                    // that single entries can be read with get(i).
                    val jsonArray = baseResponse!!.data as JsonArray
                    try {
                        val array = JSONArray(jsonArray.toString())
                        val gson = Gson()
                        overList1.clear()
                        overList2.clear()
                        overList3.clear()
                        var powerPlayData: PowerPlayOver

                        // For each over the entries are scanned until one with a matching over
                        // number is found, and only that first match counts. Its flag goes to the
                        // list named by its power play number, and the other two lists disable the
                        // over. For example, an entry for over 4 with power play number 2 marks
                        // position 3 of the second list.
                        for (index in 0 until matchOvers)
                        {
                            val selectedOver1 = PowerPlayOver(index + 1, 0)
                            val selectedOver2 = PowerPlayOver(index + 1, 0)
                            val selectedOver3 = PowerPlayOver(index + 1, 0)

                            for (i in 0 until array.length())
                            {
                                // Each entry is parsed again for every over, so the work grows
                                // with the number of overs times the number of entries.
                                powerPlayData = gson.fromJson(array.get(i).toString(), PowerPlayOver::class.java)

                                if (powerPlayData.getOver() == (index + 1)) {
                                    // A matching entry whose flag is 0 still disables the over in
                                    // the other two lists; one with a power play number outside 1
                                    // to 3 ends the scan without changing anything.
                                    if (powerPlayData.getPowerPlayNumber() == 1) {
                                        selectedOver1.setPowerPlay(powerPlayData.isPowerPlay())
                                        selectedOver2.setDisable(1)
                                        selectedOver3.setDisable(1)
                                    } else if (powerPlayData.getPowerPlayNumber() == 2) {
                                        selectedOver2.setPowerPlay(powerPlayData.isPowerPlay())
                                        selectedOver1.setDisable(1)
                                        selectedOver3.setDisable(1)
                                    } else if (powerPlayData.getPowerPlayNumber() == 3) {
                                        selectedOver3.setPowerPlay(powerPlayData.isPowerPlay())
                                        selectedOver1.setDisable(1)
                                        selectedOver2.setDisable(1)
                                    }
                                    break
                                }
                            }
                            overList1.add(selectedOver1)
                            overList2.add(selectedOver2)
                            overList3.add(selectedOver3)
                        }

                        setupAdapters()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Counts the overs whose flag is 1; an empty list gives 0.
     */
    private fun countSelected(overList: List<PowerPlayOver>): Int {
        var selected = 0
        var index = 0
        while (index < overList.size) {
            if (overList[index].isPowerPlay() == 1)
                selected++
            index++
        }
        Logger.log("data selected $selected")
        return selected
    }

    /**
     * Returns the position of the last over whose flag is 1, so with overs 3 to 5 selected it
     * returns 4. It returns 0 both when nothing is selected and when only over 1 is, so callers
     * cannot tell those two cases apart.
     */
    private fun getPowerPlayIndex(overList: List<PowerPlayOver>): Int {
        var selectedIndex = 0
        var index = 0
        while (index < overList.size) {
            if (overList[index].isPowerPlay() == 1)
                selectedIndex = index
            index++
        }
        Logger.log("data index $selectedIndex")
        return selectedIndex
    }
}
