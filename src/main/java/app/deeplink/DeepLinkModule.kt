package app.deeplink

import app.invite3.InviteRepository
import app.invite5.InviteModelUseCase
import app.mapper5.ModelEntityMapper
import app.remotenotification.mapping.RemoteNotificationMapper
import org.koin.dsl.module
import org.quasania.android.cache.invite.token.InviteCacheDataStore
import app.mapper5.InviteRepository as InviteCache

/**
 * The deep-link part's Koin definitions, as the R8 modules give them: the link parser
 * (di7 CacheDefinitions(6)) and the payload mapper (di5 MapperDefinitionLambda(22)) are factories;
 * the received invite token's cache (di6 CacheDefinition2(25)) over its DataStore file, the invite
 * repository (di8 ModuleFactory(2)) and the use case that saves an invite link (app/di/factories
 * DefinitionFactory2(8)).
 */
val deepLinkModule = module {
    factory { DeepLinkParser() }
    factory { RemoteNotificationMapper() }
    factory { ModelEntityMapper() }
    single { InviteCache(get<InviteCacheDataStore>(), get<ModelEntityMapper>()) }
    factory { InviteRepository(get()) }
    factory { InviteModelUseCase(get(), get(), get()) }
}
