/*
 * Shows the representatives of the association from ApiConstants.ASSOCIATION_ID, with one pager
 * tab per officials group, each tab a fragment holding that group's values. onCreate inflates the
 * layout, sets up the toolbar and calls loadRepresentatives. Its callback either fills the empty
 * view with the error message, or parses the data with Gson into representativeModel and wires the
 * adapter, tab layout and view pager. The tab callbacks style custom tab views: green fill with
 * white text when selected, gray fill with black text otherwise. They only act once the success
 * path has given each tab a custom view.
 */
package com.norvirex.norvirex.tournament


import app.adapter.TabPagerAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants
import app.binding.ActivityRepresentativesBinding
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.RepresentativeListModel
import com.norvirex.norvirex.model.RepresentativeModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import utils.AppUtils

class RepresentativesActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityRepresentativesBinding
    private val representativeListItems = ArrayList<RepresentativeListModel>()
    lateinit var representativeModel: RepresentativeModel
    lateinit var commonPagerAdapter: TabPagerAdapter
    lateinit var gson: Gson

    /**
     * Reselecting a tab keeps its current styling, so nothing is done.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tabs without a custom view, such as before the success path assigns them, are skipped.
        val tabView: View = tab?.customView ?: return
        tabView.setBackgroundResource(R.drawable.round_corner_gray_fill)
        tabView.findViewById<TextView>(R.id.tvTabText)
            .setTextColor(ContextCompat.getColor(this, R.color.black_text))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabView: View = tab?.customView ?: return
        tabView.setBackgroundResource(R.drawable.round_corner_green_fill)
        tabView.findViewById<TextView>(R.id.tvTabText)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepresentativesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_representatives)

        // The association id is passed as the tournamentId argument.
        loadRepresentatives(ApiConstants.ASSOCIATION_ID.toString())
    }

    fun loadRepresentatives(tournamentId: String) {
        // The request carries the device id and the stored access token along with the id.
        val apiCall =
            NorviRex.apiService.getAllRepresentatives(
                AppUtils.getDeviceId(this@RepresentativesActivity),
                NorviRex.getInstance().accessToken2, tournamentId
            )

        ApiClient.enqueue("getAllRepresentatives", apiCall, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                // On error the tab strip is hidden, and the empty view shows only the error
                // message as its title, with the image and detail hidden; a toast repeats the
                // message.
                if (errorResponse != null) {
                    Logger.debug("getAllRepresentatives err $errorResponse")
                    binding.viewEmpty.root.visibility = View.VISIBLE
                    binding.tabLayout.visibility = View.GONE
                    binding.viewEmpty.ivImage.visibility = View.GONE
                    binding.viewEmpty.tvTitle.text = errorResponse.message
                    binding.viewEmpty.tvDetail.visibility = View.GONE
                    AppUtils.showToast(this@RepresentativesActivity, errorResponse.message, 1, false)
                    return
                } else {
                    try {
                        gson = Gson()
                        // A null response or non-object data throws a ClassCastException or
                        // NullPointerException here, which the catch clauses below handle.
                        val data = baseResponse?.data as JsonObject
                        Logger.debug("getAllRepresentatives $data")
                        // Gson maps the object's JSON text onto RepresentativeModel, and
                        // officialsData is then required to be non-null by the steps below.
                        representativeModel = gson.fromJson(
                            data.toString(),
                            RepresentativeModel::class.java
                        )

                        // The adapter is sized by the number of officials groups; for example,
                        // three groups give three pages.
                        commonPagerAdapter = TabPagerAdapter(
                            supportFragmentManager,
                            representativeModel.officialsData!!.size
                        )

                        // Each group becomes one AllRepresentativeFragment whose Bundle holds the
                        // group's values under "representativesData" and whose tab title is the
                        // group's key.
                        for (i in representativeModel.officialsData!!.indices) {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "representativesData",
                                representativeModel.officialsData!![i].values
                            )
                            commonPagerAdapter.addFragment(
                                AllRepresentativeFragment(),
                                bundle,
                                representativeModel.officialsData!![i].key!!
                            )
                        }

                        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
                        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

                        // Registers this activity so that onTabSelected and onTabUnselected
                        // restyle the custom tab views as the user switches tabs.
                        binding.tabLayout.addOnTabSelectedListener(this@RepresentativesActivity)
                        binding.tabLayout.setupWithViewPager(binding.viewPager)
                        // The offscreen limit equals the page count, so every group's fragment
                        // stays created while the user swipes between tabs.
                        binding.viewPager.offscreenPageLimit = commonPagerAdapter.count
                        binding.viewPager.adapter = commonPagerAdapter
                        binding.viewPager.addOnPageChangeListener(
                            TabLayout.TabLayoutOnPageChangeListener(
                                binding.tabLayout
                            )
                        )

                        // Iterate over all tabs and set the custom view
                        for (i in 0 until binding.tabLayout.tabCount) {
                            // The tabs are populated from the adapter assigned above, so this loop
                            // must run after that assignment; each tab gets the view that
                            // getTabView builds for the same index.
                            val tab = binding.tabLayout.getTabAt(i)
                            tab?.customView =
                                commonPagerAdapter.getTabView(i, this@RepresentativesActivity)
                        }
                    } catch (e: JSONException) {
                        // Parse failures are only printed, so the screen is left with neither tabs
                        // nor the empty view.
                        e.printStackTrace()
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, AppUtils.finishActivity is also called for this
        // activity.
        AppUtils.finishActivity(this@RepresentativesActivity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is routed through onBackPressed, so it ends the screen the same way as the
        // back key.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
