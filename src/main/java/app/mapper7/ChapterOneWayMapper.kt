/*
 * Converts a cached user entity into quote settings data by reading its active flag and its start
 * and end times; toEntity always throws UnsupportedOperationException, so this mapper works only
 * in the read direction.
 */
package app.mapper7

import app.mapping5.DataMapper as EntityMapper2
import app.entity.UserEntity as EventEntity
import app.quote3.QuoteSettingsDataModel

class ChapterOneWayMapper : EntityMapper2<QuoteSettingsDataModel, EventEntity> {
    override fun toEntity(model: QuoteSettingsDataModel): EventEntity {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: EventEntity): QuoteSettingsDataModel {
        return entity.run {
            QuoteSettingsDataModel(isQuoteActive, quoteStartTime, quoteEndTime)
        }
    }
}
