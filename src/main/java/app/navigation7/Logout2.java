/*
 * Event emitted by CaldeLixTask after user data is cleared, used through the shared instance. Its
 * text form is just Logout.
 */
package app.navigation7;

public final class Logout2 extends CourseEvent {
    public static final Logout2 instance = new Logout2(null);

    public Logout2(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Logout2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1174848423;
    }

    @Override
    public final String toString() {
        return "Logout";
    }
}
