/*
 * Mirrors each Braze call to an AppiumLogger with the vendor "braze", then repeats it on the Braze
 * instance obtained in initialize. Until initialize runs, braze is null, so the safe calls skip
 * the SDK and only the Appium report is made. setUserId does nothing before then either.
 * Attributes and increments go to Braze's current user, and the flush, notification and inbox
 * hooks do nothing.
 */
package org.quasania.android.analytics.mock

import android.content.Context
import androidx.lifecycle.f0_2
import androidx.lifecycle.i0_2
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import disposables.CompositeDisposable
import org.json.JSONObject
import org.quasania.android.analytics.logger.BrazeLogger
import timber.log.Timber

class BrazeLoggerMock(private val appiumLogger: AppiumLogger, private val context: Context) : BrazeLogger {
    private val compositeDisposable = CompositeDisposable()
    private var braze: Braze? = null
    override fun initialize() {
        braze = Braze.getInstance(context)
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        val json = JSONObject(properties.toMap())
        Timber.d("Log event with Braze Mock $eventName $json user id ${getUserId()}")
        compositeDisposable.add(
            appiumLogger.logEvent(eventName, properties, "Braze".lowercase()).subscribe(),
        )

        braze?.logCustomEvent(eventName, BrazeProperties(properties))
    }

    override fun setUserId(uuid: String?) {
        braze?.changeUser(uuid)
    }

    override fun getUserId(): String? {
        // This is null both before initialize and when Braze has no current user.
        return braze?.currentUser?.userId
    }

    override fun logUserAttribute(userAttributes: Map<String, Any>) {
        val json = JSONObject(userAttributes.toMap())
        Timber.d("Log user attributes with Braze Mock $json user id ${getUserId()}")
        compositeDisposable.add(
            appiumLogger.logUserAttribute(userAttributes, "Braze".lowercase()).subscribe(),
        )
        for ((k, v) in userAttributes) {
            // Only Int, Boolean, String and Double values reach Braze here. Other types such as
            // Long, Float or nested maps are still sent to Appium but are skipped without notice.
            when (v) {
                is Int -> {
                    braze?.currentUser?.setCustomUserAttribute(k, v)
                }
                is Boolean -> {
                    braze?.currentUser?.setCustomUserAttribute(k, v)
                }
                is String -> {
                    braze?.currentUser?.setCustomUserAttribute(k, v)
                }
                is Double -> {
                    braze?.currentUser?.setCustomUserAttribute(k, v)
                }
            }
        }
    }

    override fun incrementUserAttribute(attribute: String, value: Int) {
        compositeDisposable.add(
            appiumLogger.logUserAttributeIncrease(
                attribute,
                value,
                "Braze".lowercase(),
            ).subscribe(),
        )
        braze?.currentUser?.incrementCustomUserAttribute(attribute, value)
    }

    override fun flashEvents() {
    }

    override fun updateSystemNotificationSettings(isEnabled: Boolean) {
    }

    override fun setupBrazeInbox(isEnabled: Boolean) {
    }

    /**
     * Returns a new i0_2 built from 0 on every call, whatever content cards exist.
     */
    override fun unreadContentCardUpdates(): f0_2<Int> = i0_2(0)
}
