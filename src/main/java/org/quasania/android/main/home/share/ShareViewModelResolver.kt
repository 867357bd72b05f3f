/*
 * Produces the fragment's ShareViewModel by passing the owner and store provider to s1_2.n,
 * leaving the cast to the caller.
 */
package org.quasania.android.main.home.share

import android.content.ComponentCallbacks
import com.google.android.gms.internal.cast.s1_2
import homeshare.ShareViewModel

class ShareViewModelResolver(
    private val owner: ComponentCallbacks,
    private val storeProvider: ShareViewModelStoreProvider,
) : () -> Any? {

    override fun invoke(): Any? {
        return s1_2.n(owner, null, ShareViewModel::class, storeProvider, null)
    }
}
