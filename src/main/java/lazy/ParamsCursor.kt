package lazy

/**
 * A helper class for accessing evaluation parameters.
 *
 * This class holds an iterator over the given parameters.
 *
 * @param params The list of parameters to iterate over.
 */
class ParamsCursor(params: List<Any> = listOf()) {
    /**
     * Shares one iterator across evaluations, so values consumed are not replayed.
     */
    private val iterator = params.iterator()
}
