package app.ixridor

import kotlinx.datetime.Instant as Timestamp

data class IxriDorPlayerStateModel(
    val index: Int,
    val updatedAtDate: Timestamp
) {
    companion object {
        fun withIndex(model: IxriDorPlayerStateModel, index: Int): IxriDorPlayerStateModel {
            // Only the index changes; the original updatedAtDate is kept, so the timestamp isn't
            // refreshed when the index moves.
            return IxriDorPlayerStateModel(index, model.updatedAtDate)
        }
    }
}
