package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list of suggested batting order: a header, or one SuggestedPlayerData.
 */
public class SuggestedBattingSection extends SectionEntity<SuggestedPlayerData> {

    public SuggestedBattingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBattingSection(SuggestedPlayerData t) {
        super(t);
    }
}
