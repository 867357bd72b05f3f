/*
 * Result that carries the maintenance window to display, printed as Show(maintenance=...).
 */
package app.maintenance

import app.config.MaintenanceWindowModel

data class ShowMaintenance(
    val maintenance: MaintenanceWindowModel
) : ResultHolder() {
    override fun toString(): String = "Show(maintenance=$maintenance)"
}
