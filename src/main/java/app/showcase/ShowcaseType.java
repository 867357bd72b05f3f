package app.showcase;

import app.work2.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ShowcaseType {
	 CaldeLixSummaries, Content, ProductEducation, Promotions, Quotes, Moments, Shop, Community, Collaboration, MyListReminders;

    @NotNull
    public static ox.a getEntries() {
        return ShowcaseType.$ENTRIES;
    }

    /**
     * Built once from values(), so the entry list follows declaration order.
     */
    private static final ox.a $ENTRIES = EnumEntriesFactory.D(ShowcaseType.values());
}
