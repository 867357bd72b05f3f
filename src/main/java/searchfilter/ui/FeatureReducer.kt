/*
 * Runs one event processor whose behaviour is picked by an integer variant, which is set by
 * whichever public constructor is used. Each constructor stores its four collaborators in the
 * generic primary, secondary, tertiary and extra slots, and the matching handler casts them back
 * to their concrete types. process receives the current view state and an event, dispatches on
 * variant, and returns a Flowable of next states; noChange keeps the state, and sendEffect emits
 * one-shot effects such as navigation. Use case work is chained as Completables or Singles ahead
 * of the state emission, so a state appears only after that work finishes. The bookmarks variant
 * reuses extra as mutable storage for its running save subscription, which onCleared disposes.
 */
package searchfilter.ui

import android.content.Context
import android.net.Uri
import app.account.AccountEffect
import app.account.AccountEvent
import app.account.AccountState
import app.analytics.health.HealthAnalytics
import app.analytics.logger.AnalyticsLogger
import app.bookmark2.BookmarkType
import app.bookmark.BookmarkUpdate
import app.bookmark.UpdateBookmarkedSessionsUseCase
import app.config.AppHostProvider
import app.coursetags.GetCourseTagsToMediaEventUseCase
import app.garrafen.GarraFenPlayerState
import app.garrafen.GetGarraFenUserPropertiesUseCase
import app.garrafen.SetGarraFenPlayerStateUseCase
import app.garrafen.editteacher.GarraFenEditTeachersEffect
import app.garrafen.editteacher.GarraFenEditTeachersEvent
import app.garrafen.editteacher.GarraFenEditTeachersMapper
import app.garrafen.editteacher.GarraFenEditTeachersState
import app.garrafen.editteacher.GarraFenEditTeachersViewItem
import app.garrafen.editteacher.GarraFenSectionType
import app.garrafen.logger.GarraFenEventLogger
import app.fitness.SetFitnessPermissionStatusUseCase
import app.flow3.EventProcessor
import app.flow3.ComposableContent as ViewEvent
import app.flow3.ComposableScope as ViewState
import app.health.HealthConnectEffect
import app.health.HealthConnectEvent
import app.health.HealthConnectViewState
import app.healthconnect2.HealthConnectManager
import app.interlude.NorvoNexMapper
import app.interlude.model.NorvoNex
import app.interlude.usecase.GetNorvoNexUseCase
import app.interlude.usecase.UpdateNorvoNexUseCase
import app.library.sessions.BookmarksEffect
import app.library.sessions.BookmarksEvent
import app.library.sessions.BookmarksState
import app.logout.LogoutManager
import app.network.NetworkManager
import app.onboarding.MarkOnboardingHomeScreenAsDisplayedUseCase
import app.onboarding.SetGuestPassWelcomeDisplayedUseCase
import app.onboarding.finish.SetOnboardingFinishedUseCase
import app.onboarding.home.ContinueClicked
import app.onboarding.home.OnboardingHomeEffect
import app.onboarding.home.OnboardingHomeState
import app.openaccess.DismissOpenAccessStartedUseCase
import app.course.details.PlayerModeManager
import app.quote.LinkedCourse
import app.quote.LinkedSession
import app.quote.dialog.QuoteDialogEffect
import app.quote.dialog.QuoteDialogEvent
import app.quote.dialog.QuoteDialogState
import app.quote.share.ShareAnalytics
import app.quote.share.ShareOption
import app.search.SearchFilterEntry
import app.search.SearchFilterType
import app.search.SearchManager
import app.search.api.SearchApiFilter
import app.search.api.SearchApiFilterType
import app.search.logger.SearchFilterLogger
import app.share.ShareLinkManager
import app.share.image.SharedQuoteImageCreator
import app.sleep.GetZenleLorSettingsUseCase
import app.sleep.UpdateZenleLorSettingsUseCase
import app.sleep.logger.ZenleLorEventLogger
import app.zenlelor.edit.EditTeachersMapper
import app.zenlelor.edit.ZenleLorEditTeachersEffect
import app.zenlelor.edit.ZenleLorEditTeachersEvent
import app.zenlelor.edit.ZenleLorEditTeachersState
import app.strings.StringProvider
import app.subscription.SubscriptionEffect
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionState
import app.subscription.logger.SubscriptionLogger
import app.ui.info.DisplayInfoManager
import app.ui.snackbar.SnackbarMessage
import app.user.GetUserUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.FilterQueueProduct
import org.quasania.android.analytics.events.FilterQueueResetClicked
import org.quasania.android.analytics.events.HamburgerDownloadManager
import org.quasania.android.analytics.events.RequestRenewalInstructionEmail
import org.quasania.presentation.analytics.QuoteSource
import player.interlude.InterludeEffect
import player.interlude.InterludeEvent
import player.interlude.InterludeViewState
import timber.log.Timber

/**
 * Reducer shared by several screens: search filters, sleep talks teachers, onboarding home,
 * daily wisdom teachers, subscription, bookmarks, account, quote sharing, player interlude
 * and health connect. Each variant is selected by [variant].
 */
class FeatureReducer private constructor(
    @JvmField val variant: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField var extra: Any?
) : EventProcessor<ViewState, ViewEvent>() {

    /**
     * Builds the sleep teacher editor variant (1): the mapper goes in primary, the settings get
     * and update use cases in secondary and tertiary, and the event logger in extra. These match
     * the casts in processZenleLor and applySleepTalkChanges.
     */
    constructor(
        domainMapper: EditTeachersMapper,
        getZenleLorSettingsUseCase: GetZenleLorSettingsUseCase,
        updateZenleLorSettingsUseCase: UpdateZenleLorSettingsUseCase,
        eventLogger: ZenleLorEventLogger
    ) : this(1, domainMapper, getZenleLorSettingsUseCase, updateZenleLorSettingsUseCase, eventLogger)

    /**
     * Builds the account variant (6). primary holds a fixed host string that handleAccountEvent
     * formats into the delete-account link, and the context, logout manager and analytics logger
     * fill the other slots.
     */
    constructor(
        context: Context,
        logoutManager: LogoutManager,
        analyticsManager: AnalyticsLogger
    ) : this(6, "portal.example", context, logoutManager, analyticsManager)

    /**
     * Builds the onboarding variant (2). processOnboarding runs the four use cases in the same
     * order as the slots.
     */
    constructor(
        dismissOpenAccessStartedUseCase: DismissOpenAccessStartedUseCase,
        markOnboardingHomeScreenAsDisplayedUseCase: MarkOnboardingHomeScreenAsDisplayedUseCase,
        setGuestPassWelcomeDisplayedUseCase: SetGuestPassWelcomeDisplayedUseCase,
        setOnboardingFinishedUseCase: SetOnboardingFinishedUseCase
    ) : this(
        2,
        dismissOpenAccessStartedUseCase,
        markOnboardingHomeScreenAsDisplayedUseCase,
        setGuestPassWelcomeDisplayedUseCase,
        setOnboardingFinishedUseCase
    )

    /**
     * Builds the search filter variant (0). The network manager sits in extra because
     * processSearch reads connectivity before handling Apply and FilterClicked.
     */
    constructor(
        searchManager: SearchManager,
        searchFilterLogger: SearchFilterLogger,
        domainMapper: SearchFilterDomainMapper,
        networkManager: NetworkManager
    ) : this(0, searchManager, searchFilterLogger, domainMapper, networkManager)

    /**
     * Builds the subscription variant (4). processUserStatus reads the user use case from primary
     * and the logger from tertiary.
     */
    constructor(
        getUserUseCase: GetUserUseCase,
        appHostInjectablePrimitive: AppHostProvider,
        subscriptionLogger: SubscriptionLogger,
        stringProvider: StringProvider
    ) : this(4, getUserUseCase, appHostInjectablePrimitive, subscriptionLogger, stringProvider)

    /**
     * Builds the health connect variant. It is stored as 9, and process sends any variant outside
     * 0 to 8 to processHealthConnect through its else branch.
     */
    constructor(
        setFitnessPermissionStatusUseCase: SetFitnessPermissionStatusUseCase,
        healthConnectManager: HealthConnectManager,
        displayInfoManager: DisplayInfoManager,
        analyticsManager: HealthAnalytics
    ) : this(9, setFitnessPermissionStatusUseCase, healthConnectManager, displayInfoManager, analyticsManager)

    /**
     * Builds the quote share variant (7). The share analytics in extra is read once at the start
     * of processShareQuote for both logging branches.
     */
    constructor(
        shareLinkManager: ShareLinkManager,
        sharedQuoteImageCreator: SharedQuoteImageCreator,
        stringProvider: StringProvider,
        analyticsManager: ShareAnalytics
    ) : this(7, shareLinkManager, sharedQuoteImageCreator, stringProvider, analyticsManager)

    /**
     * Builds the bookmarks variant (5). extra starts as null and later holds the Disposable of the
     * running save, so it is declared var.
     */
    constructor(
        updateBookmarkedSessionsUseCase: UpdateBookmarkedSessionsUseCase,
        getCourseTagsToMediaEventUseCase: GetCourseTagsToMediaEventUseCase,
        analyticsManager: AnalyticsManager
    ) : this(5, updateBookmarkedSessionsUseCase, getCourseTagsToMediaEventUseCase, analyticsManager, null)

    /**
     * Builds the daily wisdom teacher editor variant (3). The mapper in primary is also used by
     * setGarraFenSections to turn section types into categories.
     */
    constructor(
        domainMapper: GarraFenEditTeachersMapper,
        setGarraFenPlayerStateUseCase: SetGarraFenPlayerStateUseCase,
        getGarraFenUserPropertiesUseCase: GetGarraFenUserPropertiesUseCase,
        eventLogger: GarraFenEventLogger
    ) : this(3, domainMapper, setGarraFenPlayerStateUseCase, getGarraFenUserPropertiesUseCase, eventLogger)

    /**
     * Builds the interlude variant (8). The player mode manager is in primary, and the settings
     * get and update use cases and their mapper fill the rest.
     */
    constructor(
        playerModeManager: PlayerModeManager,
        getNorvoNexUseCase: GetNorvoNexUseCase,
        updateNorvoNexUseCase: UpdateNorvoNexUseCase,
        norvoNexDomainMapper: NorvoNexMapper
    ) : this(8, playerModeManager, getNorvoNexUseCase, updateNorvoNexUseCase, norvoNexDomainMapper)

    /**
     * Only the bookmarks variant keeps a subscription outside disposables. It is disposed before
     * the base cleanup, so a save that finishes late sends no Close effect to a cleared screen.
     * Every other variant goes straight to the base implementation.
     */
    override fun onCleared() {
        when (variant) {
            5 -> {
                // Cancels a bookmark save that is still running
                val saveDisposable = extra as Disposable?
                saveDisposable?.dispose()
                super.onCleared()
            }
            else -> super.onCleared()
        }
    }

    /**
     * Dispatches on the variant chosen at construction. Each handler casts the state, the event
     * and the slots to the types its constructor stored, so feeding a variant another screen's
     * state or event fails with a ClassCastException.
     */
    override fun process(state: ViewState, event: ViewEvent): Flowable<out ViewState> = when (variant) {
        0 -> processSearch(state, event)
        1 -> processZenleLor(state, event)
        2 -> processOnboarding(state, event)
        3 -> processGarraFen(state, event)
        4 -> processUserStatus(state, event)
        5 -> processBookmarks(state, event)
        6 -> handleAccountEvent(state, event)
        7 -> processShareQuote(state, event)
        8 -> handlePlayerModeEvent(state, event)
        else -> processHealthConnect(state, event)
    }

    /**
     * Handles the filter sheet. Apply commits the selected filters to the search manager and
     * closes the sheet. FilterClicked toggles a filter and runs the search again with the new
     * selection. Reset clears the selection and searches without filters. The offline flag is
     * raised when there is no connection and lowered on dismissal.
     */
    private fun processSearch(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as SearchFilterState
        val event = eventIn as SearchFilterEvent
        val searchFilterLogger = secondary as SearchFilterLogger
        val networkManager = extra as NetworkManager
        val searchManager = primary as SearchManager
        val domainMapper = tertiary as SearchFilterDomainMapper
        return when (event) {
            is SearchFilterEvent.Close -> {
                sendEffect(CloseFilters)
                noChange()
            }
            is SearchFilterEvent.Apply -> {
                // Offline, Apply only shows the no-connection flag: nothing is committed and the
                // sheet stays open.
                if (!networkManager.isConnected()) {
                    emitStateWithFlag(state, true)
                } else {
                    val viewItem = (state as? SearchFilterState)?.viewItem ?: return noChange()
                    // Filters from the three groups are joined in length, type, format order, and
                    // every derived entry list keeps that order when it is compared and passed on.
                    val filters = viewItem.lengthFilters + viewItem.typeFilters + viewItem.formatFilters
                    val enabledFilters = filters.filter { it.isEnabled }
                    val selectedFilters = filters.filter { it.isSelected }
                    // allEntries covers every filter whatever its selection. selectedEntries is
                    // the subset passed on as the active choice.
                    val allEntries = filters.map { toSearchFilter(it) }
                    val selectedEntries = selectedFilters.map { toSearchFilter(it) }
                    val enabledEntries = enabledFilters.map { toSearchFilter(it) }
                    // Only log when the selection differs from the one already applied
                    if (selectedEntries != searchManager.searchParams.selectedFilters) {
                        // Logs the query together with the selected filters of each group, kept as
                        // separate lists.
                        searchFilterLogger.logFilterApplied(
                            viewItem.query,
                            viewItem.lengthFilters.filter { it.isSelected },
                            viewItem.typeFilters.filter { it.isSelected },
                            viewItem.formatFilters.filter { it.isSelected }
                        )
                    }
                    // The manager receives the full list and the selection, plus the section and
                    // origin carried by the view item. The sheet then closes with no state change.
                    searchManager.updateFilters(allEntries, selectedEntries, viewItem.section, viewItem.origin)
                    sendEffect(CloseFilters)
                    noChange()
                }
            }
            is SearchFilterEvent.FilterClicked -> {
                val filter = event.filter
                // Offline, a tap only raises the no-connection flag and the filter is not toggled.
                if (!networkManager.isConnected()) {
                    emitStateWithFlag(state, true)
                } else {
                    val currentState = state as? SearchFilterState
                    if (currentState == null) {
                        noChange()
                    } else {
                        val viewItem = currentState.viewItem
                        // A disabled view item ignores taps. The first state emitted below marks
                        // it disabled whenever the manager's current results map is empty.
                        if (viewItem.isDisabled) {
                            noChange()
                        } else {
                            // The mapper returns a new view item in which the tapped filter's
                            // selection has changed. The search below runs against this view item.
                            val updatedViewItem = domainMapper.selectFilter(viewItem, filter)
                            val updatedFilters =
                                updatedViewItem.lengthFilters + updatedViewItem.typeFilters + updatedViewItem.formatFilters
                            // The first emission shows the toggled filters at once. For example,
                            // if no results are held yet, the map is empty, so isDisabled is true
                            // and further taps are ignored until the search emits.
                            val newState = Flowable.just(
                                currentState.copy(
                                    viewItem = updatedViewItem.copy(
                                        isDisabled = (searchManager.searchResults.value as Map<*, *>).isEmpty()
                                    )
                                )
                            )
                            val query = searchManager.searchParams.query
                            // Maps each selected filter's type ordinal to an API filter type: 0 is
                            // format, 1 is length and 2 is type, and any other ordinal throws. The
                            // order of the model's type enum must therefore match this table.
                            val selectedApiFilters = updatedFilters.filter { it.isSelected }.map { model ->
                                val type = when (model.type.ordinal) {
                                    0 -> SearchApiFilterType.ContentFormat
                                    1 -> SearchApiFilterType.ContentLength
                                    2 -> SearchApiFilterType.ContentType
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                SearchApiFilter(model.id, model.title, type)
                            }
                            // The search Single becomes a one-item Flowable. Its value is ignored
                            // and serves only as the signal to emit the next state.
                            val results = searchManager.search(query, selectedApiFilters).toFlowable()
                            // concat emits the toggled state immediately, then, after the search
                            // result arrives, the mapper's view item with the mapper's own
                            // isDisabled value. If the search fails, the second state is never
                            // emitted and the error is passed down the stream.
                            Flowable.concat(
                                newState,
                                results.switchMap { Flowable.just(currentState.copy(viewItem = updatedViewItem)) }
                            )
                        }
                    }
                }
            }
            is SearchFilterEvent.Reset -> {
                val currentState = state as? SearchFilterState
                if (currentState == null) {
                    noChange()
                } else {
                    val viewItem = currentState.viewItem
                    searchFilterLogger.logFilterReset(viewItem.query)
                    // Only isSelected is cleared. The enabled flag and all other fields of each
                    // filter keep their values.
                    val resetViewItem = viewItem.copy(
                        lengthFilters = viewItem.lengthFilters.map { it.copy(isSelected = false) },
                        typeFilters = viewItem.typeFilters.map { it.copy(isSelected = false) },
                        formatFilters = viewItem.formatFilters.map { it.copy(isSelected = false) }
                    )
                    // Reset clears the selection and searches the current query with no filters;
                    // the manager's filters change only on Apply. Once the search succeeds, the
                    // cleared view item is emitted.
                    searchManager.search(state.viewItem.query, emptyList()).toFlowable()
                        .switchMap { Flowable.just(currentState.copy(viewItem = resetViewItem)) }
                }
            }
            is SearchFilterEvent.NetworkErrorDismissed -> emitStateWithFlag(state, false)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles the sleep teacher editor. Selecting a teacher updates the view item through the
     * mapper, and when the result reports canSave, the new exclusion list is written to the
     * settings before the state is emitted. Reset always writes, and Close only sends an effect.
     */
    private fun processZenleLor(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as ZenleLorEditTeachersState
        val event = eventIn as ZenleLorEditTeachersEvent
        val domainMapper = primary as EditTeachersMapper
        return when (event) {
            is ZenleLorEditTeachersEvent.TeacherSelected -> {
                val teacher = event.teacher
                val viewItem = (state as? ZenleLorEditTeachersState)?.viewItem
                if (viewItem != null) {
                    val updatedViewItem = domainMapper.selectTeacher(viewItem, teacher)
                    val newState = ZenleLorEditTeachersState(updatedViewItem)
                    // When canSave is false the new selection is only shown, not stored, so the
                    // settings keep the previous exclusion list.
                    if (updatedViewItem.canSave) {
                        // The new state is emitted only after the settings write completes. If the
                        // write fails, the error is passed on and no state is emitted.
                        return applySleepTalkChanges(updatedViewItem.unselectedTeacherIds)
                            .andThen(Flowable.defer { Flowable.just(newState) })
                    }
                    return Flowable.just(newState)
                }
                // Without a view item the event completes with no emission at all.
                Flowable.empty()
            }
            is ZenleLorEditTeachersEvent.Close -> Flowable.defer<ViewState> {
                sendEffect(ZenleLorEditTeachersEffect.Close)
                noChange()
            }
            is ZenleLorEditTeachersEvent.Reset -> {
                val viewItem = (state as? ZenleLorEditTeachersState)?.viewItem
                if (viewItem != null) {
                    (extra as ZenleLorEventLogger).analyticsManager
                        .logEvent(FilterQueueResetClicked(FilterQueueProduct.Sleep))
                    // The mapper's reset result is stored without any check, unlike
                    // TeacherSelected, which writes only when canSave is true.
                    val updatedViewItem = domainMapper.resetTeachers(viewItem)
                    val newState = ZenleLorEditTeachersState(updatedViewItem)
                    return applySleepTalkChanges(updatedViewItem.unselectedTeacherIds)
                        .andThen(Flowable.defer { Flowable.just(newState) })
                }
                Flowable.empty()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only ContinueClicked is handled. The four use cases run one after another in slot order, and
     * Finish is sent only when all have completed; if one fails, the later ones do not run and no
     * effect is sent.
     */
    private fun processOnboarding(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        stateIn as OnboardingHomeState
        val event = eventIn as ContinueClicked
        return when (event) {
            is ContinueClicked -> Completable.concatArray(
                (primary as DismissOpenAccessStartedUseCase).execute(null),
                (secondary as MarkOnboardingHomeScreenAsDisplayedUseCase).execute(null),
                (tertiary as SetGuestPassWelcomeDisplayedUseCase).execute(false),
                (extra as SetOnboardingFinishedUseCase).execute(true)
            )
                .doOnComplete { sendEffect(OnboardingHomeEffect.Finish) }
                .andThen(noChange<ViewState>())
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles the daily wisdom teacher and section editor. Teacher, section and reset clicks write
     * a new player state through setGarraFenSections and return noChange, so this handler emits no
     * updated list for them. Snackbars are set and cleared directly in the view item. Done logs
     * the edit only when something changed, then closes.
     */
    private fun processGarraFen(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as GarraFenEditTeachersState
        val event = eventIn as GarraFenEditTeachersEvent
        return when (event) {
            is GarraFenEditTeachersEvent.TeacherClicked -> {
                val clickedTeacher = event.teacher
                val currentState = state as? GarraFenEditTeachersState ?: return noChange()
                val viewItem = currentState.viewItem
                // A click on an id that is not in the view item's teachers is ignored.
                val teacher = viewItem.teachers.firstOrNull { it.id == clickedTeacher.id } ?: return noChange()
                val id = teacher.id
                // Turning off the last selected teacher is refused with a snackbar. This check
                // comes before isEnabled, so the message also appears for a disabled last teacher.
                if (teacher.isLastSelected) {
                    return Flowable.just(
                        currentState.copy(
                            viewItem = viewItem.copy(
                                snackbar = SnackbarMessage(
                                    message = R.string.daily_wisdom_edit_teachers_min_one,
                                    icon = R.drawable.ic_snackbar_info
                                )
                            )
                        )
                    )
                }
                if (!teacher.isEnabled) {
                    return noChange()
                }
                // collectCheckedNames returns the ids of teachers that are off, which are the
                // current exclusions. For example, with A off and B on, clicking B stores [A, B]
                // and clicking A stores [].
                val excludedIds = collectCheckedNames(viewItem).toList()
                // Switching a teacher off adds it to the excluded ids, switching it on removes it
                setGarraFenSections(
                    if (teacher.isOn) excludedIds + id else excludedIds - id,
                    viewItem.selectedSections
                ).andThen(noChange<ViewState>())
            }
            is GarraFenEditTeachersEvent.SectionClicked -> {
                val section = event.section
                val currentState = state as? GarraFenEditTeachersState ?: return noChange()
                val viewItem = currentState.viewItem
                // A section without speakers is not stored; only a snackbar is shown.
                if (!section.hasSpeakers) {
                    return Flowable.just(
                        currentState.copy(
                            viewItem = viewItem.copy(
                                snackbar = SnackbarMessage(
                                    message = R.string.daily_wisdom_edit_teachers_section_no_speakers,
                                    icon = R.drawable.ic_snackbar_info
                                )
                            )
                        )
                    )
                }
                // The clicked section's own list of section types replaces the stored selection,
                // and the current exclusions are written again unchanged.
                setGarraFenSections(collectCheckedNames(viewItem).toList(), section.sections)
                    .andThen(noChange<ViewState>())
            }
            is GarraFenEditTeachersEvent.Reset -> {
                (extra as GarraFenEventLogger).analyticsManager
                    .logEvent(FilterQueueResetClicked(FilterQueueProduct.GarraFen))
                // Reset clears all exclusions and selects every section type in enum order.
                setGarraFenSections(emptyList(), GarraFenSectionType.entries.toList())
                    .andThen(noChange<ViewState>())
            }
            is GarraFenEditTeachersEvent.SnackbarDismissed -> {
                val currentState = state as? GarraFenEditTeachersState ?: return noChange()
                val viewItem = currentState.viewItem
                // When no snackbar is shown, dismissing returns noChange instead of emitting an
                // equal state.
                if (viewItem.snackbar == null) {
                    return noChange()
                }
                Flowable.just(currentState.copy(viewItem = viewItem.copy(snackbar = null)))
            }
            is GarraFenEditTeachersEvent.Done -> {
                val currentState = state as? GarraFenEditTeachersState
                // User properties are only updated when sections or teachers changed
                val updateProperties = if (currentState != null) {
                    val viewItem = currentState.viewItem
                    val initialViewItem = currentState.initialViewItem
                    // Sections are compared by their describeSections label, so two selections
                    // with the same label count as unchanged: an empty selection and Theory alone
                    // both give "theory". Teachers are compared as sets of excluded ids, so their
                    // order does not matter.
                    if (describeSections(viewItem) != describeSections(initialViewItem) ||
                        collectCheckedNames(viewItem) != collectCheckedNames(initialViewItem)
                    ) {
                        (tertiary as GetGarraFenUserPropertiesUseCase).get(null)
                            .flatMapCompletable { properties ->
                                Completable.fromAction {
                                    (extra as GarraFenEventLogger).logTeachersEdited(properties, currentState)
                                }
                            }
                    } else {
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
                // Close is sent inside defer, so it fires only after the properties fetch and the
                // logging complete. If the fetch fails, the error is passed on and the screen
                // stays open.
                updateProperties.andThen(Flowable.defer<ViewState> {
                    sendEffect(GarraFenEditTeachersEffect.Close)
                    noChange()
                })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles the subscription screen. Every branch ends in noChange, and the manage and restore
     * branches do nothing but send their effect.
     */
    private fun processUserStatus(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        stateIn as SubscriptionState
        val event = eventIn as SubscriptionEvent
        // ContactSupportClicked takes only the first user value observed and sends it with the
        // effect, then emits noChange. If the user stream completes empty, firstOrError turns that
        // into an error and no effect is sent.
        return when (event) {
            is SubscriptionEvent.ManageSubscriptionClicked -> {
                sendEffect(SubscriptionEffect.OpenManageSubscription)
                noChange()
            }
            is SubscriptionEvent.RestorePurchasesClicked -> {
                sendEffect(SubscriptionEffect.OpenRestorePurchases)
                noChange()
            }
            is SubscriptionEvent.ContactSupportClicked -> (primary as GetUserUseCase).observe(null).firstOrError()
                .doOnSuccess { user -> sendEffect(SubscriptionEffect.ContactSupport(user)) }
                .ignoreElement()
                .andThen(Flowable.defer<ViewState> { noChange() })
            is SubscriptionEvent.RequestRenewalInstructionsClicked -> {
                (tertiary as SubscriptionLogger).analyticsManager.logEvent(RequestRenewalInstructionEmail)
                // The renewal request is logged through the subscription logger's analytics before
                // the effect is sent.
                sendEffect(SubscriptionEffect.RenewalInstructionsRequested)
                noChange()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles the bookmark editor by building a Single of the next state and turning it into a
     * Flowable at the end. The Editing state holds the original and edited session lists. Close
     * asks for confirmation when they differ, Remove drops sessions from the edited list, and Save
     * removes the dropped bookmarks in the background and closes on success.
     */
    private fun processBookmarks(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as BookmarksState
        val event = eventIn as BookmarksEvent
        val result: Single<BookmarksState> = when (event) {
            is BookmarksEvent.CloseClicked -> {
                // Outside Editing, Close keeps the state; for example, a second Close while
                // ConfirmDismiss is shown does nothing.
                val editing = state as? BookmarksState.Editing
                if (editing == null) {
                    Single.just(state)
                } else {
                    val viewItem = editing.viewItem
                    // With unsaved changes the state moves to ConfirmDismiss carrying the same
                    // view item, so DiscardCancelled can restore the edits.
                    if (viewItem.hasChanges()) {
                        Single.just(BookmarksState.ConfirmDismiss(viewItem))
                    } else {
                        sendEffect(BookmarksEffect.Close)
                        Single.just(state)
                    }
                }
            }
            is BookmarksEvent.SaveClicked -> {
                val editing = state as? BookmarksState.Editing
                if (editing != null) {
                    val saveDisposable = extra as Disposable?
                    // Ignore the click while a previous save is still running
                    if (saveDisposable == null || saveDisposable.isDisposed) {
                        val viewItem = editing.viewItem
                        // Removed sessions are those in the original list but not in the edited
                        // one; for example, original [a, b, c] and edited [a, c] give [b]. Only
                        // removals become bookmark updates.
                        val removedSessions = viewItem.original.sessions - viewItem.edited.sessions.toSet()
                        val updates = removedSessions.map { session ->
                            val type = if (session.isClip) BookmarkType.Clip else BookmarkType.Course
                            BookmarkUpdate(session.contentId(), type)
                        }
                        // For each removed session, its course tag media event is fetched and
                        // logged independently of the save. Errors are only logged and do not stop
                        // the save.
                        for (session in removedSessions) {
                            val disposable = (secondary as GetCourseTagsToMediaEventUseCase).get(session.id)
                                .subscribe(
                                    { mediaEvent -> (tertiary as AnalyticsManager).logEvent(mediaEvent) },
                                    { error -> Timber.e(error) }
                                )
                            disposables.add(disposable)
                        }
                        // The save subscription is kept in extra so that the guard above and
                        // onCleared can see it. On success Close is sent; on failure the error is
                        // only logged and the editor stays open.
                        extra = (primary as UpdateBookmarkedSessionsUseCase).execute(updates)
                            .subscribe(
                                { sendEffect(BookmarksEffect.Close) },
                                { error -> Timber.e(error) }
                            )
                    }
                }
                // Save never changes the state itself; the screen closes only through the effect.
                Single.just(state)
            }
            is BookmarksEvent.RemoveClicked -> {
                val id = event.session.id
                val editing = state as? BookmarksState.Editing
                if (editing == null) {
                    Single.just(state)
                } else {
                    val viewItem = editing.viewItem
                    // Every session with the given id is removed, and an unknown id leaves the
                    // list as it was.
                    val sessions = viewItem.edited.sessions.toMutableList()
                    sessions.removeIf { it.id == id }
                    val updatedViewItem = viewItem.copy(edited = viewItem.edited.copy(sessions = sessions))
                    Single.just(BookmarksState.Editing(updatedViewItem))
                }
            }
            is BookmarksEvent.DiscardConfirmed -> {
                // Closing after confirmation discards the edits, and nothing is saved.
                sendEffect(BookmarksEffect.Close)
                Single.just(state)
            }
            is BookmarksEvent.DiscardCancelled -> {
                // Both editable states carry the view item, so cancelling returns to Editing with
                // the edits kept.
                val viewItem = when (state) {
                    is BookmarksState.Editing -> state.viewItem
                    is BookmarksState.ConfirmDismiss -> state.viewItem
                    else -> throw NoWhenBranchMatchedException()
                }
                Single.just(BookmarksState.Editing(viewItem))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Each bookmark event therefore emits exactly one state, after any synchronous work above
        // has run.
        return result.toFlowable().map { it }
    }

    /**
     * Handles the account screen. Most events send a navigation effect and emit noChange. Deleting
     * the account needs a loaded user id, and logout shows a logging-out state while the logout
     * manager runs.
     */
    private fun handleAccountEvent(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as AccountState
        val event = eventIn as AccountEvent
        val context = secondary as Context
        return when (event) {
            is AccountEvent.DeleteAccountClicked -> {
                val loaded = state as? AccountState.Loaded
                if (loaded != null) {
                    val appHost = primary as String
                    // The link comes from the string resource, with the host from primary and the
                    // user id as format arguments. Without a Loaded state no link is opened.
                    val link = context.getString(R.string.delete_my_account_link, appHost, loaded.viewItem.userId)
                    sendEffect(AccountEffect.OpenDeleteAccountLink(Uri.parse(link)))
                }
                noChange()
            }
            is AccountEvent.ChangeEmailClicked -> {
                sendEffect(AccountEffect.OpenChangeEmail)
                noChange()
            }
            is AccountEvent.DownloadManagerClicked -> {
                (extra as AnalyticsLogger).analyticsManager.logEvent(HamburgerDownloadManager)
                sendEffect(AccountEffect.OpenDownloadManager)
                noChange()
            }
            is AccountEvent.ManageSubscriptionClicked -> {
                sendEffect(AccountEffect.OpenManageSubscription)
                noChange()
            }
            is AccountEvent.LogoutClicked -> {
                // From any state other than Loaded, logout re-emits that state and does nothing
                // else.
                val loaded = state as? AccountState.Loaded ?: return Flowable.just(state)
                // The logging-out state copies the view item with isLoggingOut set, so the screen
                // can show progress.
                val loggingOut = Flowable.just(AccountState.LoggingOut(loaded.viewItem.copy(isLoggingOut = true)))
                val current = state as? AccountState.Loaded
                val logout: Flowable<out ViewState> = if (current == null) {
                    Flowable.just(state)
                } else {
                    (tertiary as LogoutManager).logout(context)
                        .andThen(Flowable.defer { Flowable.just(current) })
                }
                // concatArrayEager subscribes to both sources at once but emits in order:
                // LoggingOut first, then the earlier Loaded state once logout completes. If logout
                // fails, the error follows LoggingOut.
                Flowable.concatArrayEager<ViewState>(loggingOut, logout)
            }
            is AccountEvent.AccountDetailsClicked -> {
                sendEffect(AccountEffect.OpenAccountDetails)
                noChange()
            }
            is AccountEvent.NotificationsClicked -> {
                sendEffect(AccountEffect.OpenNotifications)
                noChange()
            }
            is AccountEvent.PrivacyClicked -> {
                sendEffect(AccountEffect.OpenPrivacy)
                noChange()
            }
            is AccountEvent.SupportClicked -> {
                sendEffect(AccountEffect.OpenSupport)
                noChange()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles the quote share dialog. ImageReady builds the share link and an image uri and sends
     * both in one share effect. Share option choices are logged before the dialog is dismissed,
     * and linked content is shared only when it has both a title and a url.
     */
    private fun processShareQuote(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as QuoteDialogState
        val event = eventIn as QuoteDialogEvent
        val shareAnalytics = extra as ShareAnalytics
        return when (event) {
            is QuoteDialogEvent.ImageReady -> {
                // Without a quote, the events that need one are ignored.
                val quote = state.quote ?: return noChange()
                val bitmap = event.bitmap
                // Without a bitmap, sharing goes ahead with Uri.EMPTY instead of a created image.
                val imageUri: Single<Uri> = if (bitmap != null) {
                    (secondary as SharedQuoteImageCreator)
                        .createImage(bitmap, event.left, event.top, event.width, event.height)
                } else {
                    Single.just(Uri.EMPTY)
                }
                val shareLink = (primary as ShareLinkManager).getShareLink(quote.id)
                // zip waits for both the link and the image uri, and if either fails no share
                // effect is sent. The state is re-emitted unchanged once the effect has been sent.
                Singles.zip(shareLink, imageUri)
                    .map { (link, uri) ->
                        sendEffect(QuoteDialogEffect.ShareQuote(quote, link, uri))
                        state
                    }
                    .toFlowable()
            }
            is QuoteDialogEvent.ShareOptionSelected -> {
                shareAnalytics.logShareOption(event.option)
                sendEffect(QuoteDialogEffect.Dismiss)
                noChange()
            }
            is QuoteDialogEvent.LinkedContentClicked -> {
                val quote = state.quote ?: return noChange()
                // The linked-content option is logged even when the checks below end up sharing
                // nothing.
                shareAnalytics.logShareOption(ShareOption.LinkedContent)
                val linkedContent = quote.linkedContent
                // Linked content that is neither a course nor a session yields empty strings,
                // which lead to the noChange branch below.
                val (title, url) = when (linkedContent) {
                    is LinkedCourse -> Pair(linkedContent.title, linkedContent.url)
                    is LinkedSession -> Pair(linkedContent.title, linkedContent.url)
                    else -> Pair("", "")
                }
                if (title.isEmpty() || url.isEmpty()) {
                    noChange()
                } else {
                    sendEffect(QuoteDialogEffect.ShareLinkedContent(title, url, QuoteSource))
                    noChange()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles the player's interlude screen. Back switches the player mode back, ViewLoaded checks
     * once whether interlude mode is still active, and toggling the interlude setting writes the
     * change into the stored settings.
     */
    private fun handlePlayerModeEvent(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val state = stateIn as InterludeViewState
        val event = eventIn as InterludeEvent
        val playerModeManager = primary as PlayerModeManager
        if (event is InterludeEvent.BackClicked) {
            // Back emits no state at all and only completes once showPlayer has finished.
            return playerModeManager.showPlayer().andThen(Flowable.defer<ViewState> { Flowable.empty() })
        }
        if (event is InterludeEvent.ViewLoaded) {
            // Only the first mode value is read, and if the player is not in interlude mode the
            // screen closes itself. The subscription goes into disposables so that it ends
            // together with the processor.
            val disposable = playerModeManager.observeMode().firstOrError()
                .map { mode -> mode.isInterlude }
                .subscribeBy(
                    onError = Timber.Forest::e,
                    onSuccess = { isInterlude ->
                        if (!isInterlude) {
                            sendEffect(InterludeEffect.Close)
                        }
                    }
                )
            disposables.add(disposable)
            return noChange()
        }
        // Any event other than the three interlude events throws.
        if (event !is InterludeEvent.InterludeToggled) {
            throw NoWhenBranchMatchedException()
        }
        val enabled = event.enabled
        val loaded = state as? InterludeViewState.Loaded ?: return noChange()
        val viewItem = loaded.viewItem
        val setting = viewItem.setting
        // A toggle that matches the current setting writes nothing.
        if (setting.isEnabled == enabled) {
            return noChange()
        }
        val updatedSetting = setting.copy(isEnabled = enabled)
        // The stored settings are read once, falling back to NorvoNex.DEFAULT when the stream
        // completes empty. The mapper merges the changed setting into them, and noChange follows
        // once the update has completed.
        return (secondary as GetNorvoNexUseCase).observe(null)
            .first(NorvoNex.DEFAULT)
            .flatMapCompletable { settings ->
                (tertiary as UpdateNorvoNexUseCase).execute(
                    (extra as NorvoNexMapper).toSettings(settings, viewItem, updatedSetting)
                )
            }
            .andThen(Flowable.defer<ViewState> { noChange() })
    }

    /**
     * Handles the health connection screen. Toggles and links send effects, and permission results
     * store whether every required permission was granted and emit Content with that flag.
     */
    private fun processHealthConnect(stateIn: ViewState, eventIn: ViewEvent): Flowable<out ViewState> {
        val setFitnessPermissionStatusUseCase = primary as SetFitnessPermissionStatusUseCase
        val healthConnectManager = secondary as HealthConnectManager
        stateIn as HealthConnectViewState
        val event = eventIn as HealthConnectEvent
        return when (event) {
            is HealthConnectEvent.ConnectToggled -> {
                val enabled = event.enabled
                // defer sends the permission request effect, carrying the requested enabled value,
                // when the stream is subscribed.
                Flowable.defer<ViewState> {
                    sendEffect(HealthConnectEffect.RequestPermissions(enabled))
                    noChange()
                }
            }
            is HealthConnectEvent.LearnMoreClicked -> {
                sendEffect(HealthConnectEffect.OpenLearnMore)
                noChange()
            }
            is HealthConnectEvent.OpenAppClicked -> {
                sendEffect(HealthConnectEffect.OpenHealthConnect)
                noChange()
            }
            is HealthConnectEvent.PermissionsResult -> {
                // Every required permission must be present; for example, granted {A} against
                // required {A, B} gives false, which is stored and emitted. Extra granted
                // permissions do not matter.
                val allGranted = event.grantedPermissions.containsAll(healthConnectManager.requiredPermissions)
                setFitnessPermissionStatusUseCase.execute(allGranted)
                    .andThen(Flowable.just(HealthConnectViewState.Content(allGranted)))
            }
            is HealthConnectEvent.PermissionLauncherFailed -> {
                // Logged on every launcher failure, before the granted set is checked.
                Timber.e("Google Health permission launcher failed")
                val grantedPermissions = event.grantedPermissions
                // Permissions can then only be granted from the system settings
                if (!grantedPermissions.containsAll(healthConnectManager.requiredPermissions)) {
                    (tertiary as DisplayInfoManager).show(
                        SnackbarMessage(
                            message = R.string.health_connect_enable_from_settings,
                            action = R.string.settings
                        )
                    ) { sendEffect(HealthConnectEffect.OpenSettings) }
                    // On this path the stored status is not updated and the state stays as it was.
                    return noChange()
                }
                // Reached only when every required permission is granted, so allGranted is true
                // here.
                val allGranted = grantedPermissions.containsAll(healthConnectManager.requiredPermissions)
                setFitnessPermissionStatusUseCase.execute(allGranted)
                    .andThen(Flowable.just(HealthConnectViewState.Content(allGranted)))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Reads the first sleep settings value and writes a copy whose excluded teacher ids are
     * replaced by the given list, keeping the other fields. Nothing runs until the returned
     * Completable is subscribed, and an empty settings stream fails through firstOrError.
     */
    fun applySleepTalkChanges(list: ArrayList<String>): Completable {
        val getZenleLorSettingsUseCase = secondary as GetZenleLorSettingsUseCase
        return getZenleLorSettingsUseCase.observe(null).firstOrError()
            .flatMapCompletable { settings ->
                (tertiary as UpdateZenleLorSettingsUseCase).execute(settings.copy(excludedTeacherIds = list))
            }
    }

    /**
     * Converts the section types to categories with the mapper and stores them with the excluded
     * teacher ids as one player state. Both values are replaced together, so callers pass the
     * current exclusions even when only the sections change.
     */
    fun setGarraFenSections(
        excludedTeacherIds: List<String>,
        sections: List<GarraFenSectionType>
    ): Completable {
        val setGarraFenPlayerStateUseCase = secondary as SetGarraFenPlayerStateUseCase
        val sectionCategories = (primary as GarraFenEditTeachersMapper).toSectionCategories(sections)
        return setGarraFenPlayerStateUseCase.execute(GarraFenPlayerState(excludedTeacherIds, sectionCategories))
    }

    companion object {

        /**
         * Returns the ids of teachers whose isOn is false; for example, A on, B off and C off give
         * {B, C}. As a set, the result compares equal regardless of order, which Done relies on.
         */
        @JvmStatic
        fun collectCheckedNames(viewItem: GarraFenEditTeachersViewItem): Set<String> {
            val list = ArrayList<GarraFenEditTeachersViewItem.Teacher>()
            for (teacher in viewItem.teachers) {
                if (!teacher.isOn) {
                    list.add(teacher)
                }
            }
            val names = ArrayList<String>(list.size)
            for (teacher in list) {
                names.add(teacher.id)
            }
            return names.toSet()
        }

        @JvmStatic
        fun toSearchFilter(model: SearchFilterModel): SearchFilterEntry {
            val id = model.id
            val title = model.title
            val type = when (model.type.ordinal) {
                0 -> SearchFilterType.ContentFormat
                1 -> SearchFilterType.ContentLength
                2 -> SearchFilterType.ContentType
                else -> throw NoWhenBranchMatchedException()
            }
            return SearchFilterEntry(id, title, type)
        }

        @JvmStatic
        fun describeSections(viewItem: GarraFenEditTeachersViewItem): String {
            val set = viewItem.selectedSections.toSet()
            val hasLife = set.contains(GarraFenSectionType.Life)
            val hasTheory = set.contains(GarraFenSectionType.Theory)
            if (hasLife && hasTheory) {
                return "both"
            }
            if (hasLife) {
                return "life"
            }
            return "theory"
        }

        @JvmStatic
        fun emitStateWithFlag(state: SearchFilterState, flag: Boolean): Flowable<SearchFilterState> {
            when (state) {
                is SearchFilterState -> {
                    return Flowable.just(state.copy(showNoConnection = flag))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
