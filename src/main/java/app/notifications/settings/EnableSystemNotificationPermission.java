/*
 * Settings command with no state and a shared instance. Equality is by type alone, so every
 * instance equals INSTANCE, and the fixed hash agrees with that.
 */
package app.notifications.settings;

public final class EnableSystemNotificationPermission extends SettingsCommand {
    public static final EnableSystemNotificationPermission INSTANCE = new EnableSystemNotificationPermission();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnableSystemNotificationPermission;
    }

    public final int hashCode() {
        return -2063793919;
    }

    public final String toString() {
        return "EnableSystemNotificationPermission";
    }
}
