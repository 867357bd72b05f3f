/*
 * Empty abstract class that implements ComposableScope and adds no members.
 */
package widget;

import app.flow3.ComposableScope;

public abstract class ViewEvent implements ComposableScope {
}
