/*
 * Shows one of several player pickers in a single RecyclerView, each built by a setup method that
 * a caller invokes once the view exists. Each setup method builds a PlayerAdapterNew over the
 * given list, marks the matching or already chosen players, sets it as the list's adapter and
 * registers a tap listener that forwards taps to that adapter. The substitute and impact pickers
 * also share playerDataList and playerAdapterSubstitute with applySearchFilter, which swaps the
 * adapter's data between the full list and a name-filtered copy as the search text changes. The
 * binding exists only between onCreateView and onDestroyView, so every view access goes through a
 * nullable chain.
 */
package app.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MyMatchBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.matches.PlayerAdapterNew
import com.norvirex.norvirex.model.Player
import logging.Logger

class PlayerSelectionFragment : Fragment() {

    lateinit var playerAdapterCaptain: PlayerAdapterNew

    lateinit var playerAdapterkeeper: PlayerAdapterNew

    lateinit var playerAdapterSubstitute: PlayerAdapterNew
    /**
     * Full, unfiltered list behind the substitute and impact pickers; applySearchFilter always
     * filters from this list, so it must be set before any search runs.
     */
    var playerDataList: ArrayList<Player> = ArrayList()

    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView so the fragment holds no
     * views after they are destroyed.
     */
    private var binding: MyMatchBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyMatchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set once here, so each setup method only has to set an adapter.
        binding?.rvTeams?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Pull-to-refresh only stops the spinner straight away; nothing is reloaded.
        binding?.swipeLayout?.setOnRefreshListener {
            binding?.swipeLayout?.isRefreshing = false
        }
    }

    /**
     * Needs a non-empty list, because the first player is read without a check. If fkPlayerId
     * matches several entries, the last match wins, since the loop keeps overwriting. Example: ids
     * [7, 12, 9] with fkPlayerId 12 give highlightedPosition 1; with fkPlayerId 5 it stays 0.
     */
    fun setupCaptainList(
        playerDataSetCaptain: ArrayList<Player>,
        fkPlayerId: Int
    ) {
        // When the fragment is not attached, the call returns and the given data is dropped, not
        // applied later.
        if (!isAdded) return

        playerAdapterCaptain = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSetCaptain, activity)
        playerAdapterCaptain.showCheckState = false
        playerAdapterCaptain.allowMultiSelect = true
        playerAdapterCaptain.isSelectionMode = false

        // The first player is preselected unless the given captain is found in the list.
        playerAdapterCaptain.highlightedPosition = 0

        playerAdapterCaptain.selectedPlayer = playerDataSetCaptain[0]
        Logger.debug("CAPTIAIN ID $fkPlayerId")
        for (index in playerDataSetCaptain.indices) {
            Logger.debug("PLAYER ID " + playerDataSetCaptain[index].pkPlayerId)
            if (fkPlayerId == playerDataSetCaptain[index].pkPlayerId) {
                playerAdapterCaptain.highlightedPosition = index
                playerAdapterCaptain.selectedPlayer = playerDataSetCaptain[index]
            }
        }
        Logger.debug("selectedPos " + playerAdapterCaptain.highlightedPosition)
        binding?.rvTeams?.adapter = playerAdapterCaptain
        playerAdapterCaptain.notifyDataSetChanged()

        binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast assumes the adapter returns a non-null item at the tapped position.
                val playerDetails: Player = playerAdapterCaptain.getItem(position) as Player
                playerAdapterCaptain.onPlayerClicked(view, playerDetails, position)
            }
        })
    }

    /**
     * Builds a multi-pick list in selection mode with no highlighted row. Players already chosen
     * are marked through syncSelection, not by matching an id against indices, and the search bar
     * is shown and wired to applySearchFilter.
     */
    fun setupImpactList(playerDataSetSubstitute: ArrayList<Player>, playerSelectedImpactPlayer: ArrayList<Player>) {
        if (!isAdded) return

        binding?.viewSearch?.root?.visibility = View.VISIBLE
        binding?.viewSearch?.searchField?.visibility = View.VISIBLE

        // The adapter receives this same list object, so the two share one instance until
        // applySearchFilter hands the adapter a filtered list.
        playerDataList = playerDataSetSubstitute
        playerAdapterSubstitute = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, activity)
        playerAdapterSubstitute.showCheckState = false
        playerAdapterSubstitute.allowMultiSelect = true
        playerAdapterSubstitute.isSelectionMode = true
        playerAdapterSubstitute.highlightedPosition = -1

        // Mark the already chosen impact players as selected.
        playerAdapterSubstitute.syncSelection(playerSelectedImpactPlayer)

        binding?.rvTeams?.adapter = playerAdapterSubstitute
        playerAdapterSubstitute.notifyDataSetChanged()

        binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Unlike the other pickers, a null item is passed on to onPlayerClicked unchanged.
                val playerDetails: Player? = playerAdapterSubstitute.getItem(position)

                playerAdapterSubstitute.onPlayerClicked(view, playerDetails, position)
            }
        })

        // Search text changed
        binding?.viewSearch?.searchField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Filters on every change, including the clear done by the cross button, which brings
            // back the full list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applySearchFilter()
            }
        })

        // Cross button click
        binding?.viewSearch?.crossButton?.setOnClickListener {
            // Clearing the text fires onTextChanged, so the filter reset and hiding the cross
            // button come from applySearchFilter, with no extra code here.
            binding?.viewSearch?.searchField?.setText("")
        }
    }

    /**
     * Same id matching as the captain picker, but nothing is highlighted (-1) when fkPlayerId is
     * absent. Because nothing is read by index first, an empty list is accepted.
     */
    fun setupKeeperList(
        playerDataSetWicketkeeper: ArrayList<Player>,
        fkPlayerId: Int
    ) {
        if (!isAdded) return

        playerAdapterkeeper = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSetWicketkeeper, activity)
        playerAdapterkeeper.showCheckState = false
        playerAdapterkeeper.allowMultiSelect = true
        playerAdapterkeeper.isSelectionMode = false
        playerAdapterkeeper.highlightedPosition = -1

        Logger.debug("KEEPER ID $fkPlayerId")
        for (index in playerDataSetWicketkeeper.indices) {
            Logger.debug("PLAYER ID " + playerDataSetWicketkeeper[index].pkPlayerId)
            if (fkPlayerId == playerDataSetWicketkeeper[index].pkPlayerId) {
                playerAdapterkeeper.highlightedPosition = index
                playerAdapterkeeper.selectedPlayer = playerDataSetWicketkeeper[index]
            }
        }
        Logger.debug("selectedPos " + playerAdapterkeeper.highlightedPosition)
        binding?.rvTeams?.adapter = playerAdapterkeeper
        playerAdapterkeeper.notifyDataSetChanged()

        binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val playerDetails: Player = playerAdapterkeeper.getItem(position) as Player
                playerAdapterkeeper.onPlayerClicked(view, playerDetails, position)
            }
        })
    }

    /**
     * Single-choice substitute picker with search. It matches the given id like the keeper picker
     * and replaces the adapter and data that the impact picker uses.
     */
    fun setupSubstituteList(playerDataSetSubstitute: ArrayList<Player>, fkPlayerId: Int) {
        if (!isAdded) return

        binding?.viewSearch?.root?.visibility = View.VISIBLE
        binding?.viewSearch?.searchField?.visibility = View.VISIBLE

        playerDataList = playerDataSetSubstitute
        playerAdapterSubstitute = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, activity)
        playerAdapterSubstitute.showCheckState = false
        playerAdapterSubstitute.allowMultiSelect = true
        playerAdapterSubstitute.isSelectionMode = false
        playerAdapterSubstitute.highlightedPosition = -1

        Logger.debug("SUBSTITUTE ID $fkPlayerId")
        for (index in playerDataList.indices) {
            Logger.debug("PLAYER ID " + playerDataList[index].pkPlayerId)
            if (fkPlayerId == playerDataList[index].pkPlayerId) {
                playerAdapterSubstitute.highlightedPosition = index
                playerAdapterSubstitute.selectedPlayer = playerDataList[index]
            }
        }
        Logger.debug("selectedPos " + playerAdapterSubstitute.highlightedPosition)
        binding?.rvTeams?.adapter = playerAdapterSubstitute
        playerAdapterSubstitute.notifyDataSetChanged()
        // Tapping the selected substitute again clears the selection
        binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Matching by pkPlayerId instead of by position stays correct in a filtered list,
                // where a player's row differs from its index in playerDataList. Example: with id
                // 12 selected and shown at row 0 of the filtered data, tapping row 0 still
                // matches.
                if (playerAdapterSubstitute.selectedPlayer != null && playerAdapterSubstitute.selectedPlayer!!.pkPlayerId == playerAdapterSubstitute.getItem(position)!!.pkPlayerId) {
                    playerAdapterSubstitute.onPlayerClicked(view, null, -1)
                } else {
                    val playerDetails: Player = playerAdapterSubstitute.getItem(position) as Player
                    playerAdapterSubstitute.onPlayerClicked(view, playerDetails, position)
                }
            }
        })

        // Search text changed
        binding?.viewSearch?.searchField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applySearchFilter()
            }
        })

        // Cross button click
        binding?.viewSearch?.crossButton?.setOnClickListener {
            binding?.viewSearch?.searchField?.setText("")
        }
    }

    /**
     * Non-empty search text shows the matches and the cross button; empty text restores
     * playerDataList and hides the button. One of the two substitute setups must run first,
     * because playerAdapterSubstitute is lateinit and the text is read with !!.
     */
    fun applySearchFilter() {
        if (playerAdapterSubstitute != null) {
            if (binding?.viewSearch?.searchField?.text!!.toString().isNotEmpty()) {
                playerAdapterSubstitute.setNewData(getFilteredPlayers())
                binding?.viewSearch?.crossButton?.visibility = View.VISIBLE
            } else {
                playerAdapterSubstitute.setNewData(playerDataList)
                binding?.viewSearch?.crossButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Case-insensitive substring match on name that keeps list order. Example: "ra" keeps "Rahul"
     * and "Kiran" but not "Dev". When the list is empty it returns playerDataList itself. Because
     * each search starts from the full list, both narrowing and widening the query work.
     */
    private fun getFilteredPlayers(): ArrayList<Player>{
        var filteredData: ArrayList<Player> = ArrayList()
        if(playerAdapterSubstitute == null || playerDataList.size==0) { return playerDataList}
        else {
            for (i in 0 until playerDataList.size) {
                if (playerDataList[i].name.toLowerCase()
                        .contains(binding?.viewSearch?.searchField?.text!!.toString().toLowerCase())
                ) {
                    filteredData.add(playerDataList[i])
                }
            }
            return filteredData
        }
    }
}
