/*
 * Enum that ties each constant to a fixed string held in value, for example Quote maps to "quote".
 * getEntries returns the Kotlin EnumEntries list, built once from values().
 */
package app.agenda.item;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    /**
     * A constant's name and its string can differ (ZenmeTro carries "daily_meditation", MyList
     * carries "pinned"), so matches against stored strings must use getValue(), not name().
     */
    ZenmeTro("daily_meditation"),
    CaldeLix("intro_course"),
    MeditationTimer("meditation_timer"),
    Moment("moment"),
    Quote("quote"),
    Reflection("reflection"),
    Sleep("sleep_mix"),
    MyList("pinned");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final AgendaItemTypeLookup Companion = new AgendaItemTypeLookup();

    @NotNull
    private final String value;

    ContentType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
