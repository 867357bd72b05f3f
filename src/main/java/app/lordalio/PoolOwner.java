/*
 * Wraps a single PlayerContext reference in a final, unchangeable field.
 */
package app.lordalio;

public final class PoolOwner {
    public final PlayerContext owner;

    public PoolOwner(PlayerContext playerContext) {
        this.owner = playerContext;
    }
}
