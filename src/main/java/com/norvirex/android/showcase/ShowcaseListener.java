package com.norvirex.android.showcase;

import android.view.View;

/**
 * Hears taps in a showcase: on the highlighted target or on one of the showcase's own views
 * (language choice R.id.tvShowCaseLanguage, R.id.btnNext, R.id.btnSkip), with that view's id.
 */
public interface ShowcaseListener {
    void onShowcaseClick(int viewId, View view);
}
