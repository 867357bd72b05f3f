package org.quasania.android.analytics

import android.net.Uri

/**
 * Receives the links that the attribution SDK resolves, such as a deferred deep link.
 */
interface OneLinkListener {
    fun handleOneLink(uri: Uri?)
}
