/*
 * Abstract base, typed as ComposableContent, shared by the onboarding page events.
 */
package app.onboarding6;

import app.flow3.ComposableContent;

public abstract class PageEvent implements ComposableContent {
}
