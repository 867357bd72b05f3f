/*
 * Turns one shared function type into about thirty different callbacks: the integer kind fixed at
 * construction picks a branch in invoke, and that branch casts target and the incoming value to
 * the types it expects, so a mismatched pairing fails with a ClassCastException when the callback
 * runs. Branches cover player and session view models, home-screen sync, HTTP client setup and job
 * cleanup, drawing and dialog effects, course and reminder lookups, and My List callbacks. Some
 * branches return Unit, while others return something the caller uses, such as a Completable,
 * Single, Boolean, Pair or DisposeAction. The object holds no state beyond its two constructor
 * fields.
 */
package app.network.plugins

import android.app.Dialog
import android.util.Log
import app.account.data.DefaultAccountRepository
import app.cache.trace.AnalyticsScreen
import app.apollo.ApolloClient
import app.apollo.rx.ApolloRx
import app.backstack.BackStackEntry
import app.base.StatefulViewModel
import app.callbacks.BackStackEntryAction
import app.client.config.ClientPluginSetup
import app.code.CodeEntered
import app.code.CodeEntryViewModel
import app.course.Course
import app.course.details.CourseDetailsLoader
import app.course.details.CourseDetailsResult
import app.course.details.CourseProgressRequest
import app.datastore.CorruptionException
import app.errors.ErrorTracker
import app.firebase.sessions.SessionData
import app.firebase.sessions.SessionDataSerializer
import app.graphql.RecommendedContentQuery
import app.graphql.RecommendedPinnedItemsQuery
import app.graphql.UserPinnedItemsQuery
import app.home.HomeSyncCoordinator
import app.ktor.channels.ChannelState
import app.ktor.client.ClientConfig
import app.ktor.io.RequestScope
import app.ktor.plugins.ClientLogging
import app.ktor.plugins.DefaultResponseValidation
import app.ktor.plugins.PluginConfig
import app.ktor.plugins.ResponseValidatorConfig
import app.links.DeepLinkSource
import app.logging.AppLog
import app.mylist.MyListCallback
import app.mylist.MyListPermissionHandler
import app.mylist.actions.CompletionAction
import app.mylist.sync.SyncPriority
import app.mylist.sync.SyncRequest
import app.mylist.sync.SyncTrigger
import app.network.errors.RequestErrors
import app.pinned.PinnedItemsWriter
import app.pinned.data.PinnedItemsMapper
import app.pinned.data.PinnedItemsRequest
import app.playlist.CourseResultBuilder
import app.recommended.RecommendedContentWriter
import app.recommended.coroutines.RecommendedContentRequest
import app.recommended.data.RecommendedContentMapper
import app.reminders.ReminderEligibility
import app.reminders.ReminderUpdater
import app.reminders.data.ReminderPreferences
import app.rx.Completable
import app.rx.Single
import app.rx.adapters.CourseMappingFunction
import app.rx.adapters.ErrorLogAction
import app.rx.android.MainThreadScheduler
import app.rx.completable.CompletableFromSingle
import app.rx.completable.CompletableOperator
import app.rx.completable.EmptyCompletable
import app.rx.consumers.ConsumerAdapter
import app.rx.coroutines.RxBuilders
import app.rx.functions.CompletableFunction
import app.rx.functions.ContentCompletableFunction
import app.rx.functions.ContentMappingFunction
import app.rx.functions.MappingFunction
import app.rx.observable.EmptySource
import app.rx.observers.CallbackObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.single.SingleTransform
import app.rx.subjects.CompletionSubject
import app.sessions.SessionsState
import app.sessions.SessionsViewModel
import app.subscription.SubscriptionViewModel
import app.subscription.state.NotSubscribed
import app.subscription.state.Subscribed
import app.time.conversions.Instants
import app.time.now.LocalDates
import app.time.zones.TimeZones
import app.timer.ElapsedTimeSource
import app.ui.animation.AnimatedFloat
import app.ui.blocks.DrawBlock
import app.ui.draw.CacheDrawScope
import app.ui.effects.DisposeAction
import app.ui.effects.EffectScope
import app.ui.geometry.Offset
import app.ui.geometry.Rect
import app.ui.graphics.LayerScope
import app.ui.graphics.Outlines
import app.ui.graphics.Path
import app.ui.graphics.Paths
import app.ui.material.AnchorEntry
import app.ui.material.AnchorKey
import app.ui.material.IndicatorLineNode
import app.ui.material.ModalDialog
import app.ui.material.PopupState
import app.ui.material.ScaleMath
import app.ui.material.ShapeLookup
import app.ui.material.Shapes
import app.ui.material.SheetNode
import app.ui.material.TapHandler
import app.ui.node.CompositionLocals
import app.ui.tokens.ShapeKeyTokens
import app.ui.unit.Dp
import app.navigation.BackStackHandler
import app.util.optional.None
import app.util.optional.Optional
import io.ktor.utils.io.j0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import brilanex.CloseEvent
import brilanex.Finished
import brilanex.PausedState
import brilanex.PlayingState
import brilanex.StateChanged
import brilanex.BrilaNexChange
import brilanex.BrilaNexViewModel
import brilanex.Unchanged

/**
 * Single-argument callback that runs one of several actions, chosen by [kind], on [target].
 */
class ActionDispatcher(
  val kind: Int,
  val target: Any?,
) : (Any?) -> Any? {

  /**
   * Kinds 0 to 28 each have their own branch; any other kind, including a negative one, reaches
   * the final else branch, which treats target as a MyListPermissionHandler.
   */
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      0 -> {
        // Applies the incoming PlayerOverlayState to the view model's state holder, then sends a
        // null event, and returns Unit.
        val viewModel = target as PlayerOverlayViewModel
        viewModel.state.j(value as PlayerOverlayState)
        viewModel.sendEvent(null)
        Unit
      }
      1 -> {
        val viewModel = target as BrilaNexViewModel
        val state = viewModel.state
        // StateChanged stores the new state, Finished sends CloseEvent, and Unchanged does
        // nothing.
        when (val change = value as BrilaNexChange) {
          is StateChanged -> {
            // Only a fresh start (not playing and not paused) counts as a new session.
            if (state.d() !is PlayingState && state.d() !is PausedState) {
              viewModel.analytics.trackScreen(AnalyticsScreen.PlayerSingleSession)
            }
            // The check above reads the state as it was before this change, so the tracking must
            // stay ahead of this update; if the two steps were swapped, the check would test the
            // new state instead.
            state.j(change.state)
          }
          Finished -> viewModel.sendEvent(CloseEvent)
          Unchanged -> Unit
        }
        Unit
      }
      2 -> {
        val source = target as ElapsedTimeSource
        value as Long
        source.current()
      }
      3 -> {
        val handler = target as BackStackHandler
        // Builds a BackStackEntryAction from the handler and the entry and returns it without
        // invoking it.
        BackStackEntryAction(1, handler, value as BackStackEntry)
      }
      4 -> {
        val coordinator = target as HomeSyncCoordinator
        val isSynchronized = value as Boolean
        // When the flag is false the branch returns the empty completable and nothing is fetched;
        // when it is true it builds five separate sync Completables and merges them.
        if (isSynchronized) {
          val accountRepository = coordinator.accountRepository
          val pinnedItemsSync = coordinator.pinnedItemsSync
          // For the account refresh, CompletableFromSingle wraps the repository source's load
          // result, so only its completion or failure is passed on.
          val accountRefresh = CompletableFromSingle(
            5,
            (accountRepository as DefaultAccountRepository).source().load(),
          )
          val preferencesSync = coordinator.preferencesSync.sync()

          val pinnedRepository = pinnedItemsSync.repository
          // Mode 0 runs the fetch as a coroutine through rxSingle with a PinnedItemsRequest, and
          // any other mode queries Apollo directly; the same switch repeats below for recommended
          // pinned items and recommended content.
          val userPinnedItems = when (pinnedRepository.mode) {
            0 -> RxBuilders.rxSingle(EmptyCoroutineContext, PinnedItemsRequest(pinnedRepository, null, 1))
            else -> {
              val query = UserPinnedItemsQuery()
              // RequestErrors.track receives the error tracker together with the operation name
              // for this query.
              val request = RequestErrors.track(
                ApolloRx.single((pinnedRepository.apolloClient as ApolloClient).query(query)),
                pinnedRepository.errorTracker as ErrorTracker,
                "fetchUserPinnedItems",
              )
              val scheduler = Schedulers.io()
              // Both subscription and delivery use the io scheduler, so the two mapping stages
              // that follow also run there.
              val scheduled = request.subscribeOn(scheduler).observeOn(scheduler)
              // Two mapping stages run in order, each with its own PinnedItemsMapper mode, and the
              // second stage consumes the first stage's output.
              val mapped = SingleTransform(scheduled, MappingFunction(18, PinnedItemsMapper(pinnedRepository, 1)), 1)
              SingleTransform(mapped, MappingFunction(19, PinnedItemsMapper(pinnedRepository, 2)), 1)
            }
          }
          // The fetched items flow into the writer through CompletableFunction, which turns
          // fetch-and-store into one Completable.
          val userPinnedSync = CompletableOperator(
            6,
            userPinnedItems,
            CompletableFunction(PinnedItemsWriter(pinnedItemsSync, 1), 6),
          )

          // Reads the same pinnedItemsSync.repository as above; only the request flag, the query
          // and the writer differ for recommended pinned items.
          val recommendedRepository = pinnedItemsSync.repository
          val recommendedPinnedItems = when (recommendedRepository.mode) {
            0 -> RxBuilders.rxSingle(EmptyCoroutineContext, PinnedItemsRequest(recommendedRepository, null, 0))
            else -> {
              val query = RecommendedPinnedItemsQuery()
              val request = RequestErrors.track(
                ApolloRx.single((recommendedRepository.apolloClient as ApolloClient).query(query)),
                recommendedRepository.errorTracker as ErrorTracker,
                "fetchRecommendedPinnedItems",
              )
              val scheduler = Schedulers.io()
              val scheduled = request.subscribeOn(scheduler).observeOn(scheduler)
              val mapped = SingleTransform(scheduled, MappingFunction(20, PinnedItemsMapper(recommendedRepository, 3)), 1)
              SingleTransform(mapped, MappingFunction(21, PinnedItemsMapper(recommendedRepository, 4)), 1)
            }
          }
          val recommendedPinnedSync = CompletableOperator(
            6,
            recommendedPinnedItems,
            CompletableFunction(PinnedItemsWriter(pinnedItemsSync, 2), 7),
          )

          val contentSync = coordinator.recommendedContentSync
          val contentRepository = contentSync.repository
          // Recommended content comes from recommendedContentSync's own repository, using
          // RecommendedContentRequest in mode 0 and RecommendedContentQuery otherwise.
          val recommendedContent = when (contentRepository.mode) {
            0 -> RxBuilders.rxSingle(EmptyCoroutineContext, RecommendedContentRequest(contentRepository, null, 6))
            else -> {
              val query = RecommendedContentQuery()
              val request = RequestErrors.track(
                ApolloRx.single((contentRepository.apolloClient as ApolloClient).query(query)),
                contentRepository.errorTracker as ErrorTracker,
                "fetchRecommendedContent",
              )
              val scheduler = Schedulers.io()
              val scheduled = request.subscribeOn(scheduler).observeOn(scheduler)
              val mapped = SingleTransform(scheduled, ContentMappingFunction(18, RecommendedContentMapper(contentRepository, 0)), 1)
              SingleTransform(mapped, ContentMappingFunction(19, RecommendedContentMapper(contentRepository, 1)), 1)
            }
          }
          val recommendedContentSync = CompletableOperator(
            6,
            recommendedContent,
            ContentCompletableFunction(9, RecommendedContentWriter(contentSync, 0)),
          )

          // mergeArray combines the five sync Completables into the single Completable that this
          // branch returns.
          Completable.mergeArray(
            accountRefresh,
            preferencesSync,
            userPinnedSync,
            recommendedPinnedSync,
            recommendedContentSync,
          )
        } else {
          EmptyCompletable.INSTANCE
        }
      }
      5 -> {
        val setup = target as ClientPluginSetup
        setup.invoke(value as PluginConfig)
        Unit
      }
      6 -> {
        val clientConfig = target as ClientConfig
        val validatorConfig = value as ResponseValidatorConfig
        // Copies expectSuccess from the client config so the validator follows the client's
        // setting, then adds the default validation after any validators already in the list.
        validatorConfig.expectSuccess = clientConfig.expectSuccess
        validatorConfig.responseValidators.add(DefaultResponseValidation(2, null))
        Unit
      }
      7 -> {
        // Completes the job whatever the incoming cause, including a failure.
        val job = target as CompletableJob
        value as Throwable?
        job.complete()
        Unit
      }
      8 -> {
        val requestJob = target as CompletableJob
        val cause = value as Throwable?
        val logger = ClientLogging.LOGGER
        // A failed engine cancels the request with a CancellationException that keeps the original
        // error as its cause, while an engine that finished normally completes the request
        // instead; both cases are logged at trace level.
        if (cause != null) {
          logger.trace("Cancelling request because engine Job failed with error: $cause")
          requestJob.cancel(CancellationException("Engine failed", cause))
        } else {
          logger.trace("Cancelling request because engine Job completed")
          requestJob.complete()
        }
        Unit
      }
      9 -> {
        // Disposes the handle whenever the callback is invoked, whether or not a cause is given.
        val handle = target as DisposableHandle
        value as Throwable?
        handle.dispose()
        Unit
      }
      10 -> {
        val scope = target as RequestScope
        val cause = value as Throwable?
        val job = scope.job as CompletableJob
        // Mirrors the cause onto the scope's job: null completes the job normally, and any other
        // value completes it exceptionally with that same throwable.
        if (cause == null) {
          job.complete()
        } else {
          job.completeExceptionally(cause)
        }
        Unit
      }
      11 -> {
        // Cancels the job with no cause whenever the callback is invoked.
        val job = target as Job
        value as Throwable?
        job.cancel(null)
        Unit
      }
      12 -> {
        val channel = target as ChannelState
        // A null cause leaves the channel untouched. A cause that is already a
        // CancellationException is reused as it is; any other cause is wrapped in one whose
        // message falls back to "Channel was cancelled" when the cause has no message.
        val cause = value as Throwable?
        if (cause != null) {
          val cancellation = cause as? CancellationException
            ?: CancellationException(cause.message ?: "Channel was cancelled", cause)
          // Only the first failure closes the channel.
          if (channel.closed == null) {
            // closed is set before the source is closed, so a second call finds it non-null and
            // skips both steps.
            channel.closed = j0_2(cancellation)
            channel.source.close()
          }
        }
        Unit
      }
      13 -> {
        val viewModel = target as SubscriptionViewModel
        // true maps to Subscribed and false to NotSubscribed; after the update, notifyStateChanged
        // runs and an empty source is returned.
        if (value as Boolean) {
          viewModel.updateState(Subscribed)
        } else {
          viewModel.updateState(NotSubscribed)
        }
        StatefulViewModel.notifyStateChanged()
        EmptySource.INSTANCE
      }
      14 -> {
        val viewModel = target as CodeEntryViewModel
        // Wraps the entered text in CodeEntered and passes it to onAction.
        viewModel.onAction(CodeEntered(value as String))
        Unit
      }
      15 -> {
        val node = target as SheetNode
        val offset = value as Offset
        // The tap is handled in a coroutine launched in the node's scope with the tap offset, so
        // this callback returns at once.
        node.scope().launch(block = TapHandler(node, offset, null, 1))
        Unit
      }
      16 -> {
        val node = target as IndicatorLineNode
        val scope = value as CacheDrawScope
        // Multiplying the dp thickness by density gives pixels; for example, 2 dp at density 3 is
        // 6 px.
        val thickness = (node.thickness.current() as Dp).value
        val thicknessPx = scope.density * thickness
        val outlinePath = Paths.create()
        val shape = node.shape
        // Uses the node's shape, or the container shape from the current Shapes when that shape is
        // null, outlined at the cached size and layout direction.
        Outlines.addOutline(
          outlinePath,
          (shape ?: ShapeLookup.fromToken(
            CompositionLocals.currentValueOf(node, ShapeLookup.LocalShapes) as Shapes,
            ShapeKeyTokens.ContainerShape,
          )).createOutline(scope.cacheParams.size(), scope.cacheParams.layoutDirection, scope),
        )
        // Strip along the bottom edge, as high as the indicator is thick.
        val linePath = Paths.create()
        // The packed size holds the width in its upper 32 bits and the height in its lower 32
        // bits; for a 200 by 56 size with a 6 px thickness, the strip spans x 0 to 200 and y 50 to
        // 56.
        Path.addRect(
          linePath,
          Rect(
            0.0f,
            Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - thicknessPx,
            Float.fromBits((scope.cacheParams.size() shr 32).toInt()),
            Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()),
          ),
        )
        val indicatorPath = Paths.create()
        // op combines the strip and the outline into indicatorPath, which the draw block receives
        // together with the node.
        indicatorPath.op(linePath, outlinePath, 1)
        scope.onDrawWithContent(DrawBlock(25, indicatorPath, node))
      }
      17 -> {
        val progress = target as AnimatedFloat
        val layer = value as LayerScope
        val fraction = (progress.current() as Number).toFloat()
        val scaled = ScaleMath.scaledSize(layer, fraction)
        val full = ScaleMath.fullSize(layer, fraction)
        // The scale is the scaled size divided by the full size, so 50 over 100 gives 0.5; a full
        // size of 0 falls back to 1 to avoid dividing by zero.
        layer.setScale(if (full == 0.0f) 1.0f else scaled / full)
        layer.setTransformOrigin(ScaleMath.Origin)
        Unit
      }
      18 -> {
        val dialog: Dialog = target as ModalDialog
        value as EffectScope
        // Shows the dialog at once and returns a DisposeAction built with the dialog as the
        // effect's result.
        dialog.show()
        DisposeAction(4, dialog)
      }
      19 -> {
        // Works as a predicate that is true only for an entry whose key equals this anchor key.
        val anchorKey = target as AnchorKey
        (value as AnchorEntry).key == anchorKey
      }
      20 -> {
        val viewModel = target as SessionsViewModel
        viewModel.state.j(value as SessionsState)
        Unit
      }
      21 -> {
        val source = target as DeepLinkSource
        val decodeLink = value as Optional<*>
        // Pairs the source with the decoded link, or with null when the Optional is empty.
        Pair(source, decodeLink.orNull())
      }
      22 -> {
        val loader = target as CourseDetailsLoader
        val courseOpt = value as Optional<*>
        val isEmpty = courseOpt is None
        val none = None.INSTANCE
        // An empty course yields a result holding two None values without calling the progress
        // repository.
        if (isEmpty) {
          Single.just(CourseDetailsResult(none, none))
        } else {
          // A failed progress load becomes None, so the Single still succeeds and the result is
          // built without progress.
          val progress = loader.progressRepository
            .load(CourseProgressRequest((courseOpt.get() as Course).id, (courseOpt.get() as Course).contentId))
            .onErrorReturnItem(none)
          SingleTransform(progress, CourseMappingFunction(25, CourseResultBuilder(courseOpt, 1)), 1)
        }
      }
      23 -> {
        val updater = target as ReminderUpdater
        val optionalPreferences = value as Optional<*>
        // Saves preferences with the first field set to false, keeping lastShown from the current
        // preferences, or null when none are stored.
        val current = optionalPreferences.orNull() as ReminderPreferences?
        updater.repository.save(ReminderPreferences(false, current?.lastShown))
      }
      24 -> {
        val eligibility = target as ReminderEligibility
        val optionalPreferences = value as Optional<*>
        // No stored preferences means the user is eligible. Otherwise the preferences must be
        // enabled, and either lastShown must be null or the elapsed value between lastShown and
        // today must be at least 60.
        val preferences = optionalPreferences.orNull() as ReminderPreferences?
        if (preferences == null) {
          true
        } else {
          var eligible = false
          if (preferences.enabled) {
            val lastShown = preferences.lastShown
            if (lastShown != null) {
              // Both dates are converted in the current time zone before timeDifference measures
              // the span between them.
              val elapsed = eligibility.timeDifference.between(
                Instants.of(lastShown, TimeZones.current()),
                Instants.of(LocalDates.now(TimeZones.current()), TimeZones.current()),
              )
              // The bound is inclusive: 60 qualifies and 59 does not.
              if (elapsed >= 60L) {
                eligible = true
              }
            } else {
              eligible = true
            }
          }
          eligible
        }
      }
      25 -> {
        val serializer = target as SessionDataSerializer
        val exception = value as CorruptionException
        // Corrupt data is logged and replaced with session data for a newly generated session.
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
        SessionData(serializer.sessionGenerator.generateNewSession(null), null, null)
      }
      26 -> {
        val popupState = target as PopupState
        value as EffectScope
        DisposeAction(5, popupState)
      }
      27 -> {
        val callback = target as MyListCallback
        // The error is reported and the callback still runs, so the caller carries on either way.
        val error = value as Throwable?
        AppLog.forest.report("Error updating My List preferences after denial", error)
        callback.invoke()
        Unit
      }
      28 -> {
        val callback = target as MyListCallback
        // Same flow as kind 27, except that the error is reported without a message.
        val error = value as Throwable?
        AppLog.forest.report(error)
        callback.invoke()
        Unit
      }
      else -> {
        val handler = target as MyListPermissionHandler
        // Only a true value starts a sync; false changes nothing.
        if (value as Boolean) {
          val completion = CompletionSubject()
          val trigger = SyncTrigger.UserInitiated
          val priority = SyncPriority.Standard
          // The same completion subject goes into the request and into the CompletionAction built
          // below.
          val request = SyncRequest(priority, trigger, completion)
          val disposables = handler.disposables
          // Sync results are delivered on the main thread.
          val sync = handler.syncer.sync(request).observeOn(MainThreadScheduler.get())
          val onComplete = CompletionAction(6, handler, completion)
          val errorLog = ErrorLogAction(22)
          val onError = ConsumerAdapter(6, errorLog)
          val observer = CallbackObserver(0, onError, onComplete)
          sync.subscribe(observer)
          // The observer is added to the handler's disposables, which ties the subscription to
          // that container.
          disposables.add(observer)
        }
        Unit
      }
    }
  }
}
