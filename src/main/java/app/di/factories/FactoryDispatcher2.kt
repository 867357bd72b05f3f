/*
 * Builds the intro course use cases for Koin. Each instance of the class keeps one fixed index,
 * and each call resolves that index's constructor arguments from the given scope and returns a new
 * object typed only as Any. Every branch resolves ThreadExecutor and SchedulerProvider last and
 * passes them as the final two constructor arguments. Many branches ask the scope for use cases
 * that other branches here also construct, so one missing binding can make several indices fail.
 */
package app.di.factories

import app.util.optional.AccountApi
import app.agenda.GetUserAgendaItems
import app.content2.PackContentRepository
import app.course.usecase.ObserveContentUseCase
import app.time.InstantDateUtils
import app.di2.ExperimentEnrollmentManager
import app.intro.CaldeLixRepository
import caldelix.AddCompletedCourseUseCase
import caldelix.AssignNewCaldeLixUseCase
import caldelix.EvictIntroDayProgressCache
import caldelix.EvictIntroPackCache
import caldelix.EvictLocalSettingsCache
import caldelix.GetCompletedCoursesUseCase
import caldelix.GetCaldeLixDayUseCase
import caldelix.GetCaldeLixStateUseCase
import caldelix.GetIntroMeditationAvailabilityUseCase
import caldelix.GetIntroPackByIdUseCase
import caldelix.GetIntroPackCoursesUseCase
import caldelix.GetIntroPackMappedUseCase
import caldelix.GetIntroPackUseCase
import caldelix.GetIntroPackWithCourseDayUseCase
import caldelix.GetNextUnlockedIntroDayUseCase
import caldelix.ObserveCaldeLixDay
import caldelix.ObserveCaldeLixDaysUseCase
import caldelix.ObserveIntroPackDayUnlockUseCase
import caldelix.ObserveIntroPackProgress
import caldelix.ObserveLocalSettingsUseCase
import caldelix.ObserveLocalSettingsUseCase2
import caldelix.ObserveUserPreferencesUseCase
import caldelix.ProgramAdapter
import caldelix.ReadyFlowCollector
import caldelix.SelectIntroDayUseCase
import caldelix.UnlockNextDayCompletionThreshold
import caldelix.UpdateReminderUseCase
import introusecase.LoadCaldeLixUseCase
import introusecase.ObserveCaldeLixUseCase
import introusecase.SyncCaldeLixUseCase
import app.localsettings2.LocalSettingsRepository
import app.meditation.usecase.LoadAllCoursesUseCase
import app.meditation.usecase.NextIntroMeditationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.lambdas3.UserProgressRepository
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

// Koin factory definitions for the intro course use cases; index selects which one is built.
class FactoryDispatcher2( val index: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Builds one definition per call; index picks it, and any index outside 0 to 28 falls through
     * to GetCaldeLixStateUseCase rather than failing, so a wrong index silently yields that
     * type instead of an error.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any = when(index) {
    // Every get here passes a null qualifier and null parameters, so each lookup takes the scope's
    // unqualified binding for that type. If the type has no such binding, Koin throws instead of
    // returning null.
    0 -> EvictIntroDayProgressCache(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // GetCaldeLixDayUseCase is requested directly by indices 3, 9, 16, 17 and 18, so a change to
    // how it resolves reaches all five.
    1 -> GetCaldeLixDayUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Indices 2 and 4 have the same shape as index 1, with GetIntroPackUseCase as their only
    // domain dependency. Only the class built differs. Because the return type is Any, the
    // compiler cannot catch a branch that builds the wrong class.
    2 -> GetIntroPackMappedUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // The arguments follow the constructor order: first the intro pack use case, then the course
    // day use case.
    3 -> GetIntroPackWithCourseDayUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<GetCaldeLixDayUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    4 -> GetIntroPackByIdUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // This needs what indices 4 and 2 build, plus LocalSettingsRepository. For a scope to supply
    // it, all three must be resolvable there.
    5 -> ReadyFlowCollector(scope.get<LocalSettingsRepository>(null, null), scope.get<GetIntroPackByIdUseCase>(null, null), scope.get<GetIntroPackMappedUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Indices 6, 7, 8, 10, 11, 12 and 14 all take LocalSettingsRepository as their only domain
    // dependency, so each of these lines differs only in the class it constructs.
    6 -> ObserveLocalSettingsUseCase(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    7 -> EvictIntroPackCache(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    8 -> SelectIntroDayUseCase(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // This branch takes five domain dependencies, as many as the else branch. It shares
    // GetCaldeLixDayUseCase and UnlockNextDayCompletionThreshold with index 17.
    9 -> {
        // Dependencies are resolved in this order, which differs from the constructor's parameter order.
        val introPack = scope.get<GetIntroPackUseCase>(null, null)
        val courseDay = scope.get<GetCaldeLixDayUseCase>(null, null)
        val agendaItems = scope.get<GetUserAgendaItems>(null, null)
        val completionThreshold = scope.get<UnlockNextDayCompletionThreshold>(null, null)
        val programAdapter = scope.get<ProgramAdapter>(null, null)
        // The constructor receives programAdapter fourth and completionThreshold fifth. The local
        // names, not the order of the lookups above, decide which value goes to which parameter.
        ObserveIntroPackProgress(introPack, courseDay, agendaItems, programAdapter, completionThreshold, scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    }
    // The type names differ only by the trailing 2, and each is built from the same three
    // dependencies. The index decides which of the two a caller receives.
    10 -> ObserveLocalSettingsUseCase2(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    11 -> AddCompletedCourseUseCase(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    12 -> GetCompletedCoursesUseCase(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    13 -> UpdateReminderUseCase(scope.get<ReminderRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    14 -> EvictLocalSettingsCache(scope.get<LocalSettingsRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Index 15 uses the same GetIntroPackUseCase dependency as indices 1, 2 and 4.
    15 -> GetIntroPackCoursesUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // The first dependency is looked up by AccountApi and handed over as the constructor's parameter type.
    16 -> ObserveCaldeLixDaysUseCase(scope.get(AccountApi::class, null, null), scope.get<GetIntroMeditationAvailabilityUseCase>(null, null), scope.get<GetCaldeLixDayUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Index 19 in turn requests what this branch builds, so a failure in this branch also makes
    // index 19 fail.
    17 -> GetNextUnlockedIntroDayUseCase(scope.get<GetCaldeLixDayUseCase>(null, null), scope.get<UnlockNextDayCompletionThreshold>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // This is the only branch that requests InstantDateUtils. Index 19 depends on the object built
    // here.
    18 -> ObserveCaldeLixDay(scope.get<GetCaldeLixDayUseCase>(null, null), scope.get<LocalSettingsRepository>(null, null), scope.get<InstantDateUtils>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Resolving this pulls in GetIntroPackUseCase, ProgramAdapter, GetNextUnlockedIntroDayUseCase
    // and ObserveCaldeLixDay in turn, so each of those must be resolvable from the same scope
    // or this call throws.
    19 -> GetIntroMeditationAvailabilityUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<ProgramAdapter>(null, null), scope.get<GetNextUnlockedIntroDayUseCase>(null, null), scope.get<ObserveCaldeLixDay>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    20 -> {
        // The content use case is resolved before the repository.
        val observeContent = scope.get<ObserveContentUseCase>(null, null)
        // The repository is passed as the first argument and observeContent as the second, even
        // though observeContent was resolved first.
        LoadAllCoursesUseCase(scope.get<PackContentRepository>(null, null), observeContent, scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    }
    // Index 21 takes the threshold first and GetIntroPackUseCase second. Index 17, by contrast,
    // passes the threshold after its use case argument.
    21 -> ObserveIntroPackDayUnlockUseCase(scope.get<UnlockNextDayCompletionThreshold>(null, null), scope.get<GetIntroPackUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Resolving this builds ObserveCaldeLixDaysUseCase, which itself reaches
    // GetIntroMeditationAvailabilityUseCase and GetCaldeLixDayUseCase, so a missing binding
    // deep in that chain fails here.
    22 -> NextIntroMeditationUseCase(scope.get<ObserveCaldeLixDaysUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // GetIntroPackUseCase is built only from PackContentRepository, and it sits under indices 1,
    // 2, 3, 4, 9, 15, 19, 21 and the else branch. A broken PackContentRepository binding therefore
    // stops all of them.
    23 -> GetIntroPackUseCase(scope.get<PackContentRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Indices 24, 25 and 26 are backed by CaldeLixRepository.
    24 -> LoadCaldeLixUseCase(scope.get<CaldeLixRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    25 -> SyncCaldeLixUseCase(scope.get<CaldeLixRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // Index 26 alone pairs CaldeLixRepository with PackContentRepository. Index 20 also uses
    // PackContentRepository.
    26 -> ObserveCaldeLixUseCase(scope.get<CaldeLixRepository>(null, null), scope.get<PackContentRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // This is the only branch that takes UserProgressRepository.
    27 -> AssignNewCaldeLixUseCase(scope.get<UserProgressRepository>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    // ProgramAdapter depends only on ExperimentEnrollmentManager. Indices 9, 19 and the else
    // branch request it directly.
    28 -> ProgramAdapter(scope.get<ExperimentEnrollmentManager>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
    else -> GetCaldeLixStateUseCase(scope.get<GetIntroPackUseCase>(null, null), scope.get<ObserveCaldeLixDaysUseCase>(null, null), scope.get<ObserveUserPreferencesUseCase>(null, null), scope.get<ProgramAdapter>(null, null), scope.get<ObserveLocalSettingsUseCase>(null, null), scope.get<ThreadExecutor>(null, null), scope.get<SchedulerProvider>(null, null))
  }
}
