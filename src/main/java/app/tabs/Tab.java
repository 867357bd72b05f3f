/*
 * Four tabs in a fixed order (Course, Clip, Daily, Moment); getEntries returns an ox.a built once
 * by EnumEntriesFactory from values().
 */
package app.tabs;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum Tab {
    Course,
    Clip,
    Daily,
    Moment;

    private static final ox.a $ENTRIES = EnumEntriesFactory.createEnumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
