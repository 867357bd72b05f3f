/*
 * Runs one of many unrelated two-argument bodies, chosen once by the integer id fixed at
 * construction. Ids 0 to 17 build a use case by resolving every constructor dependency by type
 * from a dependency-injection Scope. The other ids are small callbacks: boolean combinations,
 * Compose skip checks, a pager snapshot, a DNS result mapper, offer display predicates and a
 * string fold over coroutine context elements. Both arguments arrive as Any? and are cast per
 * branch, so passing the wrong types for an id throws ClassCastException before any work is done.
 * Some factories take, as a dependency, a type built by another id here: 5 needs 3, 6 needs 5, 9
 * and 10 need 12, and 17 needs 16.
 */
package app.di.factories

import app.agenda.GetAgendaScreenData
import app.agenda.GetUserAgendaItems
import app.agenda.item.AgendaItemRepository
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import api.AccountApiClient
import app.auth2.ObserveLoginStateUseCase
import app.content2.PackContentRepository
import core.Operation
import app.util.optional.Success
import app.functions4.CourseRepository
import data.ContentRepository
import data.MarkerRepository
import data.WidgetRepository
import app.course.download.LibraryIndex
import app.course.download.MediaCache
import app.threading.ThreadExecutor
import caldelix.GetIntroPackUseCase
import caldelix.ObserveCaldeLixDaysUseCase
import app.invite.ObserveOpenAccessState
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.datetime.Clock
import learning.usecases.ContentPointerUpdateUseCase
import learning.usecases.ProgressCompletionUseCase
import learning.usecases.ShelfSort
import app.content.ContentTypeFromIdUseCase
import app.content.GetContentByIdUseCase
import app.network2.DeviceNetworkConditions
import app.network2.DiagnosticFinished
import app.network2.DnsResolutionFailed
import onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.subscription.data.ProgramPlayer
import app.content3.UpdatePrileRaUseCase
import app.lambdas3.UserProgressRepository
import app.reflection.playlist.ReflectionScreenStateUseCase
import reflection.ReflectionStateUseCase
import app.reflection2.ReflectionsLoadUseCase
import app.usecase.RefreshWidgetsUseCase
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.time.InstantDateUtils
import app.cache.trial.OpenAccessTrialStartedRepository
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.StripeCheckoutCheckUseCase
import app.usecase2.SubscriptionSyncUseCase
import app.usecase2.UserPreferenceChangeUseCase
import app.serialization.ExtendedOpenAccessOffer
import app.serialization.ShareOffer
import app.serialization.SubscriptionSource
import app.serialization.UserModel
import widget2.GetCourseWidgetItems
import widget2.GetWidgetCarouselByParams
import widget2.GetWidgetCarouselItemsByWidgetId
import widget2.GetWidgetData
import widget.GetWidgetLayout
import widget2.GetWidgetPlaceholder
import widget2.UpdateWidgetsIfNecessaryUseCase

/** Two-argument factories and callbacks, the one run being chosen by [id]. */
class ContentLists(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The when dispatches on id alone, so the same instance always runs the same branch; any id
     * outside 0..28 falls into the else branch, which expects a String and a
     * CoroutineContext.Element.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val scope = p1 as Scope
                // The cast only asserts the second argument's type, and no value is read from it,
                // so each factory's output depends on the scope alone.
                p2 as ParametersHolder
                // Each scope.get resolves by type at call time and throws if that type has no
                // definition reachable from the scope; the arguments are passed in the order the
                // constructor declares them.
                MarkAllContentAvailableUseCase(
                    scope.get<ProgramPlayer>(),
                    scope.get<RefreshWidgetsUseCase>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                StripeCheckoutCheckUseCase(
                    scope.get<ProgramPlayer>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            2 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                SubscriptionSyncUseCase(
                    scope.get<ProgramPlayer>(),
                    scope.get<PackContentRepository>(),
                    scope.get<UpdateWidgetsIfNecessaryUseCase>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Builds the same UpdatePrileRaUseCase type that id 5 requests from the scope.
                UpdatePrileRaUseCase(
                    scope.get<GetContentByIdUseCase>(),
                    scope.get<ContentRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            4 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                ObserveOpenAccessState(
                    scope.get<UserProgressRepository>(),
                    scope.get<OpenAccessTrialStartedRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            5 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Takes an UpdatePrileRaUseCase, the type id 3 builds, so both must resolve for
                // this branch to succeed.
                ContentPointerUpdateUseCase(
                    scope.get<UserProgressRepository>(),
                    scope.get<CourseRepository>(),
                    scope.get<UpdatePrileRaUseCase>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            6 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Takes a ContentPointerUpdateUseCase, the type id 5 builds, alongside the
                // progress repository and completion use case.
                ShelfSort(
                    scope.get<UserProgressRepository>(),
                    scope.get<ProgressCompletionUseCase>(),
                    scope.get<ContentPointerUpdateUseCase>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                UserPreferenceChangeUseCase(
                    scope.get<UserProgressRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            8 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                ObserveLoginStateUseCase(
                    scope.get<StartupTasks>(),
                    scope.get<OnboardingViewModel>(),
                    scope.get<UserProgressRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            9 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Takes a GetCourseWidgetItems, the type id 12 builds; id 10 needs it too and adds
                // InstantDateUtils.
                GetWidgetCarouselItemsByWidgetId(
                    scope.get<WidgetRepository>(),
                    scope.get<GetCourseWidgetItems>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            10 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetWidgetCarouselByParams(
                    scope.get<WidgetRepository>(),
                    scope.get<GetCourseWidgetItems>(),
                    scope.get<InstantDateUtils>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            11 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetWidgetData(
                    scope.get<WidgetRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            12 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Has the most dependencies of the widget factories; ids 9 and 10 request the type
                // it builds.
                GetCourseWidgetItems(
                    scope.get<MarkerRepository>(),
                    scope.get<PackContentRepository>(),
                    scope.get<CourseRepository>(),
                    scope.get<ContentTypeFromIdUseCase>(),
                    scope.get<AccountApiClient>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            13 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                ReflectionStateUseCase(
                    scope.get<ReflectionsLoadUseCase>(),
                    scope.get<ReflectionScreenStateUseCase>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            14 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetWidgetPlaceholder(
                    scope.get<WidgetRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            15 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetWidgetLayout(
                    scope.get<WidgetRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            16 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetUserAgendaItems(
                    scope.get<AgendaItemRepository>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            17 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Takes a GetUserAgendaItems, the type id 16 builds, plus the media cache, library
                // index and intro-pack use cases.
                GetAgendaScreenData(
                    scope.get<MediaCache>(),
                    scope.get<LibraryIndex>(),
                    scope.get<ObserveCaldeLixDaysUseCase>(),
                    scope.get<GetUserAgendaItems>(),
                    scope.get<GetIntroPackUseCase>(),
                    scope.get<ThreadExecutor>(),
                    scope.get<SchedulerProvider>(),
                )
            }
            18 -> {
                val isUserLevelOfExperienceSet = p1 as Boolean
                val isCachedLevelOfExperienceSet = p2 as Boolean;
                // True only when neither level of experience is set: (false, false) gives true,
                // while (true, false) or (false, true) gives false.
                !isUserLevelOfExperienceSet && !isCachedLevelOfExperienceSet
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 2, (changed and 3) is 2, so the first argument is false and the
                // low bit is 0, which lets the composer skip; with changed = 1 the first argument
                // is true and the body is not skipped. Nothing else is emitted, so either path
                // returns Unit.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as id 19; the branch emits nothing and returns Unit.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                // Only the second argument is read; the first is never cast or used.
                val state = p2 as PagerState
                // The list holds the current page, the offset fraction clamped to the range -0.5
                // to 0.5 and the page count. For example, an offset of 0.7 is stored as 0.5 and
                // -0.8 as -0.5, so changes beyond half a page do not alter the second entry.
                listOf(
                    state.currentPage,
                    state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    state.pageCount,
                )
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as id 19; the branch emits nothing and returns Unit.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val dnsResolutionOp = p1 as Operation
                val networkConditions = p2 as DeviceNetworkConditions
                // Any Operation other than Success, such as a failure or a pending one, maps to
                // DnsResolutionFailed carrying the same network conditions.
                if (dnsResolutionOp is Success) {
                    // The Success value is cast to String, so a Success holding another type
                    // throws here instead of producing a failure result.
                    DiagnosticFinished(dnsResolutionOp.get() as String, networkConditions)
                } else {
                    DnsResolutionFailed(networkConditions)
                }
            }
            24 -> {
                val hasNotification = p1 as Boolean
                val isRedeemingTrial = p2 as Boolean
                // True when either flag is set; it is false only for (false, false).
                hasNotification || isRedeemingTrial
            }
            25 -> {
                val isEnforcingPaywallDisplay = p1 as Boolean
                val isUserSubscribed = p2 as Boolean
                // True only for (true, false): enforcement is on and the user is not subscribed.
                isEnforcingPaywallDisplay && !isUserSubscribed
            }
            26 -> {
                val userOp = p1 as Operation
                val isDisplayed = p2 as Boolean
                // An Operation with no value gives null here, and the branch then returns false
                // regardless of isDisplayed.
                val user = userOp.getOrNull() as UserModel?
                if (user == null) {
                    false
                } else {
                    val subscription = user.subscription
                    val offerStartedAt = subscription.offerStartedAt
                    val offer = subscription.offer
                    val source = subscription.source
                    // With no offer start time, the result depends only on the offer not being
                    // displayed and the user being offer-eligible; the subscription and time
                    // checks below are skipped.
                    if (offerStartedAt == null) {
                        !isDisplayed && user.isOfferEligible
                    } else {
                        // true while the offer started no more than a day ago
                        val isWithinDay = TimeUnit.MILLISECONDS.toSeconds(
                            Clock.System.now().toEpochMilliseconds() - offerStartedAt.toEpochMilliseconds()
                        ) <= TimeUnit.DAYS.toSeconds(1L)
                        // An admin-granted share offer qualifies with no time limit, while open
                        // access qualifies only inside the one-day window.
                        val isAdminShare = source == SubscriptionSource.ADMIN && offer == ShareOffer
                        // Either an open-access source or the extended open-access offer is
                        // enough, so an extended offer from any source counts.
                        val isOpenAccess = source == SubscriptionSource.OPEN_ACCESS || offer == ExtendedOpenAccessOffer
                        // Worked case: an offer started 23 hours ago gives 82800 seconds, which is
                        // within 86400, so an unsubscribed open-access user whose offer is not
                        // displayed gets true; at 25 hours, or 90000 seconds, only the admin share
                        // path can still give true.
                        !isDisplayed && !user.isSubscribed() && (isAdminShare || (isOpenAccess && isWithinDay))
                    }
                }
            }
            27 -> {
                val userOp = p1 as Operation
                val isDisplayed = p2 as Boolean
                // Unlike id 26, a missing user or a missing start time gives false, with no
                // fallback to offer eligibility.
                val user = userOp.getOrNull() as UserModel?
                if (user == null) {
                    false
                } else {
                    val subscription = user.subscription
                    val offerStartedAt = subscription.offerStartedAt
                    if (offerStartedAt == null) {
                        false
                    } else {
                        // The conversion truncates, so 86400.9 seconds counts as 86400 and still
                        // passes; a start time in the future gives a negative value, which also
                        // passes.
                        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(
                            Clock.System.now().toEpochMilliseconds() - offerStartedAt.toEpochMilliseconds()
                        )
                        val daySeconds = TimeUnit.DAYS.toSeconds(1L)
                        val isWithinDay = elapsedSeconds <= daySeconds
                        // Only the extended open-access offer qualifies here, whatever its source,
                        // and only inside the one-day window while the user is unsubscribed and
                        // the offer is not displayed.
                        !isDisplayed && !user.isSubscribed() && subscription.offer == ExtendedOpenAccessOffer && isWithinDay
                    }
                }
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as id 19; the branch emits nothing and returns Unit.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Used as a fold step: the first argument is the text built so far and the second
                // is the next context element.
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // An empty accumulator yields just the element's text, so no leading separator
                // appears; folding elements A and B from "" gives "A", then "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
        }
    }
}
