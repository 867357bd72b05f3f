/*
 * Abstract class with no members of its own that implements ComposableContent.
 */
package intro;

import app.flow3.ComposableContent;

public abstract class ComposeUiBase implements ComposableContent {
}
