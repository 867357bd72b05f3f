/*
 * Reads and writes a response object holding one required field. A non-buffered ObjectAdapter
 * frames that field's object in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserRecommendedContentForCaldeLix
import app.graphql.UserRecommendedContentForCaldeLixData

/**
 * Wraps "userRecommendedContentForCaldeLix"; its contents are handled by
 * ContentUpdateInputAdapter.
 */
object UserRecommendedContentAdapter : Adapter<UserRecommendedContentForCaldeLixData> {
    val RESPONSE_NAMES = listOf("userRecommendedContentForCaldeLix")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserRecommendedContentForCaldeLixData {
        var userRecommendedContentForCaldeLix: UserRecommendedContentForCaldeLix? = null

        // Each occurrence of the key replaces the previous value, and the loop ends once
        // selectName no longer returns 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            userRecommendedContentForCaldeLix = ObjectAdapter(ContentUpdateInputAdapter, false).fromJson(reader, customScalarAdapters)
        }

        // If the key never appeared, the !! throws, so this data object is never built with the
        // field missing.
        return UserRecommendedContentForCaldeLixData(
            userRecommendedContentForCaldeLix = userRecommendedContentForCaldeLix!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRecommendedContentForCaldeLixData
    ) {
        writer.name("userRecommendedContentForCaldeLix")
        // ObjectAdapter writes the braces and ContentUpdateInputAdapter writes the fields inside
        // them, matching the read path.
        ObjectAdapter(ContentUpdateInputAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.userRecommendedContentForCaldeLix
        )
    }
}
