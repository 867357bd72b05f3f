/*
 * Abstract subtype of ComposableContent that declares no members of its own.
 */
package app.reducer;

import app.flow3.ComposableContent;

public abstract class BaseTask implements ComposableContent {
}
