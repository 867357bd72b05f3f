/*
 * Abstract ComposableContent base type with no members of its own.
 */
package app.signin;

import app.flow3.ComposableContent;

public abstract class SignInEvent implements ComposableContent {
}
