/*
 * Settings event for a chosen end time, holding an hour and a minute. Two events with the same
 * hour and minute are equal.
 */
package app.settings2;

public final class EndTimeSelected extends SettingsEvent {
    public final int hour;
    public final int minute;

    /**
     * Stores both values as given, with no range check on hour or minute.
     */
    public EndTimeSelected(int i, int i2) {
        this.hour = i;
        this.minute = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndTimeSelected)) {
            return false;
        }
        EndTimeSelected endTimeSelected = (EndTimeSelected) obj;
        return this.hour == endTimeSelected.hour && this.minute == endTimeSelected.minute;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as hour*31 + minute. Example: 22:30 gives 22*31+30 = 712.
        return Integer.hashCode(this.minute) + (Integer.hashCode(this.hour) * 31);
    }

    @Override
    public final String toString() {
        return "EndTimeSelected(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
