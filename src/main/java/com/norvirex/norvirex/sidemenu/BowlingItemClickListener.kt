/*
 * Handles taps in the fragment's rvDashboard rows. Tapping the player image opens a mini profile
 * for that row's player. Tapping a row does one of two things. Inside
 * TournamentHeroesSelectionActivity, it selects the player. On any other host, it toggles the
 * row's detail panel. Every path reads the fragment's adapter, so the position must index that
 * adapter's data.
 */
package com.norvirex.norvirex.sidemenu

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity
import com.norvirex.zimbabwecricket.R

class BowlingItemClickListener(val fragment: GlobalLeaderBoardListFragment) : OnItemClickListener() {
    override fun onItemChildClick(mvpPlayerAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only the player image reacts; child clicks on other views are ignored.
        if (view.id == R.id.img_player) {
            com.norvirex.android.util.Utils.openMiniProfile(fragment.activity as AppCompatActivity?, fragment.adapter!!.data[position].playerId, null, null)
        }
    }

    override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        // The `is` check already fails for a null activity, so the null test only makes the intent
        // explicit.
        if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
            // The row is marked selected in the adapter before the same item is handed to the
            // activity.
            fragment.adapter!!.setPlayerSelect(i)
            (fragment.activity as TournamentHeroesSelectionActivity).onPlayerSelected(fragment.adapter!!.data[i])
        } else {
            // The panel is looked up inside rvDashboard from the fragment's view. GONE expands it,
            // and any other visibility, including INVISIBLE, collapses it.
            if (fragment.adapter!!.getViewByPosition(fragment.view!!.findViewById<RecyclerView>(com.norvirex.norvirex.R.id.rvDashboard), i, com.norvirex.norvirex.R.id.layMoreDetail)!!.visibility == View.GONE) {
                com.norvirex.android.util.Utils.expand(fragment.adapter!!.getViewByPosition(fragment.view!!.findViewById<RecyclerView>(com.norvirex.norvirex.R.id.rvDashboard), i, com.norvirex.norvirex.R.id.layMoreDetail))
            } else {
                com.norvirex.android.util.Utils.collapse(fragment.adapter!!.getViewByPosition(fragment.view!!.findViewById<RecyclerView>(com.norvirex.norvirex.R.id.rvDashboard), i, com.norvirex.norvirex.R.id.layMoreDetail))
            }
        }
    }


}
