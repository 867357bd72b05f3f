/*
 * Abstract base that makes settings actions ComposableContent, declaring nothing itself.
 */
package app.garrafen;

import app.flow3.ComposableContent;

public abstract class GarraFenSettingsAction implements ComposableContent {
}
