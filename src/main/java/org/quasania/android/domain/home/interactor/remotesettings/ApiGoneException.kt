/*
 * An exception type with no message, cause or members of its own.
 */
package org.quasania.android.domain.home.interactor.remotesettings

class ApiGoneException : Exception()
