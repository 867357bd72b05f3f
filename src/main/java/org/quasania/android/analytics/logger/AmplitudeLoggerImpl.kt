package org.quasania.android.analytics.logger

import android.content.Context
import app.log.Logger2 as Logger
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration
import com.amplitude.core.events.Identify
import org.json.JSONObject
import org.quasania.android.R

class AmplitudeLoggerImpl(private val context: Context) : AmplitudeLogger {
  private var amplitude: Amplitude? = null

  override val userId: String?
    get() = amplitude?.let { it.store.userId }

  override fun initialize() {
    val configuration = Configuration(
      apiKey = context.getString(R.string.amplitude_api_key),
      context = context,
      autocapture = setOf(AutocaptureOption.SESSIONS),
    )
    amplitude = Amplitude(configuration)
  }

  override fun incrementUserAttribute(attribute: String, value: Int) {
    // Does nothing until initialize() has created the client.
    amplitude?.let { amplitude ->
      val identify = Identify()
      identify.add(attribute, value)
      amplitude.identify(identify)
    }
  }

  override fun logEvent(eventName: String, properties: Map<String, Any>) {
    Logger.debug("Log event with Amplitude SDK $eventName $properties user id $userId")
    amplitude?.track(eventName, properties)
  }

  override fun logUserAttribute(userAttributes: Map<String, Any?>) {
    Logger.debug("Log user attributes with Amplitude SDK ${JSONObject(userAttributes.toMap())} user id $userId")
    // Every attribute goes in one identify call, as a set operation each; if initialize() was
    // never called, nothing is sent.
    amplitude?.identify(userAttributes)
  }

  override fun setUserId(uuid: String?) {
    // A null id logs the user out: reset() clears the user id and a new device id replaces the old
    // one, so later events are not tied to the previous user. Every plugin is told of the change.
    if (uuid == null) {
      amplitude?.reset()
    } else {
      // The device id stays the same; only the user id changes.
      amplitude?.setUserId(uuid)
    }
  }
}
