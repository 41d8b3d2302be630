/*
 * Presents an offer as a bottom sheet with its title, code, logo and a redeem button, opening
 * fully expanded. newInstance hands the offer model to a field, which setData reads in
 * onViewCreated after the click listeners are bound. The copy icon puts the code on the clipboard
 * and swaps the code text for a copied notice. The redeem button opens the offer's link in an
 * external app and then dismisses the sheet. show commits the add transaction while allowing state
 * loss.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.ClipboardManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.android.synthetic.main.offer_code_bottom_sheet_dialog.*

class OfferCodeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    // Held only in this field; when it is null, setData shows empty texts and hides the logo.
    var offerData: LimitedOfferDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the BottomSheetDialog style, which onCreateDialog passes on through theme.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog

        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show callback, by which time the sheet container exists in the
        // dialog's view hierarchy.
        bottomSheetDialog.setOnShowListener { dialog ->
            expandBottomSheet(dialog)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.offer_code_bottom_sheet_dialog, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setData()
    }

    private fun bindClickListeners() {
        ivCopy.setOnClickListener { onCopyCodeClick(it) }
        btnRedeem.setOnClickListener { onRedeemClick(it) }
    }

    private fun onCopyCodeClick(view: View) {
        // Any failure while copying is swallowed, so the sheet stays as it was.
        try {
            // Below HONEYCOMB the older text clipboard is used and the code text stays unchanged.
            // From HONEYCOMB on, the code goes in as a plain-text clip labelled Copied, and the
            // code view switches to the copied message in light gray.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(offerData?.code)
            } else {
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = ClipData.newPlainText("Copied", offerData?.code)
                clipboard.setPrimaryClip(clip)
                tvCode.text = getString(R.string.code_copied)
                tvCode.setTextColor(ContextCompat.getColor(activity!!, R.color.light_gray_text))
            }
        } catch (ignored: Exception) {
        }

    }

    private fun onRedeemClick(view: View) {

        if (activity != null) {
            // A missing redirect URL becomes an empty string before it is passed on.
            val url = offerData?.redirectionUrl ?: ""
            openDefaultAppBrowser(url)
        }
        // The sheet is dismissed after every redeem tap, whether or not a link was opened.
        dismiss()
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in. Setting its
        // behavior to STATE_EXPANDED opens the sheet at full height instead of the peek height.
        val bottomSheetDIalog = di as BottomSheetDialog
        val bottomSheetInternal =
            bottomSheetDIalog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun openDefaultAppBrowser(url: String) {
        try {
            // Addresses containing facebook.com are rewritten by Utils.getFacebookPageURL before
            // viewing; all others go straight to an ACTION_VIEW intent.
            if (url.contains("facebook.com")) {
                val facebookIntent = Intent(Intent.ACTION_VIEW)
                var mUrl = url
                if (!mUrl.contains("http")) {
                    mUrl = "http://$mUrl"
                }
                facebookIntent.data = Uri.parse(
                    Utils.getFacebookPageURL(
                        mUrl,
                        activity
                    )
                )
                startActivity(facebookIntent)
            } else {
                var mUrl = url
                if (!mUrl.contains("http")) {
                    mUrl = "http://$mUrl"
                }
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                startActivity(browserIntent)
            }
        } catch (e: Exception) {
            // A missing handler app or an unparseable address only logs the stack trace.
            e.printStackTrace()
        }
    }

    fun setData() {
        // Html.fromHtml renders markup in the title; a null title is turned into an empty string
        // first.
        tvTitle.text = Html.fromHtml(offerData?.title ?: "")
        tvCode.text = offerData?.code
        btnRedeem.text = offerData?.buttonText
        // A null or empty logo hides the icon; otherwise the image is loaded from the URL.
        if (offerData?.logo.isNullOrEmpty()){
            ivIcon.visibility = View.GONE
        }else {
            Utils.setImageFromUrl(activity, offerData?.logo, ivIcon, false, false, -1, false, null, "", "")
        }
    }



    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the sheet be shown after the host has saved its state
        // without throwing IllegalStateException. In return, the transaction may not survive a
        // state restore.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(offerData: LimitedOfferDataModel): OfferCodeBottomSheetFragmentKt {
            val fragment = OfferCodeBottomSheetFragmentKt()
            fragment.offerData = offerData
            return fragment
        }
    }
}
