/*
 * Defines a fixed set of constants, each holding a string id that getId returns. getEntries
 * returns an EnumEntries list of every constant, built once from values(). The Companion holder
 * adds no behaviour.
 */
package app.help;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum HelpPage {
    AboutCourse("about_our_courses"),
    AboutSamHarris("about_founder"),
    FaqGeneral("general_faq_mobile"),
    FaqMeditation("meditation_faq_mobile"),
    FaqTechAndAccount("tech_and_account_faq_mobile"),
    Privacy("privacy"),
    Terms("terms"),
    CaPrivacy("ca_privacy"),
    Other("");

    /**
     * Built once when the class loads, so every getEntries call returns this same list object.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Holder of the enum's static side; it has no members of its own.
     */
    public static final class Companion {
    }
    @NotNull
    private final String id;

    HelpPage(String str) {
        this.id = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
