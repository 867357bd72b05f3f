/*
 * Memberless abstract base that marks its subclasses as Command implementations.
 */
package app.subscription.info;

import app.flow3.Command;

public abstract class BaseSubscriptionInfoBar implements Command {}
