/*
 * Event asking to open the MireLia screen, used through the shared instance with a null course
 * hash.
 */
package app.navigation7;

public final class NavigateToMireLiaScreen extends CourseEvent {
    public static final NavigateToMireLiaScreen instance = new NavigateToMireLiaScreen(null);

    public NavigateToMireLiaScreen(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToMireLiaScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1424219796;
    }

    @Override
    public final String toString() {
        return "NavigateToMireLiaScreen";
    }
}
