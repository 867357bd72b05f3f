package app.zenlelor

import app.mapping5.EntityMapper
import app.sleep.model.ZenleLorPlayerStateModel
import app.ui.compose7.ComposeScreens
import app.week.DateUtils2
import g10.ContentKindMapping
import g10.TimestampFormat
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

class ZenleLorPlayerStateMapper : EntityMapper<ZenleLorPlayerStateDataModel, ZenleLorPlayerStateModel> {
    /**
     * Returns null when either date fails to parse, so one bad timestamp drops the whole state.
     */
    override fun toEntity(entity: ZenleLorPlayerStateDataModel): ZenleLorPlayerStateModel? {
        val oldLastPlayedDate = ComposeScreens.parseOrNull(entity.lastPlayedDate)
        if (oldLastPlayedDate == null) return null

        // A parse failure of the update date is logged and becomes null rather than propagating.
        val updatedAt = try {
            val newDate = TimestampFormat.parse4(entity.updatedAtDate)
            ContentKindMapping.toInstant(newDate)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return if (updatedAt != null) {
            ZenleLorPlayerStateModel(
                index = entity.index,
                lastPlayedDate = oldLastPlayedDate,
                updatedAtDate = updatedAt
            )
        } else {
            null
        }
    }

    /**
     * The inverse of toEntity, so the string formats written here must parse back through the
     * readers used above.
     */
    override fun toModel(model: ZenleLorPlayerStateModel): ZenleLorPlayerStateDataModel {
        return ZenleLorPlayerStateDataModel(
            index = model.index,
            lastPlayedDate = ComposeScreens.serializeToString(model.lastPlayedDate),
            updatedAtDate = DateUtils2.formatInstant(model.updatedAtDate)
        )
    }
}
