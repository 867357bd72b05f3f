package app.content9

import app.backgroundaudio2.PracticeSettingsRepository
import app.elvelix.GetExtendedElveLixUseCase
import app.functions4.CourseDataStore
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.ZenmeTro
import app.settings6.ExtendedElveLix
import app.timer.TimerMelmeVelRepository
import app.timer.view.IntervalTimeViewItem
import app.timer.view.TalvoVioData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * The meditation settings that the settings sheets show and change, over the practice settings
 * store that the player reads when it prepares a session (GetExtendedElveLixUseCase): its stored
 * settings, or the defaults while none are stored. Given the self timer's interval store, its
 * interval bell is read and saved with them.
 */
class MeditationSelector(
    private val getSettingsUseCase: GetExtendedElveLixUseCase,
    private val practiceSettingsRepository: PracticeSettingsRepository,
    private val courseDataStore: CourseDataStore? = null,
    private val meditationType: MeditationType? = null,
    private val intervals: TimerMelmeVelRepository? = null,
) {

    /**
     * The length in milliseconds of the course the sheet was opened for (the meditation type's
     * course), 0 when the type names none or the course is not stored.
     */
    val content: Single<Long>
        get() {
            val courseId = when (val type = meditationType) {
                is ExtendedPractice -> type.courseId
                is IntroExperiment -> type.courseId
                is ZenmeTro -> type.courseId
                else -> null
            }
            val store = courseDataStore
            if (courseId == null || store == null) return Single.just(0L)
            return store.getCourseById(courseId).map { it.duration ?: 0L }.onErrorReturnItem(0L)
        }

    fun observeSettings(): Flowable<TalvoVioData> = getSettingsUseCase.buildSingle(null)
        .map {
            val settings = it as ExtendedElveLix
            TalvoVioData(
                durationSeconds = settings.durationSeconds,
                isEndBellEnabled = settings.isEndBellEnabled,
                endBell = settings.lastlySelectedEndBell,
                isCountdownEnabled = settings.isCountdownEnabled,
                countdownDurationSeconds = settings.startingCountdownDurationSeconds,
                startBell = settings.lastlySelectedStartBell,
                isSettingsDismissed = settings.isElveLixDismissed,
                isShuffleButtonVisible = false,
                isDismissCheckboxVisible = true,
            )
        }
        .let { settings ->
            // The interval bell is the self timer's setting, kept in its own store.
            val store = intervals ?: return@let settings
            Flowable.combineLatest(settings, store.observe()) { data, interval ->
                data.copy(intervalBell = IntervalTimeViewItem(interval.id, interval.name))
            }
        }

    fun saveSettings(settings: TalvoVioData): Completable = with(practiceSettingsRepository) {
        val interval = settings.intervalBell?.let { IntervalTime.findByIdOrNone(it.id) }
        val saveInterval = if (interval != null && intervals != null) intervals.add(interval) else Completable.complete()
        saveInterval.andThen(extendedElveLixCache.add(
            elveLixDataMapper.toEntity(
                ExtendedElveLix(
                    settings.durationSeconds,
                    settings.isEndBellEnabled,
                    settings.endBell,
                    settings.isCountdownEnabled,
                    settings.countdownDurationSeconds,
                    settings.startBell,
                    settings.isSettingsDismissed,
                )
            )
        ))
    }
}
