/*
 * Empty interface that declares no members, so implementing it only adds the type.
 */
package markers;

public interface Marker {
}
