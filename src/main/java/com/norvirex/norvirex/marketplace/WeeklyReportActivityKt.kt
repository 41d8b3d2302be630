/*
 * Shows one month's weekly marketplace reports, with a month filter. onCreate inflates the
 * binding, and initViews requests the current month's report and the list of months to filter by.
 * Both responses come back through the nested ApiCallback classes, which write into the activity's
 * filterList and reports. The filter action opens MarketPlaceFilterActivity with filterList, and
 * its result picks a "month,year" id that drives a new fetch, header text and badge. Tapping a
 * report row flips its isExpand flag and redraws only that row.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.WeeklyReportBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.WeeklyReporterAdapterKt
import com.norvirex.norvirex.marketplace.model.WeeklyReport
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class WeeklyReportActivityKt : BaseActivity() {
    private lateinit var binding: WeeklyReportBinding
    /**
     * Stays null until WeeklyReportCallback gets a successful response; each later response
     * replaces it with a new adapter over the same reports list.
     */
    var adapter: WeeklyReporterAdapterKt? = null
    /**
     * Filled by FilterListCallback, where each id is "month,year". The whole list is sent to the
     * filter screen, and onActivityResult copies the isCheck flags back from its result by index.
     */
    var filterList = ArrayList<FilterModel>()
    /**
     * Badge view inside the filter action view; while it is null (before the menu exists),
     * updateFilterBadge does nothing.
     */
    private var countView: TextView? = null
    /**
     * Matches the filter screen's result in onActivityResult.
     */
    private val filterRequestCode = 401

    /**
     * Shared with the adapter. WeeklyReportCallback clears and refills it, and the row click
     * listener indexes into it by position.
     */
    val reports = ArrayList<WeeklyReport>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeeklyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val actionFilter = menu!!.findItem(R.id.action_filter)
        val actionInfo = menu.findItem(R.id.action_info)
        // The filter item's custom action view takes the click itself, so filter taps reach
        // onFilterMenuClick rather than onOptionsItemSelected.
        val mainLayout = menu.findItem(R.id.action_filter).actionView

        countView = mainLayout?.findViewById<View>(R.id.txtCount) as TextView
        actionInfo.isVisible = false
        actionFilter.isVisible = true

        mainLayout.setOnClickListener { onFilterMenuClick(it) }

        // The badge starts hidden each time the menu is created.
        updateFilterBadge(0)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                AppUtils.finishActivity(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun initViews() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.header_weekly_report)
        // -1 for month and year requests the current month's report
        fetchWeeklyReport(-1, -1)
        binding.tvHeaderTitle.text = "${getString(R.string.header_weekly_report)} (${AppUtils.getCurrentDate("MMMM yyyy")})"

        // Filter options are requested once here; fetchPlayerFilters empties filterList before
        // asking.
        fetchPlayerFilters()

        binding.rvWeeklyReport.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                // Flips the tapped report's expansion flag; notifyItemChanged then rebinds only
                // that position.
                reports[i].isExpand = !reports[i].isExpand!!
                this@WeeklyReportActivityKt.adapter!!.notifyItemChanged(i)
            }
        })
    }

    fun onFilterMenuClick(view: View) {
        val intent = Intent(this, MarketPlaceFilterActivity::class.java)
        intent.putExtra("filterType", localClassName)
        intent.putExtra("weekly_report", filterList)
        startActivityForResult(intent, filterRequestCode)
        AppUtils.applyActivityTransition(this, true)
    }

    /**
     * Opens the same filter screen as the menu action, from the empty state's button.
     */
    fun onResetFilterClick(view: View) {
        val intent = Intent(this, MarketPlaceFilterActivity::class.java)
        intent.putExtra("filterType", localClassName)
        intent.putExtra("weekly_report", filterList)
        startActivityForResult(intent, filterRequestCode)
        AppUtils.applyActivityTransition(this, true)
    }

    /**
     * Any count above zero shows the number, and zero or less hides the badge; this file passes
     * only 0 or 1.
     */
    fun updateFilterBadge(count: Int) {
        countView?.apply {
            if (count > 0) {
                visibility = View.VISIBLE
                text = count.toString()
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == filterRequestCode && data != null) {
            // Read as parallel to filterList, so entries are matched by index.
            val filterData = data.getParcelableArrayListExtra<FilterModel>("weekly_report")!!
            var pos = 0
            // pos ends at the last checked index, and every unchecked entry clears the matching
            // filterList flag. For example, flags [false, true, false] give pos 1 and uncheck
            // filterList[0] and filterList[2]. If no entry is checked, pos stays 0.
            filterData.forEachIndexed { index, filterModel ->
                if (filterModel.isCheck) {
                    pos = index
                } else {
                    filterList[index].isCheck = false
                }
            }
            // With no checked entry, filterData[0] is unchecked, so the else branch runs. An empty
            // result also takes the else branch.
            if (filterData.isNotEmpty() && filterData[pos].isCheck) {
                // filter id is stored as "month,year"
                val yearMonthString = filterData[pos].id.split(",")
                binding.tvHeaderTitle.text = "${getString(R.string.header_weekly_report)} (${filterData[pos].name})"
                updateFilterBadge(1)
                filterList[pos].isCheck = true
                fetchWeeklyReport(yearMonthString[0].toInt(), yearMonthString[1].toInt())
            } else {
                // With no selection, the header, request and badge fall back to the current month.
                binding.tvHeaderTitle.text = "${getString(R.string.header_weekly_report)} (${AppUtils.getCurrentDate("MMMM yyyy")})"
                fetchWeeklyReport(-1, -1)
                updateFilterBadge(0)
            }
        }
    }

    /**
     * true hides the list and header and shows msg with the report image and a reset-filter
     * button. false restores the list and header and hides the button.
     */
    fun showEmptyState(visibility: Boolean, msg: String) {
        if (visibility) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvWeeklyReport.visibility = View.GONE
            binding.tvHeaderTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = msg
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = ""
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_report)
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.reset_filter)
            binding.viewEmpty.btnAction.setOnClickListener {
                onResetFilterClick(it)
            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvWeeklyReport.visibility = View.VISIBLE
            binding.tvHeaderTitle.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
        }
    }

    /**
     * month and year go into the JSON body; -1 for both requests the current month. The progress
     * dialog shown here is dismissed by WeeklyReportCallback.
     */
    fun fetchWeeklyReport(month: Int?, year: Int?) {
        val progressDialog = AppUtils.showProgressDialog(this, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("month", month)
        jsonObject.addProperty("year", year)
        // Each request carries the device id and accessToken2.
        val call = NorviRex.apiService.getMarketplacePostWeeklyReport(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, jsonObject)
        ApiClient.enqueue("get-marketplace-post-weekly-report", call, WeeklyReportCallback(progressDialog, this))
    }

    fun fetchPlayerFilters() {
        // Clearing first keeps repeated calls from appending duplicate months.
        if (filterList.size > 0) {
            filterList.clear()
        }
        val progressDialog = AppUtils.showProgressDialog(this, true)
        val call = NorviRex.apiService.getPlayerFilterData(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2)
        ApiClient.enqueue("player_filter_data", call, FilterListCallback(progressDialog, this))
    }

    /**
     * Dismisses the dialog, then on error shows a toast and leaves filterList as it was. On
     * success it appends one unchecked FilterModel per array element.
     */
    class FilterListCallback(private val dialog: Dialog, private val activity: WeeklyReportActivityKt) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                Logger.log("err $errorResponse")
                ToastUtils.showToast(activity, errorResponse.message)
                return
            } else {
                try {
                    val jData = baseResponse!!.jsonArray
                    Logger.log("Json Data:$jData")
                    for (i in 0 until jData.length()) {
                        val filterModel = FilterModel()
                        // Joins the element's month and year with a comma, the format
                        // onActivityResult splits.
                        filterModel.id = "${jData.optJSONObject(i).optString("month")},${jData.optJSONObject(i).optString("year")}"
                        filterModel.name = jData.optJSONObject(i).optString("text")
                        filterModel.isCheck = false
                        activity.filterList.add(filterModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismisses the dialog. On error it shows the empty state with the server message. On success
     * it rebuilds reports and attaches a fresh layout manager and adapter.
     */
    class WeeklyReportCallback(private val dialog: Dialog, private val activity: WeeklyReportActivityKt) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                Logger.log("err $errorResponse")
                activity.showEmptyState(true, errorResponse.message)
                return
            } else {
                try {
                    // reports is cleared before parsing, so a response that fails to parse leaves
                    // the list empty rather than stale.
                    if (activity.reports.size > 0) {
                        activity.reports.clear()
                    }
                    val gson = Gson()
                    Logger.log("JSON OBJECT:$baseResponse")
                    // data is turned into a string and reparsed; a missing "reports" array throws
                    // JSONException, which the catch below absorbs.
                    val resp = JSONObject(baseResponse!!.data.toString())
                    val jsonArray = resp.getJSONArray("reports")
                    // Runs before the items are parsed, so an empty "reports" array shows an empty
                    // list, not the empty state.
                    activity.showEmptyState(false, "")
                    for (i in 0 until jsonArray.length()) {
                        val report = jsonArray.getJSONObject(i)
                        // Each element is converted to WeeklyReport by Gson through its JSON text.
                        activity.reports.add(gson.fromJson(report.toString(), WeeklyReport::class.java))
                    }
                    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    activity.binding.rvWeeklyReport.layoutManager = layoutManager
                    activity.adapter = WeeklyReporterAdapterKt(activity, R.layout.raw_weekly_report, activity.reports)

                    activity.binding.rvWeeklyReport.adapter = activity.adapter
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
