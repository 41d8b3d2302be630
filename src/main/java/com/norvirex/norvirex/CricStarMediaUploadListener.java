package com.norvirex.norvirex;

import com.norvirex.norvirex.model.CricketStarVideosModel;

/**
 * Host of a CricketStar video upload: told when a video has been uploaded, when its upload was
 * cancelled, and when it failed (with the message to show).
 */
public interface CricStarMediaUploadListener {
    void onMediaUploaded(CricketStarVideosModel video);

    void onMediaUploadCancel(CricketStarVideosModel video);

    void onUploadFailure(CricketStarVideosModel video, String message);
}
