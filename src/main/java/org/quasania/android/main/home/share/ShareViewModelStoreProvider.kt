/*
 * Builds a ViewModelStoreHolder from the owner's view model store, plus its saved-state registry
 * if it has one, else null. The owner must be a ViewModelStoreOwner, or the hard cast throws
 * ClassCastException.
 */
package org.quasania.android.main.home.share

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import viewmodelstore.ViewModelStoreHolder

class ShareViewModelStoreProvider(
    private val storeOwner: ComponentCallbacks,
) : () -> ViewModelStoreHolder {

    override fun invoke(): ViewModelStoreHolder {
        return ViewModelStoreHolder(
            (storeOwner as ViewModelStoreOwner).viewModelStore,
            storeOwner as? SavedStateRegistryOwner
        )
    }
}
