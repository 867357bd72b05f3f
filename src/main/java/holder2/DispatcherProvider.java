/*
 * Holds one shared instance that has no state or behavior.
 */
package holder2;

public final class DispatcherProvider {

    public static final DispatcherProvider INSTANCE = new DispatcherProvider();
}
