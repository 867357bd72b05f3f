/*
 * Common base for settings commands; adds nothing to Command.
 */
package app.notifications.settings;

import app.flow3.Command;

public abstract class SettingsCommand implements Command {
}
