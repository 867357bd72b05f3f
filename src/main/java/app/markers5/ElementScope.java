package app.markers5;

import delegates.Delegate;

/**
 * Marker interface declaring nothing beyond what Delegate already provides.
 */
public interface ElementScope extends Delegate {
}
