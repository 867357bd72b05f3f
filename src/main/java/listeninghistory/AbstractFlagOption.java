/*
 * Abstract base type that adds no members to ComposableContent.
 */
package listeninghistory;

import app.flow3.ComposableContent;

public abstract class AbstractFlagOption implements ComposableContent {
}
