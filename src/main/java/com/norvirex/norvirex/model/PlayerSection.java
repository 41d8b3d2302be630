package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list of players of a squad: a header, or one Player.
 */
public class PlayerSection extends SectionEntity<Player> {

    public int teamId;

    /**
     * A header with the team (or list) it heads: playing squad, impact players, rest of the team.
     */
    public PlayerSection(boolean isHeader, String header, int teamId) {
        super(isHeader, header);
        this.teamId = teamId;
    }

    public PlayerSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PlayerSection(Player t) {
        super(t);
    }

    /**
     * The player's id for a player row; for a header, the team (or list) it heads.
     */
    public int getId() {
        return t != null ? t.getPkPlayerId() : teamId;
    }
}
