/*
 * Forwards events, custom user attributes, user identity and push opt-in state to the Braze SDK,
 * and exposes the unviewed content-card count as LiveData. All calls go through the nullable braze
 * field, so nothing reaches the SDK until initialize() sets it. unreadContentCardUpdates posts the
 * current count, subscribes a listener that reposts the count on each content-card update, and
 * requests a refresh; flashEvents unsubscribes that listener.
 */
package org.quasania.android.analytics.logger

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.outgoing.BrazeProperties
import timber.log.Timber
import org.json.JSONObject
import org.quasania.android.analytics.AnalyticsUserAttributeKey

class BrazeLoggerImpl(
    private val context: Context
) : BrazeLogger {
    private var braze: Braze? = null
    /**
     * Starts at 0 because braze is still null when this initializer runs, so the elvis fallback
     * always applies.
     */
    private val unreadContentCardLiveData = MutableLiveData(braze?.getContentCardUnviewedCount() ?: 0)

    private fun refreshUnreadCount() {
        unreadContentCardLiveData.postValue(braze?.getContentCardUnviewedCount() ?: 0)
    }

    /**
     * Kept as a single field so the same instance can be passed to both
     * subscribeToContentCardsUpdates and removeSingleSubscription.
     */
    private val contentCardUpdatesListener = IEventSubscriber<ContentCardsUpdatedEvent> {
        unreadContentCardLiveData.postValue(braze?.getContentCardUnviewedCount() ?: 0)
    }

    override fun flashEvents() {
        braze?.removeSingleSubscription(contentCardUpdatesListener, ContentCardsUpdatedEvent::class.java)
    }

    override fun getUserId(): String? {
        return braze?.currentUser?.userId
    }

    override fun incrementUserAttribute(attribute: String, value: Int) {
        braze?.currentUser?.incrementCustomUserAttribute(attribute, value)
    }

    /**
     * Must run before the other methods have any effect; until then every braze?. call is skipped
     * and getUserId returns null.
     */
    override fun initialize() {
        braze = Braze.getInstance(context)
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        Timber.d("Log event with Braze SDK $eventName ${JSONObject(properties)} user id ${getUserId()}")
        braze?.logCustomEvent(eventName, BrazeProperties(properties))
    }

    override fun logUserAttribute(userAttributes: Map<String, Any?>) {
        Timber.d("Log user attributes with Braze SDK ${JSONObject(userAttributes)} user id ${getUserId()}")
        for ((key, value) in userAttributes) {
            // Only Int, Boolean, String and Double values are sent; a Long, a Float, a null or any
            // other value is skipped, so 5L is dropped while 5 is set.
            when (value) {
                is Int -> braze?.currentUser?.setCustomUserAttribute(key, value)
                is Boolean -> braze?.currentUser?.setCustomUserAttribute(key, value)
                is String -> braze?.currentUser?.setCustomUserAttribute(key, value)
                is Double -> braze?.currentUser?.setCustomUserAttribute(key, value)
                else -> { /* Unknown type */ }
            }
        }
    }

    override fun setUserId(uuid: String?) {
        braze?.changeUser(uuid)
    }

    override fun setupBrazeInbox(isEnabled: Boolean) {
        braze?.currentUser?.setCustomUserAttribute(
            AnalyticsUserAttributeKey.InboxActivated.key,
            isEnabled
        )
    }

    override fun unreadContentCardUpdates(): LiveData<Int> {
        refreshUnreadCount()
        // Removing before subscribing keeps repeated calls from registering the same listener more
        // than once.
        braze?.removeSingleSubscription(contentCardUpdatesListener, ContentCardsUpdatedEvent::class.java)
        braze?.subscribeToContentCardsUpdates(contentCardUpdatesListener)
        // The refreshed cards arrive through the listener, which then posts the new count.
        braze?.requestContentCardsRefresh()

        return unreadContentCardLiveData
    }

    override fun updateSystemNotificationSettings(isEnabled: Boolean) {
        if (isEnabled) {
            braze?.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
        } else {
            braze?.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
        }
    }
}
