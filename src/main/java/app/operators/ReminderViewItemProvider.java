/*
 * Abstract ComposableScope whose subclasses supply a ReminderViewItem through getViewItem.
 */
package app.operators;

import app.flow3.ComposableScope;

import org.quasania.presentation.common.models.reminders.ReminderViewItem;

public abstract class ReminderViewItemProvider implements ComposableScope {
    public abstract ReminderViewItem getViewItem();
}
