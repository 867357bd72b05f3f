/*
 * Builds dependency-injection definitions by dispatching on a fixed integer index, so one
 * ModuleBlock type serves as every module block and every scope block, and the value of i picks
 * which body runs. Module-level cases cast the receiver to the Koin Module. They include a shared
 * module (ConstantKey2.value in all but one case) and open a scope keyed by a TypeNameValue of a
 * screen class, passing a new ModuleBlock with the partner index as that scope's body. Scope-level
 * cases cast the receiver to ScopeDefinition and register a run of factory BeanDefinitions under
 * its scopeQualifier, always ending with the class that keys the scope. Two cases instead register
 * at ScopeRegistry.rootQualifier, outside any scope.
 */
package app.di5

import avatars.SaveAvatarUseCase
import beandefinition.BeanDefinition
import beandefinition.BeanKind
import app.library.sessions.BookmarkedSessionsProcessor
import app.library.sessions.SavedSessionsPlaylistMapper
import contentdata.ContentDataSource
import contentscreen.ContentScreenDependency
import contentscreen.ContentScreenStore
import contentusecase.ContentUseCase
import app.profile4.CoursePlayerUseCase
import customisation.CustomisationRepository
import org.koin.core.module.Module as DiModule
import app.bookmark2.RemoveDownloadsOnUnbookmark
import editprofile.EditProfileViewModel
import editprofileparts.EditProfileDependency
import app.emailpreferences.EmailPreferencesViewModel
import app.emailpreferences.NotificationPermissionMapper
import eldavia.settings.EldaViaSettingsMapper
import eldavia.settings.EldaViaSettingsViewModel
import app.explore.ExploreViewItemMapper
import app.explore.ExploreViewModel
import app.filter2.FilterManagerScope
import app.di.factories.ConstantKey2
import featurescreen.FeatureScreenDependency
import featurescreen.FeatureScreenHelper
import featurescreen.FeatureScreenStore
import instancefactory.BeanFactory
import instancefactory.SingleFactory
import lazyscreen.LazyScreenStore
import app.ui.compose7.QualifierFactory
import app.faq.ui.OnboardingViewModelCore
import fenvitec.ExploreCardsState
import fenvitec.ExploreFilterLogic
import fenvitec.PinnedItemsEditorViewModel
import app.playlist.PlaylistModelMapper
import app.dalrozo.PlaylistSheetStore
import app.dalrozo.PlaylistToViewItemMapper
import fitness.settings.PreferencesViewModel
import profile.ProfileViewModel
import profileparts.ProfileDependency
import app.model4.TypeNameValue
import scopedefinition.ScopeDefinition
import app.di.scope.ScopeRegistry
import app.search.ClearSearchHistoryUseCase
import settingslist.SettingsListStore
import settingssection.SettingsSectionStore
import sharedsettings.SharedSettingsDependency
import app.support.UpdateUserUseCase
import app.content3.SavePrileRaUseCase

/** Builds one module or scope block of bean definitions, chosen by [i]. */
class ModuleBlock(
    @JvmField val i: Int
) : (Any) -> Unit {
    /**
     * The receiver is typed Any, so each branch casts it to what that index expects. A module
     * index handed a ScopeDefinition, or the reverse, throws ClassCastException at the cast before
     * anything is registered. The module cases are 0, 2, 4, 6, 8, 10, 12, 14, 15, 17, 19, 21, 23,
     * 25, 27 and every value that reaches else. The scope cases are the remaining indices from 1
     * to 28.
     */
    override fun invoke(receiver: Any) {
        // Indices pair as module case then scope case: 0→1 and 2→3, up to 12→13. Case 14 stands
        // alone, and from 15 the parity flips: 15→16, 17→18, up to 27→28. Any i outside 0 to 28,
        // negative values included, falls into else rather than failing. For example,
        // ModuleBlock(0) run on a module includes ConstantKey2.value and opens the
        // PlaylistSheetStore scope with ModuleBlock(1). When that body runs on the scope's
        // ScopeDefinition, it registers five factories with providers DefinitionFactory5(5)
        // through DefinitionFactory5(9).
        when (i) {
            // Module case for the PlaylistSheetStore scope, whose body is case 1.
            0 -> {
                val diModule = receiver as DiModule
                // Koin's include attaches ConstantKey2.value to this module, so loading this
                // module also loads the included one. Every module case except 10 and 14 includes
                // this same value.
                diModule.include(ConstantKey2.value)
                // The scope is keyed by a TypeNameValue wrapping PlaylistSheetStore's class. A
                // fresh ModuleBlock(1) is passed as its body; any other index here would run a
                // different screen's registrations in this scope or fail at the cast.
                diModule.scope(
                    TypeNameValue(PlaylistSheetStore::class),
                    ModuleBlock(1)
                )
            }
            // Scope case for PlaylistSheetStore. It registers five factory definitions, each under
            // this ScopeDefinition's scopeQualifier, so none of them land in the root scope.
            1 -> {
                val scopeDefinition = receiver as ScopeDefinition
                // SavePrileRaUseCase goes first, with provider DefinitionFactory5(5). As in every
                // definition here except case 14's, bindTo is null and hooks is an empty list.
                scopeDefinition.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = scopeDefinition.scopeQualifier,
                            type = SavePrileRaUseCase::class,
                            bindTo = null,
                            provider = DefinitionFactory5(5),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // The next four registrations repeat the first one's shape, spelled out through
                // locals. Only the type and the DefinitionFactory5 index change, and the index
                // runs 6, 7, 8, 9 in the order written.
                val definition = scopeDefinition.scopeQualifier
                val coursePlayerFactory = DefinitionFactory5(6)
                val beanKind = BeanKind.Factory
                val emptyList = emptyList<Any>()
                val coursePlayerType = CoursePlayerUseCase::class
                scopeDefinition.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition,
                            type = coursePlayerType,
                            bindTo = null,
                            provider = coursePlayerFactory,
                            kind = beanKind,
                            hooks = emptyList
                        ),
                        0
                    )
                )
                // PlaylistModelMapper takes provider index 7 in this same scope.
                val definition2 = scopeDefinition.scopeQualifier
                val definitionFactory = DefinitionFactory5(7)
                val mapperKind = BeanKind.Factory
                val emptyList2 = emptyList<Any>()
                val playlistMapperType = PlaylistModelMapper::class
                scopeDefinition.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition2,
                            type = playlistMapperType,
                            bindTo = null,
                            provider = definitionFactory,
                            kind = mapperKind,
                            hooks = emptyList2
                        ),
                        0
                    )
                )
                // PlaylistToViewItemMapper takes provider index 8.
                val definition3 = scopeDefinition.scopeQualifier
                val definitionFactory2 = DefinitionFactory5(8)
                val viewItemMapperKind = BeanKind.Factory
                val emptyList3 = emptyList<Any>()
                val viewItemMapperType = PlaylistToViewItemMapper::class
                scopeDefinition.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition3,
                            type = viewItemMapperType,
                            bindTo = null,
                            provider = definitionFactory2,
                            kind = viewItemMapperKind,
                            hooks = emptyList3
                        ),
                        0
                    )
                )
                // The class that keys the scope is registered last, as a factory inside its own
                // scope. Every scope case in this file follows that pattern, so the keying class
                // can also be resolved from within its scope.
                val definition4 = scopeDefinition.scopeQualifier
                val definitionFactory3 = DefinitionFactory5(9)
                val beanKind2 = BeanKind.Factory
                val emptyList4 = emptyList<Any>()
                val sheetStoreType = PlaylistSheetStore::class
                scopeDefinition.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition4,
                            type = sheetStoreType,
                            bindTo = null,
                            provider = definitionFactory3,
                            kind = beanKind2,
                            hooks = emptyList4
                        ),
                        0
                    )
                )
            }
            // Module case for the EditProfileViewModel scope, whose body is case 3.
            2 -> {
                val diModule2 = receiver as DiModule
                diModule2.include(ConstantKey2.value)
                diModule2.scope(
                    TypeNameValue(EditProfileViewModel::class),
                    ModuleBlock(3)
                )
            }
            // Scope case for EditProfileViewModel. It registers four factories with
            // DefinitionFactory5 indices 10 to 13, one per type in the order written.
            3 -> {
                val sd = receiver as ScopeDefinition
                // UpdateUserUseCase takes provider index 10.
                sd.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = sd.scopeQualifier,
                            type = UpdateUserUseCase::class,
                            bindTo = null,
                            provider = DefinitionFactory5(10),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // SaveAvatarUseCase takes provider index 11, again under the scope's own
                // qualifier.
                val definition5 = sd.scopeQualifier
                val definitionFactory4 = DefinitionFactory5(11)
                val beanKind3 = BeanKind.Factory
                val emptyList5 = emptyList<Any>()
                val saveAvatarType = SaveAvatarUseCase::class
                sd.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition5,
                            type = saveAvatarType,
                            bindTo = null,
                            provider = definitionFactory4,
                            kind = beanKind3,
                            hooks = emptyList5
                        ),
                        0
                    )
                )
                // EditProfileDependency takes provider index 12.
                val definition6 = sd.scopeQualifier
                val definitionFactory5 = DefinitionFactory5(12)
                val dependencyKind = BeanKind.Factory
                val emptyList6 = emptyList<Any>()
                val dependencyType = EditProfileDependency::class
                sd.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition6,
                            type = dependencyType,
                            bindTo = null,
                            provider = definitionFactory5,
                            kind = dependencyKind,
                            hooks = emptyList6
                        ),
                        0
                    )
                )
                // EditProfileViewModel, the class keying this scope, is registered last with
                // provider index 13.
                val definition7 = sd.scopeQualifier
                val definitionFactory6 = DefinitionFactory5(13)
                val beanKind4 = BeanKind.Factory
                val emptyList7 = emptyList<Any>()
                val viewModelType = EditProfileViewModel::class
                sd.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition7,
                            type = viewModelType,
                            bindTo = null,
                            provider = definitionFactory6,
                            kind = beanKind4,
                            hooks = emptyList7
                        ),
                        0
                    )
                )
            }
            // Module case for the BookmarkedSessionsProcessor scope, whose body is case 5.
            4 -> {
                val diModule3 = receiver as DiModule
                diModule3.include(ConstantKey2.value)
                diModule3.scope(
                    TypeNameValue(BookmarkedSessionsProcessor::class),
                    ModuleBlock(5)
                )
            }
            // Scope case for BookmarkedSessionsProcessor. It registers three factories with
            // DefinitionFactory5 indices 14, 15 and 16.
            5 -> {
                val sd2 = receiver as ScopeDefinition
                // RemoveDownloadsOnUnbookmark takes provider index 14.
                sd2.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = sd2.scopeQualifier,
                            type = RemoveDownloadsOnUnbookmark::class,
                            bindTo = null,
                            provider = DefinitionFactory5(14),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // SavedSessionsPlaylistMapper takes provider index 15. This local name also
                // appears in case 1, but each when branch has its own block scope, so the names do
                // not collide.
                val definition8 = sd2.scopeQualifier
                val definitionFactory7 = DefinitionFactory5(15)
                val beanKind5 = BeanKind.Factory
                val emptyList8 = emptyList<Any>()
                val playlistMapperType = SavedSessionsPlaylistMapper::class
                sd2.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition8,
                            type = playlistMapperType,
                            bindTo = null,
                            provider = definitionFactory7,
                            kind = beanKind5,
                            hooks = emptyList8
                        ),
                        0
                    )
                )
                // BookmarkedSessionsProcessor closes its own scope with provider index 16.
                val definition9 = sd2.scopeQualifier
                val definitionFactory8 = DefinitionFactory5(16)
                val processorKind = BeanKind.Factory
                val emptyList9 = emptyList<Any>()
                val processorType = BookmarkedSessionsProcessor::class
                sd2.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition9,
                            type = processorType,
                            bindTo = null,
                            provider = definitionFactory8,
                            kind = processorKind,
                            hooks = emptyList9
                        ),
                        0
                    )
                )
            }
            // Module case for the PinnedItemsEditorViewModel scope, whose body is case 7.
            6 -> {
                val diModule4 = receiver as DiModule
                diModule4.include(ConstantKey2.value)
                diModule4.scope(
                    TypeNameValue(PinnedItemsEditorViewModel::class),
                    ModuleBlock(7)
                )
            }
            // Scope case for PinnedItemsEditorViewModel. It registers three factories with
            // DefinitionFactory5 indices 17, 18 and 19.
            7 -> {
                val sd3 = receiver as ScopeDefinition
                sd3.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = sd3.scopeQualifier,
                            type = ExploreCardsState::class,
                            bindTo = null,
                            provider = DefinitionFactory5(17),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // ExploreFilterLogic takes provider index 18 in this scope. It is separate from
                // the FilterManagerScope singleton of case 14, which sits at the root qualifier.
                val definition10 = sd3.scopeQualifier
                val definitionFactory9 = DefinitionFactory5(18)
                val filterLogicKind = BeanKind.Factory
                val emptyList10 = emptyList<Any>()
                val filterLogicType = ExploreFilterLogic::class
                sd3.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition10,
                            type = filterLogicType,
                            bindTo = null,
                            provider = definitionFactory9,
                            kind = filterLogicKind,
                            hooks = emptyList10
                        ),
                        0
                    )
                )
                // PinnedItemsEditorViewModel, the keying class, is registered last with provider
                // index 19.
                val definition11 = sd3.scopeQualifier
                val definitionFactory10 = DefinitionFactory5(19)
                val editorKind = BeanKind.Factory
                val emptyList11 = emptyList<Any>()
                val editorType = PinnedItemsEditorViewModel::class
                sd3.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition11,
                            type = editorType,
                            bindTo = null,
                            provider = definitionFactory10,
                            kind = editorKind,
                            hooks = emptyList11
                        ),
                        0
                    )
                )
            }
            // Module case for the EmailPreferencesViewModel scope, whose body is case 9.
            8 -> {
                val diModule5 = receiver as DiModule
                diModule5.include(ConstantKey2.value)
                diModule5.scope(
                    TypeNameValue(EmailPreferencesViewModel::class),
                    ModuleBlock(9)
                )
            }
            // Scope case for EmailPreferencesViewModel. It registers two factories with
            // DefinitionFactory5 indices 20 and 21.
            9 -> {
                val sd4 = receiver as ScopeDefinition
                sd4.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = sd4.scopeQualifier,
                            type = NotificationPermissionMapper::class,
                            bindTo = null,
                            provider = DefinitionFactory5(20),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // EmailPreferencesViewModel closes its own scope with provider index 21.
                val definition12 = sd4.scopeQualifier
                val definitionFactory11 = DefinitionFactory5(21)
                val beanKind6 = BeanKind.Factory
                val emptyList12 = emptyList<Any>()
                val emailPreferencesType = EmailPreferencesViewModel::class
                sd4.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition12,
                            type = emailPreferencesType,
                            bindTo = null,
                            provider = definitionFactory11,
                            kind = beanKind6,
                            hooks = emptyList12
                        ),
                        0
                    )
                )
            }
            // Module case for the EldaViaSettingsViewModel scope, whose body is case 11.
            10 -> {
                val diModule6 = receiver as DiModule
                // This is the only case that includes ConstHolderY18.value instead of
                // ConstantKey2.value. Editing the shared include in the other cases therefore does
                // not reach this module, and the reverse also holds.
                diModule6.include(ConstHolderY18.value)
                diModule6.scope(
                    TypeNameValue(EldaViaSettingsViewModel::class),
                    ModuleBlock(11)
                )
            }
            // Scope case for EldaViaSettingsViewModel. It registers two factories with
            // DefinitionFactory5 indices 22 and 23.
            11 -> {
                val sd5 = receiver as ScopeDefinition
                sd5.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = sd5.scopeQualifier,
                            type = EldaViaSettingsMapper::class,
                            bindTo = null,
                            provider = DefinitionFactory5(22),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // EldaViaSettingsViewModel closes its own scope with provider index 23.
                val definition13 = sd5.scopeQualifier
                val definitionFactory12 = DefinitionFactory5(23)
                val viewModelKind = BeanKind.Factory
                val emptyList13 = emptyList<Any>()
                val viewModelType = EldaViaSettingsViewModel::class
                sd5.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition13,
                            type = viewModelType,
                            bindTo = null,
                            provider = definitionFactory12,
                            kind = viewModelKind,
                            hooks = emptyList13
                        ),
                        0
                    )
                )
            }
            // Module case for the ExploreViewModel scope, whose body is case 13.
            12 -> {
                val diModule7 = receiver as DiModule
                diModule7.include(ConstantKey2.value)
                diModule7.scope(
                    TypeNameValue(ExploreViewModel::class),
                    ModuleBlock(13)
                )
            }
            // Scope case for ExploreViewModel. It registers three factories with
            // DefinitionFactory5 indices 24, 25 and 26.
            13 -> {
                val sd6 = receiver as ScopeDefinition
                sd6.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = sd6.scopeQualifier,
                            type = ExploreViewItemMapper::class,
                            bindTo = null,
                            provider = DefinitionFactory5(24),
                            kind = BeanKind.Factory,
                            hooks = emptyList()
                        ),
                        0
                    )
                )
                // ClearSearchHistoryUseCase takes provider index 25. It is registered only in this
                // scope, so it is resolvable here through this scope's qualifier.
                val definition14 = sd6.scopeQualifier
                val definitionFactory13 = DefinitionFactory5(25)
                val clearHistoryKind = BeanKind.Factory
                val emptyList14 = emptyList<Any>()
                val clearHistoryType = ClearSearchHistoryUseCase::class
                sd6.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition14,
                            type = clearHistoryType,
                            bindTo = null,
                            provider = definitionFactory13,
                            kind = clearHistoryKind,
                            hooks = emptyList14
                        ),
                        0
                    )
                )
                // ExploreViewModel closes its own scope with provider index 26.
                val definition15 = sd6.scopeQualifier
                val definitionFactory14 = DefinitionFactory5(26)
                val viewModelKind = BeanKind.Factory
                val emptyList15 = emptyList<Any>()
                val viewModelType = ExploreViewModel::class
                sd6.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition15,
                            type = viewModelType,
                            bindTo = null,
                            provider = definitionFactory14,
                            kind = viewModelKind,
                            hooks = emptyList15
                        ),
                        0
                    )
                )
            }
            // Standalone module case with no include and no scope call. It registers one
            // definition at ScopeRegistry.rootQualifier, so FilterManagerScope lives outside every
            // screen scope opened in this file.
            14 -> {
                val moduleDsl = receiver as DiModule
                val qualifier = ScopeRegistry.rootQualifier
                val definitionFactory15 = DefinitionFactory5(27)
                // This is the only Singleton kind in the file, and it is wrapped in SingleFactory.
                // Every other definition pairs BeanKind.Factory with BeanFactory, so changing the
                // kind here without changing the wrapper, or the reverse, breaks that pairing.
                val beanKind7 = BeanKind.Singleton
                val emptyList16 = emptyList<Any>()
                val filterScopeType = FilterManagerScope::class
                // This is the only non-null bindTo in the file. It receives QualifierFactory.named
                // built from the literal exploreFilterManagerScope, so renaming the literal
                // changes the name this definition carries. The provider index is 27, directly
                // after case 13's 26.
                moduleDsl.register(
                    SingleFactory(
                        BeanDefinition(
                            qualifier = qualifier,
                            type = filterScopeType,
                            bindTo = QualifierFactory.named("exploreFilterManagerScope"),
                            provider = definitionFactory15,
                            kind = beanKind7,
                            hooks = emptyList16
                        ),
                        0
                    )
                )
            }
            // Module case with two jobs. It opens the OnboardingViewModelCore scope (body case 16)
            // and then registers CustomisationRepository directly on the module.
            15 -> {
                val diModule8 = receiver as DiModule
                // Like most module cases, it includes ConstantKey2.value before opening the scope.
                diModule8.include(ConstantKey2.value)
                diModule8.scope(
                    TypeNameValue(OnboardingViewModelCore::class),
                    ModuleBlock(16)
                )
                // This registration uses rootQualifier rather than a scope qualifier.
                // CustomisationRepository is therefore defined at module level, even though it
                // sits in the same case as a scope, and it takes provider DefinitionFactory5(28).
                val qualifier2 = ScopeRegistry.rootQualifier
                val definitionFactory16 = DefinitionFactory5(28)
                val repositoryKind = BeanKind.Factory
                val emptyList17 = emptyList<Any>()
                val repositoryType = CustomisationRepository::class
                // The registration goes through diModule8.register on the module itself, not
                // through a ScopeDefinition's module, which is what keeps it out of the Onboarding
                // scope.
                diModule8.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier2,
                            type = repositoryType,
                            bindTo = null,
                            provider = definitionFactory16,
                            kind = repositoryKind,
                            hooks = emptyList17
                        ),
                        0
                    )
                )
            }
            // Scope case holding a single definition, OnboardingViewModelCore, with
            // DefinitionFactory5(29). Across the file, every DefinitionFactory5 index from 5 to 29
            // is used exactly once.
            16 -> {
                val sd7 = receiver as ScopeDefinition
                // The qualifier is read from the scope, unlike the rootQualifier used just before
                // in case 15.
                val qualifier3 = sd7.scopeQualifier
                val definitionFactory17 = DefinitionFactory5(29)
                val viewModelKind = BeanKind.Factory
                val emptyList18 = emptyList<Any>()
                val viewModelType = OnboardingViewModelCore::class
                sd7.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier3,
                            type = viewModelType,
                            bindTo = null,
                            provider = definitionFactory17,
                            kind = viewModelKind,
                            hooks = emptyList18
                        ),
                        0
                    )
                )
            }
            // Module case for the PreferencesViewModel scope, whose body is case 18.
            17 -> {
                val diModule9 = receiver as DiModule
                diModule9.include(ConstantKey2.value)
                diModule9.scope(
                    TypeNameValue(PreferencesViewModel::class),
                    ModuleBlock(18)
                )
            }
            // Scope case for PreferencesViewModel, with one definition. From this case on,
            // providers are DefinitionSwitch instances rather than DefinitionFactory5.
            18 -> {
                val sd8 = receiver as ScopeDefinition
                val qualifier4 = sd8.scopeQualifier
                val type2 = BeanKind.Factory
                val emptyList19 = emptyList<Any>()
                val viewModelType = PreferencesViewModel::class
                // PreferencesViewModel takes DefinitionSwitch(0). The DefinitionSwitch indices
                // then run 0 to 13 across cases 18 to 28, each used exactly once.
                sd8.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier4,
                            type = viewModelType,
                            bindTo = null,
                            provider = DefinitionSwitch(0),
                            kind = type2,
                            hooks = emptyList19
                        ),
                        0
                    )
                )
            }
            // Module case for the ProfileViewModel scope, whose body is case 20.
            19 -> {
                val diModule10 = receiver as DiModule
                diModule10.include(ConstantKey2.value)
                diModule10.scope(
                    TypeNameValue(ProfileViewModel::class),
                    ModuleBlock(20)
                )
            }
            // Scope case for ProfileViewModel. ProfileDependency is registered first with
            // DefinitionSwitch(1).
            20 -> {
                val sd9 = receiver as ScopeDefinition
                val qualifier5 = sd9.scopeQualifier
                val type3 = BeanKind.Factory
                val emptyList20 = emptyList<Any>()
                val profileDependencyType = ProfileDependency::class
                sd9.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier5,
                            type = profileDependencyType,
                            bindTo = null,
                            provider = DefinitionSwitch(1),
                            kind = type3,
                            hooks = emptyList20
                        ),
                        0
                    )
                )
                // ProfileViewModel closes its own scope with DefinitionSwitch(2).
                val definition21 = sd9.scopeQualifier
                val type4 = BeanKind.Factory
                val emptyList21 = emptyList<Any>()
                val profileViewModelType = ProfileViewModel::class
                sd9.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition21,
                            type = profileViewModelType,
                            bindTo = null,
                            provider = DefinitionSwitch(2),
                            kind = type4,
                            hooks = emptyList21
                        ),
                        0
                    )
                )
            }
            // Module case for the SettingsSectionStore scope, whose body is case 22.
            21 -> {
                val diModule11 = receiver as DiModule
                diModule11.include(ConstantKey2.value)
                diModule11.scope(
                    TypeNameValue(SettingsSectionStore::class),
                    ModuleBlock(22)
                )
            }
            // Scope case for SettingsSectionStore. It registers SharedSettingsDependency and then
            // SettingsSectionStore with DefinitionSwitch indices 3 and 4.
            22 -> {
                val sd10 = receiver as ScopeDefinition
                val qualifier6 = sd10.scopeQualifier
                val type5 = BeanKind.Factory
                val emptyList22 = emptyList<Any>()
                val sharedDependencyType = SharedSettingsDependency::class
                // SharedSettingsDependency is also registered in case 24, with
                // DefinitionSwitch(5). The two definitions differ only in their provider index and
                // in the scopeQualifier of the ScopeDefinition each one receives, so they stay
                // distinct only while those two scopes' qualifiers differ.
                sd10.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier6,
                            type = sharedDependencyType,
                            bindTo = null,
                            provider = DefinitionSwitch(3),
                            kind = type5,
                            hooks = emptyList22
                        ),
                        0
                    )
                )
                // SettingsSectionStore closes its own scope with DefinitionSwitch(4).
                val definition23 = sd10.scopeQualifier
                val type6 = BeanKind.Factory
                val emptyList23 = emptyList<Any>()
                val sectionStoreType = SettingsSectionStore::class
                sd10.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition23,
                            type = sectionStoreType,
                            bindTo = null,
                            provider = DefinitionSwitch(4),
                            kind = type6,
                            hooks = emptyList23
                        ),
                        0
                    )
                )
            }
            // Module case for the SettingsListStore scope, whose body is case 24.
            23 -> {
                val diModule12 = receiver as DiModule
                diModule12.include(ConstantKey2.value)
                diModule12.scope(
                    TypeNameValue(SettingsListStore::class),
                    ModuleBlock(24)
                )
            }
            // Scope case for SettingsListStore. It mirrors case 22's shape, with DefinitionSwitch
            // indices 5 and 6.
            24 -> {
                val sd11 = receiver as ScopeDefinition
                val qualifier7 = sd11.scopeQualifier
                val type7 = BeanKind.Factory
                val emptyList24 = emptyList<Any>()
                val sharedDependencyType = SharedSettingsDependency::class
                // This is the second SharedSettingsDependency definition, paired with the one in
                // case 22. It uses its own provider index, 5, so each settings scope gets its own
                // provider.
                sd11.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier7,
                            type = sharedDependencyType,
                            bindTo = null,
                            provider = DefinitionSwitch(5),
                            kind = type7,
                            hooks = emptyList24
                        ),
                        0
                    )
                )
                // SettingsListStore closes its own scope with DefinitionSwitch(6).
                val definition25 = sd11.scopeQualifier
                val type8 = BeanKind.Factory
                val emptyList25 = emptyList<Any>()
                val listStoreType = SettingsListStore::class
                sd11.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition25,
                            type = listStoreType,
                            bindTo = null,
                            provider = DefinitionSwitch(6),
                            kind = type8,
                            hooks = emptyList25
                        ),
                        0
                    )
                )
            }
            // Module case for the ContentScreenStore scope, whose body is case 26.
            25 -> {
                val diModule13 = receiver as DiModule
                diModule13.include(ConstantKey2.value)
                diModule13.scope(
                    TypeNameValue(ContentScreenStore::class),
                    ModuleBlock(26)
                )
            }
            // Scope case for ContentScreenStore. With four factories on DefinitionSwitch indices 7
            // to 10, it ties with case 3 as the largest DefinitionSwitch-era scope.
            26 -> {
                val sd12 = receiver as ScopeDefinition
                val qualifier8 = sd12.scopeQualifier
                val type9 = BeanKind.Factory
                val emptyList26 = emptyList<Any>()
                val screenDependencyType = ContentScreenDependency::class
                sd12.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier8,
                            type = screenDependencyType,
                            bindTo = null,
                            provider = DefinitionSwitch(7),
                            kind = type9,
                            hooks = emptyList26
                        ),
                        0
                    )
                )
                // ContentUseCase takes DefinitionSwitch(8) and lives only in this scope.
                val definition27 = sd12.scopeQualifier
                val type10 = BeanKind.Factory
                val emptyList27 = emptyList<Any>()
                val useCaseType = ContentUseCase::class
                sd12.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition27,
                            type = useCaseType,
                            bindTo = null,
                            provider = DefinitionSwitch(8),
                            kind = type10,
                            hooks = emptyList27
                        ),
                        0
                    )
                )
                // ContentDataSource takes DefinitionSwitch(9), also under this scope's qualifier.
                val definition28 = sd12.scopeQualifier
                val type11 = BeanKind.Factory
                val emptyList28 = emptyList<Any>()
                val dataSourceType = ContentDataSource::class
                sd12.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition28,
                            type = dataSourceType,
                            bindTo = null,
                            provider = DefinitionSwitch(9),
                            kind = type11,
                            hooks = emptyList28
                        ),
                        0
                    )
                )
                // ContentScreenStore closes its own scope with DefinitionSwitch(10).
                val definition29 = sd12.scopeQualifier
                val type12 = BeanKind.Factory
                val emptyList29 = emptyList<Any>()
                val screenStoreType = ContentScreenStore::class
                sd12.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition29,
                            type = screenStoreType,
                            bindTo = null,
                            provider = DefinitionSwitch(10),
                            kind = type12,
                            hooks = emptyList29
                        ),
                        0
                    )
                )
            }
            // Module case for the FeatureScreenStore scope, whose body is case 28.
            27 -> {
                val diModule14 = receiver as DiModule
                diModule14.include(ConstantKey2.value)
                diModule14.scope(
                    TypeNameValue(FeatureScreenStore::class),
                    ModuleBlock(28)
                )
            }
            // Scope case for FeatureScreenStore. It registers three factories with
            // DefinitionSwitch indices 11, 12 and 13.
            28 -> {
                val sd13 = receiver as ScopeDefinition
                val qualifier9 = sd13.scopeQualifier
                val type13 = BeanKind.Factory
                val emptyList30 = emptyList<Any>()
                val screenDependencyType = FeatureScreenDependency::class
                sd13.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = qualifier9,
                            type = screenDependencyType,
                            bindTo = null,
                            provider = DefinitionSwitch(11),
                            kind = type13,
                            hooks = emptyList30
                        ),
                        0
                    )
                )
                // FeatureScreenHelper takes DefinitionSwitch(12).
                val definition31 = sd13.scopeQualifier
                val type14 = BeanKind.Factory
                val emptyList31 = emptyList<Any>()
                val helperType = FeatureScreenHelper::class
                sd13.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition31,
                            type = helperType,
                            bindTo = null,
                            provider = DefinitionSwitch(12),
                            kind = type14,
                            hooks = emptyList31
                        ),
                        0
                    )
                )
                // FeatureScreenStore closes its own scope with DefinitionSwitch(13), the highest
                // DefinitionSwitch index in the file.
                val definition32 = sd13.scopeQualifier
                val type15 = BeanKind.Factory
                val emptyList32 = emptyList<Any>()
                val screenStoreType = FeatureScreenStore::class
                sd13.module.register(
                    BeanFactory(
                        BeanDefinition(
                            qualifier = definition32,
                            type = screenStoreType,
                            bindTo = null,
                            provider = DefinitionSwitch(13),
                            kind = type15,
                            hooks = emptyList32
                        ),
                        0
                    )
                )
            }
            else -> {
                // Catch-all module case. It runs for every i not listed above, including negative
                // values and anything above 28, and casts the receiver to a module like the other
                // module cases.
                val moduleDsl2 = receiver as DiModule
                moduleDsl2.include(ConstantKey2.value)
                // The scope body here is ModuleInitializer(0), not a ModuleBlock. The contents of
                // the LazyScreenStore scope therefore come from that initializer rather than from
                // any case in this class.
                moduleDsl2.scope(
                    TypeNameValue(LazyScreenStore::class),
                    ModuleInitializer(0)
                )
            }
        }
    }
}
