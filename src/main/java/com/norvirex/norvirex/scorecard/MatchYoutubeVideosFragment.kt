/*
 * Lists a match's streams in a vertical RecyclerView and opens a player on tap. The stream list
 * comes from the fragment arguments, while the match id, tournament id and live flag come from the
 * host activity's intent. A tap forwards the tapped stream's fields, the whole list and those ids
 * to VideoYouTubePlayerActivity.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.StreamDetails

class MatchYoutubeVideosFragment : Fragment() {
    private var adapter: MatchYoutubeVideAdapter? = null
    var matchId = 0
    var tournamentId = 0
    var isLive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_representative, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvRepresentatives).layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )

        // requireArguments throws if the fragment was created without a bundle.
        val streamList = requireArguments().getParcelableArrayList<StreamDetails>("extra_video_ids")

        // Bundle.getInt returns 0 for a missing key, and the elvis fallback covers an intent with
        // no extras at all, so both ids default to 0 and the live flag to false.
        matchId = (requireActivity().intent.extras?.getInt("match_id")) ?: 0
        tournamentId = (requireActivity().intent.extras?.getInt("tournament_id")) ?: 0
        isLive = requireActivity().intent.extras?.getBoolean("extra_is_live") ?: false

        adapter = MatchYoutubeVideAdapter(activity, streamList, R.layout.fragment_dashboard_media_item, true)
        requireView().findViewById<RecyclerView>(R.id.rvRepresentatives).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rvRepresentatives).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores taps when the adapter is missing or empty, or when the position is
                // negative, such as RecyclerView.NO_POSITION.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", (adapter.data[position] as StreamDetails).streamingUrl)
                    intent.putExtra("extra_facebook_video_url", (adapter.data[position] as StreamDetails).facebookUrl)
                    intent.putExtra("extra_video_status", (adapter.data[position] as StreamDetails).status)
                    intent.putExtra("video_seek_seconds", (adapter.data[position] as StreamDetails).streamStartTime)
                    // The full stream list travels with the tapped item's fields, along with the
                    // ids read above.
                    intent.putExtra("extra_video_ids", streamList)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("extra_is_live", isLive)
                    startActivity(intent)
                    // Passing 0 for both animations turns off the activity transition.
                    requireActivity().overridePendingTransition(0, 0)
                }
            }
        })
    }
}
