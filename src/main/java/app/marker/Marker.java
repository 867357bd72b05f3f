/*
 * Empty interface that declares no methods.
 */
package app.marker;

public interface Marker {
}
