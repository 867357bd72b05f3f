/*
 * Abstract base for settings events, typed as ComposableContent.
 */
package app.settings2;

import app.flow3.ComposableContent;

public abstract class SettingsEvent implements ComposableContent {
}
