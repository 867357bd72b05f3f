/*
 * Runs one of many small callbacks, picked by an integer branch index, behind a single
 * `Function1`. Each branch casts its two captured values and its argument to the types it needs,
 * and returns one of: an Rx Completable, Single or Flowable, a settings model, a view item, a
 * dispose handle, or Unit. Callers must therefore pair each index with the captured values and the
 * return type that branch expects. Branch 8 builds a branch-9 instance to merge paged search
 * results, and branch 26 builds a branch-27 instance to send surface change callbacks back to the
 * thread that created them. The class keeps no state of its own, so every change lands on captured
 * objects such as registries, `Ref` holders, view models and repositories.
 */
package app.lambdas3

import actions.ContentLoadedAction
import animation.AnimatedContentRegistry
import animation.AnimatedEntry
import animation.AnimationTransition
import animation.ChildAnimation
import animation.DeferredAnimation
import animation.ObservedSurface
import audiorules.SoundRules
import avatar.AvatarUpdater
import avatar.AvatarUpload
import avatarsync.UploadAvatarBlock
import callables.DeferredCall
import callbacks.CallbackHolder
import composable.ComposableLambdaHolder
import composeui.ExploreItemContent
import composeui.InvokeBlock
import content.ContentKey
import content.ContentKind
import content.LoadContentParams
import content.PlaylistItem
import contentdetails.ContentDetails
import contentmapping.ContentMapperParams
import contentmodel.ContentModel
import contentplayer.ContentPlayerViewModel
import contentviews.ContentDetailsViewItem
import coroutines.AppDispatchers
import coroutines.LaunchScope
import coroutines.StartMode
import coroutines.launch
import courseplayer.ContentPlayerPresenter
import courseplayer.CourseSelection
import courseplayer.EventCourseSelected
import devices.DeviceRegistrar
import devices.DeviceRequest
import disposables.NoOpDisposeResult
import effects.DisposeAction
import errorhandling.ErrorLogging
import errorlog.ErrorLogger
import app.explore.ExploreViewItem
import app.explore.ExploreViewModel
import app.explore.WidgetListParams
import flowableops.AndThenFlowable
import flowableops.EmptyFlowable
import flowableops.FlatMapSingleFlowable
import flowableops.ListCollector
import focus.FocusRequestHandle
import graphql.GraphQlClient
import graphqlrx.RxGraphQl
import gridspan.SpanHolder
import ixridor.IxriDorViewModel
import guidedsleepresult.IxriDorMeditationError
import app.sleep.IxriDorMeditationResult
import app.sleep.PlaylistSuccess
import guidedsleepui.DurationOption
import guidedsleepui.IxriDorState
import guidedsleepui.IxriDorViewItem
import guidedsleepui.IxriDorViewItemFactory
import guidedsleepui.IxriDorViewItemMapper
import invite.InviteTokenState
import itemkeys.SettingsItemKeys
import itemtypes.SettingsItemTypes
import lambdas.FetchPageBlock
import lambdas.SettingsItemContent
import lazylist.LazyItemsContent
import lazylist.LazyItemsScope
import app.ui2.ListItemContent
import listkeys.ListContentTypes
import app.mapper.Mapper
import media.PlaybackSurface
import mood.MoodSettingsModel
import navigation.NavigationController
import navui.BarDestinationListener
import navui.ItemSelectedHandler
import app.onboarding2.OnboardingStep
import app.onboarding2.OnboardingSteps
import onboardingflow.OnboardingFlowViewModel
import onboardingflow.OnboardingNavigationRequest
import optional.EmptyValue
import optional.OptionalValue
import optional.PresentValue
import app.util.optional.UseCase
import optionalinput.Absent
import optionalinput.Present
import org.quasania.android.R
import org.quasania.android.cache.workmanager.user.UpdateUserAvatarWorker
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import paging.IndexedPageFunction
import picker.PickerOption
import playerevents.ContentStartRequest
import playerevents.OpenAuthorEvent
import playerevents.OpenSessionEvent
import app.course.details.PlayerMode
import playermode.PlayerModeManagerImpl
import app.graphql.UpdateProgressMutation
import app.mode.UserProgressDataModel
import app.api.input.ProgressInputV2
import progressinput.ProgressSource
import progressinput.ProgressStatus
import progressrepo.ProgressResultHandler
import progresssync.SaveProgressBlock
import app.quotes.QuotesSettingsModel
import reactive.RxCompletable
import reactive.RxFlowable
import reactive.RxSingle
import app.notifications2.ReminderParams
import app.notifications2.UpdateReminderUseCase
import rxchecks.RxChecks
import rxcoroutines.RxCoroutineBuilders
import rxfunctions.ConsumerFunction
import rxhooks.RxHooks
import rxops.ActionCompletable
import rxops.CompletableOperator
import rxops.EmptyCompletable
import rxops.FlowableSource
import rxsingle.RxSingleBuilders
import schedulers.RxSchedulers
import search.SearchPagingInteractor
import search.SearchResultPage
import app.contentsearch.SearchResult
import searchquery.SearchRequest
import searchui.SearchListComposables
import searchview.SearchResultViewData
import seeking.SeekBlock
import settings.DeviceRegistration
import settings.DeviceSettingsModel
import settingsrows.ExpandableSettingsRow
import settingsrows.SettingsListState
import singleops.SingleTransform
import sleepmodel.PendingSleepTimer
import sleepoptions.SleepTimerOption
import sleeptimer.SleepTimerCoordinator
import sorting.PairComparator
import subscription.SubscriptionStatusImpl
import tabbar.TabBarBinding
import tabs.MainViewModel
import tabs.SelectedTab
import tabs.TabMenuListener
import textinput.DelegatingKeyboardController
import textinput.DisposeSurfaceResult
import textinput.KeyboardController
import app.timer.view.TalvoVioData
import timerlambdas.SleepTimerAction
import timersettings.MeditationSettingsSaver
import app.meditation.settings.TalvoVioViewItem
import tuples.HomeContent
import widgets.WidgetTab
import work.OneTimeRequest
import work.OneTimeRequestBuilder
import work.UniqueWorkPolicy
import work.WorkData
import workdata.WorkDataChecks
import workdefaults.WorkRequestDefaults
import wrappers.FunctionWrapper
import java.lang.ref.WeakReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behaviour is chosen by [branchIndex];
 * the meaning of the two captured values depends on the branch.
 */
class BranchFunction1(
    @JvmField val branchIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?
) : Function1<Any?, Any?> {
    /**
     * Picks the branch from `branchIndex` and reads `firstCaptured`, `secondCaptured` and `p0`
     * through unchecked casts, so a wrong type for the chosen branch fails with ClassCastException
     * only when the branch runs. Indices 0 to 28 have their own branches, and any other value,
     * negative ones included, takes the final settings-list branch.
     */
    override fun invoke(p0: Any?): Any? {
        return when (branchIndex) {
        0 -> {
                // Branch 0 takes a synchronized flag and returns a Completable that uploads this
                // progress record only when the flag is false. When the flag is true it returns
                // `EmptyCompletable.INSTANCE` and the repository is never touched.
                val syncer = firstCaptured as UserProgressSyncer
                val userProgressDataModel = secondCaptured as UserProgressDataModel
                val isSynchronized = p0 as Boolean
                var completable: RxCompletable = EmptyCompletable.INSTANCE
                if (!isSynchronized) {
                    val repository = syncer.repository
                    // The repository's `variant` picks the upload path: 0 runs a coroutine save
                    // block wrapped as a Completable, and every other value builds a GraphQL
                    // mutation through Rx.
                    when (repository.variant) {
                        0 -> {
                            // The coroutine path hands the whole data model to
                            // `SaveProgressBlock`, so the field conversion in the other path does
                            // not happen here.
                            completable = RxCoroutineBuilders.completable(
                                EmptyCoroutineContext,
                                SaveProgressBlock(10, repository, userProgressDataModel, null)
                            )
                        }
                        else -> {
                            // Status and source are converted from the model's raw `type` fields
                            // into the enums the mutation input expects.
                            val status = ProgressStatus.fromType(userProgressDataModel.status.type)
                            val source = ProgressSource.fromType(userProgressDataModel.source.type)
                            val sessionDuration = userProgressDataModel.sessionDuration
                            // A present session duration is narrowed with `toInt()`, and a null
                            // duration becomes `Absent`, so the input can tell "not given" apart
                            // from a real value.
                            val sessionDurationInput = if (sessionDuration != null) {
                                Present(sessionDuration.toInt())
                            }
                            else {
                                Absent
                            }
                            // Arguments are positional: duration seconds, finished time, content
                            // id, source, pack id, status, then session duration. Source and pack
                            // id are always wrapped in `Present`, even when the model's pack id is
                            // null.
                            val input = ProgressInputV2(
                                userProgressDataModel.durationSeconds,
                                userProgressDataModel.finishedAt,
                                userProgressDataModel.contentId,
                                Present(source),
                                Present(userProgressDataModel.packId),
                                status,
                                sessionDurationInput
                            )
                            // The mutation Single is wrapped so that its errors go to the
                            // repository's error logger under the tag "updateUserProgress" before
                            // they reach the subscriber.
                            val request = ErrorLogging.logErrors(
                                RxGraphQl.toSingle((repository.client as GraphQlClient).mutate(UpdateProgressMutation(input))),
                                repository.errorLogger as ErrorLogger,
                                "updateUserProgress"
                            )
                            val io = RxSchedulers.io
                            // Subscribing and observing on the io scheduler keeps both the network
                            // call and the success handler off the caller's thread.
                            val scheduled = request.subscribeOn(io).observeOn(io)
                            // The success consumer hands the mutation response to
                            // `ProgressResultHandler` bound to the same repository.
                            val onSuccess = ConsumerFunction(ProgressResultHandler(repository, 0), 18)
                            // The response value is dropped with `ignoreElement`, so both variants
                            // give the caller the same Completable type.
                            completable = RxChecks.ignoreElement(SingleTransform(scheduled, onSuccess, 1), "ignoreElement(...)")
                        }
                    }
                }
                completable
            }
        1 -> {
                val request = firstCaptured as OnboardingNavigationRequest
                val router = (secondCaptured as OnboardingFlowViewModel).router
                val inviteTokenState = p0 as InviteTokenState
                // Branch 1 computes the next onboarding screen from the current step and
                // direction. If no move applies, it returns the empty Completable and does not
                // navigate.
                var completable: RxCompletable = EmptyCompletable.INSTANCE
                val steps = OnboardingSteps.steps
                val currentStep = request.currentStep
                val isBack = request.isBack
                // `indexOf` is -1 when the current step is not in the step list, and that case is
                // handled first below.
                var indexOf = steps.indexOf(currentStep)
                // `getOrNull` gives null past the last step. The forward branch dereferences
                // `nextStep` only when `indexOf < lastIndex`, so `indexOf + 1` is in range there.
                var nextStep = steps.getOrNull(indexOf + 1)
                // The paywall is skipped while an invite token is pending
                if (inviteTokenState.isWaiting && nextStep == OnboardingStep.Paywall) {
                    nextStep = OnboardingStep.Home
                }
                // An unknown current step jumps to the last step. For example, with steps [A, B,
                // Paywall, Home] and a current step not in that list, the router goes to Home.
                if (indexOf == -1) {
                    completable = router.navigateTo(steps.last())
                }
                else if (!isBack && indexOf < steps.lastIndex) {
                    // Moving forward from B with an invite token waiting gives Paywall, which was
                    // replaced with Home above. Moving forward from the last step falls through
                    // and does not navigate. The paywall swap only affects forward moves, because
                    // back moves read `steps` directly.
                    completable = router.navigateTo(nextStep!!)
                }
                else if (isBack && indexOf > 0) {
                    // Back from index 2 goes to index 1. Back from index 0 matches no branch and
                    // does not navigate.
                    indexOf--
                    completable = router.navigateTo(steps[indexOf])
                }
                completable
            }
        // Branch 2 returns the stored device settings when present. Otherwise it builds a fallback
        // from the locally cached mood and quote settings.
        2 -> {
                val moodSettingLocal = firstCaptured as OptionalValue<*>
                val quoteSettingLocal = secondCaptured as OptionalValue<*>
                val it = p0 as OptionalValue<*>
                var settings = it.valueOrNull() as DeviceSettingsModel?
                if (settings == null) {
                    val moodSettings = moodSettingLocal.valueOrNull() as MoodSettingsModel?
                    val isMoodEnabled = moodSettings?.isEnabled ?: false
                    val quotesSettings = quoteSettingLocal.valueOrNull() as QuotesSettingsModel?
                    val isQuotesEnabled = quotesSettings?.isEnabled ?: false
                    // In the fallback the first flag is always false. The mood and quotes flags
                    // copy the local settings' `isEnabled` values, and each one is false when its
                    // local setting is absent.
                    settings = DeviceSettingsModel(false, isMoodEnabled, isQuotesEnabled)
                }
                settings
            }
        // Branch 3 updates only the reminder flag and returns whatever `settingsStore.save`
        // returns for the new model.
        3 -> {
                val updateReminderUseCase = firstCaptured as UpdateReminderUseCase
                val reminderParams = secondCaptured as ReminderParams
                val localId = p0 as OptionalValue<*>
                // Missing stored settings are replaced with an all-false model, so the saved
                // record then differs from the defaults only in the reminder flag.
                val settings = localId.valueOrNull() as DeviceSettingsModel?
                val current = settings ?: DeviceSettingsModel(false, false, false)
                // `copy` keeps every other field of the current settings and replaces just
                // `isReminderEnabled` with the value from the reminder params.
                updateReminderUseCase.settingsStore.save(current.copy(isReminderEnabled = reminderParams.isEnabled))
            }
        // Branch 4 maps the incoming options together with the captured view data into the explore
        // screen's view item.
        4 -> {
                val viewModel = firstCaptured as ExploreViewModel
                val viewData = secondCaptured as List<*>?
                val options = p0 as OptionalValue<*>
                // The captured view data must be non-null here; a null list throws at the `!!`.
                val viewItem = viewModel.exploreViewItemMapper.map(WidgetListParams(options, viewData!!))
                // The mapper's result must also be non-null; a null result throws before the cast.
                viewItem!! as ExploreViewItem
            }
        // Branch 5 ignores its argument and calls the captured picker callback with the captured
        // option, which binds one option to a click handler.
        5 -> {
                val function1 = firstCaptured as (PickerOption) -> Unit
                val option = secondCaptured as PickerOption
                function1.invoke(option)
                Unit
            }
        // Branch 6 fills a lazy list scope with one item per element of the captured list,
        // followed by a single footer item.
        6 -> {
                val list = firstCaptured as List<*>
                val function = secondCaptured as Function2<*, *, *>
                val lazyListScope = p0 as LazyItemsScope
                val size = list.size
                // The content-type provider and the item content both read the same list instance,
                // so item `i` gets its type and its content from the same element.
                val contentTypes = ListContentTypes(list, 1)
                val itemContent = ListItemContent(1, list, function)
                val lambda = ComposableLambdaHolder(itemContent, true, 2039820996)
                val intervals = lazyListScope as LazyItemsContent
                // No key provider is passed (null), so items are identified only by position.
                intervals.items(size, null, contentTypes, lambda)
                // The footer is added after the list items and therefore always comes last, even
                // when the list is empty.
                intervals.item(content = SearchListComposables.footer)
                Unit
            }
        // Branch 7 hides the soft keyboard, when a controller exists, before moving focus. A null
        // controller skips the hide but still requests focus.
        7 -> {
                val keyboardController = firstCaptured as KeyboardController?
                val focusRequester = secondCaptured as FocusRequestHandle
                if (keyboardController != null) {
                    (keyboardController as DelegatingKeyboardController).hide()
                }
                focusRequester.requestFocus()
                Unit
            }
        // Branch 8 turns the first search page into view data. It fetches the other pages only
        // when the result reports more than one page.
        8 -> {
                val interactor = firstCaptured as SearchPagingInteractor
                val searchRequest = secondCaptured as SearchRequest
                val firstPageResults = p0 as SearchResult
                val pages = firstPageResults.pages
                // A null page count is treated as 0, so results without paging information take
                // the single-page path.
                val pageCount = pages ?: 0
                val single: RxSingle
                // Page counts of 0 and 1 both use only the first page's hits and cursor, wrapped
                // in `RxSingle.just`.
                if (pageCount <= 1) {
                    val page = SearchResultPage(firstPageResults.hits, firstPageResults.cursor)
                    single = RxSingle.just(interactor.pageMapper.toViewData(page) as SearchResultViewData)
                }
                else {
                    // The first page is already loaded; the remaining pages are fetched in parallel
                    val requests = (1 until pageCount).map { pageIndex ->
                        val fetch = RxSingleBuilders.single(
                            AppDispatchers.io,
                            FetchPageBlock(searchRequest, interactor, pageIndex, null, 7)
                        )
                        // Each fetched page is paired with its `pageIndex`, because the merge
                        // below can deliver pages in completion order rather than page order. For
                        // example, `pageCount` 4 fetches indices 1, 2 and 3.
                        val indexed = RxFunctionAdapter(IndexedPageFunction(pageIndex, 6), 23)
                        SingleTransform(fetch, indexed, 1)
                    }
                    // The list of per-page Singles becomes a Flowable, so each one is subscribed
                    // only when the merge operator requests it.
                    val source = RxFlowable.fromIterable(requests)
                    // `FlatMapSingleFlowable` merges the per-page Singles into one stream, with
                    // `RxFlowable.BUFFER_SIZE` passed as its limit.
                    val merged = FlatMapSingleFlowable(source, RxFlowable.BUFFER_SIZE)
                    // The merged, index-tagged pages are gathered into one list, which is then
                    // combined by branch 9.
                    val collected = ListCollector(merged)
                    // Branch 9 receives the first page and the interactor, so it can put the first
                    // page's hits in front and reuse its cursor.
                    val combine = RxFunctionAdapter(BranchFunction1(9, firstPageResults, interactor), 24)
                    single = SingleTransform(collected, combine, 1)
                }
                single
            }
        // Branch 9 joins the first page with the other fetched pages into one view-data page.
        9 -> {
                val firstPageResults = firstCaptured as SearchResult
                val interactor = secondCaptured as SearchPagingInteractor
                val responses = p0 as List<*>
                val hits = firstPageResults.hits
                // The index-tagged pairs are ordered with `PairComparator` before their hits are
                // appended. Hit order therefore follows that comparator, not the order in which
                // the fetches finished.
                val sorted = responses.sortedWith(PairComparator(15))
                val otherHits = ArrayList<Any?>()
                // Only the second element of each pair, the page result, is used; the index served
                // only for sorting.
                for ((_, page) in sorted as Iterable<Pair<*, *>>) {
                    otherHits.addAll((page as SearchResult).hits)
                }
                // The first page's hits always come first. For example, a first page [a, b]
                // followed by pages [c] and [d] after sorting gives [a, b, c, d].
                val allHits = hits + otherHits
                // The cursor is taken from the first page, not from any of the later pages.
                val resultPage = SearchResultPage(allHits, firstPageResults.cursor)
                interactor.pageMapper.toViewData(resultPage) as SearchResultViewData
            }
        // Branch 10 applies a pending sleep timer. It returns the empty Completable unless a
        // pending timer exists and the mapper turns it into an option.
        10 -> {
                val coordinator = firstCaptured as SleepTimerCoordinator
                val state = secondCaptured as TrackPlaybackState
                val pendingSleepTimerOpt = p0 as OptionalValue<*>
                var completable: RxCompletable = EmptyCompletable.INSTANCE
                val pendingSleepTimer = pendingSleepTimerOpt.valueOrNull() as PendingSleepTimer?
                if (pendingSleepTimer != null) {
                    val sleepTimerOption = coordinator.sleepTimerMapper.map(pendingSleepTimer) as SleepTimerOption?
                    if (sleepTimerOption != null) {
                        // Only the first emission of the timer stream is used; `firstOrError`
                        // fails the Completable if that stream ends without emitting.
                        val timer = coordinator.timerRepository.observeTimer().firstOrError()
                        val action = SleepTimerAction(sleepTimerOption, coordinator, state, 23)
                        // `SleepTimerAction` receives the mapped option, the coordinator and the
                        // captured playback state, and runs against the current timer value
                        // through the operator.
                        completable = CompletableOperator(6, timer, FunctionWrapper(7, action))
                    }
                }
                completable
            }
        // Branch 11 turns a playlist load result into the next screen state for the captured view
        // model.
        11 -> {
                val viewModel = firstCaptured as IxriDorViewModel
                val state = secondCaptured as IxriDorState
                val result = p0 as IxriDorMeditationResult
                // An error result emits nothing and leaves the state unchanged; a
                // `PlaylistSuccess` emits exactly one updated state.
                when (result) {
                    is IxriDorMeditationError -> {
                        RxHooks.checkAssembly()
                        EmptyFlowable.INSTANCE
                    }
                    is PlaylistSuccess -> {
                        val factory = viewModel.viewItemFactory as IxriDorViewItemFactory
                        val isSubscribed = (viewModel.subscriptionStatus as SubscriptionStatusImpl).isSubscribed()
                        // The first `copyWith` resets fields of the current view item according to
                        // the mask arguments. If the playlist has no items, this reset copy is
                        // what gets emitted.
                        var currentViewItem = IxriDorViewItem.copyWith(
                            state.current, null, 0, null, false, null, 0, 0, null, null, false, null,
                            null, null, false, false, false, false, null, null, -536870913, 2047
                        )
                        val initialViewItem = state.initial
                        val mapper = factory.mapper
                        val playlist = result.playlist
                        val index = result.index
                        val items = playlist.items
                        // Falls back to the first item when the index is out of range
                        val item = (items.getOrNull(index) ?: items.firstOrNull()) as PlaylistItem?
                        if (item != null) {
                            // `durationOptions` must contain at least one entry, because entry 0
                            // is read directly and its `index` becomes the selected duration.
                            val durationOptions = mapper.durationOptions(item.content())
                            val firstOption = durationOptions[0] as DurationOption
                            val isLocked = item.content().isLocked
                            val currentSounds = currentViewItem.audioState.soundSettings
                            val initialSounds = initialViewItem.audioState.soundSettings
                            // Whether sounds are shown depends on the current sound settings, the
                            // offline flag and whether the chosen item's content is locked.
                            val showSounds = SoundRules.showSounds(currentSounds, currentViewItem.isOffline, isLocked)
                            val audio = initialSounds.audio
                            // The sound settings take their enabled flag and audio from the
                            // initial view item but keep the user's current selection, so a new
                            // item does not lose the selection.
                            val sounds = initialSounds.copy(
                                isEnabled = initialSounds.isEnabled,
                                selection = currentSounds.selection,
                                audio = audio
                            )
                            val contentMapper = factory.contentMapper
                            val model: ContentModel = item.content()
                            val header = contentMapper.map(ContentMapperParams(model))
                            val showAllItems: Boolean
                            // Subscribers always see every item. Otherwise every item is shown
                            // only when more than one item is free: three items with one free
                            // gives false, and with two free gives true.
                            if (!isSubscribed) {
                                val freeItems = items.filter { (it as PlaylistItem).isFree }
                                showAllItems = freeItems.size > 1
                            }
                            else {
                                showAllItems = true
                            }
                            val headerViewItem = IxriDorViewItemMapper.headerFor(header, showAllItems)
                            val durationIndex = firstOption.index
                            val audioState = currentViewItem.audioState.copy(soundSettings = sounds)
                            val soundTitle = mapper.soundTitle(sounds, showSounds)
                            // The content pass fills in the header, index, sound flags and title,
                            // duration options and index, audio state, and lock flag of the reset
                            // item.
                            val withContent = IxriDorViewItem.copyWith(
                                currentViewItem, headerViewItem, index, null, sounds.isEnabled, soundTitle,
                                durationIndex, 0, durationOptions, null, false, null, null, audioState, false,
                                false, showSounds, isLocked, null, null, -1074792390, 2046
                            )
                            val isCompact = withContent.isCompact
                            // The button state and layout are derived from `withContent`'s
                            // compact, timer, playing and loading flags, so this pass must run
                            // after the content pass.
                            val withButtons = IxriDorViewItem.copyWith(
                                withContent, null, 0, null, false, null, 0, 0, null, null, false,
                                mapper.buttonState(isCompact, withContent.hasTimer, withContent.isPlaying, withContent.isLoading),
                                mapper.layoutFor(isCompact), null, false, false, false, false, null, null,
                                -655361, 2047
                            )
                            // The summary is computed from `withButtons` so that it reflects the
                            // final button state. This is the last of the passes.
                            currentViewItem = IxriDorViewItem.copyWith(
                                withButtons, null, 0, null, false, null, 0, 0, null, null, false, null, null,
                                null, false, false, false, false, null, mapper.summaryFor(withButtons), -1, 2031
                            )
                        }
                        // Only `current` is replaced in the emitted state; the initial view item
                        // stays as it was.
                        RxFlowable.just(state.copy(current = currentViewItem))
                    }
                }
            }
        // Branch 12 handles an optional course selection and does nothing when it is absent.
        12 -> {
                val contentPlayerPresenter = firstCaptured as ContentPlayerPresenter
                val source = secondCaptured as NavigationSource
                val selection = (p0 as OptionalValue<*>).valueOrNull() as CourseSelection?
                if (selection != null) {
                    val tracker = contentPlayerPresenter.analyticsTracker
                    val courseViewItem = selection.course
                    tracker.trackContainer(courseViewItem.itemId, courseViewItem.title)
                    // The analytics call with the course id and title happens before the selection
                    // event is posted, and the event carries the captured navigation source.
                    contentPlayerPresenter.events.post(EventCourseSelected(selection, source))
                }
                Unit
            }
        // Branch 13 opens the author page for a name, using the content details when they are
        // present.
        13 -> {
                val viewModel = firstCaptured as ContentPlayerViewModel
                val authorName = secondCaptured as String
                val it = p0 as OptionalValue<*>
                // `author` stays null when the details, the mapped view item or its author list is
                // missing, or when no name matches.
                var author: AuthorDetailsViewItem? = null
                val details = it.valueOrNull() as ContentDetails?
                if (details != null) {
                    val detailsViewItem = (viewModel.contentMapper as Mapper<Any?, Any?>).map(details) as ContentDetailsViewItem?
                    if (detailsViewItem != null) {
                        val authors = detailsViewItem.authors
                        if (authors != null) {
                            // Names are compared after trimming and without regard to case, and
                            // the first match wins. For example, " Author One " matches "author
                            // one".
                            author = authors.firstOrNull { candidate ->
                                (candidate as AuthorDetailsViewItem).name.trim().equals(authorName.trim(), true)
                            } as AuthorDetailsViewItem?
                        }
                    }
                }
                // The player is dismissed before the open-author event is sent. When no author
                // matches, neither step happens.
                if (author != null) {
                    (viewModel.playerModeManager as PlayerModeManagerImpl).dismissPlayer()
                    viewModel.sendEvent(OpenAuthorEvent(author))
                }
                // Every path of this branch ends with an empty Flowable, so its subscriber only
                // sees completion.
                RxHooks.checkAssembly()
                EmptyFlowable.INSTANCE
            }
        // Branch 14 decides how to start content from the current player mode. It has three
        // outcomes: do nothing, open the running session, or load the content and then start it.
        14 -> {
                val viewModel = firstCaptured as ContentPlayerViewModel
                val startRequest = secondCaptured as ContentStartRequest
                val playerMode = p0 as PlayerMode
                val trackState = playerMode.trackState
                // Without a track state there is nothing to start, so the branch emits nothing.
                if (trackState == null) {
                    RxHooks.checkAssembly()
                    EmptyFlowable.INSTANCE
                }
                else if (startRequest.options.startsInPlayer) {
                    // When the request asks to start in the player, the branch only sends an event
                    // to open the existing session by its id and type; nothing is loaded.
                    val contentId = trackState.contentId
                    val type = trackState.sessionType
                    viewModel.sendEvent(OpenSessionEvent(contentId, type))
                    RxHooks.checkAssembly()
                    EmptyFlowable.INSTANCE
                }
                else {
                    // Only the Clip session type loads as a clip; every other session type is
                    // treated as a course.
                    val kind = if (trackState.sessionType == PlaylistSessionType.Clip) ContentKind.Clip else ContentKind.Course
                    val useCase: UseCase = viewModel.loadContentUseCase
                    val key = ContentKey(trackState.contentId, kind)
                    val load = useCase.execute(LoadContentParams(key, true)) as RxCompletable
                    // The `ContentLoadedAction` runs only after the load Completable completes, so
                    // it never sees a failed load.
                    val loaded = load.andThen(ActionCompletable(ContentLoadedAction(26, viewModel, trackState), 0))
                    // The start step receives the view model, the request and the track state, and
                    // is wrapped as a Flowable source below.
                    val start = DeferredCall(viewModel, startRequest, trackState, 27)
                    val deferred = FlowableSource(3, start)
                    // The chain runs in order: load, then the loaded action, then the start
                    // Flowable. An error at any step ends the chain before the later steps run.
                    AndThenFlowable(1, loaded, deferred)
                }
            }
        // Branch 15 re-registers the device with a fresh token. It returns the empty Completable
        // unless the ID field checked here is non-blank, a token is present and the mapper
        // produces a request.
        15 -> {
                val registration = firstCaptured as DeviceRegistration
                val registrar = secondCaptured as DeviceRegistrar
                val it = p0 as OptionalValue<*>
                var completable: RxCompletable = EmptyCompletable.INSTANCE
                // `isBlank` also counts a value made only of whitespace as blank, so such a value
                // skips registration.
                if (!registration.appsFlyerId.isBlank()) {
                    val token = it.valueOrNull() as String?
                    if (token != null) {
                        // Only the first field is replaced, by the new token; OS version, app
                        // version, the ID field, manufacturer and model are copied as they are.
                        val updated = DeviceRegistration(
                            token,
                            registration.osVersion,
                            registration.appVersion,
                            registration.appsFlyerId,
                            registration.manufacturer,
                            registration.model
                        )
                        val request = registrar.requestMapper.toRequest(updated) as DeviceRequest?
                        if (request != null) {
                            // The returned Completable is the API's registration call for the
                            // mapped request.
                            completable = registrar.deviceApi.register(request)
                        }
                    }
                }
                completable
            }
        // Branch 16 handles a picked avatar. An `EmptyValue` returns the empty Completable with no
        // side effects.
        16 -> {
                val updater = firstCaptured as AvatarUpdater
                val avatarId = secondCaptured as String
                val it = p0 as OptionalValue<*>
                var completable: RxCompletable = EmptyCompletable.INSTANCE
                if (it !is EmptyValue) {
                    val scheduler = updater.workScheduler
                    // The work request uses the scheduler's constraints, and `WorkRequestDefaults`
                    // then applies further settings to the same builder.
                    val builder = OneTimeRequestBuilder(UpdateUserAvatarWorker::class.java).setConstraints(scheduler.constraints)
                    WorkRequestDefaults.apply(builder)
                    val inputData = LinkedHashMap<String, Any?>()
                    // The avatar id travels to the worker under the key "user_avatar_update".
                    inputData["user_avatar_update"] = avatarId
                    val data = WorkData(inputData)
                    WorkDataChecks.check(data)
                    val request = (((builder as OneTimeRequestBuilder).setInputData(data) as OneTimeRequestBuilder)
                        .addTag("UpdateUserAvatar") as OneTimeRequestBuilder).build() as OneTimeRequest
                    // The unique work is enqueued right away while the branch runs, not when the
                    // returned Completable is subscribed. Because the policy is REPLACE and the
                    // name is fixed, a newer request replaces an older one with the same name.
                    scheduler.workManager.enqueueUniqueWork("UpdateUserAvatar", UniqueWorkPolicy.REPLACE, request)
                    val repository = updater.avatarRepository
                    // Any value other than `EmptyValue` is treated as an `AvatarUpload`, and its
                    // URL is sent along with the avatar id.
                    val avatarUrl = (it.value() as AvatarUpload).avatarUrl
                    // Variant 0 uploads through a coroutine block. Any other variant runs the
                    // upload as an action Completable subscribed on the io scheduler.
                    when (repository.variant) {
                        0 -> {
                            completable = RxCoroutineBuilders.completable(
                                EmptyCoroutineContext,
                                UploadAvatarBlock(repository, avatarUrl, avatarId, null, 22)
                            )
                        }
                        else -> {
                            val upload = DeferredCall(repository, avatarUrl, avatarId, 8)
                            completable = ActionCompletable(upload, 0).subscribeOn(RxSchedulers.io)
                        }
                    }
                }
                completable
            }
        // Branch 17 adds one explore widget to a lazy list.
        17 -> {
                val tab = firstCaptured as WidgetTab
                val viewItem = secondCaptured as ExploreViewItem
                val scope = p0 as LazyItemsScope
                val key = tab.id
                val itemContent = ExploreItemContent(25, viewItem)
                // Keying the item by the tab id lets the list keep its identity across
                // recomposition even when its position changes.
                scope.item(key = key, content = ComposableLambdaHolder(itemContent, true, 867911146))
                Unit
            }
        // Branch 18 wires a tab bar binding to the navigation controller. It handles a
        // drawer-style navigation view and a bottom bar, either of which may be null.
        18 -> {
                val fragment = firstCaptured as TabBarFragment
                val navController = secondCaptured as NavigationController
                val binding = p0 as TabBarBinding
                val navigationView = binding.navigationView
                val bottomBar = binding.bottomBar
                if (navigationView != null) {
                    // The checked menu item follows the currently selected tab, and falls back to
                    // the home graph when no tab is selected.
                    val selectedTab = fragment.tabsViewModel.selectedTab.currentValue() as SelectedTab?
                    var itemId: Int? = null
                    if (selectedTab != null) {
                        itemId = selectedTab.menuItemId()
                    }
                    navigationView.setCheckedItem(itemId ?: R.id.home_nav_graph)
                }
                // Drawer item selections go through `TabMenuListener`, which receives both the
                // fragment and the controller.
                binding.navigationView?.setNavigationItemSelectedListener(TabMenuListener(fragment, navController))
                if (bottomBar != null) {
                    // Keeps the bar in step with the controller's destinations; the item listener is replaced below
                    bottomBar.setOnItemSelectedListener(ItemSelectedHandler(navController))
                    // The controller keeps this listener, so a weak reference to the bar lets the
                    // bar be collected after its view goes away.
                    val reference = WeakReference(bottomBar)
                    navController.addDestinationListener(BarDestinationListener(reference, navController))
                }
                // This fragment-aware handler replaces the controller-only handler set above,
                // because a bar holds one item-selected listener at a time.
                bottomBar?.setOnItemSelectedListener(ItemSelectedHandler(fragment, navController))
                // Reselecting an already selected item is routed to the same `TabMenuListener`
                // type used by the drawer.
                bottomBar?.setOnItemReselectedListener(TabMenuListener(fragment, navController))
                Unit
            }
        // Branch 19 combines home content parts into one optional `HomeContent`.
        19 -> {
                val firstOptional = firstCaptured as OptionalValue<*>
                val viewModel = secondCaptured as MainViewModel
                // The argument is a pair of an optional content model and a map of values, which
                // is passed on unchanged.
                val (contentOptional, valuesMap) = p0 as Pair<OptionalValue<*>, Map<*, *>>
                // Only when the content model is present does the branch read the captured
                // optional's value and map a header.
                if (contentOptional is PresentValue) {
                    val value = firstOptional.value()
                    val model = contentOptional.value() as ContentModel
                    val header = viewModel.contentMapper.map(ContentMapperParams(model))
                    PresentValue(HomeContent(value, header, valuesMap))
                }
                else {
                    // With no content model the whole result is empty, whatever the captured
                    // optional holds.
                    EmptyValue
                }
            }
        // Branch 20 saves meditation settings by merging the edited view item into the current
        // stored data, and returns the use case's result.
        20 -> {
                val saver = firstCaptured as MeditationSettingsSaver
                val viewItem = secondCaptured as TalvoVioViewItem
                val current = p0 as TalvoVioData
                val useCase = saver.saveSettingsUseCase
                // Integer division drops the remainder: 150 seconds saves as 2 minutes and 59
                // seconds as 0.
                val minutes = viewItem.durationSeconds / 60
                val interval = viewItem.interval
                val time: IntervalTime
                if (interval != null) {
                    // An interval id that `IntervalTime.fromValue` does not recognize falls back
                    // to `None`, the same as having no interval.
                    time = IntervalTime.fromValue(interval.id) ?: IntervalTime.None
                }
                else {
                    time = IntervalTime.None
                }
                // The positional `copy` replaces minutes, interval, the three bells, warm-up
                // seconds and ambient sound, and keeps any other fields of the current data.
                useCase.execute(
                    current.copy(
                        minutes,
                        time,
                        viewItem.startBell,
                        viewItem.intervalBell,
                        viewItem.endBell,
                        viewItem.warmUpSeconds,
                        viewItem.ambientSound
                    )
                )
            }
        // Branch 21 registers an animated entry and marks the registry active.
        21 -> {
                val registry = firstCaptured as AnimatedContentRegistry
                val entry = secondCaptured as AnimatedEntry
                registry.entries.add(entry)
                registry.isActive.value = true
                // The returned `DisposeAction` is bound to this registry and entry, for the
                // composition to run when the effect leaves.
                DisposeAction(12, registry, entry)
            }
        // Branch 22 starts the seek coroutine with `StartMode.UNDISPATCHED` and returns a no-op
        // dispose result, so disposal does nothing for this branch.
        22 -> {
                val scope = firstCaptured as LaunchScope
                val transition = secondCaptured as AnimationTransition
                scope.launch(start = StartMode.UNDISPATCHED, block = SeekBlock(transition, null))
                NoOpDisposeResult(1)
            }
        // Branch 23 adds a child animation to the transition and returns a dispose action bound to
        // both.
        23 -> {
                val transition = firstCaptured as AnimationTransition
                val animation = secondCaptured as ChildAnimation
                transition.animations.add(animation)
                DisposeAction(15, transition, animation)
            }
        // Branch 24 does the same for a nested transition, adding it to `childTransitions`.
        24 -> {
                val transition = firstCaptured as AnimationTransition
                val childTransition = secondCaptured as AnimationTransition
                transition.childTransitions.add(childTransition)
                DisposeAction(13, transition, childTransition)
            }
        // Branch 25 adds nothing to the transition; it only returns a dispose action bound to the
        // transition and the deferred animation.
        25 -> {
                val transition = firstCaptured as AnimationTransition
                val deferredAnimation = secondCaptured as DeferredAnimation
                DisposeAction(14, transition, deferredAnimation)
            }
        // Branch 26 installs a change callback on the surface, built from a branch-27 instance.
        26 -> {
                val surface = firstCaptured as PlaybackSurface
                val scope = secondCaptured as LaunchScope
                // The thread running this registration is captured so that branch 27 can later
                // tell whether a callback arrives on that same thread.
                val thread = Thread.currentThread()
                val runOnThread = BranchFunction1(27, thread, scope)
                (surface as ObservedSurface).setChangeCallback(CallbackHolder(runOnThread))
                // The returned result holds the surface for the caller's dispose handling.
                DisposeSurfaceResult(14, surface)
            }
        27 -> {
                val scope = secondCaptured as LaunchScope
                val function0 = p0 as () -> Unit
                // Runs directly on the thread that created this callback, otherwise hands it to the scope
                if (firstCaptured === Thread.currentThread()) {
                    // Threads are compared by identity, so only the exact thread captured in
                    // branch 26 counts as the same thread.
                    function0.invoke()
                }
                else {
                    // On any other thread the callback is launched in the captured scope through
                    // `InvokeBlock`, so it runs later instead of inline.
                    scope.launch(block = InvokeBlock(function0, null, 15))
                }
                Unit
            }
        // Branch 28 is a replacement callback for regex matches and tracks a span shared through
        // two `Ref.IntRef` holders.
        28 -> {
                val firstStart = firstCaptured as Ref.IntRef
                val lastEnd = secondCaptured as Ref.IntRef
                val result = p0 as MatchResult
                // Remembers where the first match starts and where the last one ends; matches are removed
                if (firstStart.element == -1) {
                    firstStart.element = result.range.first
                }
                // `range.last` is inclusive, so adding 1 gives an exclusive end. For example, in
                // "xxabyyab" the matches of "ab" leave first start 2 and last end 8.
                lastEnd.element = result.range.last + 1
                ""
            }
        else -> {
                // The final branch, reached by any index not listed above, lays out the settings
                // list in a lazy scope.
                val function1 = firstCaptured as (Any?) -> Any?
                val state = secondCaptured as SettingsListState
                val scope = p0 as LazyItemsScope
                val rows = state.rows
                // Expandable rows are followed by all their children and other rows stand alone.
                // For example, [A, E(c1, c2), B] becomes [A, E, c1, c2, B], whatever the row's
                // expansion state.
                val expanded = rows.map { row ->
                    if (row is ExpandableSettingsRow) listOf<Any?>(row) + row.children else listOf<Any?>(row)
                }
                // The flattened list is the one source for size, keys, types and content, so they
                // all index the same positions.
                val items = expanded.flatten()
                val spans = SpanHolder(2)
                val size = items.size
                // Keys are computed from the flattened items together with the span holder.
                val keys = SettingsItemKeys(6, spans, items)
                val types = SettingsItemTypes(10, items)
                // The item content receives the captured callback along with the flattened items.
                val itemContent = SettingsItemContent(items, function1, items, 8)
                val lambda = ComposableLambdaHolder(itemContent, true, 802480018)
                (scope as LazyItemsContent).items(size, keys, types, lambda)
                Unit
            }
    }
    }
    }
