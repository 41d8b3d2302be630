package com.norvirex.norvirex.model;

public class TournamentRegistrationRequest {

    public TournamentRegistrationRequest() {
    }
}
