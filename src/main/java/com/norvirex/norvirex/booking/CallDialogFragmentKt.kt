/*
 * Shows a dialog listing up to three phone numbers (primary, secondary, landline) taken from
 * fragment arguments, each with its own call button. onCreate resolves an ActionCallListener from
 * the target fragment, then the parent fragment, then the activity. onViewCreated fills the title
 * and message and hides each number card whose argument key is absent or empty. A call click first
 * notifies the listener through onTapCall, then opens the dialer with the number read back from
 * that card's text view. newInstance sets no arguments, so callers must supply a bundle with
 * "dialog_title" before showing, since onViewCreated dereferences arguments with !!.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

class CallDialogFragmentKt : DialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreate and always invoked with ?., so a null listener just skips the callback.
     */
    var callListener: ActionCallListener? = null

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state;
     * any exception is printed and not rethrown, so show never fails to the caller.
     */
    override fun show(fm: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
       // Branches on the clicked view's id; ids not listed here are ignored.
       when (v!!.id) {
            com.norvirex.zimbabwecricket.R.id.btnCallPrimary -> {
                // The listener is notified before the dialer is attempted, so onTapCall fires even
                // when launching the dialer fails.
                callListener?.onTapCall()
                try {
                    // The number comes from the text set in onViewCreated, so it matches what the
                    // user sees on the card.
                    val uri: Uri = Uri.parse("tel:${requireView().findViewById<TextView>(R.id.tvContactPrimary).text}")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Utils.showToast(activity, getString(com.norvirex.norvirex.R.string.error_device_not_supported), 1, true)
                }
            }

            com.norvirex.zimbabwecricket.R.id.btnCallSecondary -> {
                callListener?.onTapCall()
                try {
                    val uri = Uri.parse("tel:${requireView().findViewById<TextView>(R.id.tvContactSecondary).text}")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Utils.showToast(activity, getString(com.norvirex.norvirex.R.string.error_device_not_supported), 1, true)
                }
            }
            com.norvirex.zimbabwecricket.R.id.btnCallLandLine -> {
                callListener?.onTapCall()
                try {
                    val uri = Uri.parse("tel:${requireView().findViewById<TextView>(R.id.tvContactLandLine).text}")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Utils.showToast(activity, getString(com.norvirex.norvirex.R.string.error_device_not_supported), 1, true)
                }
            }
            // Negative, close and positive buttons all just dismiss the dialog.
            com.norvirex.zimbabwecricket.R.id.btnNegative -> {
               dialog!!.dismiss()
            }
            com.norvirex.zimbabwecricket.R.id.btnClose -> {
                dialog!!.dismiss()
            }
           com.norvirex.zimbabwecricket.R.id.btnPositive ->{
               dialog!!.dismiss()
           }
        }
    }

    /**
     * Implemented by whichever host onCreate resolves, to learn that a call button was tapped.
     */
    interface ActionCallListener {
        fun onTapCall()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

        try {
            // The first non-null host wins: a target fragment with a parent fragment still uses
            // the target; a host that does not implement the interface fails the cast and a new
            // ClassCastException is thrown.
            callListener = when {
                targetFragment != null -> targetFragment as ActionCallListener?
                parentFragment != null -> parentFragment as ActionCallListener?
                else -> activity as ActionCallListener?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.dialog_call, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title argument is read without a presence check, unlike the message and the numbers.
        requireView().findViewById<TextView>(R.id.tvTitle).text = arguments!!.getString("dialog_title")
        // The message view is hidden both when the key is absent and when Utils.isEmptyString
        // reports its value empty.
        if (arguments!!.containsKey("dialog_msg")) {
            if (!Utils.isEmptyString(arguments!!.getString("dialog_msg", ""))) {
                requireView().findViewById<TextView>(R.id.tvMsg).text = arguments!!.getString("dialog_msg")
            } else {
                requireView().findViewById<TextView>(R.id.tvMsg).visibility = GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvMsg).visibility = GONE
        }

        // Each number card follows the same rule: visible with its number only when the key exists
        // and is non-empty, otherwise gone.
        if (arguments!!.containsKey("primaryNumber")) {
            if (!Utils.isEmptyString(arguments!!.getString("primaryNumber", ""))) {
                requireView().findViewById<CardView>(R.id.cardPrimary).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tvContactPrimary).text = arguments!!.getString("primaryNumber", "")
            } else {
                requireView().findViewById<CardView>(R.id.cardPrimary).visibility = GONE
            }
        } else {
            requireView().findViewById<CardView>(R.id.cardPrimary).visibility = GONE
        }

        if (arguments!!.containsKey("secondaryNumber")) {
            if (!Utils.isEmptyString(arguments!!.getString("secondaryNumber", ""))) {
                requireView().findViewById<CardView>(R.id.cardSecondary).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tvContactSecondary).text = arguments!!.getString("secondaryNumber", "")
            } else {
                requireView().findViewById<CardView>(R.id.cardSecondary).visibility = GONE
            }
        } else {
            requireView().findViewById<CardView>(R.id.cardSecondary).visibility = GONE
        }
        if (arguments!!.containsKey("landlineNumber")) {
            if (!Utils.isEmptyString(arguments!!.getString("landlineNumber", ""))) {
                requireView().findViewById<CardView>(R.id.cardLandLine).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tvContactLandLine).text = arguments!!.getString("landlineNumber", "")
            } else {
                requireView().findViewById<CardView>(R.id.cardLandLine).visibility = GONE
            }
        } else {
            requireView().findViewById<CardView>(R.id.cardLandLine).visibility = GONE
        }
        // Only the negative button, relabelled with not_now, is shown; the positive button is
        // hidden but still gets the click listener.
        requireView().findViewById<Button>(R.id.btnNegative).text = getString(com.norvirex.norvirex.R.string.not_now)
        requireView().findViewById<Button>(R.id.btnPositive).visibility = GONE
        requireView().findViewById<Button>(R.id.btnNegative).visibility = VISIBLE

        requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener(this)

        // Call buttons are looked up as TextView and routed to the shared onClick.
        requireView().findViewById<TextView>(R.id.btnCallPrimary).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnCallSecondary).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnCallLandLine).setOnClickListener(this)
    }

    companion object {
        /**
         * Returns an instance with no arguments; the caller must set them before show.
         */
        fun newInstance(): CallDialogFragmentKt {
            return CallDialogFragmentKt()
        }
    }
}
