/*
 * Lists the same three constants as CourseFormat, as course types, and serves them through one
 * EnumEntries list built once from values().
 */
package app.cysavia;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CourseType {
    Daily,
    CaldeLix,
    ExtendedMeditation;

    private static final EnumEntries<CourseType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CourseType> getEntries() {
        return $ENTRIES;
    }
}
