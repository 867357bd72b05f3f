/*
 * Turns a stored collection into its domain model by copying the scalar fields and converting each
 * item with the mapper that matches its kind. Courses, packs and playlists each go through their
 * own injected mapper, and each caption is kept. Only the entity-to-model direction works, and the
 * reverse call throws.
 */
package app.collection

import app.collectionmodels.CollectionModel
import app.collectionmodels.CourseItemModel
import app.collectionmodels.PackItemModel
import app.collectionmodels.PlaylistItemModel
import app.mapping5.DataMapper
import app.packs.PackLoader
import app.playlist2.PlaylistModelMapper
import data.mapper.item.ItemDataMapper

class CollectionMapper(
    private val courseDataMapper: ItemDataMapper,
    private val packDataMapper: PackLoader,
    private val playlistDataMapper: PlaylistModelMapper,
) : DataMapper<CollectionModel, CollectionDataModel> {

    override fun toEntity(model: CollectionModel): CollectionDataModel {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toDomainModel(entity: CollectionDataModel): CollectionModel {
        return CollectionModel(
            id = entity.id,
            title = entity.title,
            description = entity.description,
            imageUri = entity.imageUri,
            items = entity.items.map {
                // Because this when is used as a value, it must cover every CollectionItem subtype
                // to compile, and map keeps the original item order.
                when (it) {
                    is CourseItem -> CourseItemModel(courseDataMapper.toDomainModel(it.course), it.caption)
                    is PackItem -> PackItemModel(packDataMapper.mapPack(it.pack), it.caption)
                    is PlaylistItem -> PlaylistItemModel(playlistDataMapper.mapPlaylist(it.playlist), it.caption)
                }
            },
        )
    }
}
