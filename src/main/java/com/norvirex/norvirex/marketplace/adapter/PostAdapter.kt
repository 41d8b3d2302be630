/*
 * Binds each Post to a row of a marketplace list. It shows the thumbnail or a placeholder icon,
 * the title or a draft label, the age text, and a status overlay that depends on viewType and the
 * post's flags. viewType is compared case-insensitively against SELLER, BUYER and SAVED_POST.
 * isSold only switches the overlay wording between sold and close and turns off the placeholder
 * padding. Rows are recycled, so the image padding is set on both paths, and each of the three
 * viewType branches sets overlay visibility explicitly.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.Post
import utils.AppUtils

class PostAdapter(layoutId: Int, data: MutableList<Post>, var viewType: String, val isSold: Boolean) :
    BaseQuickAdapter<Post, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, post: Post) {
        if (post.media.isNullOrBlank()) {
            holder.setImageResource(R.id.imgSellerIcon, R.drawable.ic_job_filled_gray)
            //add padding
            if (!isSold) {
                // The placeholder icon gets a 7dp inset so it sits inside the square. The image
                // branch resets padding to zero because a recycled view may still carry this
                // inset.
                val padding = AppUtils.dpToPx(mContext, 7)
                (holder.getView(R.id.imgSellerIcon) as SquaredImageView).setPadding(padding, padding, padding, padding)
            }
        } else {
            (holder.getView(R.id.imgSellerIcon) as SquaredImageView).setPadding(0, 0, 0, 0)
            AppUtils.loadImage(mContext, post.media, holder.getView<View>(R.id.imgSellerIcon) as SquaredImageView, true, true, -1, false, null, "m", "marketplace/")
        }

        //display title of the post if present else draft
        if (post.title.isNullOrBlank()) {
            holder.setText(R.id.tvPostTitle, mContext.getString(R.string.draft_title))
        } else {
            holder.setText(R.id.tvPostTitle, post.title)
        }

        holder.setText(R.id.tvAgo, post.ago)
        // Taps on the menu icon go to the adapter's item child click listener, not to the row
        // click.
        holder.addOnClickListener(R.id.imgMenu)

        if (viewType.equals("SELLER", true)) {
            // Draft or inactive status takes priority over availability. A post with isDraft 0,
            // isActive 1 and isAvailable 0 skips this branch and gets the dark sold/close overlay,
            // while isDraft 1 gets the orange draft overlay whatever isAvailable is. In this
            // holder, setGone(id, true) makes the view visible.
            if (post.isDraft == 1 || post.isActive == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                holder.setText(R.id.tvPostSold, mContext.getString(R.string.draft_title))
                holder.setBackgroundColor(R.id.frmOverlay, ContextCompat.getColor(mContext, R.color.orange_50_opacity))
            } else if (post.isAvailable == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                if (isSold)
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.sold))
                else
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.close))
                holder.setBackgroundColor(R.id.frmOverlay, ContextCompat.getColor(mContext, R.color.color_cc14212A))
            } else {
                holder.setGone(R.id.frmOverlay, false)
                holder.setGone(R.id.tvPostSold, false)
            }
        } else if (viewType.equals("BUYER", true)) {
            if (post.isAvailable == 0) {
                holder.setGone(R.id.frmOverlay, true)
                holder.setGone(R.id.tvPostSold, true)
                if (isSold)
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.sold))
                else
                    holder.setText(R.id.tvPostSold, mContext.getString(R.string.close))
                holder.setBackgroundColor(R.id.frmOverlay, ContextCompat.getColor(mContext, R.color.color_cc14212A))
            } else {
                holder.setGone(R.id.frmOverlay, false)
                holder.setGone(R.id.tvPostSold, false)
            }
            // Buyer and saved-post rows hide the menu icon; the SELLER branch leaves its
            // visibility untouched.
            holder.setGone(R.id.imgMenu, false)
        } else if (viewType.equals("SAVED_POST", true)) {
            holder.setGone(R.id.frmOverlay, false)
            holder.setGone(R.id.tvPostSold, false)
            holder.setGone(R.id.imgMenu, true)
        }
    }
}
