/*
 * Sends start, stop and error messages to Android's Log under one fixed tag, each gated by
 * comparing a fixed minimum level; starts log as warnings.
 */
package app.amplitude.log

import android.util.Log
import callback.LogLevel
import callback.StringCallback

object AndroidLogger : StringCallback {

  /**
   * At INFO, the WARN and ERROR checks pass.
   */
  private val minLevel = LogLevel.INFO
  private val tag = "Amplitude"

  override fun onStart(message: String) {
    if (minLevel <= LogLevel.WARN) {
      Log.w(tag, message)
    }
  }

  /**
   * Stop messages are logged at error level, like onError.
   */
  override fun onStop(message: String) {
    if (minLevel <= LogLevel.ERROR) {
      Log.e(tag, message)
    }
  }

  override fun onError(message: String) {
    if (minLevel <= LogLevel.ERROR) {
      Log.e(tag, message)
    }
  }
}
