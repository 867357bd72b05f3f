/*
 * Settings event that carries whether push notifications are on. Two events are equal when their
 * flags match.
 */
package app.settings2;


public final class PushToggle extends SettingsEvent {
    public final boolean isEnabled;

    public PushToggle(boolean z) {
        this.isEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PushToggle) && this.isEnabled == ((PushToggle) obj).isEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        // The printed name, PushNotificationToggle, differs from the class name, so logs show that
        // label.
        return ("PushNotificationToggle(isEnabled=" + this.isEnabled + ")");
    }
}
