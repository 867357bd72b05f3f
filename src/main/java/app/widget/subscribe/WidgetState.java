/*
 * Abstract base with no members of its own, implementing ComposableScope.
 */
package app.widget.subscribe;

import app.flow3.ComposableScope;

public abstract class WidgetState implements ComposableScope {
}
