/*
 * An internal exception that passes its required message straight to Exception.
 */
package org.quasania.android.remote.exception

internal class GraphQLException(message: String) : Exception(message)
