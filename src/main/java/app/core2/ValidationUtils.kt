/*
 * Argument checks that throw IllegalArgumentException through require; null input passes through
 * unchanged.
 */
package app.core2

object ValidationUtils {
    @JvmStatic
    fun validateNonNegative(value: Double?, fieldName: String) {
        if (value == null) {
            return
        }
        // NaN already fails value >= 0.0. The value -0.0 passes, since -0.0 >= 0.0 is true, and
        // positive infinity is caught only by the isInfinite check.
        require(value >= 0.0 && !value.isNaN() && !value.isInfinite()) { "$fieldName must be non-negative and finite." }
    }

    /**
     * Trims each element and rejects blank, over-long or '$'-prefixed entries.
     * Returns null if the list is null or empty.
     */
    @JvmStatic
     fun validateTypeList(types: List<String>?): List<String>? {
        if (types == null) {
            return null
        }

        // Checks run per element and stop at the first failure. For example, " $x " trims to "$x"
        // and fails the prefix rule.
        val trimmedTypes = types.mapIndexed { index: Int, raw: String ->
            val trimmed = raw.trim()
            require(trimmed.isNotBlank()) { "type[$index] must be non-blank." }
            require(trimmed.length <= 255) { "type[$index] must be at most 255 characters." }
            require(!trimmed.startsWith("$")) { "type[$index] must not start with '\$'." }
            trimmed
        }
        return if (trimmedTypes.isEmpty()) null else trimmedTypes
    }
}
