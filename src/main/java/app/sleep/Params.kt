/*
 * Holds the options passed to the IxriDor session use case.
 */
package app.sleep

data class Params(
    val isIncreasingIndex: Boolean = true,
    val isUpdateIndexRequired: Boolean,
    val cachedIndex: Int?,
    val isConnected: Boolean
)
