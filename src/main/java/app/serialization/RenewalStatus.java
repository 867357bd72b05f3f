/*
 * Renewal states, each holding a fixed uppercase string id such as WILL_RENEW, read through getId.
 * getEntries returns the entries list, built once from values() when the enum loads.
 */
package app.serialization;


import org.jetbrains.annotations.NotNull;

public enum RenewalStatus {
    WillRenew("WILL_RENEW"),
    WontRenew("WONT_RENEW"),
    None("NONE");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final RenewalStatusCompanion Companion = new RenewalStatusCompanion();
    @NotNull
    private final String id;

    RenewalStatus(String str) {
        this.id = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
