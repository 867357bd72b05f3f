/*
 * Defines the PlaylistCourses data key; equality is by class, and the hash and string forms are
 * constants.
 */
package app.zenmetro;

public final class PlaylistCoursesKey extends DataKey {
    public static final PlaylistCoursesKey INSTANCE = new PlaylistCoursesKey("PlaylistCourses");

    public PlaylistCoursesKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A PlaylistCoursesKey built with a different name still compares equal.
        if (!(obj instanceof PlaylistCoursesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1454599917;
    }

    @Override
    public final String toString() {
        return "PlaylistCourses";
    }
}
