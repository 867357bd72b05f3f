/*
 * An exception exposing message and cause as properties that default to null and are passed to
 * Exception.
 */
package org.quasania.presentation.billingManager

class BillingManagerException(override val message: String? = null, override val cause: Exception? = null) :
    Exception(message, cause)
