/*
 * Abstract base implementing ComposableScope without adding any members or behavior.
 */
package app.confirmationcode;

import app.flow3.ComposableScope;

public abstract class ScreenAction implements ComposableScope {
}
