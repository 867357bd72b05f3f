/*
 * Getter shape joining BoxAlignment's property accessor with PlayerContext's function flags.
 */
package app.util5;

public interface PackDataStore extends BoxAlignment, PlayerContext {
}
