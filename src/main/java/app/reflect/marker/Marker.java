/*
 * Empty marker interface that declares no methods or constants.
 */
package app.reflect.marker;

public interface Marker {
}
