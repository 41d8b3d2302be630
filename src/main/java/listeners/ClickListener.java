package listeners;

import android.view.View;

import com.norvirex.norvirex.model.MainNewsFeed;

/**
 * Host of the news feed: told a long press on a feed card's reaction button.
 */
public interface ClickListener {
    void onReactionLongClick(View view, MainNewsFeed feed, int position);
}
