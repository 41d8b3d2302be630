package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.model.MainNewsFeed;

/**
 * Host of the news feed cards: told a tap on a card, a tap on one of its child views, and a long
 * press on its reaction button, with the feed item and its position.
 */
public interface ActionListener {
    void onFeedItemClick(View view, MainNewsFeed item, int position);

    void onFeedChildClick(View view, MainNewsFeed item, int position);

    void onReactionLongClick(View view, MainNewsFeed item, int position);
}
