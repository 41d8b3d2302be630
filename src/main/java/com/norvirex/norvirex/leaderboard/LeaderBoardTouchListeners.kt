/*
 * Handles taps on leaderboard rows through BaseQuickAdapter's click callbacks, reading row data
 * and views from the fragment's leaderBoardAdapter and its rvDashboard list. The batting, bowling
 * and fielding subclasses add nothing and behave the same.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * Row taps of a LeaderBoardFragment2 list: the player image opens the player's mini profile, a
 * tap elsewhere shows or hides the row's detail panel.
 */
open class LeaderBoardTouchListener(val fragment: LeaderBoardFragment2) : OnItemClickListener() {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only the player image reacts; taps on other child views are ignored, and position
        // indexes the adapter's data list.
        if (view.id == R.id.img_player) {
            Utils.openMiniProfile(fragment.activity as AppCompatActivity?, fragment.leaderBoardAdapter!!.data[position].playerId, null, null)
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val detail = fragment.leaderBoardAdapter?.getViewByPosition(fragment.requireView().findViewById<RecyclerView>(R.id.rvDashboard), position, R.id.layMoreDetail)
            ?: return
        if (detail.visibility == View.GONE) {
            Utils.expand(detail)
        } else {
            Utils.collapse(detail)
        }
    }
}

class BattingTouchListener(fragment: LeaderBoardFragment2) : LeaderBoardTouchListener(fragment)

class BowlingTouchListener(fragment: LeaderBoardFragment2) : LeaderBoardTouchListener(fragment)

class FieldingTouchListener(fragment: LeaderBoardFragment2) : LeaderBoardTouchListener(fragment)
