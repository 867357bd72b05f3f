/*
 * Abstract ComposableScope supertype for view events such as ViewLoaded; it declares nothing.
 */
package events;

import app.flow3.ComposableScope;

public abstract class ViewEventBase implements ComposableScope {
}
