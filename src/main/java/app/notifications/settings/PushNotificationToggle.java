/*
 * Settings event that carries whether push notifications were switched on or off. Two events are
 * equal exactly when their flags match, and the hash follows the flag alone.
 */
package app.notifications.settings;


public final class PushNotificationToggle extends SettingsEvent {
    public final boolean isEnabled;

    public PushNotificationToggle(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushNotificationToggle)) {
            return false;
        }
        return this.isEnabled == ((PushNotificationToggle) obj).isEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    public final String toString() {
        return ("PushNotificationToggle(isEnabled=" + this.isEnabled + ")");
    }
}
