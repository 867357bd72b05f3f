/*
 * Defines the UnsynchronizedUserProgress data key: one shared INSTANCE, equality by class, and a
 * constant hash code and string form.
 */
package app.zenmetro;

public final class UnsynchronizedUserProgressKey extends DataKey {
    public static final UnsynchronizedUserProgressKey INSTANCE = new UnsynchronizedUserProgressKey("UnsynchronizedUserProgress");

    public UnsynchronizedUserProgressKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, which skips the instanceof test when INSTANCE is compared
        // with itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsynchronizedUserProgressKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1825510882;
    }

    @Override
    public final String toString() {
        return "UnsynchronizedUserProgress";
    }
}
