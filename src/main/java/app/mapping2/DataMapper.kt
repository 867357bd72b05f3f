/*
 * Maps one input object to a model, and the constructor's kind picks the conversion. Kind 0 reads
 * a playlist session and returns the content list that matches its track kind. Every other kind
 * reads reflections into a data model whose items record their list position.
 */
package app.mapping2

import app.api.input.ContentLists
import app.mapper.Mapper
import app.content6.ContentType
import app.content6.ReflectionDataModel
import app.content6.ReflectionItemDataModel
import app.content6.ReflectionItemTypeResolver
import app.graphql.Reflections
import app.playlist2.PlaylistSession
import app.playlist2.TrackKind

class DataMapper(@JvmField val kind: Int) : Mapper<Any?, Any?> {
    override fun map(data: Any?): Any? = when (kind) {
        0 -> {
            data as PlaylistSession
            when (data.type) {
                TrackKind.Daily -> ContentLists.daily
                TrackKind.Clip -> ContentLists.clip
                TrackKind.Moment -> ContentLists.moment
                TrackKind.Course -> ContentLists.course
            }
        }
        else -> {
            // Any kind other than 0 lands here, so the input must be Reflections or this cast
            // throws ClassCastException.
            data as Reflections
            ReflectionDataModel(
                expiryDate = data.expiry_date,
                items = ArrayList(data.items.mapIndexed { index, item ->
                    val fragment = item.reflectionFragment
                    val id = fragment.id
                    // The fragment's type name is lowercased before the lookup, so a name such as
                    // TEXT is looked up as text.
                    val type = ReflectionItemTypeResolver.findByName(
                        fragment.type.name.lowercase()
                    )
                    // index comes from mapIndexed, so the first item gets 0, the second 1, and so
                    // on.
                    ReflectionItemDataModel(id, type, index)
                }),
            )
        }
    }
}
