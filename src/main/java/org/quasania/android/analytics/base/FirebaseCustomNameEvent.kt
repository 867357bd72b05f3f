/*
 * Lets an event supply its own name string through one method.
 */
package org.quasania.android.analytics.base

interface FirebaseCustomNameEvent {
    fun eventFirebaseName(): String
}
