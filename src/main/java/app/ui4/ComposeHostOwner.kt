/*
 * Lets a view inside an activity find owners through view-tree lookups even when none were
 * attached to it. The first setViewTreeOwners call restores an empty saved state and drives this
 * object's own lifecycle to resumed, and later calls only fill in owners. For each of the four
 * owner kinds, a view that already has an owner keeps it. Otherwise it gets the decor view's owner
 * or, failing that, this object.
 */
package app.ui4

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import org.quasania.android.R

/**
 * Provides lifecycle, view model store, saved state and back press owners to a view
 * whose tree has none, preferring the owners of the activity window's decor view.
 */
class ComposeHostOwner : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner, OnBackPressedDispatcherOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * With an empty fallback, a back press that no enabled callback handles does nothing.
     */
    override val onBackPressedDispatcher = OnBackPressedDispatcher {}
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private val savedState = Bundle()
    override val viewModelStore: ViewModelStore = ViewModelStore()

    fun setViewTreeOwners(composeView: ViewGroup, host: Activity) {

        // Restore the saved state and start the lifecycle only the first time.
        val savedStateRegistry = savedStateRegistryController.savedStateRegistry
        // Restore must run while the lifecycle is still INITIALIZED, so it comes before the events
        // below; the check also stops a second restore on repeat calls.
        if (!savedStateRegistry.isRestored) {
            savedStateRegistryController.performRestore(savedState)

            with(lifecycleRegistry) {
                handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                // Jumping to ON_RESUME leaves the registry RESUMED, and nothing in this class
                // moves it down again.
                handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }

        val hostDecorView = host.window.decorView

        // An owner already found on the view's tree is kept, and the decor view's owner is
        // preferred over this object.
        if (composeView.findViewTreeLifecycleOwner() == null) {
            composeView.setViewTreeLifecycleOwner(hostDecorView.findViewTreeLifecycleOwner() ?: this)
        }

        if (composeView.findViewTreeViewModelStoreOwner() == null) {
            composeView.setViewTreeViewModelStoreOwner(hostDecorView.findViewTreeViewModelStoreOwner() ?: this)
        }

        if (composeView.findViewTreeSavedStateRegistryOwner() == null) {
            composeView.setViewTreeSavedStateRegistryOwner(hostDecorView.findViewTreeSavedStateRegistryOwner() ?: this)
        }

        if (composeView.findViewTreeOnBackPressedDispatcherOwner() == null) {
            // Unlike the other three owners, this one is stored as a raw view tag under the app's
            // own id.
            composeView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, hostDecorView.findViewTreeOnBackPressedDispatcherOwner() ?: this)
        }
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry
}
