/*
 * Finds an email notification type by its enum name, ignoring case, and returns null when no name
 * matches.
 */
package app.notification.email

internal object EmailNotificationTypeLookup {

    @JvmStatic
    fun findByName(id: String): EmailNotificationType? {
        return EmailNotificationType.entries.firstOrNull { it.name.equals(id, ignoreCase = true) }
    }
}
