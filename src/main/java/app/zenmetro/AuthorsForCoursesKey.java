/*
 * Defines the AuthorsForCourses key as a DataKey singleton whose toString returns its name text.
 */
package app.zenmetro;

public final class AuthorsForCoursesKey extends DataKey {
    public static final AuthorsForCoursesKey INSTANCE = new AuthorsForCoursesKey("AuthorsForCourses");

    public AuthorsForCoursesKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj fails the instanceof test and yields false.
        if (!(obj instanceof AuthorsForCoursesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -598285122;
    }

    @Override
    public final String toString() {
        return "AuthorsForCourses";
    }
}
