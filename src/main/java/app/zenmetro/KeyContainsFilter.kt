package app.zenmetro

import io.reactivex.rxjava3.core.Flowable

/**
 * Serves two steps of observing a key, chosen by kind.
 */
class KeyContainsFilter(
    val key: DataKey,
    val kind: Int,
) : Function1<List<String>, Any?> {

    // kind 0 tells whether the key list holds this key; otherwise returns the stored map stream for the key
    override fun invoke(list: List<String>): Any? {
        return when(kind) {
            0 -> list.contains(key.name)
            else ->  {
                // Passes an empty-map source as the default so an unknown key is cached as an
                // empty map.
                val empty = Flowable.just<Any>(emptyMap<Any?, Any?>())

                MeditationStore.getSetOrDefault(key, empty)
            }
        }
    }
}
