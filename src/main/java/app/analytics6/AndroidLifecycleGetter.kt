/*
 * Each function returns a lambda rather than a value, so h() runs only when it is invoked.
 */
package app.analytics6

import com.amplitude.android.plugins.AndroidLifecyclePlugin

fun amplitudeAndroidLifecyclePluginGetConfiguration(plugin: AndroidLifecyclePlugin) = {
    plugin.h().c
}

fun amplitudeAndroidLifecyclePluginGetAutocaptureOptions(plugin: AndroidLifecyclePlugin) = {
    plugin.h()
}
