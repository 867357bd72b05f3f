/*
 * Declares storage operations for file entities, mostly abstract, with default methods built on
 * them. The sync, save and upsert defaults first split entities by whether a row with the same id
 * already exists. New ones are inserted with a timestamp from Clock.now(). Existing ones are only
 * flagged as synced or touched, not rewritten. Blocking defaults call only blocking members, and
 * suspending defaults call suspending ones.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.entity.FileEntity
import app.rx.completable.CompletableFromSingle
import app.device.Flowable
import stream.Flow
import time.Clock

interface FileEntityStore {
    fun getFileFlow(): Flowable<Any?>

    fun insertFile(file: FileEntity)
    suspend fun upsertFiles(files: List<FileEntity>): Any?
    fun deleteFile(file: FileEntity)
    fun getPendingFiles(): List<FileEntity>
    fun markFilesSynced(ids: List<String>, isSynced: Boolean)
    fun insertFiles(files: ArrayList<FileEntity>)
    fun deleteFiles(files: List<FileEntity>)

    fun getAllFiles(): List<FileEntity>
    fun removeFiles(files: List<FileEntity>)
    fun getStoredFiles(): List<FileEntity>

    /**
     * Inserts the entities that are not stored yet with a fresh timestamp and marks the
     * already stored ones as synced.
     */
    fun syncFileEntities(fileEntities: ArrayList<FileEntity>) {
        val ids = fileEntities.map { it.id }
        // Lookups are split into chunks of 700 ids.
        val existing: Collection<FileEntity> = if (ids.isEmpty()) {
            emptyList()
        } else {
            val fetched = ArrayList<FileEntity>()
            // For example, 1500 ids give lookups of 700, 700 and 100.
            for (chunk in ids.chunked(700)) {
                fetched.addAll(getFileEntities(chunk))
            }
            fetched
        }
        // A new entity is one that matches no fetched row by id. The check scans the fetched rows
        // once for every input entity.
        val newEntities = fileEntities.filter { entity -> existing.none { it.id == entity.id } }
        // Clock.now() is read for each entity, so stamps within one batch can differ.
        val stamped = newEntities.mapTo(ArrayList(newEntities.size)) { FileEntity.withTimestamp(it, Clock.now()) }
        // This is the complement of newEntities, so each input entity lands in exactly one of the
        // two lists.
        val storedEntities = fileEntities.filter { entity -> existing.any { it.id == entity.id } }
        // For example, with inputs a, b and c where only b is stored, a and c are inserted with
        // timestamps and b is marked synced.
        insertFiles(stamped)
        markFilesSyncedInChunks(storedEntities.map { it.id }, true)
    }

    /**
     * Marks the given ids in chunks of 700.
     */
    fun markFilesSyncedInChunks(ids: List<String>, isSynced: Boolean) {
        val update: (List<String>) -> Unit = { chunk -> markFilesSynced(chunk, isSynced) }
        // An empty list makes no call to markFilesSynced.
        if (ids.isNotEmpty()) {
            for (chunk in ids.chunked(700)) {
                update(chunk)
            }
        }
    }

    suspend fun removeFileEntity(id: String) {
        // Only the first row with this id is deleted, even if the lookup returns several.
        val fileEntity = findFileEntitiesById(id).firstOrNull()
        if (fileEntity != null) {
            deleteFileEntityRow(fileEntity)
        }
    }

    suspend fun insertFileEntity(file: FileEntity): Any?
    suspend fun updateFileEntity(id: String): Any?

    /**
     * Suspending variant of [syncFileEntities].
     */
    suspend fun saveFileEntities(fileEntities: ArrayList<FileEntity>) {
        val ids = fileEntities.map { it.id }
        // Ids are looked up in chunks through the suspending getFileEntitiesFlow. The chunk size
        // is set by BatchFetcher.
        val existing = BatchFetcher.fetchChunked(ids, this::getFileEntitiesFlow)
        val newEntities = fileEntities.filter { entity -> existing.none { it.id == entity.id } }
        val stamped = newEntities.mapTo(ArrayList(newEntities.size)) { FileEntity.withTimestamp(it, Clock.now()) }
        val storedEntities = fileEntities.filter { entity -> existing.any { it.id == entity.id } }
        insertFileEntities(stamped)
        // The ids of already stored entities are flagged as synced in chunks after the insert.
        BatchFetcher.runChunked(storedEntities.map { it.id }) { chunk -> updateFileEntities(chunk, true) }
    }

    fun deleteFileByName(fileName: String)
    suspend fun removeFileByName(fileName: String): Any?
    fun getAllFileEntities(): List<FileEntity>

    suspend fun updateFileProgress(id: String, progressPercent: Float, statusLabel: String, lastError: String): Any?
    fun saveFileProgress(id: String, durationSeconds: Float, statusLabel: String, lastError: String)

    fun deleteFileEntityById(id: String) {
        // This uses the blocking lookup, so it suits callers that are not in a coroutine.
        val fileEntity = findFileEntities(id).firstOrNull()
        if (fileEntity != null) {
            deleteFile(fileEntity)
        }
    }

    /**
     * Inserts the entity with a fresh timestamp when no row with its id exists, otherwise
     * updates the stored row.
     */
    suspend fun upsertFileEntity(fileEntity: FileEntity) {
        val id = fileEntity.id
        // Only the id is passed to updateFileEntity, so the entity's other fields are not written
        // when a row already exists.
        if (findFileEntitiesById(id).firstOrNull() == null) {
            insertFileEntity(FileEntity.withTimestamp(fileEntity, Clock.now()))
            return
        }
        updateFileEntity(id)
    }

    /**
     * Blocking variant of [upsertFileEntity].
     */
    fun upsertFile(fileEntity: FileEntity) {
        val id = fileEntity.id
        if (findFileEntities(id).firstOrNull() == null) {
            insertFile(FileEntity.withTimestamp(fileEntity, Clock.now()))
            return
        }
        // An existing row only has touchFileEntity called on it, and the passed entity is
        // otherwise ignored.
        touchFileEntity(id)
    }

    /**
     * Finds stored entities with the given id.
     */
    suspend fun findFileEntitiesById(id: String): List<FileEntity>

    suspend fun loadAllFiles(): List<FileEntity>
    suspend fun loadPendingFiles(): List<FileEntity>
    suspend fun loadFiles(): List<FileEntity>
    suspend fun loadAllFileEntities(): List<FileEntity>
    suspend fun loadStoredFiles(): List<FileEntity>

    suspend fun loadFileEntitiesBatch(files: List<FileEntity>): Any?
    suspend fun updateFileEntitySet(fileEntities: ArrayList<FileEntity>): Any?
    fun observeFileEntities(fileEntities: ArrayList<FileEntity>): CompletableFromSingle
    suspend fun updateFileEntities(ids: List<String>, isSynced: Boolean): Any?
    suspend fun insertFileEntities(fileEntities: ArrayList<FileEntity>): Any?
    fun findFileEntities(id: String): List<FileEntity>
    fun getFileEntities(ids: List<String>): List<FileEntity>
    suspend fun getFileEntitiesFlow(ids: List<String>): List<FileEntity>
    suspend fun deleteFileEntityRow(fileEntity: FileEntity): Any?
    suspend fun deleteFileEntities(files: List<FileEntity>): Any?
    fun removeFileEntities(fileEntities: List<FileEntity>)
    fun touchFileEntity(id: String)
    fun getDatabase(): Flow<Any?>
    fun getFiles(): List<FileEntity>
}
