/*
 * Defines six duration ranges for search, each with an id and a readable title, returned shortest
 * first by getEntries.
 */
package app.search;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum DurationBucket {
    LessThan10Minutes("0-10min", "< 10 min"),
    From10To20Minutes("10-20min", "10 - 20 min"),
    From20To30Minutes("20-30min", "20 - 30 min"),
    From30To45Minutes("30-45min", "30 - 45 min"),
    From45To60Minutes("45-60min", "45 min - 1 hour"),
    MoreThan60Minutes("+60min", "> 1 hour");


    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final DurationBucketCompanion Companion = new DurationBucketCompanion();

    @NotNull
    private final String id;

    @NotNull
    private final String title;

    /**
     * Ids take the form start-endmin, except the open-ended +60min. Titles switch to hours at 60,
     * so 45-60min displays as 45 min - 1 hour.
     */
    DurationBucket(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
