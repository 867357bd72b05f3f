/*
 * Onboarding screens, each carrying a string id that can differ from its name (ACCOUNT_CREATION
 * has the id account_creation_324), plus three predicates that sort the screens into groups. NONE
 * belongs to none of the groups.
 */
package app.onboarding.screens;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OnboardingScreen {
    NONE("none"),
    INTRO_COURSE_3("intro_course_3"),
    ACCOUNT_CREATION("account_creation_324"),
    PAYWALL("paywall_324");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final ExperimentLookup Companion = ExperimentLookup.INSTANCE;
    /**
     * The id comes from the constructor argument and not from name(), so renaming a constant
     * leaves its id unchanged.
     */
    @NotNull
    private final String id;

    private OnboardingScreen(String str) {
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

    /**
     * True for ACCOUNT_CREATION and PAYWALL only.
     */
    public final boolean isInstallationPersistent() {
        switch (this) {
            case ACCOUNT_CREATION:
            case PAYWALL:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for PAYWALL and INTRO_COURSE_3 only; INTRO_COURSE_3 is also the only screen that
     * isNewUserEnrollment accepts.
     */
    public final boolean isLoginEnrollment() {
        switch (this) {
            case PAYWALL:
            case INTRO_COURSE_3:
                return true;
            default:
                return false;
        }
    }

    public final boolean isNewUserEnrollment() {
        switch (this) {
            case INTRO_COURSE_3:
                return true;
            default:
                return false;
        }
    }
}
