/*
 * Settings event carrying a chosen end time as an hour and a minute, with equality on both fields.
 * The constructor does not check either value's range.
 */
package app.notifications.settings;


public final class EndTimeSelected extends SettingsEvent {

    public final int hour;
    public final int minute;

    public EndTimeSelected(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndTimeSelected)) {
            return false;
        }
        EndTimeSelected endTimeSelected = (EndTimeSelected) obj;
        if (this.hour != endTimeSelected.hour) {
            return false;
        }
        return this.minute == endTimeSelected.minute;
    }

    public final int hashCode() {
        // Computed as 31 times hour plus minute, so 22:30 hashes to 712.
        return Integer.hashCode(this.minute) + (Integer.hashCode(this.hour) * 31);
    }

    public final String toString() {
        return "EndTimeSelected(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
