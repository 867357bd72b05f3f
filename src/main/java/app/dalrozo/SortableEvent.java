/*
 * Marker base that gives sortable-list events the ComposableContent type.
 */
package app.dalrozo;

import app.flow3.ComposableContent;

public abstract class SortableEvent implements ComposableContent {
}
