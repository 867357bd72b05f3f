/*
 * Abstract base implementing ComposableScope, declaring no members itself.
 */
package player.state2;

import app.flow3.ComposableScope;

public abstract class PlayerEvent implements ComposableScope {
}
