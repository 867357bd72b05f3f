/*
 * Defines the PackCourses data key, a singleton that equals any instance of its class.
 */
package app.zenmetro;

public final class PackCoursesKey extends DataKey {
    public static final PackCoursesKey INSTANCE = new PackCoursesKey("PackCourses");

    public PackCoursesKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackCoursesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is fixed, so equal keys always hash alike whatever name they store.
        return 923651142;
    }

    @Override
    public final String toString() {
        return "PackCourses";
    }
}
