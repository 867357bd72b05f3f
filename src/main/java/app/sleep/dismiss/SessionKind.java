package app.sleep.dismiss;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum SessionKind {
    /**
     * Talk is ordinal 0, yet its switch case number is 2.
     */
    Talk,
    Meditation;

    private static final ox.a $ENTRIES = EnumEntriesFactory.createEnumEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return $ENTRIES;
    }
}
