/*
 * Shows the notification categories fetched from the server and opens the settings screen for the
 * one the user taps. onCreate sets up the list, then fetches at once or, when offline, shows a
 * retry layout that fetches later. Each fetch refills the shared categories list, which the
 * adapter shows and the click handler reads by position. When system notifications are off, a
 * button and the exit confirmation both lead to the system settings. The tag
 * "get-notifications-settings" links the enqueue in fetchNotificationSettings to the cancel in
 * onStop.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.ActivityNotificationBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.google.gson.JsonElement

import androidx.core.content.res.ResourcesCompat

import java.util.ArrayList

import logging.Logger

import org.json.JSONArray
import org.json.JSONException

import utils.AppUtils
import utils.ToastUtils

class NotificationCategoriesActivityKt : BaseActivity() {
    private lateinit var binding: ActivityNotificationBinding
    var progressDialog: Dialog? = null
    /**
     * Filled only by fetchNotificationSettings and handed to the adapter as is, so a tapped
     * position maps straight to an index here.
     */
    var categories: ArrayList<NotificationCategory> = arrayListOf()
    /**
     * Matched in onActivityResult; only a result carrying 2 re-checks the system notification
     * state.
     */
    val requestCode = 2
    override fun onActivityResult(requestcode: Int, resultcode: Int, data: Intent?) {
        super.onActivityResult(requestcode, resultcode, data)

        if (requestcode == requestCode) {
            // The user may have turned notifications on in system settings; the button is only
            // hidden here, never shown again.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                binding.btnDone.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionbar = getSupportActionBar()
        actionbar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications_settings_title)
        setupRecyclerView()
        // Offline, the progress bar is hidden and nothing is fetched until the retry action runs.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout) {
                fetchNotificationSettings()
            }
        } else {
            fetchNotificationSettings()
        }

        if (!NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            binding.btnDone.visibility = View.VISIBLE
            binding.btnDone.setText(getString(R.string.enable_notifications))
            binding.btnDone.setOnClickListener {
                AppUtils.openNotificationSettings(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The up arrow goes through the same confirmation as back before super handles the
            // item.
            showDisableConfirmation()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag as the enqueue in fetchNotificationSettings, so that request is
        // cancelled once the screen stops.
        ApiClient.cancel("get-notifications-settings")
    }

    /**
     * The assignment to title in onCreate ends up here, where the font span covers the whole text,
     * from 0 to its length.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val str: Spannable =
                SpannableString(title)
            str.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            getSupportActionBar()!!.setTitle(str)
            AppUtils.setActionBarTitle(
                str.toString(),
                supportActionBar,
                this
            )
        } else {
            super.setTitle(title)
        }
    }

    fun showDisableConfirmation() {

        // The dialog appears only while notifications are disabled: btnAction opens system
        // settings and btnCancel closes the screen. With notifications enabled, the screen closes
        // at once.
        if (!NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            val onClickListener =
                View.OnClickListener { view ->
                    when (view.id) {

                        R.id.btnAction -> {
                            AppUtils.openNotificationSettings(
                                this
                            )
                        }
                        R.id.btnCancel -> AppUtils.finishActivity(this)

                    }
                }

            AppUtils.showAlertDialog(
                this,
                getString(R.string.title_push_notification),
                getString(R.string.msg_push_notification),
                "",
                true,
                3,
                getString(R.string.yes_i_am_sure),
                getString(R.string.btn_cancel),
                onClickListener,
                false
            )
        } else
            AppUtils.finishActivity(this)

    }

    fun fetchNotificationSettings() {
        // The inline progress bar is hidden because a progress dialog is shown for the request
        // instead.
        binding.progressBar.visibility = View.GONE

        val call = NorviRex.apiService.getNotificationCategories(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2)
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("get-notifications-settings", call, object : ApiCallback(){
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error the list and adapter are left untouched and the dialog is dismissed
                // before returning.
                if (err != null) {
                    ToastUtils.showError(this@NotificationCategoriesActivityKt, err.getMessage())
                    Logger.log("err $err")
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                val data: Any? = baseResponse!!.data
                // The response data is expected to be a JSON array of category objects.
                val categoriesData: JsonElement = data as JsonArray
                Logger.log("getAllRounds $categoriesData")
                try {
                    categories.clear()
                    // The Gson array is re-parsed as an org.json array through its string form. A
                    // JSONException ends the loop but keeps what was parsed: if the third element
                    // fails, the first two stay in categories.
                    val mainObject = JSONArray(categoriesData.toString())
                    val length: Int = mainObject.length()
                    for (i in 0 until length) {
                        val jsonNotification = mainObject.getJSONObject(i)
                        val category =
                            NotificationCategory(
                                jsonNotification
                            )
                        categories.add(category)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // An empty result sets no adapter, so the list keeps whatever it showed before.
                if (categories.size > 0) {
                    val adapter =
                        NotificationSettingsAdapter(
                            categories,
                            false
                        )
                    binding.recycleNotification.adapter = adapter
                }
                AppUtils.dismissDialog(progressDialog)
            }

        })
    }

    fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleNotification!!.layoutManager = linearLayoutManager

        // Pull-to-refresh is turned off, so a new fetch comes only from onCreate or the retry
        // action.
        binding.swipeLayout.isEnabled = false

        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {

                val intent = Intent(
                    this@NotificationCategoriesActivityKt,
                    NotificationSettingsActivityKt::class.java
                )
                // The position indexes categories directly, and the id and name travel to the
                // settings screen as extras.
                intent.putExtra("categoryId", categories[position].categoryId)
                intent.putExtra("categoryName", categories[position].categoryName)
                startActivity(intent)
                AppUtils.applyActivityTransition(this@NotificationCategoriesActivityKt, true)
            }
        })
    }

    override fun onBackPressed() {
        // super is not called, so back always goes through the confirmation or finishActivity.
        showDisableConfirmation()
    }
}
