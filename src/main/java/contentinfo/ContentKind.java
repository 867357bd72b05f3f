/*
 * Defines four content kinds, Course, Clip, Daily and Moment, returned in declaration order by
 * getEntries, with an empty Companion holder.
 */
package contentinfo;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentKind {
    Course,
    Clip,
    Daily,
    Moment;


    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final ContentKindCompanion Companion = new ContentKindCompanion();

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
