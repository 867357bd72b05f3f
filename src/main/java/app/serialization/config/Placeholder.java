/*
 * Two distinct shared instances, FIRST and SECOND, told apart only by identity.
 */
package app.serialization.config;

public final class Placeholder {
    public static final Placeholder FIRST = new Placeholder();
    public static final Placeholder SECOND = new Placeholder();
}
