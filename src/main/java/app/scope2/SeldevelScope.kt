/*
 * Maps each class to one evaluator and produces instances from it, either at once through get or
 * on first use through inject. Entries enter only through the companion's register, and equality,
 * hashing and toString rest on the random id alone.
 */
package app.scope2

import com.google.android.gms.internal.measurement.pb_2

import lazy.Evaluator
import lazy.ParamsCursor

import java.util.HashMap
import java.util.UUID

import kotlin.reflect.KClass

/**
 * Holds one definition per class, identified by a random scope id.
 */
class SeldevelScope {
    private val scopeId = UUID.randomUUID()
    private val definitions = HashMap<KClass<*>, Evaluator>()

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> get(clazz: KClass<*>, params : ParamsCursor) : T {
        // A class with no evaluator throws pb_2 instead of yielding null, and the result is an
        // unchecked cast to T.
        val evaluator = definitions[clazz] ?: throw pb_2("definition for $clazz not present", 17)
        return evaluator.evaluate(params) as T
    }

    @PublishedApi
    internal fun <T : Any> inject(clazz: KClass<*>, params : ParamsCursor) : Lazy<T> {
        // The lookup waits for first access, so register may still run after inject; SYNCHRONIZED
        // makes concurrent first reads evaluate once and share the value.
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get(clazz, params) }
    }

    companion object {
        /**
         * A second registration for the same class throws and keeps the first evaluator.
         */
        internal fun register(scope: SeldevelScope, clazz: KClass<*>, definition: Evaluator) {
            if (scope.definitions.containsKey(clazz)) {
                throw pb_2("definition already registered for class $clazz", 17)
            }
            scope.definitions[clazz] = definition
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeldevelScope) return false

        if (scopeId != other.scopeId) return false

        return true
    }

    override fun hashCode(): Int {
        return scopeId.hashCode()
    }

    override fun toString(): String {
        return "SeldevelScope(scopeId=$scopeId)"
    }
}
