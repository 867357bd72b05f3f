package widget;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ItemType {

    Pack,
    Playlist;

    @NotNull
    private static final ox.a entries;

    @NotNull
    public static final ox.a getEntries() {
        return entries;
    }

    static {
        ox.a enumEntries;

        // Built once at class initialization from values(); getEntries always returns this
        // instance.
        enumEntries = EnumEntriesFactory.createEnumEntries(values());
        entries = enumEntries;
    }
}
