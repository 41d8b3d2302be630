/*
 * Immutable request payload that carries a player's registration id and name, an association id, a
 * team id and four int flags. The fields are private and have no accessors, so only reflection,
 * such as a JSON serializer, can read them. The constructor rejects null strings before it assigns
 * anything.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePlayerViaNationalIdRequestKt {
    private final String registration_id;

    private final String player_name;

    private final int association_id;

    private final int is_school_id;
    private final int is_national_id;
    private final int team_id;
    private final int is_mobile_id;
    private final int is_association_id;

    public CreatePlayerViaNationalIdRequestKt(
            String registration_id,
            String player_name,
            int association_id,
            int is_school_id,
            int is_national_id,
            int team_id,
            int is_mobile_id,
            int is_association_id
    ) {
        // Kotlin's Intrinsics check throws, naming the parameter, when either string is null. The
        // int parameters cannot be null, so they need no check.
        Intrinsics.checkNotNullParameter(registration_id, "registration_id");
        Intrinsics.checkNotNullParameter(player_name, "player_name");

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
