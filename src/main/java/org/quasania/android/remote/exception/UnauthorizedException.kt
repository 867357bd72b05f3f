/*
 * An internal exception that passes its required message straight to Exception.
 */
package org.quasania.android.remote.exception

internal class UnauthorizedException(message: String) : Exception(message)
