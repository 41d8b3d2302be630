/*
 * A dialog that collects a four-digit PIN and sends it, with a tournament id, to a server check,
 * then passes the returned JSON to a listener. Digits are typed into one hidden text field, and
 * each text change is copied into four visible boxes, with the next empty box highlighted. A
 * delete key trims the hidden field and clears the matching box, and focus on any box is sent back
 * to the hidden field with the keyboard. The listener is resolved in onCreate, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import app.binding.RawConfirmDialogBinding
import org.json.JSONException
import org.json.JSONObject
import logging.Logger
import utils.AppUtils
import app.api.ApiCallback
import app.api.ApiClient

class VerifyAddTeamPinFragment : DialogFragment(), View.OnFocusChangeListener,
    View.OnKeyListener, TextWatcher {

    /**
     * Set in onCreate from the target fragment, else the parent fragment, else the activity;
     * receives the server JSON after a successful verify.
     */
    private var listener: PinVerifyListener? = null

    /**
     * Cleared in onDestroyView, so view callbacks that run later find it null.
     */
    private var binding: RawConfirmDialogBinding? = null

    /**
     * Stays 0 unless the arguments carry "tournament_id"; it is sent both in the request body and
     * in the analytics event.
     */
    private var tournamentId = 0

    /**
     * Built in onViewCreated, but applied to the boxes only when setPinVisible(false) is called.
     */
    private var maskTransformation: PasswordTransformationMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialogStyle
        )
        // The first non-null of targetFragment and parentFragment is used even if it does not
        // implement PinVerifyListener, and the cast then fails rather than falling back to the
        // activity. Any failed cast is rethrown, so the dialog cannot be created without a
        // listener.
        try {
            listener = if (targetFragment != null) {
                targetFragment as PinVerifyListener
            } else if (parentFragment != null) {
                parentFragment as PinVerifyListener
            } else {
                activity as PinVerifyListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching, because the dialog attaches the returned root itself.
        binding = RawConfirmDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * A tap on any visible box moves focus to the hidden field and shows the keyboard, so every
     * digit lands in one place. Only the first box is also highlighted here; for the others,
     * highlighting comes from onTextChanged.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.pinFirstEdittext -> {
                if (hasFocus) {
                    setFocusedBackground(binding?.rawPinView?.pinFirstEdittext)

                    focusField(binding?.rawPinView?.pinHiddenEdittext)
                    showKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }

            R.id.pinForthEdittext -> {
                if (hasFocus) {
                    focusField(binding?.rawPinView?.pinHiddenEdittext)
                    showKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }

            R.id.pinSecondEdittext -> {
                if (hasFocus) {
                    focusField(binding?.rawPinView?.pinHiddenEdittext)
                    showKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }
            R.id.pinThirdEdittext -> {
                if (hasFocus) {
                    focusField(binding?.rawPinView?.pinHiddenEdittext)
                    showKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }

        }
    }


    /**
     * The key listener is attached to all five fields, but it acts only on a key-down delete from
     * the hidden field. Example: hidden text "123" clears the third box, trims the text to "12"
     * and puts the cursor at its end. Returning true consumes the key, so the field's own deletion
     * does not remove a second character.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && v.id == R.id.pinHiddenEdittext && keyCode == KeyEvent.KEYCODE_DEL) {
            if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 4) {
                binding?.rawPinView?.pinForthEdittext?.setText("")
            } else if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 3) {
                binding?.rawPinView?.pinThirdEdittext?.setText("")
            } else if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 2) {
                binding?.rawPinView?.pinSecondEdittext?.setText("")
            } else if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 1) {
                binding?.rawPinView?.pinFirstEdittext?.setText("")
            }

            /* manually delete the last index of hidden EditText */
            if (binding?.rawPinView?.pinHiddenEdittext?.length()!! > 0) {
                binding?.rawPinView?.pinHiddenEdittext.apply {
                    this?.setText(this.text!!.subSequence(0, this.length() - 1))
                }
                // The cursor moves to the end so the next digit is appended, not inserted.
                binding?.rawPinView?.pinHiddenEdittext?.apply {
                    this.setSelection(this.text!!.length)
                }
            }

            return true
        }
        return false
    }


    /**
     * Pending requests under these two tags are cancelled whenever the dialog stops.
     */
    override fun onStop() {
        ApiClient.cancel("getUserPaymentDetails")
        ApiClient.cancel("removeRegisteredDevice")
        super.onStop()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Every change first resets all four backgrounds, then highlights the next box to fill and
     * writes only the newest digit. Example: "12" puts '2' in the second box, clears the third and
     * fourth and highlights the third. At length 4 the fourth box is filled, nothing is
     * highlighted and the keyboard is hidden. Text longer than 4 leaves the boxes unchanged, with
     * every background at its default.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setDefaultBackground(binding?.rawPinView?.pinFirstEdittext)
        setDefaultBackground(binding?.rawPinView?.pinSecondEdittext)
        setDefaultBackground(binding?.rawPinView?.pinThirdEdittext)
        setDefaultBackground(binding?.rawPinView?.pinForthEdittext)
        Logger.log("TExt $s")
        if (s.isEmpty()) {
            setFocusedBackground(binding?.rawPinView?.pinFirstEdittext)
            binding?.rawPinView?.pinFirstEdittext?.setText("")
        }
        if (s.isNotEmpty()) {

            if (s.length == 1) {
                setFocusedBackground(binding?.rawPinView?.pinSecondEdittext)
                binding?.rawPinView?.pinFirstEdittext?.setText("" + s[0])
                binding?.rawPinView?.pinSecondEdittext?.setText("")
                binding?.rawPinView?.pinThirdEdittext?.setText("")
                binding?.rawPinView?.pinForthEdittext?.setText("")
            } else if (s.length == 2) {
                setFocusedBackground(binding?.rawPinView?.pinThirdEdittext)
                binding?.rawPinView?.pinSecondEdittext?.setText("" + s[1])
                binding?.rawPinView?.pinThirdEdittext?.setText("")
                binding?.rawPinView?.pinForthEdittext?.setText("")
            } else if (s.length == 3) {
                setFocusedBackground(binding?.rawPinView?.pinForthEdittext)
                binding?.rawPinView?.pinThirdEdittext?.setText("" + s[2])
                binding?.rawPinView?.pinForthEdittext?.setText("")
            } else if (s.length == 4) {
                binding?.rawPinView?.pinForthEdittext?.setText("" + s[3])
                hideKeyboardAndSubmit(binding?.rawPinView?.pinForthEdittext)
            }
        }
    }

    private fun setDefaultBackground(editText: EditText?) {
        setFieldBackground(editText, resources.getDrawable(R.drawable.input))
    }

    private fun setFocusedBackground(editText: EditText?) {
        setFieldBackground(editText, resources.getDrawable(R.drawable.input_active))
    }

    /**
     * A null view or drawable leaves the current background in place.
     */
    private fun setFieldBackground(view: View?, drawable: Drawable?) {
        if (view != null && drawable != null) {
            view.background = drawable
        }
    }

    /**
     * Implemented by whichever host onCreate resolves.
     */
    interface PinVerifyListener {
        /**
         * called with the server response once the PIN is verified
         */

        fun onPinVerified(responseJson: JSONObject)
    }

    override fun afterTextChanged(s: Editable) {
    }


    /**
     * Buttons, texts and listeners are set up here because the binding exists only from
     * onCreateView onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvTitle?.text = getString(R.string.enter_pin)
        binding?.tvMsg?.text = getString(R.string.verify_pin_msg)
        binding?.rawPinView?.root?.visibility = View.VISIBLE
        binding?.tvNote?.visibility = View.VISIBLE
        binding?.tvNote?.text = getString(R.string.verify_pin_note)
        binding?.tvMsg?.movementMethod = ScrollingMovementMethod()
        binding?.btnPositive?.text = getString(R.string.btn_submit)
        binding?.btnNegative?.text = getString(R.string.btn_cancel)

        binding?.btnPositive?.setOnClickListener {
            onSubmitClick(it)
        }

        binding?.btnNegative?.setOnClickListener {
            onCancelClick(it)
        }

        // Each character shown through this mask appears as "*".
        maskTransformation = AsteriskPasswordTransformationMethod("*")
        if (arguments != null && requireArguments().containsKey("tournament_id")) {
            tournamentId = requireArguments().getInt("tournament_id")
        }
        // Listeners are attached after the binding is populated; attaching them earlier would
        // reach a null binding and do nothing.
        attachListeners()

        // Digits start out plainly visible in the win_team colour, not masked.
        setPinVisible(true)

    }

    /**
     * Exactly four characters are required; otherwise a toast is shown and no request is made.
     */
    fun onSubmitClick(view: View?) {
        if (!isPinComplete) {
            AppUtils.showToast(activity, getString(R.string.error_set_pin_msg),1, false)
            return
        }
        verifyPin()

    }

    fun onCancelClick(view: View?) {
        dialog!!.dismiss()
    }

    /**
     * Uses the box's window token to close the keyboard, then passes the hidden field's text to
     * onPinEntered. A full PIN does not start verifyPin here; the request is sent only from
     * onSubmitClick.
     */
    private fun hideKeyboardAndSubmit(editText: EditText?) {
        if (editText == null) {
            return
        }

        val imm =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        onPinEntered(binding?.rawPinView?.pinHiddenEdittext?.text!!.toString())
    }

    private fun onPinEntered(pin: String) {

    }


    private fun focusField(editText: EditText?) {
        if (editText == null) {
            return
        }

        // Focusable flags are set first because requestFocus does nothing on a view that cannot
        // take focus.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }


    /**
     * The hidden field gets the text watcher and the key listener, and the four boxes get focus
     * and key listeners. Taken together, typing and deleting always go through the hidden field.
     */
    private fun attachListeners() {
        binding?.rawPinView?.pinHiddenEdittext?.addTextChangedListener(this)
        binding?.rawPinView?.pinFirstEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinSecondEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinThirdEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinForthEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinFirstEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinSecondEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinThirdEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinForthEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinHiddenEdittext?.setOnKeyListener(this)
    }

    /**
     * Every character of the source is shown as the first character of mask, so mask must not be
     * empty. Length follows the source.
     */
    private class AsteriskPasswordTransformationMethod(private val mask: String) :
        PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

        private inner class MaskedCharSequence(private val source: CharSequence) : CharSequence {

            override fun get(index: Int): Char {
                return mask[0]
            }

            override val length: Int
                get() = source.length

            /**
             * Subsequences come from the unmasked source, not from the masked characters.
             */
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }

    /**
     * With visible true the mask is removed and the digits are recoloured; with false the mask is
     * applied but the colour is left as it was.
     */
    fun setPinVisible(visible: Boolean) {
        if (visible) {
            binding?.rawPinView?.pinFirstEdittext?.transformationMethod = null
            binding?.rawPinView?.pinSecondEdittext?.transformationMethod = null
            binding?.rawPinView?.pinThirdEdittext?.transformationMethod = null
            binding?.rawPinView?.pinForthEdittext?.transformationMethod = null

            binding?.rawPinView?.pinFirstEdittext?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
            binding?.rawPinView?.pinSecondEdittext?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
            binding?.rawPinView?.pinThirdEdittext?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
            binding?.rawPinView?.pinForthEdittext?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.win_team
                )
            )
        } else {
            binding?.rawPinView?.pinFirstEdittext?.transformationMethod = maskTransformation
            binding?.rawPinView?.pinSecondEdittext?.transformationMethod = maskTransformation
            binding?.rawPinView?.pinThirdEdittext?.transformationMethod = maskTransformation
            binding?.rawPinView?.pinForthEdittext?.transformationMethod = maskTransformation
        }
    }

    private fun showKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }
        val imm =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Holds only when the hidden field has exactly four characters; "123" or "12345" both fail.
     */
    private val isPinComplete: Boolean
        get() = !AppUtils.isEmptyString(binding?.rawPinView?.pinHiddenEdittext?.text!!.toString()) && binding?.rawPinView?.pinHiddenEdittext?.text!!.toString().length == 4

    /**
     * The body holds tournament_id and pin, and the device id and access token are passed
     * alongside it. The call is queued under the tag "verify-tournament-pin".
     */
    private fun verifyPin() {
        val jsonObject = JsonObject()

        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("pin", binding?.rawPinView?.pinHiddenEdittext?.text.toString())

        ApiClient.enqueue(
            "verify-tournament-pin",
            NorviRex.apiService.verifyTournamentPin(
                AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2,
                jsonObject
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response may arrive after the dialog has been removed; then it is
                    // dropped so nothing touches a detached fragment.
                    if (!isAdded) return

                    if (error != null) {
                        Logger.log("err $error")
                        AppUtils.showToast(activity, error.message, 1,false)
                    } else {
                        // On success the dialog is dismissed before the listener is notified, and
                        // only if a listener exists. A JSONException returns early, so no
                        // analytics event is logged.
                        try {
                            val data = baseResponse!!.jsonObject
                            listener?.let {
                                dialog!!.dismiss()
                                listener!!.onPinVerified(data)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            return
                        }
                        // Analytics errors are caught and printed so they cannot affect a result
                        // that has already been delivered.
                        try {
                            AnalyticsTracker.getInstance(activity).logEvent(
                                "verify_add_team_in_tournament_pin", "source",
                                getString(R.string.fr_my_teams),
                                "tournamentId", tournamentId.toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )

    }

    /**
     * commitAllowingStateLoss lets the dialog be shown even after the host's state is saved. Any
     * exception is printed, not thrown.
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

    companion object {
        /**
         * No arguments are set, so tournamentId stays 0 unless the caller adds "tournament_id"
         * before the view is created.
         */
        fun newInstance(): VerifyAddTeamPinFragment {
            return VerifyAddTeamPinFragment()
        }
    }
}
