/*
 * Field-free singleton reached through its one shared INSTANCE.
 */
package app.favorites;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
