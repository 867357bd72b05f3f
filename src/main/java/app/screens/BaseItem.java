/*
 * Abstract base implementing ComposableContent, with no members of its own.
 */
package app.screens;

import app.flow3.ComposableContent;

public abstract class BaseItem implements ComposableContent {
}
