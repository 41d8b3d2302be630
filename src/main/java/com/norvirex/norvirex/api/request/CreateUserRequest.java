/*
 * Same shape as CreatePlayerRequest, except for a city id where that class has a team id. All six
 * fields are strings set once by the constructor.
 */
package com.norvirex.norvirex.api.request;

/**
 * Creates a user (a player added by the scorer).
 */
public class CreateUserRequest {
    private String name;
    private String countryId;
    private String mobile;
    private String email;
    private String cityId;
    private String nickName;

    /**
     * All six parameters are Strings, so argument order is checked only by reading; cityId sits
     * fifth, ahead of nickName.
     */
    public CreateUserRequest(String name, String countryId, String mobile, String email, String cityId, String nickName) {
        this.name = name;
        this.countryId = countryId;
        this.mobile = mobile;
        this.email = email;
        this.cityId = cityId;
        this.nickName = nickName;
    }
}
