/*
 * Defines the Collections data key; all its instances equal one another and share one hash code.
 */
package app.zenmetro;

public final class CollectionsKey extends DataKey {
    public static final CollectionsKey INSTANCE = new CollectionsKey("Collections");

    public CollectionsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of any other type, including null, compares unequal.
        if (!(obj instanceof CollectionsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1815775620;
    }

    @Override
    public final String toString() {
        return "Collections";
    }
}
