/*
 * Declares an abstract base class that implements ComposableScope and adds nothing.
 */
package app.codec;

import app.flow3.ComposableScope;

public abstract class BaseDecoder implements ComposableScope {
}
