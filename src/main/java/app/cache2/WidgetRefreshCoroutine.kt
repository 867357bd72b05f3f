package app.cache2

import app.cache.prilera.PrileRaDataModel

// source 0 writes the mapped pointer entity; any other source updates the stored pointer by id.
suspend fun refreshWidget(
    source: Int,

    scope: PrileRaRepository,
    request: PrileRaDataModel
) {
    when (source) {
        0 -> {
            // A null result from the mapper ends the call without writing anything.
            val pointer = scope.entityMapper.toEntity(request) ?: return
            scope.prileRaDao.updateLastPointer(pointer)
        }
        else -> {
            // The raw request fields are passed straight to the dao, bypassing the entity mapper.
            scope.prileRaDao.updatePointerById(request.lastPlayedAt, request.id, request.parentId)
        }
    }
}
