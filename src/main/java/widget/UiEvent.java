/*
 * Empty abstract class that implements ComposableContent and adds no members.
 */
package widget;

import app.flow3.ComposableContent;

public abstract class UiEvent implements ComposableContent {
}
