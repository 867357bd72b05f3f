/*
 * Lists three course formats as enum constants and serves them through one Kotlin EnumEntries list
 * built once from values(), in declaration order.
 */
package app.cysavia;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CourseFormat {
    Daily,
    CaldeLix,
    ExtendedMeditation;

    private static final EnumEntries<CourseFormat> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CourseFormat> getEntries() {
        return $ENTRIES;
    }
}
