package notificationpermission

/**
 * Whether the app's notifications can reach the user: pushed ones (the device lets the app post
 * notifications) and e-mails (the user gets at least one kind of e-mail notification).
 */
data class NotificationPermissionModel(val isPushEnabled: Boolean, val isEmailEnabled: Boolean)
