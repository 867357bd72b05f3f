/*
 * Empty abstract base that makes its subclasses Command values, with no members of its own.
 */
package app.auth3;

import app.flow3.Command;

public abstract class AuthNavigationEvent implements Command {
}
