/*
 * Extension suspend functions on CourseRepositoryImpl that upsert a file row mapped from an item
 * summary, or remove it by id and log it.
 */
package app.cache2

import app.course3.ItemSummaryEntity
import app.entity.FileEntity
import app.log.Logger2

suspend fun CourseRepositoryImpl.saveFileInfo(fileInfo: ItemSummaryEntity) {
    // The mapper result is cast to FileEntity, so a different mapped type throws here.
    courseDao.upsertFileEntity(fileEntityMapper.map(fileInfo) as FileEntity)
}

suspend fun CourseRepositoryImpl.deleteFileInfo(fileInfo: ItemSummaryEntity) {
    courseDao.removeFileEntity(fileInfo.id)
    Logger2.log("File ${fileInfo.fileName} deleted from database")
}
