/*
 * Abstract base type that adds no members to ComposableScope.
 */
package app.solterex;

import app.flow3.ComposableScope;

public abstract class AbstractPackOption implements ComposableScope {
}
