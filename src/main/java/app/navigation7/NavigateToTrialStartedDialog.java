/*
 * Event asking for the trial-started dialog, used through the shared instance with a null course
 * hash.
 */
package app.navigation7;

public final class NavigateToTrialStartedDialog extends CourseEvent {
    public static final NavigateToTrialStartedDialog instance = new NavigateToTrialStartedDialog(null);

    public NavigateToTrialStartedDialog(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToTrialStartedDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1212465924;
    }

    @Override
    public final String toString() {
        return "NavigateToTrialStartedDialog";
    }
}
