/*
 * Abstract base with no members of its own, implementing ComposableContent.
 */
package app.widget.subscribe;

import app.flow3.ComposableContent;

public abstract class WidgetEvent implements ComposableContent {
}
