/*
 * Settings event carrying a chosen start time as an hour and a minute, with equality on both
 * fields and no range check.
 */
package app.notifications.settings;


public final class StartTimeSelected extends SettingsEvent {

    public final int hour;
    public final int minute;

    public StartTimeSelected(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTimeSelected)) {
            return false;
        }
        StartTimeSelected startTimeSelected = (StartTimeSelected) obj;
        if (this.hour != startTimeSelected.hour) {
            return false;
        }
        return this.minute == startTimeSelected.minute;
    }

    public final int hashCode() {
        // Computed as 31 times hour plus minute, so 7:05 gives 222. Both 0:31 and 1:00 give 31,
        // and equals still tells them apart.
        return Integer.hashCode(this.minute) + (Integer.hashCode(this.hour) * 31);
    }

    public final String toString() {
        return "StartTimeSelected(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
