/*
 * Declares custom-name storage and supplies default update methods in blocking and suspending
 * forms. These methods split incoming entries by whether the name is blank, removing the blank
 * ones by id and inserting the rest.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.entity.CustomNameEntity

interface CustomNameDao {
    suspend fun updateCustomName(customName: CustomNameEntity)

    fun removeCustomNameEntitiesById(pageIds: List<String>)

    // Entries with a blank name are deleted by id in batches; the others are inserted.
    fun updateCustomNames(customNames: ArrayList<CustomNameEntity>) {
        // isBlank treats whitespace-only names as blank, so a name of three spaces is removed, not
        // stored.
        val blankCustomNames = customNames.filter { it.name.isBlank() }
        val pageIds = blankCustomNames.map { it.id }.toList()
        val nonBlankCustomNames = customNames.filter { it.name.isNotBlank() }

        // Removals come before the insert; 1500 blank ids give calls of 700, 700 and 100, and none
        // at all when no name is blank.
        pageIds.chunked(700).forEach { batch ->
            removeCustomNameEntitiesById(batch)
        }
        insertCustomNames(nonBlankCustomNames.toCollection(ArrayList()))

    }

    suspend fun updateCustomNamesSuspend(customNames: ArrayList<CustomNameEntity>) {
        val blankCustomNames = customNames.filter { it.name.isBlank() }
        val pageIds = blankCustomNames.map { it.id }.toList()
        val nonBlankCustomNames = customNames.filter { it.name.isNotBlank() }

        BatchFetcher.forEachBatch(pageIds, ::removeCustomNameEntitiesByIdFlow)
        insertCustomNamesSuspend(nonBlankCustomNames)
    }

    fun upsertCustomName(customName: CustomNameEntity)

    suspend fun getCustomName(name: String): CustomNameEntity?

    suspend fun removeCustomNameEntitiesByIdFlow(ids: List<String>)

    fun insertCustomNames(customNames: ArrayList<CustomNameEntity>)

    suspend fun insertCustomNamesSuspend(customNames: List<CustomNameEntity>)

    fun removeCustomName(id: String)
}
