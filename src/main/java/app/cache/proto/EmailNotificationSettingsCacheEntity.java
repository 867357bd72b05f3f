/*
 * Holds ten boolean email-notification switches as an immutable value marked for
 * kotlinx.serialization, with equality, hashing and a readable string built from all ten. Two
 * constructors fill the fields. One takes every flag directly. The other takes an extra int
 * bitmask, keeps a flag only when its bit is set and otherwise stores false. The static Companion
 * gives access to the serializer, and equals, hashCode and toString all walk the flags in
 * constructor-parameter order rather than field-declaration order.
 */
package app.cache.proto;

import app.image.HashUtils;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class EmailNotificationSettingsCacheEntity {
    /**
     * Shared static entry point whose serializer() returns
     * EmailNotificationSettingsCacheEntitySerializer.INSTANCE.
     */
    @NotNull
    public static final EmailNotificationSettingsCacheEntitySerializer2 Companion = new EmailNotificationSettingsCacheEntitySerializer2();
    /**
     * The declaration order below differs from the parameter order used by both constructors,
     * equals, hashCode and toString, which starts with isCaldeLixSummariesEnabled. Keep all of
     * those in step when adding or moving a flag.
     */
    public final boolean isCollaborationEmailEnabled;
    public final boolean isCommunityEmailEnabled;
    public final boolean isContentEnabled;
    public final boolean isCaldeLixSummariesEnabled;
    public final boolean isMomentsEmailEnabled;
    public final boolean isMyListRemindersEnabled;
    public final boolean isProductEducationEnabled;
    public final boolean isPromotionsEnabled;
    public final boolean isQuotesEmailEnabled;
    public final boolean isShopEmailEnabled;

    /**
     * Bit n of mask, counting from 0, gates the n-th boolean parameter: bit 0 (1) for
     * isCaldeLixSummariesEnabled through bit 9 (512) for isMyListRemindersEnabled. A clear bit
     * stores false whatever the argument says. Example: mask 5 (1 + 4) keeps
     * isCaldeLixSummariesEnabled and isProductEducationEnabled as passed and forces the other
     * eight to false. Mask 1023 keeps all ten, mask 0 yields all false, and bits above 512 are
     * ignored.
     */
    public EmailNotificationSettingsCacheEntity(int mask, boolean isCaldeLixSummariesEnabled, boolean isContentEnabled, boolean isProductEducationEnabled, boolean isPromotionsEnabled, boolean isQuotesEmailEnabled, boolean isMomentsEmailEnabled, boolean isShopEmailEnabled, boolean isCommunityEmailEnabled, boolean isCollaborationEmailEnabled, boolean isMyListRemindersEnabled) {
        if ((mask & 1) == 0) {
            this.isCaldeLixSummariesEnabled = false;
        } else {
            this.isCaldeLixSummariesEnabled = isCaldeLixSummariesEnabled;
        }
        if ((mask & 2) == 0) {
            this.isContentEnabled = false;
        } else {
            this.isContentEnabled = isContentEnabled;
        }
        if ((mask & 4) == 0) {
            this.isProductEducationEnabled = false;
        } else {
            this.isProductEducationEnabled = isProductEducationEnabled;
        }
        if ((mask & 8) == 0) {
            this.isPromotionsEnabled = false;
        } else {
            this.isPromotionsEnabled = isPromotionsEnabled;
        }
        if ((mask & 16) == 0) {
            this.isQuotesEmailEnabled = false;
        } else {
            this.isQuotesEmailEnabled = isQuotesEmailEnabled;
        }
        if ((mask & 32) == 0) {
            this.isMomentsEmailEnabled = false;
        } else {
            this.isMomentsEmailEnabled = isMomentsEmailEnabled;
        }
        if ((mask & 64) == 0) {
            this.isShopEmailEnabled = false;
        } else {
            this.isShopEmailEnabled = isShopEmailEnabled;
        }
        if ((mask & 128) == 0) {
            this.isCommunityEmailEnabled = false;
        } else {
            this.isCommunityEmailEnabled = isCommunityEmailEnabled;
        }
        if ((mask & 256) == 0) {
            this.isCollaborationEmailEnabled = false;
        } else {
            this.isCollaborationEmailEnabled = isCollaborationEmailEnabled;
        }
        if ((mask & 512) == 0) {
            this.isMyListRemindersEnabled = false;
        } else {
            this.isMyListRemindersEnabled = isMyListRemindersEnabled;
        }
    }

    /**
     * Two instances are equal only when all ten flags match. Checking runs in parameter order and
     * stops at the first flag that differs. Null or any other type fails the instanceof test and
     * gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailNotificationSettingsCacheEntity)) {
            return false;
        }
        EmailNotificationSettingsCacheEntity emailNotificationSettingsCacheEntity = (EmailNotificationSettingsCacheEntity) obj;
        if (this.isCaldeLixSummariesEnabled != emailNotificationSettingsCacheEntity.isCaldeLixSummariesEnabled) {
            return false;
        }
        if (this.isContentEnabled != emailNotificationSettingsCacheEntity.isContentEnabled) {
            return false;
        }
        if (this.isProductEducationEnabled != emailNotificationSettingsCacheEntity.isProductEducationEnabled) {
            return false;
        }
        if (this.isPromotionsEnabled != emailNotificationSettingsCacheEntity.isPromotionsEnabled) {
            return false;
        }
        if (this.isQuotesEmailEnabled != emailNotificationSettingsCacheEntity.isQuotesEmailEnabled) {
            return false;
        }
        if (this.isMomentsEmailEnabled != emailNotificationSettingsCacheEntity.isMomentsEmailEnabled) {
            return false;
        }
        if (this.isShopEmailEnabled != emailNotificationSettingsCacheEntity.isShopEmailEnabled) {
            return false;
        }
        if (this.isCommunityEmailEnabled != emailNotificationSettingsCacheEntity.isCommunityEmailEnabled) {
            return false;
        }
        if (this.isCollaborationEmailEnabled != emailNotificationSettingsCacheEntity.isCollaborationEmailEnabled) {
            return false;
        }
        if (this.isMyListRemindersEnabled != emailNotificationSettingsCacheEntity.isMyListRemindersEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Starts from Boolean.hashCode of isCaldeLixSummariesEnabled (1231 for true, 1237 for false)
     * times 31. It then folds the next eight flags, in parameter order, through
     * HashUtils.mixBoolean with 31, and finally adds Boolean.hashCode of isMyListRemindersEnabled.
     * It reads the same ten flags as equals, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isMyListRemindersEnabled) + HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(Boolean.hashCode(this.isCaldeLixSummariesEnabled) * 31, 31, this.isContentEnabled), 31, this.isProductEducationEnabled), 31, this.isPromotionsEnabled), 31, this.isQuotesEmailEnabled), 31, this.isMomentsEmailEnabled), 31, this.isShopEmailEnabled), 31, this.isCommunityEmailEnabled), 31, this.isCollaborationEmailEnabled);
    }

    /**
     * Prints every flag as true or false in parameter order, inside
     * EmailNotificationSettingsCacheEntity( ... ) with name=value pairs separated by commas.
     */
    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmailNotificationSettingsCacheEntity(isCaldeLixSummariesEnabled=");
        sb.append(this.isCaldeLixSummariesEnabled);
        sb.append(", isContentEnabled=");
        sb.append(this.isContentEnabled);
        sb.append(", isProductEducationEnabled=");
        sb.append(this.isProductEducationEnabled).append(", isPromotionsEnabled=").append(this.isPromotionsEnabled).append(", isQuotesEmailEnabled=");
        sb.append(this.isQuotesEmailEnabled).append(", isMomentsEmailEnabled=").append(this.isMomentsEmailEnabled).append(", isShopEmailEnabled=");
        sb.append(this.isShopEmailEnabled).append(", isCommunityEmailEnabled=").append(this.isCommunityEmailEnabled).append(", isCollaborationEmailEnabled=");
        sb.append(this.isCollaborationEmailEnabled);
        sb.append(", isMyListRemindersEnabled=");
        sb.append(this.isMyListRemindersEnabled);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores every argument as given, which matches the mask constructor called with mask 1023.
     */
    public EmailNotificationSettingsCacheEntity(boolean isCaldeLixSummariesEnabled, boolean isContentEnabled, boolean isProductEducationEnabled, boolean isPromotionsEnabled, boolean isQuotesEmailEnabled, boolean isMomentsEmailEnabled, boolean isShopEmailEnabled, boolean isCommunityEmailEnabled, boolean isCollaborationEmailEnabled, boolean isMyListRemindersEnabled) {
        this.isCaldeLixSummariesEnabled = isCaldeLixSummariesEnabled;
        this.isContentEnabled = isContentEnabled;
        this.isProductEducationEnabled = isProductEducationEnabled;
        this.isPromotionsEnabled = isPromotionsEnabled;
        this.isQuotesEmailEnabled = isQuotesEmailEnabled;
        this.isMomentsEmailEnabled = isMomentsEmailEnabled;
        this.isShopEmailEnabled = isShopEmailEnabled;
        this.isCommunityEmailEnabled = isCommunityEmailEnabled;
        this.isCollaborationEmailEnabled = isCollaborationEmailEnabled;
        this.isMyListRemindersEnabled = isMyListRemindersEnabled;
    }
}
