/*
 * Holds many one-argument callbacks behind a single Function1. Each call casts its argument to the
 * type the chosen case expects, then logs a throwable, wraps or unwraps an Optional, maps a value
 * or tests it. Cases that only log return Unit.
 */
package listeninghistory

import assignment.Assignment
import app.util.optional.Empty
import domain.Optional
import app.util.optional.Success
import app.experiment.usecases.ExperimentVariant
import app.log.Logger2 as Logger
import lookup.Found
import lookup.LookupResult
import lookup.NotFound
import app.render2.ItemComparator
import primary.PrimaryItem
import records.Record
import secondary.SecondaryItem
import selection.Selection
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import share.ShareStatus
import share.ShareableItem
import sql.SqlStatement

// Small callbacks sharing one class; caseIndex selects which one runs.
class ListeningHistoryLambdas(
    private val caseIndex: Int,
) :
    Function1<Any?, Any?> {

    /**
     * If the argument has the wrong type for the selected case, the cast throws ClassCastException
     * and no value is returned.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            1 -> {
                (o as SemanticsReceiver)[SemanticsKeys.marker] = Unit
                Unit
            }

            2 -> (o as Sequence<*>).iterator()

            3 -> o == null

            4 -> {
                Logger.logWarning(o as Throwable)
                Unit
            }

            5 -> {
                Logger.logWarning(o as Throwable)
                Unit
            }

            6 -> {
                val isDialogVisible = o as Boolean
                isDialogVisible
            }

            7 -> {
                o as Int
                Unit
            }

            8 -> {
                o as SemanticsReceiver
                Unit
            }

            9 -> (o as SqlStatement).dependencies()

            10 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            // An empty Optional, or one holding null, yields an empty list instead of null.
            11 -> ((o as Optional<*>).valueOrNull() as List<*>?) ?: emptyList<Any>()

            12 -> {
                // An empty list, or one whose first element is null, gives Empty; otherwise only
                // the first element is kept.
                val first = (o as List<*>).firstOrNull()
                if (first != null) Success(first) else Empty
            }

            13 -> {
                val item = o as ShareableItem
                if (item != null) Success(item) else Empty
            }

            // Cases 14 and 15 run the same test: true only when the Optional is a Success.
            14 -> (o as Optional<*>) is Success<*>

            15 -> (o as Optional<*>) is Success<*>

            // Wraps in Success a copy of the item with its status set to Shared.
            16 -> Success((o as ShareableItem).copy(status = ShareStatus.Shared))

            17 -> {
                // A missing assignment or an unknown variant id falls back to NOT_IN_EXPERIMENT,
                // so the result is true only for OPTIMIZED_PAYWALL.
                val variantId = ((o as Optional<*>).valueOrNull() as Assignment?)?.variantId
                val variant = ExperimentVariant.entries.firstOrNull { it.id == variantId }
                (variant ?: ExperimentVariant.NOT_IN_EXPERIMENT) == ExperimentVariant.OPTIMIZED_PAYWALL
            }

            // Returns a new sorted list, so the input list keeps its order.
            18 -> (o as List<Any?>).sortedWith(ItemComparator(5))

            19 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            20 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            21 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            22 -> {
                val result = o as LookupResult
                // Found unwraps its value into Success, and NotFound maps to Empty.
                when (result) {
                    is Found -> Success(result.value)
                    NotFound -> Empty
                }
            }

            23 -> {
                // Unlike the other logging cases, this one logs the throwable together with a
                // fixed message.
                Logger.logMessage("Unable to update My List after deleting playlist", o as Throwable)
                Unit
            }

            24 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            25 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            26 -> {
                Logger.logError(o as Throwable)
                Unit
            }

            27 -> {
                val record = o as Record
                if (record != null) Success(record) else Empty
            }

            // Case 28 sets only primary. Every other index, including negatives and anything above
            // 28, reaches the else branch and sets only secondary.
            28 -> Success(Selection(primary = (o as Optional<*>).valueOrNull() as PrimaryItem?))

            else -> Success(Selection(secondary = (o as Optional<*>).valueOrNull() as SecondaryItem?))
        }
    }
}
