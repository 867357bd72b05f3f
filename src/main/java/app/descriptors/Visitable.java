/*
 * Empty interface that declares no methods and acts only as a type marker.
 */
package app.descriptors;

public interface Visitable {
}
