/*
 * Declares no methods, so implementing it only adds a type and no behaviour.
 */
package app.markers4;

public interface Flag {}
