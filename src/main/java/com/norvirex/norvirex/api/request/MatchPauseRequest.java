/*
 * Records a match event with its name and a free-text description, all as strings.
 */
package com.norvirex.norvirex.api.request;

public class MatchPauseRequest {

    private String matchId;
    private String event;
    private String eventDescription;

    public MatchPauseRequest(String matchId, String event, String eventDescription) {
        this.matchId = matchId;
        this.event = event;
        this.eventDescription = eventDescription;
    }
}
