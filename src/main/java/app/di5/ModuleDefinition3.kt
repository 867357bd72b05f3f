/*
 * Registers Koin definitions into modules and into scopes named after a type, with the
 * constructor's id choosing which block of registrations runs when the instance is invoked. An id
 * that opens a scope passes a new ModuleDefinition3 with a paired id as the scope body, and Koin
 * later calls that instance with a ScopeDSL: 0 opens 1, 2 opens 3, 4 opens 5, 6 opens 7, 9 opens
 * 10, and so on in steps of two up to 27 opening 28, while 8 only registers outside any type
 * scope. The code that builds each instance sits in ModuleDefinition2, DefinitionFactory2 and
 * DefinitionLambda2, and this file refers to it only by index. No instance is built while these
 * bodies run; Koin calls those builders when something requests the type.
 */
package app.di5

import analytics.AnalyticsTracker
import app.content9.CourseContentSource
import app.content9.IxriDorContentSource
import app.content9.LocalCourseContentSource
import app.content9.MeditationSelector
import app.content9.ScopeHolder
import app.content9.SelfTimerContentSource
import app.content9.SessionContentSource
import app.contentlist.action.ContentViewModel
import app.courses.filter.CourseFilterApplier
import app.deeplink.GarraFenPlaybackController
import app.di.factories.ConstantKey2
import app.filter2.FilterManagerScope
import app.filters.FilterPillMapper
import app.filters.ItemSummaryMapper
import app.library2.BookmarksViewModel
import app.library2.LibraryItemsMapper
import app.mapping6.ReminderMapper
import app.mapping6.SavedSessionsItemMapper
import app.mapping6.SavedSessionsMapper
import app.mapping6.SessionCategoryMapper
import app.mapping6.SettingsSummaryFormatter
import app.meditation.reminders.ReminderProcessorHolder
import app.meditation.settings.IntervalOptionMapper
import app.meditation.settings.TalvoVioViewMapper
import app.meditation.settings.SettingsMarker
import app.meditation.settings.SettingsViewItemMapper
import app.meditation.settings.SettingsViewMapper
import app.meditation.settings.SleepTimerViewMapper
import app.network2.DeviceNetworkDiagnostics
import app.network2.NetworkClientHolder
import app.evririx.EvriRixMapper
import app.evririx.EvriRixViewModel
import app.notifications.settings.MomentSettingsMapper
import app.notifications.settings.MomentSettingsViewModel
import app.dalrevio.DalreVioMapper
import app.dalrevio.SettingsViewModel
import app.onboarding6.ExperimentStore
import app.onboarding6.ExperimentViewModel
import app.solterex.SolteRexViewModel
import app.playlist.PlaylistViewStateMapper
import app.profile4.CreatePlaylistUseCase
import app.savedsessions.PlaylistSessionTypeMapper
import app.screenshot.ScreenshotRequest
import app.screenshot.TimeRangeValidator
import app.settings2.TimeFormatter
import app.sorting.SortOptionMapper
import app.sorting.SortingOptionRepository
import app.timer.view.TalvoVioMapper
import app.quatatix.CourseTrackPresenter
import app.quatatix.MinimizedPlayerMapper
import app.quatatix.QuataTixStore
import app.update.UpdateManager
import experiments.ExperimentConfig
import ixridor.flow.MeditationTimerUseCase
import meditation.viewmodel.EventProcessorViewModel
import onboarding.flow.OnboardingViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import app.di.scope.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.quasania.android.activity.MainActivity
import playlist.dialog.CreatePlaylistMapper
import playlist.dialog.InitialViewMapper
import playlist.dialog.NewPlaylistViewModel
import processor.ProcessorHandler
import session.SessionProvider
import sessionsorting.SavedSessionsSortingProcessor
import sleeptimer.SleepTimerOptionMapper
import sync.SyncRepository

/**
 * Module and scope bodies for the dependency graph; [id] selects which body runs.
 * Even ids mostly declare a module that opens a scope, the following odd id fills that scope.
 */
@OptIn(KoinInternalApi::class)
class ModuleDefinition3(@JvmField val id: Int) : Function1<Any?, Unit> {
    /**
     * p1 must be a Module for ids 0, 2, 4, 6, 8, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27 and any id
     * above 28. It must be a ScopeDSL for 1, 3, 5, 7, 10, 12, 14, 16, 18, 20, 22, 24, 26 and 28.
     * Passing the other kind fails the cast with ClassCastException, so each instance must reach
     * the Koin entry point that matches its id.
     */
    override fun invoke(p1: Any?) {
        // The id is fixed at construction, so every call on one instance runs the same case.
        // Calling it twice registers the same definitions into whatever receiver it is given each
        // time.
        when (id) {
            0 -> {
                // This id expects a Module because it opens a scope rather than filling one.
                val module = p1 as Module
                // Including ConstantKey2 makes loading this module also load that module's
                // definitions.
                module.includes(ConstantKey2)
                // The scope body is a fresh instance with id 1. Its definitions are keyed by the
                // EventProcessorViewModel type qualifier, so they resolve only from a scope
                // carrying that qualifier and not from the root.
                module.scope(TypeQualifier(EventProcessorViewModel::class), ModuleDefinition3(1))
            }
            1 -> {
                // Koin passes the ScopeDSL built for the EventProcessorViewModel qualifier. Its
                // module is the one that opened the scope, so the definitions below land in that
                // same module.
                val scope = p1 as ScopeDSL
                // Each entry is keyed by primary type, a null name and this scope's qualifier.
                // Kind.Factory is paired with FactoryInstanceFactory, so every get runs
                // ModuleDefinition2(6) again and returns a new object. The Kind and the factory
                // class must agree in each registration. emptyList() adds no secondary types, so a
                // lookup by a supertype of EventProcessorViewModel does not find this entry.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, EventProcessorViewModel::class, null, ModuleDefinition2(6), Kind.Factory, emptyList())
                    )
                )
            }
            2 -> {
                val module = p1 as Module
                // This is the only case that includes ConstHolderS2 alongside ConstantKey2.
                // Loading it pulls in both.
                module.includes(ConstantKey2, ConstHolderS2)
                // Id 3 is passed as the body, and that case registers nothing, so the MainActivity
                // scope qualifier exists here with no definitions of its own.
                module.scope(TypeQualifier(MainActivity::class), ModuleDefinition3(3))
                // The root qualifier is read once from ScopeRegistry and reused for the five
                // definitions below. That keys them outside any type-named scope.
                val root = ScopeRegistry.rootScopeQualifier
                // Factory kind means each request for QuataTixStore runs ModuleDefinition2(7) and
                // gets a distinct object, with nothing shared between callers.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, QuataTixStore::class, null, ModuleDefinition2(7), Kind.Factory, emptyList())
                    )
                )
                // Singleton kind: the first get runs ModuleDefinition2(8), and every later get in
                // the same Koin application returns that object. Because SingleInstanceFactory
                // builds lazily, nothing is created while this module loads.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(root, SessionProvider::class, null, ModuleDefinition2(8), Kind.Singleton, emptyList())
                    )
                )
                // UpdateManager is a singleton like SessionProvider above, built once by
                // ModuleDefinition2(9) on first request.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(root, UpdateManager::class, null, ModuleDefinition2(9), Kind.Singleton, emptyList())
                    )
                )
                // GarraFenPlaybackController and ScreenshotRequest below are factories, so each
                // caller gets a separate object.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, GarraFenPlaybackController::class, null, ModuleDefinition2(10), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, ScreenshotRequest::class, null, ModuleDefinition2(11), Kind.Factory, emptyList())
                    )
                )
            }
            // The MainActivity scope gets no definitions. The cast still checks that Koin passed a
            // ScopeDSL, and the case gives id 2 a body to hand over.
            3 -> p1 as ScopeDSL
            4 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The scope body is id 5, which registers ReminderProcessorHolder inside the scope
                // named after ReminderProcessorHolder itself.
                module.scope(TypeQualifier(ReminderProcessorHolder::class), ModuleDefinition3(5))
            }
            5 -> {
                // Both definitions in this case share the ReminderProcessorHolder scope qualifier.
                // ReminderMapper is therefore found only from such a scope.
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ReminderMapper::class, null, ModuleDefinition2(12), Kind.Factory, emptyList())
                    )
                )
                // ReminderProcessorHolder is resolved from its own type-named scope, and as a
                // factory each get there builds a new holder through ModuleDefinition2(13).
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ReminderProcessorHolder::class, null, ModuleDefinition2(13), Kind.Factory, emptyList())
                    )
                )
            }
            6 -> {
                val module = p1 as Module
                // Unlike the other cases, this module includes only ConstHolderY18 and not
                // ConstantKey2.
                module.includes(ConstHolderY18)
                module.scope(TypeQualifier(SettingsViewMapper::class), ModuleDefinition3(7))
            }
            7 -> {
                // Nine factories share the SettingsViewMapper scope. Builders run only at get
                // time, so registration order does not matter. SettingsViewMapper is registered
                // last with ModuleDefinition2(14), while the helpers above it use 15 to 22.
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SettingsSummaryFormatter::class, null, ModuleDefinition2(15), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, TalvoVioViewMapper::class, null, ModuleDefinition2(16), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SleepTimerOptionMapper::class, null, ModuleDefinition2(17), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SleepTimerViewMapper::class, null, ModuleDefinition2(18), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SettingsViewItemMapper::class, null, ModuleDefinition2(19), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, TalvoVioMapper::class, null, ModuleDefinition2(20), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SettingsMarker::class, null, ModuleDefinition2(21), Kind.Factory, emptyList())
                    )
                )
                // SyncRepository is also registered in the BookmarksViewModel scope (id 16) with
                // DefinitionFactory2(14). The keys differ by scope qualifier, so the two entries
                // do not collide, and each scope uses its own builder.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SyncRepository::class, null, ModuleDefinition2(22), Kind.Factory, emptyList())
                    )
                )
                // The index a registration uses must be the one its factory class maps to this
                // type. Here that is 14, below the helpers' 15 to 22, even though it is registered
                // after them.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SettingsViewMapper::class, null, ModuleDefinition2(14), Kind.Factory, emptyList())
                    )
                )
            }
            8 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // Id 8 opens no scope. All nine definitions are keyed by the root qualifier, and
                // no other case opens a scope with id 8 as its body.
                val root = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, IntervalOptionMapper::class, null, ModuleDefinition2(23), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, MeditationTimerUseCase::class, null, ModuleDefinition2(24), Kind.Factory, emptyList())
                    )
                )
                // CourseContentSource, LocalCourseContentSource, IxriDorContentSource,
                // SelfTimerContentSource and SessionContentSource each have their own primary-type
                // entry. A get for one of them never returns another, since no secondary types are
                // bound.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, CourseContentSource::class, null, ModuleDefinition2(25), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, LocalCourseContentSource::class, null, ModuleDefinition2(26), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, IxriDorContentSource::class, null, ModuleDefinition2(27), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, SelfTimerContentSource::class, null, ModuleDefinition2(28), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, SessionContentSource::class, null, ModuleDefinition2(29), Kind.Factory, emptyList())
                    )
                )
                // After ModuleDefinition2 index 29, builders continue in DefinitionFactory2 from
                // index 0. Across this file ModuleDefinition2 uses 6 to 29, DefinitionFactory2
                // uses 0 to 29 and DefinitionLambda2 uses 0 to 12, each index once.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, ScopeHolder::class, null, DefinitionFactory2(0), Kind.Factory, emptyList())
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(root, MeditationSelector::class, null, DefinitionFactory2(1), Kind.Factory, emptyList())
                    )
                )
            }
            9 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // This pair is the odd-then-even exception: id 9 opens the ProcessorHandler scope
                // and id 10 fills it.
                module.scope(TypeQualifier(ProcessorHandler::class), ModuleDefinition3(10))
            }
            10 -> {
                val scope = p1 as ScopeDSL
                // ProcessorHandler is the only entry in its own scope, built through
                // DefinitionFactory2(2) on each get.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ProcessorHandler::class, null, DefinitionFactory2(2), Kind.Factory, emptyList())
                    )
                )
            }
            11 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The CourseTrackPresenter scope, filled by id 12, holds the presenter and
                // MinimizedPlayerMapper.
                module.scope(TypeQualifier(CourseTrackPresenter::class), ModuleDefinition3(12))
            }
            12 -> {
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, MinimizedPlayerMapper::class, null, DefinitionFactory2(3), Kind.Factory, emptyList())
                    )
                )
                // CourseTrackPresenter and MinimizedPlayerMapper share one scope qualifier, so a
                // presenter requested from that scope can have the mapper resolved from the same
                // scope.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, CourseTrackPresenter::class, null, DefinitionFactory2(4), Kind.Factory, emptyList())
                    )
                )
            }
            13 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The MomentSettingsViewModel scope is filled by id 14 with the view model and
                // three helpers.
                module.scope(TypeQualifier(MomentSettingsViewModel::class), ModuleDefinition3(14))
            }
            14 -> {
                val scope = p1 as ScopeDSL
                // TimeFormatter, MomentSettingsMapper and TimeRangeValidator exist only under the
                // MomentSettingsViewModel qualifier. A get for them from the root does not see
                // these entries.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, TimeFormatter::class, null, DefinitionFactory2(5), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, MomentSettingsMapper::class, null, DefinitionFactory2(6), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, TimeRangeValidator::class, null, DefinitionFactory2(7), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, MomentSettingsViewModel::class, null, DefinitionFactory2(8), Kind.Factory, emptyList())
                    )
                )
            }
            15 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The named qualifier is part of the key. SortingOptionRepository is registered
                // twice in the root, here and under "MySavedSessionsSortingOption" in id 17, so a
                // get must pass the matching named(...). A get without a name matches neither
                // entry.
                val sortingOption = named("MyLibraryRootSortingOption")
                val root = ScopeRegistry.rootScopeQualifier
                // Singleton per name: the first get with this name runs DefinitionFactory2(9) and
                // later gets with the same name reuse it. The other name gets its own instance
                // from DefinitionFactory2(19).
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(root, SortingOptionRepository::class, sortingOption, DefinitionFactory2(9), Kind.Singleton, emptyList())
                    )
                )
                // The scope is opened after the singleton, but both are only recorded in the
                // module, so their order does not affect lookup.
                module.scope(TypeQualifier(BookmarksViewModel::class), ModuleDefinition3(16))
            }
            16 -> {
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, PlaylistViewStateMapper::class, null, DefinitionFactory2(10), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, LibraryItemsMapper::class, null, DefinitionFactory2(11), Kind.Factory, emptyList())
                    )
                )
                // SessionCategoryMapper is also registered in the ContentViewModel scope (id 18)
                // with DefinitionFactory2(21). Each scope resolves its own entry.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SessionCategoryMapper::class, null, DefinitionFactory2(12), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, FilterPillMapper::class, null, DefinitionFactory2(13), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SyncRepository::class, null, DefinitionFactory2(14), Kind.Factory, emptyList())
                    )
                )
                // CreatePlaylistUseCase is also registered in the NewPlaylistViewModel scope (id
                // 22) with DefinitionLambda2(2). Changing one builder does not affect the other.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, CreatePlaylistUseCase::class, null, DefinitionFactory2(15), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, BookmarksViewModel::class, null, DefinitionFactory2(16), Kind.Factory, emptyList())
                    )
                )
            }
            17 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // This is a second root singleton of the same type under a different name. See id
                // 15 for how the two names are kept apart.
                val sortingOption = named("MySavedSessionsSortingOption")
                val root = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(root, SortingOptionRepository::class, sortingOption, DefinitionFactory2(19), Kind.Singleton, emptyList())
                    )
                )
                val sortingProcessor = named("MySavedSessionsSortingProcessor")
                // SavedSessionsSortingProcessor is a named singleton too, so a get must pass
                // "MySavedSessionsSortingProcessor" to reach it.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(root, SavedSessionsSortingProcessor::class, sortingProcessor, DefinitionFactory2(20), Kind.Singleton, emptyList())
                    )
                )
                // Id 18 fills the ContentViewModel scope, the only scope in this file with a
                // Scoped definition.
                module.scope(TypeQualifier(ContentViewModel::class), ModuleDefinition3(18))
            }
            18 -> {
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SessionCategoryMapper::class, null, DefinitionFactory2(21), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SavedSessionsMapper::class, null, DefinitionFactory2(22), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SavedSessionsItemMapper::class, null, DefinitionFactory2(23), Kind.Factory, emptyList())
                    )
                )
                // Scoped kind: within one ContentViewModel scope instance, the first get runs
                // DefinitionFactory2(24) and later gets return that object. A second scope
                // instance with the same qualifier builds its own. For example, two open scopes
                // hold two FilterManagerScope objects, while two gets in one scope share one.
                scope.module.indexPrimaryType(
                    ScopedInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, FilterManagerScope::class, null, DefinitionFactory2(24), Kind.Scoped, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SortOptionMapper::class, null, DefinitionFactory2(25), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ItemSummaryMapper::class, null, DefinitionFactory2(26), Kind.Factory, emptyList())
                    )
                )
                // CourseFilterApplier and ContentViewModel use indexes 17 and 18, lower than the
                // 21 to 26 used above. The index follows the factory class's mapping, not the
                // order of registration.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, CourseFilterApplier::class, null, DefinitionFactory2(17), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ContentViewModel::class, null, DefinitionFactory2(18), Kind.Factory, emptyList())
                    )
                )
            }
            19 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                module.scope(TypeQualifier(EvriRixViewModel::class), ModuleDefinition3(20))
            }
            // Five factories fill the EvriRixViewModel scope, and the last two switch to
            // DefinitionLambda2 after DefinitionFactory2 index 29.
            20 -> {
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, NetworkClientHolder::class, null, DefinitionFactory2(27), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, DeviceNetworkDiagnostics::class, null, DefinitionFactory2(28), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, EvriRixMapper::class, null, DefinitionFactory2(29), Kind.Factory, emptyList())
                    )
                )
                // DefinitionLambda2 starts at index 0 here. AnalyticsTracker is a factory only
                // inside this scope, so other scopes do not get it from this entry.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, AnalyticsTracker::class, null, DefinitionLambda2(0), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, EvriRixViewModel::class, null, DefinitionLambda2(1), Kind.Factory, emptyList())
                    )
                )
            }
            21 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                module.scope(TypeQualifier(NewPlaylistViewModel::class), ModuleDefinition3(22))
            }
            22 -> {
                val scope = p1 as ScopeDSL
                // This CreatePlaylistUseCase entry belongs to the NewPlaylistViewModel scope and
                // is separate from the one in the BookmarksViewModel scope.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, CreatePlaylistUseCase::class, null, DefinitionLambda2(2), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, CreatePlaylistMapper::class, null, DefinitionLambda2(3), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, PlaylistSessionTypeMapper::class, null, DefinitionLambda2(4), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, InitialViewMapper::class, null, DefinitionLambda2(5), Kind.Factory, emptyList())
                    )
                )
                // NewPlaylistViewModel is registered last in its own scope, after the four helpers
                // built by DefinitionLambda2 indexes 2 to 5.
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, NewPlaylistViewModel::class, null, DefinitionLambda2(6), Kind.Factory, emptyList())
                    )
                )
            }
            23 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The scope named after SettingsViewModel is filled by id 24 with DalreVioMapper
                // and the view model.
                module.scope(TypeQualifier(SettingsViewModel::class), ModuleDefinition3(24))
            }
            24 -> {
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, DalreVioMapper::class, null, DefinitionLambda2(7), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, SettingsViewModel::class, null, DefinitionLambda2(8), Kind.Factory, emptyList())
                    )
                )
            }
            25 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The ExperimentViewModel scope is filled by id 26 with ExperimentConfig,
                // ExperimentStore and the view model, all as factories.
                module.scope(TypeQualifier(ExperimentViewModel::class), ModuleDefinition3(26))
            }
            26 -> {
                val scope = p1 as ScopeDSL
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ExperimentConfig::class, null, DefinitionLambda2(9), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ExperimentStore::class, null, DefinitionLambda2(10), Kind.Factory, emptyList())
                    )
                )
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, ExperimentViewModel::class, null, DefinitionLambda2(11), Kind.Factory, emptyList())
                    )
                )
            }
            27 -> {
                val module = p1 as Module
                module.includes(ConstantKey2)
                // The OnboardingViewModel scope, filled by id 28, holds only the view model
                // itself.
                module.scope(TypeQualifier(OnboardingViewModel::class), ModuleDefinition3(28))
            }
            28 -> {
                val scope = p1 as ScopeDSL
                // OnboardingViewModel is the last builder this file uses, DefinitionLambda2(12).
                scope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(scope.scopeQualifier, OnboardingViewModel::class, null, DefinitionLambda2(12), Kind.Factory, emptyList())
                    )
                )
            }
            else -> {
                // Any id outside 0 to 28 lands here, so a mistyped id silently registers the
                // SolteRexViewModel module instead of failing.
                val module = p1 as Module
                // The fallback module includes ConstantKey2 like most of the others before opening
                // its scope.
                module.includes(ConstantKey2)
                // The scope body here is ModuleInit(0), not an instance of this class, so no case
                // of this when runs for the SolteRexViewModel scope.
                module.scope(TypeQualifier(SolteRexViewModel::class), ModuleInit(0))
            }
        }
    }
}
