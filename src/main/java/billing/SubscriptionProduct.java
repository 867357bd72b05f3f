/*
 * Enumerates subscription products, each mapped to a fixed id string returned by getId. The plan
 * classes in this package take their names from these ids.
 */
package billing;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionProduct {

    MONTHLY("subscription_month_1548979200"),
    MONTHLY_1299("subscription_month_1299"),
    MONTHLY_1499("subscription_month_1499"),
    MONTHLY_CC_UPFRONT_1999("google_subscription_monthly_trial_1999"),
    YEARLY("subscription_year_1548979200"),
    YEARLY_TRIAL("subscription_year_trial_1548979200"),
    YEARLY_12999("subscription_yearly_12999"),
    YEARLY_14999("subscription_yearly_14999"),
    YEARLY_19999("subscription_yearly_19999"),
    YEARLY_ANNIVERSARY("subscription_year_anniversary_special"),
    YEARLY_CC_UPFRONT_14999("google_subscription_yearly_trial_14999");

    @NotNull
    public static final SubscriptionHelper Companion = new SubscriptionHelper();

    /**
     * Built once from values() when the class loads, so getEntries returns the same object in
     * declaration order on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;


    private SubscriptionProduct(String str) {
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
