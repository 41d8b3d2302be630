/*
 * Satisfies AdListener with empty handlers, so ad load results are ignored.
 */
package com.norvirex.norvirex.scorecard

import ads.AdListener

class EmptyAdListener : AdListener {
    override fun onAdLoaded() {}

    override fun onAdFailed() {}
}
