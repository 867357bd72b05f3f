/*
 * Enumerates eight session types, each with a lowercase id and a display title, returned as a
 * Kotlin EnumEntries list in declaration order.
 */
package app.search;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SessionType {
    Exercise("exercise", "Exercise"),
    Contemplation("contemplation", "Contemplation"),
    Conversation("conversation", "Conversation"),
    Lesson("lesson", "Lesson"),
    Meditation("meditation", "Meditation"),
    Talk("talk", "Talk"),
    QA("qa", "Q&A"),
    New("new", "New");


    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final SessionTypeCompanion Companion = new SessionTypeCompanion();

    @NotNull
    private final String id;

    @NotNull
    private final String title;

    /**
     * Each id is the lowercased name and each title is the name itself, except QA, whose id is qa
     * but whose title is Q&A.
     */
    SessionType(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
