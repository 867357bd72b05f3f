/*
 * Signals an empty UUID generation response and names the given id in its message.
 */
package org.quasania.android.remote.exception

class MissingUUIDException(appsFlyerId: String = "Unknown error") : Exception("Generate UUID returned an empty response, AppsFlyer_ID: $appsFlyerId")
