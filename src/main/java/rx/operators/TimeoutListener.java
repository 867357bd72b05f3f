/*
 * Receives the item index that an expired timeout was armed with.
 */
package rx.operators;

public interface TimeoutListener {
    void onTimeout(long idx);
}
