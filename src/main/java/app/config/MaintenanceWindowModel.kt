/*
 * Holds the maintenance lock flag, message and dismissibility as one immutable value.
 */
package app.config

data class MaintenanceWindowModel(val lock: Boolean,
                                  val message: String,
                                  val isDismissible: Boolean)
