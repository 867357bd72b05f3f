/*
 * Memberless abstract base that marks its subclasses as ComposableContent implementations.
 */
package app.subscription.info;

import app.flow3.ComposableContent;

public abstract class BaseSubscriptionInfoContent implements ComposableContent {}
