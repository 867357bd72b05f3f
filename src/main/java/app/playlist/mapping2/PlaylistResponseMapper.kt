/*
 * Converts a fetched collection fragment into a collection base model. Missing description text
 * becomes empty, the image URL is passed through encodeSpacesForUrl, and collection items of a
 * known content type become item models.
 */
package app.playlist.mapping2

import app.collection.ItemDataModel
import app.collection.CollectionBaseDataModel
import app.collection.ContentType
import app.fragment.CollectionFragment
import app.collections.CollectionItemType
import app.mapper.Mapper
import app.ui.text.encodeSpacesForUrl

internal class PlaylistResponseMapper : Mapper<CollectionFragment> {
    /**
     * A null collectionItems list gives an empty items list rather than null.
     */
    override fun map(input: CollectionFragment): CollectionBaseDataModel = CollectionBaseDataModel(
        id = input.id,
        title = input.title,
        description = input.description ?: "",
        image = input.image?.imageFragment?.url?.encodeSpacesForUrl(),
        items = input.collectionItems?.mapIndexed { index, collectionItem ->

            val contentType = when (collectionItem.type) {
                CollectionItemType.Course -> ContentType.Course
                CollectionItemType.Pack -> ContentType.Pack
                CollectionItemType.Playlist -> ContentType.Playlist
                else -> null
            }
            // Items of any other type map to null and filterNotNull drops them. itemIndex keeps
            // each item's position in the source list, so [Course, other, Pack] gives indices 0
            // and 2.
            contentType?.let { type ->
                ItemDataModel(
                    id = collectionItem.hash,
                    collectionId = input.id,
                    contentType = type,
                    itemIndex = index,
                    image = collectionItem.caption ?: "",
                )
            }
        }?.filterNotNull() ?: emptyList(),
    )
}
