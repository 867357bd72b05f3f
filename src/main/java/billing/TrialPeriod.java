/*
 * Lists the two trial periods, each with a fixed string id from getId. Companion holds a
 * SubscriptionStub, and getEntries returns the entries built once from values().
 */
package billing;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TrialPeriod {
    TRIAL_7_DAYS("7-day-trial"),
    TRIAL_14_DAYS("14-day-trial");

    @NotNull
    public static final SubscriptionStub Companion = new SubscriptionStub();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;


    private TrialPeriod(String str) {
        this.id = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
