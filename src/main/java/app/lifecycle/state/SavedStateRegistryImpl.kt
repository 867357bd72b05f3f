/*
 * Holds the state for hooking a PlayerContext owner into its lifecycle, and its four constructors
 * fill different subsets of the untyped fields. Only an instance built from a PlayerContext and a
 * LongSerializer can be attached, because attachToLifecycle casts both fields back to those types.
 * Attaching must happen once, while the owner is still INITIALIZED.
 */
package app.lifecycle.state

import androidx.lifecycle.Lifecycle
import app.functions.LongSerializer
import app.interop.PostContentRepository
import app.savedstate.PlayerContext
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID
import shared.DefaultComponents
import shared.DefaultContext
import shared.DefaultRegistry
import app.cache.util.DownloadTrackUtils

class SavedStateRegistryImpl {
    var attached = false
    var savedState: Cloneable? = null
    var registry: Any? = null
    var needsRestore = false
    var components: Serializable? = null
    var owner: Any? = null
    var onAttachCallback: Any? = null
    var isRestoreEnabled = false

    constructor(owner: PlayerContext, onAttach: LongSerializer) {
        this.owner = owner
        onAttachCallback = onAttach
        registry = DownloadTrackUtils()
        components = LinkedHashMap<String, Any>()
        isRestoreEnabled = true
    }

    fun attachToLifecycle() {
        val owner = owner as PlayerContext
        // Attaching after the owner has moved past INITIALIZED throws IllegalStateException from
        // check.
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
        check(!attached) { "SavedStateRegistry was already attached." }
        (onAttachCallback as LongSerializer).invoke()
        owner.lifecycle.addObserver(PostContentRepository(3, this))
        // Set last, so if the callback or addObserver throws, the instance stays unattached.
        attached = true
    }

    constructor(id: UUID) : this() {
        owner = id
    }

    constructor() {
        registry = DefaultRegistry.INSTANCE
        // Only the no-argument path, and the UUID one that calls it, sets needsRestore.
        needsRestore = true
        DefaultContext.CURRENT
        components = DefaultComponents.EMPTY
    }

    constructor(i: Int)
}
