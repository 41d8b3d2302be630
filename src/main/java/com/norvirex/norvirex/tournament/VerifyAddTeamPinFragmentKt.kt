/*
 * Shows a dialog that collects a four-character PIN and sends it, along with the tournament id, to
 * a verify endpoint, then hands the response JSON to a PinVerifyListener. Typed characters go into
 * pin_hidden_edittext. Its TextWatcher copies each character into one of four display boxes and
 * moves the highlight. Focus on any display box is redirected to pin_hidden_edittext, and onKey
 * handles deleting. onCreate must resolve the listener and onViewCreated must read the arguments
 * and wire the listeners before submitPin can send the id and notify anyone. tournamentId,
 * pinListener and pinMask are the state shared between these steps.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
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

import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.raw_confirm_dialog_custom.view.*

import org.json.JSONException
import org.json.JSONObject

class VerifyAddTeamPinFragmentKt : DialogFragment(), View.OnFocusChangeListener, View.OnKeyListener,
    TextWatcher {
    /**
     * Sent as "tournament_id" in the verify request. It stays 0 unless the arguments bundle
     * carries that key when onViewCreated runs.
     */
    internal var tournamentId: Int = 0
    /**
     * Receives the verify response. onCreate sets it from the target fragment, the parent fragment
     * or the activity, taking the first of these that is non-null.
     */
    var pinListener: PinVerifyListener? = null
    /**
     * Mask for the four display boxes, used only when setVisibility(false) is called. It is null
     * until onViewCreated creates it.
     */
    private var pinMask: PasswordTransformationMethod? = null


    companion object {

        /**
         * Returns an instance with no arguments, so the caller must add the "tournament_id"
         * argument before showing it, or tournamentId stays 0 at submit.
         */
        fun newInstance(): VerifyAddTeamPinFragmentKt {
            val frag = VerifyAddTeamPinFragmentKt()
            return frag
        }
    }

    interface PinVerifyListener {
        /**
         * Called with the parsed response JSON after a successful verify call, right after the
         * dialog is dismissed.
         */
        fun onPinVerify(jsonObject: JSONObject)
    }


    /**
     * The positive and negative buttons both just dismiss the dialog. Any other button index is
     * ignored.
     */
    fun onConfirmDialogClick(dialog: DialogInterface, i: Int) {
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * Shows a yes/no removal alert whose clicks go through onConfirmDialogClick, so either choice
     * only closes the alert.
     */
    fun deleteTeamConfirmation(trackerId: Int?) {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, i ->
                onConfirmDialogClick(dialog, i)
            }
        Utils.showAlert(
            activity, getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device), "YES", "NO", dialogClickListener, true
        )
    }


    /**
     * Cancels the ApiCallManager requests with these tags before the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialogStyle)

        // Verify that the host implements the callback interface
        try {
            // Take the listener from the target fragment, the parent fragment or the host activity
            if (targetFragment != null)
                // Only the first non-null host is cast, with no fallback to the next one. If that
                // host does not implement PinVerifyListener, the cast throws and the catch
                // rethrows it, so creation fails.
                pinListener = targetFragment as PinVerifyListener
            else if (parentFragment != null)
                pinListener = parentFragment as PinVerifyListener
            else
                pinListener = activity as PinVerifyListener
        } catch (e: ClassCastException) {
            // The host doesn't implement the interface, throw exception
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onViewCreated fills this layout's texts and makes its PIN row and note visible.
        return inflater.inflate(R.layout.raw_confirm_dialog_custom, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // requireView throws before the view exists, so this setup has to stay in onViewCreated or
        // later.
        requireView().tvTitle.text = getString(R.string.enter_pin)
        requireView().tvMsg.text = getString(R.string.verify_pin_msg)
        requireView().rawPinView.visibility = View.VISIBLE
        requireView().tvNote.visibility = View.VISIBLE
        requireView().tvNote.text = getString(R.string.verify_pin_note)
        // Lets a long message scroll inside tvMsg instead of growing the dialog.
        requireView().tvMsg.movementMethod = ScrollingMovementMethod()

        requireView().btnPositive.text = getString(R.string.btn_submit)
        requireView().btnNegative.text = getString(R.string.btn_cancel)

        // Submits only when validate() sees exactly four characters. Otherwise a toast appears and
        // the dialog stays open.
        requireView().btnPositive.setOnClickListener {
            if (!validate()) {
                Utils.showToast(activity, getString(R.string.error_set_pin_msg), 1, false)
                return@setOnClickListener
            }
            submitPin()
        }

        requireView().btnNegative.setOnClickListener {
            dialog!!.dismiss()
        }

        // Every masked character will display as '*'.
        pinMask = CustomPasswordTransformationMethod("*")

        // arguments is null when the caller set none, and then tournamentId keeps its default of
        // 0.
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("tournament_id")) {
                tournamentId = bundle.getInt("tournament_id")
            }
        }
        // Listeners are wired only after the view exists. setVisibility(true) then shows the boxes
        // unmasked in the win_team color.
        setPINListeners()
        setVisibility(true)
    }

    /**
     * Receives the full text of pin_hidden_edittext each time hideSoftKeyboard runs.
     */
    fun completePin(pin: String) {

    }

    /**
     * Resets the PIN Box's UI to it's default state.
     *
     * @param editText
     */
    fun resetPinBox(editText: EditText) {
        // Both resetPinBox and highlightPinBox go through setViewBackground, which ignores a null
        // view or drawable.
        val backgroundDefault = resources.getDrawable(R.drawable.input)
        setViewBackground(editText, backgroundDefault)
    }

    /**
     * Highlights the PIN Box for active input.
     *
     * @param editText
     */
    fun highlightPinBox(editText: EditText) {
        val backgroundHighlighted = resources.getDrawable(R.drawable.input_active)
        setViewBackground(editText, backgroundHighlighted)
    }

    /**
     * Hides the soft key board.
     */
    fun hideSoftKeyboard(textView: EditText?) {
        if (textView == null) {
            return
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(textView.windowToken, 0)

        // Read after the hide request. The `!!` throws if the field's text is null.
        val pin = requireView().pin_hidden_edittext.text!!.toString()
        completePin(pin)
    }


    /**
     * Only pin_hidden_edittext has this watcher, so s is the whole PIN typed so far. All four
     * boxes are reset first, then the box after the last typed character is highlighted. For
     * example, typing "12" gives length 2: the second box shows '2', the third is highlighted, and
     * the third and fourth are cleared, while the first still shows '1' from the earlier call.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Reset all EditText's.
        resetPinBox(requireView().pin_first_edittext)
        resetPinBox(requireView().pin_second_edittext)
        resetPinBox(requireView().pin_third_edittext)
        resetPinBox(requireView().pin_forth_edittext)
        Logger.d("TExt $s")

        if (s.isEmpty()) {
            // Case if the PIN got empty.
            highlightPinBox(requireView().pin_first_edittext)
            requireView().pin_first_edittext.setText("")
        } else if (s.length == 1) {
            // Case if user enters a character.
            highlightPinBox(requireView().pin_second_edittext)
            // Clearing the later boxes also covers deleting back to one character, e.g. "123" down
            // to "1" blanks the second and third boxes.
            requireView().pin_first_edittext.setText("" + s[0])
            requireView().pin_second_edittext.setText("")
            requireView().pin_third_edittext.setText("")
            requireView().pin_forth_edittext.setText("")
        } else if (s.length == 2) {
            // Case if user enters a character.
            highlightPinBox(requireView().pin_third_edittext)
            // Only the newest character is written. Earlier boxes keep what earlier calls put
            // there.
            requireView().pin_second_edittext.setText("" + s[1])
            requireView().pin_third_edittext.setText("")
            requireView().pin_forth_edittext.setText("")
        } else if (s.length == 3) {
            // Case if user enters a character.
            highlightPinBox(requireView().pin_forth_edittext)
            requireView().pin_third_edittext.setText("" + s[2])
            requireView().pin_forth_edittext.setText("")
        } else if (s.length == 4) {
            // Case if user enters the last PIN digit.
            // Fill the last PIN Box and hide the keyboard.
            requireView().pin_forth_edittext.setText("" + s[3])
            // Hiding the keyboard also passes the four-character PIN to completePin. Lengths above
            // four match no branch, so the boxes are reset but keep their previous characters.
            hideSoftKeyboard(requireView().pin_forth_edittext)
        }
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }


    /**
     * Only an ACTION_DOWN of KEYCODE_DEL on pin_hidden_edittext is handled. It clears the box
     * matching the current length, then drops the last character. For example, "123" clears the
     * third box and becomes "12", which makes onTextChanged run with length 2. Returning true
     * stops the default delete, so a second character is not removed.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Watch for key press.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (v.id == R.id.pin_hidden_edittext && keyCode == KeyEvent.KEYCODE_DEL) {
                // On Backspace/Delete, clear the last filled PIN Box and drop the last character.
                if (requireView().pin_hidden_edittext.text!!.length == 4)
                    requireView().pin_forth_edittext.setText("")
                else if (requireView().pin_hidden_edittext.text!!.length == 3)
                    requireView().pin_third_edittext.setText("")
                else if (requireView().pin_hidden_edittext.text!!.length == 2)
                    requireView().pin_second_edittext.setText("")
                else if (requireView().pin_hidden_edittext.text!!.length == 1)
                    requireView().pin_first_edittext.setText("")
                // Guards against trimming empty text, where subSequence(0, -1) would throw.
                if (requireView().pin_hidden_edittext.length() > 0) {
                    requireView().pin_hidden_edittext.setText(
                        requireView().pin_hidden_edittext.text!!.subSequence(
                            0,
                            requireView().pin_hidden_edittext.length() - 1
                        )
                    )
                    // setText moves the cursor, so this puts it back at the end so the next typed
                    // character appends.
                    requireView().pin_hidden_edittext.setSelection(requireView().pin_hidden_edittext.text!!.length)
                }
                return true
            }
        }
        // Other keys, and any keys on the four display boxes, are left to default handling.
        return false
    }

    /**
     * A display box gaining focus hands focus and the keyboard to pin_hidden_edittext, so all
     * typing lands in one field. Only the first box is also highlighted here.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.pin_first_edittext -> if (hasFocus) {
                highlightPinBox(requireView().pin_first_edittext)
                setFocus(requireView().pin_hidden_edittext)
                showSoftKeyboard(requireView().pin_hidden_edittext)
            }

            R.id.pin_second_edittext -> if (hasFocus) {
                setFocus(requireView().pin_hidden_edittext)
                showSoftKeyboard(requireView().pin_hidden_edittext)
            }

            R.id.pin_third_edittext -> if (hasFocus) {
                setFocus(requireView().pin_hidden_edittext)
                showSoftKeyboard(requireView().pin_hidden_edittext)
            }

            R.id.pin_forth_edittext -> if (hasFocus) {
                setFocus(requireView().pin_hidden_edittext)
                showSoftKeyboard(requireView().pin_hidden_edittext)
            }
        }
    }

    /**
     * Sets the background of a View.
     *
     * @param view
     * @param background
     */
    fun setViewBackground(view: View?, background: Drawable?) {
        if (view == null || background == null) {
            return
        }
        // The background property setter needs API 16 or later. Older versions use
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = background
        } else {
            view.setBackgroundDrawable(background)
        }
    }

    /**
     * Makes the EditText focusable and requests focus for it.
     */
    fun setFocus(editText: EditText?) {
        if (editText == null) {
            return
        }
        // requestFocus has no effect on a view that is not focusable, so both flags are set first,
        // including for touch mode.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    /**
     * Sets all the proper listeners for the PIN input boxes.
     */
    fun setPINListeners() {

        // Only this field gets the TextWatcher. The boxes are filled with setText, and a watcher
        // on them would re-enter onTextChanged with a box's single character as s.
        requireView().pin_hidden_edittext.addTextChangedListener(this)

        // Focus on any visible PIN Box moves the input to the hidden EditText.
        requireView().pin_first_edittext.onFocusChangeListener = this
        requireView().pin_second_edittext.onFocusChangeListener = this
        requireView().pin_third_edittext.onFocusChangeListener = this
        requireView().pin_forth_edittext.onFocusChangeListener = this

        requireView().pin_first_edittext.setOnKeyListener(this)
        requireView().pin_second_edittext.setOnKeyListener(this)
        requireView().pin_third_edittext.setOnKeyListener(this)
        requireView().pin_forth_edittext.setOnKeyListener(this)
        requireView().pin_hidden_edittext.setOnKeyListener(this)

    }

    /**
     * true clears any mask and sets the win_team color. false applies pinMask, which is null
     * before onViewCreated, and leaves the text color unchanged.
     */
    fun setVisibility(visibility: Boolean) {
        if (visibility) {
            requireView().pin_first_edittext.transformationMethod = null
            requireView().pin_second_edittext.transformationMethod = null
            requireView().pin_third_edittext.transformationMethod = null
            requireView().pin_forth_edittext.transformationMethod = null

            // activity!! throws if the fragment is detached when this runs.
            requireView().pin_first_edittext.setTextColor(ContextCompat.getColor(activity!!, R.color.win_team))
            requireView().pin_second_edittext.setTextColor(ContextCompat.getColor(activity!!, R.color.win_team))
            requireView().pin_third_edittext.setTextColor(ContextCompat.getColor(activity!!, R.color.win_team))
            requireView().pin_forth_edittext.setTextColor(ContextCompat.getColor(activity!!, R.color.win_team))

        } else {
            requireView().pin_first_edittext.transformationMethod = pinMask
            requireView().pin_second_edittext.transformationMethod = pinMask
            requireView().pin_third_edittext.transformationMethod = pinMask
            requireView().pin_forth_edittext.transformationMethod = pinMask
        }
    }


    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw. Any exception is printed and the dialog is not shown.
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


    /**
     * Shows the soft keyboard.
     */
    fun showSoftKeyboard(textView: EditText?) {
        if (textView == null) {
            return
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(textView, 0)
    }


    /**
     * Body is {"tournament_id": tournamentId, "pin": text}. It is sent with the device id from
     * Utils.udid and accessToken2 under the tag "verify-tournament-pin".
     */
    fun submitPin() {
        val valject = JsonObject()
        valject.addProperty("tournament_id", tournamentId)
        valject.addProperty("pin", requireView().pin_hidden_edittext.text.toString())

        ApiCallManager.enqueue(
            "verify-tournament-pin",
            NorviRex.apiService.verifyTournamentPin(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, valject
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is removed. This stops the toast
                    // and the dialog access that follow.
                    if (!isAdded) {
                        return
                    }
                    // On error, err.message is shown as a toast and the dialog stays open, so the
                    // user can retry.
                    if (err != null) {
                        Logger.d("err $err")
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }
                    try {
                        // Assumes a non-null response whenever err is null. If pinListener is
                        // null, the dialog is neither dismissed nor anyone notified.
                        val responseJson = response!!.jsonObject
                        if (pinListener != null) {
                            dialog!!.dismiss()
                            pinListener!!.onPinVerify(responseJson)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Passes only for exactly four characters, so a shorter PIN fails here and the submit handler
     * shows its toast.
     */
    fun validate(): Boolean {
        if (!Utils.isEmptyString(requireView().pin_hidden_edittext.text!!.toString()) && requireView().pin_hidden_edittext.text!!.toString().length == 4)
            return true
        return false
    }

    /**
     * Length follows the source, but every character reads as the first character of
     * transformation. For example, "1234" displays as "****" with the "*" passed in onViewCreated.
     */
    class CustomPasswordTransformationMethod(internal var transformation: String) : PasswordTransformationMethod() {


        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

        /**
         * Declared inner so that get can read the outer transformation.
         */
        inner class MaskedCharSequence(val mSource: CharSequence) : CharSequence {

            override val length: Int
                get() = mSource.length

            // Every character is shown as the mask character.
            override fun get(index: Int): Char {
                return transformation[0]
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return mSource.subSequence(startIndex, endIndex)
            }
        }
    }


}
