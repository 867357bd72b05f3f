/*
 * Converts the userStatisticsItems response data, a required list of items with an id and a type,
 * between JSON and UserStatisticsItemsData, using IdTypeAdapter for each element.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserStatisticsItemsData
import app.graphql.UserStatisticsItem

object UserStatisticsAdapter : Adapter<UserStatisticsItemsData> {
    val RESPONSE_NAMES = listOf("userStatisticsItems")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStatisticsItemsData {
        var userStatisticsItems: List<UserStatisticsItem>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are not buffered, since IdTypeAdapter reads each object in one pass
                // without rewinding.
                0 -> userStatisticsItems = ListAdapter(ObjectAdapter(IdTypeAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The !! fails when the field is missing. A single item with a missing id or type also
        // fails the whole list, because IdTypeAdapter throws.
        return UserStatisticsItemsData(userStatisticsItems = userStatisticsItems!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStatisticsItemsData) {
        writer.name("userStatisticsItems")
        ListAdapter(ObjectAdapter(IdTypeAdapter, false)).toJson(writer, customScalarAdapters, value.userStatisticsItems)
    }
}
