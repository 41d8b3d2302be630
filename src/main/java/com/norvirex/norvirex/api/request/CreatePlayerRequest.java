/*
 * Six string fields set once by the constructor; the ids are kept as strings, and there are no
 * accessors.
 */
package com.norvirex.norvirex.api.request;

/**
 * Creates a player in a team.
 */
public class CreatePlayerRequest {
    private String name;
    private String countryId;
    private String mobile;
    private String email;
    private String teamId;
    private String nickName;

    /**
     * All six parameters are Strings, so a swapped pair such as mobile and email compiles without
     * complaint.
     */
    public CreatePlayerRequest(String name, String countryId, String mobile, String email, String teamId, String nickName) {
        this.name = name;
        this.countryId = countryId;
        this.mobile = mobile;
        this.email = email;
        this.teamId = teamId;
        this.nickName = nickName;
    }
}
