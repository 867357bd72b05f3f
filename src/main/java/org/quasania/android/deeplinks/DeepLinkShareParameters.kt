/*
 * Serializable value pairing a URL string with a share message.
 */
package org.quasania.android.deeplinks

import kotlinx.serialization.Serializable

@Serializable
data class DeepLinkShareParameters(
    val url: String,
    val message: String,
)
