package app.notification.internal

import app.notification.email.EmailNotificationType

/**
 * The kinds of e-mail the user gets, one flag each (the stored user's e-mail notification types).
 */
data class NotificationPermissionModel(
    val caldeLixSummariesEnabled: Boolean,
    val contentEnabled: Boolean,
    val productEducationEnabled: Boolean,
    val promotionsEnabled: Boolean,
    val quotesEmailEnabled: Boolean,
    val momentsEmailEnabled: Boolean,
    val shopEnabled: Boolean,
    val communityEnabled: Boolean,
    val collaborationEnabled: Boolean,
    val myListRemindersEnabled: Boolean,
) {
    companion object {
        /** The flags of the e-mail notification [types] a user gets. */
        fun of(types: List<EmailNotificationType>) = NotificationPermissionModel(
            EmailNotificationType.INTRO_COURSE_SUMMARIES in types, EmailNotificationType.CONTENT in types,
            EmailNotificationType.PRODUCT_EDUCATION in types, EmailNotificationType.PROMOTIONS in types,
            EmailNotificationType.QUOTES in types, EmailNotificationType.MOMENTS in types, EmailNotificationType.SHOP in types,
            EmailNotificationType.COMMUNITY in types, EmailNotificationType.COLLABORATION in types, EmailNotificationType.PINNED in types,
        )
    }
}
