/*
 * Empty abstract base for ComposableContent implementations; it adds no members.
 */
package app.source;

import app.flow3.ComposableContent;

public abstract class EventHandlerBase  implements ComposableContent {

}
