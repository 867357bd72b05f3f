/*
 * AutoCloseable whose close calls dispose, so try-with-resources disposes it.
 */
package app.resources3;

public interface ManagedResource extends AutoCloseable {
    Object current();
    void push(Object val);
    void dispose();

    @Override
    default void close() {
        dispose();
    }
}
