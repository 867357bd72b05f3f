/*
 * Builds the superclass from two bundles made from the same options string plus an empty set, and
 * exposes three fixed fields.
 */
package app.auth

import app.ui5.AppUtils
import e5.l

class GoogleIdOption(options: String) : l(
    AppUtils.createGoogleIdBundle(options),
    AppUtils.createGoogleIdBundle(options),
    emptySet(),
) {
    @JvmField val serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    @JvmField val options: String = options
    @JvmField val autoSelectEnabled = true
}
