/*
 * Collects the fields of a marketplace post and hands them to the preview screen. onCreate wires
 * up the form and then requests the plan's form data. That response replaces categories and builds
 * the adapter, so Next finds no selection until it arrives. Photos picked through imagePicker
 * collect in images, and onActivityResult passes each result to the picker before checking for the
 * preview's request code 1. When the preview returns RESULT_OK, its data goes on to this screen's
 * caller and the screen closes.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.imagefileselector.ImageFileSelector
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.model.Media
import utils.AppUtils

/**
 * Adds or edits a marketplace post (extras extra_plan_id, market_place_id, is_tournament_edit): its categories from
 * the form data of the plan, title, price, description, cities and photos; Next opens the post's preview, whose
 * result goes back to the caller.
 */
class ActivityChooseCategoryKt : BaseActivity(), CategoryAdapterKt.CategoryListener {
    /**
     * Replaced wholesale by the form-data response; Next reads the isSelected flags of these
     * objects' subcategories.
     */
    private var categories: MutableList<CategoryData> = ArrayList()
    /**
     * Grows by one for each successful pick; nothing here removes entries.
     */
    private val images = ArrayList<Media>()
    private val imagePicker by lazy { ImageFileSelector(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)
        val rvCategory = findViewById<RecyclerView>(R.id.rvCategory)
        rvCategory.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.btnCancel).setOnClickListener { finish() }
        findViewById<View>(R.id.lnrDetails).visibility = View.VISIBLE
        val atCity = findViewById<AutoCompleteTextView>(R.id.atCity)
        atCity.setAdapter(ArrayAdapter(this, R.layout.raw_autocomplete_city_item, NorviRex.getInstance().localStore.activeCities.map { it.cityName }))
        // Suggestions start after the first typed character.
        atCity.threshold = 1
        imagePicker.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) { images.add(Media(file)) }
            override fun onError() {}
        })
        findViewById<View>(R.id.tvAddPhoto).setOnClickListener { imagePicker.selectImage(this) }
        findViewById<View>(R.id.btnNext).setOnClickListener {
            // isSelected is compared with true, so a null flag counts as not selected; categories
            // without subcategories add nothing.
            val selected = categories.flatMap { it.subCategoryData ?: ArrayList() }.filter { it.isSelected == true }
            if (selected.isEmpty()) {
                AppUtils.showToast(this, getString(R.string.error_select_category), 1, false)
            } else {
                val request = AddMarketPlaceDateRequestKt()
                // The selected ids are joined with commas, and a null id becomes 0: subcategories
                // 4 and 9 give "4,9".
                request.subCategoryIds = selected.joinToString(",") { (it.subCategoryMasterId ?: 0).toString() }
                request.title = findViewById<TextView>(R.id.edtTitle).text.toString()
                request.price = findViewById<TextView>(R.id.edtPrice).text.toString()
                request.description = findViewById<TextView>(R.id.edtDescription).text.toString()
                // The city box may hold several names separated by commas. Each name is trimmed
                // and looked up in the local store, and the ids are joined the same way.
                request.cityIds = atCity.text.split(",").map { NorviRex.getInstance().localStore.getCityIdByName(it.trim()) }.joinToString(",")
                request.planId = intent.getIntExtra("extra_plan_id", 0)
                // Negative ids are raised to 0. The plan screen forwards -1 when it had no
                // market_place_id, so the request then carries 0, while the form-data call below
                // still sends -1.
                request.marketPlaceId = maxOf(intent.getIntExtra("market_place_id", 0), 0)
                // Request code 1 is the code that onActivityResult matches.
                startActivityForResult(Intent(this, MarketPlacePostDetailActivity::class.java).putExtra("add_post_request", request)
                    .putExtra("is_preview", true).putExtra("is_tournament_edit", intent.getBooleanExtra("is_tournament_edit", false))
                    .putParcelableArrayListExtra("image_list", images), 1)
            }
        }
        ApiClient.enqueue("getMarketPlaceFormData", NorviRex.apiService.getMarketPlaceFormData(AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, intent.getIntExtra("extra_plan_id", 0),
            intent.getIntExtra("market_place_id", 0)), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                findViewById<View>(R.id.progressBar).visibility = View.GONE
                if (errorResponse != null) {
                    AppUtils.showToast(this@ActivityChooseCategoryKt, errorResponse.message, 1, false)
                    return
                }
                val data = response!!.jsonObject
                // A missing category_limit falls back to 1.
                val limit = data.optInt("category_limit", 1)
                findViewById<TextView>(R.id.tvCategoryLimit).text = data.optString("category_limit_text")
                // A missing category_data array parses as an empty list.
                categories = Gson().fromJson(data.optJSONArray("category_data")?.toString() ?: "[]",
                    object : TypeToken<ArrayList<CategoryData>>() {}.type)
                // the post's fields scroll with its categories
                rvCategory.adapter = CategoryAdapterKt(this@ActivityChooseCategoryKt, R.layout.raw_market_category, categories, limit)
                    .apply {
                        // The header already sits in the inflated layout. It is detached from that
                        // parent first because a view that has a parent cannot be added to another
                        // one.
                        val header = findViewById<View>(R.id.viewHeader)
                        (header.parent as? ViewGroup)?.removeView(header)
                        addHeaderView(header)
                    }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Called through CategoryListener; it reuses the select-category message.
     */
    override fun onSelectionLimitReached() {
        AppUtils.showToast(this, getString(R.string.error_select_category), 1, false)
    }

    override fun onSubCategorySelected(subCategoryData: SubCategoryData?) {
    }

    override fun onSubCategoryDeselected(subCategoryData: SubCategoryData?) {
    }
}
