/*
 * Dispatches on caseIndex: each branch casts the untyped argument to the type that case expects,
 * then either changes shared MainTabsViewModel state (navigation live data, pendingState,
 * subscription fields) or returns a value for the caller to chain. Cases work together through
 * those fields. Case 7 builds handlers with indices 1, 2 and 22 for its chain, and case 10 builds
 * one with index 3. Cases 2, 3, 11, 17 and 21 dispose playback, tab bar, library or
 * disposable-playback subscriptions. Cases 8, 15, 18, 19 and the else branch return Rx sources or
 * pass data through; the rest return Unit.
 */
package app.navigation7

import combine.CombineFunctions
import common.CommonCallbacks
import app.completion.CompletionEvent
import completion.CompletionFinished
import completion.CompletionIdle
import completion.CompletionStarted
import app.completion.ShowDayComplete
import app.completion.ShowPartComplete
import contentmapping.ContentMappers
import app.course.usecase.CourseParams
import app.course4.CourseViewItem
import app.model.DarkModeSetting
import app.interruption.Interruption
import interruption.InterruptionCategory
import interruption.InterruptionPriority
import invite.InviteIdle
import invite.InviteLoading
import app.invite2.RedeemInviteError
import invite.RedeemInviteState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import livedata.appendPreservingLast
import migration.MigrationTask
import migration.MigrationTaskFinished
import optional.None
import app.util.optional.Optional
import optional.Some
import org.reactivestreams.Publisher
import org.quasania.android.analytics.events.MediaInterrupted
import org.quasania.android.analytics.model.DarkModeUserAttribute
import org.quasania.android.analytics.model.MediaInterruptedTriggerAction
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import app.course.details.PlayerMode
import playback.PlayerState
import app.content5.ExtendedPracticeSettingsDismissEventModel
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleep.model.BelneVioBottomSheetDismissEventModel
import timber.log.Timber
import app.serialization.ExtendedOpenAccessOffer
import app.serialization.SubscriptionSource
import app.serialization.UserModel

/**
 * Handles player and navigation events for the main tabs; [caseIndex] selects which callback runs.
 */
@Suppress("UNCHECKED_CAST")
class PlayerEventHandler(val viewModel: MainTabsViewModel, val caseIndex: Int) :
  (Any?) -> Any? {

  /**
   * A wrong argument type throws ClassCastException, and a null argument fails every non-null
   * cast.
   */
  override fun invoke(data: Any?): Any {
    // A new, already completed Completable is created per call. Case 1 uses it as the
    // interruption's payload, and case 8 returns it as its no-op result.
    val ZERO_STATE = Completable.complete()
    val lastIdleState = ShowGuestPassWelcome
    when (caseIndex) {
      0 -> {
        // Only MigrationTaskFinished appends the completed screen; any other MigrationTask is
        // ignored.
        if ((data as MigrationTask) is MigrationTaskFinished) {
          viewModel.navigationStateLiveData.appendPreservingLast(ShowMigrationCompleted)
        }
        return Unit
      }
      1 -> {
        data as PlayerMode
        // The PlayerMode reaching case 1 comes from case 7's chain, but only its type is checked;
        // its value is not used.
        val interruption = Interruption(InterruptionPriority.Standard, InterruptionCategory.UserInitiated, ZERO_STATE)
        val disposables = viewModel.disposables
        // The request result is delivered on the main thread to MainTabsAction(viewModel, 1), and
        // errors are only logged. It joins the shared disposables, so it is disposed with them.
        disposables +=
          viewModel
            .interruptionCoordinator
            .request(interruption)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainTabsAction(viewModel, 1), Timber.Forest::e)
        return Unit
      }
      2 -> {
        val error = data as Throwable
        Timber.e(error)
        // Error callback for case 7's chain. The field keeps the disposed reference until case 7
        // disposes and replaces it.
        viewModel.playbackStateSubscription?.dispose()
        return Unit
      }
      3 -> {
        val error = data as Throwable
        Timber.e(error)
        viewModel.tabBarSubscription?.dispose()
        // Clearing the field matters because case 10 starts a clear-cache run only while
        // tabBarSubscription is null, so a later true can start again.
        viewModel.tabBarSubscription = null
        return Unit
      }
      4 -> {
        // An empty Optional gives null, so nothing is logged, but the debug line is written either
        // way.
        val settings = (data as Optional<*>).getOrNull() as ExtendedPracticeSettingsDismissEventModel?
        if (settings != null) {
          viewModel.talvoVioEventLogger.logDismiss(settings, TalvoVioTriggerType.Other)
        }
        Timber.d("Logged ElveLixBottomSheetDismiss event")
        return Unit
      }
      5 -> {
        val navigationState = viewModel.navigationStateLiveData
        // A null state throws NullPointerException here.
        val onboardingState = (data as RedeemInviteState?)!!
        Timber.d("Handle onboarding state: $onboardingState")
        when (onboardingState) {
          InviteLoading -> {
            // The loading state is emitted only over MainTabsContent; otherwise it is parked in
            // pendingState.
            val currentStateForSwitch = navigationState.value as? MainTabsContent
            val newState = RedeemInviteLoading
            if (currentStateForSwitch != null) {
              // Emit the new state, then restore the tabs content that was shown.
              navigationState.value = newState
              // LiveData.setValue dispatches to active observers at once, so they see
              // RedeemInviteLoading and then the tabs content, and the stored value ends up
              // unchanged.
              navigationState.value = currentStateForSwitch
            } else {
              viewModel.pendingState = newState
            }
          }
          InviteIdle -> {
            val currentStateForSwitch = navigationState.value as? MainTabsContent
            if (currentStateForSwitch != null) {
              navigationState.value = RedeemInviteIdle
              navigationState.value = currentStateForSwitch
            } else {
              viewModel.pendingState = RedeemInviteIdle
            }
          }
          is RedeemInviteError -> {
            val title = onboardingState.title
            val message = onboardingState.message
            // The previous lookup is disposed first, so only one redeem subscription is alive.
            viewModel.redeemSubscription?.dispose()
            val onSuccess = RedeemInviteResultHandler(viewModel, title, message, 0)
            val onError = RedeemInviteResultHandler(viewModel, title, message, 1)
            // Takes the repository's first emission, or None if it completes empty. Both handlers
            // get the same title and message: index 0 handles success, 1 handles errors.
            viewModel.redeemSubscription =
              viewModel
                .repository
                .observe(null)
                .first(None)
                .subscribe({ onSuccess(it) }, { onError(it) })
          }
        }
        return Unit
      }
      6 -> {
        val flowState = (data as CompletionEvent?)!!
        val navigationState = viewModel.navigationStateLiveData
        when (flowState) {
          CompletionIdle -> navigationState.appendPreservingLast(NavigateToIntroDay1Congrats)
          CompletionStarted -> navigationState.appendPreservingLast(NavigateToCaldeLixCompleted)
          is ShowDayComplete ->
            navigationState.appendPreservingLast(NavigateToCaldeLixDayPostPlay(flowState.dayIndex))
          is ShowPartComplete ->
            navigationState.appendPreservingLast(NavigateToCaldeLixPartPostPlay(flowState.partIndex))
          // A finished flow appends nothing.
          CompletionFinished -> Unit
        }
        return Unit
      }
      7 -> {
        // Only false starts the player-mode lookup; true does nothing.
        if (!(data as Boolean)) {
          viewModel.playbackStateSubscription?.dispose()
          val tabsFilter = MainTabsFunctions(22)
          val modeMapper = PlayerEventHandler(viewModel, 22)
          val modeFilter = CommonCallbacks(28)
          val onSuccess = PlayerEventHandler(viewModel, 1)
          val onError = PlayerEventHandler(viewModel, 2)
          // The first playlist emission that passes tabsFilter is mapped by the else branch (index
          // 22) to a PlayerMode publisher. The first mode that passes CommonCallbacks(28) goes to
          // case 1. An empty source makes firstOrError signal NoSuchElementException, which goes
          // to case 2 with any other error.
          viewModel.playbackStateSubscription =
            viewModel
              .playlistRepository
              .observe(null)
              .filter { tabsFilter(it) as Boolean }
              .firstOrError()
              .toFlowable()
              .flatMap { modeMapper(it) as Publisher<PlayerMode> }
              .filter { modeFilter(it) as Boolean }
              .firstOrError()
              .subscribe({ onSuccess(it) }, { onError(it) })
        }
        return Unit
      }
      8 -> {
        val isGuestPassWelcomeDisplayed = data as Boolean
        return if (isGuestPassWelcomeDisplayed) {
          // The three use cases run concurrently. The merge completes when all complete and fails
          // on the first error. The welcome-displayed flag is written as false.
          Completable.mergeArray(
            viewModel.guestPassCleanupUseCase.execute(null),
            viewModel.guestPassSyncUseCase.execute(null),
            viewModel.guestPassWelcomeDisplayedUseCase.execute(false),
          )
        } else {
          // False yields a completed Completable, so the caller's chain continues without work.
          ZERO_STATE
        }
      }
      9 -> {
        if (data as Boolean) {
          val navigationState = viewModel.navigationStateLiveData
          val currentState = navigationState.value
          if (currentState != null) {
            // Re-emits the current state through EmptyState so observers receive it again; a null
            // value is left alone.
            navigationState.value = EmptyState
            navigationState.value = currentState
          }
        }
        return Unit
      }
      10 -> {
        val isClearingCache = data as Boolean?
        Timber.d("Is clearing cache: $isClearingCache")
        // Null throws NullPointerException; false skips both steps.
        if (isClearingCache!!) {
          // Starts a clear-cache run only when none is held. Success goes to
          // MainTabsAction(viewModel, 2), and errors go to case 3, which nulls the field.
          if (viewModel.tabBarSubscription == null) {
            val onError = PlayerEventHandler(viewModel, 3)
            viewModel.tabBarSubscription =
              viewModel
                .clearCacheUseCase
                .execute(null)
                .subscribe(MainTabsAction(viewModel, 2)) { onError(it) }
          }
          // The library subscription is disposed and cleared on every true, whether or not a clear
          // started.
          viewModel.libraryStateSubscription?.dispose()
          viewModel.libraryStateSubscription = null
        }
        return Unit
      }
      11 -> {
        val error = data as Throwable
        Timber.e(error)
        // Error callback for the library subscription: it logs, disposes and clears the field.
        viewModel.libraryStateSubscription?.dispose()
        viewModel.libraryStateSubscription = null
        return Unit
      }
      12 -> {
        val pair = data as Pair<UserModel, Boolean>
        val user = pair.first
        val isPlaylistEmpty = pair.second
        val subscription = user.subscription
        val isOpenAccess = subscription.source == SubscriptionSource.OPEN_ACCESS
        // Example: empty playlist, OPEN_ACCESS source and a non-extended type append
        // ShowGuestPassWelcome. The same user with EXTENDED_OPEN_ACCESS appends nothing.
        if (isPlaylistEmpty && isOpenAccess && subscription.type != ExtendedOpenAccessOffer.EXTENDED_OPEN_ACCESS) {
          viewModel.navigationStateLiveData.appendPreservingLast(lastIdleState)
        }
        return Unit
      }
      13 -> {
        val isOpenAccess = data as Boolean?
        viewModel.openAccessLiveData.value = isOpenAccess
        return Unit
      }
      14 -> {
        val darkModeSetting = data as DarkModeSetting
        // The setting's value id is converted to the analytics attribute before the update.
        viewModel.analyticsManager.updateDarkModeSettings(DarkModeUserAttribute.fromId(darkModeSetting.value))
        return Unit
      }
      15 -> {
        data as Boolean
        // The Boolean is only checked for type. The refresh use case's result is returned for the
        // caller to chain.
        return viewModel.refreshUseCase.execute(null)
      }
      16 -> {
        val event = (data as Optional<*>).getOrNull() as BelneVioBottomSheetDismissEventModel?
        if (event != null) {
          // copy keeps every other field and only overrides the closing method.
          viewModel.belneVioEventLogger.log(event.copy(closingMethod = BottomSheetClosingMethod.AppForceClose))
        }
        Timber.d("Logged BelneVioBottomSheetDismiss event")
        return Unit
      }
      17 -> {
        val error = data as Throwable
        Timber.e(error)
        viewModel.disposablePlaybackSubscription?.dispose()
        return Unit
      }
      18 -> {
        // True runs the player screen use case with false into the shared disposables; false
        // clears the subscriptions. In both cases the Optional is returned unchanged for the next
        // step.
        val backoffPair = data as Pair<Optional<*>, Boolean>
        val playerOptional = backoffPair.first
        val isShowScreen = backoffPair.second
        if (isShowScreen) {
          val disposables = viewModel.disposables
          val onError = CommonCallbacks(29)
          disposables +=
            viewModel
              .playerScreenUseCase
              .execute(false)
              .subscribe(MainTabsAction(viewModel, 0)) { onError(it) }
        } else {
          viewModel.clearSubscriptions()
        }
        return playerOptional
      }
      19 -> {
        val playerStateModel = data as Optional<*>
        val result: Single<*> =
          if (playerStateModel is Some<*>) {
            val contentDetails =
              viewModel
                .contentDetailsUseCase
                .observe(CourseParams((playerStateModel.get() as PlayerState).id, null))
                .firstOrError()
            val contentStats = viewModel.contentStatsUseCase.fetch((playerStateModel.get() as PlayerState).id)
            val mapper = ContentMappers(19, playerStateModel, viewModel)
            Single.zip(contentDetails, contentStats, CombineFunctions(16)).map { mapper(it) }
          } else {
            Single.just(None)
          }
        return result
      }
      20 -> {
        val triple = data as Optional<*>
        // An empty Optional gives a null state and content and an empty summary map; a null third
        // element also becomes an empty map.
        val state = (triple.getOrNull() as Triple<*, *, *>?)?.first as PlayerState?
        val contentInfo = (triple.getOrNull() as Triple<*, *, *>?)?.second as CourseViewItem?
        val loadingSummary =
          (triple.getOrNull() as Triple<*, *, *>?)?.third as Map<String?, Throwable?>? ?: emptyMap()
        state?.let { player ->
          val playerSource = player.source
          // The event is logged only when both state and content info are present.
          if (contentInfo != null) {
            // A non-empty source string is parsed; if parsing returns null, a Pack source is built
            // from the content name. An empty source string gives Home(null).
            val source =
              if (playerSource.isNotEmpty()) {
                NavigationSource
                  .Companion
                  .getFromSourceString(playerSource, player.id)
                  ?: NavigationSource.Pack(contentInfo.name ?: "", false)
              } else {
                NavigationSource.Home(null)
              }
            viewModel
              .analyticsManager
              .logEvent(
                MediaInterrupted(
                  player.playerSessionId,
                  MediaParameters(contentInfo, source, player, loadingSummary),
                  contentInfo.duration,
                  player.isMinimized,
                  true,
                  MediaInterruptedTriggerAction.APP_OPEN,
                )
              )
          }
        }
        return Unit
      }
      21 -> {
        data as Unit
        // Runs when a Unit completion arrives. Case 17 disposes the same field after an error, and
        // neither case nulls it.
        viewModel.disposablePlaybackSubscription?.dispose()
        return Unit
      }
      else -> {
        data as Boolean
        // Reached with index 22 from case 7 and with any index not listed. It needs a Boolean but
        // ignores it and returns the completed-playback check.
        return viewModel.playerModeManager.onPlaybackCompletedCheck()
      }
    }
  }
}
