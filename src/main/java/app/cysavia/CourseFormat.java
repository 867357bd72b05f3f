package app.cysavia;

import app.work2.x_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CourseFormat {
    Daily,
    CaldeLix,
    ExtendedMeditation;

    /**
     * Entries are built once from values(), so their order follows the declaration order above.
     */
    private static final EnumEntries<CourseFormat> $ENTRIES = x_2.D(values());

    @NotNull
    public static EnumEntries<CourseFormat> getEntries() {
        return $ENTRIES;
    }
}
