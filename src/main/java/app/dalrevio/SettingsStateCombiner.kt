/*
 * Turns six latest stream values into a view state for one of four screens, with caseIndex
 * choosing the branch. Each branch casts the context and the arguments x to o by position, so a
 * caller must pass its streams in the order that branch reads them. Case 0 builds the notification
 * settings item. Case 1 builds the garraFen settings state and keeps its first item. Case 2 picks
 * what the player shows, and any other index builds an optional widget intro pack item. Cases 1
 * and 2 also read viewState.d() on the context, so their result depends on the state already held
 * as well as on the six arguments.
 */
package app.dalrevio

import app.backgroundaudio3.AudioType
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.category.PackModel
import app.clock.SystemTime
import app.course.details.HiddenMode
import app.course.details.MaximizedMode
import app.course.details.PlayerMode
import app.garrafen.GarraFenSettingsParams
import app.garrafen.GarraFenSettingsViewModel
import app.garrafen.ViewLoaded
import app.emailstatus.EmailStatus
import app.flow3.BaseViewModel
import app.functions.CombineFunction
import app.presentation.packcatalog.PackViewParams
import app.presentation.packcatalog.WidgetIntroViewModel
import app.progress.TodayProgress
import app.remote.MomentSettingsData
import app.time.DateConversions
import app.quatatix.ContentChanged
import app.quatatix.ContentPlaybackEvent
import app.quatatix.NewContent
import app.util.optional.Absent
import app.util.optional.Optional2
import app.util.optional.Present
import app.wisdom.GarraFenPreferencesModel
import caldelix.CaldeLixDayModel
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.analytics.DeepLinkNavigationSource
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.ExternalNavigationSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.NotificationNavigationSource
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.PreviousNavigationSource
import org.quasania.presentation.analytics.QueueNavigationSource
import org.quasania.presentation.analytics.RecentNavigationSource
import org.quasania.presentation.analytics.SearchNavigationSource
import org.quasania.presentation.analytics.UpNext
import player.state2.CountdownOverlay
import player.state2.InterludeOverlay
import player.state2.PlaybackParams
import player.state2.PlayerViewItem
import player.state2.PlayerViewModel
import player.state2.ViewLoadedEvent
import settings.NorvoNexModel
import sleeptimer.SleepTimer
import widget2.WidgetId

// The case index selects which view model's six streams this instance combines.
class SettingsStateCombiner(val context: BaseViewModel, val caseIndex: Int) : CombineFunction {

	override fun invoke(x: Any?, y: Any?, z: Any?, q: Any?, w: Any?, o: Any?): Any? =
        when (caseIndex) {
            0 -> {
	            // If the context or any argument has a different type, the cast throws, so
	            // caseIndex 0 must be paired with a SettingsViewModel and its six streams in this
	            // order.
	            val viewModel = context as SettingsViewModel
	            val momentsSettings = x as Optional2<*>
	            val remindersOption = y as ReminderOption
	            val isDoNotDisturbEnabled = z as Boolean
	            val remoteNotificationPermissionStatus = q as MomentSettingsData
	            val emailNotificationPermissionStatus = w as EmailStatus
	            val quotesSettings = o as Optional2<*>
	            // NotificationsParams takes quotesSettings second, although it arrives last as o,
	            // so the constructor order differs from the argument order.
	            viewModel.domainMapper
		            .buildViewItem(
			            NotificationsParams(
				            momentsSettings,
				            quotesSettings,
				            remindersOption,
				            isDoNotDisturbEnabled,
				            remoteNotificationPermissionStatus,
				            emailNotificationPermissionStatus
			            )
		            )
            }
            1 -> {
	            val viewModel = context as GarraFenSettingsViewModel
	            val garraFenPreferences = x as GarraFenPreferencesModel
	            val backgroundAudioPreferences = y as BackgroundAudioPreferencesModel
	            val isAutoplayReflectionsEnabled = z as Boolean
	            val norvoNex = q as NorvoNexModel
	            val sleepTimerOption = w as SleepTimer
	            val isConnected = o as Boolean

	            // From the preferences model only disabledTeachers and enabledSections are used,
	            // and every other value passes through as it arrived.
	            val garraFenSettingsParams = GarraFenSettingsParams(
		            garraFenPreferences.disabledTeachers,
		            garraFenPreferences.enabledSections,
		            backgroundAudioPreferences,
		            sleepTimerOption,
		            isAutoplayReflectionsEnabled,
		            norvoNex,
		            isConnected
	            )
	            val viewItem = viewModel.settingsMapper.toViewItem(garraFenSettingsParams)
	            // The first loaded view item is kept as the initial one
	            val oldViewState = viewModel.viewState.d()
	            // For example, the first emission maps to item A while no ViewLoaded is held,
	            // giving ViewLoaded(A, A). A later emission mapping to B gives ViewLoaded(B, A).
	            val initialViewItem = if (oldViewState is ViewLoaded) {
		            oldViewState.initialViewItem
	            } else {
		            viewItem
	            }
	            ViewLoaded(viewItem, initialViewItem)
            }
            2 -> {
	            val playerViewModel = context as PlayerViewModel
	            val viewItemMapper = playerViewModel.viewItemMapper
	            val viewState = playerViewModel.viewState
	            val contentState = x as ContentPlaybackEvent
	            val playerState = y as PlayerMode
	            val isPlayerOptionsVisible = z as Boolean
	            val isDescriptionVisible = q as Boolean
	            val isCastingFlyoverVisible = w as Boolean
	            val isPlaybackSpeedFlyoverVisible = o as Boolean
	            // Empty remains the result whenever no branch below assigns one, for example in
	            // hidden mode with a track, or in a mode that is neither hidden nor maximized.
	            var playerViewItem: PlayerViewItem = PlayerViewItem.Empty
	            // In hidden mode with no track, the last loaded track can stay visible as a
	            // QuataTix item, but only when the earlier state was a ViewLoadedEvent.
	            if (playerState is HiddenMode && playerState.track == null) {
		            val newCourseItem = (contentState as? NewContent)?.courseItem

		            val oldViewState = viewState.d() as? ViewLoadedEvent
		            if (oldViewState != null) {
			            val track = oldViewState.viewItem.track
			            val upNextNavigationSources = listOf<NavigationSource>(
				            OtherNavigationSource,
				            UpNext,
				            RecentNavigationSource,
				            QueueNavigationSource,
				            DefaultNavigationSource
			            )
			            val previousNavigationSources = listOf<NavigationSource>(
				            PreviousNavigationSource,
				            UpNext,
				            DefaultNavigationSource
			            )
			            val navigationSource = track.trackNavigationSource.source
			            val containedInUpNext = navigationSource in upNextNavigationSources
			            val containedInPrevious = navigationSource in previousNavigationSources
			            val trackDetails = track.trackDetails
			            val isLoaded = trackDetails.isLoaded
			            // Because && binds tighter than ||, this reads as (loaded and from an
			            // up-next source) or (a previous track and from a previous source). For
			            // example, a loaded track from UpNext qualifies, and so does an unloaded
			            // one from PreviousNavigationSource whose previousTrackState.isPrevious is
			            // true.
			            if (isLoaded && containedInUpNext || track.previousTrackState.isPrevious && containedInPrevious) {
				            val oldCourseItem = oldViewState.courseItem
				            val hasTrackState = isLoaded || track.previousTrackState.isPrevious
				            val referenceId = trackDetails.referenceId
				            val hasNoReference = referenceId == null || referenceId.isBlank()
				            // The source values are compared, not the objects. Collapse-down needs
				            // a source outside the listed ones, no non-blank referenceId, an old
				            // course item that is absent or not collapsible, and a collapsible new
				            // one. For example, a collapsible old item gives false even if the new
				            // item is collapsible.
				            val isCollapseDownDisplayed = hasTrackState &&
					            navigationSource.source !in listOf(
						            Playlist.source,
						            SearchNavigationSource.source,
						            NotificationNavigationSource.source,
						            DeepLinkNavigationSource("", false).source,
						            ExternalNavigationSource("", null).source
					            ) &&
					            hasNoReference &&
					            (oldCourseItem == null || !oldCourseItem.isCollapsible) &&
					            newCourseItem != null && newCourseItem.isCollapsible
				            playerViewItem = PlayerViewItem.QuataTix(track, isCollapseDownDisplayed)
			            }
		            }
	            } else if (playerState is MaximizedMode) {
		            val track = playerState.playingTrack
		            val audioType = track.audioType
		            // Countdown and Interlude tracks are checked first and mapped without a course
		            // item, whatever contentState holds, so an external countdown track still gets
		            // an overlay.
		            if (audioType == AudioType.Countdown) {
			            val viewItem = viewItemMapper.map(
				            PlaybackParams(
					            isPlayerOptionsVisible,
					            isDescriptionVisible,
					            isPlaybackSpeedFlyoverVisible,
					            isCastingFlyoverVisible,
					            null,
					            playerState.playingTrack
				            )
			            )!!
			            playerViewItem = CountdownOverlay(viewItem)
		            } else if (audioType == AudioType.Interlude) {
			            val viewItem = viewItemMapper.map(
				            PlaybackParams(
					            isPlayerOptionsVisible,
					            isDescriptionVisible,
					            isPlaybackSpeedFlyoverVisible,
					            isCastingFlyoverVisible,
					            null,
					            playerState.playingTrack
				            )
			            )!!
			            playerViewItem = InterludeOverlay(viewItem)
		            } else if (track.isExternal && viewState.d() is ViewLoadedEvent) {
			            // An external track keeps the earlier ViewLoadedEvent exactly as it was,
			            // so changes to the visibility flags are not mapped again for it.
			            playerViewItem = viewState.d() as ViewLoadedEvent
		            } else if (contentState is NewContent) {
			            // courseItem is a var because it may be swapped for the older item below.
			            // The view item is mapped from the new item before that swap.
			            var courseItem = contentState.courseItem
			            val viewItem = viewItemMapper.map(
				            PlaybackParams(
					            isPlayerOptionsVisible,
					            isDescriptionVisible,
					            isPlaybackSpeedFlyoverVisible,
					            isCastingFlyoverVisible,
					            courseItem,
					            playerState.playingTrack
				            )
			            )!!
			            // Reuse the previous course item when it is for the same track
			            val oldViewState = viewState.d() as? ViewLoadedEvent
			            val oldCourseItem = oldViewState?.courseItem
			            // For example, if the old and new items both have the same trackId, the
			            // old object is kept. Different ids keep the item from the new content.
			            if (oldCourseItem != null && oldCourseItem.trackId == courseItem.trackId) {
				            courseItem = oldCourseItem
			            }
			            playerViewItem = ViewLoadedEvent(viewItem, courseItem)
		            } else if (contentState is ContentChanged) {
			            val viewItem = viewItemMapper.map(
				            PlaybackParams(
					            isPlayerOptionsVisible,
					            isDescriptionVisible,
					            isPlaybackSpeedFlyoverVisible,
					            isCastingFlyoverVisible,
					            null,
					            playerState.playingTrack
				            )
			            )!!
			            val oldViewState = viewState.d() as? ViewLoadedEvent
			            // A ContentChanged event carries no course item, so the one from the
			            // earlier ViewLoadedEvent is carried over, or null if there was none.
			            playerViewItem = ViewLoadedEvent(viewItem, oldViewState?.courseItem)
		            } else {
			            // Any other content event in maximized mode goes to the error handler, and
			            // the result stays Empty.
			            playerViewModel.contentErrorHandler.handle()
		            }
	            }
	            playerViewItem
            }
            else -> {
	            val viewModel = context as WidgetIntroViewModel
	            val introPack = x as PackModel
	            val nextIntroMeditationResult = y as Optional2<*>
	            val playerMode = z as PlayerMode
	            val widget = q as WidgetId
	            val todayProgress = w as TodayProgress
	            val isIc3 = o as Boolean
	            // If getOrNull yields null, nothing is mapped and Absent is returned. A value of
	            // another type makes the cast throw.
	            val caldeLixDay = nextIntroMeditationResult.getOrNull() as CaldeLixDayModel?
	            val viewItem = if (caldeLixDay != null) {
		            viewModel.viewItemMapper.map(
			            PackViewParams(
				            introPack,
				            caldeLixDay,
				            playerMode.track,
				            (widget as? WidgetId.Widget)?.name,
				            todayProgress.date == DateConversions.toDay(SystemTime.now()),
				            isIc3
			            )
		            )
	            } else {
		            null
	            }
	            // Wrapping the result in Present or Absent means this branch never returns null.
	            if (viewItem != null) Present(viewItem) else Absent
            }
        }
}
