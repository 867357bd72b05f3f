/*
 * Restores and saves the state of a registry's providers as one nested bundle, stored under a
 * fixed key in the owner's saved-state bundle. Restore must come first, only once, and before the
 * owner is started. Save then merges the restored entries with fresh output from the providers.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.bundleio.BundleWriter
import app.bundles.BundleFactory
import app.context.ContextHelper
import app.savedstate.impl.SavedStateRegistryImpl

public class SavedStateController(public val registry: SavedStateRegistryImpl) {
    public val savedStateRegistry: SavedStateRegistry = SavedStateRegistry(registry)

    /**
     * Attaches the registry if needed, then refuses to run once the owner has reached STARTED or
     * after an earlier restore. A missing bundle or key leaves restoredState null but still marks
     * the registry as restored.
     */
    public fun performRestore(savedState: Bundle?) {
        val owner: LifecycleOwner = registry.owner as SavedStateRegistryOwner
        if (!registry.attached) {
            registry.performAttach()
        }
        check(!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is " + owner.lifecycle.currentState
        }
        check(!registry.restored) { "SavedStateRegistry was already restored." }
        var restoredState: Bundle? = null
        if (savedState != null) {
            if (savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                restoredState = ContextHelper.readBundle(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key")
            }
        }
        registry.restoredState = restoredState
        registry.restored = true
    }

    /**
     * Restored entries are copied first, so each provider's fresh saveState output overwrites any
     * entry under the same key, while entries with no provider survive. The provider loop holds
     * the registry lock, and nothing is written to outBundle when the merged bundle is empty.
     */
    public fun performSave(outBundle: Bundle) {
        val bundle = BundleFactory.bundleOf()
        val restoredState = registry.restoredState
        if (restoredState != null) {
            bundle.putAll(restoredState)
        }
        synchronized(registry.lock) {
            for ((key, provider) in registry.providers) {
                BundleWriter.putBundle(bundle, key, provider.saveState())
            }
        }
        if (!bundle.isEmpty) {
            BundleWriter.putBundle(outBundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }
}
