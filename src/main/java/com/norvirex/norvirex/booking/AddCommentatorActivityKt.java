package com.norvirex.norvirex.booking;

import com.norvirex.norvirex.R;

/**
 * Registers the user as a commentator (service type 3): the AddUmpireActivityKt form on its own layout.
 */
public class AddCommentatorActivityKt extends AddUmpireActivityKt {

    public AddCommentatorActivityKt() {
        layoutId = R.layout.activity_add_commentator;
        serviceType = 3;
        titleId = R.string.add_a_commentator;
    }
}
