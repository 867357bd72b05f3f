/*
 * Abstract state that supplies two view items, an initial one and a current one.
 */
package app.notifications.settings;

import app.flow3.ComposableScope;
import app.timesettings.PushEmailSettingsViewItem;

public abstract class NotificationSettingsState implements ComposableScope {
    public abstract PushEmailSettingsViewItem getInitialViewItem();

    public abstract PushEmailSettingsViewItem getViewItem();
}
