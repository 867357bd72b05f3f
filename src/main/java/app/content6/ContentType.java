/*
 * Enum of the three content kinds Clip, Course and Moment, with a cached entries list and a
 * Companion bound to ReflectionItemTypeResolver.INSTANCE.
 */
package app.content6;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    Clip,
    Course,
    Moment;
    
    /**
     * Built once from values(), so getEntries hands back the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final ReflectionItemTypeResolver Companion = ReflectionItemTypeResolver.INSTANCE;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
