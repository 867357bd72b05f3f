package app.player.presentation;

import app.flow3.ComposableContent;

/**
 * Abstract base event type for the player presentation layer.
 */
public abstract class PlayerEvent implements ComposableContent {
}
