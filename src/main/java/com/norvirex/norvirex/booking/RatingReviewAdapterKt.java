package com.norvirex.norvirex.booking;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RatingReviewModel;

import java.util.List;

import utils.AppUtils;

/**
 * The ratings of a service profile (RatingReviewFragment, ReviewsFragmentKt). On raw_ratings a
 * star-breakdown row: the star, a bar of how many gave it out of all ratings (maximum) and the
 * count. On raw_reviews a review: writer, stars, date, comment, "view match" when it was for a
 * match, and the owner's reply. The profile owner (setOwnerUserId) may reply to a review without
 * a reply and edit or delete their reply; in the user's own reviews (setMyReviews) the review
 * itself can be edited or deleted. The buttons are child clicks handled by the fragment.
 */
public class RatingReviewAdapterKt extends BaseQuickAdapter<RatingReviewModel, BaseViewHolder> {
    public int layoutId;
    public int maximum;
    public Integer ownerUserId;
    public boolean myReviews;

    public RatingReviewAdapterKt(int layoutId, List<RatingReviewModel> data) {
        super(layoutId, data);
        this.layoutId = layoutId;
    }

    public void setOwnerUserId(Integer ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setMyReviews(boolean myReviews) {
        this.myReviews = myReviews;
    }

    @Override
    protected void convert(BaseViewHolder holder, RatingReviewModel item) {
        if (layoutId == R.layout.raw_ratings) {
            holder.setText(R.id.tvStar, String.valueOf((int) item.getRating()));
            holder.setMax(R.id.progressRating, Math.max(maximum, 1));
            holder.setProgress(R.id.progressRating, item.getTotalRating());
            holder.setText(R.id.tvCount, String.valueOf(item.getTotalRating()));
            return;
        }
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvDate, item.getCreatedDate());
        holder.setText(R.id.tvComment, item.getComment());
        holder.setGone(R.id.tvComment, !AppUtils.isEmptyString(item.getComment()));
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setRating(item.getRating());
        holder.setGone(R.id.tvViewMatch, item.getMatchId() != null);
        ImageView imgPlayer = holder.getView(R.id.imgPlayer);
        AppUtils.loadImage(mContext, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");

        boolean isOwner = !NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser() != null
                && ownerUserId != null && NorviRex.getInstance().getCurrentUser().getUserId() == ownerUserId;
        RatingReviewModel reply = item.getReplyComment();
        holder.setGone(R.id.ivEdit, myReviews);
        holder.setGone(R.id.ivDelete, myReviews);
        holder.setGone(R.id.tvReply, !myReviews && isOwner && reply == null);
        holder.setGone(R.id.lnrReply, reply != null);
        if (reply != null) {
            holder.setText(R.id.tvReplyName, reply.getName());
            holder.setText(R.id.tvReplyComment, reply.getComment());
        }
        holder.setGone(R.id.ivReplyEdit, reply != null && isOwner);
        holder.setGone(R.id.ivReplyDelete, reply != null && isOwner);
        holder.addOnClickListener(R.id.tvReply, R.id.ivReplyEdit, R.id.ivReplyDelete, R.id.tvViewMatch, R.id.ivEdit, R.id.ivDelete);
    }
}
