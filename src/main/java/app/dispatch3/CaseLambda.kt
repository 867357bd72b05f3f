/*
 * Dispatches one of many unrelated callbacks through a single Function1, picked by caseId, so each
 * use site builds a CaseLambda instead of its own closure class. Each constructor stores up to
 * four captured values in the slots first to fourth, and invoke casts them back to the types its
 * branch expects, together with the argument p1 passed in by the caller. Many branches return
 * RxJava Completable or Single values that the caller chains and subscribes to, while others act
 * at once and return Unit or a new state object. Some branches build further callbacks: case 23
 * creates a case 24 CaseLambda whose slot order lines up with the reads in case 24.
 */
package app.dispatch3

import adapters.FunctionAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import availability.ContentAvailability
import bells.BellOption
import app.core2.p9_2
import app.core2.t9_2
import app.core2.v3_2
import calendar.DateSelection
import checkout.CheckoutArgs
import checkout.CheckoutState
import checkout.CheckoutViewModel
import com.braze.storage.ICardStorageProvider
import com.google.firebase.messaging.e0_2
import common.None
import common.Optional
import common.Some
import completion.CompleteTrackAction
import content.ContentItem
import contentend.ContentEndResult
import contentend.ContinueWith
import contentend.NextContentType
import course.CourseDay
import courseflow.CourseCompleteAction
import daily.DailyNavigator
import daily.DismissListener
import daily.OpenDailyListener
import db.CategoryDaoImpl
import db.LibraryDaoImpl
import db.PackDaoImpl
import dialog.DialogBuilder
import dialog.PlaybackNotification
import filters.FilterSection
import filters.TeacherFilterViewModel
import header.HeaderContent
import history.HistoryEntry
import history.HistoryRepository
import intervalbells.IntervalBellState
import intervalbells.IntervalBells
import items.ItemContent
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import keys.ItemKey
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lambdas.CaseAction
import library.LibraryListState
import lists.ContentTypeAdapter
import lists.ItemKeyAdapter
import loading.LoadingTracker
import logging.PartLogger
import mappers.SessionMappers
import mapping.SessionMappingInput
import media.MediaPack
import media.MediaType
import nextcontent.NextContentResolver
import nextparams.DailyParams
import nextparams.IntroCourseParams
import notifications.NotificationCanceller
import offers.ExternalOffer
import org.json.JSONArray
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.MediaRename
import org.quasania.android.analytics.events.MediaSharePack
import org.quasania.android.analytics.events.PlaylistShare
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import packcontent.CourseContent
import packcontent.SeriesContent
import packs.OpenConversation
import packs.OpenSession
import packs.PackDetailsUiState
import packs.PackDetailsViewModel
import packs.PackNavigation
import packs.PlaylistNavigation
import packs.ShareLinkEvent
import parts.PartTypes
import paywall.PaywallScreen
import playback.NowPlaying
import playback.PartKind
import playback.PlaybackController
import player.PlayerStarter
import playlists.PlaylistInfo
import playmodel.PlaybackMode
import app.backgroundaudio3.PlaybackModel
import positions.IntroPosition
import positions.OutroPosition
import positions.PlaybackPosition
import positions.PositionResolver
import positions.SilencePosition
import positions.TrackPosition
import progress.ContentCategory
import progress.ContentProgress
import purchaselog.LogPurchaseStart
import purchases.BillingTask
import purchases.PurchaseErrorHandler
import rename.CloseRename
import rename.RenameArgs
import rename.ShowAddedToSavedToast
import rename.ShowRenamedToast
import renaming.RenameViewModel
import results.ResultSupplier
import router.AppRouter
import router.PlaybackLauncher
import scroll.ScrollStopPredicate
import session.SessionConfig
import sessiondata.SessionDetails
import sessions.SessionsViewModel
import share.ShareContentSource
import shareanalytics.ShareAnalytics
import sharetags.LogShareTagsAction
import sharetags.ShareTagsViewModel
import app.share.ShareLink
import startingbells.BellSettings
import startingbells.StartingBellState
import startingbells.StartingBells
import stats.StatsCardInput
import stats.StatsUiState
import stats.StatsViewModel
import app.state3.StateStore
import strings.StringProvider
import summary.PeriodStats
import teachers.TeacherPreference
import toast.ActionToastModel
import toast.ToastModel
import toast.ToastStyle
import trackscreen.TrackScreenState
import transforms.ApplyNextTrack
import transitionactions.ApplyTransition
import transitions.TransitionReason
import transitions.TransitionRequest
import transitions.TransitionResult
import user.UserProfile
import userstats.UserStats

class CaseLambda : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own branches, and every other id falls
     * through to the else branch.
     */
    val caseId: Int
    /**
     * A slot's meaning depends on caseId. Types are only checked by the casts in invoke, so a
     * value of the wrong type fails with ClassCastException when the lambda is called, not when it
     * is built.
     */
    val first: Any?
    val fourth: Any?
    val third: Any?
    val second: Any?

    constructor(shareTags: ShareTagsViewModel, state: TrackPlaybackState, trackUuid: String?, shareId: String?) {
        // Fixes the id to case 4 and places the values in the slots that the case 4 branch reads:
        // view model in first, shareId in second, trackUuid in third, state in fourth.
        this.caseId = 4
        ShareContentSource.SHARE_OVERLAY
        this.first = shareTags
        this.fourth = state
        this.third = trackUuid
        this.second = shareId
    }

    /**
     * Stores the values in slot order. Most cases are built through this constructor or the next
     * one.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Takes its arguments in a different order from the constructor above, so a leading String
     * lands in third. For example CaseLambda("t", a, b, c, 7) stores "t" as third and a, b and c
     * as first, second and fourth.
     */
    constructor(third: String?, first: Any?, second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Always builds case 17. The slots hold the size list, the counter, the items and the grid
     * state that case 17 reads.
     */
    constructor(sizes: ArrayList<Int>?, counter: Ref.IntRef, items: List<*>, position: Int, state: j0.k_2) {
        this.caseId = 17
        this.first = sizes
        this.second = counter
        this.third = items
        this.fourth = state
    }

    constructor(
        controller: PlaybackController,
        state: TrackPlaybackState,
        previous: TrackPlaybackState?,
        next: TrackPlaybackState
    ) {
        // Case 25 reads previous from second and next from third. This matches the crossed
        // assignments below.
        this.caseId = 25
        this.first = controller
        this.fourth = state
        this.second = previous
        this.third = next
    }

    /**
     * Serves both cases 26 and 27, which read state from fourth and controller from first. The
     * other two slots differ by case: case 26 expects previous and Context, case 27 expects
     * Context and the new position.
     */
    constructor(state: TrackPlaybackState?, controller: PlaybackController, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.fourth = state
        this.first = controller
        this.second = second
        this.third = third
    }

    constructor(
        state: TrackPlaybackState,
        config: SessionConfig,
        expectedPlayUuid: String?,
        resolver: NextContentResolver
    ) {
        // Case 16 reads the resolver from second and the expected play uuid from third.
        this.caseId = 16
        this.fourth = state
        this.first = config
        this.third = expectedPlayUuid
        this.second = resolver
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Shared result for branches with no asynchronous work. Cases 0 and 9 return it, and case
        // 8 returns it when no course day is present.
        val complete: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
        return when (caseId) {
            0 -> {
                val viewModel = this.first as ContentActionsViewModel
                val screenState = this.second as TrackScreenState
                val mediaType = screenState.mediaType
                var trackId = this.third as String?
                val state = this.fourth as TrackPlaybackState
                // The caller supplies a pair of Optionals: the content progress and the current
                // content item.
                val (progressOptional, trackOptional) = p1 as Pair<Optional<*>, Optional<*>>
                val progress = progressOptional.toNullable() as ContentProgress?
                if (progress != null) {
                    val started = progress.isStarted
                    val nextTrackId = progress.nextTrackId
                    (viewModel.loadingTracker as LoadingTracker).hide()
                    viewModel.updateState(StateLambda(viewModel, 1))
                    // Chooses the track to open. A started meditation jumps to nextTrackId when
                    // one is set. A started lesson prefers the current item's uuid and falls back
                    // to nextTrackId. In every other case the captured trackId is kept.
                    if (started && mediaType == MediaType.Meditation) {
                        if (nextTrackId != null) {
                            trackId = nextTrackId
                        }
                    } else if (started && mediaType == MediaType.Lesson) {
                        val item = trackOptional.toNullable() as ContentItem?
                        val itemUuid = item?.uuid
                        if (itemUuid != null) {
                            trackId = itemUuid
                        } else if (nextTrackId != null) {
                            trackId = nextTrackId
                        }
                    }
                    // Once content is started the subtitle stays empty. Before that it becomes
                    // nextTrackId, which may be null.
                    var subtitle: String? = ""
                    if (!started) {
                        subtitle = nextTrackId
                    }
                    // Conversations open by the playing track's uuid, so the trackId chosen above
                    // is only used for the OpenTrackEvent.
                    if (progress.category == ContentCategory.CONVERSATIONS) {
                        viewModel.sendEvent(OpenConversationEvent(state.track.uuid))
                    } else {
                        val title = screenState.title
                        val navigationSource = state.sourceInfo.navigationSource
                        viewModel.sendEvent(OpenTrackEvent(trackId, subtitle, title, navigationSource))
                    }
                }
                complete
            }

            1 -> {
                val counter = this.first as Ref.IntRef
                val channel = this.second as s20.g_2
                val request = this.third as `as`.h_2
                val context = this.fourth as CoroutineContext
                val buffer = p1 as ByteBuffer
                // Reads into the buffer supplied as p1. The count returned by channel.read is
                // handed back through counter, not through the return value.
                val read = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation cause over the read failure
                    val cancellation = runCatching { r00.d0_2.t(context).Y() }.getOrNull() as CancellationException?
                    val error = cancellation ?: cause
                    // A timeout is passed to dv.h1_2.a together with the request, and whatever
                    // that returns is thrown. Any other error, including the cancellation cause,
                    // is rethrown unchanged.
                    throw if (error is SocketTimeoutException) dv.h1_2.a(request, error) else error
                }
                counter.element = read
                Unit
            }

            2 -> {
                val scrolled = this.first as Ref.FloatRef
                val scrollLogic = this.second as c0.o2_2
                val scrollScope = this.third as c0.s3_2
                val stopCondition = this.fourth as ScrollStopPredicate
                val animation = p1 as y.h_2<*, *>
                // Only the part of the animated value not yet consumed is applied. For example, a
                // value of 120 with 100 already scrolled gives a delta of 20.
                val delta = (animation.e.value as Number).toFloat() - scrolled.element
                // When c0.p2_2.a rejects the delta, scrollLogic.T applies it. If c0.p2_2.a then
                // rejects the part T left unused, animation.a() is called and the branch returns
                // without adding delta to the total.
                if (!c0.p2_2.a(delta)) {
                    if (!c0.p2_2.a(delta - scrollLogic.T(scrollScope, delta))) {
                        animation.a()
                        return Unit
                    }
                    scrolled.element += delta
                }
                // The stop predicate sees the running total after this frame's delta, not the
                // delta itself.
                if (stopCondition.invoke(scrolled.element) as Boolean) {
                    animation.a()
                }
                Unit
            }

            3 -> {
                val viewModel = this.first as StatsViewModel
                val stats = this.second as PeriodStats
                val selection = this.third as DateSelection
                val profile = this.fourth as UserProfile
                val availability = p1 as ContentAvailability
                // The card mapper receives the period stats, the selected date, two fixed flags
                // and the availability that arrived as p1.
                val cards = viewModel.cardMapper.map(
                    StatsCardInput(stats, selection.date, true, false, availability)
                )
                // The new UI state starts at index 0 and carries the profile's join date.
                StatsUiState(cards, 0, profile.joinedAt)
            }

            4 -> {
                val shareTags = this.first as ShareTagsViewModel
                val state = this.fourth as TrackPlaybackState
                ShareContentSource.SHARE_OVERLAY
                val trackUuid = this.third as String?
                val shareId = this.second as String?
                val tags = p1 as Map<*, *>
                // Logging runs only when the returned Completable is subscribed, because
                // fromAction defers the action until then.
                io.reactivex.rxjava3.core.Completable.fromAction(LogShareTagsAction(shareTags, state, tags, trackUuid, shareId))
            }

            5 -> {
                val navigated = this.first as Ref.BooleanRef
                val navigator = this.second as eb.g_2
                val destination = this.third as za.a0_2
                val arguments = this.fourth as Bundle?
                val entry = p1 as za.m
                // The flag is set before navigating, so a caller holding the same BooleanRef can
                // tell that this entry was handled.
                navigated.element = true
                navigator.a(destination, arguments, entry, kotlin.collections.k0_2.a)
                Unit
            }

            6 -> {
                val message = this.third as String?
                val dailyNavigator = this.first as DailyNavigator
                val activity = this.second as Activity
                val router = this.fourth as AppRouter
                val dialogBuilder = p1 as DialogBuilder
                dialogBuilder.title(message)
                // The dialog body is a single newline and the title carries the captured message,
                // which may be null.
                dialogBuilder.message("\n")
                // The positive button opens today's daily through the captured navigator, activity
                // and router. The negative button only dismisses.
                dialogBuilder.positiveButton(
                    OpenDailyListener(dailyNavigator, activity, router, 2),
                    R.string.go_to_todays_daily
                )
                dialogBuilder.negativeButton(DismissListener(3), R.string.dismiss)
                Unit
            }

            7 -> {
                val viewModel = this.first as RenameViewModel
                val args = this.second as RenameArgs
                val expectedUuid = this.third as String?
                val trackUuid = this.fourth as String?
                val renamedItem = (p1 as Optional<*>).toNullable() as ContentItem? ?: return Unit
                // The analytics type depends only on whether the item's schedule is daily.
                val type = if (renamedItem.schedule.isDaily) MediaType.Daily else MediaType.Moment
                val analyticsManager = viewModel.analytics as AnalyticsManager
                val contentUuid = args.contentUuid
                val title = renamedItem.title
                val itemUuid = renamedItem.uuid
                val originalTitle = args.originalTitle.text()
                // Records whether the expected uuid equals the uuid the rename was opened for. A
                // null expected uuid is only equal when contentUuid is also null.
                val sameContent = expectedUuid == args.contentUuid
                analyticsManager.logEvent(
                    MediaRename(type, contentUuid, trackUuid, originalTitle, title, itemUuid, sameContent)
                )

                // The finish behavior from the rename arguments decides which single event is
                // sent.
                when (args.finishBehavior) {
                    RenameContentFinishBehavior.ShowRenameSessionToast -> {
                        ToastStyle.Default
                        viewModel.sendEvent(
                            ShowRenamedToast(
                                ToastModel(
                                    R.string.my_library_session_renamed,
                                    iconRes = R.drawable.ic_snackbar_check
                                )
                            )
                        )
                    }

                    RenameContentFinishBehavior.ShowAddToSavedSessionToast -> {
                        // The added-to-saved toast also carries the track uuid and media type, for
                        // its change action.
                        viewModel.sendEvent(
                            ShowAddedToSavedToast(
                                ActionToastModel(
                                    R.string.toast_message_added_to_saved_sessions,
                                    actionRes = R.string.toast_action_change
                                ), trackUuid, type
                            )
                        )
                    }

                    RenameContentFinishBehavior.Nothing -> {
                        viewModel.sendEvent(CloseRename)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            8 -> {
                val launcher = this.first as PlaybackLauncher
                val starter = this.second as PlayerStarter
                val router = this.third as AppRouter
                val activity = this.fourth as Activity
                val courseDay = (p1 as Optional<*>).toNullable() as CourseDay?
                var result: io.reactivex.rxjava3.core.Completable = complete
                // A missing course day leaves the result as the shared complete, so nothing
                // launches.
                if (courseDay != null) {
                    val session = courseDay.session
                    // The first unfinished step wins: the day's session if it is not completed,
                    // then the lesson. Once both are done, the course-complete action runs
                    // instead. Launches are deferred, so they start only on subscription.
                    if (!session.isCompleted) {
                        result = io.reactivex.rxjava3.core.Completable.defer(e0_2(launcher, session.packUuid, session.uuid, starter, activity, router, 1))
                    } else {
                        val lesson = courseDay.lesson
                        result = if (!lesson.isCompleted) {
                            io.reactivex.rxjava3.core.Completable.defer(e0_2(launcher, lesson.packUuid, lesson.uuid, starter, activity, router, 1))
                        } else {
                            io.reactivex.rxjava3.core.Completable.fromAction(CourseCompleteAction(7, router))
                        }
                    }
                }
                result
            }

            9 -> {
                val viewModel = this.first as TeacherFilterViewModel
                val currentSection = this.second as FilterSection
                val previousSection = this.third as FilterSection
                val preference = this.fourth as TeacherPreference
                // The filter state is rebuilt from both sections, the disabled teacher names that
                // arrived as p1, the view model's strings and the preference, then emitted. The
                // branch returns complete.
                val disabledTeacherNames = p1 as List<*>
                (viewModel.stateStore as StateStore).emit(
                    com.bumptech.glide.e_2.t(
                        currentSection,
                        previousSection,
                        disabledTeacherNames,
                        viewModel.strings as StringProvider,
                        preference
                    )
                )
                complete
            }

            10 -> {
                val listState = this.first as LibraryListState
                val lazyState = this.second as d2.w_2
                val onItemClick = this.third as Function1<*, *>
                val itemState = this.fourth as h1.a1_2
                val scope = p1 as i0.s_2
                // Adds the header entry to the list scope before the items, so the header always
                // comes first.
                i0.s_2.b(scope, null, r1.c_2(HeaderContent(2, lazyState), true, 187004410), 3)
                val items = listState.items
                // Every row gets its key from ItemKeyAdapter and its content type from
                // ContentTypeAdapter. The item count is always the size of the list state's items.
                val itemKey = ItemKey(25)
                val count = items.size
                val keyAdapter = ItemKeyAdapter(9, itemKey, items)
                val contentType = ContentTypeAdapter(items, 9)
                val itemContent = r1.c_2(ItemContent(items, onItemClick, itemState, 1), true, 802480018)
                (scope as i0.j_2).t(count, keyAdapter, contentType, itemContent)
                Unit
            }

            11 -> {
                val viewModel = this.first as CheckoutViewModel
                val activity = this.second as Activity
                val args = this.third as CheckoutArgs
                val checkoutState = this.fourth as CheckoutState
                val offer = p1 as ExternalOffer
                val purchaseManager = viewModel.purchaseManager
                val source = args.source
                val isUpgrade = checkoutState.isUpgrade
                val sku = offer.sku
                val uri = Uri.parse(offer.link)
                val screen = PaywallScreen.Main
                val billing = purchaseManager.billing
                // Connects billing and logs the purchase start with source, sku, paywall screen
                // and upgrade flag, before the external link is opened.
                val logStart: io.reactivex.rxjava3.core.Completable = billing.connect().h(LogPurchaseStart(purchaseManager, source, sku, screen, isUpgrade))
                val billingTask = qw.n1_2(2, BillingTask(billing, 1))
                // Opens the offer's parsed link in the captured activity once the billing task has
                // produced its value.
                val openLink = billingTask.flatMapCompletable(FunctionAdapter(1, f1.w_2(billing, activity, uri, 24)))
                // Combines the logging and link steps, with PurchaseErrorHandler attached through
                // pw.a.
                val purchase = pw.a(
                    3,
                    logStart.d(openLink),
                    FunctionAdapter(5, PurchaseErrorHandler(purchaseManager, sku, source, isUpgrade))
                )
                // After the purchase Completable finishes, andThen subscribes to the deferred
                // Single, which is built from the offer by ResultSupplier.
                purchase.andThen(io.reactivex.rxjava3.core.Single.defer(ResultSupplier(27, offer)))
            }

            12 -> {
                val repository = this.first as HistoryRepository
                val startDate = this.second as o00.k_2
                val endDate = this.third as o00.k_2
                val zoneId = this.fourth as f10.a0_2
                val rawEntries = p1 as List<HistoryEntry>

                // Both bounds and every completion time are converted to days in the same zone, so
                // entries are grouped by local day.
                val startDay = un.a.S(zoneId, startDate).b()
                val endDay = un.a.S(zoneId, endDate).b()
                // Duplicate days are removed, keeping first-seen order. Entries completed twice on
                // one day with durations 600 and 300 give one day and a total of 900. An empty
                // list gives no days and a total of 0.
                val days = rawEntries.map { un.a.S(zoneId, it.completedAt).b() }.distinct()
                var totalDuration = 0L
                for (entry in rawEntries) totalDuration += entry.duration.toLong()
                PeriodStats(startDay, endDay, totalDuration, days)
            }

            13 -> {
                // Cases 13 to 15 take the DAO and three lists from the slots and pass them, with
                // p1, to the matching replaceAll.
                LibraryDaoImpl.replaceAll(
                    this.first as LibraryDaoImpl,
                    this.second as ArrayList<*>,
                    this.third as ArrayList<*>,
                    this.fourth as ArrayList<*>,
                    p1 as gc.a
                )
            }

            14 -> {
                PackDaoImpl.replaceAll(
                    this.first as PackDaoImpl,
                    this.second as List<*>,
                    this.third as List<*>,
                    this.fourth as List<*>,
                    p1 as gc.a
                )
            }

            15 -> {
                CategoryDaoImpl.replaceAll(
                    this.first as CategoryDaoImpl,
                    this.second as ArrayList<*>,
                    this.third as ArrayList<*>,
                    this.fourth as ArrayList<*>,
                    p1 as gc.a
                )
            }

            16 -> {
                val currentTrack = this.fourth as TrackPlaybackState
                val config = this.first as SessionConfig
                val expectedPlayUuid = this.third as String?
                val resolver = this.second as NextContentResolver
                val result = p1 as ContentEndResult

                // Any end result other than ContinueWith keeps playing the current track state
                // unchanged.
                if (result !is ContinueWith) {
                    io.reactivex.rxjava3.core.Single.just(currentTrack)
                } else {
                    when (result.target) {
                        NextContentType.ExtendedMeditation -> {
                            // A fixed session config never gets an extended track, even when
                            // extended meditation is requested.
                            if (config.isFixed()) {
                                io.reactivex.rxjava3.core.Single.just(currentTrack)
                            } else {
                                // True only when an expected uuid was captured and equals the
                                // current track's play uuid.
                                val matchesExpected =
                                    expectedPlayUuid != null && currentTrack.playUuid() == expectedPlayUuid
                                val extender = resolver.extender
                                // Converts milliseconds to whole seconds, dropping any remainder.
                                // A 600000 ms track gives 600 s, and with extraSeconds of 300 the
                                // extended track is requested for 900 s.
                                val durationSeconds = currentTrack.duration
                                    .toDuration(DurationUnit.MILLISECONDS)
                                    .toLong(DurationUnit.SECONDS)
                                    .toInt()
                                val totalSeconds = config.extraSeconds + durationSeconds
                                val options = currentTrack.options
                                // Builds the extended track from the current state and the
                                // session's background, bell and interval settings. mergeState
                                // then combines the result with the current state.
                                var nextTrack = NextContentResolver.mergeState(
                                    extender.factory.create(
                                        currentTrack,
                                        totalSeconds,
                                        config.backgroundEnabled,
                                        config.backgroundSound,
                                        config.bellsEnabled,
                                        config.bell,
                                        config.intervalMinutes,
                                        currentTrack.sourceInfo,
                                        options.autoplay,
                                        options.voice
                                    ),
                                    currentTrack
                                )

                                // When the play uuid matches, the result becomes the first
                                // non-composite part, copied with the full part list. If every
                                // part is composite, the merged track is kept as is.
                                if (matchesExpected) {
                                    val firstPart = nextTrack.parts.firstOrNull { !PartTypes.isComposite(it.partType) }
                                    if (firstPart != null) {
                                        nextTrack = firstPart.copy(parts = nextTrack.parts)
                                    }
                                }

                                io.reactivex.rxjava3.core.Single.just(nextTrack)
                            }
                        }

                        // The daily and CaldeLix targets are resolved asynchronously from the
                        // current track uuid and source info. Each result is mapped through
                        // ApplyNextTrack with the resolver and the current state.
                        NextContentType.Daily -> {
                            val next = resolver.dailyUseCase.execute(
                                DailyParams(currentTrack.track.uuid, currentTrack.sourceInfo)
                            )
                            next.map(FunctionAdapter(21, ApplyNextTrack(resolver, currentTrack, 3)))
                        }

                        NextContentType.CaldeLix -> {
                            val next = resolver.caldeLixUseCase.execute(
                                IntroCourseParams(currentTrack.track.uuid, currentTrack.sourceInfo)
                            )
                            next.map(FunctionAdapter(16, ApplyNextTrack(resolver, currentTrack, 1)))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            17 -> {
                val sizes = this.first as ArrayList<Int>?
                val counter = this.second as Ref.IntRef
                val items = this.third as List<*>
                val gridState = this.fourth as j0.k_2
                val layout = p1 as k0.j1_2
                // A null placeable set counts as zero, so the size added is then 0.
                val placeables = layout.e
                val count = placeables?.a() ?: 0
                var total = 0
                for (i in 0 until count) {
                    // Packed size: low 32 bits for vertical, high 32 bits otherwise
                    val packed = if (gridState.q == c0.s2_2.Vertical) {
                        (layout.e?.b(i) ?: 0L) and 0xffffffffL
                    } else {
                        (layout.e?.b(i) ?: 0L) shr 32
                    }
                    // For example, a packed value of 0x0000006400000032 adds 50 (0x32) in the
                    // vertical orientation and 100 (0x64) otherwise.
                    total += packed.toInt()
                }
                // The total is added only when a size list was captured. The counter advances
                // whether or not it was.
                sizes?.add(total)
                // Advances the shared counter by one per call but stops at items.size, so it never
                // goes past the item count.
                if (counter.element != items.size) {
                    counter.element++
                }
                Unit
            }

            18 -> {
                val viewModel = this.first as SessionsViewModel
                val nowPlaying = this.second as NowPlaying
                val mappers = this.third as SessionMappers
                val userStats = this.fourth as UserStats
                val session = p1 as Optional<*>
                val isEmpty = session is None
                val none: Optional<*> = None

                // An empty session maps to two Nones, and neither mapper runs.
                if (isEmpty) {
                    Pair(none, none)
                } else {
                    val details = session.component1() as SessionDetails
                    val downloads = viewModel.downloads
                    val track = nowPlaying.track
                    // The session is mapped together with the view model's downloads and the
                    // currently playing track.
                    val input = SessionMappingInput(details, downloads, currentTrack = track)
                    val mappedSession = mappers.sessionMapper.map(input)
                    // Each mapper result is wrapped in Some only when it is not null, so the two
                    // halves of the pair can be None independently.
                    val sessionResult: Optional<*> = if (mappedSession != null) Some(mappedSession) else none
                    val mappedStats = mappers.statsMapper.map(userStats)
                    val statsResult: Optional<*> = if (mappedStats != null) Some(mappedStats) else none
                    Pair(sessionResult, statsResult)
                }
            }

            19 -> {
                val bells = this.first as ArrayList<BellOption>
                val bellState = this.second as StartingBellState
                val currentBells = this.third as StartingBells
                val settings = this.fourth as BellSettings
                val unchanged = p1 as Boolean

                // A false flag rebuilds the options. A true flag keeps the current bells
                // unchanged.
                if (!unchanged) {
                    // Marks the option whose sound uuid equals the selected bell's sound uuid and
                    // stops every preview. When both are null they count as equal, so an option
                    // without a sound is marked selected when no bell sound is selected.
                    val updated = bells.map { bell ->
                        val uuid = bell.sound?.uuid()
                        val selectedUuid = settings.selectedBell?.sound?.uuid()
                        bell.copy(isSelected = uuid == selectedUuid, isPlaying = false)
                    }
                    StartingBellState(StartingBells(updated))
                } else {
                    StartingBellState(currentBells)
                }
            }

            20 -> {
                val bells = this.first as ArrayList<BellOption>
                val bellState = this.second as IntervalBellState
                val currentBells = this.third as IntervalBells
                val settings = this.fourth as BellSettings
                val unchanged = p1 as Boolean

                // Same selection logic as case 19, applied to interval bells.
                if (!unchanged) {
                    val updated = bells.map { bell ->
                        val uuid = bell.sound?.uuid()
                        val selectedUuid = settings.selectedBell?.sound?.uuid()
                        bell.copy(isSelected = uuid == selectedUuid, isPlaying = false)
                    }
                    IntervalBellState(IntervalBells(updated))
                } else {
                    IntervalBellState(currentBells)
                }
            }

            21 -> {
                val onStart = this.first as Function0<*>
                val items = this.second as List<*>
                val onSelected = this.third as Function1<Any?, *>
                val titleOf = this.fourth as Function1<Any?, *>
                val clickedTitle = p1 as String
                // onStart runs first, even when no item matches the clicked title.
                onStart.invoke()
                // Only the first item whose title equals the clicked string is passed on. Later
                // items with the same title are ignored.
                val match = items.firstOrNull { titleOf.invoke(it) == clickedTitle }
                if (match != null) {
                    onSelected.invoke(match)
                }
                Unit
            }

            22 -> {
                var trackId = this.third as String?
                val pack = this.first as MediaPack
                val viewModel = this.second as PackDetailsViewModel
                val uiState = this.fourth as PackDetailsUiState
                val progress = (p1 as Optional<*>).toNullable() as ContentProgress?
                if (progress == null) {
                    Unit
                } else {
                    val nextTrackId = progress.nextTrackId
                    val started = progress.isStarted
                    // A started pack resumes at nextTrackId when one exists. Otherwise the
                    // captured trackId is used.
                    if (started && nextTrackId != null) {
                        trackId = nextTrackId
                    }
                    // The subtitle is empty once started, and otherwise nextTrackId, which may be
                    // null.
                    var subtitle: String? = ""
                    if (!started) {
                        subtitle = nextTrackId
                    }
                    val isConversation = pack.isConversation
                    val packUuid = pack.uuid
                    // Conversations open by the pack uuid with the navigation source. Other packs
                    // open the chosen track with its subtitle.
                    if (isConversation) {
                        val source = uiState.navigation.source()
                        viewModel.sendEvent(OpenConversation(packUuid, source))
                    } else {
                        viewModel.sendEvent(OpenSession(trackId, subtitle, packUuid))
                    }
                    Unit
                }
            }

            23 -> {
                val navigation = this.first as com.bumptech.glide.h_2
                val uiState = this.second as PackDetailsUiState
                val viewModel = this.third as PackDetailsViewModel
                val shareLogger = viewModel.shareLogger
                val playlist = this.fourth as PlaylistInfo?
                val link = p1 as ShareLink
                timber.log.Timber.d("Sharing content")
                // Pack navigation logs a pack share only when pack details are loaded, and no tags
                // are fetched.
                if (navigation is PackNavigation) {
                    val packDetails = uiState.packDetails
                    if (packDetails != null) {
                        val shareId = link.shareId
                        val message = link.message
                        val contentSource = ShareContentSource.PACK_DETAILS_THREE_DOTS
                        val source = navigation.source
                        val shareAnalytics = shareLogger as ShareAnalytics
                        val analyticsManager = shareAnalytics.analyticsManager
                        val parameters = MediaParameters(packDetails, source)
                        analyticsManager.logEvent(MediaSharePack(parameters, contentSource, shareId, message))
                    }
                } else {
                    val content = uiState.content
                    if (content is CourseContent) {
                        // Course shares fetch tags first. The case 24 lambda built here takes its
                        // slots in the order that case 24 reads them.
                        viewModel.loadShareTags(
                            content.course.uuid,
                            CaseLambda(viewModel, uiState, link, navigation, 24)
                        )
                    } else if (content is SeriesContent) {
                        viewModel.loadShareTags(content.series.uuid, CaseAction(uiState, viewModel, link, 13))
                    } else if (navigation is PlaylistNavigation && playlist != null) {
                        val shareId = link.shareId
                        val message = link.message
                        val shareAnalytics = shareLogger as ShareAnalytics
                        val analyticsManager = shareAnalytics.analyticsManager
                        val details = PlaylistDetails(playlist)
                        analyticsManager.logEvent(PlaylistShare(details, shareId, message))
                    }
                }
                // The share link event is sent in every branch, whether or not analytics were
                // logged.
                viewModel.sendEvent(ShareLinkEvent(link.url))
                Unit
            }

            24 -> {
                val viewModel = this.first as PackDetailsViewModel
                val uiState = this.second as PackDetailsUiState
                val link = this.third as ShareLink
                val navigation = this.fourth as com.bumptech.glide.h_2
                val tags = p1 as Map<*, *>
                val shareLogger = viewModel.shareLogger
                // Assumes the content is a course. In the code shown, case 24 is created only from
                // the course branch of case 23.
                val content = uiState.content as CourseContent
                ShareContentSource.SHARE_OVERLAY
                val shareId = link.shareId
                val message = link.message
                // The share source comes from navigation.w(), while the shareId and message come
                // from the link.
                val source = navigation.w()
                (shareLogger as ShareAnalytics).logShareTags(content, tags, shareId, message, source)
                Unit
            }

            25 -> {
                val controller = this.first as PlaybackController
                val state = this.fourth as TrackPlaybackState
                val previous = this.second as TrackPlaybackState?
                val next = this.third as TrackPlaybackState
                val playbackModel = p1 as PlaybackModel
                // The track is completed first, and the transition chained after it runs only once
                // that Completable finishes.
                val completeTrack: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromAction(CompleteTrackAction(playbackModel, controller, next, 12))
                val transitionHandler = controller.transitionHandler
                val mode = playbackModel.mode
                val reason = TransitionReason.PlaylistAdvance
                // Auto-advance repeats only when a mode is set, that mode auto-advances and the
                // state is not last in the queue. The state's own repeat option also enables
                // repeat on its own. With repeat set, a last-in-queue track in auto-advance mode
                // still gives true.
                val currentMode = controller.playbackModes.j() as PlaybackMode?
                val repeat = currentMode != null && currentMode.autoAdvance && !controller.isLastInQueue(state) ||
                    state.options.repeat
                val previousUuid = previous?.track?.uuid
                completeTrack.d(
                    transitionHandler.handle(
                        TransitionRequest(
                            state,
                            mode,
                            reason,
                            repeat,
                            previousUuid,
                            controller::updateRepeatModeSettings
                        )
                    )
                )
            }

            26 -> {
                val oldState = this.fourth as TrackPlaybackState?
                val controller = this.first as PlaybackController
                val previous = this.second as TrackPlaybackState?
                val context = this.third as Context?
                val transitionResult = p1 as TransitionResult

                // Carry the old playback position over to the new state when it still refers to the same track
                val newPosition: PlaybackPosition? = run resolve@{
                    // Without an old state there is no position to carry over, so the transition
                    // is applied with a null position.
                    if (oldState == null) return@resolve null
                    var newState = transitionResult.state
                    // A composite state is replaced by its resolved part when there is one, so
                    // tracks are compared at the concrete part.
                    if (PartTypes.isComposite(newState.partType)) {
                        val resolved = newState.resolvedPart()
                        if (resolved != null) {
                            newState = resolved
                        }
                    }
                    val newSegments = newState.segments
                    val oldSegments = oldState.segments
                    val oldPosition = oldState.position
                    // A different track uuid means the old position cannot apply.
                    if (oldState.track.uuid != newState.track.uuid) return@resolve null

                    val seekInfo = oldState.seekInfo
                    // During a seek, targets 5000 ms or more apart discard the old position. A
                    // missing target counts as 0.
                    if (seekInfo.isSeeking) {
                        val oldTarget = seekInfo.targetPosition ?: 0L
                        val newTarget = newState.seekInfo.targetPosition ?: 0L
                        if (abs(oldTarget - newTarget) >= TimeUnit.SECONDS.toMillis(5L)) return@resolve null
                    }

                    val parts = PositionResolver.partsOf(oldState)
                    val sameIntro = oldSegments.intro == newSegments.intro
                    val sameOutro = oldSegments.outro == newSegments.outro
                    // With no parts, no part can contain the position.
                    if (parts.isEmpty()) return@resolve null

                    // Find the part that contains the old position
                    var partIndex = parts.lastIndex
                    var partStart = 0L
                    var index = 0
                    val iterator = parts.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            partStart = 0L
                            break
                        }
                        val partEnd = partStart + iterator.next().duration
                        if (oldPosition < partEnd || index == parts.lastIndex) {
                            partIndex = index
                            break
                        }
                        partStart = partEnd
                        index++
                    }

                    val part = parts[partIndex]
                    val offsetInPart = oldPosition - partStart
                    val partWindow = part.window
                    val kind = part.partKind
                    // The position inside the part is shifted by the part window's offset, or by 0
                    // when the part has no window.
                    val localOffset = (partWindow?.offset ?: 0L) + offsetInPart
                    // A composite part cannot be positioned into, so no position is carried over.
                    if (PartTypes.isComposite(part.partType)) return@resolve null

                    PartLogger.log(part, "Resolver found part: $kind")
                    when (kind.ordinal) {
                        // Intro and outro positions restart at 0 when that segment changed between
                        // the old and new state. Otherwise they keep the local offset.
                        2 -> IntroPosition(if (!sameIntro) 0L else localOffset, oldPosition)

                        3 -> OutroPosition(if (!sameOutro) 0L else localOffset, oldPosition)

                        4 -> {
                            val currentPosition = oldState.position
                            var firstIndex = partIndex
                            // Steps back over directly preceding InjectedSilence parts, so a run
                            // of silences is treated as one block.
                            while (firstIndex > 0 && parts[firstIndex - 1].partKind == PartKind.InjectedSilence) {
                                firstIndex--
                            }
                            var precedingLength = 0L
                            for (preceding in parts.subList(firstIndex, partIndex)) {
                                precedingLength += preceding.duration
                            }
                            // For parts of 60000, 5000 and 5000 ms where the last two are injected
                            // silence, an old position of 67000 gives a firstIndex of 1, preceding
                            // silence of 5000 and an offset of 7000. When isAnchor accepts the
                            // first part, the anchor length is 60000, unless that part has a
                            // window length.
                            val silenceOffset = precedingLength + offsetInPart
                            val anchor = parts.take(firstIndex).lastOrNull { PositionResolver.isAnchor(it) }
                            val anchorLength = if (anchor != null) {
                                anchor.window?.length ?: anchor.duration
                            } else {
                                0L
                            }
                            SilencePosition(anchorLength, silenceOffset, currentPosition)
                        }

                        else -> TrackPosition(localOffset, oldPosition)
                    }
                }

                // The transition Completable applies the result with the controller, previous
                // state and context. newPosition is null whenever no position could be carried
                // over.
                io.reactivex.rxjava3.core.Completable.fromAction(ApplyTransition(controller, previous, context, newPosition))
            }

            27 -> {
                val state = this.fourth as TrackPlaybackState
                val controller = this.first as PlaybackController
                val context = this.second as Context
                val newPosition = this.third as PlaybackPosition?
                val force = p1 as Boolean

                // Playback is stopped only when not seeking, not forced and the track is not
                // locked. In that case the playback notification is cancelled and the controller's
                // disposable, if any, is passed to lw.c_2.a.
                if (!state.seekInfo.isSeeking && !force && !state.track.isLocked) {
                    controller.stopPlayback(true)
                    val notificationHelper = controller.notificationHelper
                    NotificationCanceller.cancel(notificationHelper.manager, PlaybackNotification.id())
                    controller.disposable?.let { lw.c_2.a(it) }
                } else {
                    // Otherwise playback restarts from this state with the carried-over position,
                    // which may be null.
                    controller.startPlayback(state, true, true, true, newPosition)
                    controller.disposable?.let { lw.c_2.a(it) }
                }
                Unit
            }

            // Case 28 is handled in registerSession. Any id without its own branch goes to v3_2.a
            // with all four slots and p1.
            28 -> registerSession(p1)

            else -> v3_2.a(
                this.first as p9_2,
                this.second as ICardStorageProvider,
                this.third as t9_2,
                this.fourth as JSONArray,
                p1
            )
        }
    }

    /**
     * Acts only when owner.b() returns true. The reference is created before the callback and
     * filled with the handle only after session.h returns, so the callback reaches the handle
     * through it. The handle is also stored in service.b and owner.e. p0.z_2() is returned in
     * either case.
     */
    private fun registerSession(p1: Any?): Any {
        val owner = first as p0.n0_2
        val service = second as p3.v_2
        val value = third as p3.u_2
        val options = fourth as p3.j_2
        p1 as h1.b0_2
        if (owner.b()) {
            val input = owner.d
            val onEdit = owner.v
            val onAction = owner.w
            val sessionRef = kotlin.jvm.internal.l0_2(0)
            val callback = CaseAction(input, onEdit, sessionRef, 25)
            val session = service.a
            session.h(value, options, callback, onAction)
            val handle = p3.y_2(service, session)
            service.b.set(handle)
            sessionRef.a = handle
            owner.e = handle
        }
        return p0.z_2()
    }
}
