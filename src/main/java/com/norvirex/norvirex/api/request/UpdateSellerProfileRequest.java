/*
 * Immutable payload carrying a seller's id, name, city, mobile number, email and website. It has
 * no accessors, so only reflection, such as a JSON serializer, reads the fields.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSellerProfileRequest {

    private final int sellerId;

    private final String name;

    /**
     * Held as a String, unlike the int sellerId.
     */
    private final String cityId;

    private final String mobile;

    private final String email;

    private final String website;

    public UpdateSellerProfileRequest(
            int sellerId,
            String name,
            String cityId,
            String mobile,
            String email,
            String website
    ) {
        // All five strings must be non-null; the first null throws, naming its parameter, before
        // any field is set. Empty strings pass.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(website, "website");

        this.sellerId = sellerId;
        this.name = name;
        this.cityId = cityId;
        this.mobile = mobile;
        this.email = email;
        this.website = website;
    }

}
