/*
 * Abstract Command base extended by NavigateToSignIn, adding no members.
 */
package app.signin;

import app.flow3.Command;

public abstract class SignInNavigation implements Command {
}
