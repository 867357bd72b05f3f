/*
 * An abstract base with no members that makes its subclasses ComposableScope implementations.
 */
package app.home;

import app.flow3.ComposableScope;

public abstract class HomeEvent implements ComposableScope {
}
