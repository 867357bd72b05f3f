/*
 * An abstract ComposableScope implementation that adds no members of its own.
 */
package sleep.viewmodel;

import app.flow3.ComposableScope;

public abstract class AbstractCredentialCallback implements ComposableScope {}
