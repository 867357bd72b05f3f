/*
 * Pairs an index with the Instant it was updated; withIndex builds a new model that changes only
 * the index.
 */
package app.ixridor

import kotlinx.datetime.Instant

data class IxriDorPlayerStateModel(
    val index: Int,
    val updatedAtDate: Instant
) {
    companion object {
        fun withIndex(model: IxriDorPlayerStateModel, index: Int): IxriDorPlayerStateModel {
            // The original updatedAtDate is carried over, so changing the index from 2 to 5 keeps
            // the old timestamp.
            return IxriDorPlayerStateModel(index, model.updatedAtDate)
        }
    }
}
