/*
 * Holds enablement, permission model, warning count and skip flag as one value.
 */
package app.notification.local

import app.remote.MomentSettingsData

data class LocalNotificationManagerAttributes(val isEnable: Boolean, val permissionModel: MomentSettingsData, val warningCount: Int, val shouldSkip: Boolean)
