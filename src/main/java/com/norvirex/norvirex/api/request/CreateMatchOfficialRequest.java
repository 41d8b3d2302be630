/*
 * Nine private fields are set once by the constructor, with no getters or setters. The ids and the
 * official type are primitive ints and cannot be null, while the contact fields are strings that
 * can.
 */
package com.norvirex.norvirex.api.request;

/**
 * Creates a match official (umpire, scorer, commentator) for a match or tournament.
 */
public class CreateMatchOfficialRequest {
    private int matchId;
    private int tournamentId;
    private int officialType;
    private int cityId;
    private String countryCode;
    private String mobile;
    private String name;
    private int countryId;
    private String email;

    /**
     * Five of the parameters are ints (matchId, tournamentId, officialType, cityId, countryId), so
     * swapping any two of them compiles silently. countryId comes after name, not next to
     * countryCode.
     */
    public CreateMatchOfficialRequest(int matchId, int tournamentId, int officialType, int cityId, String countryCode, String mobile, String name, int countryId, String email) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        this.officialType = officialType;
        this.cityId = cityId;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.name = name;
        this.countryId = countryId;
        this.email = email;
    }
}
