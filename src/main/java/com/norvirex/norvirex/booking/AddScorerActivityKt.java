package com.norvirex.norvirex.booking;

import com.norvirex.norvirex.R;

/**
 * Registers the user as a scorer (service type 2): the AddUmpireActivityKt form on its own layout.
 */
public class AddScorerActivityKt extends AddUmpireActivityKt {

    public AddScorerActivityKt() {
        layoutId = R.layout.activity_add_scorer;
        serviceType = 2;
        titleId = R.string.add_a_scorer;
    }
}
