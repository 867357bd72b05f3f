/*
 * Subscription origins, each tied to a lowercase string id; for example, ANDROID carries gpl and
 * APPLE_XACT carries apple_xact. findById scans values() in declaration order and returns the
 * first exact, case-sensitive match, so an id of Apple resolves to OTHER rather than APPLE.
 */
package app.serialization;


import org.jetbrains.annotations.NotNull;

public enum SubscriptionSource {
    ADMIN("admin"),
    ANDROID("gpl"),
    GIFT_CARD("gift_card"),
    LIGTHRAIL("ligthrail"),
    PROMO_CODE("promo_code"),
    OPEN_ACCESS("open_access"),
    LIFETIME("lifetime"),
    APPLE("apple"),
    APPLE_XACT("apple_xact"),
    STRIPE("stripe"),
    OTHER("other");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String id;

    SubscriptionSource(String str) {
        this.id = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** The source whose id the server sent; an id this build does not know reads as OTHER. */
    @NotNull
    public static SubscriptionSource findById(@NotNull String id) {
        for (SubscriptionSource source : values()) {
            // A null id matches no entry, because equals(null) is false, so it also ends at OTHER
            // instead of throwing.
            if (source.id.equals(id)) {
                return source;
            }
        }
        return OTHER;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
