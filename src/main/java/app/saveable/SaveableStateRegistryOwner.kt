/*
 * Adapts a SaveableStateRegistryImpl into a saved-state owner by delegating registry calls to it.
 * A single SavedStateController keeps its Bundle under one key of that registry: a Bundle restored
 * under that key restores the controller at construction, and a provider under the same key writes
 * a fresh Bundle on each save.
 */
package app.saveable

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.savedstate.BundleSaver
import app.savedstate.SavedStateController
import app.savedstate.SavedStateOwner

private const val SAVE_STATE_KEY = "androidx.savedstate.SavedStateRegistry"

internal class SaveableStateRegistryOwner(
    private val registry: SaveableStateRegistryImpl
) : StateRegistry by registry, SavedStateOwner {
    private var savedStateController: SavedStateController? = null

    init {
        val restored = registry.consumeRestored(SAVE_STATE_KEY) as? Bundle
        if (restored != null) {
            attachSavedStateController(restored)
        }

        // the saved state of this owner is stored under the same key
        registry.registerProvider(SAVE_STATE_KEY) {
            Bundle().also { attachSavedStateController(null).performSave(it) }
        }
    }

    private var lifecycleRegistry: LifecycleRegistry? = null
    override val savedStateRegistry: BundleSaver
        get() = attachSavedStateController(null).bundleSaver
    override val lifecycle: Lifecycle
        get() {
            // The lifecycle registry is built once with createUnsafe, which skips main-thread
            // checks, then cached.
            return lifecycleRegistry ?: LifecycleRegistry.createUnsafe(this)
                .also { lifecycleRegistry = it }
        }

    /**
     * The controller is created and restored only on the first call; later calls return it and
     * ignore savedState.
     */
    fun attachSavedStateController(savedState: Bundle?): SavedStateController {
        val current = savedStateController
        if (current == null) {
            val controller = SavedStateController.create(this)

            savedStateController = controller
            controller.performRestore(savedState)
            return controller
        }
        return current
    }
}
