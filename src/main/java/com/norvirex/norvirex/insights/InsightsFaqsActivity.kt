/*
 * Shows two question-and-answer lists, match insights and the pro list, each in its own
 * RecyclerView, with a menu item that switches their language between English and Hindi. Setting
 * up the views starts an English load, and each tap on the language item starts another load
 * through loadFaqs. A successful response refills both shared lists and then rebuilds the adapters
 * through onFaqsLoaded and populateAdapters. isHindi and the menu title change as soon as the item
 * is tapped, and loadedHindi records which language actually arrived, so a failed load can roll
 * the flag and title back.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.faq.HelpFAQsAdapter
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.google.gson.JsonObject
import app.binding.InsightsFaqsBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONObject
import utils.AppUtils

/**
 * The binding must be inflated in onCreate before setupRecyclerViews runs, because the first load
 * and every later adapter swap go through it.
 */
class InsightsFaqsActivity : BaseActivity() {

    lateinit var binding: InsightsFaqsBinding

    /**
     * loadFaqs fills these two lists and populateAdapters reads them, and the adapters are given
     * these same list instances rather than copies.
     */
    var proFaqs = ArrayList<FaqsQueAnsModel>()
    var matchInsights = ArrayList<FaqsQueAnsModel>()

    /**
     * This is the requested language. It flips the moment the menu item is tapped, before the
     * response arrives.
     */
    var isHindi = false

    /** Language of the lists currently on screen. */
    private var loadedHindi = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InsightsFaqsBinding.inflate(layoutInflater);
        setContentView(binding.root);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setElevation(0f)
        setTitle(getString(R.string.faqs));

        setupRecyclerViews();
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val item = menu.findItem(R.id.action_lang)
        item.isVisible = true
        // The visibility set above is the only change made here, and the item's title is set later
        // in onPrepareOptionsMenu.
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.getItemId()) {
            android.R.id.home -> AppUtils.finishActivity(this)
            // The title always names the other language, the one the next tap would switch to. For
            // example, while English is shown the item reads Hindi, and a tap sets isHindi,
            // retitles the item English and requests "hn".
            R.id.action_lang -> if (!isHindi) {
                isHindi = true
                item.title = getString(R.string.english)
                loadFaqs("hn")
            } else {
                isHindi = false
                val spannedString = AppUtils.getSpannableString(this, getString(R.string.hindi), getString(R.string.hindi))
                item.title = spannedString
                loadFaqs("en")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The title is rebuilt from isHindi on each invalidateOptionsMenu, which is how the error
        // path in loadFaqs puts the menu back in step with the lists.
        menu.findItem(R.id.action_lang)?.title = if (isHindi) getString(R.string.english)
            else AppUtils.getSpannableString(this, getString(R.string.hindi), getString(R.string.hindi))
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Shows a progress dialog until the callback runs. On error the response is logged and the
     * language flag and menu title return to the lists' language, so both lists keep their earlier content.
     */
    fun loadFaqs(lang: String) {
        val progressDialog = AppUtils.showProgressDialog(this@InsightsFaqsActivity, true)
        ApiClient.enqueue("get_match_insights_faqs", NorviRex.apiService.getMatchInsightsFaqs(AppUtils.getDeviceId(this@InsightsFaqsActivity), NorviRex.getInstance().accessToken2, lang),
                object : ApiCallback() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        AppUtils.dismissDialog(progressDialog)
                        if (error != null) {
                            Logger.log("err $error")
                            // For example, the lists are in English, the user taps Hindi and the
                            // request fails. isHindi returns to false, and the menu is redrawn
                            // showing Hindi again.
                            isHindi = loadedHindi
                            invalidateOptionsMenu()
                        } else {
                            // Only a successful response records which language is now on screen.
                            loadedHindi = lang == "hn"
                            val jData = baseResponse!!.data as JsonObject
                            Logger.log("get_match_insights_faqs $jData")
                            val jCityWiseMaxScore = jData.getAsJsonArray("match_insights")
                            matchInsights.clear()
                            for (i in 0 until jCityWiseMaxScore.size()) {
                                // Each Gson element is re-parsed as an org.json object so that
                                // optString can be used, which yields an empty string for a
                                // missing question or answer.
                                val obj = JSONObject(jCityWiseMaxScore.get(i).toString())

                                val modelDate = FaqsQueAnsModel(obj.optString("question"), obj.optString("answer"))
                                matchInsights.add(modelDate)
                            }
                            val jCityWiseMaxScore1 = jData.getAsJsonArray("norvirex_pro")
                            // Each list is cleared only after a successful response, just before
                            // it is refilled, so a failure keeps the earlier items.
                            proFaqs.clear()
                            for (i in 0 until jCityWiseMaxScore1.size()) {
                                val obj = JSONObject(jCityWiseMaxScore1.get(i).toString())

                                val modelDate = FaqsQueAnsModel(obj.optString("question"), obj.optString("answer"))
                                proFaqs.add(modelDate)
                            }

                            onFaqsLoaded(this@InsightsFaqsActivity)
                        }
                    }
                })
    }

    fun setupRecyclerViews() {
        binding.recycleFaqPro.layoutManager = LinearLayoutManager(this@InsightsFaqsActivity, RecyclerView.VERTICAL, false)
        binding.recycleFaqPro.isNestedScrollingEnabled = false
        binding.recycleFaqMatch.layoutManager = LinearLayoutManager(this@InsightsFaqsActivity, RecyclerView.VERTICAL, false)
        binding.recycleFaqMatch.isNestedScrollingEnabled = false
        // The initial fetch is always English, matching the false defaults of isHindi and
        // loadedHindi.
        loadFaqs("en")
    }

    fun populateAdapters() {
        // A fresh adapter is built on every load so that it picks up the current isHindi. If a
        // list comes back empty, the RecyclerView keeps whichever adapter it already had.
        if (matchInsights.size > 0) {
            val adapter = HelpFAQsAdapter(matchInsights)
            adapter.isHindi = isHindi
            binding.recycleFaqMatch.adapter = adapter
        }
        if (proFaqs.size > 0) {
            val adapter = HelpFAQsAdapter(proFaqs)
            adapter.isHindi = isHindi
            binding.recycleFaqPro.adapter = adapter
        }
    }

    companion object {
        fun onFaqsLoaded(activity: InsightsFaqsActivity) {
            activity.populateAdapters()
        }
    }
}
