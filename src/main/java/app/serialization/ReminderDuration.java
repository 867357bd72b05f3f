/*
 * Reminder choices, each carrying an integer type code: None 0, TenMinutes 1, TwentyMinutes 2,
 * matching their ordinals. getEntries returns the list built once from values().
 */
package app.serialization;


import org.jetbrains.annotations.NotNull;

public enum ReminderDuration {
    None(0),
    TenMinutes(1),
    TwentyMinutes(2);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final BackgroundColorMapper Companion = new BackgroundColorMapper();
    private final int type;

    ReminderDuration(int i) {
        this.type = i;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
