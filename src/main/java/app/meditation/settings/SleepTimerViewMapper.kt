/*
 * Turns a PlayerSettingsState into the TalvoVioViewItem shown on the player settings sheet.
 * toPlayerViewModel branches first: a SelfTimerMeditation gets a self-contained state with a fixed
 * list of 1 to 180 minutes. Other types resolve a course from the ContentResult and hand it to
 * buildPlayerViewModel: playlist content picks a track, single-course content wraps one course,
 * and empty content gives null. Both paths choose a duration index and map background audio and
 * sleep-timer options through the injected mappers. When a previous view state exists, both
 * recompute change flags and the start button label against it, and they add the customize row
 * last.
 */
package app.meditation.settings

import backgroundaudio2.BackgroundAudioPreferencesMapper
import backgroundaudio2.BackgroundAudioTypeSettingsViewItem
import app.content9.PlaylistContent
import app.content9.SingleCourseContent
import app.content9.EmptyContent
import app.bookmark2.BookmarkedItem
import app.bookmark2.CourseItem
import contentinfo.AccessScope
import contentinfo.ContentItem
import app.mapper.Mapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlaylistParams
import app.home.components.HomeComponents
import app.meditation.types.ExtendedPractice
import app.meditation.types.SelfTimerMeditation
import app.playlist.model.PlaylistViewItem
import app.sheet.BottomSheetHeaderViewItem
import app.timestamp.ImageSources
import app.util3.roundToSeconds
import course2.CourseModel
import course2.CourseType
import java.util.concurrent.TimeUnit
import org.quasania.android.R
import sleeptimer.SleepTimer

/**
 * Maps in one direction only. The injected mappers and viewItemBuilder supply labels, duration
 * lists and nested view items, and this class decides which state fields feed which view fields.
 */
class SleepTimerViewMapper(
    private val playlistDomainMapper: Mapper<PlaylistParams, PlaylistViewItem>,
    private val courseDomainMapper: CourseViewModelMapper,
    private val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper,
    private val viewItemBuilder: TalvoVioViewMapper,
    private val backgroundAudioCategoriesDomainMapper: Mapper<BackgroundAudioCategorySettingsModel, BackgroundAudioTypeSettingsViewItem>,
    private val sleepTimerOptionDomainMapper: Mapper<SleepTimerOption, SleepTimer>
) : Mapper<PlayerSettingsState, TalvoVioViewItem> {
    /**
     * Delegates to toPlayerViewModel. A null result means there is no content or no course that
     * can be shown.
     */
    override fun map(model: PlayerSettingsState): TalvoVioViewItem? {
        return toPlayerViewModel(model)
    }

    /**
     * Mapping a view item back to state is not supported, and every call throws.
     */
    override fun reverseMap(viewModel: TalvoVioViewItem): PlayerSettingsState {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Builds the view state for a concrete course and serves both playlist and single-course
     * content. selectedIndex is the track position shown in the playlist, and
     * hasMultipleCombinedTracks only affects the course preview.
     */
    private fun buildPlayerViewModel(
        model: PlayerSettingsState,
        course: CourseModel,
        playlistViewItem: PlaylistViewItem,
        selectedIndex: Int,
        hasMultipleCombinedTracks: Boolean
    ): TalvoVioViewItem {
        // course.duration is in milliseconds and is truncated to whole seconds, so 90500 ms
        // becomes 90. This value is used only when comparing against the previous view state.
        val courseDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(course.duration).toInt()

        val meditationType = model.meditationType
        val isBackgroundAudioEnabled = model.isBackgroundAudioEnabled
        val currentTrackPlaybackState = model.trackPlaybackState
        val settingsData = model.settingsData

        // Extended practice gets 181 items: index 0 is an off item worth 0 seconds, followed by
        // one item per minute from 1 to 180. The index therefore equals the minute count, so 600
        // seconds sits at index 10. Other types take their list from viewItemBuilder, based on the
        // course.
        val durationItems: List<DurationItem> = if (meditationType is ExtendedPractice) {
            val offText = viewItemBuilder.stringProvider.getString(R.string.off)
            val offItem = DurationItem(0, offText, offText)

            val extendedItems = (1..180).map { minutes ->
                val durationInSeconds = TimeUnit.MINUTES.toSeconds(minutes.toLong()).toInt()
                val label = viewItemBuilder.stringProvider.getString(R.string.add_time_min, minutes)
                DurationItem(
                    durationSeconds = durationInSeconds,
                    durationString = label,
                    durationAccessibilityString = label
                )
            }

            listOf(offItem) + extendedItems
        } else {
            viewItemBuilder.createDurationItems(course)
        }
        // A missing playback state counts as having no self timer.
        val hasSelfTimer = currentTrackPlaybackState?.hasSelfTimer() ?: false
        // Any saved position above zero marks the course as already started. This drives
        // isSessionInProgress and the start button label.
        val isCoursePlayback = course.playbackPositionInMillis > 0

        val overrideDurationSeconds: Int? = model.durationSeconds
        // An explicit duration wins only if it exactly matches an item's seconds. A null value or
        // no match yields -1, and then the fallback chain below runs instead.
        val overrideIndex = if (overrideDurationSeconds != null) {
            durationItems.indexOfFirst { it.durationSeconds == overrideDurationSeconds }
        } else {
            -1
        }

        // The fallback order is: the override; for extended practice, the saved settings duration;
        // the self timer's extended session length; the current track duration; a positive saved
        // duration; and otherwise the first item. Each lookup clamps a missing match (-1) to 0.
        // Example: a self timer of 900000 ms becomes 900 seconds and selects the item holding 900
        // seconds, or item 0 if no item holds that value.
        val defaultDurationIndex = when (overrideIndex != -1) {
            true -> {
                overrideIndex
            }
            else -> {
                when {
                    meditationType is ExtendedPractice -> {
                        // Default to the duration override (or the recommended duration from settings) if duration argument is not specified.
                        maxOf(
                            0,
                            durationItems.indexOfFirst { it.durationSeconds == settingsData.durationSeconds }
                        )
                    }

                    currentTrackPlaybackState?.hasSelfTimer() == true -> {
                        maxOf(
                            0,
                            durationItems.indexOfFirst {
                                // The branch condition guarantees that currentTrackPlaybackState
                                // is non-null here.
                                it.durationSeconds == TimeUnit.MILLISECONDS.toSeconds(
                                    currentTrackPlaybackState.extendedSessionDetails.durationMillis
                                ).toInt()
                            }
                        )
                    }

                    currentTrackPlaybackState?.duration != null -> {
                        maxOf(
                            0,
                            durationItems.indexOfFirst {
                                // The track duration goes through roundToSeconds before the
                                // comparison, and only an exact match to an item's seconds counts.
                                it.durationSeconds == roundToSeconds(currentTrackPlaybackState.duration)
                            }
                        )
                    }

                    // A saved duration of 0 is treated as unset and falls through to the first
                    // item.
                    settingsData.durationSeconds > 0 -> {
                        maxOf(
                            0,
                            durationItems.indexOfFirst { it.durationSeconds == settingsData.durationSeconds }
                        )
                    }

                    else -> {
                        0
                    }
                }
            }
        }

        // When the list is non-empty, every index chosen above lies between 0 and the last index.
        // The list must therefore hold at least one item.
        val initialSelectedDuration = durationItems[defaultDurationIndex]

        val isEndBellEnabled = settingsData.isEndBellEnabled
        val endBell = settingsData.endBell
        val countdownLength = settingsData.countdownDurationSeconds
        val startBell = settingsData.startBell
        val isCountdownEnabled = settingsData.isCountdownEnabled

        // Settings count as default only when there is no end bell and no start bell, and both
        // duration and countdown are 0. This flag changes the end bell summary and the timer
        // settings text.
        val isDefaultSettings = endBell == null &&
            settingsData.durationSeconds == 0 &&
            countdownLength == 0 &&
            startBell == null
        val isEmbeddingBackgroundAudio = course.isEmbeddingBackgroundAudio
        // The practice part of the mapped preferences supplies the background audio toggle and
        // description. The full mapped state is also stored on the item.
        val backgroundAudioPreferencesViewState =
            backgroundAudioPreferencesDomainMapper.toViewModel(model.backgroundAudioPreferences)
        val backgroundAudioSettingsViewItem = backgroundAudioPreferencesViewState.practice
        val backgroundAudioCategoriesViewState =
            backgroundAudioCategoriesDomainMapper.mapList(model.backgroundAudioCategories)
        // This result feeds both the background audio description and hasIntroSound.
        val isMusicCategorySelected = HomeComponents.isMusicCategorySelected(
            data = backgroundAudioSettingsViewItem,
            categories = backgroundAudioCategoriesViewState,
            isEmbeddingBackgroundAudio = isEmbeddingBackgroundAudio
        )
        // selectedDuration and selectedDurationItem come from the same chosen item, so the seconds
        // always match durationItems at that index. The sleep timer falls back to OFF when the
        // option mapper returns null, and the sleep timer row is hidden for Ambient courses. The
        // start button title here assumes an unmodified session.
        val baseViewState = TalvoVioViewItem(
            coursePreview = TalvoVioViewMapper.mapCourse(
                courseDomainMapper.buildViewModel(
                    CourseDomainMapperParams(course)
                ),
                hasMultipleCombinedTracks
            ),
            playlist = playlistViewItem,
            selectedTrackIndex = selectedIndex,
            settingsFooterCopy = viewItemBuilder.getEndBellSummary(endBell, isDefaultSettings),
            endBellDescription = endBell?.description,
            isEndBellEnabled = isEndBellEnabled,
            isBackgroundAudioEnabled = backgroundAudioSettingsViewItem.isBackgroundAudioEnabled,
            backgroundAudioDescription = viewItemBuilder.getBackgroundAudioInfo(
                backgroundAudioSettingsViewItem,
                isMusicCategorySelected
            ),
            selectedDuration = initialSelectedDuration.durationSeconds,
            selectedDurationItem = defaultDurationIndex,
            durationItems = durationItems,
            navigationSource = model.source,
            timerSettings = viewItemBuilder.createTimerSettings(
                isCountdownEnabled = isCountdownEnabled,
                countdownDuration = countdownLength,
                startBell = startBell,
                isDefaultSettings = isDefaultSettings
            ),
            isDismissCheckboxVisible = settingsData.isDismissCheckboxVisible,
            isDismissChecked = settingsData.isSettingsDismissed,
            isShuffleButtonVisible = settingsData.isShuffleButtonVisible,
            startButtonTitle = viewItemBuilder.getStartButtonLabel(
                isBackgroundAudioEnabled = isBackgroundAudioEnabled,
                meditationType = meditationType,
                isSessionModified = false,
                isSessionInProgress = isCoursePlayback
            ),
            bottomSheetFooter = viewItemBuilder.getSettingsFooter(isBackgroundAudioEnabled),
            backgroundAudioPreferencesViewState = backgroundAudioPreferencesViewState,
            backgroundAudioCategoriesViewState = backgroundAudioCategoriesViewState,
            isOfflineAllowed = model.isOfflineAllowed,
            isSelfTimer = model.isSelfTimer,
            selectedIndex = model.selectedIndex,
            isDefaultSettings = isDefaultSettings,
            trackPlaybackState = currentTrackPlaybackState,
            isBackgroundAudioDisabled = isBackgroundAudioEnabled,
            hasIntroSound = isMusicCategorySelected,
            hasSelfTimer = hasSelfTimer,
            isSessionInProgress = isCoursePlayback,
            isEmbeddingBackgroundAudio = isEmbeddingBackgroundAudio,
            meditationType = meditationType,
            intervalBellInterval = settingsData.intervalBell,
            isAutoplayEnabled = settingsData.isAutoplayEnabled,
            sleepTimer = sleepTimerOptionDomainMapper.map(settingsData.sleepTimer) ?: SleepTimer.OFF,
            isSleepTimerVisible = course.type != CourseType.Ambient
        )

        // With a previous view state, the change flags are computed against it using the course
        // duration in seconds. The start button label is also rebuilt with isSessionModified taken
        // from isProgressChanged. Without a previous state, the base state is used unchanged.
        val viewState =
            // Custom content view state transformations.
            if (model.previousViewState != null) {
                baseViewState.copy(
                    hasChanged = baseViewState.hasChanged(
                        other = model.previousViewState,
                        courseDurationSeconds = courseDurationSeconds
                    ),
                    isItemChanged = baseViewState.isItemChanged(
                        other = model.previousViewState,
                        courseDurationSeconds = courseDurationSeconds
                    ),
                    startButtonTitle = viewItemBuilder.getStartButtonLabel(
                        isBackgroundAudioEnabled = isBackgroundAudioEnabled,
                        meditationType = meditationType,
                        isSessionModified = baseViewState.isProgressChanged(
                            other = model.previousViewState,
                            courseDurationSeconds = courseDurationSeconds
                        ),
                        isSessionInProgress = baseViewState.isSessionInProgress
                    )
                )
            } else {
                baseViewState
            }

        // Generic view state transformations.
        return viewState.copy(
            customizeRow = viewItemBuilder.toCustomizeRow(viewState)
        )
    }

    /**
     * Returns null when the content is empty or no track can be selected. Otherwise it builds the
     * state through the self-timer branch or through buildPlayerViewModel.
     */
    private fun toPlayerViewModel(model: PlayerSettingsState): TalvoVioViewItem? {
        val meditationType = model.meditationType
        val shuffledTrackIndex = model.shuffledTrackIndex
        val isBackgroundAudioEnabled = model.isBackgroundAudioEnabled
        val settingsData = model.settingsData
        val backgroundAudioPreferences = model.backgroundAudioPreferences

        // Self-timer sessions ignore contentResult entirely and build their state here without any
        // course.
        if (meditationType is SelfTimerMeditation) {
            val stringProvider = viewItemBuilder.stringProvider
            // Produces exactly 180 items, one per minute from 1 to 180, with plural labels and no
            // off item. The index is therefore minutes minus 1, so 600 seconds sits at index 9.
            val durationItems: List<DurationItem> = (1..180).map { minutes ->
                val durationInSeconds = TimeUnit.MINUTES.toSeconds(minutes.toLong()).toInt()
                val label = stringProvider.getPluralString(
                    R.plurals.add_time_minutes,
                    minutes,
                    minutes
                )
                DurationItem(
                    durationSeconds = (durationInSeconds).toInt(),
                    durationString = label,
                    durationAccessibilityString = label
                )
            }

            // A saved duration with no exact match, including 0, selects index 0, which is the
            // one-minute item.
            val selectedIndex = maxOf(
                0,
                durationItems.indexOfFirst { it.durationSeconds == settingsData.durationSeconds }
            )
            val selectedDurationItem =
                durationItems.getOrNull(selectedIndex) ?: durationItems.last()

            val endBell = settingsData.endBell
            val startBell = settingsData.startBell
            val countdownDuration = settingsData.countdownDurationSeconds
            val isCountdownEnabled = settingsData.isCountdownEnabled

            val isDefaultSettings = endBell == null &&
                settingsData.durationSeconds == 0 &&
                countdownDuration == 0 &&
                startBell == null
            val backgroundAudioPreferencesViewState =
                backgroundAudioPreferencesDomainMapper.toViewModel(backgroundAudioPreferences)
            val backgroundAudioSettingsViewItem = backgroundAudioPreferencesViewState.practice
            val backgroundAudioCategoriesViewState =
                backgroundAudioCategoriesDomainMapper.mapList(model.backgroundAudioCategories)
            // The course-specific parts are fixed: a header with a constant title and an empty
            // subtitle, and an empty footer. The dismiss checkbox is hidden and shuffle is shown.
            // Autoplay, intro sound, embedding and session-in-progress are all false, and the
            // sleep timer row is hidden.
            val baseViewState = TalvoVioViewItem(
                coursePreview = BottomSheetHeaderViewItem(
                    title = "self_timer",
                    subtitle = ""
                ),
                settingsFooterCopy = viewItemBuilder.getEndBellSummary(endBell, isDefaultSettings),
                endBellDescription = endBell?.description,
                isEndBellEnabled = settingsData.isEndBellEnabled,
                isBackgroundAudioEnabled = backgroundAudioSettingsViewItem.isBackgroundAudioEnabled,
                backgroundAudioDescription = viewItemBuilder.getBackgroundAudioInfo(
                    backgroundAudioSettingsViewItem,
                    isSelected = false
                ),
                selectedDuration = selectedDurationItem.durationSeconds,
                selectedDurationItem = selectedIndex,
                durationItems = durationItems,
                navigationSource = model.source,
                timerSettings = viewItemBuilder.createTimerSettings(
                    isCountdownEnabled = isCountdownEnabled,
                    countdownDuration = countdownDuration,
                    startBell = startBell,
                    isDefaultSettings = isDefaultSettings
                ),
                isDismissCheckboxVisible = false,
                isDismissChecked = false,
                isShuffleButtonVisible = true,
                startButtonTitle = viewItemBuilder.getStartButtonLabel(
                    isBackgroundAudioEnabled = isBackgroundAudioEnabled,
                    meditationType = meditationType,
                    isSessionModified = false,
                    isSessionInProgress = false
                ),
                bottomSheetFooter = "",
                backgroundAudioPreferencesViewState = backgroundAudioPreferencesViewState,
                backgroundAudioCategoriesViewState = backgroundAudioCategoriesViewState,
                isOfflineAllowed = model.isOfflineAllowed,
                isSelfTimer = model.isSelfTimer,
                selectedIndex = model.selectedIndex,
                isDefaultSettings = isDefaultSettings,
                trackPlaybackState = model.trackPlaybackState,
                isBackgroundAudioDisabled = isBackgroundAudioEnabled,
                hasIntroSound = false,
                hasSelfTimer = false,
                isSessionInProgress = false,
                isEmbeddingBackgroundAudio = false,
                meditationType = meditationType,
                intervalBellInterval = settingsData.intervalBell,
                isAutoplayEnabled = false,
                sleepTimer = sleepTimerOptionDomainMapper.map(settingsData.sleepTimer) ?: SleepTimer.OFF,
                isSleepTimerVisible = false
            )

            // Change detection passes 0 as the course duration because there is no course. The
            // session is never treated as in progress, even after changes.
            val viewState =
                // Custom view state transformations.
                if (model.previousViewState != null) {
                    baseViewState.copy(
                        hasChanged = baseViewState.hasChanged(
                            other = model.previousViewState,
                            courseDurationSeconds = 0
                        ),
                        isItemChanged = baseViewState.isItemChanged(
                            other = model.previousViewState,
                            courseDurationSeconds = 0
                        ),
                        startButtonTitle = viewItemBuilder.getStartButtonLabel(
                            isBackgroundAudioEnabled = isBackgroundAudioEnabled,
                            meditationType = meditationType,
                            isSessionModified = baseViewState.isProgressChanged(
                                other = model.previousViewState,
                                courseDurationSeconds = 0
                            ),
                            isSessionInProgress = false
                        )
                    )
                } else {
                    baseViewState
                }

            // Generic view state transformations.
            return viewState.copy(
                customizeRow = viewItemBuilder.toCustomizeRow(viewState)
            )
        }

        // This corresponds to the navigation to Player for course.
        return when (val content = model.contentResult) {
            is EmptyContent -> null
            is PlaylistContent -> {
                val playlist = content.playlist
                val courses = playlist.items
                // A missing shuffle index becomes -1, so getOrNull on it finds nothing.
                val savedIndex = shuffledTrackIndex ?: -1
                // The shuffled index is used only when it points inside the list. With 5 items, an
                // index of 7 falls back to content.trackIndex.
                val selectedIndex = when (courses.getOrNull(savedIndex) != null) {
                    true -> savedIndex
                    else -> content.trackIndex
                }

                // The track that becomes current depends on whether background audio is enabled
                // and on premium status. Any branch that finds no track makes the whole result
                // null.
                val selectedCourse: BookmarkedItem =
                    if (!isBackgroundAudioEnabled) {
                        if (model.isPremium) {
                            // Premium users get the item at the index whether it is locked or not.
                            courses.getOrNull(selectedIndex) ?: return null
                        } else {
                            // For non-premium users the order is: the indexed item if unlocked,
                            // else the first unlocked item, else the indexed item anyway, else the
                            // first item.
                            val item = courses.getOrNull(selectedIndex)
                            if (item?.isUnlocked == true) {
                                item
                            } else {
                                courses.firstOrNull {
                                    it.isUnlocked
                                } ?: courses.getOrNull(selectedIndex) ?: courses.firstOrNull()
                                    ?: return null
                            }
                        }
                    } else {
                        // If the background audio is enabled, we need to find the first course with title that matches the currently playing course.
                        // If there is a shuffling involved, we also need to make sure that the track is taken from the new list of courses.
                        val currentTitle: String? =
                            model.trackPlaybackState?.getTrackTitle()
                        // The playing track is located in the possibly reshuffled list by title. A
                        // null title means there is no match.
                        val currentMatchingTrack =
                            currentTitle?.let { title ->
                                courses.firstOrNull { it.getTitle() == title }
                            }

                        // If there was a shuffle request, and a matching track has been found then let's just take that one. Otherwise, let's go with currently matching track or first track in new filtered list.
                        (if (savedIndex != -1 && currentMatchingTrack != null) {
                            // A shuffled track replaces the matching one only if its title
                            // differs, so a shuffle pointing at the track already playing keeps
                            // the match. Without a playing match, the shuffle index is ignored and
                            // the first course is taken.
                            val shuffledTrack = courses.getOrNull(savedIndex)
                            if (shuffledTrack?.getTitle() != currentMatchingTrack.getTitle()) shuffledTrack else null
                        } else {
                            null
                        }) ?: currentMatchingTrack ?: courses.firstOrNull() ?: return null
                    }

                // The index is recomputed by title so that it points at the chosen course. With
                // repeated titles the first occurrence wins, and with no title match the earlier
                // selectedIndex is kept.
                val selectedIndexInFilteredList =
                    courses.indexOfFirst { it.getTitle() == selectedCourse.getTitle() }
                val safeSelectedIndexInFilteredList =
                    if (selectedIndexInFilteredList == -1) selectedIndex else selectedIndexInFilteredList

                val selectedCourseModel = selectedCourse.getCourse()

                // The !! turns a null result from the playlist mapper into a NullPointerException.
                val playlistViewItem =
                    playlistDomainMapper.map(PlaylistParams(content.playlist))!!

                // Premium always counts as having multiple tracks. Otherwise more than one
                // unlocked course is needed.
                val hasMultipleCombinedTracks = model.isPremium || courses.filter { it.isUnlocked }.size > 1

                buildPlayerViewModel(
                    model,
                    selectedCourseModel,
                    playlistViewItem,
                    safeSelectedIndexInFilteredList,
                    hasMultipleCombinedTracks
                )
            }

            is SingleCourseContent -> {
                val course = content.course
                // A single course is wrapped as a one-item ContentItem, so the same playlist
                // mapper can build its playlist view item.
                val courseAsBookmark = ContentItem(
                    courseId = course.id,
                    permalink = null,
                    name = course.title,
                    introduction = "",
                    coverUri = course.coverUri?.toString(),
                    isSaved = false,
                    createdAt = null,
                    isEmbeddingBackgroundAudio = false,
                    currentPlaybackPosition = ImageSources.now(),
                    totalPlaybackDuration = ImageSources.now(),
                    items = listOf(CourseItem(course)),
                    accessScope = AccessScope.Internal
                )

                val playlistViewItem =
                    playlistDomainMapper.map(PlaylistParams(courseAsBookmark))!!

                // A single course always sits at index 0 and never counts as multiple combined
                // tracks.
                buildPlayerViewModel(
                    model,
                    course,
                    playlistViewItem,
                    0,
                    false
                )
            }
        }
    }
}
