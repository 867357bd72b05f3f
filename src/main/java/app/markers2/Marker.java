/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.markers2;

public interface Marker {
}
