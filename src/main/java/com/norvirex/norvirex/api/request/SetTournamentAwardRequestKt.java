/*
 * Immutable payload that ties a player to a tournament award with free text. The private fields
 * have no accessors, so only reflection, such as a JSON serializer, reads them.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class SetTournamentAwardRequestKt {
    private final int tournament_id;
    private final int tournament_award_id;
    private final int player_id;
    private final String award_text;

    public SetTournamentAwardRequestKt(
            int tournament_id,
            int tournament_award_id,
            int player_id,
            String award_text
    ) {
        // Only award_text needs the null check, because the ids are primitives.
        Intrinsics.checkNotNullParameter(award_text, "award_text");

        this.tournament_id = tournament_id;
        this.tournament_award_id = tournament_award_id;
        this.player_id = player_id;
        this.award_text = award_text;
    }
}
