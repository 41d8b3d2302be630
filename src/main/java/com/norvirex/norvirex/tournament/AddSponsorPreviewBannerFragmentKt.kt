/*
 * Shows a dialog that previews a sponsor banner bitmap held by the hosting
 * AddTournamentSponsorActivityKt. onCreate sets the dialog style and reads the target fragment as
 * a filter callback. onCreateView makes the window background transparent, and onViewCreated
 * copies the activity's bitmap into the image view. show adds the dialog through its own
 * transaction so that it can be shown even after state is saved.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager

class AddSponsorPreviewBannerFragmentKt : DialogFragment() {
    internal var title = ""
    internal var filterType = ""
    private var filterCallback: AnalysisFilterPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // A missing target fragment gives a null callback. A target of any other type fails
            // the cast and is rethrown with a clearer message.
            filterCallback = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement " + "AnalysisFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own shape is drawn.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.raw_dialog_add_sponsor_preview, container)
    }

    override fun onStop() {
        // Pending calls registered under these two tags are cancelled each time the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The banner is filled in only under AddTournamentSponsorActivityKt. Any other host leaves
        // the image view with its layout default.
        if (activity is AddTournamentSponsorActivityKt){
            requireView().findViewById<AppCompatImageView>(R.id.ivBanner).setImageBitmap((requireActivity() as AddTournamentSponsorActivityKt).bannerBitmap)
        }
    }

    /**
     * Committing with state loss lets the dialog be shown after onSaveInstanceState without an
     * IllegalStateException. Any other exception is printed, and the dialog then does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(): AddSponsorPreviewBannerFragmentKt {
            return AddSponsorPreviewBannerFragmentKt()
        }
    }
}
