/*
 * Empty abstract subclass of AuthResult, so its subclasses are also ComposableContent, adding
 * nothing.
 */
package app.auth3;

public abstract class AuthState extends AuthResult {
}
