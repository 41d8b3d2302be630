package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import utils.AppUtils

/**
 * Chooses the categories of a marketplace post (extras extra_plan_id, market_place_id) from the form data of the
 * plan; Next hands the chosen sub-categories back (sub_category_ids) and closes.
 */
class ActivityChooseCategoryKt : BaseActivity(), CategoryAdapterKt.CategoryListener {
    private var categories: MutableList<CategoryData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)
        val rvCategory = findViewById<RecyclerView>(R.id.rvCategory)
        rvCategory.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.btnCancel).setOnClickListener { finish() }
        findViewById<View>(R.id.btnNext).setOnClickListener {
            val selected = categories.flatMap { it.subCategoryData ?: ArrayList() }.filter { it.isSelected == true }
            if (selected.isEmpty()) {
                AppUtils.showToast(this, getString(R.string.error_select_category), 1, false)
            } else {
                setResult(RESULT_OK, Intent().putExtra("sub_category_ids", selected.map { it.subCategoryMasterId ?: 0 }.toIntArray()))
                finish()
            }
        }
        ApiClient.enqueue("getMarketPlaceFormData", NorviRex.apiService.getMarketPlaceFormData(AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, intent.getIntExtra("extra_plan_id", 0),
            intent.getIntExtra("market_place_id", 0)), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (errorResponse != null) {
                    AppUtils.showToast(this@ActivityChooseCategoryKt, errorResponse.message, 1, false)
                    return
                }
                val data = response!!.jsonObject
                val limit = data.optInt("category_limit", 1)
                findViewById<TextView>(R.id.tvCategoryLimit).text = data.optString("category_limit_text")
                categories = Gson().fromJson(data.optJSONArray("category_data")?.toString() ?: "[]",
                    object : TypeToken<ArrayList<CategoryData>>() {}.type)
                rvCategory.adapter = CategoryAdapterKt(this@ActivityChooseCategoryKt, R.layout.raw_market_category, categories, limit)
            }
        })
    }

    override fun onSelectionLimitReached() {
        AppUtils.showToast(this, getString(R.string.error_select_category), 1, false)
    }

    override fun onSubCategorySelected(subCategoryData: SubCategoryData?) {
    }

    override fun onSubCategoryDeselected(subCategoryData: SubCategoryData?) {
    }
}
