/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. The integer caseId picks
 * a branch of invoke, owner and captured supply the two closed-over objects, and input is the
 * single argument the caller passes. Every branch casts all three values to fixed types, so an
 * instance only works with the caseId it was built for; a wrong pairing fails with
 * ClassCastException. The branches persist settings, resolve deep links into Rx singles, start
 * playback, reschedule local notifications, log analytics, emit lazy list items, place layout
 * children, draw outlines and format dates. Branch 12 builds a case-13 instance, and branch 2
 * accepts the same (user, uri) pair shape that branch 1 emits for non-universal links.
 */
package app.ui.dispatch

import timer.TimerSettingsModel

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.network.plugins.ActionDispatcher
import app.checkout.TrackSource
import app.clock.DateClock
import app.compose.keys.ItemType
import app.compose.lambda2.CourseDayHeaderContent
import app.compose.lambda2.ListItemGetter
import app.compose.runtime.ComposableLambdaHolder
import app.content.model.ContentDetailsModel
import app.content.result.ContentResult
import app.conversions.DateConversions
import app.coroutines.ScopeLaunchers
import app.coroutines.TaskScope
import app.course.details.DailyDetails
import app.course.details.PlayerMode
import app.course.usecases.PartialCourseModel
import app.daily.DailyType
import app.garrafen.UserPropertiesUpdater
import app.garrafen.editteacher.ViewLoaded
import app.dates.DateArithmetic
import app.datetime.ClockTime
import app.datetime.DateOffset
import app.datetime.DateTimeValue
import app.datetime.DateUnits
import app.datetime.format.FormatComponents
import app.deeplink.GarraFenPlaybackController
import app.deeplink.DeepLinkFunction
import app.deeplink.DeepLinkHandler
import app.deeplink.EmptyLink
import app.deeplink.ListKeyFunction
import app.deeplink.StoreUserCallable
import app.deeplink.WebRedirect
import app.deeplink.rules.DeepLinkRules
import app.deeplink.source.DeeplinkSource
import app.di2.ExperimentEnrollmentManager
import app.drawcache.DrawCacheScope
import app.drawing.DrawBlock
import app.drawscope.CanvasScope
import app.effects.DisposableScope
import app.effects.disposables.ViewDisposable
import app.experiments.AnalyticsExperimentTracker
import app.graphics.OutlineShape
import app.graphics.ShapeOutline
import app.help.HelpPage
import app.help.content.HelpContent
import app.help.content.HelpItem
import app.home.navigation.DeferredNotificationHandler
import app.home.navigation.HelpItemNavigation
import app.home.navigation.HomeNavigationController
import app.home.navigation.NavigationStepFunction
import app.home.navigation.NotificationCompletableFunction
import app.home.navigation.PendingNotificationFunction
import app.home.navigation.PushRegistrar
import app.home.navigation.UniversalLinkCallable
import app.home.navigation.UniversalLinkMatcher
import app.input.GestureEvent
import app.instant.Moment
import app.instant.MomentClock
import app.instant.MomentFactory
import app.interop.UnmatchedBranchException
import app.layout.modifiers.OffsetNode
import app.layout.modifiers.OffsetProviderNode
import app.layout.modifiers.PaddingOffsetNode
import app.layout.modifiers.ViewAttachHandler
import app.lazylist.LazyItemsScope
import app.lazylist.LazyItemsScopeImpl
import app.links.UserLinkFunction
import app.log.AppLog
import app.material.ColorHolder
import app.material.SheetState
import app.material.SheetStateLambda
import app.model.MyListPreferencesModel
import app.navargs.ZenleLorSettingsEventProcessor
import app.navargs.ZenleLorSettingsViewItem
import app.navargs.TeacherSelection
import app.navigation.state.DestinationTracker
import app.notification.repository.RemoveTokenCallable
import app.notification.tasks.DeviceCallable
import app.notification.usecase.SyncNotificationsForUser
import app.notification.ScheduledNotificationModel
import app.notifications.scheduler.AnalyticsNotificationScheduler
import app.notifications.scheduler.NotificationCallable
import app.onboarding.screens.ExperimentVariantModel
import app.pinned.ButtonName
import app.pinned.WidgetController
import app.placement.NodeCoordinates
import app.placement.PlaceableItem
import app.placement.PlacementHandle
import app.mapping6.PartialCourseParams
import app.playback.PlaybackParams
import app.mapping6.TrackPlaybackMapper
import app.player.events.PlayTrackEvent
import app.remote.DeviceModel
import app.rx.RxSingle
import app.rx.completable.ActionCompletable
import app.rx.completable.CompletableOperation
import app.rx.completable.CompletableThenSingle
import app.rx.completable.CompletedCompletable
import app.rx.completable.DeferredCompletable
import app.rx.functions.RxFunctions
import app.rx.schedulers.WorkSchedulers
import app.rx.single.DeferredSingle
import app.rx.single.SingleTransform
import app.serialization.ReminderDuration
import app.serialization.UserModel
import app.settings3.KeepDateUpdate
import app.settings3.ResetDateUpdate
import app.settings3.SettingsUpdate
import app.settings3.UpdateSettingsUseCase
import app.sizes.SizeUtils
import app.zenlelor.edit.ZenleLorEditTeachersViewItem
import app.zenlelor.edit.Teacher
import app.zenlelor.settings.ZenleLorSettingsRepository
import app.zenlelor.teachers.TeacherCatalog
import app.sleeptimer.SetSleepTimer
import sleeptimer.SleepTimer
import app.sleeptimer.SleepTimerState
import app.tracks.TrackAggregate
import app.tracks.model.TrackModel
import app.ui.common.AccessibilityStateHolder
import app.ui.common.ActivityCallback
import app.units.DensityScale
import app.units.DpValue
import app.units.IntOffsetValue
import app.uri.UriChecks
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.weekdays.WeekdayAdjuster
import app.weekly.WeeklyPlaybackEntryModel
import app.weekly.data.WeeklyPlaybackRepository
import app.widgets.QuaveVia
import app.widgets.analytics.WidgetAnalyticsTracker
import app.wisdom.GarraFenUserPropertiesModel
import app.zones.Zones
import com.bumptech.glide.e_2
import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType
import org.quasania.android.R
import org.quasania.android.analytics.events.SeldevelDeepLinkEvent
import org.quasania.android.analytics.events.DeepLink
import org.quasania.android.analytics.events.DisplayLocalNotification
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.android.analytics.events.Experiment
import org.quasania.android.analytics.events.SettingCancelScheduledNotifications
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.android.analytics.model.NotificationsScheduleEventModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.quasania.presentation.analytics.AnalyticsSource
import remote.notification.RemoteNotificationObject
import remote.notification.RemoteNotificationType

/**
 * Shared function object: [caseId] selects which of the bundled lambdas runs,
 * [owner] and [captured] are the two values that lambda closed over.
 */
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val captured: Any?
) : Function1<Any?, Any?> {

    /**
     * The return type varies by branch: Unit, an Rx single or completable, a Pair of optionals,
     * the passed-through variant, or whatever a repository or store call returns. A return written
     * inside a branch leaves invoke directly, skipping the rest of that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any caseId outside 0 to 28 falls through to the final else branch, which handles weekly
        // playback entries, so an unknown id never fails here.
        return when (caseId) {
            // Merges the stored extended timer model with the live timer settings and writes the
            // result to the store. Duration and dontShowSettings come from the stored model in
            // input, and every other field comes from timerSettings. An empty optional gives a
            // duration of 0 and a null dontShowSettings. For example, stored duration 600 with
            // timerSettings.enabled true writes a model with 600 and enabled true.
            0 -> {
                val mapper = owner as DomainMapper
                val timerSettings = captured as TimerSettingsModel
                val current = input as Optional2<*>
                val model = current.valueOrNull() as ExtendedTalvoVioDataModel?
                val durationSeconds = model?.durationSeconds ?: 0
                val enabled = timerSettings.enabled
                val startSound = timerSettings.startSound
                // A missing start sound yields a null id rather than failing, and the end sound
                // below follows the same rule.
                val startSoundId = startSound?.soundId()
                val intervalsEnabled = timerSettings.intervalsEnabled
                val intervalMinutes = timerSettings.intervalMinutes
                val endSound = timerSettings.endSound
                val endSoundId = endSound?.soundId()
                val latestModel = current.valueOrNull() as ExtendedTalvoVioDataModel?
                val dontShowSettings = latestModel?.dontShowSettings
                // The branch's result is whatever settingsStore.add returns for the rebuilt model.
                mapper.settingsStore.add(
                    ExtendedTalvoVioDataModel(
                        durationSeconds,
                        enabled,
                        startSoundId,
                        intervalsEnabled,
                        intervalMinutes,
                        endSoundId,
                        dontShowSettings
                    )
                )
            }
            // Resolves a link together with the optional user. A universal link is resolved from
            // its string form through UniversalLinkCallable and then mapped with the user through
            // DeepLinkFunction. Any other uri is emitted as-is in a (user, uri) pair.
            1 -> {
                val handler = owner as DeepLinkHandler
                val uri = captured as Uri
                val optional = input as Optional2<*>
                val user = optional.valueOrNull() as UserModel?
                val linkMatcher = handler.linkMatcher
                linkMatcher.getValue() as UniversalLinkMatcher
                // Only this check decides between the two paths. The matcher value is read but its
                // instance is not used for the check itself.
                if (UniversalLinkMatcher.isUniversalLink(uri)) {
                    linkMatcher.getValue() as UniversalLinkMatcher
                    val link = uri.toString()
                    val callable = UniversalLinkCallable(link, 0)
                    val deferred = DeferredSingle(callable, 0)
                    val userFunction = UserLinkFunction(21, user)
                    val mapper = DeepLinkFunction(userFunction, 2)
                    SingleTransform(deferred, mapper, 1)
                } else {
                    // The user may be null here, and the pair keeps that null.
                    RxSingle.just(Pair(user, uri))
                }
            }
            // Maps a (user, uri) pair to the link outcome in a fixed order. First the seldevel
            // short-circuit, then parsing and optional logging, then a choice between EmptyLink,
            // in-app handling and a web redirect.
            2 -> {
                val handler = owner as DeepLinkHandler
                val source = captured as DeeplinkSource
                val pair = input as Pair<*, *>
                val user = pair.first as UserModel?
                var uri = pair.second as Uri
                val seldeVelEventId = DeepLinkHandler.extractSeldeVelEventId(uri)
                val parser = handler.parser
                val analyticsManager = handler.analyticsManager
                val emptyLink = EmptyLink
                // Seldevel links are only logged. They never reach the parser or navigation and
                // always resolve to EmptyLink.
                if (seldeVelEventId != null) {
                    analyticsManager.logEvent(SeldevelDeepLinkEvent(seldeVelEventId))
                    RxSingle.just(emptyLink)
                } else {
                    val notification = parser.parse(DeepLinkHandler.toUriSafely(uri))
                    if (notification != null) {
                        // Suppression depends only on the source and, for a type-0 rule, on the
                        // notification type. For example, source HOME_CTA matches any rule whose
                        // type is 2, and no DeepLink event is logged then. A SEARCH source only
                        // suppresses logging when the parsed type is Empty.
                        val rules = listOf(
                            DeepLinkRules.SEARCH_RULE,
                            DeepLinkRules.CTA_RULE,
                            DeepLinkRules.FEATURED_RULE,
                            DeepLinkRules.LANDER_RULE
                        )
                        // A matching rule suppresses the deep link event
                        val suppressed = rules.any { rule ->
                            when (rule.type) {
                                0 -> source == DeeplinkSource.SEARCH && notification.type == RemoteNotificationType.Empty
                                1 -> source == DeeplinkSource.HOME_FEATURED
                                2 -> source == DeeplinkSource.HOME_CTA
                                else -> source == DeeplinkSource.LANDER
                            }
                        }
                        if (!suppressed) {
                            analyticsManager.logEvent(DeepLink(notification, uri))
                        }
                    }
                    // An Empty notification type resolves to EmptyLink even for a signed-in user.
                    // A null parse result does not match here and goes on to the next checks.
                    if (notification?.type == RemoteNotificationType.Empty) {
                        RxSingle.just(emptyLink)
                    } else if (user != null && notification != null) {
                        val openLink = handler.handle(uri, source)
                        val storeUser = StoreUserCallable(user, 0)
                        val deferred = DeferredSingle(storeUser, 0)
                        CompletableThenSingle(deferred, openLink)
                    } else {
                        // Reached when the user is null or the parse returned nothing. The uri is
                        // parsed again only to read the payload's openView, which marks help and
                        // reset destinations.
                        val reparsed = parser.parse(DeepLinkHandler.toUriSafely(uri))
                        val openView = reparsed?.payload?.openView
                        val isFaq = openView != null && listOf(
                            OpenViewType.Faq,
                            OpenViewType.FaqInfo,
                            OpenViewType.FaqGeneral,
                            OpenViewType.FaqMeditation,
                            OpenViewType.FaqTech
                        ).contains(openView)
                        val isAbout = openView != null && listOf(
                            OpenViewType.About,
                            OpenViewType.AboutCourse,
                            OpenViewType.AboutSam
                        ).contains(openView)
                        val isReset = openView == OpenViewType.ResetContent
                        // A uri stays in-app unless it targets an FAQ, About or reset view, or it
                        // is an http uri that did not parse. For example, a web uri with no parse
                        // result becomes a WebRedirect unchanged. The user passed to
                        // StoreUserCallable may be null on this path.
                        if (!isFaq && !isAbout && !isReset && (!UriChecks.isHttpUri(uri) || notification != null)) {
                            val openLink = handler.handle(uri, source)
                            val storeUser = StoreUserCallable(user, 1)
                            val deferred = DeferredSingle(storeUser, 0)
                            CompletableThenSingle(deferred, openLink)
                        } else {
                            // A non-http uri for a help or reset view is rewritten to https on a
                            // fixed host. It keeps its path, and the encoded query and fragment
                            // keep their escaping. Http uris are redirected untouched.
                            if (!UriChecks.isHttpUri(uri)) {
                                val builder = Uri.Builder().scheme("https")
                                uri = builder.authority("dynamic.links.example")
                                    .path(uri.path)
                                    .encodedQuery(uri.encodedQuery)
                                    .encodedFragment(uri.encodedFragment)
                                    .build()
                            }
                            RxSingle.just(WebRedirect(uri))
                        }
                    }
                }
            }
            // Starts playback of the captured track. Only a present TwentyMinutes reminder
            // duration selects the twenty-minute daily type. An empty optional or any other value
            // falls back to ten minutes.
            3 -> {
                val controller = owner as GarraFenPlaybackController
                val track = captured as TrackAggregate
                val dailyType = if ((input as Optional2<*>).valueOrNull() == ReminderDuration.TwentyMinutes) {
                    DailyType.TwentyMinutes
                } else {
                    DailyType.TenMinutes
                }
                val source = TrackSource(AnalyticsSource)
                val params = PlaybackParams(track, dailyType, source)
                val state = TrackPlaybackMapper.toPlaybackState(params)
                // The mapper can return null, and then nothing is sent.
                if (state != null) {
                    val details = state.dailyDetails
                    // The copy changes only the first DailyDetails argument, setting it to false;
                    // every other field is carried over from the mapped state.
                    val updatedState = state.copy(
                        dailyDetails = DailyDetails(
                            false,
                            details.isVisible,
                            details.dailyType,
                            details.subtitle,
                            details.isLoaded,
                            details.isEnabled,
                            details.artworkUri,
                            details.mediaUri,
                            details.durationMillis,
                            details.updatedAt
                        )
                    )
                    controller.playerCommands.send(PlayTrackEvent(updatedState))
                }
                Unit
            }
            // Builds a playback state for one course of the result. It returns Pair(playback
            // state, track optional) on success and Pair(Empty, Empty) otherwise. The empty pair
            // comes when the track is missing, the details are missing, or no course has the
            // captured id. For example, courseId "c1" with courses c0 and c1 uses c1.
            4 -> {
                val controller = owner as GarraFenPlaybackController
                val courseId = captured as String
                val result = input as ContentResult
                val track = result.track.valueOrNull() as TrackModel?
                val empty = Empty
                if (track == null) {
                    Pair(empty, empty)
                } else {
                    val details = result.details.valueOrNull() as ContentDetailsModel?
                    if (details != null) {
                        // Only the first course with a matching id is used; later duplicates are
                        // ignored.
                        val course = details.courses.firstOrNull { (it as PartialCourseModel).id == courseId } as PartialCourseModel?
                            ?: return Pair(empty, empty)
                        val params = PartialCourseParams(
                            course.id,
                            course.title,
                            course.startedAt,
                            course.startedAt,
                            course.duration,
                            course.subtitle
                        )
                        val state = controller.courseMapper.playbackStateFor(track, params, TrackSource(AnalyticsSource))
                        return Pair(Success(state), result.track)
                    }
                    Pair(empty, empty)
                }
            }
            // Computes the list preferences written for a settings update. KeepDateUpdate keeps an
            // existing date with the flag false, or uses today in the system zone with the flag
            // true when no date is stored. ResetDateUpdate stores the epoch instant's date in the
            // system zone. Any other update type throws UnmatchedBranchException.
            5 -> {
                val update = owner as SettingsUpdate
                val useCase = captured as UpdateSettingsUseCase
                val optionalPreferences = input as Optional2<*>
                val preferences = optionalPreferences.valueOrNull() as MyListPreferencesModel?
                val updated = if (update is KeepDateUpdate) {
                    if (preferences?.date != null) {
                        MyListPreferencesModel(false, preferences.date)
                    } else {
                        MyListPreferencesModel(true, DateClock.today(Zones.systemDefault()))
                    }
                } else {
                    if (update !is ResetDateUpdate) {
                        throw UnmatchedBranchException(0)
                    }
                    val zone = Zones.systemDefault()
                    // The reset date depends on the zone. West of UTC, the epoch instant falls on
                    // the day before its UTC date.
                    val date = DateConversions.toDateTime(zone, MomentFactory.fromEpochMilliseconds(0L)).date()
                    MyListPreferencesModel(false, date)
                }
                useCase.repository.update(updated)
            }
            // Removes the notification with the captured id from the schedule. When no entry
            // matches, the list is emitted unchanged and nothing is saved or cancelled. A
            // non-repeating match is dropped, and the remaining list is saved on the io scheduler
            // and emitted. A repeating match is moved to its next occurrence.
            6 -> {
                val scheduler = owner as LocalNotificationScheduler
                val notificationId = captured as String
                val scheduled = input as List<ScheduledNotificationModel>
                val match = scheduled.firstOrNull { it.id == notificationId }
                if (match == null) {
                    RxSingle.just(scheduled)
                } else {
                    val details = match.details
                    val remaining = ArrayList<ScheduledNotificationModel>()
                    for (item in scheduled) {
                        if (item.id != notificationId) {
                            remaining.add(item)
                        }
                    }
                    val updated = remaining.toMutableList()
                    if (details.repeatDays.isEmpty()) {
                        // The save runs on WorkSchedulers.io; the remaining list is what the
                        // combined operation pairs it with.
                        val save = scheduler.notificationStore.save(updated).runOn(WorkSchedulers.io)
                        val just = RxSingle.just(updated)
                        CompletableThenSingle(just, save)
                    } else {
                        val now = MomentClock.system.now()
                        val nowDateTime = DateConversions.toDateTime(Zones.systemDefault(), now)
                        val scheduledAt = details.scheduledAt
                        val scheduledDate = scheduledAt.date()
                        val scheduledTime = scheduledAt.javaDateTime
                        val day = DateUnits.DAY
                        // A repeat is pushed at least one day past its previous time. When that
                        // next day is still in the future, it is used as-is, whatever its weekday.
                        val nextDate = DateArithmetic.plus(scheduledDate, 1, day)
                        var next = DateTimeValue(nextDate, scheduledAt.time())
                        // Move a past time to the next matching weekday at the original time
                        if (next.compareTo(nowDateTime) <= 0) {
                            val weekday = scheduledAt.date().dayOfWeek()
                            val weekdayDate = WeekdayAdjuster.nextOrSame(nowDateTime.date(), weekday)
                            // Only this rebuilt time drops the sub-second part by setting nanos to
                            // 0. The day-after path above keeps the original time unchanged.
                            val time = ClockTime(scheduledTime.hour, scheduledTime.minute, scheduledTime.second, 0)
                            next = DateTimeValue(weekdayDate, time)
                            if (next.compareTo(nowDateTime) <= 0) {
                                next = DateTimeValue(DateArithmetic.plus(next.date(), 1, day), next.time())
                            }
                        }
                        val rescheduled = details.copy(scheduledAt = next)
                        val id = match.id
                        // The rescheduled entry keeps its id but is appended at the end of the
                        // list, not at its old position.
                        updated.add(ScheduledNotificationModel(id, rescheduled))
                        // Pairs the cancel-all completable with the deferred callable, which gets
                        // the scheduler and the updated list.
                        val cancel = scheduler.cancelScheduled()
                        val callable = NotificationCallable(scheduler, updated, 1)
                        val deferred = DeferredSingle(callable, 0)
                        CompletableThenSingle(deferred, cancel)
                    }
                }
            }
            // Logs analytics for cancelling one scheduled notification, then cancels it. A
            // DisplayLocalNotification event is logged only when the id is in the list, and it
            // carries a schedule model of the whole list. A missing deep link is sent as an empty
            // string. The cancel event and the cancel call happen even when no entry matches. The
            // branch returns what cancel returns.
            7 -> {
                val notificationScheduler = owner as AnalyticsNotificationScheduler
                val notificationId = captured as String
                val notifications = input as List<ScheduledNotificationModel>
                val analyticsManager = notificationScheduler.analyticsManager
                val match = notifications.firstOrNull { it.id == notificationId }
                if (match != null) {
                    val details = match.details
                    val title = details.title
                    val body = details.body
                    val deepLink = details.deepLink ?: ""
                    val model = NotificationsScheduleEventModel.fromSchedule(notifications)
                    analyticsManager.logEvent(DisplayLocalNotification(title, body, deepLink, model))
                }
                analyticsManager.logEvent(SettingCancelScheduledNotifications)
                notificationScheduler.notificationScheduler.cancel(notificationId)
            }
            // Forwards the captured teacher to the wrapped function and always returns Unit,
            // whatever the function returns.
            8 -> {
                val function = owner as Function1<Any?, Any?>
                val teacher = captured as Teacher
                input as Boolean
                function.invoke(teacher)
                Unit
            }
            // Adds one lazy item per teacher to the scope. The item count, key function, content
            // type and content are all built over the same teachers list. Every item's content
            // shares the one onClick callback. An empty teacher list adds zero items.
            9 -> {
                val viewItem = owner as ZenleLorEditTeachersViewItem
                val onClick = captured as Function1<Any?, Any?>
                val scope = input as LazyItemsScope
                val teachers = viewItem.teachers
                val keyFunction = ListKeyFunction(12)
                val size = teachers.size
                val key = ItemType(5, keyFunction, teachers)
                val contentType = ListItemGetter(0, teachers)
                val itemContent = CourseDayHeaderContent(teachers, onClick, 0)
                val content = ComposableLambdaHolder(itemContent, true, 802480018)
                (scope as LazyItemsScopeImpl).items(size, key, contentType, content)
                Unit
            }
            // Refreshes the accessibility state from the manager only on ON_RESUME; every other
            // lifecycle event is ignored.
            10 -> {
                val stateHolder = owner as AccessibilityStateHolder
                val manager = captured as AccessibilityManager
                if (input as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    stateHolder.update(manager)
                }
                Unit
            }
            // Launches a coroutine in the captured scope that carries the gesture event and sheet
            // state. The branch returns Unit right away, so it never waits for the sheet work.
            11 -> {
                val scope = owner as TaskScope
                val sheetState = captured as SheetState
                val event = input as GestureEvent
                ScopeLaunchers.launch(scope, null, null, SheetStateLambda(3, event, sheetState, null), 3)
                Unit
            }
            // Creates the outline once for the cache scope's current size and layout direction. It
            // registers a case-13 instance as the draw-behind block. The color is not read here
            // but inside case 13 when the block runs, so a color change needs no new outline.
            12 -> {
                val shape = owner as OutlineShape
                val colorHolder = captured as ColorHolder
                val cacheScope = input as DrawCacheScope
                val outline = shape.createOutline(
                    cacheScope.drawParams.size(),
                    cacheScope.drawParams.getLayoutDirection(),
                    cacheScope
                )
                val drawOutline = SwitchLambda(13, outline, colorHolder)
                cacheScope.drawBehind(DrawBlock(20, drawOutline))
            }
            // Draws the cached outline into the canvas with the color read from the holder at draw
            // time.
            13 -> {
                val outline = owner as ShapeOutline
                val colorHolder = captured as ColorHolder
                ShapeOutline.draw(input as CanvasScope, outline, colorHolder.color())
                Unit
            }
            // Fills format components for a moment at a fixed offset. To keep the conversion in
            // range, whole 10000-year cycles are first removed from the epoch seconds. Kotlin's %
            // keeps the dividend's sign and / truncates toward zero. For example, epoch seconds of
            // 2 cycles plus s convert as s and then gain 20000 years. Minus one cycle minus 1
            // second converts as -1 second and then loses 10000 years.
            14 -> {
                val moment = owner as Moment
                val utcOffset = captured as DateOffset
                val components = input as FormatComponents
                val dateTime = DateConversions.atOffset(
                    MomentFactory.fromEpochSeconds(moment.epochSeconds % 315569520000L, moment.nanos),
                    utcOffset
                )
                val contents = components.contents
                contents.date.populateFrom(dateTime.date())
                contents.time.populateFrom(dateTime.time())
                contents.offset.populateFrom(utcOffset)
                val year = contents.date.yearFields.year
                // Add back the whole 10000-year cycles removed from the epoch seconds above
                contents.date.yearFields.year = year!! + (moment.epochSeconds / 315569520000L * 10000).toInt()
                Unit
            }
            // Picks the device sync operation by login state. When logged in, the device is
            // registered through DeviceCallable. When logged out, only the device's token is
            // removed. Both are returned as deferred completables for the caller to subscribe to.
            15 -> {
                val repository = (owner as SyncNotificationsForUser).repository
                val device = captured as DeviceModel
                val isLoggedIn = input as Boolean
                if (isLoggedIn) {
                    val callable = DeviceCallable(29, repository, device)
                    DeferredCompletable(callable, 0)
                } else {
                    val token = device.token
                    val callable = RemoveTokenCallable(repository, token)
                    DeferredCompletable(callable, 0)
                }
            }
            // Opens the first help item whose page equals the captured page. It logs a
            // DisplayScreen event with the mapped type, then pops back to the home graph before
            // navigating to the item. Pages without their own mapping log FAQInfo. If no item
            // matches, it throws NoSuchElementException, just as the standard first(predicate)
            // does.
            16 -> {
                val controller = owner as HomeNavigationController
                val page = captured as HelpPage
                for (item in (input as HelpContent).items as List<HelpItem>) {
                    val itemPage = item.page
                    if (itemPage == page) {
                        val type = when (itemPage) {
                            HelpPage.AboutCourse -> DisplayScreen.Type.AboutCourse
                            HelpPage.AboutSamHarris -> DisplayScreen.Type.AboutSam
                            HelpPage.FaqGeneral -> DisplayScreen.Type.FAQGeneral
                            HelpPage.Terms -> DisplayScreen.Type.AboutTerms
                            HelpPage.Privacy -> DisplayScreen.Type.AboutPrivacy
                            HelpPage.FaqMeditation -> DisplayScreen.Type.FAQMeditation
                            HelpPage.FaqTechAndAccount -> DisplayScreen.Type.FAQTech
                            HelpPage.CaPrivacy -> DisplayScreen.Type.AboutCAPrivacy
                            else -> DisplayScreen.Type.FAQInfo
                        }
                        controller.analyticsManager.logEvent(DisplayScreen(type))
                        controller.popToGraph(R.id.home_nav_graph)
                        HomeNavigationController.navigate(controller, HelpItemNavigation(0, item, controller), 3)
                        return Unit
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            // Handles a remote notification once the session is refreshed. The refresh result is
            // mapped through the pending-notification step and then turned into a completable that
            // runs the activity callback with the handler, notification and activity. The debug
            // log comes first, before any of this runs.
            17 -> {
                val handler = owner as DeferredNotificationHandler
                val activity = captured as Activity
                val notification = input as RemoteNotificationObject
                val tree = AppLog.tree
                val tabBarFragment = handler.tabBarFragment
                tree.debug("Handle remote notification $notification $tabBarFragment")
                val single = handler.sessionRefresher.refresh(null).toSingle()
                val pending = PendingNotificationFunction(handler, 0)
                val step = NavigationStepFunction(pending, 29)
                val mapped = SingleTransform(single, step, 0)
                val callback = ActivityCallback(handler, notification, activity, 4)
                val toCompletable = NotificationCompletableFunction(0, callback)
                CompletableOperation(6, mapped, toCompletable)
            }
            // Registers the captured device with the repository each time it is invoked, whatever
            // Long arrives; the branch returns the repository's result.
            18 -> {
                val registrar = owner as PushRegistrar
                val device = captured as DeviceModel
                input as Long
                registrar.repository.register(device)
            }
            // Reports the node's width in Dp. The packed size keeps the width's float bits in its
            // upper 32 bits, which are shifted down and decoded with Float.fromBits. For example,
            // a 300-pixel width at a density scale of 2 becomes DpValue(150).
            19 -> {
                val onWidthChanged = owner as Function1<Any?, Any?>
                val density = captured as DensityScale
                val coordinates = input as NodeCoordinates
                val width = density.toDp(Float.fromBits((SizeUtils.toSize(coordinates.size()) shr 32).toInt()))
                onWidthChanged.invoke(DpValue(width))
                Unit
            }
            // Logs experiment enrollment and returns the variant unchanged, so the call can pass
            // the variant through a chain. A missing user, or one without isNewUser, counts as a
            // new user. The event is logged asynchronously, so the return does not wait for it.
            20 -> {
                val manager = owner as ExperimentEnrollmentManager
                val variant = captured as ExperimentVariantModel
                val userOp = input as Optional2<*>
                val user = userOp.valueOrNull() as UserModel?
                val isNewUser = user?.isNewUser ?: true
                val tracker = manager.tracker
                val experimentName = variant.experimentName
                val variantName = variant.variant
                val experimentTracker = tracker as AnalyticsExperimentTracker
                val analyticsManager = experimentTracker.analyticsManager
                val userType = if (isNewUser) Experiment.UserType.New else Experiment.UserType.Existing
                analyticsManager.logEventAsynchronously(Experiment(experimentName, variantName, userType))
                variant
            }
            // Wraps the view-loaded update of the user properties in a completable; the dispatcher
            // work runs only when that completable does.
            21 -> {
                val updater = owner as UserPropertiesUpdater
                val viewLoaded = captured as ViewLoaded
                val userProperties = input as GarraFenUserPropertiesModel
                val action = ActionDispatcher(updater, viewLoaded, userProperties, 6)
                ActionCompletable(2, action)
            }
            // Syncs the sleep timer when the desired setting differs from the current state. It
            // acts only when the player mode has a state. Enabled settings pick the option whose
            // minutes equal timerMinutes, falling back to END_OF_EPISODE. Disabled settings pick
            // OFF. The current timer comes from a SetSleepTimer state, and any other or null state
            // counts as OFF. For example, a setting of 15 with a current SetSleepTimer of 15
            // returns the completed completable.
            22 -> {
                val settings = owner as ZenleLorSettingsViewItem
                val processor = captured as ZenleLorSettingsEventProcessor
                val pair = input as Pair<*, *>
                val playerMode = pair.first as PlayerMode
                val timerState = pair.second as SleepTimerState?
                val state = playerMode.state
                if (state != null) {
                    var selected: SleepTimer?
                    if (settings.timerEnabled) {
                        selected = SleepTimer.options.firstOrNull {
                            (it as SleepTimer).minutes.toInt() == settings.timerMinutes.getValue()
                        } as SleepTimer?
                        if (selected == null) {
                            selected = SleepTimer.END_OF_EPISODE
                        }
                    } else {
                        selected = SleepTimer.OFF
                    }
                    val setTimer = timerState as? SetSleepTimer
                    val current = setTimer?.timer ?: SleepTimer.OFF
                    if (selected != current) {
                        val action = ActionDispatcher(processor, selected, state, 7)
                        return ActionCompletable(2, action)
                    }
                }
                CompletedCompletable.INSTANCE
            }
            // Writes settings built from the selection's settings and teachers, the disabled
            // teacher names in input and the teacher catalog. The branch returns what the
            // repository update returns.
            23 -> {
                val processor = owner as ZenleLorSettingsEventProcessor
                val selection = captured as TeacherSelection
                val disabledTeacherNames = input as List<*>
                (processor.settingsRepository as ZenleLorSettingsRepository).update(
                    e_2.t(
                        selection.settings,
                        selection.teachers,
                        disabledTeacherNames,
                        processor.teacherCatalog as TeacherCatalog,
                        null
                    )
                )
            }
            // Places the child at the node's x and y, converted to whole pixels with roundToPx on
            // every placement. The rtlAware path uses placeRelative, which mirrors x in
            // right-to-left layouts. The other path places at absolute coordinates with zIndex 0.
            24 -> {
                val node = owner as OffsetNode
                val placeable = captured as PlaceableItem
                val scope = input as PlacementHandle
                if (node.rtlAware) {
                    PlacementHandle.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }
            // Reads the offset lambda on every placement, so the offset can change without a new
            // layout. The packed value holds x in its upper 32 bits and y in its lower 32 bits.
            // For example, (10 shl 32) or 20 gives x 10 and y 20. A lower half of 0xffffffff
            // becomes y -1 through toInt. Both paths place with a layer.
            25 -> {
                val node = owner as OffsetProviderNode
                val placeable = captured as PlaceableItem
                val scope = input as PlacementHandle
                val packed = (node.offset.invoke(scope) as IntOffsetValue).packed
                if (node.rtlAware) {
                    PlacementHandle.placeRelativeWithLayer(
                        scope,
                        placeable,
                        (packed shr 32).toInt(),
                        (packed and 0xffffffffL).toInt()
                    )
                } else {
                    PlacementHandle.placeWithLayer(
                        scope,
                        placeable,
                        (packed shr 32).toInt(),
                        (packed and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                Unit
            }
            // Uses the same placement rule as case 24, but reads x, y and rtlAware from a padding
            // offset node.
            26 -> {
                val node = owner as PaddingOffsetNode
                val placeable = captured as PlaceableItem
                val scope = input as PlacementHandle
                if (node.rtlAware) {
                    PlacementHandle.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }
            // Attaches the handler to the view as soon as the effect starts. The returned
            // disposable is built from the same handler and view, for the effect scope to hold
            // until disposal.
            27 -> {
                val attachHandler = owner as ViewAttachHandler
                val view = captured as View
                input as DisposableScope
                attachHandler.attach(view)
                ViewDisposable(5, attachHandler, view)
            }
            // Logs a widget button click. A null widget, or one without a type tag, sends an empty
            // id, position 0 and an empty type tag. Button ordinal 0 maps to PinnedAddSeries and
            // ordinal 1 to PinnedEdit; any other ordinal throws UnmatchedBranchException. The
            // screen comes from the current navigation destination id, which may be null.
            28 -> {
                val controller = owner as WidgetController
                val buttonName = captured as ButtonName
                val widget = input as QuaveVia?
                val analytics = controller.analytics
                val widgetId = widget?.widgetId() ?: ""
                val position = widget?.position() ?: 0
                var widgetTypeTag = ""
                if (widget != null) {
                    val typeTag = widget.typeTag()
                    if (typeTag != null) {
                        widgetTypeTag = typeTag
                    }
                }
                val tracker = analytics as WidgetAnalyticsTracker
                val analyticsManager = tracker.analyticsManager
                val ordinal = buttonName.ordinal
                val name = if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw UnmatchedBranchException(0)
                    }
                    WidgetClick.ButtonName.PinnedEdit
                } else {
                    WidgetClick.ButtonName.PinnedAddSeries
                }
                val screen = WidgetClick.Screen.fromDestination(
                    (tracker.navigationState as DestinationTracker).current().value() as Int?
                )
                analyticsManager.logEvent(
                    WidgetClick(
                        widgetId, "My List", position, 0, null, "", null, null, null, null, null, null,
                        null, null, null, screen, name, null, null, null, widgetTypeTag
                    )
                )
                Unit
            }
            else -> {
                // Upserts a weekly playback entry. Stored entries with the same seriesId and
                // entryId are removed, and the new entry is appended last, so it moves to the end
                // and never appears twice. An empty optional saves a list holding only the entry.
                // Errors from the cache write are swallowed by ignoreAllErrors.
                val entry = owner as WeeklyPlaybackEntryModel
                val repository = captured as WeeklyPlaybackRepository
                val optional = input as Optional2<*>
                val stored = optional.valueOrNull() as List<*>?
                val entries = stored ?: emptyList<Any?>()
                val filtered = ArrayList<Any?>()
                for (item in entries) {
                    // Every stored item must be a WeeklyPlaybackEntryModel; any other element
                    // throws ClassCastException here.
                    val other = item as WeeklyPlaybackEntryModel
                    if (other.seriesId.equals(entry.seriesId) && other.entryId.equals(entry.entryId)) {
                        continue
                    }
                    filtered.add(item)
                }
                val updated = filtered + entry
                val save = repository.cache.add(updated)
                CompletableOperation(2, save, RxFunctions.ignoreAllErrors)
            }
        }
    }
}
