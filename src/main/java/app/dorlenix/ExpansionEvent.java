/*
 * Abstract base for expansion events such as DayExpanded, typed as ComposableContent.
 */
package app.dorlenix;

import app.flow3.ComposableContent;

public abstract class ExpansionEvent implements ComposableContent {
}
