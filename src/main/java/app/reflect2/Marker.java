/*
 * Empty interface declaring no methods; it serves as a type only.
 */
package app.reflect2;

public interface Marker {
}
