/*
 * Declares no methods, so implementing it only adds the type.
 */
package app.markers3;

public interface InjectionMarker {
}
