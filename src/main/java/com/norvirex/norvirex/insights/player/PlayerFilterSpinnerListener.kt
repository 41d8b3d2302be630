/*
 * Reacts to a choice in the player filter spinner by asking the bowling insights fragment to
 * reload its data, but only while the wagon wheel container is GONE.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import app.binding.FragmentBowlingInsightsBinding

class PlayerFilterSpinnerListener(
    private val binding: FragmentBowlingInsightsBinding,
    private val fragment: BowlingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reload only while the wagon wheel container is hidden
        if(binding.rawWagonWheel.wagonWheelContainer.visibility == View.GONE) {
            // While the wagon wheel is showing, a new selection triggers no reload here.
            fragment.reloadData()

        }

    }

    /**
     * An empty selection leaves the loaded data as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
