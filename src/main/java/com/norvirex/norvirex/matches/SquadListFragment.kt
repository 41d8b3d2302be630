/*
 * Shows one RecyclerView of players in one of three modes (captain, keeper or substitute), each
 * set up by its own setData method. Each of these methods builds a fresh adapter over the given
 * list, marks the player whose ID matches the one passed in, and installs the adapter on the list.
 * Only substitute mode shows the search bar. Typed text goes through applySearchFilter, which
 * swaps the adapter's data for a case-insensitive name match from playerDataList, or back to the
 * full list when the text is empty. The setData methods return early unless the fragment is
 * attached, and they use layout views, so they must run after onViewCreated.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_my_match.*

class SquadListFragment : Fragment() {

    // Full substitute list as last passed to setDataSubstitute; it is the unfiltered source that
    // the search filter reads from and restores.
    var playerDataList = ArrayList<Player>()

    // Recomputed on each read: keeps players whose lower-cased name contains the lower-cased
    // search text, in their original order. For example, the text "ra" keeps "Rahul" and "Kiran".
    // When playerDataList is empty it is returned itself.
    val filteredData: ArrayList<Player>
        get() {

            if (playerAdapterSubstitute == null || playerDataList.size == 0) return playerDataList
            val list = ArrayList<Player>()
            val size = playerDataList.size

            for (i in 0..size - 1) {
                if (playerDataList[i].getName().toLowerCase().contains(edt_tool_search.text!!.toString().toLowerCase())) {
                    list.add(playerDataList[i])
                }
            }
            return list
        }

    // Each adapter is created only by its matching setData method, so reading one before that call
    // throws, since they are lateinit.
    internal lateinit var playerAdapterCaptain: PlayerAdapterNew
    internal lateinit var playerAdapterSubstitute: PlayerAdapterNew
    internal lateinit var playerAdapterkeeper: PlayerAdapterNew

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_match, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        rvTeams.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Refreshing loads nothing here; the listener only turns the spinner off again.
        swipeLayout.setOnRefreshListener { stopRefreshing(fragment) }
    }

    private fun stopRefreshing(playerListSelectionFragment: SquadListFragment) {
        swipeLayout.isRefreshing = false
    }

    // Expects a non-empty list, because the first player becomes the default highlight and
    // selection when no ID matches captainId.
    fun setDataCaptain(playerDataSetCaptain: ArrayList<Player>, captainId: Int) {

        if (!isAdded) return
        playerAdapterCaptain = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSetCaptain, activity)
        playerAdapterCaptain.showCheckState = false
        playerAdapterCaptain.allowMultiSelect = true
        playerAdapterCaptain.isSelectionMode = false
        playerAdapterCaptain.highlightedPosition = 0
        playerAdapterCaptain.selectedPlayer = playerDataSetCaptain.get(0)
        Logger.d("CAPTIAIN ID " + captainId)
        // Scans every player and keeps the last match. With captainId 7 and IDs [3, 7, 9], the
        // highlight moves to position 1.
        for (i in 0..playerDataSetCaptain.size - 1) {
            Logger.d("PLAYER ID " + playerDataSetCaptain[i].pkPlayerId)

            if (captainId == playerDataSetCaptain[i].pkPlayerId) {
                playerAdapterCaptain.highlightedPosition = i
                playerAdapterCaptain.selectedPlayer = playerDataSetCaptain[i]
            }
        }
        Logger.d("selectedPos " + playerAdapterCaptain.highlightedPosition)
        rvTeams.adapter = playerAdapterCaptain
        playerAdapterCaptain.notifyDataSetChanged()

        // Each tap passes the tapped player and its position to the adapter's onPlayerClicked.
        rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                playerAdapterCaptain.onPlayerClicked(view, playerAdapterCaptain.getItem(position) as Player, position)
            }
        })
    }

    fun setDataKeeper(playerDataSetWicketkeeper: ArrayList<Player>, keeperId: Int) {

        if (!isAdded) return
        playerAdapterkeeper = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSetWicketkeeper, activity)
        playerAdapterkeeper.showCheckState = false
        playerAdapterkeeper.allowMultiSelect = true
        playerAdapterkeeper.isSelectionMode = false
        // Unlike the captain list, there is no default here, so when keeperId matches no player,
        // highlightedPosition stays -1 and nothing is highlighted.
        playerAdapterkeeper.highlightedPosition = -1
        Logger.d("KEEPER ID " + keeperId)
        for (i in 0..playerDataSetWicketkeeper.size - 1) {
            Logger.d("PLAYER ID " + playerDataSetWicketkeeper[i].pkPlayerId)

            if (keeperId == playerDataSetWicketkeeper[i].pkPlayerId) {
                playerAdapterkeeper.highlightedPosition = i
                playerAdapterkeeper.selectedPlayer = playerDataSetWicketkeeper[i]
            }
        }
        Logger.d("selectedPos " + playerAdapterkeeper.highlightedPosition)
        rvTeams.adapter = playerAdapterkeeper
        playerAdapterkeeper.notifyDataSetChanged()

        rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                playerAdapterkeeper.onPlayerClicked(view, playerAdapterkeeper.getItem(position) as Player, position)
            }
        })
    }

    fun setDataSubstitute(playerDataSetSubstitute: ArrayList<Player>, substituteId: Int) {
        if (!isAdded) return
        viewSearch.visibility = View.VISIBLE
        // Stored before the adapter is built, so that filteredData and applySearchFilter work from
        // this same list.
        playerDataList = playerDataSetSubstitute
        playerAdapterSubstitute = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, activity)
        playerAdapterSubstitute.showCheckState = false
        playerAdapterSubstitute.allowMultiSelect = true
        playerAdapterSubstitute.isSelectionMode = false
        playerAdapterSubstitute.highlightedPosition = -1
        Logger.d("SUBSTITUTE ID " + substituteId)
        for (i in 0..playerDataList.size - 1) {
            Logger.d("PLAYER ID " + playerDataList[i].pkPlayerId)

            if (substituteId == playerDataList[i].pkPlayerId) {
                playerAdapterSubstitute.highlightedPosition = i
                playerAdapterSubstitute.selectedPlayer = playerDataList[i]
            }
        }
        Logger.d("selectedPos " + playerAdapterSubstitute.highlightedPosition)
        rvTeams.adapter = playerAdapterSubstitute
        playerAdapterSubstitute.notifyDataSetChanged()

        rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the already selected substitute clears the selection
                if (playerAdapterSubstitute.selectedPlayer != null && playerAdapterSubstitute.selectedPlayer!!.pkPlayerId == playerAdapterSubstitute.getItem(position)!!.pkPlayerId) {
                    playerAdapterSubstitute.onPlayerClicked(view, null, -1)
                } else {
                    playerAdapterSubstitute.onPlayerClicked(view, playerAdapterSubstitute.getItem(position) as Player, position)
                }
            }
        })

        // The watcher is attached only in substitute mode, so the captain and keeper lists have no
        // search.
        edt_tool_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, including the change made by clearSearchText.
                applySearchFilter()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        img_tool_cross.setOnClickListener() { view -> clearSearchText(this) }

    }

    // Non-empty text shows filteredData and the clear button; empty text restores the whole
    // playerDataList and hides the button.
    fun applySearchFilter() {

        if (playerAdapterSubstitute != null) {
            val text = edt_tool_search.text
            if (text!!.toString().length > 0) {
                playerAdapterSubstitute.setNewData(filteredData)
                img_tool_cross.visibility = View.VISIBLE
            } else {
                playerAdapterSubstitute.setNewData(playerDataList);
                img_tool_cross.visibility = View.GONE
            }
        }
    }

    private fun clearSearchText(playerListSelectionFragment: SquadListFragment) {
        // Setting empty text fires onTextChanged, which restores the full list through
        // applySearchFilter.
        edt_tool_search.setText("")
    }

}
