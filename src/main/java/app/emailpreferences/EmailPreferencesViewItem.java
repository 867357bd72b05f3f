/*
 * Immutable snapshot of ten email-category switches for a preferences screen. Instances are built
 * once through the constructor and never change; a modified state comes from copy, which mixes new
 * values with those of an existing item under a bit mask. equals, hashCode and toString all walk
 * the flags in constructor order, so two items with the same ten values compare equal and hash
 * alike.
 */
package app.emailpreferences;

public final class EmailPreferencesViewItem {
    /**
     * Fields are declared alphabetically, but the constructor, equals, hashCode, toString and copy
     * use a different fixed order; match arguments by position against the constructor, not
     * against this list.
     */
    public final boolean collaborationEnabled;
    public final boolean communityEnabled;
    public final boolean contentEnabled;
    public final boolean caldeLixSummariesEnabled;
    public final boolean momentsEmailEnabled;
    public final boolean myListRemindersEnabled;
    public final boolean productEducationEnabled;
    public final boolean promotionsEnabled;
    public final boolean quotesEmailEnabled;
    public final boolean shopEnabled;

    /**
     * Parameter order is caldeLix, content, productEducation, promotions, quotes, moments, shop,
     * community, collaboration, myListReminders; since all ten are booleans, swapping two
     * arguments still compiles.
     */
    public EmailPreferencesViewItem(boolean isCaldeLixSummariesEnabled, boolean isContentEnabled, boolean isProductEducationEnabled, boolean isPromotionsEnabled, boolean isQuotesEmailEnabled, boolean isMomentsEmailEnabled, boolean isShopEnabled, boolean isCommunityEnabled, boolean isCollaborationEnabled, boolean isMyListRemindersEnabled) {
        this.caldeLixSummariesEnabled = isCaldeLixSummariesEnabled;
        this.contentEnabled = isContentEnabled;
        this.productEducationEnabled = isProductEducationEnabled;
        this.promotionsEnabled = isPromotionsEnabled;
        this.quotesEmailEnabled = isQuotesEmailEnabled;
        this.momentsEmailEnabled = isMomentsEmailEnabled;
        this.shopEnabled = isShopEnabled;
        this.communityEnabled = isCommunityEnabled;
        this.collaborationEnabled = isCollaborationEnabled;
        this.myListRemindersEnabled = isMyListRemindersEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailPreferencesViewItem)) {
            return false;
        }
        // Compares every flag one by one and stops at the first difference; an added field must be
        // checked here and in hashCode to keep equal items hashing alike.
        if (this.caldeLixSummariesEnabled != ((EmailPreferencesViewItem) other).caldeLixSummariesEnabled) {
            return false;
        }
        if (this.contentEnabled != ((EmailPreferencesViewItem) other).contentEnabled) {
            return false;
        }
        if (this.productEducationEnabled != ((EmailPreferencesViewItem) other).productEducationEnabled) {
            return false;
        }
        if (this.promotionsEnabled != ((EmailPreferencesViewItem) other).promotionsEnabled) {
            return false;
        }
        if (this.quotesEmailEnabled != ((EmailPreferencesViewItem) other).quotesEmailEnabled) {
            return false;
        }
        if (this.momentsEmailEnabled != ((EmailPreferencesViewItem) other).momentsEmailEnabled) {
            return false;
        }
        if (this.shopEnabled != ((EmailPreferencesViewItem) other).shopEnabled) {
            return false;
        }
        if (this.communityEnabled != ((EmailPreferencesViewItem) other).communityEnabled) {
            return false;
        }
        if (this.collaborationEnabled != ((EmailPreferencesViewItem) other).collaborationEnabled) {
            return false;
        }
        if (this.myListRemindersEnabled != ((EmailPreferencesViewItem) other).myListRemindersEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as h = h * 31 + Boolean.hashCode(flag), with 1231 for true and 1237 for
        // false, letting int overflow wrap. For example, with caldeLix true and content false the
        // first two steps give 1231 * 31 + 1237 = 39398.
        return (((((((((((((((((Boolean.hashCode(this.caldeLixSummariesEnabled) * 31) + Boolean.hashCode(this.contentEnabled)) * 31) + Boolean.hashCode(this.productEducationEnabled)) * 31) + Boolean.hashCode(this.promotionsEnabled)) * 31) + Boolean.hashCode(this.quotesEmailEnabled)) * 31) + Boolean.hashCode(this.momentsEmailEnabled)) * 31) + Boolean.hashCode(this.shopEnabled)) * 31) + Boolean.hashCode(this.communityEnabled)) * 31) + Boolean.hashCode(this.collaborationEnabled)) * 31) + Boolean.hashCode(this.myListRemindersEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Labels use the constructor parameter names, for example
        // EmailPreferencesViewItem(isCaldeLixSummariesEnabled=true, isContentEnabled=false, and so
        // on).
        builder.append("EmailPreferencesViewItem(isCaldeLixSummariesEnabled=").append(this.caldeLixSummariesEnabled).append(", isContentEnabled=").append(this.contentEnabled).append(", isProductEducationEnabled=").append(this.productEducationEnabled).append(", isPromotionsEnabled=").append(this.promotionsEnabled).append(", isQuotesEmailEnabled=").append(this.quotesEmailEnabled).append(", isMomentsEmailEnabled=").append(this.momentsEmailEnabled).append(", isShopEnabled=").append(this.shopEnabled).append(", isCommunityEnabled=").append(this.communityEnabled).append(", isCollaborationEnabled=").append(this.collaborationEnabled).append(", isMyListRemindersEnabled=").append(this.myListRemindersEnabled).append(')');
        return builder.toString();
    }

    // Each set bit in mask takes that value from item instead of the argument.
    public static EmailPreferencesViewItem copy(EmailPreferencesViewItem item, boolean caldeLixSummariesEnabled, boolean contentEnabled, boolean productEducationEnabled, boolean promotionsEnabled, boolean quotesEmailEnabled, boolean momentsEmailEnabled, boolean shopEnabled, boolean communityEnabled, boolean collaborationEnabled, boolean myListRemindersEnabled, int mask) {
        // Bit values follow constructor order: 1 caldeLix, 2 content, 4 productEducation, 8
        // promotions, 16 quotes, 32 moments, 64 shop, 128 community, 256 collaboration, 512
        // myListReminders; higher bits are ignored. For example, mask 1022 keeps every flag of
        // item except caldeLix, which comes from the argument, while mask 1023 yields an item
        // equal to the original.
        if ((mask & 1) != 0) {
            caldeLixSummariesEnabled = item.caldeLixSummariesEnabled;
        }
        if ((mask & 2) != 0) {
            contentEnabled = item.contentEnabled;
        }
        if ((mask & 4) != 0) {
            productEducationEnabled = item.productEducationEnabled;
        }
        if ((mask & 8) != 0) {
            promotionsEnabled = item.promotionsEnabled;
        }
        if ((mask & 16) != 0) {
            quotesEmailEnabled = item.quotesEmailEnabled;
        }
        if ((mask & 32) != 0) {
            momentsEmailEnabled = item.momentsEmailEnabled;
        }
        if ((mask & 64) != 0) {
            shopEnabled = item.shopEnabled;
        }
        if ((mask & 128) != 0) {
            communityEnabled = item.communityEnabled;
        }
        if ((mask & 256) != 0) {
            collaborationEnabled = item.collaborationEnabled;
        }
        if ((mask & 512) != 0) {
            // item is read only under a set bit, so with mask 0 it is never dereferenced and the
            // result comes purely from the arguments.
            myListRemindersEnabled = item.myListRemindersEnabled;
        }
        // Always returns a new instance and leaves item untouched.
        return new EmailPreferencesViewItem(caldeLixSummariesEnabled, contentEnabled, productEducationEnabled, promotionsEnabled, quotesEmailEnabled, momentsEmailEnabled, shopEnabled, communityEnabled, collaborationEnabled, myListRemindersEnabled);
    }
}
