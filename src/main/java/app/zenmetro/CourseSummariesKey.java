/*
 * Defines the CourseSummaries data key, a final DataKey singleton with class-based equals and a
 * constant hashCode and toString.
 */
package app.zenmetro;

public final class CourseSummariesKey extends DataKey {
    public static final CourseSummariesKey INSTANCE = new CourseSummariesKey("CourseSummaries");

    public CourseSummariesKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, only CourseSummariesKey objects pass this test.
        if (!(obj instanceof CourseSummariesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1573266864;
    }

    @Override
    public final String toString() {
        return "CourseSummaries";
    }
}
