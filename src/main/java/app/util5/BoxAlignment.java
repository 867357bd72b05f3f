/*
 * Exposes a single accessor that returns the associated PropertyReference.
 */
package app.util5;

public interface BoxAlignment {
    PropertyReference getProperty();
}
