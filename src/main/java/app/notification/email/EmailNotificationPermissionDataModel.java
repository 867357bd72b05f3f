/*
 * Immutable value holding ten email notification switches, one boolean each. The constructor,
 * copy$default, equals and toString take or list the flags in one order:
 * isCaldeLixSummariesEnabled first and isMyListRemindersEnabled last. That order differs from the
 * field declaration order. copy$default builds a changed copy from a source model and a bit mask.
 * Equality and hashing both depend on all ten flags, so equal models hash alike.
 */
package app.notification.email;

import app.image.HashUtils;
import helpers.Helpers;

public final class EmailNotificationPermissionDataModel {
    public final boolean isCollaborationEnabled;
    public final boolean isCommunityEnabled;
    public final boolean isContentEnabled;
    public final boolean isCaldeLixSummariesEnabled;
    public final boolean isMomentsEmailEnabled;
    public final boolean isMyListRemindersEnabled;
    public final boolean isProductEducationEnabled;
    public final boolean isPromotionsEnabled;
    public final boolean isQuotesEmailEnabled;
    public final boolean isShopEnabled;

    // Each set bit in mask keeps the corresponding value of the source model instead of the given one.
    public static EmailNotificationPermissionDataModel copy$default(EmailNotificationPermissionDataModel emailNotificationPermissionDataModel, boolean caldeLixSummariesEnabled, boolean contentEnabled, boolean productEducationEnabled, boolean promotionsEnabled, boolean quotesEmailEnabled, boolean momentsEmailEnabled, boolean shopEnabled, boolean communityEnabled, boolean collaborationEnabled, boolean myListRemindersEnabled, int mask) {
        // Bit n of mask, counting from 0 in parameter order, selects the source flag. For example,
        // mask 5 (binary 101) keeps the source's isCaldeLixSummariesEnabled and
        // isProductEducationEnabled and takes the other eight from the arguments. Mask 1023
        // returns an exact copy, and mask 0 uses only the arguments.
        return new EmailNotificationPermissionDataModel((mask & 1) != 0 ? emailNotificationPermissionDataModel.isCaldeLixSummariesEnabled : caldeLixSummariesEnabled, (mask & 2) != 0 ? emailNotificationPermissionDataModel.isContentEnabled : contentEnabled, (mask & 4) != 0 ? emailNotificationPermissionDataModel.isProductEducationEnabled : productEducationEnabled, (mask & 8) != 0 ? emailNotificationPermissionDataModel.isPromotionsEnabled : promotionsEnabled, (mask & 16) != 0 ? emailNotificationPermissionDataModel.isQuotesEmailEnabled : quotesEmailEnabled, (mask & 32) != 0 ? emailNotificationPermissionDataModel.isMomentsEmailEnabled : momentsEmailEnabled, (mask & 64) != 0 ? emailNotificationPermissionDataModel.isShopEnabled : shopEnabled, (mask & 128) != 0 ? emailNotificationPermissionDataModel.isCommunityEnabled : communityEnabled, (mask & 256) != 0 ? emailNotificationPermissionDataModel.isCollaborationEnabled : collaborationEnabled, (mask & 512) != 0 ? emailNotificationPermissionDataModel.isMyListRemindersEnabled : myListRemindersEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // Rejects null and other types, since instanceof is false for null.
        if (!(obj instanceof EmailNotificationPermissionDataModel)) {
            return false;
        }
        EmailNotificationPermissionDataModel emailNotificationPermissionDataModel = (EmailNotificationPermissionDataModel) obj;
        // Compares all ten flags; one differing flag makes the models unequal.
        return this.isCaldeLixSummariesEnabled == emailNotificationPermissionDataModel.isCaldeLixSummariesEnabled && this.isContentEnabled == emailNotificationPermissionDataModel.isContentEnabled && this.isProductEducationEnabled == emailNotificationPermissionDataModel.isProductEducationEnabled && this.isPromotionsEnabled == emailNotificationPermissionDataModel.isPromotionsEnabled && this.isQuotesEmailEnabled == emailNotificationPermissionDataModel.isQuotesEmailEnabled && this.isMomentsEmailEnabled == emailNotificationPermissionDataModel.isMomentsEmailEnabled && this.isShopEnabled == emailNotificationPermissionDataModel.isShopEnabled && this.isCommunityEnabled == emailNotificationPermissionDataModel.isCommunityEnabled && this.isCollaborationEnabled == emailNotificationPermissionDataModel.isCollaborationEnabled && this.isMyListRemindersEnabled == emailNotificationPermissionDataModel.isMyListRemindersEnabled;
    }

    @Override
    public final int hashCode() {
        // Starts from isCaldeLixSummariesEnabled's hash times 31 and folds in the next eight flags
        // in parameter order through HashUtils.mix, passing 31 each time. It adds
        // isMyListRemindersEnabled's hash last, so it uses the same ten flags as equals.
        return Boolean.hashCode(this.isMyListRemindersEnabled) + HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(Boolean.hashCode(this.isCaldeLixSummariesEnabled) * 31, 31, this.isContentEnabled), 31, this.isProductEducationEnabled), 31, this.isPromotionsEnabled), 31, this.isQuotesEmailEnabled), 31, this.isMomentsEmailEnabled), 31, this.isShopEnabled), 31, this.isCommunityEnabled), 31, this.isCollaborationEnabled);
    }

    @Override
    public final String toString() {
        // Builds the text in parameter order, each flag as name=value, after the class name and an
        // opening parenthesis.
        StringBuilder buildWithBools = new StringBuilder("EmailNotificationPermissionDataModel(isCaldeLixSummariesEnabled=").append(this.isCaldeLixSummariesEnabled).append(", isContentEnabled=").append(this.isContentEnabled).append(", isProductEducationEnabled=");
        buildWithBools.append(this.isProductEducationEnabled).append(", isPromotionsEnabled=").append(this.isPromotionsEnabled).append(", isQuotesEmailEnabled=");
        buildWithBools.append(this.isQuotesEmailEnabled).append(", isMomentsEmailEnabled=").append(this.isMomentsEmailEnabled).append(", isShopEnabled=");
        buildWithBools.append(this.isShopEnabled).append(", isCommunityEnabled=").append(this.isCommunityEnabled).append(", isCollaborationEnabled=");
        // Helpers.appendBooleans receives the builder, the last label, isCollaborationEnabled, the
        // closing parenthesis and isMyListRemindersEnabled, and its return value is the finished
        // string.
        return Helpers.appendBooleans(buildWithBools, ", isMyListRemindersEnabled=", this.isCollaborationEnabled, ")", this.isMyListRemindersEnabled);
    }

    /**
     * Stores each argument unchanged; the other members follow this parameter order, not the field
     * order.
     */
    public EmailNotificationPermissionDataModel(boolean caldeLixSummariesEnabled, boolean contentEnabled, boolean productEducationEnabled, boolean promotionsEnabled, boolean quotesEmailEnabled, boolean momentsEmailEnabled, boolean shopEnabled, boolean communityEnabled, boolean collaborationEnabled, boolean myListRemindersEnabled) {
        this.isCaldeLixSummariesEnabled = caldeLixSummariesEnabled;
        this.isContentEnabled = contentEnabled;
        this.isProductEducationEnabled = productEducationEnabled;
        this.isPromotionsEnabled = promotionsEnabled;
        this.isQuotesEmailEnabled = quotesEmailEnabled;
        this.isMomentsEmailEnabled = momentsEmailEnabled;
        this.isShopEnabled = shopEnabled;
        this.isCommunityEnabled = communityEnabled;
        this.isCollaborationEnabled = collaborationEnabled;
        this.isMyListRemindersEnabled = myListRemindersEnabled;
    }
}
