/*
 * Shows the signed-in user's ground bookings as a paged list filtered by booking type. On create,
 * the booking types are fetched first, or a retry view is shown when offline. Choosing a spinner
 * entry reloads the first page of bookings through loadBookings, and scrolling to the end asks for
 * the next page using the cursor kept in lastResponse. The loading and loaded flags gate these
 * requests so that only one page fetch runs at a time. When the booking details screen returns
 * RESULT_OK, the list reloads and the later back press reports RESULT_OK to whoever opened this
 * screen.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MyGroundBookingModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.GroundBookingListBinding
import app.api.ApiCallback
import app.api.ApiClient
import logging.Logger
import utils.ToastUtils
import com.norvirex.android.util.Utils
import org.json.JSONArray
import org.json.JSONException

class MyGroundBookingListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: GroundBookingListBinding
    /**
     * Latest successful bookings response; its page data (nextPage, datetime) is the cursor for
     * the next load-more request.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True while a bookings request is in flight; onLoadMoreRequested refuses to start another
     * while it is set, and onRestart reads it.
     */
    private var loading = false
    /**
     * False from the start of a bookings request until its callback runs; it also decides whether
     * the full-screen progress bar appears.
     */
    private var loaded = false
    /**
     * Rows handed to the adapter when it is first built; its size decides whether the blank state
     * is shown.
     */
    val bookings = ArrayList<MyGroundBookingModel>()
    var adapter: GroundBookingListAdapterKt? = null
    /**
     * Set once a details screen has returned RESULT_OK, so the back press passes RESULT_OK on.
     */
    private var refreshNeeded = false
    /**
     * Request code used when opening the booking details screen and checked again in
     * onActivityResult.
     */
    private val requestCode = 3
    /**
     * Booking types from the filter request, in spinner order; the spinner position indexes this
     * list, so it must hold an entry at that position before any bookings load.
     */
    val filters = arrayListOf<FilterModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_bookings)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        checkInternetAndLoad()
        setListeners()
    }

    /**
     * Fetches one page of bookings, with a page size of 12, for the selected filter. nextPage and
     * datetime are null for the first page and otherwise come from the previous response's page
     * data. With refresh true the result replaces the list; otherwise it is appended.
     */
    private fun loadBookings(nextPage: Long?, datetime: Long?, refresh: Boolean) {
        // The full-screen progress bar shows only when no load has finished since the last request
        // started; later pages rely on the adapter's load-more footer instead.
        if (!loaded) {
            binding.progressBar.visibility = View.VISIBLE
        }
        loaded = false
        loading = true

        val call = NorviRex.apiService.getMyBookingDetailsByUserId(
            Utils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            filters[binding.spinnerFilter.selectedItemPosition].id,
            nextPage,
            datetime,
            12
        )
        ApiClient.enqueue("getMyBookingDetailsByUserId", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, it: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                if (err != null) {
                    loaded = true
                    loading = false
                    adapter?.loadMoreEnd(true)
                    // On an error the message replaces the list only when there are no rows or a
                    // fresh list was asked for; otherwise the existing rows stay and paging simply
                    // ends.
                    if (bookings.size <= 0 || refresh) {
                        showBlankState(true, err.message)
                    }
                    return
                }
                lastResponse = it
                Logger.log("getMyBookingDetailsByUserId $it")
                try {
                    val teamsArray = it?.jsonArray
                    // An empty array on a refresh clears the list. The loading flags are reset
                    // either way.
                    if (teamsArray != null && teamsArray.length() > 0) {
                        val type = object : TypeToken<ArrayList<MyGroundBookingModel>>() {}.type
                        val eventList: ArrayList<MyGroundBookingModel> = Gson().fromJson(
                            teamsArray.toString(),
                            type
                        )

                        // The adapter is created on the first non-empty page, so the RecyclerView
                        // has no adapter until then.
                        if (adapter == null) {
                            bookings.addAll(eventList)
                            adapter =
                                GroundBookingListAdapterKt(
                                    R.layout.raw_my_ground_bookings_list_item,
                                    bookings
                                )
                            // The status prefix is shown only while the first filter entry
                            // (position 0) is selected.
                            adapter?.showStatusPrefix =
                                binding.spinnerFilter.selectedItemPosition == 0
                            adapter?.setEnableLoadMore(true)
                            binding.recyclerView.adapter = adapter
                            adapter?.setOnLoadMoreListener(this@MyGroundBookingListActivityKt, binding.recyclerView)
                            // A first response with no page data means there is nothing more to
                            // page through, so load-more is closed at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh replaces the rows and re-enables load-more, which an
                            // earlier loadMoreEnd may have switched off. A later page is appended
                            // instead, and its footer is reset with loadMoreComplete.
                            if (refresh) {
                                adapter?.data?.clear()
                                adapter?.showStatusPrefix =
                                    binding.spinnerFilter.selectedItemPosition == 0
                                bookings.clear()
                                bookings.addAll(eventList)
                                adapter?.setNewData(eventList)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                adapter?.addData(eventList)
                                adapter?.loadMoreComplete()
                            }
                            // nextPage of 0 marks the last page; for example, a response whose
                            // page has nextPage 0 ends load-more right after its rows are added.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                    } else {
                        if (refresh) {
                            bookings.clear()
                            adapter?.data?.clear()
                            adapter?.notifyDataSetChanged()
                        }
                        loaded = true
                        loading = false
                    }
                    // This runs even when the array was empty. It does nothing while no adapter
                    // exists yet.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }
                    // The blank state is chosen from bookings, so an empty refresh shows the
                    // generic no-results message rather than an error.
                    if (bookings.size == 0) {
                        showBlankState(true, getString(R.string.relevant_blank_stat_msg))
                    } else {
                        showBlankState(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches the booking types from the "booking_type" array, each entry carrying "id" and
     * "text", behind a progress dialog; on error only a toast is shown and the spinner stays
     * empty.
     */
    private fun loadFilters() {
        val dialog = Utils.showProgress(this, true)
        val call =
            NorviRex.apiService.getMyBookingFilterData(
                Utils.getDeviceId(
                    this
                ), NorviRex.getInstance().accessToken2
            )
        ApiClient.enqueue("getMyBookingFilterData", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, it: BaseResponse?) {
                Utils.dismissProgress(dialog)

                if (err != null) {
                    Logger.log("getMyBookingFilterData err $err")
                    ToastUtils.showError(this@MyGroundBookingListActivityKt, err.message)
                    return
                }
                try {
                    var teamsArray: JSONArray?
                    val json = it?.jsonObject
                    Logger.log("getMyBookingFilterData: $json")

                    if (json != null) {
                        teamsArray = json.optJSONArray("booking_type")
                        if (teamsArray != null && teamsArray.length() > 0) {
                            for (i in 0 until teamsArray.length()) {
                                val objFilter = FilterModel()
                                objFilter.id = teamsArray.optJSONObject(i).optString("id")
                                objFilter.name = teamsArray.optJSONObject(i).optString("text")
                                filters.add(objFilter)
                                // The spinner items are rebuilt from the filters gathered so far
                                // and position 0 is selected; the spinner's selection listener is
                                // what starts the bookings load.
                                setSpinnerItems(
                                    binding.spinnerFilter, filters.map { filter -> filter.name }.toMutableList(),
                                    0
                                )
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * When offline, the retry view runs loadFilters once the retry button is used; otherwise the
     * filters load straight away.
     */
    private fun checkInternetAndLoad() {
        if (!Utils.isNetworkAvailable(this@MyGroundBookingListActivityKt)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layMain) { loadFilters() }
        } else {
            loadFilters()
        }
    }

    /**
     * Replaces the spinner entries and selects the given position; -1 leaves the selection
     * untouched.
     */
    private fun setSpinnerItems(
        spinner: SmartMaterialSpinner<*>,
        items: MutableList<String?>,
        selected: Int
    ) {
        // The spinner arrives with an unknown type argument, so it is cast to accept string items.
        @Suppress("UNCHECKED_CAST")
        (spinner as SmartMaterialSpinner<String?>).setItem(items)
        if (selected != -1) {
            spinner.setSelection(selected, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK from the screen opened with this request code reloads the first page.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            loadBookings(null, null, true)
            refreshNeeded = true;
        }
    }

    /**
     * Reports RESULT_OK to the caller only if a details screen returned RESULT_OK while this
     * screen was open.
     */
    override fun onBackPressed() {
        if (refreshNeeded) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivity(this)
    }

    /**
     * Called by the adapter when the list is scrolled to its end.
     */
    override fun onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested")
        // A new page is requested only when no load is running, the last load has finished, and
        // the last response says another page exists; that response's nextPage and datetime are
        // then sent as the cursor.
        if (!loading && loaded) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                loadBookings(
                    lastResponse!!.page.nextPage,
                    lastResponse!!.page.datetime,
                    false
                )
                return
            }
        }
        // No further page to fetch: end the load-more state after a short delay
        Handler().postDelayed({
            // The delayed close takes effect only if no load is running when the delay ends.
            if (loaded) {
                adapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button, so the refresh result is passed on
        // this way too.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // A bookings load cancelled in onStop is started again.
        if (loading) {
            loadBookings(null, null, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops the in-flight bookings request, found by the tag it was enqueued with, once the
        // screen is no longer visible.
        ApiClient.cancel("getMyBookingDetailsByUserId")
    }


    private fun setListeners() {

        // A row tap reads the row from the adapter's data by position and opens the booking
        // details screen for a result, passing the row's slotBookUserId as
        // "extra_slot_booking_id".
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (this@MyGroundBookingListActivityKt.adapter == null) {
                    return
                }

                val bookingModel: MyGroundBookingModel? =
                    this@MyGroundBookingListActivityKt.adapter?.data?.get(position)

                val intent =
                    Intent(
                        this@MyGroundBookingListActivityKt,
                        ReviewBookGroundDetailsActivity::class.java
                    )
                intent.putExtra("extra_slot_booking_id", bookingModel?.slotBookUserId)
                startActivityForResult(intent, requestCode)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                this@MyGroundBookingListActivityKt.adapter
            }
        })

        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Any selection, including the one made after the filters load, reloads the first page
            // and replaces the list.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                loadBookings(null, null, true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    /**
     * Shows either the list or the empty view, never both. When the empty view is shown, it is
     * stretched to fill the parent with no margins, its action button is hidden, and the given
     * message appears.
     */
    private fun showBlankState(visible: Boolean, message: String) {
        binding.recyclerView.visibility = if (visible) View.GONE else View.VISIBLE
        if (visible) {

            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.tvTitle.setPadding(Utils.dpToPx(this, 25), Utils.dpToPx(this, 25), Utils.dpToPx(this, 25), 0)
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = message
            binding.viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }
}
