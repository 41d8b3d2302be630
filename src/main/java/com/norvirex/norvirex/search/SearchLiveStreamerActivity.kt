/*
 * Lets the user find a live streamer by phone number or email and return one to the calling
 * screen. A search picks the mobile or email search type from the query and calls one of two
 * official-search endpoints, depending on an association flag. The callback then replaces
 * selectedOfficials with the parsed results, and setupAdapter shows them. The same list backs the
 * RecyclerView adapter, so removals and new searches change it in place and only notify the
 * adapter. Done sends back the first official left in the list, together with the caller's extras.
 */
package com.norvirex.norvirex.search

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import app.binding.SearchLiveStreamerBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import java.util.ArrayList

class SearchLiveStreamerActivity : BaseActivity() {
    private var maxPhoneLength = 10
    private var minPhoneLength = 10
    private var countryId = 1
    private var liveStreamerAdapter: AddLiveStreamerAdapter? = null
    private var countryCode = ""
    private var country: Country? = null
    private val selectedOfficials = ArrayList<MatchOfficials>()
    private lateinit var binding: SearchLiveStreamerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchLiveStreamerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_live_streamer)

        initPhoneInput()
        setupListeners()
    }
    /**
     * Home finishes the activity, but the call still falls through to the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
    fun onSearchClicked(v: View?) {
        if (validateInput()) {
            searchOfficials()
        }
    }
    fun onDoneClicked(v: View?) {
        if (selectedOfficials.isNotEmpty()) {
            val intent = Intent()
            // Copies every extra the caller sent into the result. getIntent().extras!! throws if
            // the activity was started without extras.
            intent.putExtras(getIntent().extras!!)
            intent.putExtra("selected_official", selectedOfficials[0])
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showToast(
                this,
                getString(R.string.error_select_live_streamer)
            )
        }
    }
    private fun searchOfficials() {
        val dialog: Dialog? = AppUtils.showProgressDialog(this, true)
        val query = binding.edtNumber.text.toString().trim { it <= ' ' }
        val searchType = if (TextUtils.isDigitsOnly(query)) {
            "mobile"
        } else {
            "email"
        }

       // The association variant differs only by also passing ApiConstants.ASSOCIATION_ID; the
       // remaining arguments are the same in both calls.
       val call = if (AssociationMainActivity.matchOfficialsEnabled) {
            NorviRex.apiService.searchAssociationMatchOfficials(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                ApiConstants.ASSOCIATION_ID,
                5,
                searchType,
                query,
                null,
                null,
                12
            )

        } else {
            NorviRex.apiService.searchMatchOfficials(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                5,
                searchType,
                query, null, null, 12
            )
        }

        ApiClient.enqueue("getPlayerProfileByMobile", call,

            OfficialSearchCallback(dialog)
        )
    }
    private fun initPhoneInput() {
        // Falls back to "+91" and country id 1 when there is no current user. The country lookup
        // is then force-unwrapped, so a missing country for that id throws here.
        countryCode = NorviRex.getInstance().currentUser?.countryCode ?: "+91"
        countryId = NorviRex.getInstance().currentUser?.countryId ?: 1
        country = NorviRex.getInstance().localStore.getCountry(countryId)
        maxPhoneLength = country!!.mobileMaxLength
        minPhoneLength = country!!.mobileMinLength
        val maxPhoneLengthFilter = InputFilter.LengthFilter(maxPhoneLength)
        // Plain text input lets the same field accept both digits and email addresses.
        binding.edtNumber.inputType =InputType.TYPE_CLASS_TEXT
        binding.edtNumber.hint = getString(R.string.add_via_phone_number_or_email)
    }
    private fun validateInput(): Boolean {
        AppUtils.hideKeyboard(this, binding.edtNumber)
        if (!AppUtils.isNotEmpty(binding.edtNumber)) {
            ToastUtils.showToast(
                this,
                getString(R.string.error_enter_full_phone_number_email)
            )
            return false
        }
        return true
    }
    /**
     * Each response dismisses the progress dialog before anything else, so the dialog closes on
     * both error and success.
     */
    private inner class OfficialSearchCallback(private val dialog: Dialog?) : ApiCallback() {
        override fun onApiResponse(
            errorResponse: ErrorResponse?,
            baseResponse: BaseResponse?
        ) {
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                ToastUtils.showToast(
                    this@SearchLiveStreamerActivity,
                    errorResponse.getMessage()
                )
            } else {
                // The data is expected to be an array of official objects. It is re-parsed through
                // its string form into org.json so each element can be passed to the
                // MatchOfficials constructor.
                val jsonResponse: JsonElement = baseResponse!!.data as JsonArray
                Logger.log("JSON $jsonResponse")
                try {
                    // The list is cleared before parsing, so a new search replaces earlier results
                    // instead of adding to them. If parsing throws midway, the list keeps only the
                    // entries read so far and setupAdapter is not called.
                    selectedOfficials.clear()
                    val jsonArray = JSONArray(jsonResponse.toString())
                    val arrayCount = jsonArray.length()
                    for (i in 0 until arrayCount) {
                        val jb: JSONObject = jsonArray.getJSONObject(i)
                        val matchOfficials = MatchOfficials(jb)
                        selectedOfficials.add(matchOfficials)
                    }
                    setupAdapter()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
    private fun setupAdapter() {
        // The first successful search creates the adapter over selectedOfficials and reveals the
        // list. Later searches reuse the adapter and just notify it, since the list was changed in
        // place.
        if (liveStreamerAdapter == null) {
            liveStreamerAdapter = AddLiveStreamerAdapter(
                R.layout.raw_add_player_list_item,
                selectedOfficials
            )
            binding.rvPlayerList.visibility = View.VISIBLE
            binding.rvPlayerList.adapter = liveStreamerAdapter
        } else {
            liveStreamerAdapter!!.notifyDataSetChanged()
        }
        // Clears the search field and shows the Add All button after each result set.
        binding.edtNumber.setText("")
        binding.btnAddAll.visibility = View.VISIBLE
    }
    private fun setupListeners() {
        binding.rvPlayerList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view?.id) {
                    // Removes the entry at the clicked position from the shared list and hides the
                    // Add All button, even when entries remain, until the next search shows it
                    // again.
                    R.id.tvRemove -> if (getAdapter() != null) {
                        selectedOfficials.removeAt(position)
                        binding.btnAddAll.visibility = View.GONE
                        getAdapter()?.notifyItemRemoved(position)
                    }
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }
        })
        binding.btnFind.setOnClickListener { v: View? ->
            onSearchClicked(v)
        }
        binding.btnAddAll.setOnClickListener { v: View? ->
            onDoneClicked(v)
        }
    }
    /**
     * Returns null until the first successful search creates the adapter.
     */
    fun getAdapter(): AddLiveStreamerAdapter? {
        return liveStreamerAdapter
    }
}
