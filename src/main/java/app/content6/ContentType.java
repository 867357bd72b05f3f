package app.content6;

import app.work2.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    Clip,
    Course,
    Moment;
    
    /**
     * Built once from values(), so entries keep declaration order: Clip, Course, Moment.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    @NotNull
    public static final ReflectionItemTypeResolver Companion = new ReflectionItemTypeResolver();

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
