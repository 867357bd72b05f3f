/*
 * Defines an analytics event with no properties that marks an attempt to restore purchases.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object PurchaseRestorePurchaseAttempt : AnalyticsEvent() {
    override fun eventName() = "Purchase Restore Purchase Attempt"
}
