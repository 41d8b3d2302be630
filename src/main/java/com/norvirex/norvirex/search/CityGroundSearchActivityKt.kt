/*
 * Runs one of two pickers, chosen by intent extras, and returns the choice through setResult
 * before finishing with the shared-element transition. City mode filters the locally stored active
 * cities. Ground mode lists the stored grounds of one city, either single-pick or multi-select for
 * tournament matches. When a tournament id is given, the tournament's grounds are fetched first,
 * and an error falls back to the plain ground search. After the location menu item yields a fix,
 * nearby grounds are paged in from the API, the ground adapter is rebuilt, and a clustered Google
 * map mirrors whatever the adapter's filter currently shows. The text watcher, the list/map
 * toggles and the API callbacks coordinate through the shared fields grounds, selectedGrounds, the
 * two adapters, hasLocation and searchActive.
 */
package com.norvirex.norvirex.search

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.GroundClusterItem
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import app.database.MatchDataStore
import app.binding.CityGroundSearchBinding
import app.api.ApiCallback
import app.api.ApiClient
import app.location.BaseActivity
import app.location.LocationRequestBuilder
import logging.Logger
import utils.AppUtils
import app.utils.GroundClusterRenderer
import utils.ToastUtils
import org.json.JSONException

/**
 * BaseActivity supplies the location hooks overridden below, and OnMapReadyCallback lets the map
 * fragment hand back its GoogleMap in onMapReady.
 */
class CityGroundSearchActivityKt : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: CityGroundSearchBinding
    /**
     * Filled only in city mode, from MatchDataStore.activeCities, and shown through cityAdapter.
     */
    private var cities: ArrayList<City> = ArrayList()
    /**
     * Read from the "city_id" extra in ground mode and left at 0 in city mode. It is sent with
     * both API calls and given to manually typed grounds.
     */
    var cityId = 0
    /**
     * A value above 0 switches ground mode to loading the tournament's grounds from the API.
     */
    var tournamentId = 0
    /**
     * Stays null until onMapReady, so the ?. calls made before then do nothing.
     */
    private var clusterManager: ClusterManager<GroundClusterItem>? =
        null
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Read by onCreateOptionsMenu. It becomes true for the plain ground search, including after
     * switchToGroundSearch.
     */
    private var showLocationMenu = false
    /**
     * Decides which adapter a row tap and the text filter go to, and what result is returned.
     */
    var citySearch = false
    /**
     * When true, ground taps toggle membership in selectedGrounds instead of returning a single
     * ground at once.
     */
    var isTournamentMatch = false
    var cityAdapter: SearchCityAdapter? = null
    var groundAdapter: SearchGroundAdapter? = null
    /**
     * Backing list for the plain ground adapter. It is replaced by the nearby results once the
     * last page arrives.
     */
    var grounds: ArrayList<Ground> = ArrayList()
    var tournamentGrounds: ArrayList<Ground> = ArrayList()
    /**
     * Multi-select result, returned under "extraGroundList". It is seeded from the same extra when
     * a tournament match starts.
     */
    var selectedGrounds: ArrayList<Ground> =
        ArrayList()
    /**
     * Assigned only in onMapReady. clearMap and refreshMapMarkers check isInitialized before using
     * it, and moveCameraTo is only reached from refreshMapMarkers after that check.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * True while the map is showing (ivMapView hidden). loadNearbyGrounds reads it to restore the
     * matching toggle icon.
     */
    var searchActive = false
    /**
     * Set on the first location fix. Until then the text watcher never touches the map and the
     * list view is always used.
     */
    var hasLocation = false

    /**
     * Nested class holding the progress dialog and the activity, so the tournament-ground response
     * can update the activity's views and fields directly.
     */
    class TournamentGroundCallback constructor(
        private val dialog: Dialog,
        private val kt: CityGroundSearchActivityKt
    ) :
        ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            // Dismissed before either branch, so the dialog closes on errors too.
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                Logger.log("getTournamentGroundData $errorResponse")
                // On an API error the user still gets the normal ground search over the stored
                // grounds.
                kt.switchToGroundSearch()
            } else {
                try {
                    Logger.log("getTournamentGroundData  " + baseResponse!!.jsonArray)
                    kt.binding.tvTournamentGroundNote.transitionName = "searchGround"
                    // Starts a new list on every response so a repeated load does not append
                    // duplicates.
                    kt.tournamentGrounds = ArrayList()
                    // With a null or empty array nothing below runs. The screen keeps the
                    // tournament state from readIntentAndSetup, with the search card hidden, the
                    // note shown and no list.
                    if (baseResponse.jsonArray != null && baseResponse.jsonArray.length() > 0) {
                        for (i in 0 until baseResponse.jsonArray.length()) {
                            kt.tournamentGrounds.add(Ground(baseResponse.jsonArray.getJSONObject(i)))
                        }
                        if (!kt.tournamentGrounds.isNullOrEmpty()) {
                            kt.title = kt.getString(R.string.title_select_ground)
                            kt.binding.recyclerViewSearch.visibility = View.VISIBLE
                            // This adapter uses raw_ground_list, while every other ground adapter
                            // here uses raw_city_search.
                            kt.groundAdapter = SearchGroundAdapter(
                                kt,
                                R.layout.raw_ground_list,
                                kt.tournamentGrounds,
                                kt.isTournamentMatch
                            )
                            kt.binding.recyclerViewSearch.adapter = kt.groundAdapter
                            kt.binding.layBottom.visibility = View.VISIBLE
                            kt.binding.tvGrounds.visibility = View.GONE
                            kt.binding.tvTournamentGroundNote.visibility = View.VISIBLE
                            // This label is what the btnAddGrounds listener compares against.
                            // Pressing the button in this state calls switchToGroundSearch instead
                            // of returning the selection.
                            kt.binding.btnAddGrounds.text = kt.getString(R.string.add_ground)
                        }
                    }
                } catch (e: JSONException) {
                    // JSON errors are only printed, and any other exception is swallowed. Either
                    // way the views keep whatever was already applied before the throw.
                    e.printStackTrace()
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * The binding must be inflated before readIntentAndSetup, which writes to its views.
     * setupListeners runs afterwards, so the layout manager is attached to a RecyclerView whose
     * adapter is already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding = CityGroundSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.trackScreen(this)
        // The !! assumes the theme provides an action bar; without one this throws on start.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        readIntentAndSetup()
        setupListeners()
    }

    fun setupListeners() {
        binding.recyclerViewSearch.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Row taps are detected through the BaseQuickAdapter touch listener. The position indexes
        // the adapter's current data, which is the filtered list while a query is active.
        binding.recyclerViewSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppUtils.hideKeyboard(this@CityGroundSearchActivityKt)
                val data = Intent()
                if (citySearch) {
                    binding.edtSearch.setText(cityAdapter?.data?.get(position)?.cityName)
                    // The whole City object from the filtered data is put under the "city_id" key,
                    // not a numeric id.
                    data.putExtra("city_id", cityAdapter?.data?.get(position))
                    setResult(Activity.RESULT_OK, data)
                    supportFinishAfterTransition()
                } else {
                    onGroundClicked(position)
                }
            }

        })


        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A non-empty query filters the active adapter and reveals either the list or the map.
            // An empty query hides the list, the map and the add button, and clears the markers.
            override fun afterTextChanged(s: Editable?) {
                if (!AppUtils.isEmptyString(binding.edtSearch.text.toString())) {
                    if (citySearch) {
                        cityAdapter?.filter?.filter(s)
                    } else {
                        groundAdapter?.filter?.filter(s)
                        // Wait for the filter to publish its results before checking them
                        binding.edtSearch.postDelayed({
                            // An empty filtered list offers btnAddGround so the typed text can
                            // become a new ground, and the map is cleared. Otherwise the markers
                            // are rebuilt from the filtered data.
                            if (groundAdapter?.data?.size == 0) {
                                binding.btnAddGround.visibility = View.VISIBLE
                                if (hasLocation) {
                                    clearMap()
                                }
                            } else {
                                binding.btnAddGround.visibility = View.GONE
                                if (hasLocation) {
                                    refreshMapMarkers()
                                }
                            }
                        }, 200)
                    }

                    // A visible ivMapView means list mode, so the list is shown. A visible
                    // ivListView means map mode, so the map container is shown. Without a location
                    // fix the list is always used.
                    if (hasLocation && binding.ivMapView.visibility == View.VISIBLE) {
                        binding.recyclerViewSearch.visibility = View.VISIBLE
                    } else {
                        if (hasLocation && binding.ivListView.visibility == View.VISIBLE) {
                            binding.lnrMapView.visibility = View.VISIBLE
                        } else {
                            binding.recyclerViewSearch.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.btnAddGround.visibility = View.GONE
                    binding.lnrMapView.visibility = View.GONE
                    binding.recyclerViewSearch.visibility = View.GONE
                    if (hasLocation) {
                        clearMap()
                    }
                }
            }
        })

        // Builds a Ground with id 0 from the typed text for the current cityId.
        binding.btnAddGround.setOnClickListener {
            // In single-pick mode the new ground is returned at once under "extra_ground_id".
            if (!isTournamentMatch) {
                AppUtils.hideKeyboard(this)
                val data = Intent()
                data.putExtra("extra_ground_id", Ground(0, binding.edtSearch.text.toString(), cityId))
                setResult(Activity.RESULT_OK, data)
                supportFinishAfterTransition()
            } else {
                // Passing id 0 forces name matching, so adding the same name twice (for example
                // "Oval" then "Oval") leaves a single entry.
                removeSelectedGround(0, binding.edtSearch.text.toString())
                selectedGrounds.add(Ground(0, binding.edtSearch.text.toString(), cityId))
                if (selectedGrounds.size > 0) {
                    binding.layBottom.visibility = View.VISIBLE
                    updateSelectedText()
                } else {
                    binding.layBottom.visibility = View.GONE
                }
                // Clearing the text fires afterTextChanged with an empty query, which hides the
                // list, the map and this button.
                binding.edtSearch.setText("")
                AppUtils.hideKeyboard(this)
            }
        }

        // The action depends on the button's current label. btn_add_grounds returns
        // selectedGrounds, and add_ground (set by the tournament callback) switches to the full
        // search. The two string resources must therefore differ.
        binding.btnAddGrounds.setOnClickListener {
            if (binding.btnAddGrounds.text.toString() == getString(R.string.btn_add_grounds)) {
                AppUtils.hideKeyboard(this)
                val data = Intent()
                data.putExtra(
                    "extraGroundList",
                    selectedGrounds
                )
                setResult(Activity.RESULT_OK, data)
                supportFinishAfterTransition()
            } else if (binding.btnAddGrounds.text.toString() == getString(R.string.add_ground)) {
                switchToGroundSearch()
            }
        }

        // Switches to map mode. The map container appears only when a query is present, because
        // afterTextChanged hides it for an empty one.
        binding.ivMapView.setOnClickListener {
            binding.ivListView.visibility = View.VISIBLE
            binding.ivMapView.visibility = View.GONE
            if (!AppUtils.isEmptyString(binding.edtSearch.text.toString())) {
                binding.lnrMapView.visibility = View.VISIBLE
            }
            binding.recyclerViewSearch.visibility = View.GONE
            AppUtils.hideKeyboard(this)
            // Remembered so that loadNearbyGrounds restores the map-mode toggle icons after it
            // rebuilds the list.
            searchActive = true
        }

        // Switches back to list mode and shows the list only when a query is present.
        binding.ivListView.setOnClickListener {
            binding.ivMapView.visibility = View.VISIBLE
            binding.ivListView.visibility = View.GONE
            binding.lnrMapView.visibility = View.GONE
            if (!AppUtils.isEmptyString(binding.edtSearch.text.toString())) {
                binding.recyclerViewSearch.visibility = View.VISIBLE
            }
            searchActive = false
        }

    }

    /**
     * Without this guard a call made before onMapReady would throw on the uninitialized lateinit
     * map.
     */
    private fun clearMap() {
        if (!::googleMap.isInitialized) return
        googleMap.clear()
        clusterManager?.clearItems()
    }

    /**
     * Balanced-power updates every 5000 ms, with a 3000 ms timeout set on the builder.
     * onLocationChanged stops the updates after the first fix.
     */
    fun requestLocationUpdates() {
        val locationRequest = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(5000)
            .setFastestInterval(5000)
        startLocationUpdates(LocationRequestBuilder().setLocationRequest(locationRequest).setTimeout(3000L).build())
    }


    /**
     * Missing extras default to false or 0, so a bare intent opens the plain ground search for
     * city 0.
     */
    fun readIntentAndSetup() {
        val matchDataStore = MatchDataStore(this)
        citySearch = intent.extras?.getBoolean("extra_is_city_search") ?: false
        isTournamentMatch = intent.extras?.getBoolean("is_tournament_match") ?: false
        if (citySearch) {
            AppUtils.showKeyboard(this, binding.edtSearch)
            binding.cardSearch.transitionName = "search"
            title = getString(R.string.title_search_city)
            cities = matchDataStore.activeCities
            cityAdapter = SearchCityAdapter(
                this,
                R.layout.raw_city_search,
                cities
            )
            binding.recyclerViewSearch.adapter = cityAdapter
        } else {
            cityId = intent?.extras?.getInt("city_id") ?: 0
            title = getString(R.string.add_ground)
            // Stored grounds for the city, used as the adapter data in plain ground mode.
            grounds = matchDataStore.getSelectedGrounds(cityId)
            if (isTournamentMatch) {
                // Grounds already chosen by the caller are matched by pkGroundId so their rows
                // show as selected. For example, grounds with ids 3 and 7 and a selection holding
                // 7 marks only grounds[1].
                selectedGrounds =
                    intent?.extras?.getParcelableArrayList("extraGroundList") ?: ArrayList()
                if (selectedGrounds.size > 0) {
                    binding.layBottom.visibility = View.VISIBLE
                    updateSelectedText()
                    for (i in grounds.indices) {
                        for (j in selectedGrounds.indices) {
                            if (grounds[i].pkGroundId == selectedGrounds[j].pkGroundId) {
                                grounds[i].isSelected = true
                            }
                        }
                    }
                }
            }

            //In case of Tournament matches
            if (intent.hasExtra("tournament_id")) {
                // The default of 0 keeps the plain search when the extra has a non-positive value.
                tournamentId = intent.extras?.getInt("tournament_id", 0) ?: 0
            }
            // Tournament mode hides the search card, shows the note and waits for the API. The
            // location menu stays hidden.
            if (tournamentId > 0) {
                binding.tvTournamentGroundNote.visibility = View.VISIBLE
                binding.cardSearch.visibility = View.GONE

                loadTournamentGrounds()
                showLocationMenu = false
            } else {
                AppUtils.showKeyboard(this, binding.edtSearch)
                binding.cardSearch.transitionName = "searchGround"

                groundAdapter = SearchGroundAdapter(
                    this,
                    R.layout.raw_city_search,
                    grounds,
                    isTournamentMatch
                )

                binding.recyclerViewSearch.adapter = groundAdapter
                showLocationMenu = true
            }
        }
        // Rebuilds the options menu so the location item follows showLocationMenu.
        invalidateOptionsMenu()
        // The keyboard is requested in every mode, including tournament mode where the search card
        // is hidden.
        AppUtils.showKeyboard(this, binding.edtSearch)
    }


    /**
     * The progress dialog is handed to TournamentGroundCallback, which dismisses it when the
     * response arrives.
     */
    fun loadTournamentGrounds() {
        val dialogProgress = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getTournamentGroundData", NorviRex.apiService.getTournamentGrounds(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                tournamentId,
                cityId
            ), TournamentGroundCallback(dialogProgress, this)
        )
    }

    /**
     * Removes at most one entry, the first match. A positive groundId matches by id, but the name
     * branch is also tried at each index, so an earlier entry with the same name is removed even
     * if its id differs. The break avoids indexing past the shrunken list.
     */
    fun removeSelectedGround(groundId: Int, groundName: String) {
        for (i in selectedGrounds.indices) {
            if (groundId > 0 && selectedGrounds[i].pkGroundId == groundId) {
                selectedGrounds.removeAt(i)
                break
            } else if (selectedGrounds[i].groundName == groundName) {
                selectedGrounds.removeAt(i)
                break
            }
        }
    }

    /**
     * Rebuilds the label with a trailing comma after every name: grounds A and B give "A,B,".
     */
    private fun updateSelectedText() {
        binding.tvGrounds.text = ""
        for (i in selectedGrounds.indices) {
            if (selectedGrounds[i] != null) {
                binding.tvGrounds.append("${selectedGrounds[i].groundName},")

            }
        }
    }

    override fun onPermissionDenied() {
        AppUtils.showToast(this, getString(R.string.permission_not_granted), 1, false)
    }

    override fun onSearchDismissed() {
    }

    /**
     * The position indexes the adapter's current, possibly filtered, data, and map info-window
     * taps reuse it. Tournament mode toggles the selection, and any other mode returns the tapped
     * ground.
     */
    private fun onGroundClicked(position: Int) {
        if (isTournamentMatch) {
            // The !! throws if the adapter or the item at this position is missing.
            if (groundAdapter?.data?.get(position)?.isSelected!!) {
                removeSelectedGround(
                    groundAdapter?.data?.get(position)!!.pkGroundId,
                    groundAdapter?.data?.get(position)!!.groundName
                )
                groundAdapter?.data?.get(position)?.isSelected = false
                groundAdapter?.notifyItemChanged(position)
            } else {
                // contains depends on Ground equality, so an equal ground is never added twice.
                if (!selectedGrounds.contains(groundAdapter?.data?.get(position)!!)) {
                    selectedGrounds.add(groundAdapter?.data?.get(position)!!)
                }
                groundAdapter?.notifyItemChanged(position)
                groundAdapter?.data?.get(position)?.isSelected = true
            }

            // The bottom bar is hidden once the last selection is removed.
            if (selectedGrounds.size > 0) {
                binding.layBottom.visibility = View.VISIBLE
                updateSelectedText()
            } else {
                binding.layBottom.visibility = View.GONE
            }
        } else {
            binding.edtSearch.setText(groundAdapter?.data?.get(position)?.groundName)
            // The activity's own launching intent, with the ground added, is sent back as the
            // result data.
            val data = intent
            data.putExtra("extra_ground_id", groundAdapter?.data?.get(position))
            setResult(Activity.RESULT_OK, data)
            supportFinishAfterTransition()
        }
    }

    /**
     * Only the first fix is used. It starts the nearby-ground load, asks the fragment for the map,
     * and stops further updates.
     */
    override fun onLocationChanged(location: Location) {
        Logger.log("Found location ${location.latitude} ${location.longitude}")
        this.latitude = location.latitude
        this.longitude = location.longitude
        hasLocation = true
        loadNearbyGrounds(location.latitude, location.longitude, null, null, null)
        // The cast assumes the mapFragment view holds a SupportMapFragment; any other fragment
        // type throws here.
        val mapFragment = (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment)
        mapFragment.getMapAsync(this)
        stopLocationUpdates()
    }

    override fun onLocationError() {
    }

    override fun onLocationNotFound() {
        AppUtils.showToast(this, getString(R.string.error_location_not_found), 1, false)
    }

    override fun onLocationStopped() {
    }

    /**
     * Pages through nearby grounds by calling itself. A null page marks the first request and
     * resets grounds, and later pages append to it. The views change only after the last page.
     */
    private fun loadNearbyGrounds(
        latitude: Double,
        longitude: Double,
        page: Long?,
        dateTime: Long?,
        extraParam: Long?
    ) {
        val call = NorviRex.apiService.getNearByMatches(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, cityId, latitude, longitude, page, dateTime, null, 5000
        )
        ApiClient.enqueue("get_near_by_matches", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.log("get_near_by_matches $errorResponse")
                    // On error the toast is shown and grounds keeps any pages already appended.
                    ToastUtils.showToast(this@CityGroundSearchActivityKt, errorResponse.message)
                } else {
                    try {
                        Logger.log("get_near_by_matches  " + baseResponse!!.jsonArray)
                        try {
                            if (page == null) {
                                grounds = ArrayList()
                            }
                            if (baseResponse.jsonArray != null && baseResponse.jsonArray.length() > 0) {
                                for (i in 0 until baseResponse.jsonArray.length()) {
                                    val ground = Ground(baseResponse.jsonArray.getJSONObject(i))
                                    // Only grounds whose isActive equals 1 are kept.
                                    if (ground.isActive == 1) {
                                        grounds.add(ground)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // The next page is requested with the page number and datetime from this
                        // response. The UI waits until no page remains.
                        if (baseResponse.hasPage() && baseResponse.page.hasNextPage()) {
                            loadNearbyGrounds(
                                latitude,
                                longitude,
                                baseResponse.page.nextPage,
                                baseResponse.page.datetime,
                                extraParam
                            )
                        } else {
                            if (!grounds.isNullOrEmpty()) {
                                if (selectedGrounds.size > 0) {
                                    binding.layBottom.visibility = View.VISIBLE
                                    updateSelectedText()
                                    // The selection is marked on the new list by pkGroundId, the
                                    // same way as in readIntentAndSetup.
                                    for (i in grounds.indices) {
                                        for (j in selectedGrounds.indices) {
                                            if (grounds[i].pkGroundId == selectedGrounds[j].pkGroundId) {
                                                grounds[i].isSelected = true
                                            }
                                        }
                                    }
                                }

                                groundAdapter = SearchGroundAdapter(
                                    this@CityGroundSearchActivityKt,
                                    R.layout.raw_city_search,
                                    grounds,
                                    isTournamentMatch
                                )

                                binding.recyclerViewSearch.adapter = groundAdapter
                                // Setting the same text again fires the TextWatcher, which filters
                                // the new adapter and refreshes the markers. The cursor is then
                                // moved back to the end.
                                if (binding.edtSearch.text.isNullOrEmpty().not()) {
                                    binding.edtSearch.setText(binding.edtSearch.text)
                                    binding.edtSearch.setSelection(binding.edtSearch.text?.length ?: 0)
                                }
                            }

                            // Restores the toggle icons so exactly one of list or map is offered,
                            // depending on searchActive.
                            if (searchActive) {
                                binding.ivMapView.visibility = View.GONE
                            } else {
                                binding.ivMapView.visibility = View.VISIBLE
                            }
                            if (!searchActive) {
                                binding.ivListView.visibility = View.GONE
                            } else {
                                binding.ivListView.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Home goes to onBackPressed. The location item starts updates directly when both permissions
     * are granted; otherwise it shows an explanatory dialog whose positive button starts them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_location) {
            val onClickListener = View.OnClickListener {
                if (it.id == R.id.btnPositive) {
                    requestLocationUpdates()
                }
            }

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationUpdates()
            } else {
                AppUtils.showRelevantDialog(
                    this,
                    "https://media.example/android_resources/grounds_graphic.png",
                    false,
                    null, getString(R.string.ground_near_me),
                    getString(R.string.ground_near_me_message),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    onClickListener
                )
            }
        }
        // Both branches still fall through to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_location, menu)
        menu.findItem(R.id.action_location).isVisible = showLocationMenu
        return true
    }

    /**
     * Rebuilds the adapter over the stored grounds rather than the tournament list. It resets the
     * button label so the next press returns the selection, hides the list until the user types,
     * and enables the location menu.
     */
    private fun switchToGroundSearch() {
        title = getString(R.string.add_ground)
        groundAdapter = SearchGroundAdapter(
            this,
            R.layout.raw_city_search,
            grounds,
            isTournamentMatch
        )

        binding.recyclerViewSearch.adapter = groundAdapter
        binding.layBottom.visibility = View.GONE
        binding.tvGrounds.visibility = View.VISIBLE
        binding.btnAddGrounds.text = getString(R.string.btn_add_grounds)
        binding.cardSearch.visibility = View.VISIBLE
        binding.tvTournamentGroundNote.visibility = View.GONE
        binding.recyclerViewSearch.visibility = View.GONE
        binding.cardSearch.transitionName = "searchGround"
        showLocationMenu = true
        invalidateOptionsMenu()
    }

    /**
     * No result is set here, so the caller gets the default unless a result was set earlier.
     */
    override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        supportFinishAfterTransition()
    }

    /**
     * Wires the cluster manager to the map. The renderer uses the active pin, camera idle triggers
     * re-clustering, and marker clicks go to the cluster manager. My-location is enabled only when
     * both permissions are granted.
     */
    override fun onMapReady(map: GoogleMap) {
        Logger.log("onMapReady")
        googleMap = map

        googleMap.setOnMapClickListener {
            Logger.log("On map click")
        }

        clusterManager = ClusterManager<GroundClusterItem>(this, googleMap)
        clusterManager?.setRenderer(GroundClusterRenderer(this, googleMap, clusterManager, R.drawable.ic_ground_pin_active))

        googleMap.setOnCameraIdleListener {
            clusterManager?.onCameraIdle()
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
        }

        googleMap.setOnMarkerClickListener(clusterManager)

        clusterManager!!.markerCollection.setOnInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            // The name comes from the marker title, and the distance from the snippet, built as
            // "<distance> km" in refreshMapMarkers.
            override fun getInfoContents(marker: Marker): View {
                val view = LayoutInflater.from(this@CityGroundSearchActivityKt).inflate(R.layout.raw_info_window, null)
                val tvName = view.findViewById<TextView>(R.id.tvName)
                val tvDistance = view.findViewById<TextView>(R.id.tvDistance)
                tvDistance.visibility = View.VISIBLE

                tvName.text = marker.title
                tvDistance.text = marker.snippet
                return view
            }
        })

        googleMap.setOnInfoWindowClickListener {
            Logger.log("setOnInfoWindowClickListener------")
            // The tag carries the GroundClusterItem, whose itemPosition is the adapter position,
            // so tapping an info window acts like tapping that row.
            val clusterItem = it.tag as GroundClusterItem?
            if (clusterItem != null) {
                onGroundClicked(clusterItem.itemPosition)
            }
        }

        // Routes info-window requests through the cluster manager's marker manager, so the
        // collection adapter set above is used.
        googleMap.setInfoWindowAdapter(clusterManager?.markerManager)
    }

    /**
     * Builds markers from the adapter's filtered data. Each item keeps its index i, so a filtered
     * list of three yields positions 0, 1 and 2, and the camera is centred on the ground at index
     * 2.
     */
    private fun refreshMapMarkers() {
        val grounds = groundAdapter?.data
        if (grounds != null && ::googleMap.isInitialized) {
            googleMap.clear()
            var lastGround: Ground? = null
            clusterManager?.clearItems()
            for (i in grounds.indices) {
                grounds[i].let {
                    clusterManager?.addItem(
                        GroundClusterItem(
                            it.latitude,
                            it.longitude,
                            it.groundName,
                            it.distance.toString() + " km", i, it
                        )
                    )
                    lastGround = it
                }

            }
            moveCameraTo(lastGround?.latitude, lastGround?.longitude, true)
        }
    }

    /**
     * Moves without animation to the point, then optionally animates to zoom 10, and finally
     * re-clusters. googleMap must already be initialized.
     */
    fun moveCameraTo(latitude: Double?, longitude: Double?, animate: Boolean) {
        if (latitude != null && longitude != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        }
        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(10f))
        }
        clusterManager?.cluster()
    }
}
