/*
 * Records a button bar being opened or closed as a "ButtonBar Action" event, turning each widget
 * field into a property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class ButtonBarAction(
    val widgetId: String,
    val widgetType: String = "button_bar",
    val widgetTitle: String,
    val buttonLabel: String,
    val collectionHash: String,
    val action: Action,
) : AnalyticsEvent() {
    override fun eventName(): String {
        return "ButtonBar Action"
    }

    /**
     * The action is sent in lowercase, so Open becomes "open" and Close becomes "close". Renaming
     * an enum entry therefore changes the value that is sent.
     */
    override fun buildProperties(): Map<String, Any> {
        return mapOf(
            "widget_id" to widgetId,
            "widget_type" to widgetType,
            "widget_title" to widgetTitle,
            "button_label" to buttonLabel,
            "collection_hash" to collectionHash,
            "action" to action.name.lowercase(),
        )
    }

    enum class Action {
        Open,
        Close,
    }
}
