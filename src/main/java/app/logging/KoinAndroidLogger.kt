/*
 * Sends Koin log messages to Android logcat under the "[Koin]" tag, choosing the logcat priority
 * from each message's level. An instance built with kind 0 drops every message.
 */
package app.logging

import android.util.Log
import app.metrics.ContentTask

class KoinAndroidLogger(level: DomainMapper, val kind: Int) : ContentTask(level) {
    override fun display(level: DomainMapper, msg: String) {
        when (kind) {
            0 -> return
            else -> when (level) {
                DomainMapper.DEBUG -> Log.d("[Koin]", msg)
                DomainMapper.INFO -> Log.i("[Koin]", msg)
                DomainMapper.WARNING -> Log.w("[Koin]", msg)
                DomainMapper.ERROR -> Log.e("[Koin]", msg)
                // NONE is still written, at error priority, rather than being suppressed.
                DomainMapper.NONE -> Log.e("[Koin]", msg)
            }
        }
    }
}
