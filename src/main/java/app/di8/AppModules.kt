/*
 * Builds dependency-injection modules and a set of small callbacks behind one function object,
 * with the branch fixed by the integer given to AppModules. Indices 0 to 7 each take a DI module
 * and register a fixed batch of bean definitions in the root scope, then return Unit; index 7
 * delegates to defineCoreBeans. In all, the eight registration branches add 99 beans, each built
 * from one of four definition classes and a numeric index. Indices 8 to 28 and the else branch
 * treat the argument as a value to map, test, log or update, so the caller must pass the type that
 * the chosen branch casts to. The only state is the index fixed at construction.
 */
package app.di8

import app.agenda.GetUserAgendaItems
import app.agenda2.AgendaItemType
import app.agenda2.UserAgendaItemModel
import app.agenda.item.AgendaItemDataMapper
import app.agenda.item.AgendaItemRepository
import app.backgroundaudio2.BackgroundAudioExtendedMapper
import app.cache.prilera.PrileRaMapper
import app.cache2.AgendaRepository
import app.cache2.AvatarRepository
import app.cache2.PinnedItemRepository
import app.cache2.TrendsRepository
import app.cache2.PrileRaRepository
import app.cache2.UserProgressCache
import app.cache2.UserRepository
import app.cache2.UserStatisticsRepository
import app.cache2.WidgetRepository
import app.cachecontract.CacheContractMapper
import prilera.PrileRaScheduler
import app.elvelix.ElveLixMapper
import app.workers2.GarraFenWorkConstraints
import app.data.remote.RemoteDataSource
import app.di.definition.BeanDefinition
import app.di.definition.BeanKind
import app.di.instance.BeanFactory
import app.di.instance.SingleFactory
import app.di.scope.ScopeRegistry
import org.koin.core.module.Module as DiModule
import app.feedview.FeedItemViewMapper
import app.graphql.user.AvatarListMapper
import app.graphql.user.UserQuery
import app.ixridor.settings.IxriDorSettingsMapper
import app.home.FallbackViewModel
import app.home.HomeViewModel
import app.lambdas3.UserDataMapper
import app.lambdas3.UserMapper
import app.lambdas3.UserProgressRepository
import app.library.sessions.SessionItem
import app.localsettings.remote.JsonBackedSettingsRepository
import app.localsettings.remote.LocalSettingsMapper
import app.localsettings2.LocalIxriDorPlayerStateMapper
import app.localsettings2.LocalSettingsRepository
import app.localsettings2.LocalUserLocalSettingsMapper
import app.log.Logger2
import app.mapper.agendasettings.GalleVanProgressMapper
import app.mapper.EntityMapper2 as EntityMapper
import app.mapper3.ProfileTrendsRepository
import app.mapper7.BackgroundAudioMapper
import app.mapper7.BackgroundAudioPreferenceMapper
import app.mapper7.ChapterOneWayMapper
import app.mapper7.ContentRefMapper
import app.mapper7.CounterMapper
import app.mapper7.ZenmeTroMapper
import app.mapper7.ElveLixEntityMapper
import app.mapper7.ExtendedTalvoVioMapper
import app.mapper7.IxriDorPlayerStateMapper
import app.mapper7.ItemMapper2
import app.mapper7.PageMapper
import app.mapper7.PairMapper
import app.mapper7.ReferenceMapper
import app.mapper7.TabMapper
import app.mapper7.GalleVanMapper
import app.mapper7.TrackProgressMapper
import app.mapper7.UserLocalSettingsJsonMapper
import app.mapper7.UserLocalSettingsMapper
import app.mapper7.UserLocalSettingsMapper2
import app.mapper7.ViewModelMapper
import app.markers4.Flag
import app.markers4.FlagRepository
import app.mode.RecentlyPlayedMapper
import app.mode.UserProgressMapper
import moments2.MomentsSettingsReadOnlyMapper
import app.notifications.NotificationPresenter
import app.notifications.NotificationStateHolder
import app.onboarding.OnboardingStateHolder
import pinneditems.PinnedItemMapper
import pinneditems.RecommendedPinnedItemMapper
import pinneditems.UserPinnedItemsRepository
import app.placeholder.Placeholder
import app.velvonex.PlaybackProgressScheduler
import app.profile.ProfileSettingsStore
import app.progress.ProgressController
import app.progress.ProgressSource
import app.progress.ProgressStore
import app.progressstate.PlaceholderState
import app.progressview.ProgressViewModel
import app.quote.QuoteTrendsRepository
import app.quote3.QuoteSettingsDataMapper
import app.realtime.data.RealtimeDataDeleter
import app.realtime.data.RealtimeDataWriter
import app.reminder2.ReminderRepeatOptionViewItem
import app.repository.ContentRepository
import app.review.ReviewRepository
import app.semantics.SemanticsFlags
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import app.settings.SettingsProvider
import app.settingsentity.SettingsEntityMapper
import app.belnevio.BelneVioSource
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorSettingsMapper
import app.zalrilio.ZenleLorPlayerStateEntityMapper
import app.sorting.SortComparators
import app.storage.Repository
import app.sync.work.WorkCompletionWaiter
import app.sync5.WorkConstraintsProvider
import app.upnext.mapping.ContentTypeMapper
import app.user.UserDetailsMapper
import app.user.UserProfileRepository
import usercontent.ResponseMapper
import usercontent.UserContentRepository
import app.util.optional.Optional2
import app.widget2.WidgetRepository2
import caldelix.ListeningStatus
import sleeptimer.SetState
import sleeptimer.SleepTimerState2
import org.quasania.android.cache.localsettings.IsEverLocalSettingsSynchronizedCacheImpl
import org.quasania.android.cache.localsettings.IsLocalSettingsUpdateScheduledCacheImpl
import org.quasania.android.cache.localsettings.LocalSettingsReadyToSyncCacheImpl
import org.quasania.android.cache.widgets.LocalExploreConfigurationUpdateDateCacheImpl
import org.quasania.android.cache.widgets.LocalHomeConfigurationUpdateDateCacheImpl

/**
 * Each instance is one fixed callback. moduleIndex is read on every invoke and never changes, so
 * two different behaviours need two instances. Because the signature is (Any?) -> Any?, every
 * branch takes an untyped argument and casts it itself. A wrong argument type shows up as a
 * ClassCastException at that cast, not at compile time.
 */
class AppModules(val moduleIndex: Int) : (Any?) -> Any? {

    // Always runs the agenda items transform (index 9).
    constructor(getUserAgendaItems: GetUserAgendaItems) : this(9)

    /**
     * Registers the nine beans for index 7, in the same pattern as the registration branches of
     * invoke. Each type gets one definition object from ScopeDefinitionFactory, with indices 18 to
     * 26 in order. That object is wrapped in a BeanDefinition, and then in SingleFactory for
     * Singleton kinds or BeanFactory for Factory kinds. Three of the nine are Singleton kinds. The
     * return type is Any, so invoke can return the Unit result directly.
     */
    private fun defineCoreBeans(p1: Any?): Any {
        // The cast throws ClassCastException if anything other than the DI module is passed, and
        // it does so before any bean is registered.
        val module = p1 as DiModule
        // Read once and shared by all nine definitions below, so every bean here sits in the root
        // scope.
        val rootQualifier = ScopeRegistry.rootQualifier
        // This method uses ScopeDefinitionFactory indices 18 to 26, and branches 5 and 6 of invoke
        // use 0 to 17. Within this file each of those indices appears exactly once, so the next
        // unused one is 27.
        val definition = ScopeDefinitionFactory(18)
        // Every bean in this file has a null qualifier and empty secondaryTypes. Each one is
        // therefore bound only under its own class, without a name. The class alone, within the
        // root scope, tells it apart from the other registrations.
        val beanDefinition = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = WidgetRepository::class,
            qualifier = null,
            definition = definition,
            kind = BeanKind.Singleton,
            secondaryTypes = emptyList()
        )
        // Throughout this file the Singleton kind is paired with SingleFactory and the Factory
        // kind with BeanFactory. When either one changes, the other must change with it. The
        // second argument is 0 for every wrapper here.
        val singleFactory = SingleFactory(beanDefinition, 0)
        // Registration takes effect at once and in source order, so the module receives the beans
        // in the order of these blocks.
        module.register(singleFactory)

        // WidgetRepository2 takes the next index, 19. It is a Factory kind, while WidgetRepository
        // above is a Singleton kind.
        val definition2 = ScopeDefinitionFactory(19)
        val beanDefinition2 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = WidgetRepository2::class,
            qualifier = null,
            definition = definition2,
            kind = BeanKind.Factory,
            secondaryTypes = emptyList()
        )
        // BeanFactory matches the Factory kind set in beanDefinition2.
        val factory = BeanFactory(beanDefinition2, 0)
        module.register(factory)

        // RealtimeDataWriter takes index 20. RealtimeDataDeleter, two blocks below, is registered
        // separately with index 22, and both are Factory kinds.
        val definition3 = ScopeDefinitionFactory(20)
        val beanDefinition3 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = RealtimeDataWriter::class,
            qualifier = null,
            definition = definition3,
            kind = BeanKind.Factory,
            secondaryTypes = emptyList()
        )
        val factory2 = BeanFactory(beanDefinition3, 0)
        module.register(factory2)

        // The home configuration date cache is a Singleton kind with index 21. It is registered
        // through SingleFactory, like the explore configuration cache two blocks below.
        val definition4 = ScopeDefinitionFactory(21)
        val beanDefinition4 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = LocalHomeConfigurationUpdateDateCacheImpl::class,
            qualifier = null,
            definition = definition4,
            kind = BeanKind.Singleton,
            secondaryTypes = emptyList()
        )
        val singleFactory2 = SingleFactory(beanDefinition4, 0)
        module.register(singleFactory2)

        // Index 22, a Factory kind, wrapped in BeanFactory as factory3.
        val definition5 = ScopeDefinitionFactory(22)
        val beanDefinition5 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = RealtimeDataDeleter::class,
            qualifier = null,
            definition = definition5,
            kind = BeanKind.Factory,
            secondaryTypes = emptyList()
        )
        val factory3 = BeanFactory(beanDefinition5, 0)
        module.register(factory3)

        // Index 23. Together with the home configuration cache, this makes two of the three
        // Singleton kinds in this method.
        val definition6 = ScopeDefinitionFactory(23)
        val beanDefinition6 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = LocalExploreConfigurationUpdateDateCacheImpl::class,
            qualifier = null,
            definition = definition6,
            kind = BeanKind.Singleton,
            secondaryTypes = emptyList()
        )
        val singleFactory3 = SingleFactory(beanDefinition6, 0)
        module.register(singleFactory3)

        // FlagRepository is a Factory kind here, while Flag itself is registered as a Singleton
        // kind in branch 3 of invoke.
        val definition7 = ScopeDefinitionFactory(24)
        val beanDefinition7 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = FlagRepository::class,
            qualifier = null,
            definition = definition7,
            kind = BeanKind.Factory,
            secondaryTypes = emptyList()
        )
        val factory4 = BeanFactory(beanDefinition7, 0)
        module.register(factory4)

        // GarraFenWorkConstraints, with index 25, is its own binding. WorkConstraintsProvider is
        // registered on its own in branch 4 with a ModuleDefinitions index.
        val definition8 = ScopeDefinitionFactory(25)
        val beanDefinition8 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = GarraFenWorkConstraints::class,
            qualifier = null,
            definition = definition8,
            kind = BeanKind.Factory,
            secondaryTypes = emptyList()
        )
        val factory5 = BeanFactory(beanDefinition8, 0)
        module.register(factory5)

        // FeedItemViewMapper takes the last index used in this method, 26.
        val definition9 = ScopeDefinitionFactory(26)
        val beanDefinition9 = BeanDefinition(
            scopeQualifier = rootQualifier,
            type = FeedItemViewMapper::class,
            qualifier = null,
            definition = definition9,
            kind = BeanKind.Factory,
            secondaryTypes = emptyList()
        )
        val factory6 = BeanFactory(beanDefinition9, 0)
        module.register(factory6)

        // Unit is returned typed as Any, and invoke passes it on unchanged as the result for index
        // 7.
        return Unit
    }

    /**
     * Dispatches on moduleIndex with a single when expression. Branches 0 to 7 cast p1 to the DI
     * module, register beans and return Unit. The other branches compute a value from p1 and
     * return it, or return Unit when they log or have a side effect. Any index not listed,
     * including negative values and values above 28, falls to else and expects a SemanticsScope.
     */
    override fun invoke(p1: Any?): Any? {
        // when is used as an expression, so the last expression of each branch becomes the return
        // value of invoke.
        return when (moduleIndex) {
            // Registers two beans: TrendsRepository as a Singleton kind with ServiceDefinitions2
            // index 18, and QuoteTrendsRepository as a Factory kind with index 19.
            0 -> {
                val module = p1 as DiModule
                // Every registering branch reads this same root qualifier, so none of them creates
                // a narrower scope.
                val rootQualifier = ScopeRegistry.rootQualifier
                // ServiceDefinitions2 indices 18 to 29 are spread over branches 0, 1 and 2 in
                // ascending order, and each is used once in this file.
                val definition = ServiceDefinitions2(18)
                val beanDefinition = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = TrendsRepository::class,
                    qualifier = null,
                    definition = definition,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                // SingleFactory matches the Singleton kind given to TrendsRepository.
                val singleFactory = SingleFactory(beanDefinition, 0)
                module.register(singleFactory)

                // QuoteTrendsRepository is a Factory kind, so it is wrapped in BeanFactory, unlike
                // TrendsRepository.
                val definition2 = ServiceDefinitions2(19)
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = QuoteTrendsRepository::class,
                    qualifier = null,
                    definition = definition2,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory = BeanFactory(beanDefinition2, 0)
                module.register(factory)

                // The only result of a registration branch is its effect on the module; the value
                // returned is Unit.
                Unit
            }

            // Registers eight beans with ServiceDefinitions2 indices 20 to 27. The five Factory
            // kinds come first, and the three Singleton kinds (AgendaRepository, ReviewRepository,
            // AgendaItemRepository) are registered last.
            1 -> {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                val definition = ServiceDefinitions2(20)
                val beanDefinition = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ProgressSource::class,
                    qualifier = null,
                    definition = definition,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory = BeanFactory(beanDefinition, 0)
                module.register(factory)

                val definition2 = ServiceDefinitions2(21)
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ProgressStore::class,
                    qualifier = null,
                    definition = definition2,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory2 = BeanFactory(beanDefinition2, 0)
                module.register(factory2)

                // AgendaItemDataMapper, index 22, is a Factory kind. AgendaItemRepository, at the
                // end of this branch, is a Singleton kind.
                val definition3 = ServiceDefinitions2(22)
                val beanDefinition3 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = AgendaItemDataMapper::class,
                    qualifier = null,
                    definition = definition3,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory3 = BeanFactory(beanDefinition3, 0)
                module.register(factory3)

                val definition4 = ServiceDefinitions2(23)
                val beanDefinition4 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ZenmeTroMapper::class,
                    qualifier = null,
                    definition = definition4,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory4 = BeanFactory(beanDefinition4, 0)
                module.register(factory4)

                val definition5 = ServiceDefinitions2(24)
                val beanDefinition5 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ProgressController::class,
                    qualifier = null,
                    definition = definition5,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory5 = BeanFactory(beanDefinition5, 0)
                module.register(factory5)

                // First Singleton kind in this branch, index 25, wrapped in SingleFactory rather
                // than BeanFactory.
                val definition6 = ServiceDefinitions2(25)
                val beanDefinition6 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = AgendaRepository::class,
                    qualifier = null,
                    definition = definition6,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory = SingleFactory(beanDefinition6, 0)
                module.register(singleFactory)

                val definition7 = ServiceDefinitions2(26)
                val beanDefinition7 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ReviewRepository::class,
                    qualifier = null,
                    definition = definition7,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory2 = SingleFactory(beanDefinition7, 0)
                module.register(singleFactory2)

                // Index 27 is the last ServiceDefinitions2 index used here. Branch 2 continues
                // with 28 and 29.
                val definition8 = ServiceDefinitions2(27)
                val beanDefinition8 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = AgendaItemRepository::class,
                    qualifier = null,
                    definition = definition8,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory3 = SingleFactory(beanDefinition8, 0)
                module.register(singleFactory3)

                // Returns Unit after all eight registrations.
                Unit
            }

            // Registers six beans and switches definition class part way through. PageMapper and
            // FallbackViewModel take the last ServiceDefinitions2 indices, 28 and 29, and the
            // remaining four start ModuleDefinitions at 0. AvatarRepository is the only Singleton
            // kind in this branch.
            2 -> {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                val definition = ServiceDefinitions2(28)
                val beanDefinition = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PageMapper::class,
                    qualifier = null,
                    definition = definition,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory = BeanFactory(beanDefinition, 0)
                module.register(factory)

                val definition2 = ServiceDefinitions2(29)
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = FallbackViewModel::class,
                    qualifier = null,
                    definition = definition2,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory2 = BeanFactory(beanDefinition2, 0)
                module.register(factory2)

                // ModuleDefinitions indices start here at 0 and run through branches 3 and 4 up to
                // 18. Branch 5 uses the rest, 19 to 29. Each index appears once in this file.
                val definition3 = ModuleDefinitions(0)
                val beanDefinition3 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = AvatarListMapper::class,
                    qualifier = null,
                    definition = definition3,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory3 = BeanFactory(beanDefinition3, 0)
                module.register(factory3)

                val definition4 = ModuleDefinitions(1)
                val beanDefinition4 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserQuery::class,
                    qualifier = null,
                    definition = definition4,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory4 = BeanFactory(beanDefinition4, 0)
                module.register(factory4)

                // Index 2, a Singleton kind, so this block uses SingleFactory while its neighbours
                // use BeanFactory.
                val definition5 = ModuleDefinitions(2)
                val beanDefinition5 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = AvatarRepository::class,
                    qualifier = null,
                    definition = definition5,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory = SingleFactory(beanDefinition5, 0)
                module.register(singleFactory)

                // HomeViewModel is a Factory kind with ModuleDefinitions index 3, the last bean in
                // this branch.
                val definition6 = ModuleDefinitions(3)
                val beanDefinition6 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = HomeViewModel::class,
                    qualifier = null,
                    definition = definition6,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory5 = BeanFactory(beanDefinition6, 0)
                module.register(factory5)

                Unit
            }

            // Registers seven beans with ModuleDefinitions indices 4 to 10. PrileRaRepository,
            // PrileRaScheduler and Flag are Singleton kinds. ResponseMapper, PrileRaMapper,
            // ItemMapper2 and UserContentRepository are Factory kinds.
            3 -> {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                val definition = ModuleDefinitions(4)
                val beanDefinition = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ResponseMapper::class,
                    qualifier = null,
                    definition = definition,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory = BeanFactory(beanDefinition, 0)
                module.register(factory)

                val definition2 = ModuleDefinitions(5)
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PrileRaMapper::class,
                    qualifier = null,
                    definition = definition2,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory2 = BeanFactory(beanDefinition2, 0)
                module.register(factory2)

                val definition3 = ModuleDefinitions(6)
                val beanDefinition3 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ItemMapper2::class,
                    qualifier = null,
                    definition = definition3,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory3 = BeanFactory(beanDefinition3, 0)
                module.register(factory3)

                // Index 7, the first Singleton kind in this branch.
                val definition4 = ModuleDefinitions(7)
                val beanDefinition4 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PrileRaRepository::class,
                    qualifier = null,
                    definition = definition4,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory = SingleFactory(beanDefinition4, 0)
                module.register(singleFactory)

                val definition5 = ModuleDefinitions(8)
                val beanDefinition5 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserContentRepository::class,
                    qualifier = null,
                    definition = definition5,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory4 = BeanFactory(beanDefinition5, 0)
                module.register(factory4)

                // PrileRaScheduler is imported from the top-level prilera package and is a
                // Singleton kind with index 9.
                val definition6 = ModuleDefinitions(9)
                val beanDefinition6 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PrileRaScheduler::class,
                    qualifier = null,
                    definition = definition6,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory2 = SingleFactory(beanDefinition6, 0)
                module.register(singleFactory2)

                // Flag is a Singleton kind with index 10, while FlagRepository is a Factory kind
                // in defineCoreBeans.
                val definition7 = ModuleDefinitions(10)
                val beanDefinition7 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = Flag::class,
                    qualifier = null,
                    definition = definition7,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory3 = SingleFactory(beanDefinition7, 0)
                module.register(singleFactory3)

                Unit
            }

            // Registers eight beans with ModuleDefinitions indices 11 to 18. PinnedItemRepository
            // is the only Singleton kind, and the other seven are Factory kinds.
            4 -> {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                val definition = ModuleDefinitions(11)
                val beanDefinition = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ContentRepository::class,
                    qualifier = null,
                    definition = definition,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory = BeanFactory(beanDefinition, 0)
                module.register(factory)

                val definition2 = ModuleDefinitions(12)
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ContentRefMapper::class,
                    qualifier = null,
                    definition = definition2,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory2 = BeanFactory(beanDefinition2, 0)
                module.register(factory2)

                val definition3 = ModuleDefinitions(13)
                val beanDefinition3 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ReferenceMapper::class,
                    qualifier = null,
                    definition = definition3,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory3 = BeanFactory(beanDefinition3, 0)
                module.register(factory3)

                val definition4 = ModuleDefinitions(14)
                val beanDefinition4 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = RecommendedPinnedItemMapper::class,
                    qualifier = null,
                    definition = definition4,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory4 = BeanFactory(beanDefinition4, 0)
                module.register(factory4)

                val definition5 = ModuleDefinitions(15)
                val beanDefinition5 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PinnedItemMapper::class,
                    qualifier = null,
                    definition = definition5,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory5 = BeanFactory(beanDefinition5, 0)
                module.register(factory5)

                // Index 16, the only Singleton kind in this branch, so it is wrapped in
                // SingleFactory.
                val definition6 = ModuleDefinitions(16)
                val beanDefinition6 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PinnedItemRepository::class,
                    qualifier = null,
                    definition = definition6,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                val singleFactory = SingleFactory(beanDefinition6, 0)
                module.register(singleFactory)

                // WorkConstraintsProvider, index 17, is a Factory kind. It is bound separately
                // from GarraFenWorkConstraints, which is registered in defineCoreBeans.
                val definition7 = ModuleDefinitions(17)
                val beanDefinition7 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = WorkConstraintsProvider::class,
                    qualifier = null,
                    definition = definition7,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory6 = BeanFactory(beanDefinition7, 0)
                module.register(factory6)

                // Index 18 is the last ModuleDefinitions index used before branch 5.
                val definition8 = ModuleDefinitions(18)
                val beanDefinition8 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserPinnedItemsRepository::class,
                    qualifier = null,
                    definition = definition8,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory7 = BeanFactory(beanDefinition8, 0)
                module.register(factory7)

                Unit
            }

            // The largest batch: 55 beans drawn from three definition classes (DefinitionFactory3,
            // ModuleDefinitions and ScopeDefinitionFactory). The classes are interleaved rather
            // than grouped, so the definition class and index must be read for each bean, not
            // inferred from its neighbours. Eight beans are Singleton kinds:
            // ProfileTrendsRepository, PlaybackProgressScheduler, UserProgressCache,
            // UserRepository, WorkCompletionWaiter and the three local-settings cache
            // implementations at the end.
            5 -> {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier
                // register Factory
                val def1 = ModuleDefinitions(29)
                val bd1 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = NotificationPresenter::class,
                    qualifier = null,
                    definition = def1,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd1, 0))
                // register Factory
                val def2 = ModuleDefinitions(21)
                val bd2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = NotificationStateHolder::class,
                    qualifier = null,
                    definition = def2,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd2, 0))
                // register Factory
                val def3 = DefinitionFactory3(3)
                val bd3 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserDataMapper::class,
                    qualifier = null,
                    definition = def3,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd3, 0))
                // register Factory
                val def4 = DefinitionFactory3(15)
                val bd4 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = QuoteSettingsDataMapper::class,
                    qualifier = null,
                    definition = def4,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd4, 0))
                // register Factory
                val def5 = DefinitionFactory3(27)
                val bd5 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ElveLixMapper::class,
                    qualifier = null,
                    definition = def5,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd5, 0))
                // register Factory
                val def6 = ScopeDefinitionFactory(4)
                val bd6 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = GalleVanProgressMapper::class,
                    qualifier = null,
                    definition = def6,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd6, 0))
                // register Factory
                val def7 = ScopeDefinitionFactory(5)
                val bd7 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ZenleLorSettingsMapper::class,
                    qualifier = null,
                    definition = def7,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd7, 0))
                // register Factory
                val def8 = ScopeDefinitionFactory(6)
                val bd8 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ZenleLorPlayerStateMapper::class,
                    qualifier = null,
                    definition = def8,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd8, 0))
                // register Factory
                val def9 = ScopeDefinitionFactory(7)
                val bd9 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = BackgroundAudioExtendedMapper::class,
                    qualifier = null,
                    definition = def9,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd9, 0))
                // register Factory
                val def10 = ScopeDefinitionFactory(8)
                val bd10 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = IxriDorSettingsMapper::class,
                    qualifier = null,
                    definition = def10,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd10, 0))
                // register Factory
                val def11 = DefinitionFactory3(10)
                val bd11 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = LocalIxriDorPlayerStateMapper::class,
                    qualifier = null,
                    definition = def11,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd11, 0))
                // register Factory
                val def12 = DefinitionFactory3(21)
                val bd12 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = LocalUserLocalSettingsMapper::class,
                    qualifier = null,
                    definition = def12,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd12, 0))
                // register Factory
                val def13 = ScopeDefinitionFactory(2)
                val bd13 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = MomentsSettingsReadOnlyMapper::class,
                    qualifier = null,
                    definition = def13,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd13, 0))
                // register Factory
                val def14 = ScopeDefinitionFactory(9)
                // Repository is registered by its class alone, so only one unqualified Repository
                // binding comes from this file.
                val bd14 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = Repository::class,
                    qualifier = null,
                    definition = def14,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd14, 0))
                // register Factory
                val def15 = ScopeDefinitionFactory(10)
                val bd15 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserMapper::class,
                    qualifier = null,
                    definition = def15,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd15, 0))
                // register Factory
                val def16 = ScopeDefinitionFactory(11)
                val bd16 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = Placeholder::class,
                    qualifier = null,
                    definition = def16,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd16, 0))
                // register Factory
                val def17 = ScopeDefinitionFactory(12)
                val bd17 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserProgressMapper::class,
                    qualifier = null,
                    definition = def17,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd17, 0))
                // register Factory
                val def18 = ScopeDefinitionFactory(13)
                val bd18 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = BelneVioSource::class,
                    qualifier = null,
                    definition = def18,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd18, 0))
                // register Factory
                val def19 = ModuleDefinitions(19)
                val bd19 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ProfileSettingsStore::class,
                    qualifier = null,
                    definition = def19,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd19, 0))
                // register Factory
                val def20 = ModuleDefinitions(20)
                val bd20 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = OnboardingStateHolder::class,
                    qualifier = null,
                    definition = def20,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd20, 0))
                // register Factory
                val def21 = ModuleDefinitions(22)
                // EntityMapper is an import alias for EntityMapper2, so the class recorded for
                // this bean is EntityMapper2.
                val bd21 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = EntityMapper::class,
                    qualifier = null,
                    definition = def21,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd21, 0))
                // register Singleton
                val def22 = ModuleDefinitions(23)
                val bd22 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ProfileTrendsRepository::class,
                    qualifier = null,
                    definition = def22,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd22, 0))
                // register Factory
                val def23 = ModuleDefinitions(24)
                val bd23 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = LocalSettingsRepository::class,
                    qualifier = null,
                    definition = def23,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd23, 0))
                // register Factory
                val def24 = ModuleDefinitions(25)
                val bd24 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserLocalSettingsJsonMapper::class,
                    qualifier = null,
                    definition = def24,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd24, 0))
                // register Factory
                val def25 = ModuleDefinitions(26)
                val bd25 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ElveLixEntityMapper::class,
                    qualifier = null,
                    definition = def25,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd25, 0))
                // register Factory
                val def26 = ModuleDefinitions(27)
                val bd26 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = IxriDorPlayerStateMapper::class,
                    qualifier = null,
                    definition = def26,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd26, 0))
                // register Factory
                val def27 = ModuleDefinitions(28)
                val bd27 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = GalleVanMapper::class,
                    qualifier = null,
                    definition = def27,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd27, 0))
                // register Factory
                val def28 = DefinitionFactory3(0)
                val bd28 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = BackgroundAudioMapper::class,
                    qualifier = null,
                    definition = def28,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd28, 0))
                // register Factory
                val def29 = DefinitionFactory3(1)
                val bd29 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = TrackProgressMapper::class,
                    qualifier = null,
                    definition = def29,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd29, 0))
                // register Factory
                val def30 = DefinitionFactory3(2)
                val bd30 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = BackgroundAudioPreferenceMapper::class,
                    qualifier = null,
                    definition = def30,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd30, 0))
                // register Factory
                val def31 = DefinitionFactory3(4)
                val bd31 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ExtendedTalvoVioMapper::class,
                    qualifier = null,
                    definition = def31,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd31, 0))
                // register Factory
                val def32 = DefinitionFactory3(5)
                val bd32 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = CounterMapper::class,
                    qualifier = null,
                    definition = def32,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd32, 0))
                // register Factory
                val def33 = DefinitionFactory3(6)
                val bd33 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PairMapper::class,
                    qualifier = null,
                    definition = def33,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd33, 0))
                // register Factory
                val def34 = DefinitionFactory3(7)
                val bd34 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = CacheContractMapper::class,
                    qualifier = null,
                    definition = def34,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd34, 0))
                // register Factory
                val def35 = DefinitionFactory3(8)
                val bd35 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = SettingsProvider::class,
                    qualifier = null,
                    definition = def35,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd35, 0))
                // register Factory
                val def36 = DefinitionFactory3(9)
                val bd36 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ZenleLorPlayerStateEntityMapper::class,
                    qualifier = null,
                    definition = def36,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd36, 0))
                // register Factory
                val def37 = DefinitionFactory3(11)
                val bd37 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = SettingsEntityMapper::class,
                    qualifier = null,
                    definition = def37,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd37, 0))
                // register Factory
                val def38 = DefinitionFactory3(12)
                val bd38 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserLocalSettingsMapper2::class,
                    qualifier = null,
                    definition = def38,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd38, 0))
                // register Factory
                val def39 = DefinitionFactory3(13)
                val bd39 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserLocalSettingsMapper::class,
                    qualifier = null,
                    definition = def39,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd39, 0))
                // register Factory
                val def40 = DefinitionFactory3(14)
                val bd40 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = LocalSettingsMapper::class,
                    qualifier = null,
                    definition = def40,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd40, 0))
                // register Factory
                val def41 = DefinitionFactory3(16)
                val bd41 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserDetailsMapper::class,
                    qualifier = null,
                    definition = def41,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd41, 0))
                // register Factory
                val def42 = DefinitionFactory3(17)
                val bd42 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ChapterOneWayMapper::class,
                    qualifier = null,
                    definition = def42,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd42, 0))
                // register Factory
                val def43 = DefinitionFactory3(18)
                val bd43 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ViewModelMapper::class,
                    qualifier = null,
                    definition = def43,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd43, 0))
                // register Singleton
                val def44 = DefinitionFactory3(19)
                val bd44 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = PlaybackProgressScheduler::class,
                    qualifier = null,
                    definition = def44,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd44, 0))
                // register Singleton
                val def45 = DefinitionFactory3(20)
                val bd45 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserProgressCache::class,
                    qualifier = null,
                    definition = def45,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd45, 0))
                // register Singleton
                val def46 = DefinitionFactory3(22)
                val bd46 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserRepository::class,
                    qualifier = null,
                    definition = def46,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd46, 0))
                // register Factory
                val def47 = DefinitionFactory3(23)
                val bd47 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserProfileRepository::class,
                    qualifier = null,
                    definition = def47,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd47, 0))
                // register Factory
                val def48 = DefinitionFactory3(24)
                val bd48 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = RecentlyPlayedMapper::class,
                    qualifier = null,
                    definition = def48,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd48, 0))
                // register Factory
                val def49 = DefinitionFactory3(25)
                val bd49 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserProgressRepository::class,
                    qualifier = null,
                    definition = def49,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd49, 0))
                // register Factory
                val def50 = DefinitionFactory3(26)
                val bd50 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = JsonBackedSettingsRepository::class,
                    qualifier = null,
                    definition = def50,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd50, 0))
                // register Factory
                val def51 = DefinitionFactory3(28)
                val bd51 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ContentTypeMapper::class,
                    qualifier = null,
                    definition = def51,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd51, 0))
                // register Singleton
                val def52 = DefinitionFactory3(29)
                val bd52 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = WorkCompletionWaiter::class,
                    qualifier = null,
                    definition = def52,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd52, 0))
                // register Singleton
                val def53 = ScopeDefinitionFactory(0)
                val bd53 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = IsLocalSettingsUpdateScheduledCacheImpl::class,
                    qualifier = null,
                    definition = def53,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd53, 0))
                // register Singleton
                val def54 = ScopeDefinitionFactory(1)
                val bd54 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = IsEverLocalSettingsSynchronizedCacheImpl::class,
                    qualifier = null,
                    definition = def54,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd54, 0))
                // register Singleton
                val def55 = ScopeDefinitionFactory(3)
                val bd55 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = LocalSettingsReadyToSyncCacheImpl::class,
                    qualifier = null,
                    definition = def55,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd55, 0))

                // Returns Unit once all 55 registrations are done.
                Unit
            }

            // Registers four beans with ScopeDefinitionFactory indices 14 to 17.
            // UserStatisticsRepository is the only Singleton kind.
            6 -> {
                val module = p1 as DiModule
                val rootQualifier = ScopeRegistry.rootQualifier

                // register Factory
                val def1 = ScopeDefinitionFactory(14)
                val bd1 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = TabMapper::class,
                    qualifier = null,
                    definition = def1,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd1, 0))

                // register Singleton
                val def2 = ScopeDefinitionFactory(15)
                val bd2 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = UserStatisticsRepository::class,
                    qualifier = null,
                    definition = def2,
                    kind = BeanKind.Singleton,
                    secondaryTypes = emptyList()
                )
                module.register(SingleFactory(bd2, 0))

                // register Factory
                val def3 = ScopeDefinitionFactory(16)
                val bd3 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = RemoteDataSource::class,
                    qualifier = null,
                    definition = def3,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                // RemoteDataSource is a Factory kind with index 16, wrapped in BeanFactory.
                module.register(BeanFactory(bd3, 0))

                // register Factory
                val def4 = ScopeDefinitionFactory(17)
                val bd4 = BeanDefinition(
                    scopeQualifier = rootQualifier,
                    type = ProgressViewModel::class,
                    qualifier = null,
                    definition = def4,
                    kind = BeanKind.Factory,
                    secondaryTypes = emptyList()
                )
                module.register(BeanFactory(bd4, 0))

                Unit
            }

            // Index 7 delegates to defineCoreBeans instead of inlining the registrations, and
            // returns its Unit result unchanged.
            7 -> defineCoreBeans(p1)
            // Unwraps an Optional2. If it is empty, it falls back to a newly built
            // PlaceholderState. A default object is created on every empty call, not shared
            // between calls.
            8 -> {
                // A holder that contains a value of another type makes the nullable cast below
                // throw ClassCastException instead of falling back.
                val holder = p1 as Optional2<*>
                (holder.getOrNull() as PlaceholderState?) ?: PlaceholderState()
            }

            // Keeps active items, puts a daily meditation first when none of them qualifies,
            // and drops the intro course when two qualifying items are present.
            9 -> {
                // This cast is unchecked. A list of other objects passes here and fails later with
                // ClassCastException, when the filter reads an element as UserAgendaItemModel.
                val items = p1 as List<UserAgendaItemModel>
                // activeItems is a fresh mutable list, so the caller's list is never modified by
                // the insert at index 0 or by the trim below.
                val activeItems = ArrayList<UserAgendaItemModel>().apply {
                    addAll(items.filter { it.isActive })
                }

                // Despite its name, true means a qualifying item is already active, so no default
                // item is added. It stays false when no item is active.
                var needsDaily = false

                if (activeItems.isNotEmpty()) {
                    // any is used only for its short-circuit. It stops at the first qualifying
                    // item, and needsDaily records the match. The Boolean returned by any itself
                    // is discarded.
                    activeItems.any { model ->
                        if (AgendaItemType.isZenmeTroOrIntro(model.type)) {
                            needsDaily = true
                            return@any true
                        }
                        false
                    }

                    // Counted in a separate pass, because the any scan above stops at the first
                    // match and cannot count.
                    val dailyCount = activeItems.count { AgendaItemType.isZenmeTroOrIntro(it.type) }
                    // Only exactly two qualifying items trigger the trim, so one or three leave
                    // the list as is. Example: active [CaldeLix, ZenmeTro, X] gives a
                    // count of 2, and the result is [ZenmeTro, X].
                    if (dailyCount == 2) {
                        val updated = activeItems.toMutableList()
                        // This removes every CaldeLix entry, not just one. The work is done on
                        // a copy, and activeItems is then refilled from it, so activeItems is
                        // never changed while it is being iterated.
                        updated.removeIf { it.type == AgendaItemType.CaldeLix }
                        activeItems.clear()
                        activeItems.addAll(updated)
                    }
                }

                // Example: the input [X] with X inactive gives an empty active list. needsDaily
                // stays false, so the result holds only the inserted ZenmeTro item.
                if (!needsDaily) {
                    // Inserted at the front, but the sort below decides the final position.
                    // sortedWith is stable, so the front position only matters among items that
                    // the comparator treats as equal.
                    activeItems.add(0, UserAgendaItemModel(AgendaItemType.ZenmeTro, true))
                }

                // Returns a new sorted list. activeItems itself stays unsorted, and the input list
                // is never touched.
                activeItems.sortedWith(SortComparators(20))
            }

            // This matches CaldeLix by equality, so it is true only for that exact type.
            10 -> (p1 as UserAgendaItemModel).type == AgendaItemType.CaldeLix
            // Logs the throwable through Logger2 and returns Unit, so the error stops here.
            // Indices 11, 12, 14, 15, 16, 19 to 23 and 25 all behave this way, each as its own
            // callback instance.
            11 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same log-and-return-Unit handling as index 11. A non-Throwable argument throws
            // ClassCastException before anything is logged.
            12 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Identity cast: returns p1 unchanged, typed as SessionItem. The target type is
            // non-null, so a null argument throws at the cast.
            13 -> p1 as SessionItem
            // Same logging branch as index 11, kept under its own index.
            14 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same logging branch as index 11.
            15 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same logging branch as index 11.
            16 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Maps a reminder repeat option to its name, as read from the view item.
            17 -> (p1 as ReminderRepeatOptionViewItem).name
            // The list element type is unchecked, as with index 9, so elements of another type
            // fail when isFinished is read.
            18 -> {
                val items = p1 as List<ListeningStatus>
                // && binds tighter than ||, so this reads as (first unfinished and second
                // finished) or (both finished and different lastTimeListenedAt). The size check
                // comes first, so indexing never goes out of range. Examples: [unfinished,
                // finished] gives true; [finished, finished] with different times gives true and
                // with equal times gives false; [finished, unfinished] gives false; a list of one
                // or three gives false.
                items.size == 2 && (!items[0].isFinished && items[1].isFinished || items[0].isFinished && items[1].isFinished && items[0].lastTimeListenedAt != items[1].lastTimeListenedAt)
            }

            // Same logging branch as index 11.
            19 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same logging branch as index 11.
            20 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same logging branch as index 11.
            21 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same logging branch as index 11.
            22 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Same logging branch as index 11. It is the last of the run from 19 to 23.
            23 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // True for every sleep timer state except SetState. Because !is checks the type
            // hierarchy, subtypes of SetState also give false.
            24 -> (p1 as SleepTimerState2) !is SetState
            // Same logging branch as index 11, the last one in this when.
            25 -> {
                val throwable = p1 as Throwable
                Logger2.logError(throwable)
                Unit
            }

            // Passes a Boolean through unchanged. A null or non-Boolean argument throws at the
            // cast.
            26 -> p1 as Boolean
            27 -> {
                // The cast is the only effect. A Long is checked and then dropped, so this
                // callback accepts only a Long and always returns Unit.
                p1 as Long
                Unit
            }

            28 -> {
                // A non-SemanticsScope argument throws ClassCastException before the helper is
                // called.
                val scope = p1 as SemanticsScope
                // Passes the scope to SemanticsHelper.setEmpty with an empty string as the second
                // argument, and returns Unit.
                SemanticsHelper.setEmpty(scope, "")
                Unit
            }

            else -> {
                // Reached for index 29 and for every other unlisted value, including negative
                // indices.
                val scope = p1 as SemanticsScope
                // Sets SemanticsFlags.flag to true on the scope through its indexed setter, then
                // returns Unit.
                scope[SemanticsFlags.flag] = true
                Unit
            }
        }
    }
}
