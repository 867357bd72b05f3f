/*
 * Defines the Widgets data key as a singleton with equality by class only and a constant hash.
 */
package app.zenmetro;

public final class WidgetsKey extends DataKey {
    public static final WidgetsKey INSTANCE = new WidgetsKey("Widgets");

    public WidgetsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any argument that is not a WidgetsKey, including null, yields false.
        if (!(obj instanceof WidgetsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 516672278;
    }

    @Override
    public final String toString() {
        return "Widgets";
    }
}
