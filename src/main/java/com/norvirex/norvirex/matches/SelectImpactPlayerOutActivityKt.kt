/*
 * Shows the players passed in by the caller and returns the one picked as the player to go out.
 * onCreate reads the "player_list" and "player_ids" extras, registers the click handlers, then
 * builds the adapter. A tap on a player whose id is in playerIds is refused with a toast; any
 * other tap goes to the adapter and reveals the Done button. Done sends the adapter's
 * selectedPlayer back under "extra_player" with RESULT_OK and closes the screen.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import app.binding.SelectImpactPlayerOutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.norvirex.android.util.CustomTypefaceSpan
import utils.AppUtils
import utils.ToastUtils

class SelectImpactPlayerOutActivityKt : BaseActivity() {

    private lateinit var binding: SelectImpactPlayerOutBinding
    private var playerList: ArrayList<Player> = ArrayList()
    lateinit var playerAdapter: PlayerAdapterNew
    /**
     * Ids of players that may not be chosen here, supplied by the caller through the "player_ids"
     * extra.
     */
    var playerIds: ArrayList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectImpactPlayerOutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Assigning title goes through the setTitle override below, which styles it before it
        // reaches the action bar.
        title = getString(R.string.select_player)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Retrieve the passed data
        val intent = intent
        playerList = intent.getParcelableArrayListExtra<Player>("player_list") as ArrayList<Player>
        playerIds = intent.getIntegerArrayListExtra("player_ids") as ArrayList<Int>

        // Listeners come first even though playerAdapter is lateinit, because it is only read
        // inside the click callback, which cannot fire until setupAdapter has attached the
        // adapter.
        setupListeners()
        setupAdapter()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Leaving by the home arrow sets no result, so the caller receives RESULT_CANCELED.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(titleId: CharSequence?) {
        if (supportActionBar != null) {
            val str = SpannableString(titleId)
            val callback =
                CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
            // A SpannableString is needed to carry the font span; the plain string handed to
            // AppUtils afterwards does not keep it.
            str.setSpan(callback, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = str
            AppUtils.setActionBarTitle(str.toString(), supportActionBar, this)
        } else super.setTitle(titleId)
    }

    private fun setupListeners() {
        binding.rvPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val player = playerAdapter.getItem(position) as Player
                // A blocked player gets only the toast: the Done button stays as it was and the
                // adapter never sees the click.
                if (playerIds.contains(player.pkPlayerId)) {
                    ToastUtils.showToast(
                        this@SelectImpactPlayerOutActivityKt,
                        getString(R.string.error_impact_for_sb_nsb_bowler)
                    )
                    return
                } else {
                    binding.btnDone?.visibility = View.VISIBLE
                    playerAdapter.onPlayerClicked(view, player, position)
                }
            }
        })

        binding.btnDone?.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun setupAdapter() {
        playerAdapter = PlayerAdapterNew(R.layout.raw_player_horizontal, playerList, this)
        playerAdapter.showCheckState = false
        playerAdapter.allowMultiSelect = true
        playerAdapter.isSelectionMode = false
        playerAdapter.highlightedPosition = 0
        binding.rvPlayers?.adapter = playerAdapter
        playerAdapter.notifyDataSetChanged()
    }

    private fun onDoneClick(view: View) {
        // Done only appears after an accepted tap, yet the selection lives in the adapter, so it
        // is checked again before returning.
        if (playerAdapter.selectedPlayer == null) {
            ToastUtils.showToast(this, getString(R.string.error_msg_please_select_any_player))
            return
        }

        val resultIntent = Intent()
        resultIntent.putExtra("extra_player", playerAdapter.selectedPlayer)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
