/*
 * Declares how an event extracts string parameters from a deep link Uri.
 */
package org.quasania.android.analytics.base

import android.net.Uri

interface URLPropertyEvent {
    fun linkParams(deepLink: Uri): Map<String, String>
}
