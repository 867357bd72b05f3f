/*
 * Settings event for a chosen start time, holding an hour and a minute. Two events with the same
 * hour and minute are equal.
 */
package app.settings2;

public final class StartTimeSelected extends SettingsEvent {
    public final int hour;
    public final int minute;

    /**
     * Stores both values as given, with no range check on hour or minute.
     */
    public StartTimeSelected(int i, int i2) {
        this.hour = i;
        this.minute = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTimeSelected)) {
            return false;
        }
        StartTimeSelected startTimeSelected = (StartTimeSelected) obj;
        return this.hour == startTimeSelected.hour && this.minute == startTimeSelected.minute;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as hour*31 + minute. Example: 7:15 gives 7*31+15 = 232.
        return Integer.hashCode(this.minute) + (Integer.hashCode(this.hour) * 31);
    }

    @Override
    public final String toString() {
        return "StartTimeSelected(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
