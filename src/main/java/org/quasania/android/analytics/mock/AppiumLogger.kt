/*
 * Declares three calls that report an analytics vendor's events and user attributes as
 * Completables. The vendor argument names the vendor that sent them.
 */
package org.quasania.android.analytics.mock

import io.reactivex.rxjava3.core.Completable

/**
 * Sends logs events to our Appium service
 */
interface AppiumLogger {
    fun logEvent(eventName: String, properties: Map<String, Any?>, vendor: String): Completable
    fun logUserAttribute(userAttributes: Map<String, Any?>, vendor: String): Completable
    fun logUserAttributeIncrease(
        attribute: String,
        value: Int,
        vendor: String,
    ): Completable
}
