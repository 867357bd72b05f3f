/*
 * Empty abstract base that only binds subclasses to ComposableContent.
 */
package profile.trends;

import app.flow3.ComposableContent;

public abstract class BaseMappedType implements ComposableContent {
}
