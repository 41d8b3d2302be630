/*
 * Seven-int payload for a net run rate calculation: tournament, team, position, next opponent,
 * type, target and overs. The one constructor sets every field.
 */
package com.norvirex.norvirex.api.request;

public class GenerateNrrRequest {
    private int tournamentId;
    private int teamId;
    private int position;
    private int nextMatchAgainst;
    private int type;
    private int target;
    private int over;

    public GenerateNrrRequest(int tournamentId, int teamId, int position, int nextMatchAgainst, int type, int target, int over) {
        this.tournamentId = tournamentId;
        this.teamId = teamId;
        this.position = position;
        this.nextMatchAgainst = nextMatchAgainst;
        this.type = type;
        this.target = target;
        this.over = over;
    }
}
