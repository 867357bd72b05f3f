/*
 * Abstract ComposableContent base extended by HidePlayerOptions; it declares nothing itself.
 */
package player.state2;

import app.flow3.ComposableContent;

public abstract class PlayerOptionsEvent implements ComposableContent {
}
