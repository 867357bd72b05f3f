/*
 * A single mutable boolean flag that is false until it is set.
 */
package app.navigation9;

public final class Toggle {
    public boolean enabled;
}
