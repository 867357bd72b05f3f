/*
 * Stores a version as integers passed by a subclass, splitting off major, minor and patch and
 * keeping any further numbers as a list that comparison, equality, hashing and rendering rely on.
 */
package metadata.version

/**
 * A version made of major, minor and patch components, followed by any further numbers.
 * Missing components are -1.
 */
abstract class BinaryVersion(vararg val numbers: Int) {

    val major: Int = numbers.getOrNull(0) ?: -1

    val minor: Int = numbers.getOrNull(1) ?: -1

    val patch: Int = numbers.getOrNull(2) ?: -1

    val additionalNumbers: List<Int>

    init {
        additionalNumbers = if (numbers.size > 3) {
            // Only lengths above three are checked here; more than 1024 numbers make require throw
            // IllegalArgumentException.
            require(numbers.size <= 1024) {
                "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
            }
            numbers.toList().drop(3)
        } else {
            emptyList()
        }
    }

    /**
     * Compares major, then minor, then patch, ignoring additionalNumbers; for 1.9.0 against 1.8.5
     * the minor step returns true.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    /**
     * Requires the same runtime class, so two different subclasses with equal numbers are never
     * equal.
     */
    final override fun equals(other: Any?): Boolean =
        other != null && javaClass == other.javaClass &&
            major == (other as BinaryVersion).major && minor == other.minor &&
            patch == other.patch && additionalNumbers == other.additionalNumbers

    final override fun hashCode(): Int {
        var result = major
        // Each step gives 32 times the running value plus the next component: 1.2.3 yields 34,
        // then 1091, before the list hash is added.
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + additionalNumbers.hashCode()
        return result
    }

    final override fun toString(): String {
        // Stops at the first -1, so numbers (1, 4, -1, 2) render as 1.4, and an empty prefix
        // returns unknown.
        return numbers.takeWhile { it != -1 }
            .ifEmpty { return "unknown" }
            .joinToString(".")
    }
}
