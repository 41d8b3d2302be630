/*
 * Callback for opening a match's live scoreboard from a tapped list item.
 */
package com.norvirex.norvirex.matches;

import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;

public interface ResumeLiveScore {
    void callScoreBoardActivity(int position, NewsFeed.Match match, MultipleMatchItem multipleMatchItem);
}
