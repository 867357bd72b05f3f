/*
 * Turns an opened remote-notification deep link into an analytics event whose name and properties
 * depend on the notification type and, for open-view links, on the view type. description() picks
 * one label that feeds both the event name and the "description" property. Two private checks sort
 * the view type into FAQ or About groups, and each group adds its own extra property.
 * buildProperties() then adds the full URL, its raw query and whatever linkParams(url) returns.
 */
package org.quasania.android.analytics.events

import android.net.Uri
import app.analytics5.AnalyticsEvent
import app.analytics5.DeepLinkParams
import remote.notification.RemoteNotificationType as NotificationType
import remote.notification.RemoteNotificationPayload
import org.quasania.android.notifications.remote.model.OpenViewType
import strings.formatType

data class DeepLink(
        val deepLink: RemoteNotificationPayload,
        val url: Uri,
) : AnalyticsEvent(), DeepLinkParams {
    
    /**
     * The name embeds description(), so a CourseShare link is named "Deep Link Course Link".
     */
    override fun eventName() = "Deep Link ${description()}"
    
    /**
     * True only for the five FAQ variants; a null view type gives false because the list holds no
     * null.
     */
    private fun isOpenViewTypeFAQ(openViewType: OpenViewType?): Boolean {
        val openViewTypes =
            listOf(
                OpenViewType.Faq,
                OpenViewType.FaqInfo,
                OpenViewType.FaqTech,
                OpenViewType.FaqGeneral,
                OpenViewType.FaqMeditation,
            )
        return openViewTypes.contains(openViewType)
    }
    
    /**
     * A view type in neither this list nor the FAQ list adds no extra property.
     */
    private fun isOpenViewTypeAbout(openViewType: OpenViewType?): Boolean {
        val openViewTypes =
            listOf(
                OpenViewType.AboutSam,
                OpenViewType.AboutCourse,
                OpenViewType.Terms,
                OpenViewType.Privacy,
                OpenViewType.CaPrivacy,
            )
        return openViewTypes.contains(openViewType)
    }
    
    /**
     * App invites are "App Invite". Unmatched types fall back to the enum
     * name split into words by formatType().
     */
    private fun description(): String =
            when (deepLink.type) {
                NotificationType.AppInvite ->
                        "App Invite"
                NotificationType.CustomShare ->
                        "Custom Sharing"
                NotificationType.CourseShare ->
                        "Course Link"
                NotificationType.OpenView -> {
                    when {
                        // Every FAQ variant collapses to "FAQ". Other view types use their own
                        // description, and a null view type yields "", leaving the name as "Deep
                        // Link ".
                        isOpenViewTypeFAQ(deepLink.payload.viewType) -> "FAQ"
                        else -> deepLink.payload.viewType?.description().orEmpty()
                    }
                }
                else -> deepLink.type.name.formatType()
            }
    
    override fun buildProperties(): Map<String, Any> {
        val params = linkParams(url)
        return buildMap {
            this["description"] = description()
            this["url"] = url.toString()
            // Uri.query is null when the link has no query, so orEmpty() stores "" to keep every
            // map value non-null.
            this["parameters"] = url.query.orEmpty()
            // These checks run whatever the notification type is, and the two lists share no
            // member, so at most one of faq_type or about_type is set.
            when {
                isOpenViewTypeFAQ(deepLink.payload.viewType) ->
                        this["faq_type"] = deepLink.payload.viewType?.description().orEmpty()
                isOpenViewTypeAbout(deepLink.payload.viewType) ->
                        this["about_type"] = deepLink.payload.viewType?.description().orEmpty()
            }
            // putAll runs after the fixed keys, so a parameter named "url" or "description"
            // overwrites them.
            if (params.isNotEmpty()) {
                putAll(params)
            }
        }
    }
    
}
