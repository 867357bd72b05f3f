// indexPrimaryType and rootScopeQualifier are Koin's published internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di5

import avatars.GetAvatarsUseCase
import app.chart2.DownloadedContentUseCase
import app.chart2.GetChartTeachersUseCase
import app.content3.GetUpNextCountUseCase
import app.content3.GetUserContentPointersContentUseCase
import app.content3.LoadUpNextContentTypeUseCase
import app.coroutines.action.OpenAccessTrialViewModel
import app.course.events.DownloadedContentMapper
import app.course.events.DownloadedCoursesViewModel
import app.di.factories.ConstantKey2
import app.download.settings.WidgetCoursesFlowUseCase
import app.downloads.DownloadsMapper
import app.downloads.DownloadsViewModel
import app.feed.items.WidgetItemMapper
import app.feed.items.WidgetModelMapper
import app.home.HomeViewModel
import app.home.HomeWidgetsMapper
import app.home.data.HomeRepository
import app.home.widget.WidgetEventProcessor
import app.home2.DailyWidgetMapper
import app.home2.DailyWidgetViewModel
import app.home2.GetDailyWidgetUseCase
import app.invite.ObserveOpenAccessTrialState
import app.invite.SetOpenAccessFlag
import app.invite.ShowExtendedOpenAccessOnce
import app.maintenance.DismissOpenAccessPrompt
import app.maintenance.DismissOpenAccessUseCase
import app.mapping6.ColorPairMapper
import app.presentation.packcatalog.PackCatalogUseCase
import app.presentation.packcatalog.PackViewStateMapper
import app.presentation.packcatalog.WidgetIntroViewModel
import app.reflection2.TodaysZenmeTroUseCase
import app.section.SectionMapper
import app.section.SectionViewModel
import app.upnext.UpNextStateMapper
import usecases.ViewVisibilityUseCase
import app.widget.WidgetViewMapper
import app.widget.WidgetViewModel
import app.widget.content.WidgetContentUseCase
import app.widget.data.WidgetTabRepository
import widget3.WidgetStateHolder
import app.widget.subscribe.TelteRioViewModel
import app.widget.tab.NotificationTypeMapper
import app.widget.tab.WidgetTabViewModel
import library.mapping.ColorStringMapper
import library.mapping.LibraryScreenMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import app.di.scope.ScopeRegistry
import org.koin.dsl.ScopeDSL
import quavevia.PinnedItemsViewModel
import presentation.trendsteachers.TrendsChartTeachersMapper
import presentation.trendsteachers.TrendsChartTeachersPresenter
import upnext.lander.events.UpNextLanderViewModel
import useravatar.AvatarModelMapper
import useravatar.AvatarViewModel

/**
 * Builds Koin module and scope definitions, choosing what to register from moduleIndex each time
 * the object is invoked. Odd indices from 1 to 27, and the else branch, treat the argument as a
 * Module. They include ConstantKey2.value, then open a scope keyed by a TypeQualifier and pass
 * another function object as that scope's body. Even indices from 0 to 28 treat the argument as
 * the ScopeDSL that Module.scope creates, and they index factory definitions under its scope
 * qualifier. Koin runs a scope body inside Module.scope, so each even case runs during its odd
 * parent's call. The class holds no state beyond moduleIndex, and every registration lands in the
 * Koin Module.
 */
class ModuleConfigurator(val moduleIndex: Int) : (Any) -> Unit {
    /**
     * The parameter is typed as Any so one class can act both as a Module body and as a scope
     * body. The cast at the top of each case restores the real type, and a mismatched argument
     * throws ClassCastException before anything is registered.
     */
    override fun invoke(input: Any) {
        // Indices come in pairs: an odd n from 1 to 27 opens a scope whose body is
        // ModuleConfigurator(n + 1). Any index outside 0 to 28, whether negative or 29 and above,
        // takes the else branch and so must be given a Module.
        when (moduleIndex) {
            // No case in this class creates ModuleConfigurator(0). Whatever code constructs it
            // must invoke it with a ScopeDSL, or the cast below throws.
            0 -> {
                // The scope qualifier carried by this ScopeDSL is copied into each definition
                // below. That copy is what ties the three factories to this scope rather than to
                // the module at large.
                val definitionScope = input as ScopeDSL

                // indexPrimaryType stores the instance factory in the module's mappings under a
                // key built from the primary type, the qualifier (null here) and the scope
                // qualifier. A FactoryInstanceFactory builds a new instance on every resolution.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DownloadsMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(6),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // DefinitionDispatcher2 indices 6, 7 and 8 go to this scope in that order. Across
                // the file, each index of that class from 6 to 29 is used exactly once.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DownloadedContentUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(7),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // A lookup goes by mapping key, not by registration order. The order of these
                // calls therefore only matters if the same key were indexed twice.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DownloadsViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(8),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This is the module-level half of the TrendsChartTeachersPresenter pair. It runs when
            // this object is invoked with a Module, and index 2 then runs from inside the scope
            // call below.
            1 -> {
                // Passing ModuleConfigurator(1) where a scope body is expected would hand it a
                // ScopeDSL, and this cast would throw.
                val diModule = input as Module

                // Whatever ConstantKey2.value holds is included into this module, so Koin loads it
                // along with this module. Every Module case in the class repeats this call, so
                // each of those modules includes the same value.
                diModule.includes(ConstantKey2.value)

                // Module.scope builds a ScopeDSL from
                // TypeQualifier(TrendsChartTeachersPresenter::class) and this module, then invokes
                // ModuleConfigurator(2) on it. Index 2 reads that qualifier back, so its three
                // keys each end in the same scope qualifier.
                diModule.scope(
                    qualifier = TypeQualifier(TrendsChartTeachersPresenter::class),
                    scopeSet = ModuleConfigurator(2),
                )
            }

            // This branch runs as the scope body handed out by case 1, so the ScopeDSL received
            // here is the one keyed by TrendsChartTeachersPresenter.
            2 -> {
                val definitionScope = input as ScopeDSL

                // The mapper, use case and presenter use DefinitionDispatcher2 indices 9, 10 and
                // 11. Because each one is a factory, every request to a scope instance builds a
                // fresh object.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = TrendsChartTeachersMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(9),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // If two definitions in one scope ever shared a primary type with null qualifiers,
                // they would compute the same mapping key. The types here are distinct, so no key
                // collides.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = GetChartTeachersUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(10),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // The scope's own key type is also registered as a factory inside the scope. Every
                // ScopeDSL case from 2 to 28 ends with that same pattern.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = TrendsChartTeachersPresenter::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(11),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case mirrors case 1 for SectionViewModel: the include happens before the scope
            // opens, and the scope body is ModuleConfigurator(4).
            3 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                // Changing the number passed here changes which branch fills this scope. An odd
                // number would route the ScopeDSL into a Module cast and throw.
                diModule.scope(
                    qualifier = TypeQualifier(SectionViewModel::class),
                    scopeSet = ModuleConfigurator(4),
                )
            }

            // This scope gets two factories: SectionMapper with DefinitionDispatcher2(12) and
            // SectionViewModel with 13. Both are keyed by the SectionViewModel qualifier.
            4 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = SectionMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(12),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = SectionViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(13),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // OpenAccessTrialViewModel gets a scope of its own, with ModuleConfigurator(6) as its
            // body.
            5 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(OpenAccessTrialViewModel::class),
                    scopeSet = ModuleConfigurator(6),
                )
            }

            // This is the smallest scope body in the class. It indexes one factory, for the
            // scope's own key type, using DefinitionDispatcher2(14).
            6 -> {
                val definitionScope = input as ScopeDSL

                // A FactoryInstanceFactory keeps nothing per scope instance, so each request for
                // OpenAccessTrialViewModel from this scope returns a new object.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = OpenAccessTrialViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(14),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the scope keyed by UpNextLanderViewModel, whose body, index 8,
            // registers six factories.
            7 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(UpNextLanderViewModel::class),
                    scopeSet = ModuleConfigurator(8),
                )
            }

            // Six factories here use DefinitionDispatcher2 indices 15 to 20, in the order the
            // types appear.
            8 -> {
                val definitionScope = input as ScopeDSL

                // LoadUpNextContentTypeUseCase and the next two use cases are keyed under this
                // scope only. Nowhere else in this class are they indexed.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = LoadUpNextContentTypeUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(15),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = GetUserContentPointersContentUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(16),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = GetUpNextCountUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(17),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // ColorStringMapper is also indexed in cases 12 and 20, each time with a different
                // definition object. The scope qualifier in each key keeps the three entries
                // apart, so editing one leaves the others unchanged.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ColorStringMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(18),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // UpNextStateMapper sits between the shared ColorStringMapper and the view model.
                // Its position has no effect on how it is resolved.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = UpNextStateMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(19),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = UpNextLanderViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(20),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the AvatarViewModel scope, filled by index 10.
            9 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(AvatarViewModel::class),
                    scopeSet = ModuleConfigurator(10),
                )
            }

            // Three factories here use DefinitionDispatcher2 indices 21 to 23, ending with the
            // scope's own AvatarViewModel.
            10 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = GetAvatarsUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(21),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = AvatarModelMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(22),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = AvatarViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(23),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This is the only Module case that also registers something outside any ScopeDSL: it
            // indexes a singleton directly on the module before opening the WidgetTabViewModel
            // scope.
            11 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                // SingleInstanceFactory creates WidgetTabRepository once, on first resolution, and
                // returns that same object afterwards, unlike every other registration in this
                // class. Its scope qualifier comes from ScopeRegistry.rootScopeQualifier rather
                // than from a ScopeDSL, and DefinitionDispatcher2(24) builds it.
                diModule.indexPrimaryType(
                    SingleInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = WidgetTabRepository::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(24),
                            kind = Kind.Singleton,
                        ),
                    ),
                )

                // Each mapping key is computed from its own definition, so indexing the singleton
                // before opening this scope changes neither key.
                diModule.scope(
                    qualifier = TypeQualifier(WidgetTabViewModel::class),
                    scopeSet = ModuleConfigurator(12),
                )
            }

            // This scope body for WidgetTabViewModel is where the definitions switch from
            // DefinitionDispatcher2 to DefinitionDispatcher.
            12 -> {
                val definitionScope = input as ScopeDSL

                // WidgetItemMapper is indexed in five scope bodies here (cases 12, 16, 20, 24 and
                // 26), each with its own definition object and its own key.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetItemMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(25),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // WidgetModelMapper appears here and in cases 20 and 26, keyed separately by
                // scope.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetModelMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(26),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // This is the second of three ColorStringMapper entries (cases 8, 12 and 20),
                // using DefinitionDispatcher2(27).
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ColorStringMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(27),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // LibraryScreenMapper is indexed here and in case 20, with different definitions.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = LibraryScreenMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(28),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // NotificationTypeMapper is registered only in this scope.
                // DefinitionDispatcher2(29) is the highest index of that class in the file.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = NotificationTypeMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher2(29),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // The scope's own type uses DefinitionDispatcher(0). That starts the run of
                // DefinitionDispatcher indices 0 to 29, each used once across the later cases.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetTabViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(0),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the TelteRioViewModel scope, whose body is index 14.
            13 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(TelteRioViewModel::class),
                    scopeSet = ModuleConfigurator(14),
                )
            }

            // Six factories here use DefinitionDispatcher indices 1 to 6, in the order the types
            // appear.
            14 -> {
                val definitionScope = input as ScopeDSL

                // ObserveOpenAccessTrialState is keyed under the TelteRioViewModel qualifier. The
                // OpenAccessTrialViewModel scope of case 6 indexes only its own view model.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ObserveOpenAccessTrialState::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(1),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = SetOpenAccessFlag::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(2),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ShowExtendedOpenAccessOnce::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(3),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // DismissOpenAccessPrompt and DismissOpenAccessUseCase are distinct primary types,
                // so they get distinct keys within this one scope.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DismissOpenAccessPrompt::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(4),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DismissOpenAccessUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(5),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = TelteRioViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(6),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the WidgetViewModel scope, filled by index 16.
            15 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(WidgetViewModel::class),
                    scopeSet = ModuleConfigurator(16),
                )
            }

            // Four factories here use DefinitionDispatcher indices 7 to 10.
            16 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetItemMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(7),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetViewMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(8),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // WidgetContentUseCase is also indexed in case 20 with DefinitionDispatcher(15).
                // The two entries differ by scope qualifier.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetContentUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(9),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(10),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the HomeViewModel scope, filled by index 18.
            17 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(HomeViewModel::class),
                    scopeSet = ModuleConfigurator(18),
                )
            }

            // Four factories here use DefinitionDispatcher indices 11 to 14, with HomeViewModel
            // last.
            18 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = HomeWidgetsMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(11),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ViewVisibilityUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(12),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                // HomeRepository is a factory here, so each resolution in this scope builds a new
                // repository, unlike the WidgetTabRepository singleton in case 11.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = HomeRepository::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(13),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = HomeViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(14),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens a scope keyed by WidgetEventProcessor, whose body is index 20.
            19 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(WidgetEventProcessor::class),
                    scopeSet = ModuleConfigurator(20),
                )
            }

            // Six factories here use DefinitionDispatcher indices 15 to 20. Five of these types
            // are also indexed in other scope bodies, and only WidgetEventProcessor is unique to
            // this one.
            20 -> {
                val definitionScope = input as ScopeDSL

                // This entry and the next four repeat types from cases 8, 12, 16, 24 and 26, but
                // each gets its own definition object and key.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetContentUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(15),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ColorStringMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(16),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetItemMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(17),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetModelMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(18),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = LibraryScreenMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(19),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetEventProcessor::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(20),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the DailyWidgetViewModel scope, filled by index 22.
            21 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(DailyWidgetViewModel::class),
                    scopeSet = ModuleConfigurator(22),
                )
            }

            // Five factories here use DefinitionDispatcher indices 21 to 25.
            22 -> {
                val definitionScope = input as ScopeDSL

                // ColorPairMapper is indexed only in this scope, and it is a different type from
                // ColorStringMapper.
                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = ColorPairMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(21),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DailyWidgetMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(22),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = TodaysZenmeTroUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(23),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = GetDailyWidgetUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(24),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DailyWidgetViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(25),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the DownloadedCoursesViewModel scope, filled by index 24.
            23 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(DownloadedCoursesViewModel::class),
                    scopeSet = ModuleConfigurator(24),
                )
            }

            // Four factories here use DefinitionDispatcher indices 26 to 29, the last of that
            // class in the file.
            24 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetCoursesFlowUseCase::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(26),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetItemMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(27),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DownloadedContentMapper::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(28),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = DownloadedCoursesViewModel::class,
                            qualifier = null,
                            definition = DefinitionDispatcher(29),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the WidgetStateHolder scope, whose body is index 26.
            25 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(WidgetStateHolder::class),
                    scopeSet = ModuleConfigurator(26),
                )
            }

            // The definitions here switch to DefinitionFactory7, with indices 0 to 2 for the two
            // mappers and the state holder.
            26 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetItemMapper::class,
                            qualifier = null,
                            definition = DefinitionFactory7(0),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetModelMapper::class,
                            qualifier = null,
                            definition = DefinitionFactory7(1),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetStateHolder::class,
                            qualifier = null,
                            definition = DefinitionFactory7(2),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            // This case opens the WidgetIntroViewModel scope, filled by index 28, the highest
            // ScopeDSL index.
            27 -> {
                val diModule = input as Module

                diModule.includes(ConstantKey2.value)

                diModule.scope(
                    qualifier = TypeQualifier(WidgetIntroViewModel::class),
                    scopeSet = ModuleConfigurator(28),
                )
            }

            // DefinitionFactory7 indices 3 to 5 go to the pack mapper, the pack use case and the
            // scope's own view model.
            28 -> {
                val definitionScope = input as ScopeDSL

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = PackViewStateMapper::class,
                            qualifier = null,
                            definition = DefinitionFactory7(3),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = PackCatalogUseCase::class,
                            qualifier = null,
                            definition = DefinitionFactory7(4),
                            kind = Kind.Factory,
                        ),
                    ),
                )

                definitionScope.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = definitionScope.scopeQualifier,
                            primaryType = WidgetIntroViewModel::class,
                            qualifier = null,
                            definition = DefinitionFactory7(5),
                            kind = Kind.Factory,
                        ),
                    ),
                )
            }

            else -> {
                // Every index not matched above lands here. For example, both
                // ModuleConfigurator(29) and ModuleConfigurator(-1) run this branch and cast their
                // input to Module.
                val diModule = input as Module

                // The include again comes before the scope is opened, as in every other Module
                // case.
                diModule.includes(ConstantKey2.value)

                // The body here is CollectionWidgetAdapter(0) rather than a ModuleConfigurator.
                // Module.scope invokes that object with the new ScopeDSL keyed by
                // PinnedItemsViewModel.
                diModule.scope(
                    qualifier = TypeQualifier(PinnedItemsViewModel::class),
                    scopeSet = CollectionWidgetAdapter(0),
                )
            }
        }
    }
}
