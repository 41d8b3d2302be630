/*
 * Binds Media items into grid tiles for a BaseQuickAdapter-backed RecyclerView. For each item,
 * convert draws either an add tile or a media tile. A media tile gets a thumbnail whose source
 * depends on the media URL, a play icon, an extra-count badge, a type icon and a delete button.
 * The delete button shows only to the uploader or when canDeleteAll is set. Delete taps go to the
 * adapter's child click listener, and removeItem drops an item by position and animates its
 * removal.
 */
package com.norvirex.norvirex.scorecard;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;

import java.io.File;
import java.util.List;

import androidx.core.content.ContextCompat;
import logging.Logger;
import utils.AppUtils;

public class MediaAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    public final int gridSpan = 5;
    public final int gridOffset = 0;
    public boolean isEditable;
    public boolean isUploading = false;
    public boolean canDeleteAll = false;//shows delete also for media uploaded by other users
    public boolean showAddTile = false;//true for add media tile
    /**
     * mediaFolder is the fallback folder passed to AppUtils.loadImage for remote URLs naming
     * neither "tournament_media/" nor "match_media/".
     */
    public String mediaFolder = "match_media/";
    public boolean hideMediaIcon;

    public MediaAdapter(int layoutResId, List<Media> imageList) {
        super(layoutResId, imageList);
    }

    @Override
    public void convert(BaseViewHolder helper, Media img) {
        SquaredImageView imageView = helper.getView(R.id.imgTeamLogoTeamA);

        // A media id of -1 marks the add placeholder; with showAddTile false such an item is drawn
        // as an ordinary media tile.
        if (showAddTile && img.getMediaId() == -1) {
            helper.setGone(R.id.linearLayoutGrid, false);
            helper.setGone(R.id.rltAdd, true);
            CardView card = helper.getView(R.id.card_top);
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.background_color_old));
        } else {
            // setGone shows the view when its second argument is true and sets it GONE when false.
            helper.setGone(R.id.linearLayoutGrid, true);
            helper.setGone(R.id.rltAdd, false);

            // An empty URL gets a fixed drawable; a URL containing "http" loads remotely with a
            // folder taken from the URL, else mediaFolder; anything else is read as a local file
            // path. A URL with "tournament_media/" uses that folder even when mediaFolder is
            // "match_media/".
            if (AppUtils.isEmptyString(img.getMediaUrl())) {
                helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
            } else if (img.getMediaUrl().contains("http")) {
                if (img.getMediaUrl().contains("tournament_media/")) {
                    AppUtils.loadImage(mContext, img.getMediaUrl(), imageView, true, false, -1, false, null, "m", "tournament_media/");
                } else if (img.getMediaUrl().contains("match_media/")) {
                    AppUtils.loadImage(mContext, img.getMediaUrl(), imageView, true, false, -1, false, null, "m", "match_media/");
                } else {
                    AppUtils.loadImage(mContext, img.getMediaUrl(), imageView, true, false, -1, false, null, "m", mediaFolder);
                }
            } else {
                AppUtils.loadImage(mContext, img.getMediaUrl(), imageView, true, false, -1, true, new File(img.getMediaUrl()), "", "");
            }

            Logger.log("is photo " + img.getIsPhoto());
            // The play icon shows only when getIsPhoto() is 0, and the badge only when
            // getMediasCount() is above 0, so a count of 3 shows "3".
            helper.setGone(R.id.ivPlay, img.getIsPhoto() == 0);
            helper.setGone(R.id.tvMoreMediaCount, img.getMediasCount() > 0); // media count
            helper.setText(R.id.tvMoreMediaCount, "" + img.getMediasCount());

            // Any media type containing "image" gets the camera icon; all others, video included,
            // get the video icon.
            if (img.getMediaType().contains("image")) {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_camera);
            } else {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_video);
            }

            // The listener is registered on every bound media tile; the visibility set below
            // decides whether the button can be tapped.
            helper.addOnClickListener(R.id.ivDelete);

            if (NorviRex.getInstance().isLoggedOut()) {
                helper.setGone(R.id.ivDelete, false);
            } else {
                // Visibility is set only when a current user exists; otherwise ivDelete keeps the
                // visibility the holder had before.
                if (NorviRex.getInstance().getCurrentUser() != null) {
                    if (NorviRex.getInstance().getCurrentUser().getUserId() == img.getUploadedById() || canDeleteAll) {
                        helper.setGone(R.id.ivDelete, true);
                    } else {
                        helper.setGone(R.id.ivDelete, false);
                    }
                }
            }
        }

        if (hideMediaIcon) {
            // isNonZero(0) is false and isNonZero(1) is true, so the icon is hidden when
            // hideMediaIcon is set and shown otherwise.
            helper.setGone(R.id.imMedia, isNonZero(0));
        } else {
            helper.setGone(R.id.imMedia, isNonZero(1));
        }
    }

    /**
     * Negative counts also return true; convert only ever passes the constants 0 or 1.
     */
    public boolean isNonZero(int count) {
        return count != 0;
    }

    /**
     * Positions at or beyond the list size are ignored, and notifyItemRemoved follows the removal
     * so the list and RecyclerView stay in step.
     */
    public void removeItem(int position) {
        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }
}
