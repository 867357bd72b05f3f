/*
 * Bundles thirty unrelated three-argument functions behind one TriFunction: the caseIndex given at
 * construction picks the branch that invoke runs, and captured holds the one value that branch
 * closes over, cast to the type that branch expects. Some branches are Compose content or modifier
 * builders that take the Composer as the second argument and the changed flags as the third. The
 * others combine three upstream values, such as optionals, lists, player mode or progress, into a
 * view item or result, often through a mapper held by the captured object. Nothing is kept between
 * calls except what the Composer remembers. Each index must be paired with a captured value of the
 * matching type, or the first cast in its branch throws ClassCastException.
 */
package app.actions

import app.callbacks.ComposeLambda2

import android.net.Uri
import androidx.lifecycle.distinctUntilChanged
import app.ui.card.ImageSize
import artworkitems.ArtworkItem
import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.BackgroundAudioTypeSettingsLocalDataModel
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import badges.Badges
import app.invite5.ValnoNixModel
import buttons.IconButtons
import callbacks.IndexedCallback
import carousel.CarouselCard
import home.carousel.WidgetCarouselCardViewItem
import clock.SystemClock
import app.theme.AppColors
import colors.ColorLocals
import com.bumptech.glide.StringResources
import components.TaggedComponent
import app.content.model.ContentDetailsModel
import app.content.model.PackType
import course2.CourseModel
import dates.DateExtensions
import datetime.TimeZones
import app.cache.download.DownloadSettingsRepository
import downloads.SmartDownloadSettings
import downloadsui.DownloadSettingsViewItem
import app.explore.ExploreViewItem
import footer.Footers
import foundation.Modifiers
import foundation.PlacementLambda
import androidx.compose.foundation.ScrollState
import app.functions.ThunkLambda
import functional.TriFunction
import gestures.Orientation
import graphics.Shapes
import images.CardImages
import indicators.Indicators
import java.util.concurrent.TimeUnit
import layout.FlowRowScope
import layout.Layouts
import layout.Sizes
import app.quavevia.continuation.LazyItemScope
import library.ContentLibraryRepository
import libraryentries.LibraryEntry
import libraryitems.EntryItem
import listitems.ListItemSize
import app.pack.ui.ListItems
import liststyle.ListItemStyle
import app.feed.items.BaseMarker
import markers.Markers
import material.SliderLines
import app.ui2.SliderState
import material.Texts
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import media.Artwork
import media.ContentType2
import minimizedplayer.MaximizedEvent
import minimizedplayer.MinimizedPlayerState
import minimizedplayer.MinimizedPlayerViewModel
import minimizedplayer.SleepTimerEvent
import app.today.moment.MomentParams
import app.today.moment.MomentViewModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.R
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.content2.PackContentRepository
import app.category.PackModel
import app.pack.PackItem
import platform.CompositionLocals
import app.course.details.MaximizedMode
import app.course.details.MinimizedMode
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager
import app.checkout.TrackSource
import progress.TodaysProgress
import reflection.ReflectionContent
import app.reflection.ReflectionParams
import app.reflection.ReflectionViewModel
import app.reflection.playlist.ReflectionData
import app.config.RemoteSettingsModel
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import runtime.SnapshotStates
import settings.BackgroundAudioSettingsModel
import settings.LegacySettings
import sleeptimer.SleepTimerOption
import sleeptimerui.SleepTimerEmpty
import sleeptimerui.SleepTimerItem
import app.sleeptimer3.SleepTimerParams
import app.sleeptimer3.SleepTimerViewLoaded
import sleeptimerui.SleepTimerViewModel
import sound.SoundType
import spacing.Spacers
import surfaces.SurfaceStyle
import sync.LockHandle
import sync.LockOwner
import sync.SemaphoreHandle
import tags.ModifierTags
import app.zenlelor.edit.EditTeachersParams
import teachers.EditTeachersState
import teachers.SleepTalksEditTeachers
import app.ui.actions2.TextLambda
import text.TextRangeDefaults
import text.TextRanges
import textfield.TextFieldState
import textinput.InputAction
import androidx.compose.ui.text.input.TextFieldValue
import theme.DimensionLocals
import theme.Dimensions
import theme.Typography
import theme.TypographyLocals
import timer.TimerSettingsModel
import app.ui.dispatch.TimerDurationSettingsPresenter
import sleeptimer.SleepTimerState2
import timerwidget.TimerViewLoaded
import timerwidget.TimerViewModel
import app.player.presentation.PlaybackParams
import app.player.presentation.PlaybackViewItem
import trackplayer.PlaybackViewItem2
import trackplayer.TrackPlayerPresenter
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import unit.Constraints
import androidx.compose.ui.unit.Density
import unit.Dps
import unit.PackedOffset
import app.backgroundaudio.CheckUpdatesAction
import app.content3.UpNextData
import upnext.UpNextResult
import app.content3.UpNextWidget
import app.upnext.ContentListParams
import app.upnext.HomeUpNextPresenter
import upnextui.UpNextEmpty
import upnextui.UpNextLoaded
import app.serialization.UserModel
import app.guestpass.welcome.WelcomeParams
import home.cards.MomentItem
import app.graphql.ReflectionItem
import app.sleeptimer3.SleepTimerCountdownViewItem

/**
 * Both fields are fixed at construction and never changed by invoke, so one instance runs the same
 * branch with the same captured value for its whole life.
 */
class MultiLambda(@JvmField val caseIndex: Int, @JvmField val captured: Any?) : TriFunction {

    /**
     * Builds the lock-release variant, branch 4, with the lock as captured value; owner is
     * accepted but not stored anywhere.
     */
    constructor(lock: LockHandle, owner: LockOwner) : this(4, lock)

    /**
     * Builds the list-item variant, branch 21, with the modifier as captured value; the rendered
     * item uses ListItemSize.Small, which is set inside that branch.
     */
    constructor(modifier: Modifier) : this(21, modifier) {
        val size = ListItemSize.Large
    }

    /**
     * Each branch casts arg1 to arg3 to its own types, so argument order matters per index. Any
     * index outside 0 to 28 falls through to the minimized-player branch at the end.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // empty is the marker a Composer slot holds before anything is remembered; the Compose
        // branches compare against it by identity to create remembered objects only once.
        val empty = Composers.EMPTY
        when (caseIndex) {
            // Returns the given modifier wrapped in a composed modifier built from a remembered
            // offset state, a position provider and a size callback. All three are created inside
            // one replace group, so their remembered slots stay in the same order on every
            // recomposition.
            0 -> {
                val selectionManager = captured as SelectionManager
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1980580247)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                // The offset state is created once, starting at PackedOffset(0L), and reused on
                // later recompositions because its slot no longer holds the empty marker.
                var offsetState = composerImpl.rememberedValue()
                if (offsetState === empty) {
                    offsetState = SnapshotStates.mutableStateOf(PackedOffset(0L))
                    composerImpl.updateRememberedValue(offsetState)
                }
                val offset = offsetState as MutableState<*>
                // The position provider is rebuilt whenever a different selection manager instance
                // arrives, so it never keeps reading an old manager; it captures the same offset
                // state created above.
                val managerChanged = composerImpl.changedInstance(selectionManager)
                var positionProvider = composerImpl.rememberedValue()
                if (managerChanged || positionProvider === empty) {
                    positionProvider = ThunkLambda(4, selectionManager, offset)
                    composerImpl.updateRememberedValue(positionProvider)
                }
                val provider = positionProvider as Function0<*>
                // The size callback depends on density, so a density change rebuilds it. It also
                // captures the shared offset state, which links it to the provider.
                val densityChanged = composerImpl.changed(density)
                var sizeCallback = composerImpl.rememberedValue()
                if (densityChanged || sizeCallback === empty) {
                    sizeCallback = ComposeLambda(density, offset, 0)
                    composerImpl.updateRememberedValue(sizeCallback)
                }
                val onSizeChanged = sizeCallback as Function1<*, *>
                val selectionKey = SelectionKeys.key
                // The provider and size callback are passed together as ComposeLambda2 branch 0 to
                // build the composed modifier.
                val result = ComposedModifiers.composed(modifier, ComposeLambda2(0, provider, onSizeChanged))
                // endReplaceGroup has to match the startReplaceGroup above before returning;
                // otherwise the composer's group structure is left unbalanced.
                composerImpl.endReplaceGroup()
                return result
            }
            // For each author of the pack, emits a caption with the artwork_by string formatted
            // with the author's name, padded horizontally by the theme margin, then a
            // medium-height spacer.
            1 -> {
                val pack = captured as PackItem
                arg1 as FlowRowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val composerImpl = composer as Composer
                // When the changed flags show the body may be skipped, skipToGroupEnd keeps the
                // content emitted last time instead of running the loop again.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val authors = pack.authors()
                    // map is used only for its side effects here; an empty author list emits
                    // nothing and the branch still returns Unit.
                    authors.map { element ->
                        val author = element as AuthorDetailsViewItem
                        val dimensions = DimensionLocals.localDimensions
                        val margin = (composerImpl.consume(dimensions) as Dimensions).horizontalMargin
                        val emptyModifier = Modifier
                        // Only horizontal padding is set from the margin; the vertical padding is
                        // 0.
                        val paddedModifier = Layouts.paddingSymmetric(emptyModifier, margin, 0.0f, 2)
                        val text = StringResources.formattedString(
                            R.string.artwork_by,
                            arrayOf<Any?>(author.name),
                            composerImpl
                        )
                        // Text style and colour come from the composition locals, so a theme
                        // change reaches this caption on the next recomposition.
                        val style = (composerImpl.consume(TypographyLocals.localTypography) as Typography).caption
                        Texts.text(
                            text, paddedModifier, (composerImpl.consume(ColorLocals.localColors) as AppColors).secondaryText(),
                            null, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, style, composerImpl, 0, 0, 131064
                        )
                        Layouts.spacer(
                            composerImpl,
                            Layouts.height(emptyModifier, (composerImpl.consume(dimensions) as Dimensions).spacingMedium)
                        )
                        Unit
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Builds ReflectionParams from the data, the current track state and today's
                // progress. A non-null mapper result becomes Success(ReflectionContent) and a null
                // one becomes Empty, so callers never receive null.
                val reflectionViewModel = captured as ReflectionViewModel
                val reflectionsData = arg1 as ReflectionData
                val playerState = arg2 as PlayerMode
                val todayProgress = arg3 as TodaysProgress
                val mapper = reflectionViewModel.mapper
                val track = playerState.trackState
                val item = mapper.map(ReflectionParams(reflectionsData, track, todayProgress)) as ReflectionItem?
                val content = if (item != null) ReflectionContent(item) else null
                return if (content != null) Success(content) else Empty
            }
            3 -> {
                // Maps sessions, authors and disabled teachers into EditTeachersState. The !!
                // means a null mapper result throws NullPointerException instead of being
                // returned.
                val teachers = captured as SleepTalksEditTeachers
                val sessions = arg1 as List<*>
                val authors = arg2 as List<*>
                val disabledTeachers = arg3 as List<*>
                val result = teachers.mapper.map(EditTeachersParams(sessions, authors, disabledTeachers))
                return result!! as EditTeachersState
            }
            4 -> {
                // The owner field is cleared through the atomic updater before unlock(null) runs,
                // so no owner is recorded once the lock is released; all three arguments are
                // ignored.
                val lock = captured as LockHandle
                LockHandle.ownerUpdater.set(lock, null)
                lock.unlock(null)
                return Unit
            }
            5 -> {
                // Releases one permit on the captured semaphore; the arguments are ignored.
                val semaphore = captured as SemaphoreHandle
                semaphore.release()
                return Unit
            }
            6 -> {
                // Measures the child with the given constraints, places it at its own measured
                // size, and reports its centre on the thumbCenter alignment line for the layout
                // that contains it.
                val sliderState = captured as SliderState
                val scope = arg1 as MeasureScope
                val placeable = (arg2 as Measurable).measure((arg3 as Constraints).value)
                // When Dps.isEqual reports equality, the offset is half the placeable's width for
                // a vertical slider and half its height otherwise. With integer division, a 47 px
                // high horizontal thumb gives 23. The other path rounds a Dp value to pixels
                // through the measure scope.
                val offset = if (Dps.isEqual(Float.NaN, Float.NaN)) {
                    if (sliderState.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else {
                    scope.roundToPx(Float.NaN)
                }
                val width = placeable.width
                val height = placeable.height
                val line = SliderLines.thumbCenter
                // Placement is done by PlacementLambda branch 3 with the measured placeable.
                return scope.layout(width, height, mapOf(line to offset), PlacementLambda(placeable, 3))
            }
            7 -> {
                // Yields Success(TimerSettingsModel) only when a duration is present; an Empty
                // duration gives Empty no matter what interval or extended settings arrive.
                val presenter = captured as TimerDurationSettingsPresenter
                val duration = arg1 as Optional2
                val interval = arg2 as Optional2
                val extended = arg3 as Optional2
                var result: Optional2 = Empty
                if (duration !is Empty) {
                    // If there is no extended data, settings stays null. Each field below then
                    // falls back: extended and enabled are false, the extended duration is 0, and
                    // both sounds come from a null key.
                    val model = extended.orNull() as ExtendedTalvoVioDataModel?
                    val settings = if (model != null) {
                        presenter.extendedMapper.toModel(model) as BackgroundAudioSettingsModel?
                    } else {
                        null
                    }
                    // The duration optional holds a Number, and toInt truncates it, so a value of
                    // 10.9 becomes 10 minutes.
                    val minutes = (duration.get() as Number).toInt()
                    // An absent interval becomes IntervalTime.None rather than null.
                    val intervalTime = interval.orNull() as IntervalTime? ?: IntervalTime.None
                    val extendedEnabled = settings?.extendedEnabled ?: false
                    val extendedDuration = settings?.extendedDuration ?: 0
                    val soundTypes = SoundType.all
                    val startSound = ContentType2.fromKey(settings?.startSound)
                    val enabled = settings?.enabled ?: false
                    val endSound = ContentType2.fromKey(settings?.endSound)
                    val defaults = LegacySettings.defaults
                    val timerSettingsModel = TimerSettingsModel(
                        minutes,
                        intervalTime,
                        extendedEnabled,
                        extendedDuration,
                        startSound,
                        enabled,
                        endSound,
                        defaults
                    )
                    result = Success(timerSettingsModel)
                }
                return result
            }
            8 -> {
                // Combines the user with optional remote settings and the optional ValnoNix model
                // into WelcomeParams. Only the user optional is read with get(). The other two are
                // read with orNull, so an empty one leaves nudgeTime or the message null.
                val userOp = captured as Optional2
                val subscriptionDuration = arg1 as Int
                val remoteSettingsOp = arg2 as Optional2
                val valnoNixOp = arg3 as Optional2

                val userModel = userOp.get() as UserModel
                val remoteSettings = remoteSettingsOp.orNull() as RemoteSettingsModel?
                val nudgeTime = remoteSettings?.nudgeTime

                val valnoNix = valnoNixOp.orNull() as ValnoNixModel?
                val birthdayMessage = valnoNix?.message

                return WelcomeParams(userModel, subscriptionDuration, nudgeTime, birthdayMessage)
            }
            9 -> {
                val backgroundAudioRepository = captured as BackgroundAudioRepository
                val legacyProgressSettings = arg1 as Optional2
                val legacySettings = arg2 as LegacySettings
                val backgroundAudiosForEachCategory = arg3 as List<*>

                // Progress mapped from the per-category list is used when there are no legacy
                // settings, or when the legacy settings carry no progress.
                val fallbackProgress = backgroundAudioRepository.mapper.toTypeStates(backgroundAudiosForEachCategory)
                val legacy = legacyProgressSettings.orNull() as LegacyBackgroundAudioSettings?

                // Values stored in the legacy settings win; missing ones come from the fallback settings.
                return if (legacy != null) {
                    // The fallback fills any field that the legacy settings leave null.
                    val fallback = backgroundAudioRepository.legacyMapper.mapper.fromSettings(legacySettings)
                    val enabled = legacy.enabled ?: fallback.enabled
                    var backgroundVolume = legacy.backgroundVolume
                    val meditationVolume = legacy.meditationVolume
                    // volume prefers the meditation volume, then the background volume, then the
                    // fallback. With meditation null and background 0.4, volume is 0.4.
                    val volume = meditationVolume ?: backgroundVolume ?: fallback.meditationVolume
                    // A missing background volume takes the meditation volume before the fallback,
                    // so meditation 0.7 with background null makes both values 0.7.
                    if (backgroundVolume == null) {
                        backgroundVolume = meditationVolume ?: fallback.backgroundVolume
                    }
                    val trackId = legacy.trackId ?: fallback.trackId
                    // The same settings object is passed for both audio types, so they get
                    // identical enabled state, volumes and track.
                    val settings = BackgroundAudioTypeSettingsLocalDataModel(enabled, volume, backgroundVolume, trackId)
                    BackgroundAudioPreferencesLocalDataModel(settings, settings, legacy.progress ?: fallbackProgress)
                } else {
                    // Without legacy settings, both types take settings mapped straight from
                    // legacySettings by the primary mapper.
                    val settings = backgroundAudioRepository.mapper.fromSettings(legacySettings)
                    BackgroundAudioPreferencesLocalDataModel(settings, settings, fallbackProgress)
                }
            }
            10 -> {
                // Builds the sleep timer countdown item. isRunning needs both an active sleep
                // timer and a running track, so a paused track with an active timer reports active
                // but not running.
                val formatter = (captured as TimerViewModel).formatter
                val timerSettings = arg1 as TimerSettingsModel
                val playerMode = arg2 as PlayerMode
                val todayProgress = arg3 as TodaysProgress

                val track = playerMode.trackState
                val sleepTimer = track?.sleepTimer
                val isTimerActive = sleepTimer != null && sleepTimer.isActive
                val isRunning = isTimerActive && track != null && track.isRunning
                // An active timer shows time formatted from the track position. Otherwise the
                // configured minutes are shown as a duration: 15 minutes becomes 900000 ms before
                // formatting.
                val time = if (isTimerActive) {
                    formatter.formatRemaining(track!!.position)
                } else {
                    formatter.formatDuration(TimeUnit.MINUTES.toMillis(timerSettings.durationMinutes.toLong()))
                }
                val label = formatter.formatLabel(time)
                // The label is passed on only while no timer is active; with an active timer it is
                // null.
                val idleLabel = if (!isTimerActive) label else null
                val date = todayProgress.date
                val timeZone = TimeZones.system
                // isToday compares the progress date with today's local date from the system
                // clock. The start action shows only for today and only when no timer is active.
                val isToday = date == DateExtensions.toLocalDate(SystemClock.now())
                val showStart = isToday && !isTimerActive

                return TimerViewLoaded(
                    SleepTimerCountdownViewItem(
                        isToday,
                        isTimerActive,
                        isRunning,
                        showStart,
                        time,
                        idleLabel
                    )
                )
            }
            11 -> {
                // Returns Empty when no pack is present. Otherwise the first details string
                // becomes the cover image, or null for an empty list, and the authors go through
                // the repository's authors mapper. The model's first list always starts empty.
                val repository = captured as PackContentRepository
                val packOp = arg1 as Optional2
                val packDetails = arg2 as List<*>
                val authors = arg3 as List<*>
                val pack = packOp.orNull() as PackModel?
                if (pack != null) {
                    val coverImage = packDetails.firstOrNull() as String?
                    if (coverImage == null) {
                        authors.isEmpty()
                    }
                    val resolvedAuthors = repository.authorsMapper.map(authors)
                    return Success(
                        ContentDetailsModel(
                            emptyList<Any?>(),
                            resolvedAuthors,
                            coverImage,
                            PackType(pack)
                        )
                    )
                }
                return Empty
            }
            12 -> {
                // Renders one of three shapes from a nullable flag: true shows a highlighted badge
                // and spacer, false shows a padded toggle button, and null shows a circular
                // indicator and spacer. The footer follows in all three cases.
                val highlighted = captured as Boolean?
                arg1 as Boolean
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val composerImpl = composer as Composer
                // When the flags allow skipping, none of the three branches or the footer is
                // emitted again.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val emptyModifier = Modifier
                    if (highlighted == true) {
                        // Each shape has its own replace group key, so when the flag changes the
                        // remembered callbacks of one shape are not picked up by another.
                        composerImpl.startReplaceGroup(-807021969)
                        val icon = CardImages.highlighted
                        var onClick = composerImpl.rememberedValue()
                        // The click callback is remembered on first composition only; later
                        // recompositions reuse the same IndexedCallback instance.
                        if (onClick === empty) {
                            onClick = IndexedCallback(20)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        Badges.badge(null, onClick as Function0<*>, icon, composer, 432)
                        Spacers.verticalSpacer(
                            emptyModifier,
                            (composerImpl.consume(DimensionLocals.localDimensions) as Dimensions).spacingLarge,
                            composerImpl,
                            false
                        )
                        composerImpl.endReplaceGroup()
                    } else if (highlighted == false) {
                        composerImpl.startReplaceGroup(-806739435)
                        // Only the bottom padding is set from spacingMedium; the other three sides
                        // are 0.
                        val paddedModifier = Layouts.paddingEach(
                            emptyModifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            (composerImpl.consume(DimensionLocals.localDimensions) as Dimensions).spacingMedium,
                            7
                        )
                        var onClick = composerImpl.rememberedValue()
                        if (onClick === empty) {
                            onClick = IndexedCallback(19)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as Function0<*>
                        // The toggle's checked-change callback is remembered in its own slot,
                        // right after the click callback, so the slot order stays fixed.
                        var onCheckedChange = composerImpl.rememberedValue()
                        if (onCheckedChange === empty) {
                            onCheckedChange = TextLambda(27)
                            composerImpl.updateRememberedValue(onCheckedChange)
                        }
                        IconButtons.toggleButton(
                            paddedModifier,
                            clickAction,
                            onCheckedChange as Function1<*, *>,
                            CardImages.regular,
                            0L,
                            composerImpl,
                            3504,
                            16
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-806432845)
                        // Indicator stroke width and size both come from the theme dimensions.
                        val dimensions = DimensionLocals.localDimensions
                        Indicators.circular(
                            (composerImpl.consume(dimensions) as Dimensions).strokeWidth,
                            0,
                            2,
                            0L,
                            composerImpl,
                            Sizes.size(emptyModifier, (composerImpl.consume(dimensions) as Dimensions).indicatorSize)
                        )
                        Spacers.verticalSpacer(
                            emptyModifier,
                            (composerImpl.consume(dimensions) as Dimensions).spacingLarge,
                            composerImpl,
                            false
                        )
                        composerImpl.endReplaceGroup()
                    }
                    // The footer is emitted after whichever shape ran.
                    Footers.footer(null, null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Assembles the up-next widget from the three lists. The captured data must not be
                // null, because !! throws otherwise.
                val upNextData = captured as UpNextData?
                val playlists = arg1 as List<*>
                val packs = arg2 as List<*>
                val conversations = arg3 as List<*>
                return UpNextWidget(playlists, packs, conversations, upNextData!!)
            }
            14 -> {
                // Maps timer state, visibility and remaining time through the view model's mapper.
                // A null item becomes SleepTimerEmpty, so the result is never null.
                val sleepTimerViewModel = captured as SleepTimerViewModel
                val sleepTimerState = arg1 as SleepTimerState2
                val remainingTimeOp = arg2 as Optional2
                val isViewVisible = arg3 as Boolean
                val mapper = sleepTimerViewModel.mapper
                val item = mapper.map(SleepTimerParams(sleepTimerState, isViewVisible, remainingTimeOp)) as SleepTimerItem?
                return if (item != null) SleepTimerViewLoaded(item) else SleepTimerEmpty
            }
            15 -> {
                // Position is clamped at 0, so -200 becomes 0, and duration is the larger of the
                // reported duration and the state's own. While seeking, both are set to null and
                // then read as 0 before mapping.
                val presenter = captured as TrackPlayerPresenter
                val state = arg1 as TrackPlaybackState
                val positionAndDuration = arg2 as Pair<*, *>
                val isConnected = arg3 as Boolean
                val mapper = presenter.mapper
                var position: Long? = maxOf((positionAndDuration.first as Number).toLong(), 0L)
                if (state.isSeeking) {
                    position = null
                }
                val safePosition = position ?: 0L
                var duration: Long? = maxOf((positionAndDuration.second as Number).toLong(), state.duration())
                if (state.isSeeking) {
                    duration = null
                }
                val safeDuration = maxOf(duration ?: 0L, 0L)
                val viewItem = mapper.map(PlaybackParams(state, safePosition, safeDuration, false, isConnected))
                // The mapper must return an item; a null result throws at the !!.
                return PlaybackViewItem2(state, viewItem!! as PlaybackViewItem)
            }
            16 -> {
                // Applies the component's test tag to the modifier; testTag must be set, because
                // !! throws on null.
                val component = captured as TaggedComponent
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-1858595152)
                val tag = component.testTag
                val result = ModifierTags.testTag(modifier, tag!!)
                composerImpl.endReplaceGroup()
                return result
            }
            17 -> {
                // Maps only when there are items and the connection flag is true; otherwise the
                // result is UpNextEmpty.
                val presenter = captured as HomeUpNextPresenter
                val upNextResult = arg1 as UpNextResult
                val playerState = arg2 as PlayerMode
                val isConnected = arg3 as Boolean
                return if (upNextResult.items.isNotEmpty() && isConnected) {
                    val mapper = presenter.mapper
                    // The id of the first card currently shown is passed to the mapper. It is null
                    // when the presenter's state is not UpNextLoaded or has no cards.
                    val loaded = presenter.state.value as? UpNextLoaded
                    val firstCard = loaded?.let { it.content.cards.firstOrNull() as CarouselCard? }
                    val firstCardId = firstCard?.content?.id
                    val trackPlaybackState = playerState.trackState
                    val viewItem = mapper.map(ContentListParams(upNextResult, firstCardId, trackPlaybackState))
                    UpNextLoaded(viewItem!! as WidgetCarouselCardViewItem)
                } else {
                    UpNextEmpty
                }
            }
            18 -> {
                // Forwards the throwable, which may be null, to the captured action and returns
                // Unit.
                val action = captured as CheckUpdatesAction
                action.invoke(arg1 as Throwable?)
                return Unit
            }
            19 -> {
                // Scrolling is applied first and the size bounds after it, so the bounds wrap the
                // scrollable region that uses the captured scroll state.
                val scrollState = captured as ScrollState
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(461980729)
                val result = Sizes.sizeIn(
                    Modifiers.verticalScroll(modifier, scrollState, true),
                    0.0f,
                    0.0f,
                    0.0f,
                    600,
                    7
                )
                composerImpl.endReplaceGroup()
                return result
            }
            20 -> {
                // The repository is only cast; nothing is read from it.
                captured as DownloadSettingsRepository
                val isAutoDownloadDailyEnabled = arg1 as Boolean
                val isAutoDownloadGarraFenEnabled = arg2 as Boolean
                val smartDownloadSettingsOp = arg3 as Optional2
                // Absent smart download settings are replaced with SmartDownloadSettings(false,
                // true, 10) before the view item is built.
                var settings = smartDownloadSettingsOp.orNull() as SmartDownloadSettings?
                if (settings == null) {
                    settings = SmartDownloadSettings(false, true, 10)
                }
                return DownloadSettingsViewItem(
                    isAutoDownloadDailyEnabled,
                    isAutoDownloadGarraFenEnabled,
                    settings.enabled,
                    settings.wifiOnly,
                    settings.maxDownloads
                )
            }
            21 -> {
                // Renders a small list item with the title and subtitle strings on the captured
                // modifier, or skips it when the changed flags allow.
                val modifier = captured as Modifier
                val size = ListItemSize.Small
                arg1 as Boolean
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = StringResources.string(composer, R.string.title)
                    val subtitle = StringResources.string(composer, R.string.subtitle)
                    ListItems.listItem(
                        modifier, size, false, title, null, 0L, ListItemStyle.Default, subtitle, null, false,
                        0.0f, null, null, null, null, null, composer, 1573248, 0, 65328
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // Constrains the width of the incoming modifier using the captured image size's
                // width.
                val imageSize = captured as ImageSize
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-2137213814)
                val result = Sizes.widthIn(modifier, imageSize.width, 0.0f, 2)
                composerImpl.endReplaceGroup()
                return result
            }
            23 -> {
                // Courses and moments are wrapped as EntryItems and mapped together. Partial
                // courses are mapped separately and their items appended after the rest.
                val itemMapper = (captured as ContentLibraryRepository).itemMapper
                val courses = arg1 as List<*>
                val partialCourses = arg2 as List<*>
                val moments = arg3 as List<*>
                val entries = (courses + moments).map { EntryItem(it as LibraryEntry) }
                return itemMapper.map(entries) + itemMapper.map(partialCourses)
            }
            24 -> {
                // Paints the style's background colour as a rectangle behind the modifier. A null
                // backgroundColor throws at the !!.
                val style = captured as SurfaceStyle
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-189957418)
                val color = style.backgroundColor
                val result = Modifiers.background(modifier, color!!.value, Shapes.rectangle)
                composerImpl.endReplaceGroup()
                return result
            }
            25 -> {
                // Emits one marker for each entry in the explore item's markers, in list order,
                // unless the flags allow skipping.
                val exploreItem = captured as ExploreViewItem
                arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val iterator = exploreItem.markers.iterator()
                    while (iterator.hasNext()) {
                        Markers.marker(iterator.next() as BaseMarker, composer, 0)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                // Handles a request to set the cursor or selection and returns whether it was
                // applied.
                val textFieldState = captured as TextFieldState
                var cursorStart = arg1 as Int
                var cursorEnd = arg2 as Int
                val relativeToOriginal = arg3 as Boolean

                // Unless the offsets are already relative to the original text, both ends are
                // mapped through offsetMapping into original-text positions before any check.
                if (!relativeToOriginal) {
                    cursorStart = textFieldState.offsetMapping.toOriginal(cursorStart)
                }
                if (!relativeToOriginal) {
                    cursorEnd = textFieldState.offsetMapping.toOriginal(cursorEnd)
                }

                var accepted = true
                // Without focus, the request is rejected and no state is changed.
                if (!textFieldState.hasFocus) {
                    accepted = false
                } else {
                    val selection = textFieldState.textValue.selection
                    val zero = TextRangeDefaults.zero
                    // selection packs the start in the high 32 bits and the end in the low 32. A
                    // packed value of (3 shl 32) or 7 gives start 3 and end 7.
                    val start = (selection shr 32).toInt()
                    val end = (selection and 0xFFFFFFFFL).toInt()

                    // A request equal to the current selection is rejected as a no-op.
                    if (cursorStart != start || cursorEnd != end) {
                        // Both ends must lie within 0 to the text length. For a 5-character text,
                        // (2, 5) passes, while (2, 6) hides the toolbar, clears the handle state
                        // and is rejected.
                        if (minOf(cursorStart, cursorEnd) >= 0 &&
                            maxOf(cursorStart, cursorEnd) <= textFieldState.textValue.annotated.text.length
                        ) {
                            // A non-empty range given in transformed coordinates enters selection
                            // mode. A collapsed cursor, or any range already relative to the
                            // original text, hides the toolbar and clears the handle state.
                            if (!relativeToOriginal && cursorStart != cursorEnd) {
                                textFieldState.selectionManager.enterSelectionMode(true)
                            } else {
                                val selectionManager = textFieldState.selectionManager
                                selectionManager.showToolbar(false)
                                selectionManager.setHandleState(InputAction.None)
                            }

                            // The new value keeps the current annotated text and replaces only the
                            // selection. It reaches the owner through onValueChange rather than
                            // being written to the state here.
                            val onValueChange = textFieldState.callbacks.onValueChange
                            val annotated = textFieldState.textValue.annotated
                            val range = TextRanges.pack(cursorStart, cursorEnd)
                            onValueChange.invoke(TextFieldValue(annotated, range, null))
                        } else {
                            val selectionManager = textFieldState.selectionManager
                            selectionManager.showToolbar(false)
                            selectionManager.setHandleState(InputAction.None)
                            accepted = false
                        }
                    } else {
                        accepted = false
                    }
                }
                return accepted
            }
            27 -> {
                val artworkItem = captured as ArtworkItem
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                var changed = arg3 as Int
                // If the caller left the modifier's flag bits unset, they are filled in by
                // comparing the modifier: 4 when it changed, 2 when it did not.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(modifier)) 4 else 2
                }
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Only the modifier's bits from changed are forwarded to Artwork.image with
                    // the content's image URL.
                    Artwork.image(modifier, artworkItem.content.details.imageUrl, composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                // Follows the reflection branch: it maps the optional moment, the track and the
                // progress date, and turns a null item into Empty.
                val momentViewModel = captured as MomentViewModel
                val momentOp = arg1 as Optional2
                val playerState = arg2 as PlayerMode
                val todayProgress = arg3 as TodaysProgress
                val mapper = momentViewModel.mapper
                val moment = momentOp.orNull() as CourseModel?
                val track = playerState.trackState
                val progressDate = todayProgress.progressDate
                val item = mapper.map(MomentParams(moment, track, progressDate)) as MomentItem?
                return if (item != null) Success(item) else Empty
            }
            else -> {
                // Computes the minimized player state. If the playing course's audio needs
                // switching, it may also push an updated track into the player mode manager.
                val viewModel = captured as MinimizedPlayerViewModel
                val viewState = viewModel.state
                val playerMode = arg1 as PlayerMode
                val courseOp = arg2 as Optional2
                val positionPair = arg3 as Pair<*, *>
                // Only the first element of the pair is used, as the current position.
                val position = (positionPair.first as Number).toLong()
                val currentTrack = playerMode.trackState
                // track is a copy of the current track with the latest position; it is null when
                // nothing is playing.
                val track = if (currentTrack != null) {
                    TrackPlaybackState.copyDefault(
                        currentTrack, null, null, null, null, null, 0L, position, 0L, 0L, null,
                        null, null, null, false, false, 0L, false, false, false, false, null, null, false,
                        false, null, null, null, false, null, null, null, null, null, null, null, 0.0f, 0.0f,
                        null, null, false, null, null, null, null, null, false, null, -65, 33554431
                    )
                } else {
                    null
                }
                val course = courseOp.orNull() as CourseModel?
                if (course != null) {
                    val playing = playerMode.trackState
                    if (playing != null) {
                        val source = playing.courseSource
                        if (source.isCourse) {
                            val isLocked = course.isLocked
                            val audioUri = course.audioUri
                            if (!isLocked && course.details != null) {
                                if (course.trackId == source.trackId) {
                                    val playingPosition = playing.position
                                    val isTwentyMinutes =
                                        playing.sleepTimerSettings.option == SleepTimerOption.TwentyMinutes
                                    val shortVersion = course.shortVersion
                                    val shortUri = shortVersion.audioUri
                                    // The short version replaces the regular audio only for the twenty-minute option.
                                    val updated = if (shortVersion.available && shortUri != null) {
                                        // With the twenty-minute sleep option and an available
                                        // short version, the short audio is picked; any other
                                        // option keeps the course's regular audio.
                                        val selectedUri = if (isTwentyMinutes) shortUri else audioUri
                                        TrackPlaybackState.copyDefault(
                                            playing, null, null,
                                            Uri.parse(selectedUri.toString()), null, null, 0L, playingPosition, 0L, 0L, null,
                                            TrackSource.copyDefault(source, false, 4079), null, null, false, false, 0L, false,
                                            false, false, false, null, null, false, false, null, null, null,
                                            false, null, null, null, null, null, null, null, 0.0f, 0.0f, null,
                                            null, false, null, null, null, null, null, false, null, -1093,
                                            33554431
                                        )
                                    } else {
                                        // Without a usable short version the regular audioUri is
                                        // needed, and a null one makes parsedUri!! throw.
                                        val text = audioUri?.toString()
                                        val parsedUri = if (text != null) Uri.parse(text) else null
                                        TrackPlaybackState.copyDefault(
                                            playing, null, null, parsedUri!!, null, null, 0L, playingPosition, 0L,
                                            0L, null, TrackSource.copyDefault(source, false, 4079), null, null, false, false, 0L,
                                            false, false, false, false, null, null, false, false, null, null,
                                            null, false, null, null, null, null, null, null, null, 0.0f, 0.0f,
                                            null, null, false, null, null, null, null, null, false, null, -1093,
                                            33554431
                                        )
                                    }
                                    val manager = viewModel.playerModeManager as PlayerModeManager
                                    val modes = manager.modes
                                    val previousMode = modes.currentValue() as PlayerMode?
                                    val latestMode = modes.currentValue() as PlayerMode?
                                    val latestTrack = latestMode?.trackState
                                    // A new mode is pushed only when no track is current or its
                                    // contentHash differs from the updated track's. The mode kind,
                                    // maximized or minimized, is kept, and any other mode is left
                                    // unchanged.
                                    if (latestTrack == null || latestTrack.contentHash() != updated.contentHash()) {
                                        if (previousMode is MaximizedMode) {
                                            modes.onNext(MaximizedMode(updated))
                                        } else if (previousMode is MinimizedMode) {
                                            modes.onNext(MinimizedMode(updated))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The view item is mapped from the position-updated track, not from the track that
                // may have been pushed above.
                val viewItem = if (track != null) viewModel.viewItemMapper.map(track) else null
                val result: MinimizedPlayerState
                // While the track is seeking and a loaded state already exists, that state is
                // returned unchanged.
                if (track != null && track.isSeeking && viewState.value is MinimizedPlayerState.ViewLoaded) {
                    result = viewState.value as MinimizedPlayerState.ViewLoaded
                } else {
                    val isMaximized = playerMode is MaximizedMode
                    if (isMaximized && track != null) {
                        val sleepTimer = track.sleepTimer
                        // In maximized mode, an active sleep timer comes first: it sets
                        // SleepTimerEvent and returns at once, without the maximized event check.
                        if (sleepTimer != null && sleepTimer.isActive) {
                            viewModel.setEvent(SleepTimerEvent)
                            return MinimizedPlayerState.ViewLoaded(viewItem!!, track)
                        }
                    }
                    if (isMaximized && track != null) {
                        // MaximizedEvent is set only when the current event value is not already a
                        // MaximizedEvent.
                        if (viewModel.events.distinctUntilChanged().value !is MaximizedEvent) {
                            viewModel.setEvent(MaximizedEvent)
                        }
                        result = MinimizedPlayerState.ViewLoaded(viewItem!!, track)
                    } else if (track != null) {
                        // Outside maximized mode the event is cleared; with no track at all the
                        // player is Hidden.
                        viewModel.setEvent(null)
                        result = MinimizedPlayerState.ViewLoaded(viewItem!!, track)
                    } else {
                        viewModel.setEvent(null)
                        result = MinimizedPlayerState.Hidden
                    }
                }
                return result
            }
        }
    }
}
