/*
 * Abstract base for Explore screen states, usable wherever ComposableContent is expected.
 */
package app.explore;

import app.flow3.ComposableContent;

public abstract class ExploreUiState implements ComposableContent {}
