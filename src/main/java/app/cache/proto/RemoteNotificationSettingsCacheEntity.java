/*
 * Stores three boolean remote-notification switches as an immutable kotlinx.serialization value,
 * with equality, hashing and a string form built from all three. The mask constructor keeps each
 * flag only when its bit is set and stores false otherwise. The plain constructor stores all three
 * as given.
 */
package app.cache.proto;

import app.image.HashUtils;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class RemoteNotificationSettingsCacheEntity {
    /**
     * Static entry point whose serializer() returns
     * RemoteNotificationSettingsCacheEntitySerializer.INSTANCE.
     */
    @NotNull
    public static final RemoteNotificationSettingsCacheEntitySerializer2 Companion = new RemoteNotificationSettingsCacheEntitySerializer2();
    public final boolean isMomentEnabled;
    public final boolean isQuoteEnabled;
    public final boolean isReminderEnabled;

    /**
     * Bit 1 gates isReminderEnabled, bit 2 gates isMomentEnabled and bit 4 gates isQuoteEnabled; a
     * clear bit stores false. Example: mask 6 forces the reminder argument to false and keeps the
     * other two, while mask 7 keeps all three. Higher bits are ignored.
     */
    public RemoteNotificationSettingsCacheEntity(int mask, boolean isReminderEnabled, boolean isMomentEnabled, boolean isQuoteEnabled) {
        if ((mask & 1) == 0) {
            this.isReminderEnabled = false;
        } else {
            this.isReminderEnabled = isReminderEnabled;
        }
        if ((mask & 2) == 0) {
            this.isMomentEnabled = false;
        } else {
            this.isMomentEnabled = isMomentEnabled;
        }
        if ((mask & 4) == 0) {
            this.isQuoteEnabled = false;
        } else {
            this.isQuoteEnabled = isQuoteEnabled;
        }
    }

    /**
     * Equal only when all three flags match, checked in reminder, moment, quote order. Null or any
     * other type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteNotificationSettingsCacheEntity)) {
            return false;
        }
        RemoteNotificationSettingsCacheEntity remoteNotificationSettingsCacheEntity = (RemoteNotificationSettingsCacheEntity) obj;
        if (this.isReminderEnabled != remoteNotificationSettingsCacheEntity.isReminderEnabled) {
            return false;
        }
        if (this.isMomentEnabled != remoteNotificationSettingsCacheEntity.isMomentEnabled) {
            return false;
        }
        if (this.isQuoteEnabled != remoteNotificationSettingsCacheEntity.isQuoteEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Starts from Boolean.hashCode of isReminderEnabled times 31, mixes in isMomentEnabled through
     * HashUtils.mixBoolean, then adds Boolean.hashCode of isQuoteEnabled. It covers the same three
     * flags as equals.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isQuoteEnabled) + HashUtils.mixBoolean(Boolean.hashCode(this.isReminderEnabled) * 31, 31, this.isMomentEnabled);
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteNotificationSettingsCacheEntity(isReminderEnabled=");
        sb.append(this.isReminderEnabled);
        sb.append(", isMomentEnabled=");
        sb.append(this.isMomentEnabled);
        sb.append(", isQuoteEnabled=");
        sb.append(this.isQuoteEnabled);
        sb.append(")");
        return sb.toString();
    }

    public RemoteNotificationSettingsCacheEntity(boolean isReminderEnabled, boolean isMomentEnabled, boolean isQuoteEnabled) {
        this.isReminderEnabled = isReminderEnabled;
        this.isMomentEnabled = isMomentEnabled;
        this.isQuoteEnabled = isQuoteEnabled;
    }
}
