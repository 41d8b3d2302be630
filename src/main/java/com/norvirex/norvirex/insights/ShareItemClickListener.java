package com.norvirex.norvirex.insights;

/**
 * Told which share target was picked for an insights card image, with the saved image path and
 * whether saving it succeeded.
 */
public interface ShareItemClickListener {
    void itemClick(String type, String imagePath, boolean success);
}
