package com.norvirex.norvirex.model;

public class GroundRegistrationRequest {

    public GroundRegistrationRequest() {
    }
}
