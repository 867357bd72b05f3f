package app.dispatch

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Union of a map's key set with the holder's extra keys; [kind] selects which pair.
class KeyUnionLambda(
    private val leftMaps: KeyedMaps,
    private val holder: ListItem,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each result is a new set, so the map's own key set is left unchanged. Duplicate keys appear
     * once.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> leftMaps.primary.keys.plus(
            holder.extraPrimaryKeys() as Iterable<Any?>
        )
        else -> leftMaps.secondary.keys.plus(holder.extraSecondaryKeys() as Iterable<Any?>)
    }
}
