/*
 * Declares an abstract base class that implements ComposableContent and adds nothing.
 */
package app.codec;

import app.flow3.ComposableContent;

public abstract class BaseEncoder implements ComposableContent {
}
