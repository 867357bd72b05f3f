/*
 * Abstract ComposableContent base extended by IntervalPickerScrolling, with no members of its own.
 */
package app.melmevel;

import app.flow3.ComposableContent;

public abstract class IntervalPickerEvent implements ComposableContent {
}
