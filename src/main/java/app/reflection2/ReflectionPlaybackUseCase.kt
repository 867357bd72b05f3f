/*
 * Saves where the user stopped in a reflection track and reports the day's progress.
 * createCompletable reads the current preferences, the stored expiry date and the default-played
 * flag once each, then updateProgress decides what to write. For the default reflection only the
 * played flag may change. For any other reflection the updated preferences are saved first, and
 * the day's progress is set only after that save completes.
 */
package app.reflection2

import app.agenda.UpdateUserType
import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Instant

class ReflectionPlaybackUseCase(
    val reflectionRepository: ReflectionRepository,
    val getGarraFenPreferencesUseCase: GetAllReflectionsUseCase,
    val setGalleVanProgressUseCase: UpdateUserType, val markDefaultReflectionAsPlayedUseCase: ReflectionDeferredUseCase, val isDefaultReflectionPlayedUseCase: ObserveReflectionUseCase, val defaultReflectionId: DefaultReflectionIdInjectablePrimitive,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ListItem, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * firstOrError on each source means an empty stream fails the whole Completable. The casts
     * assume the first source emits a GarraFenPreferencesModel, the cache an Optional2 of Instant,
     * and the third source a Boolean.
     */
    override fun createCompletable(params: ListItem): Completable =
        Single.zip(
            getGarraFenPreferencesUseCase.createFlowable(null).firstOrError(),
            reflectionRepository.reflectionExpiryDateCache.observe().firstOrError(),
            isDefaultReflectionPlayedUseCase.createFlowable(null).firstOrError(),
        ) { preferences, expiryDate, isDefaultPlayed ->
            @Suppress("UNCHECKED_CAST")
            Triple(preferences as GarraFenPreferencesModel, expiryDate as Optional2<Instant>, isDefaultPlayed as Boolean)
        }.flatMapCompletable { (preferences, expiryDate, isDefaultPlayed) -> updateProgress(params, preferences, expiryDate.getOrNull(), isDefaultPlayed) }

    /**
     * A finished (or skipped) reflection moves the saved position to the next one and marks the
     * day's reflection completed; one left midway keeps its position. The default reflection only
     * records that it was played. Positions saved for another set of reflections (another expiry
     * date) start again from the first.
     */
    private fun updateProgress(params: ListItem, preferences: GarraFenPreferencesModel, expiryDate: Instant?, isDefaultPlayed: Boolean): Completable {
        // Either flag counts as finishing the track.
        val isFinished = params.skipToFullDuration || params.shouldMarkAcv3AsFinished
        // The default reflection is matched by course id against the injected value, and this path
        // never touches saved preferences or the day's progress.
        if (params.trackForReflection.courseDetails.courseId == defaultReflectionId.value) {
            // Checking isDefaultPlayed avoids writing true again when it is already stored.
            return if (isFinished && !isDefaultPlayed) markDefaultReflectionAsPlayedUseCase.buildCompletable() else Completable.complete()
        }
        // Example: preferences with index 3 and expiry E, with E also stored, keep index 3. If F
        // is stored instead, the index restarts at 0. A null stored date matches only preferences
        // whose expiry date is also null.
        val index = if (preferences.expiryDate == expiryDate) preferences.index else 0
        // A finished track, or a request to start from the beginning, saves position 0L; otherwise
        // the track's current position is kept so playback can resume there.
        val progress = if (isFinished || params.fromBeginning) 0L else params.trackForReflection.position
        // A finished track moves the index forward, so a reset index of 0 becomes 1. The stored
        // expiry date is copied into the preferences so that the next call finds the two dates
        // equal.
        val saved = preferences.copy(index = if (isFinished) index + 1 else index, progress = progress, expiryDate = expiryDate)
        val dayProgress = TypeParams(if (isFinished) SleepSessionType.ReflectionCompleted else SleepSessionType.Reflection)
        // andThen subscribes to setUserType only after the save completes; if the save fails, the
        // day's progress is not set.
        return reflectionRepository.createPreferencesAction(reflectionRepository.garraFenPreferencesDataMapper.toModel(saved))
            .andThen(setGalleVanProgressUseCase.setUserType(dayProgress))
    }
}
