/*
 * Turns a TalvoVioViewItem into the settings sheet state for its meditation type and derives the
 * small labels that sheet shows, mostly through the injected ResourceReader. toCustomizeRow first
 * builds the rows most types share: prepare duration, start and end bell, background sound, the
 * duration scrubber, and a finish-time or total-time line. A when over the meditation type then
 * picks which of those rows go into the type's state object, with getCountdownOption,
 * getEndTimerOption, getSubtitle and getOptionalValue supplying rows. The companion's change
 * checks compare an edited view item with its initial copy and use no instance state, and
 * createDurationItems builds the duration list whose texts the scrubber shows.
 */
package app.meditation.settings

import app.android.context.ContentType
import backgroundaudio2.BackgroundAudioTypeSettingsViewItem
import app.course4.CourseViewItem
import app.datetime.toLocalDateTime
import app.format.TimeFormatter
import app.mapping6.DurationFormatter
import app.mapping6.SettingsSummaryFormatter
import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.practice.settings.IxriDor
import app.meditation.types.IntroExperiment
import app.practice.settings.SelfTimer
import app.navigation.sourceName
import app.playback.roundToSeconds
import app.practice.settings.ActionItem
import app.practice.settings.CheckboxRowItem
import app.practice.settings.DailyPracticeState
import app.practice.settings.ExtendedPracticeState
import app.practice.settings.IxriDorState
import app.practice.settings.IntroExperimentState
import app.practice.settings.SelfTimerState
import app.practice.settings.TextRowItem
import app.practice.settings.TimeScrubItem
import app.practice.settings.TimeScrubMode
import app.practice.settings.TrackInfo
import app.resources2.ResourceReader
import app.settings6.MaxMinutesProvider
import app.sheet.BottomSheetHeaderViewItem
import sleeptimer.SleepTimer
import app.sound.SoundItem
import kotlinx.datetime.Instant as Timestamp
import app.timezone.currentTimeZone
import course2.CourseModel
import org.quasania.android.R
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.PackItem
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import ui.wrappers2.ImageTypeSpec
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps no mutable state, only the injected collaborators, so one instance can map any number of
 * view items; localized strings come from stringProvider, and row summaries and total-time text
 * come from the two formatters.
 */
class TalvoVioViewMapper(
    private val stringProvider: ResourceReader,
    private val maxMinutes: MaxMinutesProvider,
    private val customizeBottomSheetRowMapper: SettingsSummaryFormatter,
    private val courseDurationFormatter: DurationFormatter
) {
    /**
     * The muted variant formats only the category's display name, while the unmuted one also
     * passes backgroundAudio.volume as a second format argument.
     */
    fun getBackgroundAudioInfo(
        backgroundAudio: BackgroundAudioTypeSettingsViewItem,
        isMuted: Boolean
    ): String {

        val category = backgroundAudio.selectedCategory
        val name = category.toDisplayName()
        val volumePercent = backgroundAudio.volume

        return if (isMuted) {
            stringProvider.getFormattedString(R.string.daily_settings_background_audio_info_muted, name)
        } else {
            stringProvider.getFormattedString(R.string.daily_settings_background_audio_info, name, volumePercent)
        }
    }

    /**
     * The shared rows are computed once before the type switch, even when a type leaves one out,
     * as IntroExperiment does with the end bell row.
     */
    fun toCustomizeRow(
        viewItem: TalvoVioViewItem,
    ): ContentType {
        // The countdown settings supply both the prepare-duration text and the start bell title
        // and id.
        val initialSettings = viewItem.countdown
        val selectedPosition = viewItem.selectedPosition
        val durationSeconds = viewItem.selectedDurationSeconds
        val meditationType = viewItem.meditationType
        val durationList = viewItem.durationList
        val playlistViewItem = viewItem.playlistViewItem
        val sleepTimer = viewItem.sleepTimer
        // Taken from isDismissedCheckboxVisible; ZenmeTro, IntroExperiment and IxriDor build their
        // checkbox row only when it is true, while ExtendedPractice always builds one.
        val isBySessionsProgressChecked =
            viewItem.isDismissedCheckboxVisible
        // Supplies the checked state of whichever checkbox row is built below.
        val isCurrentBySessionsProgress =
            viewItem.isSettingsDismissed
        val isFromPlayerSettings = viewItem.isFromPlayerSettings
        val backgroundAudioPreferencesList =
            viewItem.backgroundAudioPreferences.backgroundAudiosProgressForEachCategory
        val isBackgroundSoundDisabledByTheApp =
            viewItem.isBackgroundSoundDisabledByTheApp

        val startBellTitle = initialSettings.startBellTitle
        // Only a positive duration counts as on, so 0 turns the prepare-duration row into the off
        // text even if countdown.isEnabled is true.
        val isStartBellChecked = initialSettings.durationSeconds > 0
        // Bell rows depend on whether an id is present: a null id makes the row show the off text,
        // unchecked.
        val isStartBellSelected = initialSettings.startBellId != null
        val isEndBellSelected = viewItem.endBellId != null

        // getOptionalValue's second argument doubles as the row's checked flag, so the
        // prepare-duration row is checked exactly when the countdown is on.
        val name = getOptionalValue(initialSettings.text, isStartBellChecked)
        val isBackgroundSoundVisible = viewItem.isBackgroundSoundsRowVisible
        val customizeRow = getOptionalValue(startBellTitle, isStartBellSelected)
        val endBellItem = getOptionalValue(
            viewItem.endBellDescription,
            isEndBellSelected
        )
        // Null when the row is hidden, and all five states accept this nullable row; the
        // app-disabled flag is passed to the formatter together with the stored preferences.
        val backgroundSoundsItem =
            if (!isBackgroundSoundVisible) {
                null
            } else {
                val isBackgroundAudioEnabled = backgroundAudioPreferencesList.isBackgroundAudioEnabled
                val category = backgroundAudioPreferencesList.selectedCategory
                val volume = backgroundAudioPreferencesList.volume
                customizeBottomSheetRowMapper.formatBackgroundSoundsSummary(
                    isBackgroundAudioEnabled,
                    category,
                    volume,
                    isBackgroundSoundDisabledByTheApp
                )
            }
        // The scrubber lists each duration's text in Extend mode; selectedPosition is passed as
        // is, with no range check here.
        val text = TimeScrubItem(
            TimeScrubMode.Extend,
            durationList.map { it.durationText },
            selectedPosition
        )
        // ExtendedPractice shows a total running time; every other type shows the clock time at
        // which the session would end if started now.
        val finishesAt = if (meditationType is ExtendedPractice) {
            // Total time covers the playlist sessions, the selected duration and the countdown
            val sessions = playlistViewItem?.sessions.orEmpty()
            // Each session is truncated to whole seconds before summing, so 90 500 ms and 60 000
            // ms give 90 + 60 = 150 s; a null playlist contributes 0.
            val time = sessions.sumOf { it.duration.milliseconds.inWholeSeconds.toInt() }
            // With 600 s selected and a 10 s countdown, 150 s of sessions give a total of 760 s,
            // handed to formatDurationFrom as 760 000 ms.
            val courseTimeStamp =
                (time + durationSeconds + initialSettings.durationSeconds).seconds.inWholeMilliseconds
            stringProvider.getFormattedString(
                R.string.customize_total_time,
                courseDurationFormatter.formatDurationFrom(courseTimeStamp)
            )
        } else {
            // The current instant is offset by the selected and countdown seconds, e.g. 600 + 10 s
            // from 09:00:00 gives 09:10:10, then converted in the current time zone before
            // formatting.
            val finishInstant = Timestamp.current()
                .plus(Timestamp.ofSeconds(durationSeconds + initialSettings.durationSeconds))
            val finishTime = toLocalDateTime(currentTimeZone(), finishInstant).time
            stringProvider.getFormattedString(
                R.string.customize_finishes_at,
                TimeFormatter.format(finishTime)
            )
        }
        // The when is an expression with no else branch, so it must cover every MeditationType
        // case; a new type needs a branch here and in getSubtitle.
        return when (meditationType) {
            is ZenmeTro -> {
                val title = stringProvider.getString(R.string.customize_daily_title)
                val header = viewItem.title
                // Daily practice keeps every shared row plus the countdown and end timer rows.
                val checkbox = if (isBySessionsProgressChecked) {
                    CheckboxRowItem(
                        text = getSubtitle(meditationType, isFromPlayerSettings),
                        isChecked = isCurrentBySessionsProgress
                    )
                } else {
                    null
                }
                val countdown = getCountdownOption(viewItem)
                val endTimer = getEndTimerOption(sleepTimer)
                DailyPracticeState(
                    title = title,
                    header = header,
                    description = finishesAt,
                    hideBeforePracticeCheckbox = checkbox,
                    selfTimer = text,
                    prepareDuration = name,
                    startBell = customizeRow,
                    endBell = endBellItem,
                    backgroundSound = backgroundSoundsItem,
                    countdown = countdown,
                    endTimer = endTimer
                )
            }

            is IntroExperiment -> {
                val source = viewItem.source
                // For a Pack or PackItem source, the intro experiment passes null for both the
                // countdown and the end timer rows.
                val isShowForIcExperiment =
                    source is Pack || source is PackItem
                val title = stringProvider.getString(R.string.customize_ic_title)
                val header = viewItem.title
                val checkbox = if (isBySessionsProgressChecked) {
                    CheckboxRowItem(
                        text = getSubtitle(meditationType, isFromPlayerSettings),
                        isChecked = isCurrentBySessionsProgress
                    )
                } else {
                    null
                }
                val countdown = getCountdownOption(viewItem)
                val countdownForPack = if (isShowForIcExperiment) null else countdown

                val finalEndTimer = getEndTimerOption(sleepTimer)
                val endTimer = if (isShowForIcExperiment) null else finalEndTimer

                // This state takes no end bell parameter, so endBellItem goes unused for this
                // type.
                IntroExperimentState(
                    title = title,
                    header = header,
                    description = finishesAt,
                    hideBeforePracticeCheckbox = checkbox,
                    selfTimer = text,
                    prepareDuration = name,
                    startBell = customizeRow,
                    backgroundSound = backgroundSoundsItem,
                    countdown = countdownForPack,
                    endTimer = endTimer
                )
            }

            is ExtendedPractice -> {
                // With a positive duration the row shows the selected entry's text, or an empty
                // string when selectedPosition is outside durationList; with 0 it shows the off
                // text, and the same test sets its checked flag.
                val body = if (durationSeconds > 0) {
                    durationList.getOrNull(selectedPosition)?.durationText.orEmpty()
                } else {
                    stringProvider.getString(R.string.off)
                }

                val title = stringProvider.getString(R.string.customize_practice_title)
                val header = viewItem.title
                // Built unconditionally, whatever the dismissed-checkbox visibility flag says.
                val checkbox = CheckboxRowItem(
                    text = getSubtitle(meditationType, isFromPlayerSettings),
                    isChecked = isCurrentBySessionsProgress
                )
                val breathe = TextRowItem(body, durationSeconds > 0)
                val endTimer = getEndTimerOption(sleepTimer)
                val countdown = getCountdownOption(viewItem)
                ExtendedPracticeState(
                    title = title,
                    header = header,
                    description = finishesAt,
                    hideBeforePracticeCheckbox = checkbox,
                    prepareDuration = name,
                    startBell = customizeRow,
                    breathe = breathe,
                    endBell = endBellItem,
                    backgroundSound = backgroundSoundsItem,
                    countdown = countdown,
                    endTimer = endTimer
                )
            }

            is SelfTimer -> {
                val title = stringProvider.getString(
                    R.string.customize_set_timer_title
                )
                val header = viewItem.title
                // Reuses the scrubber's items and selection but switches it to Set mode; this
                // state also has no checkbox, countdown or end timer rows.
                val endTimer = TimeScrubItem(
                    TimeScrubMode.Set,
                    text.items,
                    text.selectedIndex
                )
                val finalSelectedState =
                    viewItem.intervalBell
                // An interval bell whose id is the literal "none" counts as no bell: the row shows
                // the off text, unchecked; any other bell shows its label, checked.
                val isOption = finalSelectedState != null &&
                    finalSelectedState.id != "none"
                val initTimer =
                    if (finalSelectedState != null && finalSelectedState.id != "none") {
                        finalSelectedState.label
                    } else {
                        stringProvider.getString(R.string.off)
                    }
                SelfTimerState(
                    title = title,
                    header = header,
                    description = finishesAt,
                    selfTimer = endTimer,
                    prepareDuration = name,
                    startBell = customizeRow,
                    intervalTimer = TextRowItem(
                        text = initTimer,
                        isChecked = isOption
                    ),
                    endBell = endBellItem,
                    backgroundSound = backgroundSoundsItem
                )
            }

            is IxriDor -> {
                val header = viewItem.title
                val checkbox = if (isBySessionsProgressChecked) {
                    CheckboxRowItem(
                        text = getSubtitle(meditationType, isFromPlayerSettings),
                        isChecked = isCurrentBySessionsProgress
                    )
                } else {
                    null
                }
                // Track info takes the header view item's title and subtitle, with a missing
                // subtitle becoming an empty string.
                val title = viewItem.headerViewItem.title
                val subtitle = viewItem.headerViewItem.subtitle.orEmpty()
                // Only an ImageTypeSpec header image yields a cover URL; any other image type, or
                // none, leaves cover null.
                val image = viewItem.headerViewItem.headerImage as? ImageTypeSpec
                var cover: String? = null
                if (image != null) {
                    cover = image.url
                }
                // The action carries the shuffle content description, and the state gets the
                // Extend-mode scrubber as its duration.
                val actionItem = ActionItem(stringProvider.getString(R.string.content_description_shuffle))
                val trackInfo = TrackInfo(title, subtitle, cover, actionItem)
                IxriDorState(
                    info = trackInfo,
                    header = header,
                    description = finishesAt,
                    hideBeforePracticeCheckbox = checkbox,
                    duration = text,
                    prepareDuration = name,
                    startBell = customizeRow,
                    endBell = endBellItem,
                    backgroundSound = backgroundSoundsItem
                )
            }
        }
    }

    /**
     * The text reads off while loading or for a non-positive duration, even when isEnabled is
     * true; 10 seconds gives the countdown-seconds string formatted with 10, and a missing bell
     * yields a null id with the none string as title.
     */
    fun createTimerSettings(
        isEnabled: Boolean,
        durationSeconds: Int,
        timerBell: SoundItem?,
        isLoading: Boolean
    ): Countdown {
        val text = if (isLoading || durationSeconds <= 0) {
            stringProvider.getString(R.string.off)
        } else {
            stringProvider.getFormattedString(R.string.daily_settings_countdown_seconds, durationSeconds)
        }
        return Countdown(
            isEnabled = isEnabled,
            durationSeconds = durationSeconds,
            startBellId = timerBell?.id,
            startBellTitle = timerBell?.title ?: stringProvider.getString(R.string.none),
            text = text
        )
    }

    /**
     * Traced: checked gives resume, or restart for SelfTimer while loading; unchecked gives start,
     * except for ExtendedPractice with isCurrentBySessionsProgress true, which gives resume.
     */
    fun getStartButtonLabel(
        isChecked: Boolean,
        type: MeditationType,
        isLoading: Boolean,
        isCurrentBySessionsProgress: Boolean
    ): String {
        val text = if (isChecked || type !is ExtendedPractice || !isCurrentBySessionsProgress) {
            if (isChecked) {
                if (type is SelfTimer && isLoading) {
                    R.string.restart
                } else {
                    R.string.resume
                }
            } else {
                R.string.start
            }
        } else {
            R.string.resume
        }
        return stringProvider.getString(text)
    }

    /**
     * Falls back to the none string both when music is turned off and when no sound item is given.
     */
    fun getMusicName(
        contentType: SoundItem?,
        isMusicTurnedOff: Boolean
    ): String {
        return if (isMusicTurnedOff) {
            stringProvider.getString(R.string.none)
        } else {
            contentType?.title ?: stringProvider.getString(R.string.none)
        }
    }

    /**
     * getSubtitle passes this footer to every type except SelfTimer, choosing the text by whether
     * the sheet was opened from player settings.
     */
    fun getSettingsFooter(isFromPlayerSettings: Boolean): String {
        return stringProvider.getString(
            if (isFromPlayerSettings) {
                R.string.daily_settings_hide_settings_before_practice
            } else {
                R.string.sleep_talks_settings_dont_show_next_time
            }
        )
    }

    /**
     * The autoplay row is null only when the shuffle button is hidden and the source has no
     * sourceName; either condition alone brings the row back, summarized from the autoplay flag
     * and interlude duration.
     */
    fun getCountdownOption(viewItem: TalvoVioViewItem): TextRowItem? {
        val isPlaylistVisible = viewItem.isShuffleButtonVisible
        val countdownLabel = viewItem.source.sourceName
        val interludeDuration = viewItem.interludeDurationSeconds
        val autoplaySummary = viewItem.isAutoplayEnabled
        return if (!isPlaylistVisible && countdownLabel == null) {
            null
        } else {
            customizeBottomSheetRowMapper.formatAutoplaySummary(autoplaySummary, interludeDuration)
        }
    }

    fun getSubtitle(
        type: MeditationType,
        isFromPlayerSettings: Boolean
    ): String {
        // SelfTimer gets an empty subtitle, and the other four types share the entry-point footer.
        return when (type) {
            is ZenmeTro, is IntroExperiment, is ExtendedPractice, is IxriDor ->
                getSettingsFooter(isFromPlayerSettings)
            is SelfTimer -> ""
        }
    }

    /**
     * OFF gives the off text, unchecked; END_OF_EPISODE gives the end-of-session text; any other
     * value is shown as its minutes, truncated to Int; both of the latter are checked.
     */
    fun getEndTimerOption(sleepEndTimer: SleepTimer): TextRowItem {
        val isOption = sleepEndTimer != SleepTimer.OFF
        val endTimer = if (isOption) {
            if (sleepEndTimer == SleepTimer.END_OF_EPISODE) {
                stringProvider.getString(R.string.sleep_talks_settings_picker_end_of_session)
            } else {
                stringProvider.getFormattedString(
                    R.string.sleep_timer_settings_minutes,
                    sleepEndTimer.minutes.toInt()
                )
            }
        } else {
            stringProvider.getString(R.string.off)
        }
        return TextRowItem(endTimer, isOption)
    }

    companion object {
        /**
         * The baseline is the initial view item's selected duration, unless the sheet came from
         * player settings with a playback state that has no self timer, in which case the playing
         * track's duration is the baseline.
         */
        fun isProgressChanged(
            viewItem: TalvoVioViewItem,
            initialViewItem: TalvoVioViewItem,
            extraDurationSeconds: Int
        ): Boolean {
            val isFromPlayerSettings = viewItem.isFromPlayerSettings
            val selectedDurationSeconds = viewItem.selectedDurationSeconds
            // The playback state is read from viewItem rather than initialViewItem, and a null
            // value selects the simple comparison.
            val initialSelectedDurationSeconds = viewItem.trackPlaybackState

            return if (!isFromPlayerSettings || initialSelectedDurationSeconds == null || initialSelectedDurationSeconds.hasSelfTimer()) {
                selectedDurationSeconds != initialViewItem.selectedDurationSeconds
            } else {
                // Compare against the duration of the track that is already playing
                var newDuration =
                    initialSelectedDurationSeconds.duration.roundToSeconds()
                // ExtendedPractice subtracts extraDurationSeconds and clamps at 0: a 1 260 s track
                // with 600 extra compares against 660, while 1 500 extra against that track gives
                // 0.
                if (viewItem.meditationType is ExtendedPractice) {
                    newDuration -= extraDurationSeconds
                    if (newDuration < 0) {
                        newDuration = 0
                    }
                }
                selectedDurationSeconds != newDuration
            }
        }

        /**
         * For SelfTimer only the duration and the interval bell id count, so start bell, end bell
         * and countdown edits do not mark it changed; other types go through hasChanged.
         */
        fun isItemChanged(
            viewItem: TalvoVioViewItem,
            initialViewItem: TalvoVioViewItem,
            extraDurationSeconds: Int
        ): Boolean {
            return if (viewItem.meditationType is SelfTimer) {
                val isDurationChanged =
                    isProgressChanged(viewItem, initialViewItem, extraDurationSeconds)
                val finalIntervalBellId = viewItem.intervalBell?.id
                val currentIntervalBellId = initialViewItem.intervalBell?.id
                val isIntervalBellChanged = finalIntervalBellId != currentIntervalBellId
                isDurationChanged || isIntervalBellChanged
            } else {
                hasChanged(viewItem, initialViewItem, extraDurationSeconds)
            }
        }

        /**
         * Any single difference marks the item changed: duration, end bell, countdown state, start
         * bell id or interval bell id; ids are compared by equality, so two null ids count as
         * unchanged.
         */
        fun hasChanged(
            viewItem: TalvoVioViewItem,
            initialViewItem: TalvoVioViewItem,
            extraDurationSeconds: Int
        ): Boolean {
            val isProgressChanged = isProgressChanged(viewItem, initialViewItem, extraDurationSeconds)

            // A different end bell only counts when one was selected initially
            val isEndBellChanged = viewItem.isEndBellEnabled != initialViewItem.isEndBellEnabled ||
                (viewItem.endBellId != initialViewItem.endBellId && initialViewItem.endBellId != null)

            val countdown = viewItem.countdown
            val initialCountdown = initialViewItem.countdown

            // Countdown text and start bell title are not compared; only the enabled flag,
            // duration and start bell id matter.
            val isCountdownChanged = countdown.isEnabled != initialCountdown.isEnabled ||
                countdown.durationSeconds != initialCountdown.durationSeconds

            val isStartBellChanged = countdown.startBellId != initialCountdown.startBellId
            val intervalBellId = viewItem.intervalBell?.id
            val initialIntervalBellId = initialViewItem.intervalBell?.id

            return isProgressChanged || isEndBellChanged || isCountdownChanged || isStartBellChanged ||
                (intervalBellId != initialIntervalBellId)
        }

        /**
         * Navigation is enabled exactly when the course is downloaded, and a null image URI
         * becomes an empty URL string.
         */
        fun mapCourse(
            course: CourseViewItem,
            isDownloaded: Boolean
        ): BottomSheetHeaderViewItem {
            val isNavigationEnabled = isDownloaded
            return BottomSheetHeaderViewItem(
                id = course.courseId,
                headerImage = ImageTypeSpec(course.imageUri?.toString() ?: ""),
                title = course.title,
                subtitle = course.speakerNames,
                isNavigationEnabled = isNavigationEnabled
            )
        }
    }

    /**
     * The isLoading argument serves as the row's on flag: true shows str, which may be null,
     * checked; false shows the off text, unchecked.
     */
    fun getOptionalValue(str: String?, isLoading: Boolean): TextRowItem {
        return TextRowItem(
            if (isLoading) str else stringProvider.getString(R.string.off),
            isLoading
        )
    }

    /**
     * The course duration is in milliseconds; the list holds the course's own length first, then
     * whole minutes from the next full minute up to 180.
     */
    fun createDurationItems(course: CourseModel): ArrayList<DurationItem> {
        val initialDuration = course.duration.milliseconds.inWholeSeconds
        val initialDurationInMinutes = initialDuration.seconds.inWholeMinutes
        // The remainder in seconds after whole minutes picks the format: 605 000 ms is 605 s, 10
        // min with remainder 5, so the minutes-and-seconds string is used; a remainder of 0 uses
        // the minutes-only string.
        val second = initialDuration - initialDurationInMinutes.minutes.inWholeSeconds
        val currentDuration = if (second == 0L) {
            stringProvider.getFormattedString(
                R.string.daily_settings_10_min_duration_item,
                initialDurationInMinutes.toInt()
            )
        } else {
            stringProvider.getFormattedString(
                R.string.daily_settings_10_min_duration_item_seconds,
                initialDurationInMinutes.toInt(),
                second.toInt()
            )
        }
        // Its value is the course length in seconds, truncated to Int, and its accessibility text
        // wraps the visible text in the content-description format.
        val initialDurationItem = DurationItem(
            initialDuration.toInt(),
            currentDuration,
            stringProvider.getFormattedString(R.string.content_description_item, currentDuration)
        )
        val list = ArrayList<DurationItem>()
        // Starts one past the truncated course minutes, so 605 000 ms gives 11..180, i.e. 170
        // items; a course of 180 minutes or more leaves the range empty.
        for (minutes in (course.duration.milliseconds.inWholeMinutes.toInt() + 1)..180) {
            // Each minute item uses the same plural text as label and accessibility text, with the
            // minute count as both the plural quantity and the format argument.
            list.add(
                DurationItem(
                    minutes.minutes.inWholeSeconds.toInt(),
                    stringProvider.getPluralString(
                        R.plurals.add_time_minutes,
                        minutes,
                        minutes
                    ),
                    stringProvider.getPluralString(
                        R.plurals.add_time_minutes,
                        minutes,
                        minutes
                    )
                )
            )
        }
        // The initial item is placed first, so index 0 is always the course's own duration, even
        // when the minute range is empty.
        return ArrayList(listOf(initialDurationItem) + list)
    }
}
