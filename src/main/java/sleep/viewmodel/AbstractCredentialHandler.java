/*
 * An abstract Command implementation that adds no members of its own.
 */
package sleep.viewmodel;

import app.flow3.Command;

public abstract class AbstractCredentialHandler implements Command {}
