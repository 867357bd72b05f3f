/*
 * Singleton ContentType for a screen with nothing to show: no row groups, a title row built from
 * an empty string and false, an empty footer caption and primary button text, and no checkbox or
 * time scrub item. Instances compare equal by type and share a fixed hash.
 */
package app.practice.settings;

import app.android.context.ContentType;
import app.rows.RowItem;

import java.util.List;

import kotlin.collections.EmptyList;

public final class EmptyState extends ContentType {
    public static final EmptyState INSTANCE;
    public static final TitleIconItem EMPTY_SOURCE;
    public static final EmptyList EMPTY_LIST;
    public static final String EMPTY_TITLE;
    public static final String EMPTY_SUBTITLE;

    @Override
    public final List getRowGroups() {
        return EMPTY_LIST;
    }

    @Override
    public final RowItem getTitleRow() {
        return EMPTY_SOURCE;
    }

    /**
     * Returns null, so callers of getDontShowCheckbox must handle its absence; getTimeScrubItem
     * does the same.
     */
    @Override
    public final CheckboxRowItem getDontShowCheckbox() {
        return null;
    }

    @Override
    public final String getFooterCaption() {
        return EMPTY_TITLE;
    }

    @Override
    public final String getPrimaryButtonText() {
        return EMPTY_SUBTITLE;
    }

    @Override
    public final TimeScrubItem getTimeScrubItem() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty";
    }

    @Override
    public final int hashCode() {
        return -359758362;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EmptyState;
    }

    static {
        // The getters return these static fields, so each holds its value once class
        // initialization finishes.
        EmptyState emptyState = new EmptyState();
        INSTANCE = emptyState;
        EMPTY_SOURCE = new TitleIconItem("", false);
        EMPTY_LIST = EmptyList.INSTANCE;
        EMPTY_TITLE = "";
        EMPTY_SUBTITLE = "";
    }
}
