/*
 * Produces the fragment's ReflectionViewModel by passing the owner and store provider to s1_2.n,
 * returning it untyped for the caller to cast.
 */
package org.quasania.android.main.home.reflection

import android.content.ComponentCallbacks
import com.google.android.gms.internal.cast.s1_2
import nextreflection.ReflectionViewModel

class ReflectionViewModelResolver(
    private val owner: ComponentCallbacks,
    private val storeProvider: ReflectionViewModelStoreProvider,
) : () -> Any? {

    override fun invoke(): Any? {
        return s1_2.n(owner, null, ReflectionViewModel::class, storeProvider, null)
    }
}
