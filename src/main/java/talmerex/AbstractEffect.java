/*
 * Abstract base over ComposableContent that adds no members for subclasses.
 */
package talmerex;

import app.flow3.ComposableContent;

public abstract class AbstractEffect implements ComposableContent {
}
