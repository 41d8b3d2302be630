package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list of scheduled matches: a header, or one MultipleMatchItem.
 */
public class MatchItemSection extends SectionEntity<MultipleMatchItem> {

    public MatchItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MatchItemSection(MultipleMatchItem t) {
        super(t);
    }
}
