/*
 * Immutable value holding three notification flags. toString also prints do-not-disturb and push,
 * but only as fixed false values with no fields behind them.
 */
package app.notifications.settings;

import app.image.HashUtils;

public final class NotificationSettingsViewItem {
    public final boolean isReminderEnabled;
    public final boolean isMomentEnabled;
    public final boolean isQuoteEnabled;

    public NotificationSettingsViewItem(boolean isReminderEnabled, boolean isMomentEnabled, boolean isQuoteEnabled) {
        this.isReminderEnabled = isReminderEnabled;
        this.isMomentEnabled = isMomentEnabled;
        this.isQuoteEnabled = isQuoteEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingsViewItem)) {
            return false;
        }
        NotificationSettingsViewItem notificationSettingsViewItem = (NotificationSettingsViewItem) obj;
        // Two items are equal only when the reminder, moment and quote flags all match. The fixed
        // flags take no part in the comparison.
        return this.isReminderEnabled == notificationSettingsViewItem.isReminderEnabled && this.isMomentEnabled == notificationSettingsViewItem.isMomentEnabled && this.isQuoteEnabled == notificationSettingsViewItem.isQuoteEnabled;
    }

    /**
     * The three fields are the only inputs that vary, so items that are equal by equals feed
     * identical values into the hash. The quote flag's hash is added after the other values are
     * chained.
     */
    public final int hashCode() {
        // The do-not-disturb and push flags are always false and hashed as constants.
        return Boolean.hashCode(this.isQuoteEnabled) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.isReminderEnabled) * 31, 31, this.isMomentEnabled), 31, false), 31, false);
    }

    public final String toString() {
        return new StringBuilder("NotificationSettingsViewItem(isReminderEnabled=").append(this.isReminderEnabled).append(", isMomentEnabled=").append(this.isMomentEnabled).append(", isDontDisturbEnabled=false, isPushEnabled=false, isQuoteEnabled=").append(this.isQuoteEnabled).append(")").toString();
    }
}
