/*
 * Abstract ComposableContent supertype for connection events such as OnToggleConnection; it
 * declares nothing.
 */
package events;

import app.flow3.ComposableContent;

public abstract class ConnectionBase implements ComposableContent {
}
