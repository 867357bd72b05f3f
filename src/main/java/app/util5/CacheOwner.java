/*
 * Joins BoxAlignment's property accessor with PlayerContext's function flags, adding nothing.
 */
package app.util5;

public interface CacheOwner extends BoxAlignment, PlayerContext {
}
