/*
 * Shows a terms page in a web view inside a dialog and reports the user's accept or decline choice
 * to a listener, then dismisses. Companion.newInstance stores the landing data and
 * final-submission flag in the arguments, and onCreate reads them back and finds the listener.
 * onViewCreated then sets up the web view, loads the terms URL with isFinalSubmission and language
 * query parameters, and wires the two buttons. While a page loads, the progress bar is shown and
 * the bottom button row is hidden; one second after the page finishes, this is reversed. The view
 * binding is shared by every step and is null outside the view's lifetime, so each access checks
 * it first.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarLandingPageData;

import app.binding.AcceptTermsDialogBinding;

import logging.Logger;

import utils.AppUtils;

public final class CricketStarTermsDialogFragment extends DialogFragment implements AdvancedWebView.AdvancedWebViewListener {

    /**
     * Single shared holder for the newInstance factory.
     */
    public static final Companion Companion = new Companion();
    /**
     * Sent in the terms URL as 1 when true and 0 when false.
     */
    public boolean isFinalSubmission;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null before the view exists and
     * after it is torn down.
     */
    public AcceptTermsDialogBinding binding;
    /**
     * Resolved in onCreate by a cast; a cast of null stays null, which is why each button handler
     * checks it before calling it.
     */
    public TermsDialogListener listener;
    public CricketStarLandingPageData landingPageData;

    /**
     * Runs from the cancel button's click lambda; the listener hears onDecline before the dialog
     * is dismissed.
     */
    public static final void onCancelClick(CricketStarTermsDialogFragment cricketStarTermsDialogFragment, View view) {
        if (cricketStarTermsDialogFragment.listener != null)
            cricketStarTermsDialogFragment.listener.onDecline();

        cricketStarTermsDialogFragment.dismiss();
    }

    /**
     * Mirror of onCancelClick for the accept button: the listener gets onAccept first, then the
     * dialog is dismissed.
     */
    public static final void onAcceptClick(CricketStarTermsDialogFragment cricketStarTermsDialogFragment, View view) {
        if (cricketStarTermsDialogFragment.listener != null)
            cricketStarTermsDialogFragment.listener.onAccept();

        cricketStarTermsDialogFragment.dismiss();
    }

    /**
     * Runs one second after a page finishes loading, so the fragment may already be detached or
     * its view destroyed by then; the isAdded and binding checks make it a no-op in those cases.
     */
    public static final void showWebView(CricketStarTermsDialogFragment cricketStarTermsDialogFragment) {
        if (!cricketStarTermsDialogFragment.isAdded()) {
            return;
        }

        AcceptTermsDialogBinding acceptTermsDialogBinding = cricketStarTermsDialogFragment.binding;
        View view = null;
        if (acceptTermsDialogBinding != null) {
            view = acceptTermsDialogBinding.progressBar;
        }

        if (view != null) {
            view.setVisibility(View.GONE);
        }

        AcceptTermsDialogBinding acceptTermsDialogBinding2 = cricketStarTermsDialogFragment.binding;
        View bottomLayout = null;
        if (acceptTermsDialogBinding2 != null) {
            bottomLayout = acceptTermsDialogBinding2.lnrBottom;
        }

        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches click handlers to the cancel and accept buttons; if the binding is null, no handler
     * is set and neither button reacts.
     */
    public final void setButtonListeners() {
        AcceptTermsDialogBinding acceptTermsDialogBinding = this.binding;
        View cancel = null;
        if (acceptTermsDialogBinding != null) {
            cancel = acceptTermsDialogBinding.btnCancel;
        }
        if (cancel != null) {
            CricketStarTermsDialogFragment cricketStarTermsDialogFragment = this;
            cancel.setOnClickListener(v -> onCancelClick(cricketStarTermsDialogFragment, v));
        }

        AcceptTermsDialogBinding acceptTermsDialogBinding2 = this.binding;
        View accept = null;
        if (acceptTermsDialogBinding2 != null) {
            accept = acceptTermsDialogBinding2.btnAccept;
        }
        if (accept != null) {
            CricketStarTermsDialogFragment cricketStarTermsDialogFragment = this;
            accept.setOnClickListener(v -> onAcceptClick(cricketStarTermsDialogFragment, v));
        }
    }

    /**
     * Turns on pinch zoom without the on-screen zoom buttons, hides the vertical scrollbar and
     * registers this fragment for the page callbacks before loading. For a base URL B with
     * isFinalSubmission true, the loaded address is B?isFinalSubmission=1&language= followed by
     * the current language code. Because a literal "?" is added, B is expected to carry no query
     * of its own.
     */
    public final void setupWebView() {
        AcceptTermsDialogBinding acceptTermsDialogBinding = this.binding;
        WebView webView;
        WebSettings settings = (acceptTermsDialogBinding == null || (webView = acceptTermsDialogBinding.webView) == null)
                ? null : webView.getSettings();

        if (settings != null) {
            settings.setBuiltInZoomControls(true);
        }

        AcceptTermsDialogBinding acceptTermsDialogBinding2 = this.binding;
        WebSettings webSettings2 = (acceptTermsDialogBinding2 == null || (webView = acceptTermsDialogBinding2.webView) == null)
                ? null : webView.getSettings();
        if (webSettings2 != null) {
            webSettings2.setDisplayZoomControls(false);
        }

        AcceptTermsDialogBinding acceptTermsDialogBinding3 = this.binding;
        AdvancedWebView advancedWebView = null;
        if (acceptTermsDialogBinding3 != null) {
            advancedWebView = acceptTermsDialogBinding3.webView;
        }
        if (advancedWebView != null) {
            advancedWebView.setScrollbarFadingEnabled(true);
        }
        AcceptTermsDialogBinding acceptTermsDialogBinding4 = this.binding;
        AdvancedWebView advancedWebView2 = null;
        if (acceptTermsDialogBinding4 != null) {
            advancedWebView2 = acceptTermsDialogBinding4.webView;
        }
        if (advancedWebView2 != null) {
            advancedWebView2.setVerticalScrollBarEnabled(false);
        }

        AcceptTermsDialogBinding acceptTermsDialogBinding5 = this.binding;
        if (acceptTermsDialogBinding5 != null) {
            AdvancedWebView advancedWebView3 = acceptTermsDialogBinding5.webView;
            if (advancedWebView3 != null) {
                // Registering before loadUrl ensures onPageStarted and onPageFinished reach this
                // fragment for the first load.
                advancedWebView3.setListener(this.getActivity(), this);
            }
        }

        // Builds the same address only for logging; with no landing data it logs "null" where the
        // base URL would be.
        StringBuilder urlLog = new StringBuilder().append("URL  ")
                .append(landingPageData != null ? landingPageData.getTermsConditionUrl() : null).append("?isFinalSubmission=")
                .append(isFinalSubmission ? 1 : 0).append("&language=").append(AppUtils.getCurrentLanguageCode(getActivity()));

        Logger.info(urlLog.toString());

        // Nothing is loaded when the landing data or its terms URL is null, so neither page
        // callback runs.
        if (landingPageData != null && landingPageData.getTermsConditionUrl() != null) {
            AcceptTermsDialogBinding acceptTermsDialogBinding6 = this.binding;
            if (acceptTermsDialogBinding6 != null) {
                AdvancedWebView advancedWebView4 = acceptTermsDialogBinding6.webView;
                if (advancedWebView4 != null) {
                    advancedWebView4.loadUrl(landingPageData.getTermsConditionUrl() + "?" + "isFinalSubmission=" + (isFinalSubmission ? 1 : 0) + "&language=" + AppUtils.getCurrentLanguageCode(getActivity()));
                }
            }
        }
    }

    /**
     * Reveals the buttons only after a 1000 ms delay, posted on a Handler bound to the calling
     * thread's looper.
     */
    @Override
    public void onPageFinished(String url) {
        CricketStarTermsDialogFragment cricketStarTermsDialogFragment = this;
        new Handler().postDelayed(() -> showWebView(cricketStarTermsDialogFragment), 1000L);
    }

    /**
     * Shows the progress bar and hides the button row while a page loads, so accept and cancel
     * cannot be pressed before the terms are visible; every new page load repeats this.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (!isAdded()) {
            return;
        }

        View progressBar = null;
        AcceptTermsDialogBinding acceptTermsDialogBinding = binding;
        if (acceptTermsDialogBinding != null) {
            progressBar = acceptTermsDialogBinding.progressBar;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        View lnrBottom = null;
        AcceptTermsDialogBinding acceptTermsDialogBinding2 = binding;
        if (acceptTermsDialogBinding2 != null) {
            lnrBottom = acceptTermsDialogBinding2.lnrBottom;
        }
        if (lnrBottom != null) {
            lnrBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads, page errors and external page requests get no handling here.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    /**
     * setStyle must run here, before the dialog is built, for the untitled DialogStyle to apply.
     */
    @Override
    public void onCreate(Bundle bundle) {
        TermsDialogListener termsDialogListener;
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // When arguments exist, they overwrite whatever the setters stored; a missing parcelable
        // key leaves landingPageData null.
        if (getArguments() != null) {
            landingPageData = getArguments().getParcelable("cricket_star_data");
            isFinalSubmission = getArguments().getBoolean("isFinalSubmission");
        }
        // The listener is looked up in this order: the target fragment, then the parent fragment,
        // then the hosting activity; the first non-null one must implement TermsDialogListener.
        try {
            if (getTargetFragment() != null) {
                termsDialogListener = (TermsDialogListener)
                        getTargetFragment();
            } else if (getParentFragment() != null) {
                termsDialogListener = (TermsDialogListener)
                        getParentFragment();
            } else {
                termsDialogListener = (TermsDialogListener)
                        getActivity();
            }
            listener = termsDialogListener;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling Fragment must " + "implement InsightsFilter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // Setting the window background to color 0 makes it fully transparent, so only the
        // inflated layout is drawn.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Inflated without attaching to the parent; the returned root becomes the dialog's
        // content.
        binding = AcceptTermsDialogBinding.inflate(layoutInflater, viewGroup, false);

        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets delayed or late web view callbacks find null and skip their
        // view updates.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both calls depend on the binding created in onCreateView; the page starts loading before
        // the buttons are wired.
        super.onViewCreated(view, bundle);
        setupWebView();
        setButtonListeners();
    }

    /**
     * Adds the dialog through a transaction committed with state loss allowed, so showing after
     * the host saved its state does not throw; any other exception is printed and the dialog
     * simply does not appear.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(this, tag);
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the field directly; onCreate replaces it with the argument value when arguments are
     * present.
     */
    public final void setFinalSubmission(boolean isFinalSubmission) {
        this.isFinalSubmission = isFinalSubmission;
    }

    public final void setLandingPageData(CricketStarLandingPageData landingPageData) {
        this.landingPageData = landingPageData;
    }

    /**
     * Implemented by whichever target fragment, parent fragment or activity onCreate resolves.
     */
    public interface TermsDialogListener {
        void onAccept();

        void onDecline();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Landing data and the final-submission flag also go into the arguments, so onCreate
         * restores them if the fragment is recreated.
         */
        public final CricketStarTermsDialogFragment newInstance(CricketStarLandingPageData landingPageData, boolean isFinalSubmission) {
            // The setters fill the fields right away, and the bundle keeps the same values for
            // recreation.
            CricketStarTermsDialogFragment termsDialogFragment = new CricketStarTermsDialogFragment();
            termsDialogFragment.setLandingPageData(landingPageData);
            termsDialogFragment.setFinalSubmission(isFinalSubmission);
            Bundle bundle = new Bundle();
            bundle.putParcelable("cricket_star_data", landingPageData);
            bundle.putBoolean("isFinalSubmission", isFinalSubmission);
            termsDialogFragment.setArguments(bundle);
            return termsDialogFragment;
        }
    }
}
