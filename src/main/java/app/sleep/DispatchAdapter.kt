/*
 * Gives each instance one fixed integer, and each interface method branches on that integer to
 * build a result from its arguments: pairs from apply, triples from combine, a version formatter
 * from createComponent, and an already-finished task from toTask.
 */
package app.sleep

import app.combine.PairCreator
import app.components.ClassKeys
import app.components.ComponentCreator
import app.functions.Combiner
import app.functions.TripleCombiner
import app.identity.IdentityStore
import libversion.LibraryVersion
import libversion.LibraryVersionFormatter
import libversion.VersionRegistry
import app.mappers.PairBuilder
import app.downloads.TripleFactory
import app.tasks.TaskContinuation
import app.util.optional.Optional2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

// The switch value selects which combining function an instance performs.
class DispatchAdapter(private val switch: Int) : Combiner, TripleCombiner, ComponentCreator<Any>,
    TaskContinuation {
    /**
     * Switch 0 returns a Pair through the PairFactory object; other unlisted values such as 5 fall
     * through to PairCreator.
     */
    override fun apply(o: Any, o1: Any): Any {
        when (switch) {
            // Both arguments must be Optional2, or the casts throw ClassCastException.
            0 -> return PairFactory(o as Optional2<*>, o1 as Optional2<*>)
            1 -> return ContentLists(o, o1)
            2 -> return app.login2.PairFactory(o, o1)
            24 -> return PairBuilder(o, o1)
            else -> return PairCreator(o, o1)
        }
    }

    /**
     * Gathers every LibraryVersion registered in the store and pairs it with the shared
     * VersionRegistry.
     */
    override fun createComponent(store: IdentityStore): Any {
        val all = store.getAll(ClassKeys.of(LibraryVersion::class.java))
        var instance = VersionRegistry.defaultInstance
        // Checks a second time inside the lock so that two threads racing here create only one
        // registry.
        if (instance == null) {
            synchronized(VersionRegistry::class.java) {
                instance = VersionRegistry.defaultInstance
                if (instance == null) {
                    instance = VersionRegistry()
                    VersionRegistry.defaultInstance = instance
                }
            }
        }
        return LibraryVersionFormatter(all, instance!!)
    }

    /**
     * The switch values differ from apply's: switch 0 here reaches TripleFactory, not a pair.
     */
    override fun combine(o: Any, o1: Any, o2: Any): Any {
        when (switch) {
            3 -> return app.login2.BooleanTripleFactory(o, o1, o2)
            else -> return TripleFactory(o, o1, o2)
        }
    }

    /**
     * Ignores its input and returns a Task that has already completed with a null result.
     */
    override fun toTask(o: Any): Task<Void?> {
        return Tasks.forResult(null)
    }
}
