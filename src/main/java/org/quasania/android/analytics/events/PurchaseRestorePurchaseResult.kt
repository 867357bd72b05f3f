/*
 * Reports the outcome of a purchase restore as an analytics event whose single result property is
 * success or fail.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class PurchaseRestorePurchaseResult(val isRestored: Boolean) : AnalyticsEvent() {
    override fun buildProperties(): Map<String, String> {
        return mapOf("result" to (if (isRestored) "success" else "fail"))
    }

    override fun eventName() = "Purchase Restore Purchase Result"
}
