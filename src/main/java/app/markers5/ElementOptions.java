package app.markers5;

import delegates.Delegate;

/**
 * Marker interface with no members of its own beyond Delegate.
 */
public interface ElementOptions extends Delegate {
}
