package listeners;

import android.view.View;

import com.norvirex.norvirex.model.MainNewsFeed;

/**
 * Host of the news feed: told a tap on a feed card's reaction button.
 */
public interface ClickListener {
    void onReactionClick(View view, MainNewsFeed feed, int position);
}
