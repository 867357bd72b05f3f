/*
 * Settings event that carries whether email notifications were switched on or off. Equality and
 * hash depend only on that flag, so any two events with the same value are equal.
 */
package app.notifications.settings;


public final class EmailNotificationToggle extends SettingsEvent {
    public final boolean isEnabled;

    public EmailNotificationToggle(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailNotificationToggle)) {
            return false;
        }
        return this.isEnabled == ((EmailNotificationToggle) obj).isEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    public final String toString() {
        return ("EmailNotificationToggle(isEnabled=" + this.isEnabled + ")");
    }
}
