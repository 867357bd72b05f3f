/*
 * Packs the component's view model store and its optional saved state registry owner into an a_2.
 */
package org.quasania.android.main.subscription.telterio

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import qf.a_2

class ViewModelStoreLookup(
    private val c: ComponentCallbacks
) : () -> a_2 {

    override fun invoke(): a_2 {
        // Throws ClassCastException if the component is not a ViewModelStoreOwner, while a missing
        // registry owner just gives null.
        val viewModelStoreOwner = c as ViewModelStoreOwner
        val savedStateRegistryOwner = c as? SavedStateRegistryOwner

            return a_2(viewModelStoreOwner.viewModelStore, savedStateRegistryOwner)

    }
}
