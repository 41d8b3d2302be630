package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list of suggested bowling order: a header, or one SuggestedPlayerData.
 */
public class SuggestedBowlingSection extends SectionEntity<SuggestedPlayerData> {

    public SuggestedBowlingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBowlingSection(SuggestedPlayerData t) {
        super(t);
    }
}
