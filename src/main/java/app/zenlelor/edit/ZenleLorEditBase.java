/*
 * Abstract base implementing ComposableContent with no members of its own.
 */
package app.zenlelor.edit;

import app.flow3.ComposableContent;

public abstract class ZenleLorEditBase implements ComposableContent {
}
