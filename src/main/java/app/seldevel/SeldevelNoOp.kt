package app.seldevel

import android.content.Intent
import android.app.Activity

/**
 * Stands in where Seldevel is unused; intents are never handled and every other call does nothing.
 */
object SeldevelNoOp : SeldevelBridge {
    override fun trackScreen(screenId: Int, name: String) {
    }

    override fun trackEvent(eventName: String, properties: LinkedHashMap<String, Any>) {
    }

    override fun handleIntent(activity: Activity, intent: Intent?): Boolean {
        return false
    }

    override fun initialize() {
    }

    override fun logUserAttribute(properties: Map<String, Any?>) {
    }

    override fun incrementAttribute(amount: Int, key: String) {
    }

    override fun setUserId(userId: String?) {
    }
}
