/*
 * Memberless abstract base that marks its subclasses as ComposableScope implementations.
 */
package app.subscription.info;

import app.flow3.ComposableScope;

public abstract class BaseSubscriptionInfoScope implements ComposableScope {}
