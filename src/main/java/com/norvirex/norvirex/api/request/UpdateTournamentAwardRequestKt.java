/*
 * Immutable payload with the same fields as SetTournamentAwardRequestKt plus
 * tournament_award_mapping_id. Only reflection, such as a JSON serializer, can read it.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTournamentAwardRequestKt {
    private final int tournament_id;
    /**
     * The one field that SetTournamentAwardRequestKt does not have.
     */
    private final int tournament_award_mapping_id;
    private final int tournament_award_id;
    private final int player_id;
    private final String award_text;

    public UpdateTournamentAwardRequestKt(
            int tournament_id,
            int tournament_award_mapping_id,
            int tournament_award_id,
            int player_id,
            String award_text
    ) {
        // Only the text is checked for null; the ids are primitives.
        Intrinsics.checkNotNullParameter(award_text, "award_text");

        this.tournament_id = tournament_id;
        this.tournament_award_mapping_id = tournament_award_mapping_id;
        this.tournament_award_id = tournament_award_id;
        this.player_id = player_id;
        this.award_text = award_text;
    }
}
