/*
 * Abstract base that implements Command and declares no members of its own.
 */
package app.faq.ui;

import app.flow3.Command;

public abstract class AbstractFaqHolder implements Command {
}
