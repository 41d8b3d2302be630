/*
 * Handles the response for a bowler's performance-against-batsmen section and fills that card on
 * the owning fragment. On error or when there are no graph rows the card is hidden. Otherwise the
 * JSON payload is parsed into a BallWiseBoundaryModel stored on the fragment, the title is set and
 * a list adapter is attached. The fragment field must be assigned before the call completes, and
 * nothing is touched once the fragment has been detached.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.BowlingInsightsFragment
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class PerformanceAgainstBatsmanCallback : CallbackAdapter() {
    /**
     * lateinit: reading it before assignment throws, so the caller sets it before the request is
     * sent.
     */
    lateinit var fragment: BowlingInsightsFragment

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // requireView is used throughout and would throw once the fragment is detached, so late
        // responses are dropped here.
        if (!fragment.isAdded) {
            return
        }
        if (err != null) {
            Logger.d("err $err")
            fragment.requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBatsmen).visibility =
                View.GONE
        } else {
            fragment.gson = Gson()
            // The cast requires data to be a JsonObject; a null response or null data fails this
            // cast and throws.
            val jsonObject = response?.data as JsonObject
            Logger.d("getPerformanceAgainstBatsmen $jsonObject")
            // The parsed model is stored on the fragment rather than kept locally, so other
            // fragment code can read it.
            fragment.ballWiseBoundaryModel = fragment.gson?.fromJson(jsonObject.toString(), BallWiseBoundaryModel::class.java)
            fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainstBatsmen).text =
                fragment.ballWiseBoundaryModel?.graphConfig?.name

            // Both a null list and an empty list hide the card.
            if (fragment.ballWiseBoundaryModel?.graphData.isNullOrEmpty()) {
                fragment.requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBatsmen).visibility =
                    View.GONE
            } else {
                fragment.requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBatsmen).visibility =
                    View.VISIBLE

                fragment.requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainstBatsmen).visibility =
                    View.VISIBLE

                // With nested scrolling off, the list does not handle scroll gestures itself and
                // moves with its scrolling parent.
                fragment.requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainstBatsmen).isNestedScrollingEnabled = false
                // The PERFORMANCE_AGAINST_BATSMAN mode picks this section's row format within the
                // shared adapter.
                val mAdapter = BallWiseBoundaryPercentageAdapterKt(
                    R.layout.raw_performance_against_batsman,
                    fragment.ballWiseBoundaryModel?.graphData,
                    BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN
                )

                fragment.requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainstBatsmen).adapter = mAdapter

                fragment.setLayoutLock(
                    fragment.requireView().findViewById(R.id.layPerformanceAgainstBatsmenData),
                    fragment.requireView().findViewById(R.id.viewPerformanceAgainstBatsmenLock)
                )
                fragment.setTitleTypeFace(fragment.requireView().findViewById(R.id.tvPerformanceAgainstBatsmen))
            }
        }
    }
}
