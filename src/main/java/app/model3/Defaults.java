/*
 * Provides one shared, stateless instance through INSTANCE; the class has no fields.
 */
package app.model3;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    public Defaults() {
    }
}
