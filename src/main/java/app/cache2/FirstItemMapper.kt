/*
 * Turns a list of quote detail rows into an Optional2 by mapping only the first row with the
 * owning QuoteRepository's detailsEntityMapper. The kind values 0 and 1 and the else branch run
 * identical code, so kind does not change the result.
 */
package app.cache2

import app.entity.QuoteDetailsEntityData
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

class FirstItemMapper(val owner: QuoteRepository, val kind: Int) : (List<QuoteDetailsEntityData>) -> Optional2<*> {
    /**
     * An empty list returns Empty without calling the mapper. Otherwise elements after the first
     * are ignored, so [q1, q2] gives Success(map(q1)).
     */
    override fun invoke(items: List<QuoteDetailsEntityData>): Optional2<*> = when (kind) {
        0 ->{
            val first = items.firstOrNull()
            if (first == null) {
                 Empty
            } else {
                val details = owner.detailsEntityMapper.map(first)
                 Success(details)
            }
        }
        1 ->{
            val first = items.firstOrNull()
            if (first == null) {
                 Empty
            } else {
                val details = owner.detailsEntityMapper.map(first)
                 Success(details)
            }
        }
        else ->{
            val first = items.firstOrNull()
            if (first == null) {
                 Empty
            } else {
                val details = owner.detailsEntityMapper.map(first)
                Success(details)
            }
        }
    }
}
