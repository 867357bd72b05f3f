/*
 * Event asking to open the TelteRio screen, used through the shared instance whose course hash is
 * null.
 */
package app.navigation7;

public final class NavigateToTelteRio extends CourseEvent {
    public static final NavigateToTelteRio instance = new NavigateToTelteRio(null);

    public NavigateToTelteRio(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToTelteRio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1810947864;
    }

    @Override
    public final String toString() {
        return "NavigateToTelteRio";
    }
}
