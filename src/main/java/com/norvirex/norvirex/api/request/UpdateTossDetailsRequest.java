package com.norvirex.norvirex.api.request;

/**
 * Body of the API call that takes a UpdateTossDetailsRequest; the code builds none yet, so it has no fields.
 */
public class UpdateTossDetailsRequest {

    public UpdateTossDetailsRequest() {
    }
}
