/*
 * Turns a URI's query parameters into a map keyed link_ plus the parameter name, so ?src=mail
 * gives link_src to mail.
 */
package app.analytics5

import android.net.Uri

interface DeepLinkParams {
    fun linkParams(url: Uri): Map<String, String> {
        return buildMap {
            url.queryParameterNames.forEach { key ->
                val value = url.getQueryParameter(key)
                if (value != null) {
                    put("link_$key", value)
                }
            }
        }
    }
}
