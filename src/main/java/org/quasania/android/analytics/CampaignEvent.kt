/*
 * Defines the campaign events that are reported only to AppsFlyer, and turns each one into an
 * event name and a property map. Each subclass carries its own data. eventName picks the af_ name
 * by type, and eventType fixes the single destination. buildProperties hands each type to its own
 * private builder, and the two object events send no properties.
 */
package org.quasania.android.analytics

import app.checkout.DailyCheckoutSource
import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import java.util.Locale
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.analytics.CheckoutSource

// Campaign events that are sent to AppsFlyer.
sealed class CampaignEvent : AnalyticsEvent() {
    /**
     * AppsFlyer calls this af_content_view
     */
    data class MediaStart(val mediaData: MediaParameters) : CampaignEvent()

    /**
     * AppsFlyer calls this af_level_achieved
     */
    data object LevelAchieved : CampaignEvent()

    /**
     * AppsFlyer calls this af_complete_registration
     */
    data object CompleteRegistration : CampaignEvent()

    /**
     * AppsFlyer calls this af_initiated_checkout
     */
    data class CheckoutInitiated(val source: CheckoutSource?) : CampaignEvent()

    /**
     * AppsFlyer calls this af_purchase_completed
     */
    data class PurchaseCompleted(
        val userId: String,
        val sku: String,
        val currency: String,
        val amountInMicros: Long
    ) : CampaignEvent()

    /**
     * AppsFlyer calls this af_purchase_trial_start
     */
    data class PurchaseTrialStart(
        val userId: String,
        val sku: String,
        val currency: String,
        val amountInMicros: Long
    ) : CampaignEvent()

    /**
     * The when is an expression over a sealed class, so it must name every subclass. A new
     * CampaignEvent does not compile until it gets a name here.
     */
    override fun eventName(): String = when (this) {
        is MediaStart -> "af_content_view"
        is LevelAchieved -> "af_level_achieved"
        is CompleteRegistration -> "af_complete_registration"
        is PurchaseCompleted -> "af_purchase_completed"
        is PurchaseTrialStart -> "af_purchase_trial_start"
        is CheckoutInitiated -> "af_initiated_checkout"
    }

    // Only tracked with AppsFlyer
    override fun eventType() = listOf(AnalyticsDestination.AppsFlyer)

    /**
     * Unlike eventName, this uses else. LevelAchieved, CompleteRegistration and any new subclass
     * therefore return null without a compile error. Smart casts send PurchaseCompleted and
     * PurchaseTrialStart to their own purchaseProperties overloads.
     */
    override fun buildProperties() = when (this) {
        is MediaStart -> mediaProperties(mediaData)
        is CheckoutInitiated -> checkoutProperties(source)
        is PurchaseCompleted -> purchaseProperties(this)
        is PurchaseTrialStart -> purchaseProperties(this)
        else -> null
    }

    // af_revenue is always reported as a fixed value
    private fun purchaseProperties(completed: PurchaseCompleted) = mapOf(
        "user_uuid" to completed.userId,
        "currency" to completed.currency,
        "sku" to completed.sku,
        "af_revenue" to "45.00",
        "amount" to completed.amountInMicros,
    )

    /**
     * Sends the same fields as a completed purchase except af_revenue. amount is the Long passed
     * in unchanged, with no conversion.
     */
    private fun purchaseProperties(trialStart: PurchaseTrialStart) = mapOf(
        "user_uuid" to trialStart.userId,
        "currency" to trialStart.currency,
        "sku" to trialStart.sku,
        "amount" to trialStart.amountInMicros,
    )

    private fun mediaProperties(mediaParams: MediaParameters): Map<String, Any> {
        // title is always present; courseType is added only when category is non-null.
        val properties = mutableMapOf<String, Any>("title" to mediaParams.name)
        mediaParams.category?.let {
            properties["courseType"] = it.name.lowercase(Locale.US)
        }
        return properties
    }

    /**
     * Only the three source types matched by name add course_id; any other non-null source sends
     * just its name.
     */
    private fun checkoutProperties(checkoutSource: CheckoutSource?): Map<String, Any?> {
        return when (checkoutSource) {
            // A null source yields an empty map, so buildProperties returns a non-null map for
            // CheckoutInitiated.
            null -> emptyMap()
            is DailyCheckoutSource -> mapOf("source" to checkoutSource.name(), "course_id" to checkoutSource.courseId)
            is LessonsCheckoutSource -> mapOf("source" to checkoutSource.name(), "course_id" to checkoutSource.courseId)
            is MeditationsCheckoutSource -> mapOf("source" to checkoutSource.name(), "course_id" to checkoutSource.courseId)
            else -> mapOf("source" to checkoutSource.name())
        }
    }
}
