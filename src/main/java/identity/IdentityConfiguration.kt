/*
 * Gathers what identity storage needs: the instance name, the API keys, a storage provider, the
 * directory and file name to store into, and an optional logger.
 */
package identity

import app.dispatch2.IdentityStorageProvider
import callback.StringCallback
import java.io.File

data class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String = "YOUR_API_KEY",
    val experimentApiKey: String? = null,
    val identityStorageProvider: IdentityStorageProvider,
    val storageDirectory: File,
    val fileName: String,
    val logger: StringCallback?,
)
