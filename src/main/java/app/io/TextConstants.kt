/*
 * Shared text values: a zero default and the platform line separator.
 */
package app.io

object TextConstants {

    const val DEFAULT_VALUE = 0
    val NEW_LINE = System.lineSeparator()
}
