/*
 * PropertyReference that also exposes a setter, typed as CacheOwner.
 */
package app.util5;

public interface Platform extends PropertyReference {
    CacheOwner getSetter();
}
