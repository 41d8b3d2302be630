/*
 * Shows a dialog listing the user's registered devices and lets the user remove one after
 * confirming. The list comes either from the "dialog_title" and "devicesList" arguments, shown at
 * once, or from getUserPaymentDetails, whose parsed PaymentDetails supplies the title and devices.
 * The devices field is shared by setupAdapter and the row click listener, which looks up the
 * tapped row's trackerId there. A removal goes through the confirmation alert, onRemoveButtonClick
 * and removeDevice. On success, removeDevice sets the current user's isValidDevice to 1, saves the
 * user and closes the dialog.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.DeviceDialogBinding
import logging.Logger
import utils.AppUtils
import utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.PaymentDetails
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONException

class InsightsAlertFragment : DialogFragment() {
    private var binding: DeviceDialogBinding? = null
    /**
     * Set only by fetchPaymentDetails, whose parsed devices then replace the devices list.
     */
    var paymentDetails: PaymentDetails? = null
    /**
     * Starts as an empty list rather than null. Row positions from the adapter index into this
     * list, which stays valid because setupAdapter builds the adapter from this same list.
     */
    private var devices: List<Device>? = ArrayList()
    private var dialogTitle: String = ""
    /**
     * Replaced with a new adapter on every setupAdapter call.
     */
    private var adapter: ProDevicesAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout's own background is drawn.
        // Throws if the fragment has no dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DeviceDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late network callbacks, which reach views through binding?, do
        // nothing instead of touching a destroyed view.
        binding = null
    }

    override fun onStop() {
        // The calls are not cancelled here: a cancelled call never reaches its callback, which
        // would leave the progress dialog up. The callbacks return early once detached.
        super.onStop()
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host's state was saved. Any
     * other exception is printed and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The profile button is reused as the DONE button, and the progress bar and follow
            // button are hidden.
            btnViewProfile.text = "DONE"
            progressBar.visibility = View.GONE
            btnFollow.visibility = View.GONE
            // Devices passed in the arguments are shown directly, otherwise they are loaded from the server
            if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey(
                    "devicesList"
                )
            ) {
                dialogTitle =
                    requireArguments().getString("dialog_title", null)
                // If the stored list is null, setupAdapter shows no rows.
                devices = requireArguments().getParcelableArrayList("devicesList")
                tvInfo.text = dialogTitle
                setupAdapter()
            } else {
                fetchPaymentDetails()
            }

            rvDevices.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                    super.onItemChildClick(adapter, view, i)
                    // Only the remove button inside a row reacts. Clicks on other child views fall
                    // through the when.
                    when (view!!.id) {
                        R.id.btnRemove -> {
                            // The row position selects the device, and its trackerId, not the
                            // position, is what travels on to removeDevice.
                            showRemoveConfirmation(devices!![i].trackerId!!)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

            })
            // Done and close both just dismiss the dialog.
            btnViewProfile.setOnClickListener { v -> onDoneClick(v) }
            btnClose.setOnClickListener { v -> onCloseClick(v) }
        }
    }

    private fun onDoneClick(view: View?) {
        dialog!!.dismiss()
    }

    private fun onCloseClick(view: View?) {
        dialog!!.dismiss()


    }

    /**
     * The listener receives whichever alert button is clicked, and it forwards the trackerId
     * captured here.
     */
    fun showRemoveConfirmation(it: Int) {
        val listener =
            View.OnClickListener { view -> onRemoveButtonClick(it, view) }
        AppUtils.showAlertDialog(
            activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    private fun onRemoveButtonClick(position: Int, view: View) {
        // Only the alert's btnAction starts the removal; other buttons such as cancel are ignored
        // here.
        if (view.id == R.id.btnAction) {
            removeDevice(position)
        }
    }

    fun fetchPaymentDetails() {
        // The request is identified by this device's id, accessToken2 and the current user's id.
        val call = NorviRex.apiService.getUserPaymentDetails(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            NorviRex.getInstance().currentUser.userId
        )
        // The progress dialog is shown before the call is enqueued, and every branch of the
        // callback dismisses it.
        val progressDialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue("getUserPaymentDetails", call,
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Once detached, the response is dropped and only the progress dialog is
                    // cleaned up.
                    if (!isAdded) {
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }
                    if (err != null) {
                        Logger.debug("err $err")
                        if (activity != null) {
                            ToastUtils.showError(activity, err.message)
                        }
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }
                    // When there is no error, the response and its data are assumed to be present
                    // and to be a JSON object. Anything else throws here.
                    val jsonObject: JsonElement = response!!.data as JsonObject
                    Logger.debug("getUserPaymentDetails $jsonObject")
                    try {
                        var gson = Gson()
                        // The JsonObject is serialised back to text and parsed again into
                        // PaymentDetails.
                        paymentDetails =
                            gson.fromJson(
                                jsonObject.toString(),
                                PaymentDetails::class.java
                            )
                        devices = paymentDetails!!.devices
                        binding?.tvInfo?.run {
                            text = paymentDetails!!.title

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The adapter is built only when at least one device came back. An empty list
                    // leaves the recycler without an adapter.
                    if (devices!!.isNotEmpty()) {
                        setupAdapter()
                    }
                    AppUtils.dismissDialog(progressDialog)
                }

            })
    }

    /**
     * The value received is the trackerId chosen in showRemoveConfirmation, and it is sent as the
     * device to remove.
     */
    fun removeDevice(position: Int) {
        val trackerRemoveCall = NorviRex.apiService.removeRegisteredDevice(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            position
        )
        val progressDialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue("removeRegisteredDevice", trackerRemoveCall,
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }
                    // On an error the dialog simply closes, with no message shown.
                    if (err != null) {
                        Logger.debug("err $err")
                        AppUtils.dismissDialog(progressDialog)
                        dialog!!.dismiss()
                        return
                    }
                    val jsonObject: JsonElement = response!!.data as JsonObject
                    Logger.debug("removeRegisteredDevice $jsonObject")
                    // After a successful removal, the cached current user is marked with
                    // isValidDevice 1 and persisted as JSON.
                    var user = NorviRex.getInstance().currentUser
                    user.isValidDevice = 1
                    NorviRex.getInstance().saveCurrentUser(user.toJson())
                    if (activity != null) {
                        ToastUtils.showSuccessToast(
                            activity,
                            "",
                            getString(R.string.device_remove_successfully)
                        )
                    }
                    AppUtils.dismissDialog(progressDialog)
                    // The dialog is closed rather than refreshing the list, so the removed row
                    // never needs updating.
                    dialog!!.dismiss()
                }

            })
    }

    private fun setupAdapter() {
        // A fresh layout manager and adapter are set each time, so a second call replaces the rows
        // instead of adding to them.
        if (activity != null && devices != null) {

            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.rvDevices!!.layoutManager = layoutManager
            adapter =
                ProDevicesAdapterKt(
                    R.layout.raw_pro_device,
                    devices, requireActivity()
                )
            binding?.rvDevices!!.adapter = adapter


        }
    }

    companion object {
        /**
         * Without arguments, the new fragment takes the fetchPaymentDetails path when its view is
         * created.
         */
        fun newInstance(): InsightsAlertFragment {
            return InsightsAlertFragment()
        }
    }
}
