/*
 * Abstract base for series click values, typed as ComposableContent and adding no members.
 */
package app.tortafen;

import app.flow3.ComposableContent;

public abstract class SeriesClick
implements ComposableContent {
}
