/*
 * Declares two no-argument callbacks, onSuccessfulReview and onSuccessfulReply, for listeners to
 * implement.
 */
package com.norvirex.norvirex;

public interface ReviewListener {
    void onSuccessfulReview();

    void onSuccessfulReply();
}
