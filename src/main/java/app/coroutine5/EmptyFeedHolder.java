/*
 * Exposes one shared InsetsHostView subclass instance through INSTANCE, with no state of its own.
 */
package app.coroutine5;

public final class EmptyFeedHolder extends InsetsHostView {

  public static final EmptyFeedHolder INSTANCE = new EmptyFeedHolder();

}
