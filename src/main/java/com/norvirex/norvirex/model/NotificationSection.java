/*
 * A sectioned-list row that is either a header string or a NotificationModel item; sections
 * compare and match by header text.
 */
package com.norvirex.norvirex.model;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NotificationSection extends SectionEntity<NotificationModel> implements Comparable<NotificationSection> {
    public NotificationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof returns false if obj is null
        if (!(obj instanceof NotificationSection)) {
            return false;
        }

        // Two sections match when their headers are equal ignoring case; a null header on this
        // side gives false.
        NotificationSection classObj = (NotificationSection) obj;
        // only header used for matching
        return this.header != null && this.header.equalsIgnoreCase(classObj.header);
    }

    public NotificationSection(NotificationModel notificationModel) {
        super(notificationModel);
    }

    @Override
    public int compareTo(@NonNull NotificationSection section) {
        // Uses case-sensitive String order on header, so sorting puts headers in alphabetical
        // order; a null header on either side throws NullPointerException.
        return header.compareTo(section.header);
    }
}
