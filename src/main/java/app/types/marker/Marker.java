/*
 * An empty marker interface that declares no members for implementers to provide.
 */
package app.types.marker;

public interface Marker {}
