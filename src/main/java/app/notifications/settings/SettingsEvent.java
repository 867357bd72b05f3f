/*
 * Common base for settings events; declares no members of its own.
 */
package app.notifications.settings;

import app.flow3.ComposableContent;

public abstract class SettingsEvent implements ComposableContent {
}
