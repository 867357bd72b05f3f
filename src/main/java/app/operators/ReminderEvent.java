/*
 * Empty abstract base that types reminder events as ComposableContent.
 */
package app.operators;

import app.flow3.ComposableContent;

public abstract class ReminderEvent implements ComposableContent {
}
