/*
 * Shows a PIN entry bottom sheet, sends the four-character PIN to the server and closes its host
 * screen when the server accepts it. On view creation, the base class's PIN helpers are wired up
 * and the Done button and the keyboard's Done action both lead to onSubmitClick. onSubmitClick
 * validates the PIN, then setPinApiCall chooses an endpoint from the logged-out state. On success
 * it stores a preference flag and shows an alert, and its OK button calls finishWithResult. The
 * request is enqueued under the "set_pin" tag, and onDestroyView cancels that tag.
 */
package com.norvirex.norvirex.login

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SigninPinRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.search.PinBottomSheetFragment
import com.norvirex.norvirex.user.EditUserProfileActivityKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class SetResetPinBottomSheetFragmentKt : PinBottomSheetFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Expands the sheet fully once the dialog is shown, so the whole PIN layout is visible instead
     * of a partly collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {

                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reset_pin_bottom_sheet_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setDoneButtonListener()
    }

    /**
     * Reads mPinHiddenEditText from the base class, so this runs from onViewCreated, when the view
     * exists, before the editor listener and keyboard use the field.
     */
    fun setupViews() {
        init(view)
        setPINListeners()
        setVisibility(false)

        mPinHiddenEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        Utils.showKeyboard(activity, mPinHiddenEditText)
    }

    /**
     * Sends the keyboard's Done action through the Done button's click, so both routes run the
     * same validation and request code. Returns true only for IME_ACTION_DONE, which consumes that
     * event.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            requireView().findViewById<Button>(R.id.btnDone).performClick()
            true
        } else
            false
    }

    fun setDoneButtonListener() {
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * The keyboard is hidden before validation, so it closes whether the toast or the progress
     * dialog follows.
     */
    private fun onSubmitClick(view: View) {
        Utils.hideKeyboard(activity, mPinHiddenEditText)
        if (!validate()) {
            Utils.showToast(activity, getString(R.string.reset_pin_msg), 1, true)
        } else {
            setPinApiCall(mPinHiddenEditText.text.toString())
        }
    }

    override fun onStop() {
        super.onStop()

        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    /**
     * True only when the text is exactly four characters, so "123" or "12345" shows the
     * reset_pin_msg toast and sends nothing.
     */
    fun validate(): Boolean {
        return !Utils.isEmptyString(mPinHiddenEditText.text.toString()) && mPinHiddenEditText.text.toString().length == 4
    }


    /**
     * A logged-out user goes to setUserPinInCaseOfForgot with the JsonObject from buildPinRequest.
     * Otherwise setUserPin gets a SigninPinRequest that carries the PIN and the stored
     * "key_pseudo_id". Both calls pass the device udid and accessToken2.
     */
    fun setPinApiCall(mPin: String?) {
        val pd = Utils.showProgress(activity, true)

        val mPinReq = SigninPinRequest(
            null,
            null,
            mPin,
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_pseudo_id")
        )
        Logger.d("request  $mPinReq")
        ApiCallManager.enqueue(
            "set_pin",
            if (NorviRex.getInstance().isLoggedOut)
                NorviRex.apiService.setUserPinInCaseOfForgot(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, buildPinRequest(mPin.toString())
                )
            else
                NorviRex.apiService.setUserPin(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, mPinReq
                )
            ,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden first, so it closes on both the error and the
                    // success path.
                    Utils.hideProgress(pd)
                    err?.let {
                        Logger.d("error: %s", err)
                        Utils.showToast(activity, err.message, 1, true)
                        return
                    }
                    Logger.d("SET PIN RESPONSE: %s", response)

                    // The flag is stored before the body is parsed, so it stays set even when the
                    // JSONException branch below is taken.
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true)
                    try {
                        val data = response!!.data.toString()
                        val jsonObject = JSONObject(data)
                        Utils.showAlertNew(
                            activity, getString(R.string.title_success), jsonObject.optString("message"),
                            "", false, 2, getString(R.string.btn_ok), "",
                            { v ->
                                when (v.id) {
                                    R.id.btnAction -> finishWithResult()
                                }
                            }, false
                        )

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Dismisses the sheet and then acts on the host activity's type. ProfileActivity goes to the
     * home screen, and VerificationActivity or EditUserProfileActivityKt gets RESULT_OK and
     * finishes. Any other host only loses the sheet.
     */
    fun finishWithResult() {
        dismiss()
        when(activity){
            is ProfileActivity ->{
                (activity as ProfileActivity).startHomeScreen()
            }
            is VerificationActivity ->{
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is EditUserProfileActivityKt ->{
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }

    }

    /**
     * Builds the body for the logged-out endpoint with every value passed through
     * AESUtils.encrypt. user_id comes from the activity's "extra_user_id" extra when present
     * (default 0). Otherwise it comes from the current user, but only while logged in. With
     * neither source, the body carries only "pin".
     */
    fun buildPinRequest(mPin: String): JsonObject {
        val request = JsonObject()
        if (requireActivity().intent.hasExtra("extra_user_id")) {
            val user = activity?.intent?.getIntExtra("extra_user_id", 0)
            request.addProperty("user_id", AESUtils.encrypt(user.toString()))
        } else {
            if (!NorviRex.getInstance().isLoggedOut)
                request.addProperty(
                    "user_id",
                    AESUtils.encrypt(NorviRex.getInstance().currentUser.userId.toString())
                )
        }


        request.addProperty(
            "pin",
            AESUtils.encrypt(mPin)
        )
        Logger.d("request $request")
        return request
    }


    companion object {
        fun newInstance(): SetResetPinBottomSheetFragmentKt {

            return SetResetPinBottomSheetFragmentKt()
        }
    }

    /**
     * Cancels the request enqueued under the same "set_pin" tag when the sheet's view is torn
     * down.
     */
    override fun onDestroyView() {
        ApiCallManager.cancelCall("set_pin")
        super.onDestroyView()
    }
    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state. Any
     * exception from the transaction is printed, and the sheet is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
