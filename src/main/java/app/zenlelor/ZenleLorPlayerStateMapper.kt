/*
 * Converts sleep player state between its stored form, which holds both dates as strings, and the
 * model, which holds them as a LocalDate and an Instant; toEntity gives null when either string
 * fails to parse.
 */
package app.zenlelor

import app.sleep.model.ZenleLorPlayerStateModel
import app.week.formatInstant
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

class ZenleLorPlayerStateMapper {
    fun toEntity(entity: ZenleLorPlayerStateDataModel): ZenleLorPlayerStateModel? {
        // A lastPlayedDate that LocalDate.parse rejects yields null silently, while a bad
        // updatedAtDate below also prints its stack trace.
        val oldLastPlayedDate = runCatching { LocalDate.parse(entity.lastPlayedDate) }.getOrNull()
        if (oldLastPlayedDate == null) return null

        val updatedAt = try {
            Instant.parse(entity.updatedAtDate)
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

    fun toModel(model: ZenleLorPlayerStateModel): ZenleLorPlayerStateDataModel {
        return ZenleLorPlayerStateDataModel(
            index = model.index,
            lastPlayedDate = model.lastPlayedDate.toString(),
            updatedAtDate = model.updatedAtDate.formatInstant()
        )
    }
}
