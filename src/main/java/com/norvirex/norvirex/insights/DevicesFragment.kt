/*
 * Shows a dialog listing the current user's registered devices and lets the user remove one. The
 * list comes from the fragment arguments when both "dialog_title" and "devicesList" are present.
 * Otherwise it comes from the payment-details API call, whose parsed result supplies the title and
 * the devices. showDevices binds the shared devices list to the RecyclerView through
 * ProDevicesAdapterKt. A remove tap opens a confirmation alert, and confirming calls the removal
 * API, updates the stored current user and dismisses the dialog.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.Button
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.PaymentDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class DevicesFragment : DialogFragment() {
    var adapter: ProDevicesAdapterKt? = null

    internal var paymentDetails: PaymentDetails? = null

    /**
     * Starts empty and is replaced by the argument list or the parsed payment details. Row
     * positions from the click listener index straight into this list, so it must be the same list
     * the adapter was built from.
     */
    var devices: List<Device>? = ArrayList()
    /**
     * Set only on the argument path, where it becomes the header text. The network path takes its
     * title from PaymentDetails instead.
     */
    internal var info: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only what the inflated layout draws is visible
        // around the dialog content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.raw_dialog_devices, container)
    }

    override fun onStop() {
        // The calls are not cancelled here: a cancelled call never reaches its callback, which
        // would leave the progress dialog up. The callbacks return early once detached.
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The btnViewProfile button is relabelled DONE and later only dismisses the dialog, while
        // the progress bar and follow button are hidden.
        requireView().findViewById<Button>(R.id.btnViewProfile).text = "DONE"
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnFollow).visibility = View.GONE

        // The local list is used only when the arguments hold both keys. A title without
        // "devicesList", or no arguments at all, falls through to loadPaymentDetails.
        if (arguments != null) {
            if (requireArguments().containsKey("dialog_title")) {

                if (requireArguments().containsKey("devicesList")) {
                    info = requireArguments().getString("dialog_title", null)
                    devices = requireArguments().getParcelableArrayList("devicesList")
                    requireView().findViewById<TextView>(R.id.tvInfo).text = info

                    showDevices()

                } else {
                    loadPaymentDetails()
                }
            } else {
                loadPaymentDetails()
            }
        } else {
            loadPaymentDetails()
        }

        // Taps on a whole row do nothing. Only a child view with id btnRemove acts, using the row
        // position to look up the device's trackerId.
        requireView().findViewById<RecyclerView>(R.id.rvDevices).addOnItemTouchListener(object :
            OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                when (view!!.id) {
                    R.id.btnRemove-> {
                        deleteTeamConfirmation(devices!![position].trackerId!!)
                    }
                }
            }
        })


        requireView().findViewById<Button>(R.id.btnViewProfile).setOnClickListener { onDoneClicked(this, it) }
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener { onCloseClicked(this, it) }
    }

    /**
     * Both this handler and onCloseClicked just dismiss the dialog; the view argument is unused.
     */
    fun onDoneClicked(fragment: DevicesFragment, view: View) {
        fragment.dialog!!.dismiss()
    }

    fun onCloseClicked(fragment: DevicesFragment, view: View) {
        fragment.dialog!!.dismiss()
    }

    //Get payment details
    fun loadPaymentDetails() {
        val call = NorviRex.apiService.getUserPaymentDetails(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, NorviRex.getInstance().currentUser.userId
        )

        // The progress dialog is shown before the call is queued, and every branch of the callback
        // below hides it again.
        val pDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getUserPaymentDetails", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // After the fragment is detached, requireView and activity can no longer be relied
                // on, so only the progress dialog is cleaned up.
                if (!isAdded) {
                    Utils.hideProgress(pDialog)
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    activity?.showBottomErrorBar(err.message!!)
                    Utils.hideProgress(pDialog)
                    return
                }

                val jsonObject = response!!.data as JsonObject
                Logger.d("getUserPaymentDetails $jsonObject")
                try {
                    val gson = Gson()

                    // Gson maps the response object onto PaymentDetails, which supplies both the
                    // device list and the title shown in tvInfo.
                    paymentDetails = gson.fromJson(jsonObject.toString(), PaymentDetails::class.java)

                    devices = paymentDetails!!.devices

                    requireView().findViewById<TextView>(R.id.tvInfo).text = paymentDetails!!.title

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // An empty device list leaves the RecyclerView without an adapter, so nothing is
                // listed.
                if (devices!!.isNotEmpty()) {
                    showDevices()
                }

                Utils.hideProgress(pDialog)
            }
        })
    }

    //Ask for confirmation before removing a device
    fun deleteTeamConfirmation(trackerId: Int) {
        // The click listener receives whichever alert button was pressed, and onActionClicked
        // decides whether it means remove.
        Utils.showAlertNew(
            activity, getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "",
            true, 1, getString(R.string.btn_remove), getString(R.string.btn_cancel),
            View.OnClickListener {
                onActionClicked(this, trackerId, it)
            }, false
        )
    }

    fun onActionClicked(fragment: DevicesFragment, trackerId: Int, view: View) {
        val id = view.id

        // Only the alert's action button leads to removal; any other button id in the alert is
        // ignored here.
        if (id == com.norvirex.zimbabwecricket.R.id.btnAction) {
            fragment.removeDevice(trackerId)
        }
    }

    fun removeDevice(trackerId: Int) {
        val removeRegisteredDevice = NorviRex.apiService.removeRegisteredDevice(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, trackerId
        )
        val pDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeRegisteredDevice", removeRegisteredDevice, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    Utils.hideProgress(pDialog)
                    return
                }

                // On an error the dialog closes without showing a message, unlike the
                // payment-details call, which shows a bottom error bar.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(pDialog)
                    dialog!!.dismiss()
                    return
                }

                val jsonObject = response!!.data as JsonObject
                Logger.d("removeRegisteredDevice $jsonObject")
                val user = NorviRex.getInstance().currentUser
                // The stored current user gets isValidDevice = 1 and is saved back as JSON, so
                // later reads of currentUser see the change.
                user.isValidDevice = 1
                NorviRex.getInstance().saveCurrentUser(user.toJson())
                activity?.showBottomSuccessBar("", getString(R.string.device_remove_successfully))

                Utils.hideProgress(pDialog)
                // The dialog closes instead of refreshing, so the removed device never has to be
                // taken out of devices or the adapter.
                dialog!!.dismiss()
            }
        })
    }

    fun showDevices() {
        // Returns quietly when the fragment has no activity or no list, for example when the
        // arguments held no parcelable list.
        if (activity == null || devices == null) {
            return
        }

        requireView().findViewById<RecyclerView>(R.id.rvDevices).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // A new adapter is built on every call rather than updating the old one, so calling this
        // again fully rebinds the current devices list.
        adapter = ProDevicesAdapterKt(R.layout.raw_pro_device, devices, activity!!)

        requireView().findViewById<RecyclerView>(R.id.rvDevices).adapter = adapter
    }

    companion object {
        /**
         * The instance has no arguments, so showing it as returned always takes the
         * loadPaymentDetails path.
         */
        fun newInstance(): DevicesFragment {
            return DevicesFragment()
        }
    }

    /**
     * Committing with allowed state loss lets the dialog be added even after the host has saved
     * its state. Any exception from the transaction is printed rather than thrown.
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
}
