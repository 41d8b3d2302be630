/*
 * Callback through which an uploaded Media object is handed to a listener.
 */
package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Media;

public interface MediaUploadListener {
    void onMediaUploaded(Media media);
}
