/*
 * Shows help videos as a vertical list in rvMatches and, when an item is tapped, opens
 * VideoYouTubePlayerActivity with that item's videoId and a seek position of 0. onViewCreated
 * prepares the RecyclerView and its touch listener. setData then attaches the adapter, so it needs
 * the fragment's view and activity to exist, or the `!!` calls throw. The listener reads items
 * back from that adapter by position.
 */
package com.norvirex.norvirex.insights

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
import com.norvirex.norvirex.model.YoutubeVideoModel

internal class InsightsHelpVideosFragmentKt : Fragment() {

    var insightsHelpVideoAdapter: InsightsHelpVideoAdapter? = null


    fun setupItemClickListener() {


        // The listener sits on the RecyclerView rather than the adapter, so it is in place before
        // any adapter exists and looks items up through insightsHelpVideoAdapter only at tap time.
        view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this@InsightsHelpVideosFragmentKt.insightsHelpVideoAdapter!!.getData()[position].videoId)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)


            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_matches, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rvMatches).setBackgroundResource(R.color.background_color_old)

        setupItemClickListener()

    }

    fun setData(playerInsightsVideos: List<YoutubeVideoModel>) {
        // Only the first call builds and attaches an adapter. A later call with another list is
        // ignored, and the shown items stay as they were.
        if (insightsHelpVideoAdapter == null) {
            insightsHelpVideoAdapter = InsightsHelpVideoAdapter(R.layout.raw_insights_help_video, activity!!, playerInsightsVideos)
            view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = insightsHelpVideoAdapter
        }
    }
}
