/*
 * Empty abstract base that makes its subclasses ComposableContent values. The event classes in
 * this package extend it.
 */
package app.meditation.settings;

import app.flow3.ComposableContent;

public abstract class UiEvent implements ComposableContent {
}
