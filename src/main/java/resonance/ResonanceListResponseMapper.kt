package resonance

import app.collection.CollectionBaseDataModel
import app.fragment.CollectionFragment
import app.mapper.Mapper
import presentation.encodeSpaces

/**
 * The content sync's collection mapper (slot 8 of app.course2.CourseBundleMapper). The stored
 * collection's items are its content (CourseItem/PackItem/PlaylistItem), which the collection's
 * fragment does not carry: app.course2.CourseBundleMapper resolves them against the synced content.
 */
class ResonanceListResponseMapper : Mapper<CollectionFragment, CollectionBaseDataModel> {
    override fun map(from: CollectionFragment): CollectionBaseDataModel = CollectionBaseDataModel(
        id = from.id,
        title = from.title,
        description = from.description ?: "",
        imageUri = from.image?.imageFragment?.url?.encodeSpaces(),
        items = emptyList(),
    )
}
