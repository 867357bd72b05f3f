/*
 * Constructs a single cache-layer object on request from a Koin scope, choosing it by the integer
 * index given at construction. For most features the branches come in threes: a cache data store
 * built from an Android Context, a mapper, and a repository or holder that pulls the data store
 * and mapper back out of the same scope. Dependencies are fetched with scope.get, so each
 * requested type must have a definition in the Koin graph or the call throws.
 */
package app.di6

import android.content.Context
import app.android.context.ComposeHelpers
import app.cache.elvelix.DailyCacheRepository
import app.cache.elvelix.ElveLixMapper
import app.dismissevent.Cache
import app.dismissevent.DismissEventEntityMapper
import cyviza.ExtendedTalvoVioMapper
import cyviza.ExtendedTalvoVioRepository
import app.mapper5.InviteRepository
import app.mapper5.ModelEntityMapper
import app.mapper6.FilterEntityMapper
import app.mapper6.ResultsByFilterMapper
import app.mapper6.ResultsEntityMapper
import app.mapper6.SearchRepository
import app.mapper6.SearchResultsMapper
import app.onboarding4.OnboardingStepMapper
import app.onboarding4.ScreenStateHolder
import app.settings.IxriDorSettingsMapper
import app.settings.SettingsDataStore
import app.sleep.mapping.IxriDorPlayerStateMapper
import app.sleep.mapping.IxriDorPlayerStateRepository
import playback.mapper.DurationMinutesMapper
import playback.mapper.NorvoNexRepository
import playback.mapper.PlaybackHistoryMapper
import playback.mapper.PlaybackSettingMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.daily.elvelix.ExtendedDailyCacheDataStore
import org.quasania.android.cache.daily.elvelix.dismissevent.ExtendedPracticeSettingsDismissEventCacheDataStore
import org.quasania.android.cache.extendedmeditationsettings.ExtendedTalvoVioCacheDataStore
import org.quasania.android.cache.ixridor.IxriDorSettingsCacheDataStore
import org.quasania.android.cache.ixridor.playerstate.IxriDorPlayerStateCacheDataStore
import org.quasania.android.cache.norvonex.NorvoNexCacheDataStore
import org.quasania.android.cache.invite.token.InviteCacheDataStore
import org.quasania.android.cache.longboarding.LongBoardingCurrentStepCacheDataStore
import org.quasania.android.cache.longboarding.LongBoardingPreferencesCacheDataStore
import org.quasania.android.cache.search.emptysearchresults.EmptySearchResultsCacheDataStore

// Koin definition body: the index selects which cache data store, mapper or repository is built.
internal class CacheDefinition2(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call builds a new object from the index alone and never reads the parameters holder.
     * Indices 0 to 28 map to explicit branches, and any other value, negative or 29 and up, falls
     * to the else branch and builds a LongBoardingPreferencesCacheDataStore.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any = when (index) {
        0 -> ResultsByFilterMapper()
        // Needs ResultsByFilterMapper from index 0, plus ResultsEntityMapper and
        // FilterEntityMapper, which this when has no branch for, so the scope must supply them
        // from another definition.
        1 -> SearchResultsMapper(scope.get<ResultsEntityMapper>(), scope.get<FilterEntityMapper>(), scope.get<ResultsByFilterMapper>())
        2 -> SearchRepository(scope.get<EmptySearchResultsCacheDataStore>(), scope.get<SearchResultsMapper>())
        // Every data store branch here (3, 6, 9, 12, 15, 18, 23, 26 and else) takes its Context
        // through getContext rather than from the parameters.
        3 -> ExtendedDailyCacheDataStore(getContext(scope))
        4 -> ElveLixMapper()
        5 -> DailyCacheRepository(scope.get<ExtendedDailyCacheDataStore>(), scope.get<ElveLixMapper>())
        6 -> ExtendedTalvoVioCacheDataStore(getContext(scope))
        7 -> ExtendedTalvoVioMapper()
        8 -> ExtendedTalvoVioRepository(scope.get<ExtendedTalvoVioCacheDataStore>(), scope.get<ExtendedTalvoVioMapper>())
        9 -> ExtendedPracticeSettingsDismissEventCacheDataStore(getContext(scope))
        10 -> DismissEventEntityMapper()
        11 -> Cache(scope.get<ExtendedPracticeSettingsDismissEventCacheDataStore>(), scope.get<DismissEventEntityMapper>())
        12 -> IxriDorPlayerStateCacheDataStore(getContext(scope))
        13 -> IxriDorPlayerStateMapper()
        14 -> IxriDorPlayerStateRepository(scope.get<IxriDorPlayerStateCacheDataStore>(), scope.get<IxriDorPlayerStateMapper>())
        15 -> IxriDorSettingsCacheDataStore(getContext(scope))
        16 -> IxriDorSettingsMapper()
        17 -> SettingsDataStore(scope.get<IxriDorSettingsCacheDataStore>(), scope.get<IxriDorSettingsMapper>())
        18 -> NorvoNexCacheDataStore(getContext(scope))
        19 -> DurationMinutesMapper()
        // The playback mappers form a chain, DurationMinutesMapper into PlaybackSettingMapper into
        // PlaybackHistoryMapper, so resolving NorvoNexRepository at index 22 first builds all
        // three mappers and the NorvoNex data store.
        20 -> PlaybackSettingMapper(scope.get<DurationMinutesMapper>())
        21 -> PlaybackHistoryMapper(scope.get<PlaybackSettingMapper>())
        22 -> NorvoNexRepository(scope.get<NorvoNexCacheDataStore>(), scope.get<PlaybackHistoryMapper>())
        23 -> InviteCacheDataStore(getContext(scope))
        24 -> ModelEntityMapper()
        25 -> InviteRepository(scope.get<InviteCacheDataStore>(), scope.get<ModelEntityMapper>())
        26 -> LongBoardingCurrentStepCacheDataStore(getContext(scope))
        27 -> OnboardingStepMapper()
        // Pairs the current-step data store from index 26 with the step mapper from index 27.
        28 -> ScreenStateHolder(
            scope.get<LongBoardingCurrentStepCacheDataStore>(),
            scope.get<OnboardingStepMapper>()
        )
        else -> LongBoardingPreferencesCacheDataStore(getContext(scope))
    }

    /**
     * Delegates to ComposeHelpers.getContext with the same scope, so changing how the Context is
     * found here changes it for every data store this class builds.
     */
    private fun getContext(scope: Scope): Context = ComposeHelpers.getContext(scope)
}
