/*
 * Picks which flow of background audio data goes to the collector, and chains a second lookup onto
 * the first. Branch 0 takes a list of detail entities. An empty list becomes a ValueFlow of an
 * empty list. Otherwise the first entity's audioId drives a BackgroundAudioDetailsQuery over four
 * tables, and that flow goes through u00.m.z together with a new branch-1 instance. Branch 1
 * checks the list it receives. If the list is empty, it falls back to a BackgroundQueryFunction
 * query on the same tables; otherwise it wraps the list unchanged.
 */
package app.cache.query

import app.batch.ValueFlow
import app.database.queries.BackgroundQueryFunction
import app.entity.BackgroundAudioDetailsEntity

class AudioLookupCoroutine(
    val repository: ContentLists,
    val branch: Int,
) {
    suspend operator fun invoke(collector: u00.i_2<Any?>, result: Any?) {
        when (branch) {
            0 -> {
                // The cast throws ClassCastException if result is not a List, and the entity cast
                // below throws for a first element of another type.
                val audios = result as List<*>
                val flow: u00.h_2<Any?> = if (audios.isEmpty()) {
                    ValueFlow(16, emptyList<Any?>())
                } else {
                    // Only the first entry's audioId is used, so a list of three entities still
                    // runs a single query.
                    val audioId = (audios.first() as BackgroundAudioDetailsEntity).audioId
                    u00.m.z(
                        p4.e_2.n(
                            repository.database,
                            false,
                            arrayOf(
                                "background_audios",
                                "background_audios_details",
                                "background_audios_category",
                                "file"
                            ),
                            BackgroundAudioDetailsQuery(audioId, repository, 1)
                        ),
                        AudioLookupCoroutine(repository, 1)
                    )
                }
                u00.m.p(collector, flow)
            }
            else -> {
                // Every branch value other than 0 lands here, not only 1.
                val audios = result as List<*>
                val flow: u00.h_2<Any?> = if (audios.isEmpty()) {
                    p4.e_2.n(
                        repository.database,
                        false,
                        arrayOf(
                            "background_audios",
                            "background_audios_details",
                            "background_audios_category",
                            "file"
                        ),
                        BackgroundQueryFunction(repository, 28)
                    )
                } else {
                    ValueFlow(16, audios)
                }
                u00.m.p(collector, flow)
            }
        }
    }
}
