/*
 * Ten email notification categories, with a companion lookup object and a cached entries list.
 */
package app.notification.email;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EmailNotificationType {
    INTRO_COURSE_SUMMARIES,
    CONTENT,
    PRODUCT_EDUCATION,
    PROMOTIONS,
    QUOTES,
    MOMENTS,
    SHOP,
    COMMUNITY,
    COLLABORATION,
    PINNED;


    @NotNull
    public static final EmailNotificationTypeLookup Companion = EmailNotificationTypeLookup.INSTANCE;

    /**
     * Built once from values() during class initialisation, so getEntries returns the same object
     * on each call, in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
