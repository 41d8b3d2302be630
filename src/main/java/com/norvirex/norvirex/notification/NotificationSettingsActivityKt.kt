/*
 * Loads notification settings from the server, shows them as a list of switches, and posts the
 * user's choices back. onCreate reads the intent extras in initViews, then fetches the settings,
 * or shows a retry layout when there is no network. A successful fetch fills categories and hands
 * that same list to NotificationSettingsAdapter. The adapter flips isActive on those shared
 * objects, and the two request builders read them back when Done is pressed. The same app-config
 * test picks both the fetch endpoint and the request format, so a save matches the data that was
 * loaded.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.binding.ActivityNotificationBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import utils.AppUtils
import utils.ToastUtils

class NotificationSettingsActivityKt : BaseActivity() {
    /**
     * Holds the dialog from the latest fetch or save so the callback can dismiss it; each call
     * replaces it.
     */
    var progressDialog: Dialog? = null
    var adapter: NotificationSettingsAdapter? = null
    private lateinit var binding: ActivityNotificationBinding
    /**
     * The adapter receives this same list, so its edits to isActive show up here and in
     * adapter.data.
     */
    var categories: ArrayList<NotificationCategory> = ArrayList()
    /**
     * Stays 0 when no "categoryId" extra is given; it is only ever set to an Int, so the !! in
     * fetch holds.
     */
    private var subCategoryId: Int? = 0
    /**
     * Stays -1 unless "match_id" is supplied; it is sent with every item of the match-format
     * request.
     */
    private var matchId: Int? = -1
    /**
     * Read from the "canChagne" extra and passed to the adapter to enable or disable both the
     * switches and row taps.
     */
    var canChange = true
    var type = ""
    /**
     * Stays 0 when the "tournament_id" extra is missing.
     */
    var tournamentId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        // When offline, the retry button calls fetchNotificationSettings again through
        // onRetryClick.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout) {
                onRetryClick(it)
            }
        } else {
            fetchNotificationSettings()
        }
    }

    /**
     * The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices get the
     * title without the custom font.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val typefaceSpan =
                SpannableString(title)
            val typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typefaceSpan.setSpan(TypefaceSpan(typeface), 0, typefaceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            supportActionBar!!.setTitle(typefaceSpan)
            // toString() drops the span, so this helper receives plain text.
            AppUtils.setActionBarTitle(typefaceSpan.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    fun initViews() {
        if (intent.hasExtra("categoryId")) {
            subCategoryId = intent.getIntExtra("categoryId", 0)
        }
        if (intent.hasExtra("match_id")) {
            matchId = intent.getIntExtra("match_id", -1)
        }
        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", -1)
        }
        if (intent.hasExtra("type")) {
            // When the "type" extra is present it must be a non-null String, or the !! throws.
            type = intent.getStringExtra("type")!!
        }
        if (intent.hasExtra("canChagne")) {
            canChange = intent.getBooleanExtra("canChagne", true)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This assignment goes through the overridden setTitle above, so the font span is applied.
        title = if (intent.hasExtra("categoryName")) {
            intent.getStringExtra("categoryName") + " - " + getString(R.string.title_notification_activity)
        } else {
            getString(R.string.notifications_settings_title)
        }

        val mLayoutManager = LinearLayoutManager(
            this@NotificationSettingsActivityKt,
            RecyclerView.VERTICAL,
            false
        )
        binding.recycleNotification.layoutManager = mLayoutManager
        binding.swipeLayout.isEnabled = false
        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Row taps toggle only while switches are enabled, and the first toggle reveals
                // the Done button that triggers the save.
                if (this@NotificationSettingsActivityKt.adapter!!.isSwitchEnabled()) {
                    // Toggle the switch state when the whole item is clicked
                    this@NotificationSettingsActivityKt.adapter!!.toggleItem(position)
                    binding.btnDone.visibility = View.VISIBLE
                }
            }
        })

        // Save changes when Done button is clicked
        binding.btnDone.setOnClickListener { view: View -> onSaveClick(view) }
    }

    private fun onRetryClick(view: View) {
        fetchNotificationSettings()
    }

    fun onSaveClick(view: View) {
        updateNotificationSettings()
    }

    fun fetchNotificationSettings() {
        binding.progressBar.visibility = View.GONE
        val call: Call<JsonObject?>? =
            if ("1".equals("1", true) && NorviRex.getInstance().yourAppConfig != null && NorviRex.getInstance().yourAppConfig.isHavingNotification() == 1) {
                NorviRex.apiService.getMatchNotificationSettings(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2, type, matchId!!, tournamentId!!
                )
            } else {
                NorviRex.apiService.getNotificationSettings(
                    AppUtils.getDeviceId(
                        this@NotificationSettingsActivityKt
                    ), NorviRex.getInstance().accessToken2, subCategoryId!!
                )
            }
        progressDialog =
            AppUtils.showProgressDialog(this@NotificationSettingsActivityKt, true)

        // The tag lets onStop cancel this call.
        ApiClient.enqueue(
            "get-notifications-settings",
            call,
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        val msg1 = err.message
                        ToastUtils.showToast(this@NotificationSettingsActivityKt, msg1)
                        Logger.debug("err $err")
                        err.code
                        AppUtils.dismissDialog(progressDialog)
                    } else {
                        // A successful response must carry a JsonArray in data, or the cast
                        // throws.
                        val getAllRounds = response!!.data as JsonArray
                        Logger.debug("getAllRounds $getAllRounds")

                        try {
                            // Clearing first stops a retry from appending duplicates; if a
                            // JSONException occurs, the items parsed before it are kept.
                            categories.clear()
                            // Converts the Gson array to org.json because NotificationCategory is
                            // built from a JSONObject.
                            val jsonArray = JSONArray(getAllRounds.toString())
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val category = NotificationCategory(jsonObject)
                                categories.add(category)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // When the list is empty, no adapter is attached and adapter stays null,
                        // so a later save has nothing to build from.
                        if (categories.size > 0) {
                            // Only the first category's description is shown.
                            binding.tvDescription.text = categories[0].categoryDescription
                            adapter = NotificationSettingsAdapter(categories, true)
                            adapter!!.setSwitchEnabled(canChange)
                            binding.recycleNotification.adapter = adapter
                        }
                        AppUtils.dismissDialog(progressDialog)
                    }
                }
            })
    }

    fun updateNotificationSettings() {
        binding.progressBar.visibility = View.GONE
        val call: Call<JsonObject?>? =
            if ("1".equals("1", true) && NorviRex.getInstance().yourAppConfig != null && NorviRex.getInstance().yourAppConfig.isHavingNotification() == 1) {
                NorviRex.apiService.updateMatchNotificationSettings(
                    AppUtils.getDeviceId(
                        this
                    ), NorviRex.getInstance().accessToken2, buildNotificationRequest()
                )
            } else {
                NorviRex.apiService.updateMatchNotificationSettings(
                    AppUtils.getDeviceId(
                        this
                    ), NorviRex.getInstance().accessToken2, buildSubCategoryRequest()
                )
            }
        progressDialog =
            AppUtils.showProgressDialog(this@NotificationSettingsActivityKt, true)

        ApiClient.enqueue(
            "update-notifications-settings-for-user",
            call,
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        val msg1 = err.message
                        ToastUtils.showToast(this@NotificationSettingsActivityKt, msg1)
                        Logger.debug("err $err")
                        AppUtils.dismissDialog(progressDialog)
                    } else {
                        // A successful response must carry a JsonObject; its "message" field is
                        // shown, and the screen then closes.
                        val data = response!!.data as JsonObject
                        val jsonObject = JSONObject(data.toString())
                        Logger.debug("update-notifications-settings-for-user $jsonObject")
                        AppUtils.showToast(
                            applicationContext, jsonObject.optString("message").toString(),
                            2, false
                        )
                        AppUtils.dismissDialog(progressDialog)

                        AppUtils.finishActivity(this@NotificationSettingsActivityKt)
                    }
                }
            })
    }

    /**
     * Home closes the screen, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.finishActivity(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds one entry per adapter item, changed or not, and repeats match_id, tournament_id and
     * type in each; for example, two items give
     * {"notification_setting_data":[{...,"is_enable":1,...},{...,"is_enable":0,...}]}.
     */
    fun buildNotificationRequest(): JsonObject {
        val jsonObject = JsonObject()
        var notification: NotificationCategory

        val jsonObjArray = JsonArray()
        var jsonObj: JsonObject
        // Needs an attached adapter, which exists only after a fetch returned at least one
        // category.
        val size = adapter!!.data.size
        for (i in 0 until size) {
            notification = adapter!!.data[i]
            jsonObj = JsonObject()
            jsonObj.addProperty("sub_category_id", notification.subCategoryId)
            jsonObj.addProperty("is_enable", if (notification.isActive) 1 else 0)
            jsonObj.addProperty("category_id", notification.categoryId)
            jsonObj.addProperty("match_id", matchId)
            jsonObj.addProperty("tournament_id", tournamentId)
            jsonObj.addProperty("type", type)
            jsonObjArray.add(jsonObj)
        }

        jsonObject.add("notification_setting_data", jsonObjArray)

        Logger.debug("reequesttttttttttt $jsonObject")
        return jsonObject
    }

    /**
     * Sub-category format: the same wrapper key, but each entry holds only subcategory_id and
     * is_active.
     */
    fun buildSubCategoryRequest(): JsonObject {
        val jsonObject = JsonObject()
        var notification: NotificationCategory

        val jsonObjArray = JsonArray()
        var jsonObj: JsonObject
        val size = adapter!!.data.size
        for (i in 0 until size) {
            notification = adapter!!.data[i]
            jsonObj = JsonObject()
            jsonObj.addProperty("subcategory_id", notification.subCategoryId)
            jsonObj.addProperty("is_active", if (notification.isActive) 1 else 0)
            jsonObjArray.add(jsonObj)
        }

        jsonObject.add("notification_setting_data", jsonObjArray)
        return jsonObject
    }

    override fun onStop() {
        super.onStop()
        // Cancels any in-flight fetch or save by the tags they were enqueued with.
        ApiClient.cancel("get-notifications-settings")
        ApiClient.cancel("update-notifications-settings-for-user")
    }
}
