/*
 * Abstract common parent for email preference toggles, exposing them as ComposableContent.
 */
package app.emailpreferences;

import app.flow3.ComposableContent;

public abstract class FeatureToggle implements ComposableContent {
}
