/*
 * One constructor sends only a match id and leaves token null; the other also carries an existing
 * token.
 */
package com.norvirex.norvirex.api.request;

public class GenerateScoringTokenRequest {
    private String matchId;

    private String token;

    public GenerateScoringTokenRequest(String matchId) {
        this.matchId = matchId;
    }

    /**
     * token comes first here, the reverse of the field order.
     */
    public GenerateScoringTokenRequest(String token, String matchId) {
        this.token = token;
        this.matchId = matchId;
    }
}
