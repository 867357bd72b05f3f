/*
 * Decides whether a link's host is one of three configured universal link domains by comparing
 * whole hosts without regard to case. A host that differs only in letter case matches, but a
 * subdomain of a configured domain does not.
 */
package app.home.navigation

import android.net.Uri
import config.LinkDomain as UniversalLinkDomain

object UniversalLinkMatcher {
    @JvmStatic
    fun isUniversalLink(link: Uri): Boolean {
        timber.log.Timber.d("Map link ${Uri.parse(link.toString())}")
        val host = link.host.orEmpty()
        return matchesDomain(host, UniversalLinkDomain.UNIVERSAL_NEWS.domain) ||
            matchesDomain(host, UniversalLinkDomain.UNIVERSAL_ALERTS.domain) ||
            matchesDomain(host, UniversalLinkDomain.UNIVERSAL_MAIL.domain)
    }

    private fun matchesDomain(host: String, domain: String): Boolean {
        return host.equals(domain, ignoreCase = true)
    }
}
