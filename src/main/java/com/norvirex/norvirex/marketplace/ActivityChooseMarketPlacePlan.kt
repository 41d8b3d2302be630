/*
 * Loads the plans offered for a marketplace post and passes the chosen one on. The adapter exists
 * only after the plan-data response, and both row clicks and the Next button work through it. A
 * row click marks that position as selected, and Next reads the plan at the selected position.
 * Opening the category screen also finishes this one, so going back from there skips the plan
 * list.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.MarketPlacePlanAdapter
import com.norvirex.norvirex.marketplace.model.MarketLandingData
import utils.AppUtils

/**
 * Chooses the plan of a marketplace post (extras market_place_id, seller_id), then goes on to the categories of
 * that plan (ActivityChooseCategoryKt).
 */
class ActivityChooseMarketPlacePlan : BaseActivity() {
    var planAdapter: MarketPlacePlanAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_post_plans)
        // Is -1 when the caller passes no id; the value is forwarded unchanged both to the server
        // and to the next screen.
        val marketPlaceId = intent.getIntExtra("market_place_id", -1)
        val rvPostPlans = findViewById<RecyclerView>(R.id.rvPostPlans)
        rvPostPlans.layoutManager = LinearLayoutManager(this)
        rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Rows exist only once the adapter is set, so the adapter is non-null by the time
                // a row can be clicked.
                planAdapter!!.setSelectedPosition(position)
            }
        })
        findViewById<View>(R.id.btnCancel).setOnClickListener { finish() }
        findViewById<View>(R.id.btnNext).setOnClickListener {
            // Does nothing while the plans are loading, after a failed load, or when no plan came
            // back.
            if (planAdapter != null && planAdapter!!.data.isNotEmpty()) {
                val intent = Intent(this, ActivityChooseCategoryKt::class.java)
                intent.putExtra("extra_plan_id", planAdapter!!.data[planAdapter!!.getSelectedPosition()].planId)
                intent.putExtra("market_place_id", marketPlaceId)
                startActivity(intent)
                finish()
            }
        }
        ApiClient.enqueue("getMarketPlacePlanData", NorviRex.apiService.getMarketPlacePlanData(AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, marketPlaceId, intent.getIntExtra("seller_id", -1),
            NorviRex.getInstance().currentUser.countryId.toString()), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (errorResponse != null) {
                    AppUtils.showToast(this@ActivityChooseMarketPlacePlan, errorResponse.message, 1, false)
                    return
                }
                val data = Gson().fromJson(response!!.jsonObject.toString(), MarketLandingData::class.java)
                planAdapter = MarketPlacePlanAdapter(R.layout.raw_market_place_plan, this@ActivityChooseMarketPlacePlan,
                    data.planCardData ?: ArrayList(), true)
                rvPostPlans.adapter = planAdapter
            }
        })
    }
}
