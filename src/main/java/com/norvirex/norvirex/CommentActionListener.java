package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.model.NewsfeedComment;

/**
 * Host of the comment list: told a tap on a comment's action and a touch on its reaction, with the
 * comment, the row's layout position and its adapter position.
 */
public interface CommentActionListener {
    void onCommentAction(View view, NewsfeedComment comment, int parentPosition, int position);

    void onReactionTouch(View view, NewsfeedComment comment, int parentPosition, int position);
}
