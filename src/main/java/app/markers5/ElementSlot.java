package app.markers5;

import delegates.Delegate;

/**
 * Empty interface; it only narrows Delegate to a distinct type.
 */
public interface ElementSlot extends Delegate {
}
