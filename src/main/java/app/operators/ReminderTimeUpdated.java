/*
 * Value event carrying an hour and a minute, with equality, hash and text built from both fields.
 * The values are stored as given, with no range check.
 */
package app.operators;


public final class ReminderTimeUpdated extends ReminderEvent {
    public final int hour;
    public final int minute;

    public ReminderTimeUpdated(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.operators.ReminderTimeUpdated)) {
            return false;
        }
        app.operators.ReminderTimeUpdated updated = (app.operators.ReminderTimeUpdated) other;
        if (this.hour != updated.hour) {
            return false;
        }
        return this.minute == updated.minute;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hour + minute, so hour 7 and minute 30 hash to 247.
        return (java.lang.Integer.hashCode(this.hour) * 31) + java.lang.Integer.hashCode(this.minute);
    }

    @Override
    public final java.lang.String toString() {
        return "ReminderTimeUpdated(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
