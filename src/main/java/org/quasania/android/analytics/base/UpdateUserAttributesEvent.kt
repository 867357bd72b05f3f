/*
 * Lets an event expose a nullable map of user attributes to set.
 */
package org.quasania.android.analytics.base

interface UpdateUserAttributesEvent {
    fun userAttributes(): Map<String, Any?>?
}
