package app.deeplink

import app.invite3.InviteRepository
import app.invite5.InviteModelUseCase
import app.mapper.remotenotification.FeatureToggleRepository
import app.mapper5.ModelEntityMapper
import app.remotenotification.mapping.RemoteNotificationMapper
import app.share.mapping.PushNotificationIdsCache
import app.share.mapping.ShareLinkEntityMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.quasania.android.cache.notifications.push.PushNotificationIdsCacheDataStore
import org.quasania.android.cache.remoteNotifications.RemoteNotificationCacheDataStore
import org.quasania.android.cache.invite.token.InviteCacheDataStore
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.mapper5.InviteRepository as InviteCache
import app.mapper.remotenotification.RemoteNotificationMapper as RemoteNotificationCacheMapper

/**
 * The deep-link part's Koin definitions, as the R8 modules give them: the link parser
 * (di7 CacheDefinitions(6)) and the payload mapper (di5 MapperDefinitionLambda(22)) are factories;
 * the received invite token's cache (di6 CacheDefinition2(25)) over its DataStore file, the invite
 * repository (di8 ModuleFactory(2)) and the use case that saves an invite link (app/di/factories
 * DefinitionFactory2(8)); the pending remote notification's cache over its DataStore file (di6
 * DefinitionLambda(20-22)), the push notification ids' cache (di6 DefinitionLambda(12-13)) and the
 * app host value DeepLinkHandler gets (di5 CoreDefinitions(21), a factory).
 */
val deepLinkModule = module {
    factory { DeepLinkParser() }
    factory { RemoteNotificationMapper() }
    factory { ModelEntityMapper() }
    single { InviteCache(get<InviteCacheDataStore>(), get<ModelEntityMapper>()) }
    factory { InviteRepository(get()) }
    factory { InviteModelUseCase(get(), get(), get()) }
    single { RemoteNotificationCacheDataStore(androidContext()) }
    factory { RemoteNotificationCacheMapper() }
    single { FeatureToggleRepository(get<RemoteNotificationCacheDataStore>(), get<RemoteNotificationCacheMapper>()) }
    factory { ShareLinkEntityMapper() }
    single { PushNotificationIdsCache(get<PushNotificationIdsCacheDataStore>(), get<ShareLinkEntityMapper>()) }
    factory { ExperimentProvider() }
}
