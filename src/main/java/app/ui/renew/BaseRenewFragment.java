/*
 * Abstract base that marks subclasses as ComposableContent and adds no members.
 */
package app.ui.renew;

import app.flow3.ComposableContent;

public abstract class BaseRenewFragment implements ComposableContent {
}
