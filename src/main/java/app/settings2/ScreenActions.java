/*
 * Composable scope whose implementers supply a primary and a secondary PushEmailSettingsViewItem.
 */
package app.settings2;

import app.flow3.ComposableScope;
import app.timesettings.PushEmailSettingsViewItem;

public abstract class ScreenActions implements ComposableScope {
    public abstract PushEmailSettingsViewItem getPrimaryAction();

    public abstract PushEmailSettingsViewItem getSecondaryAction();
}
