/*
 * Shows live-stream terms in a bottom sheet. onViewCreated reads a LiveStreamLandingModelV1 from
 * the arguments, then wires the helpline tap and fills the text views from it. newInstance
 * attaches no bundle, so a caller must set the arguments itself or the model stays null.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LiveStreamTermsBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var liveStreamLanding: LiveStreamLandingModelV1? = null

    /**
     * On tap, closes the sheet first and then opens the dialer with the helpline number filled in,
     * since ACTION_DIAL does not place the call. Any exception while building or starting the
     * intent, such as no app handling it, is printed and reported through showBottomErrorBar
     * instead.
     */
    fun setupHelplineClick() {
        requireView().findViewById<TextView>(R.id.tvHelpLine).setOnClickListener(View.OnClickListener {
            try {
                dialog?.dismiss()
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + liveStreamLanding?.termsConditionHelplineNumber)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.showBottomErrorBar(getString(R.string.error_device_not_supported))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when the dialog is built, so setStyle has to run here,
        // before the dialog exists.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.live_stream_terms_bottom_sheet_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no bundle was set, so the model is read only when one
        // exists.
        if (arguments != null)
            liveStreamLanding = requireArguments().getParcelable("extra_live_streaming_data")

        // Both calls read liveStreamLanding, so they must come after it is loaded.
        setupHelplineClick()
        setData()
    }

    fun setData() {
        requireView().findViewById<TextView>(R.id.tvTitle).setText(liveStreamLanding?.termsConditionTitle)

        // The subtitle and first paragraph are hidden when Utils.isEmptyString reports their text
        // empty; paragraphs pass through Html.fromHtml so their markup is rendered.
        if (Utils.isEmptyString(liveStreamLanding?.termsConditionThankYouMsg)) {
            requireView().findViewById<TextView>(R.id.tvSubTitle).setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(R.id.tvSubTitle).setText(liveStreamLanding?.termsConditionThankYouMsg)
        }

        if (Utils.isEmptyString(liveStreamLanding?.termsConditionPara1)) {
            requireView().findViewById<TextView>(R.id.tvPara1).setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(R.id.tvPara1).setText( Html.fromHtml(liveStreamLanding?.termsConditionPara1))
        }

        // The second paragraph is never hidden; a null value becomes an empty string before HTML
        // parsing.
        requireView().findViewById<TextView>(R.id.tvPara2).setText( Html.fromHtml(liveStreamLanding?.termsConditionPara2 ?: ""))

        // Label and number are joined with a space, so "Call" and "12345" give "Call 12345", and
        // the number is passed again with the green colour and 1f to Utils.getSpanTextSingle.
        requireView().findViewById<TextView>(R.id.tvHelpLine).setText(
            Utils.getSpanTextSingle(activity,
                liveStreamLanding?.termsConditionHelplineText + " " + liveStreamLanding?.termsConditionHelplineNumber,
                liveStreamLanding?.termsConditionHelplineNumber,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_background_color
                ),
                1f
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun newInstance() = LiveStreamTermsBottomSheetFragmentKt()
    }
}
