package data.mapper.item

import app.course3.CourseDataModel
import app.course3.ItemSummaryEntity
import app.mapping5.DataMapper
import java.net.URI

/**
 * Builds a slim summary of a course row with its ids, URIs and update time; the reverse direction
 * throws.
 */
class ItemSummaryMapper : DataMapper {
    override fun toModel(input: Any): ItemSummaryEntity {
        input as CourseDataModel
        val readyData = input.dailyDetails

        // A null remoteUri becomes URI.create(""), an empty relative URI rather than null, so
        // remoteUri is never null.
        return ItemSummaryEntity(
            id = input.id,
            remoteUri = URI.create(input.remoteUri ?: ""),
            trackUri = input.localTrackUri?.let { URI.create(it) },
            imageUri = readyData.localTrackUriTwo?.let { URI.create(it) },
            trackUriTwo = readyData.remoteUriTwo?.let { URI.create(it) },
            updatedAt = input.updatedAt,
        )
    }

    override fun toEntityUnsupported(input: Any): CourseDataModel {
        input as ItemSummaryEntity
        throw UnsupportedOperationException("This operation is not supported")
    }
}
