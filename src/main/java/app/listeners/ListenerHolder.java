/*
 * Keeps one shared NoOpListener in a static field for code that needs a Listener.
 */
package app.listeners;

public abstract class ListenerHolder {
    public static final NoOpListener listener = new NoOpListener();
}
