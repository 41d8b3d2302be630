package com.norvirex.norvirex.api.request;

/**
 * Body of the API call that takes a UpdateProfileRequest; the code builds none yet, so it has no fields.
 */
public class UpdateProfileRequest {

    public UpdateProfileRequest() {
    }
}
