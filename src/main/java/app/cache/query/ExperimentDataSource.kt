/*
 * Declares observe, insert and delete operations for collections, their items, audios and
 * experiments, and builds three composite operations from them. replaceCollections clears with
 * deleteAll before inserting. replaceItems deletes the given collections' records, then inserts
 * the items gathered from all of them. saveCollections deletes both the collections and their
 * gathered items.
 */
package app.cache.query

import app.entity.CollectionEntity

interface ExperimentDataSource {

    fun observeCollections(): wb.j_2<*>

    fun observeItems2(): wb.j_2<*>

    fun observeAudios(): fw.g_2<*>

    fun observeExperiments(): fw.g_2<*>

    fun deleteCollections(items: ArrayList<CollectionEntity>)

    fun deleteItems(items: ArrayList<Any>)

    suspend fun insertItems(items: ArrayList<Any>)

    suspend fun insertCollections(items: List<CollectionEntity>)

    suspend fun deleteAll()

    suspend fun replaceCollections(items: List<CollectionEntity>) {
        // deleteAll runs first, so the given collections are inserted after the clear rather than
        // removed by it.
        deleteAll()
        insertCollections(items)
    }

    suspend fun deleteCollectionsOf(items: List<CollectionEntity>)

    suspend fun replaceItems(items: List<CollectionEntity>) {
        deleteCollectionsOf(items)
        // Despite its name, this list is inserted: two collections holding 2 and 3 items give 5
        // inserted items.
        val itemsToDelete = arrayListOf<Any>()
        items.forEach { collection ->
            itemsToDelete.addAll(collection.items)
        }
        insertItems(itemsToDelete)
    }

    /**
     * Unlike the other two composites, this one does not suspend and only deletes.
     */
    fun saveCollections(collections: ArrayList<CollectionEntity>) {
        deleteCollections(collections)
        val itemsToDelete = arrayListOf<Any>()
        collections.forEach { collection ->
            itemsToDelete.addAll(collection.items)
        }
        deleteItems(itemsToDelete)
    }

}
