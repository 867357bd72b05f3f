/*
 * Abstract base implementing ComposableContent; it declares nothing of its own.
 */
package app.confirmationcode;

import app.flow3.ComposableContent;

public abstract class ViewEffectBase implements ComposableContent {
}
