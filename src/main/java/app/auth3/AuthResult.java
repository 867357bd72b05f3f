/*
 * Empty abstract base that makes its subclasses ComposableContent values, declaring no fields or
 * methods.
 */
package app.auth3;

import app.flow3.ComposableContent;

public abstract class AuthResult implements ComposableContent {
}
