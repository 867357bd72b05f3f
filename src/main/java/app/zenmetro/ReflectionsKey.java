/*
 * Defines the Reflections data key as a singleton with equality by class and a fixed hash and
 * string.
 */
package app.zenmetro;

public final class ReflectionsKey extends DataKey {
    public static final ReflectionsKey INSTANCE = new ReflectionsKey("Reflections");

    public ReflectionsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectionsKey)) {
            return false;
        }
        // No fields are compared, so any two ReflectionsKey objects are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1219685007;
    }

    @Override
    public final String toString() {
        return "Reflections";
    }
}
