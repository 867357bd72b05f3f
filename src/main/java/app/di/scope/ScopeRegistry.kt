/*
 * Keeps two concurrent collections, the set of scope qualifiers and the open scopes by id, and
 * seeds both at construction with a root scope under "_root_". closeScope runs a step on every
 * scope-bound definition in the container, holding each definition's lock, and then removes the
 * scope.
 */
package app.di.scope

import app.di.core.DiContainer
import app.di.instance.ScopeDefinition
import app.di.qualifier.NamedQualifier
import app.di.runtime.Scope2
import app.home.navigation.SwitchCallable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val koin: DiContainer) {
    val qualifiers: MutableSet<NamedQualifier> =
        Collections.newSetFromMap(
            ConcurrentHashMap(),
        )
    val scopes: ConcurrentHashMap<String, Scope2> = ConcurrentHashMap()
    val rootScope = Scope2(rootQualifier, "_root_", null, koin)

    companion object {
        val rootQualifier = NamedQualifier("_root_")
    }

    init {
        qualifiers.add(rootQualifier)
        scopes["_root_"] = rootScope
    }

    fun closeScope(scope: Scope2) {
        // Copying the values into an array iterates a snapshot, so registrations made during the
        // close do not disturb the loop.
        koin.instanceRegistry.instances.values
            .toTypedArray()
            .filterIsInstance<ScopeDefinition>()
            .forEach {
                synchronized(it) {
                    SwitchCallable(27, it, scope).invoke()
                }
            }
        // Removal comes after every definition has been processed; closing the root scope would
        // also drop "_root_" from the map.
        scopes.remove(scope.id)
    }
}
