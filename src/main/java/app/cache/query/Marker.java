/*
 * An empty interface with no members; implementing it adds no behaviour.
 */
package app.cache.query;

public interface Marker {}
