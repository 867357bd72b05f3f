/*
 * Turns the stored profile trends into the phrases to show. Each trends DTO is mapped by the
 * repository to a string map, and its "phrase" entry sets a minimum id. getPhrases keeps the
 * injected phrases that are outside a fixed excluded set and at or above that minimum, and wraps
 * each one with the minimum.
 */
package phrase

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class FilteredPhrasesUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    private val phrases: List<YourPhrase>,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, io.reactivex.rxjava3.core.Flowable<*>>(threadExecutor, postExecutionThread, 2) {
    /**
     * Phrase ids that are left out whatever the minimum is.
     */
    private val integerSet: Set<Int> = setOf(2, 5, 9)

    override fun createFlowable(NoParams: Void?): io.reactivex.rxjava3.core.Flowable<*> {
        // map, then distinctUntilChanged
        val profileTrends: io.reactivex.rxjava3.core.Flowable<HashMap<String, String>> = qw.p1_2(
            localSettingsRepository.profileTrendsCache.observe(),
            { dto -> localSettingsRepository.mapProfileTrends(dto) },
            0,
        ).r()
        // map
        return qw.p1_2(
            profileTrends,
            { profileTrendsMap: HashMap<String, String> -> getPhrases(profileTrendsMap) },
            0,
        )
    }

    private fun getPhrases(profileTrendsMap: HashMap<String, String>): List<YourPhraseModel> {
        // When the minimum is null, the result is an empty list rather than the full list.
        return getMinPhraseId(profileTrendsMap)
            ?.let { minPhraseId ->
                phrases.asSequence()
                    .filterNot { phrase ->
                        val phraseId = phrase.phraseId
                        integerSet.contains(phraseId)
                    }
                    .filter { yourPhrase ->
                        val phraseId = yourPhrase.phraseId
                        // With minimum 4 and ids 1, 2, 5, 6, 9, 10, the excluded set removes 2, 5
                        // and 9, and this check removes 1, leaving 6 and 10.
                        return@filter phraseId >= minPhraseId
                    }
                    .map { YourPhraseModel(it, minPhraseId) }
                    .toList()
            }
            ?: emptyList()
    }

    private fun getMinPhraseId(profileTrendsMap: HashMap<String, String>): Int? {
        // "4" gives 4, while "abc" or a missing key gives null.
        return profileTrendsMap["phrase"]?.toIntOrNull()
    }
}
