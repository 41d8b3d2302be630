/*
 * Feeds a vertical short-video list, one ShotsVideoModel per row, and starts or stops preloading
 * each row's clip. Binding a row queues its shotUrl with the PreloadManager singleton under that
 * position, and detaching the row removes it again. The holder keeps the bound position in
 * mPosition, which onViewDetachedFromWindow reads back, so a holder is expected to be bound before
 * it is detached.
 */
package com.norvirex.norvirex.shots

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotsVideoModel
import com.norvirex.norvirex.shots.util.cache.PreloadManager
import com.norvirex.norvirex.shots.widget.component.ShotsPlayerView
import com.orhanobut.logger.Logger

class ShotsPlayerAdapter(
        private val videos: ArrayList<ShotsVideoModel>?, var context: Context
) : RecyclerView.Adapter<ShotsPlayerAdapter.ViewHolder>() {

    /**
     * Appends in place without any notify call, so RecyclerView only sees new rows once the caller
     * signals the change; does nothing when the list is null.
     */
    fun addData(shots: java.util.ArrayList<ShotsVideoModel>) {
        videos?.addAll(shots)
    }

    /**
     * A null list counts as empty, which keeps onBindViewHolder and its non-null assertion from
     * running.
     */
    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Uses the position saved at bind time to find the video whose preload to cancel.
        val video = videos!![holder.mPosition]
        PreloadManager.getInstance(holder.itemView.context)
                .removePreloadTask(video.shotUrl)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = videos!![position]
        Logger.d("THUMB URL at $position -- " + item.thumbnailUrl)
        // Keyed by URL and position so the preloader can fetch clips near the visible row.
        PreloadManager.getInstance(context)
                .addPreloadTask(item.shotUrl, position)
        Glide.with(context)
                .load(item.thumbnailUrl)
                .into(holder.mThumb)
        Utils.setImageFromUrl(context, item.thumbnailUrl, holder.mThumb, true, true, -1, false, null, "", "")
        // An empty title falls back to "<teamA> vs <teamB>"; an empty description falls back to
        // "<ground>, <city>".
        holder.mTitle.text = if (!Utils.isEmptyString(item.title)) item.title else "${item.teamAName} vs ${item.teamBName}"
        holder.tvLocation.text = if (!Utils.isEmptyString(item.description)) item.description else "${item.groundName}, ${item.cityName}"
        holder.mPosition = position
        holder.tvLike.text = item.totalLike
        // A null matchId counts as 0, so null or 0 hides the score view and 17 shows it.
        holder.tvScore.visibility = if ((item.matchId ?: 0) > 0) View.VISIBLE else View.GONE
        // Only an isLike of exactly 1 shows the active heart above the like count.
        if (item.isLike == 1) {
            holder.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_shot_like_active, 0, 0);
        } else {
            holder.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_shot_like, 0, 0);
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tik_tok, parent, false)
        return ViewHolder(view, context)
    }


    class ViewHolder : RecyclerView.ViewHolder {
        var mPosition = 0
        lateinit var mShotsPlayerView: ShotsPlayerView
        lateinit var mTitle: TextView
        lateinit var tvLocation: TextView
        lateinit var tvLike: TextView
        lateinit var tvShare: TextView
        lateinit var tvScore: TextView
        lateinit var btnMute: ImageView
        lateinit var mThumb: ImageView
        lateinit var mPlayerContainer: FrameLayout


        constructor(itemView: View, context: Context) : super(itemView) {
            // Text and image views are looked up inside the player view; the container is looked
            // up from the row root.
            mShotsPlayerView = itemView.findViewById(R.id.tiktok_View)
            mTitle = mShotsPlayerView.findViewById(R.id.tvTeamName)
            tvLocation = mShotsPlayerView.findViewById(R.id.tvLocation)
            tvLike = mShotsPlayerView.findViewById(R.id.tvLike)
            tvShare = mShotsPlayerView.findViewById(R.id.tvShare)
            tvScore = mShotsPlayerView.findViewById(R.id.tvScore)
            mThumb = mShotsPlayerView.findViewById(R.id.iv_thumb)
            btnMute = mShotsPlayerView.findViewById(R.id.btnMute)
            mPlayerContainer = itemView.findViewById(com.cyvazo.android.R.id.container)
            // Lets code holding only the row view get back to this holder.
            itemView.tag = this

        }
    }

}
