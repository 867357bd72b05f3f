/*
 * Sends events, the user id and subscription-related user properties to Firebase Analytics, and
 * mirrors the user id into Crashlytics. Both SDK handles are created lazily on first use, so
 * constructing the class touches neither SDK. logEvent converts the property map into a Bundle by
 * each value's runtime type before sending.
 */
package org.quasania.android.analytics.logger

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.presentation.common.models.user.UserViewItem
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLoggerImpl(
    private val context: Context
) : FirebaseLogger {

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Properties are written as the strings YES or NO; a subscribed trial user gets YES for all
     * three keys.
     */
    override fun identifyUser(user: UserViewItem) {
        firebaseAnalytics.setUserProperty(
            AnalyticsUserAttributeKey.IsSubscribed.key,
            if (user.isSubscribed) {
                "YES"
            } else {
                "NO"
            }
        )

        if (user.isSubscribed && user.isTrialSubscription) {
            firebaseAnalytics.setUserProperty(
                AnalyticsUserAttributeKey.HasBeenInFreeMonthTrial.key,
                "YES"
            )
            firebaseAnalytics.setUserProperty(
                AnalyticsUserAttributeKey.IsCurrentlyInFreeMonthTrial.key,
                "YES"
            )
        } else {
            // HasBeenInFreeMonthTrial is never written as NO here, so a YES from an earlier call
            // is left in place.
            firebaseAnalytics.setUserProperty(
                AnalyticsUserAttributeKey.IsCurrentlyInFreeMonthTrial.key,
                "NO"
            )
        }
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        // Only spaces are replaced: "Screen View" becomes "Screen_View".
        val eventNameForFirebase = eventName.replace(" ", "_")
        val paramsBundle = Bundle()
        // Types with no matching put call, such as a List, fall back to their toString() text, so
        // no entry is dropped.
        properties.forEach { (key, value) ->
            when (value) {
                is String -> paramsBundle.putString(key, value)
                is Int -> paramsBundle.putInt(key, value)
                is Long -> paramsBundle.putLong(key, value)
                is Double -> paramsBundle.putDouble(key, value)
                is Float -> paramsBundle.putFloat(key, value)
                is Boolean -> paramsBundle.putBoolean(key, value)
                else -> paramsBundle.putString(key, value.toString())
            }
        }

        firebaseAnalytics.logEvent(eventNameForFirebase, paramsBundle)
    }

    override fun setUserId(uuid: String?) {
        firebaseAnalytics.setUserId(uuid)
        // Crashlytics takes a non-null id, so a null uuid is replaced before it is passed.
        crashlytics.setUserId(uuid ?: "")
    }
}
