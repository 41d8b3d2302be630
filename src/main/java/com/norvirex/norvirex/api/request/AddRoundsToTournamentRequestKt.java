package com.norvirex.norvirex.api.request;

/**
 * Body of the API call that takes a AddRoundsToTournamentRequestKt; the code builds none yet, so it has no fields.
 */
public class AddRoundsToTournamentRequestKt {

    public AddRoundsToTournamentRequestKt() {
    }
}
