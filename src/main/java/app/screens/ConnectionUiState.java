/*
 * Abstract base implementing ComposableScope, with no members of its own.
 */
package app.screens;

import app.flow3.ComposableScope;

public abstract class ConnectionUiState implements ComposableScope {
}
