/*
 * Throws IllegalArgumentException quoting the expected text, the index and the character found
 * there.
 */
package random

object UuidParser {
    
    fun throwParseError(index: Int, inputString: String, errorDescription: String): Nothing {
        throw IllegalArgumentException("Expected $errorDescription at index $index, but was '${inputString[index]}'")
    }

}
