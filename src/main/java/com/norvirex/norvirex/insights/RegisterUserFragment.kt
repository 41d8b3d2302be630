/*
 * Shows a dialog with a transparent background where a user enters a full name and a city for a
 * phone number passed in the arguments, then creates that user through the API. onViewCreated
 * calls setupViews, which fills the number, wires both buttons and loads the current user's
 * country's cities from the local store into the city auto-complete. selectedCityId is the state
 * shared across the flow: it is set from the current user's city, from a picked suggestion, or by
 * a name lookup in validateForm, and registerNewUser sends it. Register calls the API only after
 * validateForm passes; on success the returned data goes to the Player constructor and the dialog
 * closes.
 */
package com.norvirex.norvirex.insights

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CreateUserRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.raw_dialog_register_user.*

import org.json.JSONException
import org.json.JSONObject

class RegisterUserFragment : DialogFragment() {

    /**
     * 0 means no city chosen; validateForm treats 0 as unset, and a lookup that returns 0 as an
     * unknown city.
     */
    private var selectedCityId = 0
    /**
     * Cities of the current user's country, loaded in setupViews; the suggestion array is built
     * from this list in the same order.
     */
    internal var cities = ArrayList<City>()

    companion object {
        fun newInstance(): RegisterUserFragment {
            val frag = RegisterUserFragment()
            return frag
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Relies on the dialog and its window already existing; either `!!` throws if they are
        // null.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        return inflater.inflate(R.layout.raw_dialog_register_user, container)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * Committing with state loss lets the dialog be added even after the host's state is saved;
     * any exception is only printed, and the dialog is then not shown.
     */
    @Override
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupViews() {
        // phone_no is optional; without arguments the number field stays empty.
        if (arguments != null) {
            val phoneNo = arguments!!.getString("phone_no")
            edtNumber.setText(phoneNo)
        }
        btnRegister.setOnClickListener {
            onRegisterClick(it)
        }
        btnCancel.setOnClickListener {
            onCancelClick(it)
        }

        // Country id 0 is used when there is no current user.
        cities = NorviRex.getInstance().localStore.getCities(NorviRex.getInstance().currentUser?.countryId ?: 0)
        setupCityAutoComplete()
    }

    fun onRegisterClick(view: View) {
        if (validateForm()) {
            registerNewUser()
        }
    }

    fun onCancelClick(view: View) {
        dialog!!.dismiss()
    }


    private fun setupCityAutoComplete() {
        // When detached, no suggestions or click listener are set up.
        if (activity != null) {
            val cityArray = arrayOfNulls<String>(cities.size)
            // Prefills the field when logged in: with cityId 12, the name of the city whose
            // pkCityId is 12 is put in the field and that id stays selected.
            selectedCityId = if (!NorviRex.getInstance().isLoggedOut) {
                NorviRex.getInstance().currentUser.cityId
            } else {
                0
            }
            for ((i, city) in cities.withIndex()) {
                cityArray[i] = city.cityName
                if (selectedCityId == city.pkCityId) {
                    atCityTown.setText(city.cityName)
                }
            }
            val adapter = ArrayAdapter(activity!!, R.layout.raw_autocomplete_city_item, cityArray)
            // Suggestions appear after a single typed character.
            atCityTown.setThreshold(1)
            atCityTown.setAdapter(adapter)
            atCityTown.setOnItemClickListener { parent, view, position, id -> onCityItemSelected(adapter, parent, view, position, id) }
        }
    }

    /**
     * The id is found by matching the suggestion's text against city names ignoring case, because
     * positions refer to the filtered list, not to cities. If two cities share a name, the last
     * one in the list wins.
     */
    fun onCityItemSelected(adapter: ArrayAdapter<*>, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Utils.hideSoftKeyboard(activity)
        for (city in cities) {
            if ((adapter.getItem(position) as String).equals(city.cityName, true)) {
                selectedCityId = city.pkCityId
            }
        }

    }

    private fun validateForm(): Boolean {
        // This trim removes every character up to and including the space, so control characters
        // count as blank.
        if (edtName.text.toString().trim { it <= ' ' }.isEmpty()) {
            ilName.error = getString(R.string.error_valid_fullname)
            edtName.requestFocus()
            return false
        } else {
            ilName.isErrorEnabled = false
        }

        // Requires at least two words: after trimming, "Ann Lee" still contains a space and
        // passes, while "Ann" fails.
        if (!edtName.text.toString().trim { it <= ' ' }.contains(" ")) {
            ilName.error = getString(R.string.error_valid_fullname)
            edtName.requestFocus()
            return false
        } else {
            ilName.isErrorEnabled = false
        }

        // Each check returns at its first failure, so only one error shows at a time and focus
        // moves to that field.
        if (!Utils.isNameValid(edtName.text.toString().trim { it <= ' ' })) {
            ilName.error = getString(R.string.error_please_valid_name)
            edtName.requestFocus()
            return false
        } else {
            ilName.isErrorEnabled = false
        }

        /* End name  */

        /* City and town validation */
        if (TextUtils.isEmpty(atCityTown.text.toString().trim { it <= ' ' })) {
            ilLocation.error = getString(R.string.error_please_enter_location)
            atCityTown.requestFocus()
            return false
        } else {
            ilLocation.isErrorEnabled = false
        }

        // Typed text that was never picked from the list (no id, or the id of a city with another
        // name) is looked up in the local city table; 0 from that lookup means the city is unknown.
        if (selectedCityId == 0 || cities.none { it.pkCityId == selectedCityId && it.cityName.equals(atCityTown.text.toString(), true) }) {
            selectedCityId = NorviRex.getInstance().localStore.getCityIdByName(atCityTown.text.toString())
            if (selectedCityId == 0) {
                ilLocation.error = getString(R.string.error_Please_enter_valid_city_town)
                atCityTown.requestFocus()
                return false
            } else {
                ilLocation.isErrorEnabled = false
            }
        }

        // Reached only when the name passes all three checks and selectedCityId is non-zero.
        return true
    }

    private fun registerNewUser() {
        val currentUser = NorviRex.getInstance().currentUser
        val countryCode = currentUser.countryCode
        val countryId = currentUser.countryId.toString()
        val number = edtNumber.text.toString()
        val name = edtName.text.toString().trim { it <= ' ' }
        val cityId = selectedCityId.toString()
        val request = CreateUserRequest(countryCode, countryId, number, name, cityId, null)
        // The progress dialog is hidden first in the callback, on both the error and success
        // paths.
        val pd = Utils.showProgress(activity, true)

        // The request is queued under the "create_user" tag, with the device id and access token
        // passed to createUser next to the request body.
        ApiCallManager.enqueue("create_user", NorviRex.apiService.createUser(Utils.udid(activity), NorviRex.getInstance().accessToken2, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(pd)
                // On error the message is shown in a bottom bar and the dialog stays open, so the
                // user can retry.
                if (err != null) {
                    Logger.d("err $err")
                    activity.showBottomErrorBar(err.message)
                    return
                }
                // Assumes data is a Gson JsonObject; any other type makes the cast throw.
                val jsonObject = baseResponse!!.data as JsonObject
                Logger.d("JSON $jsonObject")

                try {
                    // Converts from Gson to org.json because Player takes a JSONObject; a parse
                    // failure is only printed, and the dialog still closes.
                    val jo = JSONObject(jsonObject.toString())
                    Player(jo, true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The user is registered, so the dialog closes as Cancel closes it.
                dialog?.dismiss()
            }
        })
    }
}
