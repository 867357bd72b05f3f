/*
 * Looks up ShareService in the scope ScopeAccess returns for the component, untyped for the lazy
 * holder.
 */
package org.quasania.android.main.home.share

import android.content.ComponentCallbacks
import injection.ScopeAccess
import sharing.ShareService

class ShareServiceResolver(
    private val callbacks: ComponentCallbacks,
) : () -> Any? {

    override fun invoke(): Any? {
        return ScopeAccess.scopeOf(callbacks).get(null, ShareService::class, null)
    }
}
