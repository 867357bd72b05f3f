/*
 * Holds one shared instance that has no state or behavior.
 */
package layout;

public final class DefaultHolder {

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
