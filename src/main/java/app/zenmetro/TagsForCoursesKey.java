/*
 * Defines the TagsForCourses data key, a final singleton whose equals matches any object of its
 * class.
 */
package app.zenmetro;

public final class TagsForCoursesKey extends DataKey {
    public static final TagsForCoursesKey INSTANCE = new TagsForCoursesKey("TagsForCourses");

    public TagsForCoursesKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of other types, and null, fail this check and compare unequal.
        if (!(obj instanceof TagsForCoursesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -451600031;
    }

    @Override
    public final String toString() {
        return "TagsForCourses";
    }
}
