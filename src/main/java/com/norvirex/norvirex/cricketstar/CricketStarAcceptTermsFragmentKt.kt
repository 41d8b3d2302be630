/*
 * Shows a dialog with a web page of terms for the given landing-page data and reports the user's
 * choice to an ActionListener. newInstance stores its inputs both in fields and in the arguments
 * bundle. onCreate reads the bundle back and resolves the listener. onViewCreated then loads the
 * page and wires the two buttons. The AdvancedWebView callbacks hide the bottom button bar while a
 * page loads and show it again one second after loading ends.
 */
package com.norvirex.norvirex.cricketstar

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.android.view.AdvancedWebView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.dialog_accept_cric_star_terms.*

class CricketStarAcceptTermsFragmentKt : DialogFragment(), AdvancedWebView.AdvancedWebViewListener {
    // Set in onCreate. Both buttons notify it before dismissing the dialog.
    private var actionListener: ActionListener? = null
    var cricketStarLandingPageData: CricketStarLandingPageData? = null
    // Sent to the page as isFinalSubmission=1 when true and 0 when false.
    var isSubmitForm = false

    companion object {
        /**
         * Both values also go into the arguments, so onCreate restores them if the system
         * recreates the fragment.
         */
        fun newInstance(cricketStarLandingPageData: CricketStarLandingPageData?, isSubmitForm: Boolean): CricketStarAcceptTermsFragmentKt {
            val myFragment = CricketStarAcceptTermsFragmentKt()
            myFragment.cricketStarLandingPageData = cricketStarLandingPageData
            myFragment.isSubmitForm = isSubmitForm
            myFragment.arguments = Bundle().apply {
                putParcelable("cricket_star_data", cricketStarLandingPageData)
                putBoolean("isSubmitForm", isSubmitForm)
            }
            return myFragment
        }
    }

    inner class myWebClient internal constructor() : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, facIcon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
            super.onPageStarted(view, url, facIcon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            // show bottom layout
            android.os.Handler().postDelayed({ lnrBottom.visibility = View.VISIBLE }, 1000)
            Logger.d("URL is finish $url")
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            val uri = Uri.parse(url)
            Logger.d("URL is $url")
            return true
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            return true
        }
    }

    /**
     * show bottom layout
     */
    private fun showBottomLayout() {
        // Runs from a delayed post, so the fragment may already be gone. The isAdded check keeps
        // the view lookups from running after the fragment is removed.
        if (!isAdded) return
        progressBar.visibility = View.GONE
        lnrBottom.visibility = View.VISIBLE
    }

    fun setupButtons() {

        // Each button calls the listener first and then dismisses, so the listener runs while the
        // dialog is still attached.
        btnAccept.setOnClickListener { onAcceptClick(it) }
        btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        actionListener?.onCancelTerms()
        dismiss()
    }

    private fun onAcceptClick(view: View) {
        actionListener?.onAcceptTerms()
        dismiss()
    }

    interface ActionListener {
        fun onAcceptTerms()
        fun onCancelTerms()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        // The bundle overwrites whatever newInstance put in the fields. After the system recreates
        // the fragment, these values come only from the bundle.
        arguments?.let {
            cricketStarLandingPageData = it.getParcelable("cricket_star_data")
            isSubmitForm = it.getBoolean("isSubmitForm")
        }
        // The listener is looked for first on the target fragment, then on the parent fragment,
        // then on the activity. If the chosen host does not implement ActionListener, onCreate
        // throws a new ClassCastException, so the dialog never opens without a listener.
        actionListener = try {
            when {
                targetFragment != null -> targetFragment as ActionListener
                parentFragment != null -> parentFragment as ActionListener
                else -> activity as ActionListener
            }
        } catch (castException: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own background shows
        // around the content.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_accept_cric_star_terms, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupButtons()

    }

    fun setupWebView() {
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.isScrollbarFadingEnabled = true
        webView.isVerticalScrollBarEnabled = false
        // Registers this fragment for the onPageStarted, onPageFinished and related callbacks
        // below.
        webView.setListener(activity, this)

        Logger.d("URL  ${cricketStarLandingPageData?.termsConditionUrl}?isFinalSubmission=${if (isSubmitForm) 1 else 0}&language=${Utils.getAppGuideLanguage(activity)}")
        // Suppose isSubmitForm is true and Utils.getAppGuideLanguage returns L. The loaded address
        // is then termsConditionUrl followed by "?isFinalSubmission=1&language=L". If the data or
        // its URL is null, no page is loaded.
        cricketStarLandingPageData?.termsConditionUrl?.let {
            webView.loadUrl("$it?isFinalSubmission=${if (isSubmitForm) 1 else 0}&language=${Utils.getAppGuideLanguage(activity)}")
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {

        // The fragment adds itself with commitAllowingStateLoss, so calling show after the host
        // has saved its state does not throw. Any exception from the transaction is printed and
        // not rethrown.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        if (isAdded) {
            // The buttons are hidden for as long as a page is loading.
            progressBar.visibility = View.VISIBLE
            lnrBottom.visibility = View.GONE
        }
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
    }

    override fun onExternalPageRequest(url: String?) {

    }

    override fun onPageFinished(url: String?) {
        // show bottom layout
        android.os.Handler().postDelayed({ showBottomLayout() }, 1000)
    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {
    }
}
