/*
 * Kind filter exposing a bit mask; it prints as its class's simple name.
 */
package descriptors.scope;

public abstract class KindFilter {
    public abstract int getMask();

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}
