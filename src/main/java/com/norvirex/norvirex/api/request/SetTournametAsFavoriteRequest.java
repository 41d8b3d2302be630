/*
 * Public int fields hold a tournament id and its favourite flag, both set in the constructor.
 */
package com.norvirex.norvirex.api.request;

public class SetTournametAsFavoriteRequest {
    public int tournamentId;
    public int isFavourite;

    public SetTournametAsFavoriteRequest(int tournamentId, int isFavourite) {
        this.tournamentId = tournamentId;
        this.isFavourite = isFavourite;
    }
}
