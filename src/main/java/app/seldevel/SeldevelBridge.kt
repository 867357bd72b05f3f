package app.seldevel

import android.content.Intent
import android.app.Activity

/**
 * The app's bridge to the Seldevel in-app messaging SDK: screens, events and user attributes go
 * through it, and it may take over an intent that carries one of its own links.
 */
interface SeldevelBridge {
    fun trackScreen(screenId: Int, name: String)

    fun trackEvent(eventName: String, properties: LinkedHashMap<String, Any>)

    /** Returns true when the intent was the SDK's and has been handled by it. */
    fun handleIntent(activity: Activity, intent: Intent?): Boolean

    fun initialize()

    fun logUserAttribute(properties: Map<String, Any?>)

    /** Adds amount to the user attribute key. */
    fun incrementAttribute(amount: Int, key: String)

    fun setUserId(userId: String?)
}
