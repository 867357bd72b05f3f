/*
 * An exception built from a caller-given message; its nested ErrorType enum pairs each constant
 * with text.
 */
package org.quasania.android.cache

class DatabaseException(message: String) : Exception(message) {
    enum class ErrorType(val message: String) {
        SaveError("Couldn't save data"),
        FetchError("Couldn't fetch data")
    }
}
