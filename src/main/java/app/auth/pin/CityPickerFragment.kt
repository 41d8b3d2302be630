/*
 * Lets the user pick a country and then a city from an autocomplete field, saves the chosen city
 * id in shared preferences, then opens the next activity and finishes the current one. When the
 * view is created, the first active country in the local store is shown, the city adapter is built
 * over that country's city cursor, and the city field is focused. Another country is chosen in a
 * separate fragment, and its result comes back through the fragment result listener. That result
 * resets the city and either rebuilds the adapter from stored rows or first downloads the
 * country's cities page by page into the local table.
 */
package app.auth.pin

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.AssociationMainActivity

import app.database.CityMasterTable

import app.binding.LoginWithGuestBinding

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils

import app.api.ApiCallback
import app.api.ApiClient

import androidx.cursoradapter.widget.SimpleCursorAdapter

import animation.AnimationUtils2

import logging.Logger

class CityPickerFragment : Fragment() {

    /**
     * Set in onCreateView and read only through safe calls, so any access while it is null does
     * nothing.
     */
    private var binding: LoginWithGuestBinding? = null
    private var selectedCountry: Country? = null
    /**
     * Non-null only while a city download is running; fetchCities checks it so that its recursive
     * calls for later pages reuse one dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Zero means no city is chosen; item clicks set it and a country change resets it.
     */
    private var cityId: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LoginWithGuestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The country has to be chosen before the adapter is built, because the city cursor is
        // queried by the country id, which falls back to 0 when no country exists.
        loadDefaultCountry()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.ivBack?.setOnClickListener { onBackClick(it) }
        binding?.btnLatsPlay?.setOnClickListener { onContinueClick(it) }
        binding?.layCountry?.setOnClickListener { openCountryPicker(it) }

        // The listener is bound to this fragment's lifecycle, so a result posted while the country
        // picker covers this screen arrives once this fragment is started again.
        parentFragmentManager.setFragmentResultListener("requestCountry", this) { _, bundle ->
            selectedCountry = bundle.getParcelable("extra_country")
            Logger.debug("result ${selectedCountry?.countryName}")
            if (selectedCountry != null) {
                // The drawable name is the lowercased short name plus an underscore, for example
                // "IN" becomes "in_".
                binding?.ivFlag?.setImageResource(
                    ToastUtils.getDrawableId(
                        requireActivity(),
                        selectedCountry?.countryShortName?.lowercase(Locale.ROOT) + "_",
                        "drawable"
                    )
                )

                binding?.tvCountryName?.text = selectedCountry?.countryName
                // Clearing both the text and the id stops a city from the previous country from
                // being saved.
                binding?.acCityName?.text?.clear()
                cityId = 0
                // This cursor only checks whether stored rows exist and is closed at once, because
                // the adapter opens its own.
                val cursor = NorviRex.localStore.getCityCursor(selectedCountry?.pk_CountryId ?: 0)
                val hasCities = cursor != null && cursor.count > 0
                cursor?.close()
                if (hasCities) {
                    reloadCities()
                } else {
                    // No stored rows, so the download starts from its first page, with null page
                    // and datetime.
                    fetchCities(AppUtils.getDeviceId(activity), null, null)
                }
            }
        }
    }

    private fun loadDefaultCountry() {

        val countries =
            NorviRex.localStore.activeCountries
        // select default country
        if (countries.size > 0)
            // Only the first active country becomes the default; with an empty list
            // selectedCountry stays null.
            selectedCountry = countries[0]

        if (selectedCountry != null) {
            binding?.ivFlag?.setImageResource(
                ToastUtils.getDrawableId(
                    requireActivity(),
                    selectedCountry?.countryShortName?.lowercase(Locale.ROOT) + "_",
                    "drawable"
                )
            )

            binding?.tvCountryName?.text = selectedCountry?.countryName
        }

        setupCityAdapter()

        // auto-focus city input to bring up keyboard
        binding?.acCityName?.post {
            // Running this in a posted task lets the field attach to the window before the
            // keyboard is requested.
            focusCityInput()
        }
    }

    /**
     * Rebuilding the whole adapter queries a fresh cursor for the current country.
     */
    private fun reloadCities() {
        setupCityAdapter()
    }

    private fun setupCityAdapter() {
        // Suggestions appear after the first typed character.
        binding?.acCityName?.threshold = 1
        val adapter = SimpleCursorAdapter(
            requireActivity(), R.layout.raw_city_item,
            NorviRex.localStore.getCityCursor(selectedCountry?.pk_CountryId ?: 0), arrayOf("cityName"),
            intArrayOf(
                android.R.id.text1
            )
        )
        // When a suggestion is picked, the field receives the city name column instead of the
        // cursor's default string form.
        adapter.setCursorToStringConverter { cursor ->
            getCityName(cursor)
        }

        // Each change in the typed text runs filterCities through the adapter's filter, and the
        // returned cursor replaces the current one.
        adapter.setFilterQueryProvider { constraint -> filterCities(constraint) }
        (binding?.acCityName?.adapter as? SimpleCursorAdapter)?.changeCursor(null)
        binding?.acCityName?.setAdapter(adapter)
        binding?.acCityName?.setOnItemClickListener { parent, _, position, _ ->
            onCityItemSelected(
                adapter,
                parent,
                position
            )
        }
    }

    /**
     * getColumnIndexOrThrow throws if the cursor has no city name column.
     */
    private fun getCityName(cursor: Cursor): CharSequence =
        cursor.getString(
            cursor.getColumnIndexOrThrow(
                CityMasterTable.cityNameColumn
            )
        )

    private fun focusCityInput() {
        binding?.acCityName?.requestFocus()
        AppUtils.showKeyboard(requireActivity(), binding?.acCityName)
    }

    /**
     * Matches the typed text only among cities of the selected country, using id 0 when none is
     * selected.
     */
    private fun filterCities(constraint: CharSequence): Cursor? {
        Logger.debug("Query has ----$constraint $ country name ${selectedCountry?.countryName}")
        return NorviRex.localStore.searchCities(
            constraint.toString(),
            selectedCountry?.pk_CountryId ?: 0
        )
    }

    private fun onCityItemSelected(
        adapter: SimpleCursorAdapter,
        parent: AdapterView<*>?,
        position: Int,
    ) {
        AppUtils.hideKeyboard(requireActivity())
        // The adapter returns its cursor moved to the clicked row, so the id is read from that
        // row.
        val cursor = adapter.getItem(position) as Cursor

        cityId = cursor.getInt(cursor.getColumnIndex("_id"))
    }

    private fun onBackClick(view: View?) {
        // Pops the activity's back stack, which returns to whatever transaction opened this
        // screen.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onContinueClick(view: View?) {
        if (cityId == 0 && "1".equals("0", ignoreCase = true)) {
            showError(
                true,
                "",
                getString(R.string.error_valid_city),
                binding?.acCityName
            )
            return
        }

        try {
            // An analytics failure is caught so that it cannot block saving and navigation.
            AnalyticsTracker.getInstance(requireActivity())
                .logEvent("onboarding_explore_as_guest")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Hides any error view that is still showing before leaving the screen.
        showError(false, "", "", null)
        AppUtils.hideKeyboard(requireActivity())
        // Stores 0 when cityId is null.
        SharedPrefs.getInstance(requireActivity(), PrefKeys.PREFS_NAME)
            .putInt("pref_city_id", cityId ?: 0)
        val intent: Intent = if ("1".equals(
                "1", ignoreCase = true
            )
        ) Intent(requireActivity(), AssociationMainActivity::class.java) else Intent(
            requireContext(),
            NewsFeedActivity::class.java
        )
        startActivity(intent)
        // Finishing the activity means Back does not return to this picker.
        requireActivity().finish()
    }

    private fun openCountryPicker(view: View?) {
        // Replaces the shared container with the country picker and adds the transaction to the
        // back stack, so Back returns here. The commit is allowed after state is saved, and any
        // exception is swallowed.
        try {
            // Show the country picker in place of this screen
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_start_up,
                    R.anim.slide_start_down,
                    R.anim.slide_end_up,
                    R.anim.slide_end_down
                )
                .replace(R.id.layContainer, CountryPickerFragment())
                .addToBackStack("country")
                .commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    /**
     * Requests up to 1000 cities per page for the selected country. Each page's rows are turned
     * into ContentValues through City and bulk-inserted into the city table. While the response
     * reports a next page, the method calls itself with that page number and datetime. The last
     * page closes the dialog and rebuilds the adapter.
     */
    private fun fetchCities(
        udid: String,
        nextPageNumber: Long?,
        nextPageDatetime: Long?
    ) {
        // Opens the dialog only if none is showing. activity!! throws when the fragment is
        // detached.
        if (progressDialog == null && !activity!!.isFinishing) {
            try {
                progressDialog = AppUtils.showProgressDialog(
                    activity, getString(R.string.loadin_country_data), false
                )
            } catch (e: Exception) {
            }
        }
        ApiClient.enqueue(
            "get_metadata",
            NorviRex.apiService.getCities(
                udid,
                selectedCountry?.pk_CountryId ?: 0,
                nextPageNumber,
                nextPageDatetime,
                1000
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // On an error the dialog is closed and paging stops without a retry, so the
                    // adapter keeps its old cursor.
                    if (error != null) {
                        // Error
                        AppUtils.dismissDialog(progressDialog)
                        progressDialog = null
                        Logger.debug(error.message)
                        return
                    }

                    Logger.debug(
                        "Cities",
                        "response: $response"
                    )
                    try {
                        val res: JSONArray? = response!!.jsonArray
                        // A null or empty array skips the insert, but the next-page check below
                        // still runs.
                        if (res != null && res.length() > 0) {
                            // save/update in db
                            val cityCv = arrayOfNulls<ContentValues>(res.length())
                            for (i in 0 until res.length()) {
                                val jsonObject = res.getJSONObject(i)
                                val city =
                                    City(jsonObject)
                                cityCv[i] = city.contentValue
                            }
                            NorviRex.localStore.bulkInsert(
                                CityMasterTable.tableName,
                                cityCv
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    //if next page
                    if (response!!.hasPage() && response.page.hasNextPage()) {
                        fetchCities(
                            udid,
                            response.page.nextPage,
                            response.page.datetime
                        )
                    } else {
                        AppUtils.dismissDialog(progressDialog)
                        progressDialog = null
                        // The callback can arrive after the fragment is removed, and
                        // setupCityAdapter calls requireActivity, so the reload runs only while
                        // the fragment is added.
                        if (isAdded) reloadCities()
                    }
                }
            })
    }

    /**
     * When show is true, the error view fades in, the title or description is hidden when its text
     * is empty, and viewToAnim shakes. When show is false, the whole error view is hidden. For
     * example, showError(true, "", message, field) shows only the description and shakes the
     * field.
     */
    private fun showError(
        show: Boolean, title: String, message: String, viewToAnim: View?
    ) {

        if (show) {
            binding?.viewError?.root?.let {
                AnimationUtils2.startAnimation(
                    it,
                    "FADE_IN", 500, null)
            }
            binding?.viewError?.root?.visibility = View.VISIBLE

            binding?.viewError?.tvTitle?.visibility =
                if (title.isEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility =
                if (message.isEmpty()) View.GONE else View.VISIBLE

            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = message

            viewToAnim?.let {
                AnimationUtils2.startAnimation(
                    it,
                    "ATTENTION_SHAKE", 500, null)
            }
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }
}
