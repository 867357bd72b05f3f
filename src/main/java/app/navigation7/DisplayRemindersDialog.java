/*
 * Event asking for the reminders dialog, posted by CaldeLixTask through the shared instance.
 */
package app.navigation7;

public final class DisplayRemindersDialog extends CourseEvent {
    public static final DisplayRemindersDialog instance = new DisplayRemindersDialog(null);

    public DisplayRemindersDialog(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayRemindersDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1589139940;
    }

    @Override
    public final String toString() {
        return "DisplayRemindersDialog";
    }
}
