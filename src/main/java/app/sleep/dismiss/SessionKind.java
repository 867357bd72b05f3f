/*
 * Two session kinds, Talk first and then Meditation; getEntries returns a list built once from
 * values(). DismissSwitchMaps numbers Meditation 1 and Talk 2, the reverse of these ordinals.
 */
package app.sleep.dismiss;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SessionKind {
    Talk,
    Meditation;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
