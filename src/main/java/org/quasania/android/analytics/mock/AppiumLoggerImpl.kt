/*
 * Reports analytics data by POSTing form bodies with the fields "vendor" and "event" to
 * serverUrl/session/sessionId/appium/log_event. Events and attribute maps are first turned into
 * JSON text, and an increment is sent as a one-key attribute map. Each call returns a Completable
 * that makes the blocking request on the computation scheduler when subscribed and completes once
 * any response arrives.
 */
package org.quasania.android.analytics.mock

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import app.dispatch2.Request
import org.json.JSONObject
import timber.log.Timber

class AppiumLoggerImpl(private val serverUrl: String, private val sessionId: String) : AppiumLogger {
    private val client = OkHttpClient()

    override fun logEvent(eventName: String, properties: Map<String, Any?>, vendor: String): Completable {
        return Completable.create { emitter ->
            try {
                val json = JSONObject(properties)
                // eventName goes into the same JSON object as the properties, so a property keyed
                // "eventName" is overwritten.
                json.put("eventName", eventName)
                Timber.d("Mock sending log event: $eventName $properties $vendor")
                sendEvent(
                    FormBody.Builder()
                        .add("vendor", vendor)
                        .add("event", json.toString())
                        .build(),
                    emitter,
                )
            } catch (e: Exception) {
                // Any failure while building or sending the request, including an I/O failure from
                // execute, ends the Completable with an error instead of escaping create.
                emitter.onError(e)
            }
        }
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
    }

    override fun logUserAttribute(userAttributes: Map<String, Any?>, vendor: String): Completable {
        return Completable.create { emitter ->
            try {
                val json = JSONObject(userAttributes)
                Timber.d("Mock updating user attributes: $userAttributes $vendor")
                sendEvent(
                    FormBody.Builder()
                        .add("vendor", vendor)
                        .add("event", json.toString())
                        .build(),
                    emitter,
                )
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
    }

    override fun logUserAttributeIncrease(attribute: String, value: Int, vendor: String): Completable {
        // For example, attribute "coins" with value 3 is sent as {"coins-increment":3}.
        return logUserAttribute(mapOf("$attribute-increment" to value), vendor)
    }

    private fun sendEvent(formBody: FormBody, emitter: CompletableEmitter) {
        FirebasePerfOkHttpClient.execute(
            client.newCall(
                Request.Builder()
                    .url(serverUrl())
                    .method("POST", formBody)
                    .build(),
            ),
        ).use {
            // Completion does not depend on the HTTP status: the body and code are never read, and
            // use closes the response.
            emitter.onComplete()
        }
    }

    /**
     * Inside the template, serverUrl is the constructor property, not this function.
     */
    private fun serverUrl() = "$serverUrl/session/$sessionId/appium/log_event"
}
