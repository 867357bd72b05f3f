/*
 * Abstract composable settings content base; it declares no members of its own.
 */
package app.displaysettings;

import app.flow3.ComposableContent;

public abstract class AbstractSettingsBase implements ComposableContent {
}
