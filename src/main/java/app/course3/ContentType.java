/*
 * Enumerates the kinds of content and pairs each constant with a fixed lowercase string, read back
 * through getDataTypeContentAssociated. The entries list is built once from values() and shared by
 * every caller of getEntries.
 */
package app.course3;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {

    /**
     * The string need not match the constant name: Practice maps to "meditation" and Theory to
     * "lesson".
     */
    Practice("meditation"),
    Theory("lesson"),
    Life("life"),
    Daily("daily"),
    Moment("moment"),
    Clip("clip"),
    Course("course"),
    Downloaded("downloaded"),
    Conversation("conversation");

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final ContentTypeCompanion Companion = new ContentTypeCompanion();

    @NotNull
    private final String dataTypeContentAssociated;

    private ContentType(String dataType) {
        this.dataTypeContentAssociated = dataType;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getDataTypeContentAssociated() {
        return this.dataTypeContentAssociated;
    }
}
