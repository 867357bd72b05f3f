/*
 * A value object for a selected pack with its id, optional details and navigation source. Equality
 * checks all three fields, and hashCode folds them with multiplier 31 before adding a constant.
 */
package app.marker

import app.async.CourseChartKt
import org.quasania.presentation.analytics.NavigationSource
import pack.PackDetailsViewItem

class PackSelected(
    val id: String,
    val packDetails: PackDetailsViewItem?,
    val dataSource: NavigationSource,
) : CourseChartKt() {
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is PackSelected &&
                    id == other.id &&
                    packDetails == other.packDetails &&
                    dataSource == other.dataSource
            )

    /**
     * A null packDetails adds 0, so two packs with the same id and source and no details hash
     * alike.
     */
    override fun hashCode(): Int =
        (
            (
                (31 * ((31 * ((31 * id.hashCode()) + (packDetails?.hashCode() ?: 0))) + dataSource.hashCode())) +
                    false.hashCode()
            )
        )

    /**
     * The showToast entry is fixed text, not a property.
     */
    override fun toString(): String =
        "Pack(id=$id, packDetails=$packDetails, dataSource=$dataSource, showToast=false)"
}
