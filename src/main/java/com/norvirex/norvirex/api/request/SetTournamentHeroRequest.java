package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of tournament/update-tournament-heroes: the tournament's best batsman, best bowler and
 * player of the tournament, by player id (0 for a slot left empty).
 */
public class SetTournamentHeroRequest {
    @SerializedName("tournament_id")
    public int tournamentId;
    @SerializedName("best_batsman_id")
    public int bestBatsmanId;
    @SerializedName("best_bowler_id")
    public int bestBowlerId;
    @SerializedName("player_of_the_tournament_id")
    public int playerOfTheTournamentId;

    public SetTournamentHeroRequest() {
    }

    public SetTournamentHeroRequest(int tournamentId, int bestBatsmanId, int bestBowlerId, int playerOfTheTournamentId) {
        this.tournamentId = tournamentId;
        this.bestBatsmanId = bestBatsmanId;
        this.bestBowlerId = bestBowlerId;
        this.playerOfTheTournamentId = playerOfTheTournamentId;
    }
}
