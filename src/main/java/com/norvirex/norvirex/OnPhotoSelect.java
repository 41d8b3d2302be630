/*
 * Callbacks for the four media sources a user can pick: camera, gallery, several photos or a
 * video.
 */
package com.norvirex.norvirex;

public interface OnPhotoSelect {
    public void onCameraClick();

    public void onGalleryClick();

    public void onMultiPhotoClick();

    public void onVideoClick();

}
