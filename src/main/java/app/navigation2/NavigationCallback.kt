/*
 * Runs one of 29 numbered behaviours, or a default one, chosen by the constructor's kind. Each
 * branch casts the three captured fields and the invoke argument to the types it expects and
 * returns what that behaviour yields: Unit, an Rx stream, an Op or the checkout state. The
 * branches cover scroll-offset placement, reminder toggles, checkout completion, playback state
 * for packs and courses, database migrations and updates, search result streams, list and widget
 * item registration, summary caching, retries and alert dialogs. Kind 4 routes a remote
 * notification: navigateFromNotification switches on the payload's action and hands view-type
 * actions to handleViewType, and both methods share openFromHome and subscribeToSubscription. Much
 * of the routing stores a new subscription in a disposable field on the navigator or the playback
 * view model, replacing whatever was there. If a kind is paired with fields of other types, the
 * first cast throws ClassCastException.
 */
package app.navigation2

import alerts.AlertContent
import alerts.AlertHandler
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import billing.ExternalOfferLauncher
import billing.PurchaseResult
import billingext.BillingExtensions
import carousel.CarouselItemContent
import carousel.CarouselKeyLambda
import checkout.CheckoutState
import checkout.CheckoutViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import combiners.SearchCombiner
import completion.CompletionLambda
import consumeradapters.ConsumerAdapter
import consumers.ConsumerLambda
import org.quasania.presentation.analytics.Pack
import courseplayback.CourseArgs
import courseplayback.CoursePlaybackViewModel
import dao.AsyncLambda
import dao.CombinerAdapter
import dao.CourseDao
import dao.CourseProgressDao
import dao.PackDao
import dao.PostDao
import dao.PostInsertLambda
import dao.PostStatementLambda
import dao.ProgressDao
import dao.ProgressInsertLambda
import dao.ProgressQueryLambda
import dao.ProgressUpdateLambda
import dao.SessionDao
import dao.SessionProgressDao
import deferred.DeferredLambda
import dialog.DialogButton
import dialog.DialogScope
import entities.ProgressEntity
import entities.Relation
import entitydata.EntityPayload
import errors.ErrorLogger
import events.HomeTabEvent
import events.PlayerClosedEvent
import events.ProfileEvent
import explore.ExploreFiltersImpl
import extensions.Extensions
import favoritesdata.FavoritesRepositoryImpl
import flows.TrackedFlow
import kotlin.coroutines.EmptyCoroutineContext
import launchers.LaunchLambda
import listkeys.ItemKeyLambda
import listtypes.ItemTypeLambda
import loaders.NotificationLambda
import mappers.MapperLambda
import media.MediaKind
import app.category.PackModel
import navigation.NavigationExtensions
import navigator.CourseAction
import app.home.navigation.DeferredNotificationHandler
import navigator.LoggerReference
import navigator.MainNavigator
import navigator.MainNavigatorLambda
import navigator.Navigator
import navigator.NavigatorAction
import navigator.NavigatorArgumentLambda
import navigator.NavigatorConsumer
import navigator.NavigatorFunction
import navigator.SavedTabAction
import remote.notification.RemoteNotificationObject
import remote.notification.RemoteNotificationPayload
import onboarding.OnboardingStateHolder
import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType
import org.quasania.android.R
import org.quasania.android.analytics.events.ShareAppCustom
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.analytics.AnalyticsOrigin
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.analytics.CourseNavigationSource
import org.quasania.presentation.analytics.HomeNavigationSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.PackNavigationSource
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import packs.PackViewModel
import params.HashParams
import params.IdParams
import playback.DailyWisdomCombiner
import playback.MomentPlaybackLambda
import playback.PlaybackAdapter
import playback.PlaybackCallback
import playback.PlaybackErrorLambda
import playback.PlaybackLambda
import playback.PlaybackNavigatorLambda
import playback.PlaybackOptions
import playback.SharedPlaybackLambda
import player.ClosedPlayerMode
import app.course.details.PlayerMode
import player.PlayerModeManagerImpl
import products.ProductMapper
import prompts.PromptButtonLambda
import prompts.PromptCallback
import prompts.PromptRequest
import purchaseflow.OfferFunction
import purchases.OfferLambda
import quotes.QuoteDialogDirections
import receipts.PurchaseReceipt
import reminderoptions.ReminderOptionHolder
import reminders.NotificationPermissionRequired
import reminders.ReminderDisabled
import app.operators.ReminderViewModel
import repository.CourseSummaryRepository
import repository.SummaryReference
import requests.PlaybackRequest
import results.ResultLambda
import retries.RetryHandler
import rounding.Rounding
import rows.RowType
import search.SearchFilters
import search.SearchHit
import search.SearchMetaModel
import search.SearchResponse
import app.search.SearchResult
import search.SearchViewModel
import sessioninfo.SessionInfo
import sessions.SessionItem
import store.MemoryCache
import tabs.MainTab
import tasks.LoggerFunctionReference
import tasks.NavigatorSuspendLambda
import timer.ElapsedTimeCalculator
import tracking.PlaybackSource
import webpages.WebPage
import widgetactions.WidgetActions
import widgetkeys.ItemIdLambda
import widgetlist.WidgetItemContent
import widgetlist.WidgetListState
import widgettheme.WidgetColors
import zippers.ZipFunction
import core.None
import core.Op
import core.Some

/**
 * The four constructor values are stored untyped. Presenter, notification and activity mean
 * different things in each branch, such as a view model in one and a String id or a DAO in
 * another, and kind fixes which branch invoke runs. The unchecked-cast suppression covers generic
 * casts such as Pair<Boolean, PlayerMode> and Map<String, Op>, which the JVM checks only against
 * the raw type at runtime.
 */
@Suppress("UNCHECKED_CAST")
class NavigationCallback(
    @JvmField val presenter: Any?,
    @JvmField val notification: Any?,
    @JvmField val activity: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The result depends entirely on kind. Any value outside 0 to 28, negatives included, falls to
     * the final alert-dialog branch instead of failing. The early returns inside kind 8 leave
     * invoke directly with their value.
     */
    override fun invoke(p1: Any?): Any? {
        // Read once so that every branch reporting "nothing" returns the same None object.
        val none = None
        return when (kind) {
            // In kind 0, presenter is the measure scope, notification the ScrollingNode, activity
            // the placeable and p1 the placement scope. When h0() on the measure scope is true,
            // the offset is the scroll state's target value passed through its offset converter.
            // Otherwise it is the current offset, so the two cases read the scroll position from
            // different sources.
            0 -> {
                val measureScope = presenter as x2.r0_2
                val node = notification as ScrollingNode
                val placeable = activity as x2.i1_2
                val placementScope = p1 as x2.h1_2
                val offset = if (measureScope.h0()) {
                    node.scrollState.offsetConverter().convert(node.scrollState.targetValue.value)
                } else {
                    node.scrollState.currentOffset()
                }
                val orientation = node.orientation
                // Only one axis carries the offset: Horizontal puts it on x, Vertical puts it on
                // y, and any other orientation value leaves both at zero. For an offset of 40.0 on
                // a vertical node, x is 0.0 and y is 40.0, and Rounding.round then turns each into
                // the integer passed on.
                val x = if (orientation == c0.s2_2.Horizontal) offset else 0.0f
                val y = if (orientation != c0.s2_2.Vertical) 0.0f else offset
                // The flag a on the placement scope is true only while e runs with the rounded
                // coordinates and a last argument of 0.0, and it is set back to false right
                // afterwards. The pair of assignments must stay around that call.
                placementScope.a = true
                placementScope.e(placeable, Rounding.round(x), Rounding.round(y), 0.0f)
                placementScope.a = false
                Unit
            }

            // Kind 1 follows kind 2. Activity is the NotificationPermissionRequired that kind 2
            // emitted, and p1 reports whether notifications became enabled. On true, the held
            // option is applied to the item through updateReminder. On false, the item is reported
            // as ReminderDisabled in a single-item Flowable and the reminder is not updated.
            1 -> {
                val viewModel = presenter as ReminderViewModel
                val holder = notification as ReminderOptionHolder
                val item = (activity as NotificationPermissionRequired).item
                val isEnabled = p1 as Boolean
                if (isEnabled) {
                    viewModel.updateReminder(holder.option, item)
                } else {
                    io.reactivex.rxjava3.core.Flowable.just(ReminderDisabled(item))
                }
            }

            // Kind 2 handles a reminder change, and p1 says whether system notifications are on.
            // Only enabling a reminder while they are off is diverted. With p1 false and
            // option.isEnabled true, NotificationPermissionRequired is emitted. With p1 false and
            // isEnabled false, or with p1 true, updateReminder is called straight away.
            2 -> {
                val option = presenter as ReminderOption
                val item = notification as ReminderViewItem
                val viewModel = activity as ReminderViewModel
                val isSystemNotificationEnabled = p1 as Boolean
                if (!isSystemNotificationEnabled && option.isEnabled) {
                    io.reactivex.rxjava3.core.Flowable.just(NotificationPermissionRequired(item))
                } else {
                    viewModel.updateReminder(option, item)
                }
            }

            // Kind 3 is the success handler built in navigateFromNotification for a quote id, with
            // the quote hash and analytics source captured; p1 pairs the subscription flag with
            // the current player mode. Unless the mode is ClosedPlayerMode, the player is closed
            // first. Non-subscribers then get the subscription screen. Subscribers have the player
            // minimized and the home tab selected, and the quote dialog directions are then
            // navigated from tabBarFragment through navigateSafe on the main host's controller.
            3 -> {
                val main = presenter as MainNavigator
                val hash = notification as String
                val source = activity as QuoteAnalyticsSource
                val (isSubscribed, mode) = p1 as Pair<Boolean, PlayerMode>
                if (mode !is ClosedPlayerMode) {
                    main.closePlayer()
                }
                if (!isSubscribed) {
                    main.openSubscriptionScreen()
                } else {
                    (main.playerManager as PlayerModeManagerImpl).minimize()
                    main.selectTab(R.id.home_nav_graph)
                    val directions = QuoteDialogDirections(hash, source)
                    Extensions.navigateSafe(
                        NavigationExtensions.findNavController(R.id.nav_host_main_fragment, main.activity),
                        R.id.tabBarFragment,
                        directions,
                    )
                }
                Unit
            }

            // Kind 4 needs presenter to be the notification handler, notification the remote
            // notification and activity the hosting Activity.
            4 -> navigateFromNotification(p1)

            // Kind 5 is fed timestamps in sequence. The LongRef in presenter is shared across
            // calls and holds zero until the first tick. Example: ticks 1000 then 1600 first store
            // 1000, then set result.a to calculator.compute(base, 600). Because zero marks the
            // unset state, a first tick of 0 leaves the start unset, and the next tick is taken as
            // the first.
            5 -> {
                val startTime = presenter as kotlin.jvm.internal.Ref.LongRef
                val result = notification as kotlin.jvm.internal.i0_2
                val calculator = activity as ElapsedTimeCalculator
                val timestamp = p1 as Long
                val start = startTime.element
                // The first tick only records the start time
                if (start == 0L) {
                    startTime.element = timestamp
                } else {
                    result.a = calculator.compute(calculator.base, timestamp - start)
                }
                Unit
            }

            // Kind 6 finishes a purchase, with p1 being the Op of a PurchaseResult. An empty Op,
            // or a product id that ProductMapper cannot map, yields a Single of None and nothing
            // is recorded. Otherwise a PurchaseReceipt is built from the product, the values read
            // from the purchase, the user id and the one-time offer's price. The purchase use case
            // and the acknowledger's call are joined by fw.a.g, and the returned Single emits only
            // after that Completable completes.
            6 -> {
                val checkoutState = presenter as CheckoutState
                val viewModel = notification as CheckoutViewModel
                val productDetails = activity as dh.o_2
                val purchaseOp = p1 as Op
                val purchaseResult = purchaseOp.orNull() as PurchaseResult?
                if (purchaseResult == null) {
                    io.reactivex.rxjava3.core.Single.just(none)
                } else {
                    val purchase = purchaseResult.purchase
                    val productId = purchaseResult.productDetails.c
                    val product = ProductMapper.fromProductId(productId)
                    if (product == null) {
                        io.reactivex.rxjava3.core.Single.just(none)
                    } else {
                        val userId = checkoutState.user.id
                        val purchaseUseCase = viewModel.purchaseUseCase
                        val token = purchase.b()
                        val purchaseTime = o00.b_2.a(purchase.c.optLong("purchaseTime"))
                        // The product details passed as activity must have one-time offer details.
                        // If oneTimeOfferDetails returns null, this line throws
                        // NullPointerException before any Single is returned.
                        val offer = BillingExtensions.oneTimeOfferDetails(productDetails)!!
                        val price = offer.b
                        val completable = fw.a.g(
                            purchaseUseCase.execute(PurchaseReceipt(product, token, userId, purchaseTime, price)),
                            viewModel.acknowledger.acknowledge(purchase),
                        )
                        // Deferred, so ResultLambda is invoked only once the completable has
                        // finished and the Single is subscribed, not while this branch builds the
                        // chain.
                        val result = io.reactivex.rxjava3.core.Single.defer(ResultLambda(purchaseOp, 4))
                        completable.andThen(result)
                    }
                }
            }

            // Kind 7 closes the tracked purchase flow. None marks it cancelled. Any Some marks it
            // finished and opens the course named by the checkout source, passing that source
            // along. The checkout state in notification is returned unchanged in both cases.
            7 -> {
                val viewModel = presenter as CheckoutViewModel
                val checkoutState = notification as CheckoutState
                val source = activity as CheckoutSource
                val purchaseOp = p1 as Op
                if (purchaseOp is None) {
                    viewModel.flowTracker.cancel(TrackedFlow.PurchaseFlow)
                } else {
                    viewModel.flowTracker.finish(TrackedFlow.PurchaseFlow)
                    viewModel.openCourse(source.courseId(), source)
                }
                checkoutState
            }

            // Kind 8 turns a loaded pack into playback input. The pack is mapped to a PackModel
            // and a session is picked by hash. The playback state mapper then receives both, with
            // analytics and navigation sources built from packId. Any missing step yields None: no
            // pack, an unmappable pack, an empty session list or a null state. Success yields Some
            // of the state paired with SessionInfo.
            8 -> {
                val viewModel = presenter as PackViewModel
                val packId = notification as String
                val sessionHash = activity as String
                val packOp = p1 as Op
                val pack = packOp.orNull() as Pack?
                if (pack != null) {
                    val model = viewModel.packMapper.map(pack) as PackModel?
                    if (model != null) {
                        val sessions = model.sessions
                        var session = sessions.firstOrNull { (it as SessionItem).hash == sessionHash } as SessionItem?
                        // Falls back to the first session when the hash is not in the pack
                        if (session == null) {
                            session = sessions.firstOrNull() as SessionItem?
                            if (session == null) {
                                // A pack with no sessions at all returns None from invoke here.
                                return none
                            }
                        }
                        val stateMapper = viewModel.playbackStateMapper
                        val playbackSource = PlaybackSource(AnalyticsOrigin(packId), PackNavigationSource(packId))
                        val state = stateMapper.map(PlaybackRequest(model, session, playbackSource)) as TrackPlaybackState?
                            ?: return none
                        val hash = session.hash
                        // The content type is rebuilt from the raw value of the session's own
                        // content type through ContentType.from.
                        val contentType = types.ContentType.from(session.contentType.value)
                        // SessionInfo reflects the session picked above, including the fallback
                        // one, so its hash can differ from the requested sessionHash.
                        val info = SessionInfo(
                            hash,
                            contentType,
                            session.access.isLocked,
                            session.isFavorite,
                            session.isCompleted,
                            session.isDownloaded(),
                        )
                        return Some(Pair(state, info))
                    }
                }
                none
            }

            // Kind 9 passes the track playback Op through, optionally marking the course as
            // started first; an empty Op is returned at once. Marking happens only when the
            // previous Op held a value and the state's navigation source equals
            // HomeNavigationSource or a CourseNavigationSource built for the state's course with
            // the flag false. A null course id is compared as an empty string.
            9 -> {
                val previousOp = presenter as Op
                val viewModel = notification as CoursePlaybackViewModel
                val args = activity as CourseArgs
                val trackPlaybackStateOp = p1 as Op
                val state = trackPlaybackStateOp.orNull() as TrackPlaybackState?
                if (state == null) {
                    io.reactivex.rxjava3.core.Single.just(trackPlaybackStateOp)
                } else {
                    val shouldMark: Boolean
                    if (previousOp is Some) {
                        val empty = ""
                        val contains: Boolean
                        // For a playlist, the decision rests on the first entry whose mediaKind is
                        // Track. A playlist without such a track, or whose track lacks a playback
                        // or navigation source, is never marked.
                        if (state.isPlaylist()) {
                            val track = state.tracks.firstOrNull {
                                (it as TrackPlaybackState).mediaKind == MediaKind.Track
                            } as TrackPlaybackState?
                            val playbackSource = track?.playbackSource
                            val navigationSource = playbackSource?.navigationSource
                            contains = if (track != null && playbackSource != null && navigationSource != null) {
                                val courseId = track.course.id
                                val courseSource = CourseNavigationSource(courseId ?: empty, false)
                                // The check relies on equals against the two listed values, so a
                                // course source for another course id does not count as a match.
                                listOf<NavigationSource>(HomeNavigationSource, courseSource).contains(navigationSource)
                            } else {
                                false
                            }
                        } else {
                            val navigationSource = state.playbackSource.navigationSource
                            val courseId = state.course.id
                            val courseSource = CourseNavigationSource(courseId ?: empty, false)
                            contains = listOf<NavigationSource>(HomeNavigationSource, courseSource).contains(navigationSource)
                        }
                        shouldMark = contains
                    } else {
                        shouldMark = false
                    }
                    // When marking, the course id comes from the screen arguments, not from the
                    // state. The Op is emitted only after startedCourses.add completes, and an
                    // error there fails the Single instead of emitting.
                    if (shouldMark) {
                        val useCase = viewModel.markStartedUseCase
                        val courseId = args.courseId
                        val repository = useCase.repository
                        val completable = repository.startedCourses.add(courseId)
                        val just = io.reactivex.rxjava3.core.Single.just(trackPlaybackStateOp)
                        completable.andThen(just)
                    } else {
                        io.reactivex.rxjava3.core.Single.just(trackPlaybackStateOp)
                    }
                }
            }

            // Kinds 10 and 12 to 17 forward their four values unchanged to static DAO helpers; the
            // gc.a value in p1 is cast and passed along.
            10 -> PackDao.insertPayload(presenter as PackDao, notification as String, activity as EntityPayload, p1 as gc.a)

            // Kind 11 runs four separate database blocks through S0, each with the flags false and
            // true. The two PostStatementLambda variants, 17 then 18, run first, followed by the
            // insert of the post content and then the insert of the related packs.
            11 -> {
                val postDao = presenter as PostDao
                val postContent = notification as ArrayList<*>
                val relatedPacks = activity as ArrayList<*>
                p1 as gc.a
                val database = postDao.database
                androidx.glance.appwidget.protobuf.a1_2.S0(database, false, true, PostStatementLambda(17))
                androidx.glance.appwidget.protobuf.a1_2.S0(database, false, true, PostStatementLambda(18))
                androidx.glance.appwidget.protobuf.a1_2.S0(database, false, true, PostInsertLambda(postDao, postContent, 1))
                androidx.glance.appwidget.protobuf.a1_2.S0(database, false, true, PostInsertLambda(postDao, relatedPacks, 0))
                Unit
            }

            12 -> CourseDao.replaceRelations(presenter as CourseDao, notification as ArrayList<*>, activity as Relation, p1 as gc.a)
            13 -> CourseDao.insertPayload(presenter as CourseDao, notification as String, activity as EntityPayload, p1 as gc.a)
            14 -> CourseDao.updateIds(presenter as CourseDao, notification as String, activity as String, p1 as gc.a)
            15 -> SessionDao.replaceRelations(presenter as SessionDao, notification as ArrayList<*>, activity as Relation, p1 as gc.a)
            16 -> SessionDao.insertPayload(presenter as SessionDao, notification as String, activity as EntityPayload, p1 as gc.a)
            17 -> SessionDao.updateIds(presenter as SessionDao, notification as String, activity as String, p1 as gc.a)

            // Kind 18 moves a progress row from legacyId to newId. The read block runs with the
            // flags true and false, and only the first row it returns is used. When no row exists,
            // nothing is deleted or written.
            18 -> {
                val progressDao = presenter as ProgressDao
                val legacyId = notification as String
                val newId = activity as String
                p1 as gc.a
                val database = progressDao.database
                val entity = (
                    androidx.glance.appwidget.protobuf.a1_2.S0(
                        database,
                        true,
                        false,
                        ProgressQueryLambda(12, progressDao, legacyId),
                    ) as List<*>
                    ).firstOrNull() as ProgressEntity?
                // Re-inserts the stored entry under the new id
                if (entity != null) {
                    // Deleting by the legacy parent id before inserting the copy keeps the old
                    // entry from staying beside the new one; the copy is made with copyWithId.
                    progressDao.deleteByParentId(legacyId)
                    val updated = ProgressEntity.copyWithId(entity, newId)
                    androidx.glance.appwidget.protobuf.a1_2.S0(database, false, true, ProgressInsertLambda(progressDao, updated, 1))
                }
                Unit
            }

            // Kind 19 applies two update blocks to the course progress entry with the same id and
            // finish value: variant 25 first, then variant 24.
            19 -> {
                val progressDao = presenter as CourseProgressDao
                val progressId = notification as String
                val finishedAt = activity as o00.k_2
                p1 as gc.a
                androidx.glance.appwidget.protobuf.a1_2.S0(
                    progressDao.database,
                    false,
                    true,
                    ProgressUpdateLambda(progressId, progressDao, finishedAt, 25),
                )
                androidx.glance.appwidget.protobuf.a1_2.S0(
                    progressDao.database,
                    false,
                    true,
                    ProgressUpdateLambda(progressId, progressDao, finishedAt, 24),
                )
                Unit
            }

            // Kind 20 has the same two-step shape as kind 19, but runs on SessionProgressDao with
            // variant 29 before 28.
            20 -> {
                val progressDao = presenter as SessionProgressDao
                val progressId = notification as String
                val finishedAt = activity as o00.k_2
                p1 as gc.a
                androidx.glance.appwidget.protobuf.a1_2.S0(
                    progressDao.database,
                    false,
                    true,
                    ProgressUpdateLambda(progressId, progressDao, finishedAt, 29),
                )
                androidx.glance.appwidget.protobuf.a1_2.S0(
                    progressDao.database,
                    false,
                    true,
                    ProgressUpdateLambda(progressId, progressDao, finishedAt, 28),
                )
                Unit
            }

            // Kind 21 builds the live search stream for one response. The hit ids, in hit order,
            // drive the favorites, downloads and progress observations and a progress fetch.
            // SearchCombiner then merges those with the response, query and suggestions. The
            // initial SearchResult carries the response's authors, collections, facets and meta,
            // but an empty item list.
            21 -> {
                val query = presenter as String
                val viewModel = notification as SearchViewModel
                val filters = activity as SearchFilters
                val (response, suggestions) = p1 as Pair<SearchResponse, List<*>>
                val ids = (response.hits as Iterable<SearchHit>).map { it.id }
                val meta = response.meta
                val result = SearchResult(
                    query,
                    emptyList<Any?>(),
                    suggestions,
                    response.authors,
                    response.collections,
                    response.facets as Map<*, *>,
                    SearchMetaModel(meta.query, meta.values as Map<*, *>),
                )
                val initial = Some(result)
                val progressRepository = viewModel.progressRepository
                val favorites = (viewModel.favoritesRepository as FavoritesRepositoryImpl).observeFavorites(ids)
                val downloads = viewModel.downloadsRepository.observe(ids)
                val progress = progressRepository.observeProgress(ids)
                val fetched = progressRepository.fetchProgress(ids).m()
                val combiner = SearchCombiner(response, query, suggestions, 1)
                var combined = fw.g_2.g(favorites, downloads, progress, fetched, CombinerAdapter(23, combiner))
                // Without a query or filters the plain result is emitted first
                if (query.length == 0 && filters.selected.isEmpty()) {
                    combined = fw.g_2.o(io.reactivex.rxjava3.core.Flowable.just(initial), combined)
                }
                combined
            }

            // Kind 22 decides whether the search repository is called. When p1 is None, the search
            // runs for the query and filters, and its result goes through fw.g_2.o with qw.q1_2.b.
            // When p1 holds a value, that value is emitted alone and no search runs.
            22 -> {
                val viewModel = presenter as SearchViewModel
                val query = notification as String
                val filters = activity as List<*>
                val emptySearchResults = p1 as Op
                if (emptySearchResults is None) {
                    val results = viewModel.searchRepository.search(query, filters).m()
                    fw.g_2.o(results, qw.q1_2.b)
                } else {
                    io.reactivex.rxjava3.core.Flowable.just(emptySearchResults.get())
                }
            }

            // Kind 23 hands the carousel to the scope's t in one call. That call receives the item
            // count, a key lambda over the items, a content-type lambda, and content built from
            // CarouselItemContent, which is given the items, the function and the selected id.
            23 -> {
                val items = presenter as ArrayList<*>
                val function = notification as Function1<*, *>
                val selectedId = activity as String
                val scope = p1 as i0.s_2
                val keyLambda = CarouselKeyLambda(0)
                val size = items.size
                val key = ItemKeyLambda(11, keyLambda, items)
                val contentType = ItemTypeLambda(1, items)
                val itemContent = CarouselItemContent(items, function, selectedId, items)
                val content = r1.c_2(itemContent, true, 2039820996)
                (scope as i0.j_2).t(size, key, contentType, content)
                Unit
            }

            // Kind 24 checks the token Op in p1. Without a String token, the result is a
            // Completable that fails with an Exception. With a token, LaunchLambda receives the
            // uri, launcher and activity; the token value itself is not passed on.
            24 -> {
                val launcher = presenter as ExternalOfferLauncher
                val currentActivity = notification as Activity
                val uri = activity as Uri
                val tokenOp = p1 as Op
                if (tokenOp.orNull() as String? == null) {
                    io.reactivex.rxjava3.core.Completable.error(Exception("Failed to get external transaction token"))
                } else {
                    pw.g_2(0, LaunchLambda(uri, launcher, currentActivity, 6))
                }
            }

            // Kind 25 adds one (id, content) pair per item to scope.a, in index order. Ids come
            // from ItemIdLambda over the state's items. Each item's content wraps the shared
            // WidgetItemContent together with its index.
            25 -> {
                val state = presenter as WidgetListState
                val actions = notification as WidgetActions
                val colors = activity as WidgetColors
                val scope = p1 as o6.h_2
                val items = state.items
                val size = items.size
                val itemIds = ItemIdLambda(8, items)
                val content = r1.c_2(WidgetItemContent(items, state, actions, colors), true, -1405343893)
                for (i in 0 until size) {
                    val itemId = (itemIds.invoke(i) as Number).toLong()
                    val itemContent = r1.c_2(o6.g_2(content, i), true, 19676320)
                    // Long.MIN_VALUE is exempt from this check, but any other id at or below the
                    // bound throws. Because pairs are added as the loop goes, items before the
                    // offending one are already in scope.a. Example: ids 3 and 7 are added, and a
                    // third id equal to the bound then throws at index 2.
                    if (itemId != Long.MIN_VALUE && itemId <= -4611686018427387904L) {
                        throw IllegalArgumentException(
                            "You may not specify item ids less than -4611686018427387904 in a Glance\nwidget. These are reserved.",
                        )
                    }
                    scope.a.add(Pair(itemId, itemContent))
                }
                Unit
            }

            // Kind 26 maps three RowType values to the three callbacks by ordinal: 6 runs the
            // presenter function, 7 the notification one and 8 the activity one, and every other
            // ordinal does nothing. Because the match is on declaration position, reordering
            // RowType's constants changes which callback runs.
            26 -> {
                val function = presenter as Function0<*>
                val function1 = notification as Function0<*>
                val function2 = activity as Function0<*>
                val rowType = p1 as RowType
                when (rowType.ordinal) {
                    6 -> function.invoke()
                    7 -> function1.invoke()
                    8 -> function2.invoke()
                }
                Unit
            }

            // Kind 27 records a course summary. The current map in activity is copied, courseId is
            // set to the summary in p1, and the copy is pushed to the "CourseSummaries" subject in
            // MemoryCache when one is stored. The summary is returned whether or not a subject was
            // found. A null map throws NullPointerException at the copy.
            27 -> {
                val repository = presenter as CourseSummaryRepository
                val courseId = notification as String
                val map = activity as Map<String, Op>?
                val summary = p1 as Op
                val summaries = map!!.toMutableMap()
                summaries[courseId] = summary
                val cache = repository.cache
                val value = io.reactivex.rxjava3.core.Flowable.just(summaries)
                // The cast checks that the repository's cache is a MemoryCache, while the subject
                // lookup and the stored subscription go through MemoryCache's static members. A
                // stored entry of another type is treated as absent.
                cache as MemoryCache
                val stored = MemoryCache.subjects["CourseSummaries"]
                val subject = if (stored is fx.b_2) stored else null
                // Pushes the updated summaries into the cached subject
                if (subject != null) {
                    val scheduled = value.I(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    // The onNext and error handlers are references to the subject's onNext and to
                    // the logger's e, each wrapped in a ConsumerAdapter. The observer that xw.e_2
                    // builds from them is given to G and then saved with putSubscription under the
                    // same key as the subject.
                    val onNext = SummaryReference(1, subject, fx.b_2::class.java, "onNext", "onNext(Ljava/lang/Object;)V", 0, 26)
                    val onNextConsumer = ConsumerAdapter(onNext, 16)
                    val logger = l71.c_2.a
                    val onError = SummaryReference(1, logger, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 27)
                    val onErrorConsumer = ConsumerAdapter(onError, 21)
                    val observer = xw.e_2(onNextConsumer, onErrorConsumer)
                    scheduled.G(observer)
                    MemoryCache.putSubscription("CourseSummaries", observer)
                }
                summary
            }

            // Kind 28 passes the error to l71.c_2.a.f and then calls retry with the same request
            // and callback, so each invocation leads to another attempt.
            28 -> {
                val retryHandler = presenter as RetryHandler
                val request = notification as PromptRequest
                val callback = activity as PromptCallback
                val error = p1 as Throwable
                l71.c_2.a.f(error)
                retryHandler.retry(request, callback)
                Unit
            }

            else -> {
                // Default branch for every kind outside 0 to 28. It fills the dialog scope from
                // the alert content with its title, its message and one positive button. The
                // button text goes through uw.j_2, and a click runs PromptButtonLambda with the
                // content, activity and handler.
                val content = presenter as AlertContent
                val currentActivity = notification as Activity
                val handler = activity as AlertHandler
                val scope = p1 as DialogScope
                scope.title(content.title)
                scope.message(content.message)
                val buttonText = content.buttonText
                val onClick = PromptButtonLambda(content, currentActivity, handler)
                scope.positiveButton = DialogButton(uw.j_2(buttonText), onClick)
                Unit
            }
        }
    }

    /**
     * Routes an incoming remote notification. p1 pairs a flag saying whether a message was found
     * with an Op of the navigator. When no message was found, the notification is mapped and saved
     * through the pending use case, and that result is returned without navigating. Otherwise the
     * navigator is taken from the Op and the action's ordinal picks a branch. Handled actions end
     * with a deferred CompletionLambda step, while ordinals 0, 3, 10 and any above 23 return the
     * completed Completable without it.
     */
    private fun navigateFromNotification(p1: Any?): Any? {
        val handler = presenter as DeferredNotificationHandler
        val obj = notification as RemoteNotificationObject
        val activity = activity as Activity
        val (messageFound, navigatorOp) = p1 as Pair<Boolean, Op>
        if (!messageFound) {
            val pending = handler.notificationMapper.map(obj)
            l71.c_2.a.b("Defer navigation Saved remote notification in cache")
            return handler.pendingNotificationUseCase.execute(pending)
        }

        // navigatorOp is expected to hold a Navigator whenever messageFound is true; get is called
        // without checking.
        val navigator = navigatorOp.get() as Navigator
        val viewModel = handler.playbackNavigator
        val logger = l71.c_2.a
        logger.b("Navigate using remote notification $obj $navigator")

        val action = obj.action
        val n = obj.payload
        val none = None
        // Most branches navigate or subscribe as side effects and leave this as a completed
        // Completable; actions 2, 4, 12 and 23 replace it with their own work.
        var completable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()

        when (action.ordinal) {
            // Action 1 opens the pack only for a non-empty id. A null or "" id does nothing, and
            // the result still gets the completion step.
            1 -> {
                val packId = n.packId
                logger.b("Navigate to pack id $packId hash $navigator")
                if (packId != null && packId.length > 0) {
                    (navigator as MainNavigator).openPack(packId, null)
                }
            }

            // Actions 2 and 12 build their work lazily with Completable.defer, so nothing runs
            // until the returned Completable is subscribed. The work then uses the captured course
            // id, pack id, notification, activity and navigator.
            2, 12 -> {
                val courseId = n.courseId
                val packId = n.packId
                val deferred = com.google.firebase.messaging.e0_2(handler, courseId, packId, obj, activity, navigator, 1)
                completable = io.reactivex.rxjava3.core.Completable.defer(deferred)
            }

            4 -> {
                completable = io.reactivex.rxjava3.core.Completable.defer(DeferredLambda(22, navigator))
            }

            // Action 5 logs the ShareAppCustom event, then shares the message and the link joined
            // by a newline. Missing fields become empty, so a null message with the link "L"
            // shares "\nL".
            5 -> {
                val text = n.shareMessage ?: ""
                val url = n.shareUrl ?: ""
                val home = navigator as MainNavigator
                home.analytics.logEvent(ShareAppCustom)
                Extensions.shareText(home.activity, null, "$text\n$url")
            }

            // Action 6 requires a course id. The previous navigationDisposable is handed to
            // lw.c_2.a, the course is observed by IdParams, and the new subscription replaces
            // navigationDisposable.
            6 -> {
                val courseId = n.courseId
                if (courseId != null) {
                    val home = navigator as MainNavigator
                    val disposable = home.navigationDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val course = home.courseUseCase.observe(IdParams(courseId, null)).s(none)
                    val flatMapped = uw.e_2(course, ConsumerLambda(18, MainNavigatorLambda(home, 7)), 0)
                    val onSuccess = ConsumerLambda(19, MainNavigatorLambda(home, 8))
                    home.navigationDisposable = Extensions.subscribeSingle(
                        flatMapped,
                        onSuccess,
                        ConsumerLambda(20, ErrorLogger(11)),
                    )
                }
            }

            7 -> {
                val viewType = n.openViewType
                if (viewType != null) {
                    handleViewType(viewType, n, navigator, activity, handler)
                }
            }

            // Action 8 has two independent parts. When showMoments is exactly true, the moments
            // list is loaded through three chained handlers and its observer is kept in
            // momentsDisposable. The moment playback below runs for every action 8, including when
            // showMoments is null or false.
            8 -> {
                logger.b("Navigate to moment $navigator")
                if (n.showMoments == true) {
                    val home = navigator as MainNavigator
                    val moments = home.momentsUseCase.observe(null).s(none)
                    val onFirst = ConsumerLambda(7, MainNavigatorLambda(home, 0))
                    val onSecond = ConsumerLambda(8, MainNavigatorLambda(home, 1))
                    val onSuccess = ConsumerLambda(9, MainNavigatorLambda(home, 2))
                    val onError = ConsumerLambda(10, MainNavigatorLambda(home, 3))
                    // The outer observer keeps the success and error handlers, and the two uw.d_2
                    // layers wrap it with onSecond and then onFirst; the outermost wrapper is what
                    // moments.h receives. Both try blocks rethrow a NullPointerException
                    // unchanged. Any other Throwable is first passed to xr.a2_2.W and then turned
                    // into a NullPointerException that carries it as the cause.
                    val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError)
                    try {
                        val innerObserver = uw.d_2(0, observer, onSecond)
                        try {
                            moments.h(uw.d_2(0, innerObserver, onFirst))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            xr.a2_2.W(e)
                            val npe = NullPointerException("subscribeActual failed")
                            npe.initCause(e)
                            throw npe
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        xr.a2_2.W(e)
                        val npe = NullPointerException("subscribeActual failed")
                        npe.initCause(e)
                        throw npe
                    }
                    home.momentsDisposable = observer
                }
                // The playback options come straight from the payload fields, and the final 80 is
                // passed as given.
                val options = PlaybackOptions(
                    n.startSeconds,
                    n.autoStart,
                    n.endSeconds,
                    n.repeat,
                    n.analytics,
                    n.source,
                    n.fromWidget,
                    80,
                )
                val momentId = n.momentId
                logger.b("Navigate to moment playback by id $momentId $options")
                // playbackDisposable on the playback view model is shared by actions 8 and 9 and
                // by view types 20 and 29, so starting any of them disposes a playback load still
                // pending from another.
                val reference = viewModel.playbackDisposable
                if (reference != null) {
                    (reference as hw.c_2).dispose()
                }
                val user = viewModel.userUseCase.observe(null).t()
                val moment = viewModel.momentUseCase.fetch(momentId)
                val flatMapped = moment.map(PlaybackCallback(11, PlaybackLambda(viewModel, 14)))
                // The user and the mapped moment are zipped, so the success handler, which also
                // gets the navigator and the options, runs only once both have produced a value.
                val zipped = io.reactivex.rxjava3.core.Single.zip(user, flatMapped, com.google.firebase.messaging.p_2(22))
                val onSuccess = PlaybackCallback(12, MomentPlaybackLambda(viewModel, navigator, options))
                viewModel.playbackDisposable = Extensions.subscribeSingle(
                    zipped,
                    onSuccess,
                    PlaybackCallback(13, PlaybackLambda(viewModel, 15)),
                )
            }

            // Action 9 needs a shared token. The mapped shared content is zipped with the
            // onboarding subject's value and with the premium flag, and both of those are given
            // false as their fallback argument. The success and error handlers both receive the
            // activity and the navigator.
            9 -> {
                val sharedToken = n.sharedToken
                if (sharedToken != null) {
                    val reference = viewModel.playbackDisposable
                    if (reference != null) {
                        (reference as hw.c_2).dispose()
                    }
                    val shared = viewModel.contentUseCase.observe(IdParams(sharedToken, null))
                    val content = shared.map(PlaybackAdapter(PlaybackLambda(viewModel, 4), 15))
                        .C(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .t()
                    val subject = (viewModel.onboardingState as OnboardingStateHolder).subject
                    val fallback = false
                    val current = pw.x_2(1, subject, fallback)
                    val premium = viewModel.premiumUseCase.observe(null).s(fallback)
                    val zipped = io.reactivex.rxjava3.core.Single.zip(content, current, premium, com.google.firebase.messaging.p_2(17))
                    val onSuccess = PlaybackAdapter(SharedPlaybackLambda(viewModel, activity, navigator, 0), 16)
                    viewModel.playbackDisposable = Extensions.subscribeSingle(
                        zipped,
                        onSuccess,
                        PlaybackAdapter(SharedPlaybackLambda(viewModel, activity, navigator, 1), 17),
                    )
                }
            }

            11 -> {
                val modalId = n.modalId
            }

            // Action 13 and view type 38 both hand the payload target to openDestination.
            13 -> handler.openDestination(n.target, activity, navigator)

            // For actions 14 and 15 without a course id, the screen opens directly through
            // openGarraFen. With a course id, the previous garraFenDisposable goes to lw.c_2.a,
            // and five sources keyed by that id are combined through DailyWisdomCombiner. The new
            // subscription then takes the garraFenDisposable slot.
            14, 15 -> {
                val courseId = n.courseId
                if (courseId == null) {
                    viewModel.openGarraFen(activity, navigator)
                } else {
                    logger.b("Navigate to GarraFen playback with course hash $courseId")
                    val disposable = viewModel.garraFenDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val prepare = (viewModel.playerModeManager as PlayerModeManagerImpl).prepare()
                    val user = viewModel.userUseCase.observe(null)
                    val stats = viewModel.statsUseCase.observe(null).t().m()
                    val history = viewModel.historyUseCase.observe(null)
                    val content = viewModel.contentUseCase.observe(IdParams(courseId, null))
                    val course = viewModel.courseUseCase.fetch(courseId).m()
                    val combiner = DailyWisdomCombiner(viewModel, courseId)
                    val combined = fw.g_2.f(user, stats, history, content, course, PlaybackAdapter(combiner, 21))
                    // Because of andThen, prepare on the player mode manager must complete before
                    // the combined sources are subscribed. If prepare fails, the error handler
                    // runs and the success handler is never called.
                    val first = prepare.andThen(combined).t()
                    val onSuccess = PlaybackAdapter(PlaybackNavigatorLambda(viewModel, navigator, 4), 22)
                    viewModel.garraFenDisposable = Extensions.subscribeSingle(
                        first,
                        onSuccess,
                        PlaybackAdapter(PlaybackLambda(viewModel, 6), 23),
                    )
                }
            }

            // Action 16 without a quote id zips the subscription state with the daily quote. With
            // a quote id, the source string picks the analytics source: "push" and "widget" map by
            // name, and anything else, null included, becomes SharedDeeplink. The subscription and
            // the player mode are then combined, and a kind 3 NavigationCallback receives the
            // pair.
            16 -> {
                val quoteId = n.quoteId
                if (quoteId == null) {
                    val home = navigator as MainNavigator
                    val disposable = home.navigationDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val subscription = home.subscriptionUseCase.observe(null).t()
                    val quote = home.dailyQuoteUseCase.observe(null).s(none)
                    val zipped = io.reactivex.rxjava3.core.Single.zip(subscription, quote, ZipFunction(8))
                    val onSuccess = NavigatorConsumer(MainNavigatorLambda(home, 24), 27)
                    home.navigationDisposable = Extensions.subscribeSingle(
                        zipped,
                        onSuccess,
                        ConsumerLambda(14, ErrorLogger(8)),
                    )
                } else {
                    val sourceName = n.source
                    val home = navigator as MainNavigator
                    val source = when (sourceName) {
                        "push" -> QuoteAnalyticsSource.PushNotification
                        "widget" -> QuoteAnalyticsSource.Widget
                        else -> QuoteAnalyticsSource.SharedDeeplink
                    }
                    val disposable = home.navigationDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val subscription = home.subscriptionUseCase.observe(null)
                    val mode = (home.playerManager as PlayerModeManagerImpl).observeMode()
                    val first = io.reactivex.rxjava3.core.Flowable.combineLatest(subscription, mode, ZipFunction(9)).t()
                    val onSuccess = NavigatorConsumer(NavigationCallback(home, quoteId, source, 3), 21)
                    home.navigationDisposable = Extensions.subscribeSingle(
                        first,
                        onSuccess,
                        NavigatorConsumer(ErrorLogger(18), 22),
                    )
                }
            }

            // Action 17 requires a playlist id. It selects the home tab and calls h with
            // homeFragment and false on the tab bar controller. It then loads the playlists, with
            // an empty list as the fallback argument, and hands the playlist id to the success
            // lambda.
            17 -> {
                val playlistId = n.playlistId
                if (playlistId != null) {
                    val home = navigator as MainNavigator
                    home.selectTab(R.id.home_nav_graph)
                    NavigationExtensions.findNavController(R.id.nav_tabbar_container, home.activity)
                        .h(R.id.homeFragment, false)
                    val disposable = home.navigationDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val playlists = home.playlistsUseCase.observe(null).s(emptyList<Any>())
                    val onSuccess = ConsumerLambda(28, NavigatorArgumentLambda(home, playlistId, 0))
                    val onError = LoggerReference(1, logger, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 2)
                    home.navigationDisposable = Extensions.subscribeSingle(playlists, onSuccess, ConsumerLambda(29, onError))
                }
            }

            // Action 18 loads the collection by id and keeps the subscription in
            // navigationDisposable. Unlike action 19, it leaves the current tab and the explore
            // filters untouched.
            18 -> {
                val collectionId = n.collectionId
                if (collectionId != null) {
                    val home = navigator as MainNavigator
                    val collection = home.collectionUseCase.observe(collectionId).s(none)
                    val onSuccess = NavigatorConsumer(NavigatorArgumentLambda(home, collectionId, 2), 17)
                    val onError = LoggerFunctionReference(1, logger, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 29)
                    home.navigationDisposable = Extensions.subscribeSingle(collection, onSuccess, NavigatorConsumer(onError, 18))
                }
            }

            // Action 19 always switches to the explore tab and resets its filters, even without a
            // collection id; only the collection load depends on the id.
            19 -> {
                val collectionId = n.collectionId
                val home = navigator as MainNavigator
                home.selectTab(R.id.explore_nav_graph)
                (home.exploreFilters as ExploreFiltersImpl).reset()
                if (collectionId != null) {
                    val collection = home.collectionUseCase.observe(collectionId).s(none)
                    val onSuccess = ConsumerLambda(24, MainNavigatorLambda(home, 12))
                    val onError = LoggerReference(1, logger, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 0)
                    home.navigationDisposable = Extensions.subscribeSingle(collection, onSuccess, ConsumerLambda(25, onError))
                }
            }

            // Action 20 fetches the author by id and hands the result to the navigator's success
            // lambda, after giving the previous navigationDisposable to lw.c_2.a.
            20 -> {
                val authorId = n.authorId
                if (authorId != null) {
                    val home = navigator as MainNavigator
                    val disposable = home.navigationDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val author = home.authorUseCase.fetch(authorId)
                    val onSuccess = NavigatorConsumer(MainNavigatorLambda(home, 20), 12)
                    val onError = LoggerFunctionReference(1, logger, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 28)
                    home.navigationDisposable = Extensions.subscribeSingle(author, onSuccess, NavigatorConsumer(onError, 13))
                }
            }

            // Action 21 selects home and calls h on the tab bar controller as action 17 does, then
            // loads the home content; it reads no payload field.
            21 -> {
                val home = navigator as MainNavigator
                home.selectTab(R.id.home_nav_graph)
                NavigationExtensions.findNavController(R.id.nav_tabbar_container, home.activity)
                    .h(R.id.homeFragment, false)
                val content = home.homeUseCase.observe(null).t()
                val onSuccess = ConsumerLambda(26, MainNavigatorLambda(home, 13))
                val onError = LoggerReference(1, logger, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 1)
                home.navigationDisposable = Extensions.subscribeSingle(content, onSuccess, ConsumerLambda(27, onError))
            }

            // Action 22 selects home and passes a CourseAction to navigateAfter; without a course
            // id it does nothing.
            22 -> {
                val courseId = n.courseId
                if (courseId != null) {
                    val home = navigator as MainNavigator
                    home.selectTab(R.id.home_nav_graph)
                    MainNavigator.navigateAfter(home, CourseAction(courseId, home), 3)
                }
            }

            // For action 23, the course is looked up, and flatMapCompletable makes the returned
            // Completable finish only after the loader's Completable does. A null course id leaves
            // the plain completed Completable.
            23 -> {
                val courseId = n.courseId
                if (courseId != null) {
                    val course = handler.courseLookupUseCase.observe(courseId).t()
                    val loader = NotificationLambda(handler, obj, navigator, activity, 8)
                    completable = course.flatMapCompletable(NavigatorFunction(7, loader))
                }
            }

            else -> return completable
        }
        // The completion step is deferred, so CompletionLambda runs only after the branch's own
        // Completable finishes, and it is skipped when that Completable fails.
        val h = CompletionLambda(6)
        return completable.andThen(io.reactivex.rxjava3.core.Completable.defer(h))
    }

    /**
     * Maps each OpenViewType ordinal to one navigation step. Many cases only select a tab and run
     * an action through openFromHome, or open a web page. Others replace a disposable slot on the
     * navigator or on the playback view model. Ordinals 21, 26, 30 to 32, 37 and any above 54 do
     * nothing, and because matching is by ordinal, reordering OpenViewType changes the routes.
     */
    private fun handleViewType(
        viewType: OpenViewType,
        n: RemoteNotificationPayload,
        navigator: Navigator,
        activity: Activity,
        handler: DeferredNotificationHandler,
    ) {
        val viewModel = handler.playbackNavigator
        val logger = l71.c_2.a
        when (viewType.ordinal) {
            // For view type 0, a non-blank offer id starts the offer chain. That single offer is
            // queried, passed through OfferLambda and launched with the billing manager and host
            // activity, followed by three navigator lambdas. A null or blank id, for instance "
            // ", shows the paywall with the payload source instead. Only the paywall path hands
            // the old navigationDisposable to lw.c_2.a first.
            0 -> {
                val offerId = n.offerId
                val source = n.source
                if (offerId != null && !offerId.isBlank()) {
                    val home = navigator as MainNavigator
                    logger.b("Navigate to subscription offer $offerId")
                    val billing = home.billingManager
                    val host = home.activity
                    val offers = billing.queryOffers(listOf(offerId))
                    val checked = offers.map(OfferFunction(9, OfferLambda(17)))
                    val launched = uw.e_2(checked, OfferFunction(10, AsyncLambda(10, billing, host)), 0)
                    val first = uw.e_2(launched, NavigatorConsumer(MainNavigatorLambda(home, 15), 0), 0)
                    val observed = uw.e_2(first, NavigatorConsumer(MainNavigatorLambda(home, 16), 1), 0)
                        .f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    val onSuccess = NavigatorConsumer(MainNavigatorLambda(home, 17), 2)
                    home.navigationDisposable = Extensions.subscribeSingle(
                        observed,
                        onSuccess,
                        NavigatorConsumer(ErrorLogger(12), 3),
                    )
                } else {
                    val home = navigator as MainNavigator
                    val disposable = home.navigationDisposable
                    if (disposable != null) {
                        lw.c_2.a(disposable)
                    }
                    val paywall = home.paywallUseCase.observe(null).t()
                    val onSuccess = NavigatorConsumer(NavigatorArgumentLambda(source, home), 7)
                    home.navigationDisposable = Extensions.subscribeSingle(
                        paywall,
                        onSuccess,
                        NavigatorConsumer(ErrorLogger(14), 8),
                    )
                }
            }

            // View type 1 resets the home tab the same way action 21 does, then posts HomeTabEvent
            // with false.
            1 -> {
                val home = navigator as MainNavigator
                home.selectTab(R.id.home_nav_graph)
                NavigationExtensions.findNavController(R.id.nav_tabbar_container, home.activity)
                    .h(R.id.homeFragment, false)
                home.events.post(HomeTabEvent(false))
            }

            2 -> openFromHome(navigator, 5)

            // View type 3 uses playerDisposable, a slot separate from navigationDisposable, so
            // reading the player mode here does not replace a pending navigation subscription.
            3 -> {
                val home = navigator as MainNavigator
                val disposable = home.playerDisposable
                if (disposable != null) {
                    lw.c_2.a(disposable)
                }
                val mode = (home.playerManager as PlayerModeManagerImpl).observeMode().t()
                val onSuccess = NavigatorConsumer(MainNavigatorLambda(home, 14), 4)
                home.playerDisposable = Extensions.subscribeSingle(
                    mode,
                    onSuccess,
                    NavigatorConsumer(ErrorLogger(15), 16),
                )
            }

            4 -> openFromHome(navigator, 15)
            5 -> openFromHome(navigator, 8)
            6 -> openFromHome(navigator, 7)
            7 -> openFromHome(navigator, 16)
            // View types 8, 9, 12 to 16 and 46 each open one fixed WebPage and read nothing from
            // the payload.
            8 -> (navigator as MainNavigator).openWebPage(WebPage.AboutCourse)
            9 -> (navigator as MainNavigator).openWebPage(WebPage.AboutSamHarris)
            10, 11 -> openFromHome(navigator, 20)
            12 -> (navigator as MainNavigator).openWebPage(WebPage.FaqGeneral)
            13 -> (navigator as MainNavigator).openWebPage(WebPage.FaqMeditation)
            14 -> (navigator as MainNavigator).openWebPage(WebPage.FaqTechAndAccount)
            15 -> (navigator as MainNavigator).openWebPage(WebPage.Terms)
            16 -> (navigator as MainNavigator).openWebPage(WebPage.Privacy)
            17 -> openFromHome(navigator, 17)
            18 -> navigator.openAccountScreen()

            // Only ActivityNotFoundException is caught. The error is passed to l71.c_2.a.f before
            // the second startActivity, and a failure of that second call is not caught here.
            19 -> {
                val home = navigator as MainNavigator
                val context: Context = home.activity
                // Falls back to the web store when the store app is missing
                try {
                    context.startActivity(home.buildStoreIntent("market://details"))
                } catch (e: ActivityNotFoundException) {
                    l71.c_2.a.f(e)
                    context.startActivity(home.buildStoreIntent("https://play.google.com/store/apps/details"))
                }
            }

            // View type 20 zips the mapped profile, the premium flag (with false as the fallback
            // argument) and the player mode, then hands the zipped result to
            // PlaybackNavigatorLambda. It shares playbackDisposable with the moment and shared
            // playback paths.
            20 -> {
                val reference = viewModel.playbackDisposable
                if (reference != null) {
                    (reference as hw.c_2).dispose()
                }
                val profile = viewModel.profileUseCase.fetch(null)
                val flatMapped = profile.map(PlaybackAdapter(PlaybackLambda(viewModel, 5), 18))
                val premium = viewModel.premiumUseCase.observe(null).s(false)
                val mode = (viewModel.playerModeManager as PlayerModeManagerImpl).observeMode().t()
                val zipped = io.reactivex.rxjava3.core.Single.zip(flatMapped, premium, mode, com.google.firebase.messaging.p_2(19))
                val onSuccess = PlaybackAdapter(PlaybackNavigatorLambda(viewModel, navigator, 2), 19)
                viewModel.playbackDisposable = Extensions.subscribeSingle(
                    zipped,
                    onSuccess,
                    PlaybackAdapter(PlaybackErrorLambda(0), 20),
                )
            }

            // View type 22 delegates to resumePlayback with the activity and the navigator.
            22 -> viewModel.resumePlayback(activity, navigator)
            23 -> openFromHome(navigator, 12)

            // View type 24 runs a suspend block through l20.g_2.j0 with EmptyCoroutineContext and
            // keeps the subscription in recommendationDisposable. No other branch here assigns
            // that slot.
            24 -> {
                val home = navigator as MainNavigator
                val block = NavigatorSuspendLambda(home, null, 22)
                val single = l20.g_2.j0(EmptyCoroutineContext, block)
                val observed = uw.e_2(single, ConsumerLambda(21, MainNavigatorLambda(home, 9)), 0).f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                val onSuccess = ConsumerLambda(22, MainNavigatorLambda(home, 10))
                home.recommendationDisposable = Extensions.subscribeSingle(
                    observed,
                    onSuccess,
                    ConsumerLambda(23, MainNavigatorLambda(home, 11)),
                )
            }

            25 -> openFromHome(navigator, 13)

            // A non-null explore argument is set as the explore query before the explore tab is
            // selected; a null argument keeps whatever query is already set.
            27 -> {
                val exploreArgument = n.exploreArgument
                val home = navigator as MainNavigator
                if (exploreArgument != null) {
                    home.exploreState.setQuery(exploreArgument)
                }
                home.selectTab(R.id.explore_nav_graph)
                MainNavigator.navigateAfter(home, NavigatorAction(home, 0), 1)
            }

            28 -> openFromHome(navigator, 18)

            // View type 29 disposes the current playback even when the course id is null, so a
            // payload without an id only cancels. With an id, the user and the pack are combined
            // with combineLatest and filtered by MapperLambda(29). The subscription is a Flowable
            // one, so the navigator lambda can fire more than once until it is disposed.
            29 -> {
                val courseId = n.courseId
                logger.b("Navigate to playback by hash $courseId")
                val reference = viewModel.playbackDisposable
                if (reference != null) {
                    (reference as hw.c_2).dispose()
                }
                if (courseId != null) {
                    val user = viewModel.userUseCase.observe(null)
                    val pack = viewModel.packUseCase.observe(HashParams(courseId, null))
                    val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(user, pack, com.google.firebase.messaging.p_2(16))
                    val filtered = combined.filter(PlaybackAdapter(MapperLambda(29), 10))
                    val mapped = filtered.map(PlaybackAdapter(PlaybackLambda(viewModel, 2), 12))
                    val onNext = PlaybackAdapter(PlaybackNavigatorLambda(viewModel, navigator, 1), 13)
                    viewModel.playbackDisposable = Extensions.subscribeFlowable(
                        mapped,
                        onNext,
                        PlaybackAdapter(PlaybackLambda(viewModel, 3), 14),
                    )
                }
            }

            33 -> openFromHome(navigator, 9)

            // View type 34 minimizes the player and selects the id of MainTab.Home without running
            // any further action.
            34 -> {
                val tab = MainTab.Home
                val home = navigator as MainNavigator
                (home.playerManager as PlayerModeManagerImpl).minimize()
                home.selectTab(tab.id)
            }

            // View type 35 selects home, then passes the payload's saved session tab as given into
            // SavedTabAction.
            35 -> {
                val tab = n.savedSessionTab
                val home = navigator as MainNavigator
                home.selectTab(R.id.home_nav_graph)
                MainNavigator.navigateAfter(home, SavedTabAction(3, tab, home), 3)
            }

            36 -> {
                val home = navigator as MainNavigator
                MainNavigator.navigateAfter(home, NavigatorAction(home, 6), 1)
            }

            38 -> handler.openDestination(n.target, activity, navigator)
            // View types 39 and 40 always open without a course, unlike actions 14 and 15, which
            // use the payload's course id when one is present.
            39, 40 -> viewModel.openGarraFen(activity, navigator)

            // View type 41 selects home and fetches the account. Its error handler is a navigator
            // lambda rather than an error logger, so failures are handled by the navigator.
            41 -> {
                val home = navigator as MainNavigator
                home.selectTab(R.id.home_nav_graph)
                val disposable = home.navigationDisposable
                if (disposable != null) {
                    lw.c_2.a(disposable)
                }
                val account = home.accountUseCase.fetch()
                val onSuccess = NavigatorConsumer(MainNavigatorLambda(home, 21), 14)
                home.navigationDisposable = Extensions.subscribeSingle(
                    account,
                    onSuccess,
                    NavigatorConsumer(MainNavigatorLambda(home, 22), 15),
                )
            }

            42 -> openFromHome(navigator, 19)
            43 -> (navigator as MainNavigator).events.post(ProfileEvent)
            44 -> navigator.openSubscriptionScreen()

            // The bottom navigation view is looked up on each call, and if the activity has no
            // view with that id, nothing happens.
            45 -> {
                val bottomNavigation = (navigator as MainNavigator).activity
                    .findViewById<BottomNavigationView>(R.id.bottomNavigation)
                if (bottomNavigation != null) {
                    bottomNavigation.selectedItemId = R.id.my_library_nav_graph
                }
            }

            46 -> (navigator as MainNavigator).openWebPage(WebPage.CaPrivacy)

            // The player is closed before PlayerClosedEvent is posted.
            47 -> {
                val home = navigator as MainNavigator
                home.closePlayer()
                home.events.post(PlayerClosedEvent)
            }

            // View types 48 to 50 all go through subscribeToSubscription and differ only in the
            // navigator lambda, error logger and adapter variants they pass.
            48 -> subscribeToSubscription(navigator as MainNavigator, 23, 19, 17, 20)
            49 -> subscribeToSubscription(navigator as MainNavigator, 18, 5, 13, 6)
            50 -> subscribeToSubscription(navigator as MainNavigator, 25, 23, 19, 24)
            51 -> openFromHome(navigator, 11)
            52 -> (navigator as MainNavigator).selectTab(R.id.profile_nav_graph)

            53 -> {
                val home = navigator as MainNavigator
                MainNavigator.navigateAfter(home, NavigatorAction(home, 10), 1)
            }

            // Unlike view type 53, this case closes the player before handing its action to
            // navigateAfter.
            54 -> {
                val home = navigator as MainNavigator
                home.closePlayer()
                MainNavigator.navigateAfter(home, NavigatorAction(home, 14), 1)
            }
        }
    }

    // Switches to the home tab and runs the given navigator action there
    private fun openFromHome(navigator: Navigator, action: Int) {
        val home = navigator as MainNavigator
        home.selectTab(R.id.home_nav_graph)
        // navigateAfter gets 3 here, as for CourseAction and SavedTabAction, while the direct
        // NavigatorAction calls in handleViewType pass 1.
        MainNavigator.navigateAfter(home, NavigatorAction(home, action), 3)
    }

    /**
     * Observes the subscription state and routes it to MainNavigatorLambda(home, lambda), wrapped
     * by the NavigatorConsumer variant given as consumer. Errors go to ErrorLogger(errorLogger)
     * inside the errorConsumer variant. The previous navigationDisposable is handed to lw.c_2.a
     * before the new subscription takes its place.
     */
    private fun subscribeToSubscription(home: MainNavigator, lambda: Int, consumer: Int, errorLogger: Int, errorConsumer: Int) {
        val disposable = home.navigationDisposable
        if (disposable != null) {
            lw.c_2.a(disposable)
        }
        val subscription = home.subscriptionUseCase.observe(null).t()
        val onSuccess = NavigatorConsumer(MainNavigatorLambda(home, lambda), consumer)
        home.navigationDisposable = Extensions.subscribeSingle(
            subscription,
            onSuccess,
            NavigatorConsumer(ErrorLogger(errorLogger), errorConsumer),
        )
    }
}
