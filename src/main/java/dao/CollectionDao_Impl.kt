/*
 * Exposes the collection and collection_item tables as two separate Flows. Each Flow re-reads when
 * its own table changes. Collections come without their items, and items carry collectionId so
 * callers can group them.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.entity.CollectionEntity
import app.entity.CollectionItemEntity
import app.entity.CollectionKind
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [CollectionDao] over the database it was built for.
 */
class CollectionDao_Impl(private val __db: RoomDatabase) : CollectionDao {

    /**
     * There is no ORDER BY, so collections come in the order SQLite returns them. Only imageUrl
     * (column 3) may be null.
     */
    override fun observeCollections(): Flow<List<CollectionEntity>> =
        createFlow(__db, false, arrayOf("collection")) { _connection ->
            val _stmt = _connection.prepare("SELECT id, title, description, imageUrl FROM collection")
            try {
                val _result = mutableListOf<CollectionEntity>()
                while (_stmt.step()) {
                    _result.add(CollectionEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), if (_stmt.isNull(3)) null else _stmt.getText(3)))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Items are ordered by position across all collections, not within each one. The type text
     * goes through CollectionKind.valueOf, so a stored value matching no constant name throws
     * IllegalArgumentException to the collector.
     */
    override fun observeCollectionItems(): Flow<List<CollectionItemEntity>> =
        createFlow(__db, false, arrayOf("collection_item")) { _connection ->
            val _stmt = _connection.prepare("SELECT id, collectionId, type, position, caption FROM collection_item ORDER BY position")
            try {
                val _result = mutableListOf<CollectionItemEntity>()
                while (_stmt.step()) {
                    _result.add(
                        CollectionItemEntity(
                            _stmt.getText(0), _stmt.getText(1), CollectionKind.valueOf(_stmt.getText(2)),
                            _stmt.getLong(3).toInt(), _stmt.getText(4)
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
}
