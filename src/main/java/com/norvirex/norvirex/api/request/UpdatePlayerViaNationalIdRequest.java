/*
 * Immutable payload for updating an existing player record. It has the same player, association,
 * team and flag fields as CreatePlayerViaNationalIdRequestKt, plus a long user_registration_id and
 * an int user_id. The private fields have no accessors, so only reflection, such as a JSON
 * serializer, can read them.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePlayerViaNationalIdRequest {
    /**
     * The only long field; the other ids are ints.
     */
    private final long user_registration_id;
    private final int user_id;

    private final String registration_id;

    private final String player_name;

    private final int association_id;

    private final int is_school_id;
    private final int is_national_id;
    private final int team_id;
    private final int is_mobile_id;
    private final int is_association_id;

    public UpdatePlayerViaNationalIdRequest(
            long user_registration_id,
            int user_id,
            String registration_id,
            String player_name,
            int association_id,
            int is_school_id,
            int is_national_id,
            int team_id,
            int is_mobile_id,
            int is_association_id
    ) {
        // Throws, naming the parameter, if either string is null. The eight numeric arguments are
        // primitives and need no check.
        Intrinsics.checkNotNullParameter(registration_id, "registration_id");
        Intrinsics.checkNotNullParameter(player_name, "player_name");

        this.user_registration_id = user_registration_id;
        this.user_id = user_id;
        this.registration_id = registration_id;
        this.player_name = player_name;
        this.association_id = association_id;
        this.is_school_id = is_school_id;
        this.is_national_id = is_national_id;
        this.team_id = team_id;
        this.is_mobile_id = is_mobile_id;
        this.is_association_id = is_association_id;
    }
}
