/*
 * Implements StatusCodePolicy with a static set of seven status codes named retryable.
 */
package net.jalvovia

import httppolicy.StatusCodePolicy

class HttpStatusCodes : StatusCodePolicy {

    companion object {
        @JvmField
        val retryableStatusCodes: Set<Int> = setOf(300, 301, 404, 405, 410, 414, 501)
    }
}
