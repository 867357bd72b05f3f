/*
 * Event asking for the meditation reminder sheet, normally used through the shared instance with a
 * null course hash.
 */
package app.navigation7;

public final class DisplayMeditationReminderSheet extends CourseEvent {
    public static final DisplayMeditationReminderSheet instance = new DisplayMeditationReminderSheet(null);

    public DisplayMeditationReminderSheet(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayMeditationReminderSheet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -451101878;
    }

    @Override
    public final String toString() {
        return "DisplayMeditationReminderSheet";
    }
}
