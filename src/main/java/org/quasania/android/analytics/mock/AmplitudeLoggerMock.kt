/*
 * Mirrors each Amplitude call to an AppiumLogger tagged with the vendor "amplitude", then passes
 * the same data to the object kept in amplitude once initialize has created it. Each Appium report
 * is subscribed at once, and its Disposable is kept in compositeDisposable.
 */
package org.quasania.android.analytics.mock

import android.content.Context
import bg.c_2
import bg.g_2
import bg.i_2
import disposables.CompositeDisposable
import org.json.JSONObject
import org.quasania.android.analytics.logger.AmplitudeLogger
import timber.log.Timber
import y0.l

class AmplitudeLoggerMock(private val appiumLogger: AppiumLogger, private val context: Context) : AmplitudeLogger {
    private val compositeDisposable = CompositeDisposable()
    /**
     * This is null until initialize runs, so anything logged earlier reaches only the Appium
     * logger.
     */
    private var amplitude: c_2? = null
    override fun initialize() {
        amplitude = c_2(i_2(context, setOf(g_2.SESSIONS)))
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        Timber.d("Log event with Amplitude SDK $eventName $properties user id ${getUserId()}")
        compositeDisposable.add(
            appiumLogger.logEvent(eventName, properties, "Amplitude".lowercase()).subscribe(),
        )
        amplitude?.let { c_2.o(it, eventName, properties, 4) }
    }

    /**
     * No user id is stored, so getUserId returns null and every log line prints "user id null".
     */
    override fun setUserId(uuid: String?) {}

    override fun getUserId(): String? {
        return null
    }

    override fun logUserAttribute(userAttributes: Map<String, Any>) {
        val json = JSONObject(userAttributes.toMap())
        Timber.d("Log user attributes with Amplitude SDK $json user id ${getUserId()}")
        compositeDisposable.add(
            appiumLogger.logUserAttribute(userAttributes, "Amplitude".lowercase())
                .subscribe(),
        )

        // Every attribute is added to this single l(10) object, which is then handed to the SDK in
        // one c_2.i call.
        val logger = l(10)
        userAttributes.forEach { logger.x(sg.c_2.SET, it.key, it.value) }
        amplitude?.let { c_2.i(it, logger) }
    }

    override fun incrementUserAttribute(attribute: String, value: Int) {
        compositeDisposable.add(
            appiumLogger.logUserAttributeIncrease(
                attribute,
                value,
                "Amplitude".lowercase(),
            ).subscribe(),
        )

        val identify = l(10)
        // This follows the same path as logUserAttribute, but with one entry tagged sg.c_2.ADD
        // instead of SET.
        identify.x(sg.c_2.ADD, attribute, value)
        amplitude?.let { c_2.i(it, identify) }
    }
}
