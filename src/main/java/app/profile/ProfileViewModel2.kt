/*
 * Turns profile UI events into new profile states and one-shot effects, logging analytics for
 * screen opens, closes and tab switches. ScreenOpened sets openedAtMillis, and ScreenClosed reads
 * it and resets it to measure the visit. Each logged event first fetches one statistics snapshot,
 * which falls back to all-false properties on error so a failed load does not end the stream.
 * Events that arrive before the state is loaded produce no states.
 */
package app.profile

import app.ephemeraltext.LoadEphemeralTextUseCase
import app.flow3.EventProcessor
import app.statistics.LoadStatisticsUseCase
import app.statistics.UserStatisticsItem
import app.statistics.toProfileTrendsUserProperties
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.analytics.ProfileTrendsUserProperties

class ProfileViewModel(
    private val profileEventLogger: ProfileEventLogger,
    private val getUserStatisticsItemsUseCase: LoadStatisticsUseCase,
    private val getEphemeralTextUseCase: LoadEphemeralTextUseCase,
) : EventProcessor<ProfileState, ProfileUiEvent, ProfileEffect>() {
    // Time the screen was opened; 0 while no visit is being timed.
    private var openedAtMillis: Long = 0

    override fun process(state: ProfileState, event: ProfileUiEvent): Flowable<ProfileState> {
        return when (event) {
            is ProfileUiEvent.ScreenOpened -> {
                val entryPoint = event.entryPoint
                val initialTabIndex = event.initialTabIndex
                // Returning an empty flow leaves the state untouched and skips both the log and
                // the timer.
                val loadedState = state as? ProfileState.LoadedProfileState ?: return emptyFlow()

                // A supplied tab index overrides the stored selection and null keeps it; for
                // example, initialTabIndex 1 selects the second tab before the opening tab is
                // logged.
                val effectiveState =
                    initialTabIndex?.let(loadedState::withSelectedTabIndex) ?: loadedState

                val openScreen = effectiveState.getScreenTab()

                // This is set when the event is processed, not when the statistics arrive, so
                // timing starts at the event.
                openedAtMillis = System.currentTimeMillis()

                observeTrendsUserProperties().flatMapPublisher { userProperties ->
                    profileEventLogger.logProfileOpened(entryPoint, openScreen, initialTabIndex, userProperties)
                    Flowable.just<ProfileState>(effectiveState)
                }
            }

            is ProfileUiEvent.ScreenClosed -> {
                val loadedState = state as? ProfileState.LoadedProfileState ?: return emptyFlow()

                val closeScreen = loadedState.getScreenTab()
                // The duration is truncated to whole seconds: opened at 10_000 ms and closed at
                // 12_999 ms gives 2. A close with no recorded open logs 0.
                val durationSeconds =
                    if (openedAtMillis > 0) {
                        ((System.currentTimeMillis() - openedAtMillis) / 1000).toInt()
                    } else {
                        0
                    }
                // Resetting means a second close without a new open logs 0 instead of reusing the
                // old start time.
                openedAtMillis = 0L

                observeTrendsUserProperties().flatMapPublisher { userProperties ->
                    profileEventLogger.logProfileClosed(closeScreen, durationSeconds, userProperties)
                    emptyFlow()
                }
            }

            is ProfileUiEvent.ProfileTabSelected -> {
                val index = event.index
                when (state) {
                    is ProfileState.LoadedProfileState -> {
                        // Reselecting the current tab re-emits the state without logging.
                        if (index == state.selectedTabIndex) {
                            return Flowable.just<ProfileState>(state.withSelectedTabIndex(index))
                        }
                        // An out-of-range index gives a null kind and emits nothing.
                        when (state.viewItem.tabs.getOrNull(index)?.kind) {
                            // The Trends log waits for both the statistics and the ephemeral-text
                            // check, and the new state is emitted only after logging.
                            ProfileTabKind.Trends ->
                                Single.zip(observeTrendsUserProperties(), hasEphemeralText()) { userProperties, hasText ->
                                    userProperties to hasText
                                }.doOnSuccess { (userProperties, hasText) ->
                                    profileEventLogger.logTrendsOpened(userProperties, hasText)
                                }.ignoreElement()
                                    .andThen(Flowable.fromCallable<ProfileState> { state.withSelectedTabIndex(index) })

                            ProfileTabKind.History -> {
                                logHistoryOpened(HistoryEntryPoint.ProfileTab)
                                Flowable.just<ProfileState>(state.withSelectedTabIndex(index))
                            }

                            null -> emptyFlow()
                        }
                    }

                    else -> emptyFlow()
                }
            }

            is ProfileUiEvent.CustomizeClicked -> {
                sendEffect(ProfileEffect.OpenCustomizeSheet)
                emptyFlow()
            }

            is ProfileUiEvent.SettingsClicked -> {
                sendEffect(ProfileEffect.OpenSettings)
                emptyFlow()
            }
        }
    }

    // The history tab counts as selected only when the current tab is History; anything else is Trends.
    private fun ProfileState.LoadedProfileState.getScreenTab(): ProfileScreenTab =
        if (viewItem.tabs.getOrNull(selectedTabIndex)?.kind == ProfileTabKind.History) {
            ProfileScreenTab.History
        } else {
            ProfileScreenTab.Trends
        }

    /**
     * Takes only the first emission. A failed result maps to false, and a stream error is printed
     * and also becomes false, so the Trends log still runs.
     */
    private fun hasEphemeralText(): Single<Boolean> =
        getEphemeralTextUseCase(null)
            .firstOrError()
            .map { text -> text.fold(onSucceed = { true }, onFailed = { false }) }
            .doOnError { error -> error.printStackTrace() }
            .onErrorReturnItem(false)

    /**
     * Reads one statistics list and converts it; on any error it prints the trace and substitutes
     * a value with all four flags false.
     */
    private fun observeTrendsUserProperties(): Single<ProfileTrendsUserProperties> =
        getUserStatisticsItemsUseCase(null)
            .firstOrError()
            .map(this::buildProfileTrendsUserProperties)
            .doOnError { error -> error.printStackTrace() }
            .onErrorReturnItem(ProfileTrendsUserProperties(false, false, false, false))

    private fun buildProfileTrendsUserProperties(items: List<UserStatisticsItem>): ProfileTrendsUserProperties =
        items.toProfileTrendsUserProperties()

    private fun logHistoryOpened(entryPoint: HistoryEntryPoint) {
        profileEventLogger.logHistoryOpened(entryPoint)
    }
}
