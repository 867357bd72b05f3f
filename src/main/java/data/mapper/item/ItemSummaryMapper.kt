/*
 * Reduces a course record to its id, update time and the remote and local URIs of its main and
 * second tracks, in one direction only; the second-track URIs come from dailyDetails.
 */
package data.mapper.item

import app.course3.CourseDataModel
import app.course3.ItemSummaryEntity
import app.mapping5.DataMapper
import java.net.URI

class ItemSummaryMapper : DataMapper<ItemSummaryEntity, CourseDataModel> {
    override fun toModel(input: CourseDataModel): ItemSummaryEntity {
        val readyData = input.dailyDetails

        // remoteTrackUri is always built, even when remoteUri is null, while each other URI stays
        // null when its string is null.
        return ItemSummaryEntity(
            id = input.id,
            remoteTrackUri = URI.create(input.remoteUri ?: ""),
            localTrackUri = input.localTrackUri?.let { URI.create(it) },
            localTrackUriTwo = readyData.localTrackUriTwo?.let { URI.create(it) },
            remoteTrackUriTwo = readyData.remoteUriTwo?.let { URI.create(it) },
            updatedAt = input.updatedAt,
        )
    }

    override fun toEntity(input: ItemSummaryEntity): CourseDataModel {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
