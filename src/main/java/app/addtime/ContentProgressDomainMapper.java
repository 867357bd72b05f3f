/*
 * Memberless ComposableContent base, extended by BackgroundColorMapper here.
 */
package app.addtime;

import app.flow3.ComposableContent;

public abstract class ContentProgressDomainMapper implements ComposableContent {
}
