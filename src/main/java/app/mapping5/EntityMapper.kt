/*
 * Lifts the single-value toModel and toEntity conversions onto Optional2 values: an absent input,
 * a null conversion result or a thrown exception each yield Empty, and an exception is logged at
 * SEVERE rather than passed to the caller.
 */
package app.mapping5

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import java.util.logging.Level
import java.util.logging.Logger

interface EntityMapper<D, E> : DataMapper<E, D> {
    fun mapToEntity(model: Optional2<E>): Optional2<D> {
        var result: D? = null
        try {
            result = model.getOrNull()?.let { o ->
                toEntity(o)
            }
        } catch (e: Exception) {
            Logger.getLogger(javaClass.name)
                .log(Level.SEVERE, "Error in mapToModel with entity: $model", e)
        }
        // Success only when the conversion produced a non-null value; a caught exception leaves
        // result null, so the caller gets Empty.
        return if (result != null) {
            Success(result)
        } else {
            Empty
        }
    }

    fun mapToModel(entity: Optional2<D>): Optional2<E> {
        var result: E? = null
        try {
            result = entity.getOrNull()?.let { o ->
                toModel(o)
            }
        } catch (e: Exception) {
            Logger.getLogger(javaClass.name)
                .log(Level.SEVERE, "Error in mapToModel with entity: $entity", e)
        }
        return if (result != null) {
            Success(result)
        } else {
            Empty
        }
    }

    override fun toModel(entity: D): E
    override fun toEntity(model: E): D
}
