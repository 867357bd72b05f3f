/*
 * Converts quote notification settings between the domain model, which holds LocalTime bounds, and
 * the stored form, which holds time strings. The repository calls toEntity before sending settings
 * to the server and saving them on the user, and toModel when reading them back.
 */
package app.quote3

import app.mapping5.DataMapper
import app.quotes.QuotesSettingsModel
import app.week.formatTime
import kotlinx.datetime.LocalTime

class QuoteSettingsDataMapper : DataMapper<QuotesSettingsModel, QuoteSettingsDataModel> {

    override fun toEntity(model: QuotesSettingsModel): QuoteSettingsDataModel {
        return QuoteSettingsDataModel(
            model.isEnabled,
            model.startTime.formatTime(),
            model.endTime.formatTime()
        )
    }

    override fun toModel(entity: QuoteSettingsDataModel): QuotesSettingsModel {
        return when {
            // Missing times fall back to disabled quotes between 09:00 and 22:00.
            entity.startTime.isEmpty() || entity.endTime.isEmpty() -> {
                QuotesSettingsModel(
                    false,
                    LocalTime(9, 0),
                    LocalTime(22, 0)
                )
            }
            else -> {
                // LocalTime.parse throws when either string is not an ISO time such as 09:30.
                QuotesSettingsModel(
                    entity.isEnabled,
                    LocalTime.parse(entity.startTime),
                    LocalTime.parse(entity.endTime)
                )
            }
        }
    }
}
