/*
 * Adapts ProgramRepository.groupChildren to a two-list function. Both kinds pass the two lists in
 * the same order and return its result.
 */
package app.cache.query

class ListCombiner(private val owner: ProgramRepository, private val kind: Int) : (List<Any?>, List<Any?>) -> Any? {
    override fun invoke(parts: List<Any?>, recommendedContents: List<Any?>): Any? {
        when (kind) {
            0 -> {
                return ProgramRepository.groupChildren(parts, recommendedContents)
            }

            else -> {
                return ProgramRepository.groupChildren(parts, recommendedContents)
            }
        }
    }
}
