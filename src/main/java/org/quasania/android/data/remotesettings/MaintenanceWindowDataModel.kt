/*
 * Plain value holder pairing a boolean lock flag with a message string.
 */
package org.quasania.android.data.remotesettings

data class MaintenanceWindowDataModel(
    val lock: Boolean,
    val message: String,
)
