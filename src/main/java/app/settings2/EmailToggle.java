/*
 * Settings event that carries whether email notifications are on. Two events are equal when their
 * flags match.
 */
package app.settings2;


public final class EmailToggle extends SettingsEvent {
    public final boolean isEnabled;

    public EmailToggle(boolean z) {
        this.isEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmailToggle) && this.isEnabled == ((EmailToggle) obj).isEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        // The printed name, EmailNotificationToggle, differs from the class name, so logs show
        // that label.
        return ("EmailNotificationToggle(isEnabled=" + this.isEnabled + ")");
    }
}
