/*
 * Lists the showcase categories and exposes them as an entries list. The list is built once from
 * values() and keeps declaration order.
 */
package app.showcase;


import org.jetbrains.annotations.NotNull;

public enum ShowcaseType {
	 CaldeLixSummaries, Content, ProductEducation, Promotions, Quotes, Moments, Shop, Community, Collaboration, MyListReminders;

    @NotNull
    public static kotlin.enums.EnumEntries<ShowcaseType> getEntries() {
        return ShowcaseType.$ENTRIES;
    }

    /**
     * Enum constants are set up before this field, so values() is complete when the list is built.
     */
    private static final kotlin.enums.EnumEntries<ShowcaseType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(ShowcaseType.values());
}
