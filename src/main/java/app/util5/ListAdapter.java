/*
 * One-receiver mutable property: set(receiver, value) writes it, and the setter is narrowed to
 * CompletionScreenItem.
 */
package app.util5;

public interface ListAdapter extends Listener, Platform {
    void set(Object obj, Object obj2);

    CompletionScreenItem getSetter();
}
