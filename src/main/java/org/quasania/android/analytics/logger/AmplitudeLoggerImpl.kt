package org.quasania.android.analytics.logger

import actions.PluginAction
import android.content.Context
import android.support.v4.media.session.y_2
import com.amplitude.core.platform.Plugin
import identity.Identity
import identity.UpdateType
import app.log.Logger2 as Logger
import operations.IdentifyOperation
import org.json.JSONObject
import payload.BundleBuilder
import session.PendingUserId
import session.PluginCallbacks
import session.ReconfigurePlugin
import session.ResetPlugin
import store.IdentityStore
import tracking.AmplitudeClient
import tracking.BundleSpec
import tracking.PlayerContext
import java.util.UUID

class AmplitudeLoggerImpl(private val context: Context) : AmplitudeLogger {
  private var amplitude: AmplitudeClient? = null

  override val userId: String?
    get() = amplitude?.let { it.state.userId }

  override fun initialize() {
    val configuration = BundleSpec(context, setOf(PlayerContext.SESSIONS))
    amplitude = AmplitudeClient(configuration)
  }

  override fun incrementUserAttribute(attribute: String, value: Int) {
    // Does nothing until initialize() has created the client.
    amplitude?.let { amplitude ->
      val identify = BundleBuilder(10)
      identify.putOperation(IdentifyOperation.ADD, attribute, value)
      amplitude.identify(identify)
    }
  }

  override fun logEvent(eventName: String, properties: Map<String, Any>) {
    Logger.debug("Log event with Amplitude SDK $eventName $properties user id $userId")
    amplitude?.track(eventName, properties)
  }

  override fun logUserAttribute(userAttributes: Map<String, Any>) {
    Logger.debug("Log user attributes with Amplitude SDK ${JSONObject(userAttributes.toMap())} user id $userId")
    val identify = BundleBuilder(10)
    for ((key, value) in userAttributes) {
      identify.putOperation(IdentifyOperation.SET, key, value)
    }
    // Every attribute goes in one identify call; if initialize() was never called, nothing is
    // sent.
    amplitude?.identify(identify)
  }

  override fun setUserId(uuid: String?) {
    // A null id logs the user out: the user id is cleared and a new device id replaces the old
    // one, so later events are not tied to the previous user.
    if (uuid == null) {
      amplitude?.also { amplitude ->

        if (amplitude.isInitialized()) {
          val deviceId = if (amplitude.platform.isPlatformAvailable()) {
            // When no device id can be read, a random UUID with an "R" suffix is used instead.
            amplitude.androidContextPlugin.h(amplitude.configuration, true) ?: "${UUID.randomUUID()}R"
          } else {
            "${UUID.randomUUID()}R"
          }
          // Drop the user id and switch to a fresh device id
          amplitude.options.apply {
            // Token and identity changes happen under the lock so other readers never see a user
            // id and device id from different states.
            synchronized(lock) {
              authTokens.accessToken = null
              authTokens.refreshToken = deviceId

              // Without a store, the values wait as pending ids until one is created.
              val editor = identityStore?.let { y_2(it.currentIdentity(), it) }
              if (editor != null) {
                editor.c = null
                editor.d = deviceId
                (editor.b as IdentityStore).update(
                  Identity(editor.c as String?, editor.d as String?),
                  UpdateType.Updated,
                )
              } else {
                // No identity store yet: keep the values until one exists
                pendingUserId = PendingUserId(null)
                pendingDeviceId = PendingUserId(deviceId)
              }
            }
          }
          // Pass the identity change on to every plugin.
          val plugins = amplitude.plugins()
          // Plugins are reconfigured in two passes before the reset action runs; the reset then
          // reaches every plugin, not only Plugin instances.
          plugins.filterIsInstance<Plugin>().forEach { amplitude.applyToPlugin(it, ReconfigurePlugin(amplitude, 0)) }
          plugins.filterIsInstance<Plugin>().forEach { amplitude.applyToPlugin(it, ReconfigurePlugin(amplitude, 1)) }
          val reset = PluginAction(7)
          plugins.forEach { amplitude.applyToPlugin(it, ResetPlugin(reset, 0)) }
          plugins.forEach { amplitude.applyToPlugin(it, PluginCallbacks.EMPTY) }
        }
      }
    } else {
      amplitude?.also { amplitude ->

        amplitude.options.apply {
          synchronized(lock) {
            authTokens.accessToken = uuid

            val store = identityStore
            if (store != null) {
              // The device id stays the same; only the user id changes.
              val identity = store.currentIdentity().let { Identity(uuid, it.deviceId) }
              store.update(identity, UpdateType.Updated)
            } else {
              // No identity store yet: keep the user id until one exists
              pendingUserId = PendingUserId(uuid)
            }
          }
        }

        // Pass the identity change on to every plugin.
        val plugins = amplitude.plugins()
        plugins.filterIsInstance<Plugin>().forEach { amplitude.applyToPlugin(it, ReconfigurePlugin(amplitude, 3)) }
        val userIdChange = PluginAction(7)
        plugins.forEach { amplitude.applyToPlugin(it, ResetPlugin(userIdChange, 2)) }
      }
    }
  }
}
