/*
 * Lists experiment variants, each carrying a string id returned by getId. The entries list is
 * built once from values() when the class loads, and getEntries hands back that same object.
 */
package app.experiment.usecases;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ExperimentVariant {
    CONTROL("control"),
    OPTIMIZED_PAYWALL("paywall_324"),
    NOT_IN_EXPERIMENT("");

    @NotNull
    public static final Companion Companion = new Companion();

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant by the constructor and never reassigned.
     */
    @NotNull
    private final String id;

    private ExperimentVariant(String str) {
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
