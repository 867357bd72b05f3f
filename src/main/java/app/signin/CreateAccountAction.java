/*
 * Abstract ComposableScope base type with no members of its own.
 */
package app.signin;

import app.flow3.ComposableScope;

public abstract class CreateAccountAction implements ComposableScope {
}
